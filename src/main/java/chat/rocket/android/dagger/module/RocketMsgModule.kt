/*
 * Binds RocketMsgActivity under three types: IRocketMsgView, the groups view and LifecycleOwner,
 * so both views call back into the same activity. CancelStrategy pairs that owner with a Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IGroupsView
import chat.rocket.android.app.iView.IRocketMsgView
import chat.rocket.android.app.ui.RocketMsgActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class RocketMsgModule {

    @Provides
    fun provideFriendView(activity: RocketMsgActivity): IRocketMsgView {
        return activity
    }

    @Provides
    fun provideGroupView(activity: RocketMsgActivity): IGroupsView {
        return activity
    }

    /**
     * Unscoped: each injection, including the one for CancelStrategy, receives a separate new Job.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: RocketMsgActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
