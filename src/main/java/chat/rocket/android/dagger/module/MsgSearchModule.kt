/*
 * Binds SearchHistoryMsgActivity as the friends-search view and as LifecycleOwner, and combines
 * that owner with a Job into the CancelStrategy injected alongside the view.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IFriendsSearchView
import chat.rocket.android.app.ui.SearchHistoryMsgActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class MsgSearchModule {

    @Provides
    fun provideFriendView(activity: SearchHistoryMsgActivity): IFriendsSearchView {
        return activity
    }

    /**
     * Without a scope annotation, each request for Job yields a new instance.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: SearchHistoryMsgActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
