/*
 * Supplies a LifecycleOwner from the search-history screen. get() obtains a
 * SearchImHistoryActivity from its provider and passes it to
 * IMtalkSearchModule.provideLifecycleOwner, refusing a null result. The result has the type that
 * IMtalkSearchModule_ProvideCancelStrategyFactory takes through its owner provider.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.SearchImHistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMtalkSearchModule_ProvideLifecycleOwnerFactory
        implements Factory<LifecycleOwner> {
    private final IMtalkSearchModule module;

    /**
     * Resolved lazily inside provideInstance, so the activity need not exist when the factory is
     * created.
     */
    private final Provider<SearchImHistoryActivity> activityProvider;

    public IMtalkSearchModule_ProvideLifecycleOwnerFactory(
            IMtalkSearchModule module,
            Provider<SearchImHistoryActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LifecycleOwner get() {
        return provideInstance(module, activityProvider);
    }

    public static LifecycleOwner provideInstance(
            IMtalkSearchModule module,
            Provider<SearchImHistoryActivity> activityProvider) {
        // Every call fetches the activity anew and calls the module again; nothing is stored
        // between calls.
        return proxyProvideLifecycleOwner(module, activityProvider.get());
    }

    public static IMtalkSearchModule_ProvideLifecycleOwnerFactory create(
            IMtalkSearchModule module,
            Provider<SearchImHistoryActivity> activityProvider) {
        return new IMtalkSearchModule_ProvideLifecycleOwnerFactory(
                module, activityProvider);
    }

    public static LifecycleOwner proxyProvideLifecycleOwner(
            IMtalkSearchModule instance,
            SearchImHistoryActivity activity) {
        // A null owner becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideLifecycleOwner(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
