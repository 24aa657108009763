/*
 * Builds a CancelStrategy from IMtalkSearchModule, using a LifecycleOwner and a coroutine Job
 * taken from two providers. get() delegates to provideInstance, which resolves both providers and
 * passes the values to proxyProvideCancelStrategy. That method calls the module and throws if it
 * returns null. create is a static alternative to the constructor with the same arguments. Nothing
 * is cached, so every get() resolves both dependencies again.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class IMtalkSearchModule_ProvideCancelStrategyFactory
        implements Factory<CancelStrategy> {
    private final IMtalkSearchModule module;

    /**
     * Supplies the owner that the strategy is tied to, and is queried on every get().
     */
    private final Provider<LifecycleOwner> ownerProvider;

    /**
     * Supplies the Job that is passed alongside the owner.
     */
    private final Provider<Job> jobProvider;

    public IMtalkSearchModule_ProvideCancelStrategyFactory(
            IMtalkSearchModule module,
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
            IMtalkSearchModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        // Java evaluates arguments left to right, so the owner provider is always queried before
        // the job provider.
        return proxyProvideCancelStrategy(
                module, ownerProvider.get(), jobProvider.get());
    }

    public static IMtalkSearchModule_ProvideCancelStrategyFactory create(
            IMtalkSearchModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        return new IMtalkSearchModule_ProvideCancelStrategyFactory(
                module, ownerProvider, jobProvider);
    }

    public static CancelStrategy proxyProvideCancelStrategy(
            IMtalkSearchModule instance,
            LifecycleOwner owner,
            Job job) {
        // A null strategy from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideCancelStrategy(owner, job),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
