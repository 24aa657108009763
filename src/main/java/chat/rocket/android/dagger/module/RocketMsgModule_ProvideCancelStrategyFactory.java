/*
 * Supplies a CancelStrategy built by RocketMsgModule from a LifecycleOwner and a Job. get()
 * delegates to provideInstance, which takes one value from each provider and hands both to
 * proxyProvideCancelStrategy; that static method calls the module and refuses a null result. No
 * strategy is held here, so each get() builds its inputs afresh from the providers.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class RocketMsgModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RocketMsgModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public RocketMsgModule_ProvideCancelStrategyFactory(RocketMsgModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(RocketMsgModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner provider is queried before the job provider, following Java's left-to-right
    // argument order.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static RocketMsgModule_ProvideCancelStrategyFactory create(RocketMsgModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new RocketMsgModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(RocketMsgModule instance,
      LifecycleOwner owner, Job jobs) {
    // Static so the module call and null check can run without a factory instance; a null strategy
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
