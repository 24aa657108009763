/*
 * Serves CreateGroupsActivity's subcomponent by exposing the single activity instance under four
 * view interfaces. Presenters that need friends, groups, member chat or friend search all talk to
 * this same screen. The module also supplies a fresh Job per request and a CancelStrategy that
 * cancels that Job when the provided LifecycleOwner reaches ON_DESTROY.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IFriendsSearchView
import chat.rocket.android.app.iView.IGroupsView
import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.app.iView.IMyFriendsView
import chat.rocket.android.app.ui.CreateGroupsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class GroupsCreateModule {


    @Provides
    fun provideFriendView(activity: CreateGroupsActivity):IMyFriendsView{
        return activity
    }

    @Provides
    fun provideGroupView(activity: CreateGroupsActivity): IGroupsView {
        return activity
    }


    @Provides
    fun provideChatView(activity: CreateGroupsActivity): IMemberChatView {
        return activity
    }


    @Provides
    fun provideFriendSearchView(activity: CreateGroupsActivity): IFriendsSearchView {
        return activity
    }


    /**
     * There is no scope annotation, so two consumers of Job within this activity get two different
     * instances.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }


    @Provides
    fun provideLifecycleOwner(activity:SplashActivity):LifecycleOwner{
        return activity
    }


    @Provides
    fun provideCancelStrategy(owner:LifecycleOwner, jobs: Job):CancelStrategy{
        return CancelStrategy(owner,jobs)
    }
}
