/*
 * Forwards Android lifecycle events to a CancelStrategy. The only event acted on is ON_DESTROY,
 * which calls the receiver's onDestroy. An optional MethodCallsLogger gets to approve that call
 * first.
 */
package chat.rocket.android.core.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for calling the @OnLifecycleEvent annotated methods from {@link CancelStrategy}
 */
public class CancelStrategy_LifecycleAdapter implements GeneratedAdapter {
    final CancelStrategy mReceiver;

    CancelStrategy_LifecycleAdapter(CancelStrategy receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so the pass with onAny set ends here
        // without doing anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always runs. With a logger, it runs only if approveCall
            // accepts the name and the call type 1.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
