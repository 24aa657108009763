/*
 * Builds a CancelStrategy for RedBagGetUserListModule from a LifecycleOwner and a coroutine Job
 * taken from two other bindings. Each get() resolves one of each and passes them to the module's
 * provideCancelStrategy. A null strategy triggers a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class RedBagGetUserListModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RedBagGetUserListModule module;

  /**
   * Held unresolved; the constructor calls neither provider, so no owner or job exists until the
   * first request.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Queried on every get(), so whether jobs are shared across strategies depends on this
   * provider's binding.
   */
  private final Provider<Job> jobsProvider;

  public RedBagGetUserListModule_ProvideCancelStrategyFactory(RedBagGetUserListModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(RedBagGetUserListModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Arguments are evaluated left to right, so the owner comes before the job; if either provider
    // throws, provideCancelStrategy is not called.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static RedBagGetUserListModule_ProvideCancelStrategyFactory create(
      RedBagGetUserListModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new RedBagGetUserListModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(RedBagGetUserListModule instance,
      LifecycleOwner owner, Job jobs) {
    // The module receives resolved objects rather than providers, so it cannot delay their
    // creation.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
