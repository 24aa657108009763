/*
 * Ties a coroutine Job to an Android lifecycle. Constructing the object registers it as an
 * observer of the owner. When the owner reaches ON_DESTROY, the Job is cancelled, which stops the
 * coroutines started under it.
 */
package chat.rocket.android.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import kotlinx.coroutines.experimental.Job

/**
 * 需要取消的协程,在onDestroy里面取消
 *
 * See [chat.rocket.android.dagger.module.GroupsModule]
 */
class CancelStrategy(owner: LifecycleOwner, val jobs: Job) : LifecycleObserver {

    /**
     * 将本类添加到Observer里面，将这里面的协程在OnDestroy的时候
     * 取消掉,
     */
    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Cancelling a Job that is already cancelled has no further effect, so a repeated destroy
     * event does no harm.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

        /**
         * 取消协程
         */
        jobs.cancel()
    }
}
