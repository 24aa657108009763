/*
 * Builds a CancelStrategy from a LifecycleOwner and a coroutine Job, each taken from its own
 * Provider, through FriendsSearchModule.provideCancelStrategy. get passes to provideInstance,
 * which resolves both providers and hands the values to proxyProvideCancelStrategy, where a null
 * result is refused. The module and both providers are set once in the constructor.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class FriendsSearchModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final FriendsSearchModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public FriendsSearchModule_ProvideCancelStrategyFactory(FriendsSearchModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(FriendsSearchModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments left to right, so the owner is resolved before the job. Both are
    // resolved again on every call, so whether either value is shared depends only on the
    // providers.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static FriendsSearchModule_ProvideCancelStrategyFactory create(
      FriendsSearchModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new FriendsSearchModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(FriendsSearchModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null strategy from the module makes checkNotNull throw a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
