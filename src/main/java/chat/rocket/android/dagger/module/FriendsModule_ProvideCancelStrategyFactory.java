/*
 * Makes the CancelStrategy for FriendsModule from a LifecycleOwner and a Job, both taken from
 * providers at request time rather than at construction. provideInstance resolves the owner before
 * the job. proxyProvideCancelStrategy calls provideCancelStrategy and throws a
 * NullPointerException on a null result.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class FriendsModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final FriendsModule module;

  /**
   * A Provider rather than a value, so the owner need not exist yet when this factory is created.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Queried once per get, so separate calls each ask the provider afresh.
   */
  private final Provider<Job> jobsProvider;

  public FriendsModule_ProvideCancelStrategyFactory(FriendsModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(FriendsModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Left-to-right evaluation puts ownerProvider.get() ahead of jobsProvider.get().
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static FriendsModule_ProvideCancelStrategyFactory create(FriendsModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new FriendsModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  /**
   * Takes ready values, so callers with an owner and a Job skip the provider step but keep the
   * not-null check.
   */
  public static CancelStrategy proxyProvideCancelStrategy(FriendsModule instance,
      LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
