/*
 * Supplies VerificationMessageActivity as the friends-verification view, while LifecycleOwner
 * comes from a SplashActivity that the using component must be able to provide. CancelStrategy
 * pairs that owner with a Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IFriendsVerificationView
import chat.rocket.android.app.ui.VerificationMessageActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class VerticationModule {

    @Provides
    fun provideFriendView(activity: VerificationMessageActivity): IFriendsVerificationView {
        return activity
    }

    /**
     * Unscoped: each injection point gets its own new Job.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: SplashActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
