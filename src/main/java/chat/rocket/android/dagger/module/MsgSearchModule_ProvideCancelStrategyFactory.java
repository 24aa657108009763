/*
 * Builds a CancelStrategy for MsgSearchModule from two other bindings, a LifecycleOwner and a
 * coroutine Job. On each get(), provideInstance pulls one value from each provider and hands both
 * to the module's provideCancelStrategy. A null result throws a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class MsgSearchModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final MsgSearchModule module;

  /**
   * Neither provider is invoked by the constructor, so creating this factory produces no owner or
   * job.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public MsgSearchModule_ProvideCancelStrategyFactory(MsgSearchModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(MsgSearchModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments left to right, so the owner is resolved before the job; if either
    // provider throws, provideCancelStrategy is never reached.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static MsgSearchModule_ProvideCancelStrategyFactory create(MsgSearchModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new MsgSearchModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(MsgSearchModule instance,
      LifecycleOwner owner, Job jobs) {
    // The module receives the resolved objects, not their providers, so it cannot defer or repeat
    // their creation.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
