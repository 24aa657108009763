/*
 * Builds a CancelStrategy for the member-info screen by calling
 * MemberInfoModule.provideCancelStrategy with a LifecycleOwner and a coroutine Job. Both come from
 * providers that provideInstance resolves each time get() runs. proxyProvideCancelStrategy throws
 * NullPointerException if the module returns null. create and the constructor take the same three
 * arguments and only store them.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class MemberInfoModule_ProvideCancelStrategyFactory
        implements Factory<CancelStrategy> {
    private final MemberInfoModule module;

    /**
     * Supplies the owner; MemberInfoModule_ProvideLifecycleOwnerFactory produces this type from a
     * MemberInfoActivity.
     */
    private final Provider<LifecycleOwner> ownerProvider;

    /**
     * Supplies the Job; MemberInfoModule_ProvideJobFactory produces this type.
     */
    private final Provider<Job> jobProvider;

    public MemberInfoModule_ProvideCancelStrategyFactory(
            MemberInfoModule module,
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
            MemberInfoModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        // Java's left-to-right argument order resolves the owner first, then the job.
        return proxyProvideCancelStrategy(module, ownerProvider.get(), jobProvider.get());
    }

    public static MemberInfoModule_ProvideCancelStrategyFactory create(
            MemberInfoModule module,
            Provider<LifecycleOwner> ownerProvider,
            Provider<Job> jobProvider) {
        return new MemberInfoModule_ProvideCancelStrategyFactory(module, ownerProvider, jobProvider);
    }

    public static CancelStrategy proxyProvideCancelStrategy(
            MemberInfoModule instance,
            LifecycleOwner owner,
            Job job) {
        // A null strategy from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideCancelStrategy(owner, job),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
