/*
 * Binds NewCreateGroupsActivity under three types: the groups view, the member-chat view and
 * LifecycleOwner, so one activity answers the callbacks of both. CancelStrategy wraps that owner
 * and a Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IGroupsView
import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.app.ui.NewCreateGroupsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class NewGroupsCreateModule {

    @Provides
    fun provideGroupView(activity: NewCreateGroupsActivity): IGroupsView {
        return activity
    }

    @Provides
    fun provideChatView(activity: NewCreateGroupsActivity): IMemberChatView {
        return activity
    }

    /**
     * Unscoped, so each injection point gets its own Job rather than one shared by the screen.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: NewCreateGroupsActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
