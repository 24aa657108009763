/*
 * Binds MemberInfoActivity into the graph under three types: the member-chat view, the friends
 * view and the LifecycleOwner. Presenters that need either view therefore reach the same activity,
 * and CancelStrategy is built from that owner and a Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.app.iView.IMyFriendsView
import chat.rocket.android.app.ui.MemberInfoActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class MemberInfoModule {

    @Provides
    fun provideChatView(activity: MemberInfoActivity): IMemberChatView {
        return activity
    }

    @Provides
    fun provideFriendView(activity: MemberInfoActivity): IMyFriendsView {
        return activity
    }

    /**
     * Not scoped: each request creates another Job.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: MemberInfoActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, job: Job): CancelStrategy {
        return CancelStrategy(owner, job)
    }
}
