/*
 * Gives SearchFriendsActivity's subcomponent the activity as IFriendsSearchView. It adds an
 * unscoped Job and a CancelStrategy that cancels that Job once the provided LifecycleOwner is
 * destroyed.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IFriendsSearchView
import chat.rocket.android.app.ui.SearchFriendsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class FriendsSearchModule {


    @Provides
    fun provideFriendView(activity: SearchFriendsActivity): IFriendsSearchView {
        return activity
    }

    @Provides
    fun provideJob(): Job {
        return Job()
    }


    @Provides
    fun provideLifecycleOwner(activity:SplashActivity):LifecycleOwner{
        return activity
    }


    /**
     * Each request builds a new CancelStrategy and therefore registers another lifecycle observer.
     */
    @Provides
    fun provideCancelStrategy(owner:LifecycleOwner, jobs: Job):CancelStrategy{
        return CancelStrategy(owner,jobs)
    }
}
