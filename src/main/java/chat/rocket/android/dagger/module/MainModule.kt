/*
 * Binds MainActivity into the graph as both the member-chat view and the LifecycleOwner, and
 * builds a CancelStrategy from that owner plus a Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.MainActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class MainModule {

    @Provides
    fun provideChatView(activity: MainActivity): IMemberChatView {
        return activity
    }

    /**
     * Unscoped, so every injection point, including each CancelStrategy, receives a separate new
     * Job.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: MainActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, job: Job): CancelStrategy {
        return CancelStrategy(owner, job)
    }
}
