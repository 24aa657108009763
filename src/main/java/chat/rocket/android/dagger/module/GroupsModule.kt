/*
 * Provides AllGroupsActivity's subcomponent with the activity as IMemberChatView, as IGroupsView
 * and as its own LifecycleOwner. The CancelStrategy built from the new Job therefore cancels that
 * Job when AllGroupsActivity is destroyed.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IGroupsView
import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.app.ui.AllGroupsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class GroupsModule {

    @Provides
    fun provideChatView(activity: AllGroupsActivity): IMemberChatView {
        return activity
    }

    /**
     * Despite its name, this provider returns the activity as IGroupsView.
     */
    @Provides
    fun provideFriendView(activity: AllGroupsActivity): IGroupsView {
        return activity
    }


    @Provides
    fun provideJob(): Job {
        return Job()
    }


    @Provides
    fun provideLifecycleOwner(activity: AllGroupsActivity): LifecycleOwner {
        return activity
    }


    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
