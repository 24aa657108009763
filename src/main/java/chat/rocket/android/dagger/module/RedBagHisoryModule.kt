/*
 * Binds RedBagHistoryActivity as IRedBagActHisView and as LifecycleOwner, and builds the
 * CancelStrategy from that owner and a Job.
 */
package chat.rocket.android.dagger.module

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IRedBagActHisView
import chat.rocket.android.app.ui.RedBagHistoryActivity
import chat.rocket.android.core.lifecycle.CancelStrategy

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.experimental.Job

@Module
class RedBagHisoryModule {

    @Provides
    fun provideRedBagHisView(activity: RedBagHistoryActivity): IRedBagActHisView {
        return activity
    }

    /**
     * Unscoped, so the Job given to CancelStrategy is not shared with any other injection point.
     */
    @Provides
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    fun provideLifecycleOwner(activity: RedBagHistoryActivity): LifecycleOwner {
        return activity
    }

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
