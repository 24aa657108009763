/*
 * Supplies the bindings for ChooseDepartmentActivity's subcomponent. The activity is handed out
 * under its two view interfaces, along with a fresh Job and a CancelStrategy built from the
 * provided LifecycleOwner and that Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IGroupsView
import chat.rocket.android.app.iView.IMemberChatView
import chat.rocket.android.app.ui.ChooseDepartmentActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class ChooseDepartmentModule {

    @Provides
    fun provideGroupView(activity: ChooseDepartmentActivity): IGroupsView {
        return activity
    }


    @Provides
    fun provideChatView(activity: ChooseDepartmentActivity): IMemberChatView {
        return activity
    }


    /**
     * The provider is unscoped, so every injection point that asks for a Job receives a new
     * instance. The Job passed into provideCancelStrategy is the one that gets cancelled.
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
