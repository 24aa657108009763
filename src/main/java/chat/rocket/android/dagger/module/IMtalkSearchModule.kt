/*
 * Binds SearchImHistoryActivity as the IM talk search view and as the LifecycleOwner. It then
 * combines that owner with a new Job into a CancelStrategy that cancels the Job when the activity
 * is destroyed.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IIMTalkSearchView
import chat.rocket.android.app.ui.SearchImHistoryActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class IMtalkSearchModule {


    @Provides
    fun provideSrearchIMTalkView(activity: SearchImHistoryActivity): IIMTalkSearchView {
        return activity
    }


    @Provides
    fun provideJob(): Job {
        return Job()
    }


    /**
     * Because the owner is this activity, the Job is cancelled when this search screen is
     * destroyed.
     */
    @Provides
    fun provideLifecycleOwner(activity:SearchImHistoryActivity):LifecycleOwner{
        return activity
    }


    @Provides
    fun provideCancelStrategy(owner:LifecycleOwner, jobs: Job):CancelStrategy{
        return CancelStrategy(owner,jobs)
    }

}
