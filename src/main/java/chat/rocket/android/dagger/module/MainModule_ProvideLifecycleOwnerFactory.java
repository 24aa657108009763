/*
 * Supplies a LifecycleOwner by giving MainModule.provideLifecycleOwner the MainActivity obtained
 * from a provider, and refuses a null result. It produces the type that
 * MainModule_ProvideCancelStrategyFactory takes through its owner provider.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final MainModule module;

    /**
     * Queried on every get(), never at construction.
     */
    private final Provider<MainActivity> activityProvider;

    public MainModule_ProvideLifecycleOwnerFactory(
            MainModule module,
            Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LifecycleOwner get() {
        return provideInstance(module, activityProvider);
    }

    public static LifecycleOwner provideInstance(
            MainModule module,
            Provider<MainActivity> activityProvider) {
        // The activity is fetched and the module called afresh on each invocation; no value is
        // kept.
        return proxyProvideLifecycleOwner(module, activityProvider.get());
    }

    public static MainModule_ProvideLifecycleOwnerFactory create(
            MainModule module,
            Provider<MainActivity> activityProvider) {
        return new MainModule_ProvideLifecycleOwnerFactory(module, activityProvider);
    }

    public static LifecycleOwner proxyProvideLifecycleOwner(
            MainModule instance,
            MainActivity activity) {
        // A null owner throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideLifecycleOwner(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
