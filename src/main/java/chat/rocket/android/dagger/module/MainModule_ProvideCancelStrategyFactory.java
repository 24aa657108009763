/*
 * Builds a CancelStrategy from MainModule using a LifecycleOwner and a coroutine Job, each pulled
 * from its own provider when get() runs. provideInstance resolves the two providers, then
 * proxyProvideCancelStrategy calls the module and throws NullPointerException on a null result. No
 * result is kept, so repeated get() calls resolve the owner and job again and call the module each
 * time.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class MainModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
    private final MainModule module;

    /**
     * Supplies the owner; MainModule_ProvideLifecycleOwnerFactory yields this type from a
     * MainActivity.
     */
    private final Provider<LifecycleOwner> ownerProvider;

    /**
     * Supplies the Job; MainModule_ProvideJobFactory yields this type.
     */
    private final Provider<Job> jobProvider;

    public MainModule_ProvideCancelStrategyFactory(
            MainModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.jobProvider = jobProvider;
    }

    @Override
    public CancelStrategy get() {
        return provideInstance(module, ownerProvider, jobProvider);
    }

    public static CancelStrategy provideInstance(
            MainModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        // Java evaluates arguments left to right, so the owner is resolved before the job; if the
        // owner provider throws, the job provider is never called.
        return proxyProvideCancelStrategy(module, ownerProvider.get(), jobProvider.get());
    }

    public static MainModule_ProvideCancelStrategyFactory create(
            MainModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        return new MainModule_ProvideCancelStrategyFactory(module, ownerProvider, jobProvider);
    }

    public static CancelStrategy proxyProvideCancelStrategy(
            MainModule instance,
            LifecycleOwner owner,
            Job job) {
        // A null strategy from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideCancelStrategy(owner, job),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
