/*
 * Builds a CancelStrategy for the member-details screen from MembersDetailModule, a LifecycleOwner
 * and a coroutine Job. get() hands its stored module and two providers to provideInstance. That
 * method resolves the owner, then the job, and passes both to proxyProvideCancelStrategy. Only
 * that last step calls the module, and it throws NullPointerException on a null strategy. No
 * result is cached, so each get() repeats all three calls.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class MembersDetailModule_ProvideCancelStrategyFactory
        implements Factory<CancelStrategy> {
    private final MembersDetailModule module;

    /**
     * Supplies the owner, resolved on every get().
     */
    private final Provider<LifecycleOwner> ownerProvider;

    /**
     * Supplies the Job, resolved after the owner on every get().
     */
    private final Provider<Job> jobProvider;

    public MembersDetailModule_ProvideCancelStrategyFactory(
            MembersDetailModule module,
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
            MembersDetailModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        // Argument order fixes the sequence: the owner provider is queried first, then the job
        // provider.
        return proxyProvideCancelStrategy(module, ownerProvider.get(), jobProvider.get());
    }

    public static MembersDetailModule_ProvideCancelStrategyFactory create(
            MembersDetailModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        return new MembersDetailModule_ProvideCancelStrategyFactory(module, ownerProvider, jobProvider);
    }

    public static CancelStrategy proxyProvideCancelStrategy(
            MembersDetailModule instance,
            LifecycleOwner owner,
            Job job) {
        // A null strategy from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideCancelStrategy(owner, job),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
