/*
 * Provides the MyFriendsActivity subcomponent with the activity as both IMyFriendsView and
 * IGroupsView. It also supplies a new Job on each request and a CancelStrategy that watches the
 * provided LifecycleOwner and cancels that Job on destroy.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IGroupsView
import chat.rocket.android.app.iView.IMyFriendsView
import chat.rocket.android.app.ui.MyFriendsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class FriendsModule {


    @Provides
    fun provideFriendView(activity: MyFriendsActivity):IMyFriendsView{
        return activity
    }


    /**
     * The same activity instance backs both view interfaces, so presenters using either interface
     * reach the same screen.
     */
    @Provides
    fun provideGroupView(activity: MyFriendsActivity): IGroupsView {
        return activity
    }


    @Provides
    fun provideJob(): Job {
        return Job()
    }



    @Provides
    fun provideLifecycleOwner(activity: SplashActivity):LifecycleOwner{
        return activity
    }


    @Provides
    fun provideCancelStrategy(owner:LifecycleOwner, jobs: Job):CancelStrategy{
        return CancelStrategy(owner,jobs)
    }
}
