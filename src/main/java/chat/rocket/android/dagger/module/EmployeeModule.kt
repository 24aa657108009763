/*
 * Binds EmployeeActivity as the friend-search view, the member-chat view and the LifecycleOwner.
 * As a result, the CancelStrategy built here cancels its Job when this activity is destroyed.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IFriendsSearchView
import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class EmployeeModule {

    @Provides
    fun provideFriendView(activity: EmployeeActivity): IFriendsSearchView {
        return activity
    }


    @Provides
    fun provideMemberView(activity: EmployeeActivity): IMemberChatView {
        return activity
    }


    @Provides
    fun provideJob(): Job {
        return Job()
    }



    @Provides
    fun provideLifecycleOwner(activity:EmployeeActivity):LifecycleOwner{
        return activity
    }


    /**
     * Building a CancelStrategy registers an observer as a side effect, so each call adds one more
     * observer to the owner's lifecycle.
     */
    @Provides
    fun provideCancelStrategy(owner:LifecycleOwner, jobs: Job):CancelStrategy{
        return CancelStrategy(owner,jobs)
    }
}
