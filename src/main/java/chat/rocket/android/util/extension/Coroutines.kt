package chat.rocket.android.util.extension

import android.os.Handler
import android.os.Looper
import chat.rocket.android.core.lifecycle.CancelStrategy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Runs [block] on the UI thread, unless the strategy's jobs were cancelled (its owner destroyed) by then.
 */
fun launchUI(strategy: CancelStrategy, block: suspend () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        // Checked when the post runs, not at launch; an exception from block is rethrown on the
        // main thread.
        if (strategy.jobs.isActive) block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }
}
