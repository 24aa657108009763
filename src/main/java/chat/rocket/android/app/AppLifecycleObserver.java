package chat.rocket.android.app;

import androidx.lifecycle.LifecycleObserver;

import javax.inject.Inject;

/**
 * Observer of the app process's lifecycle; MyApplication receives one by injection.
 */
public class AppLifecycleObserver implements LifecycleObserver {

    @Inject
    public AppLifecycleObserver() {
    }
}
