/*
 * Creates the CancelStrategy for EmployeeModule from a LifecycleOwner and a Job, each pulled from
 * its provider only when get runs. provideInstance reads the owner first and the job second.
 * proxyProvideCancelStrategy then passes both to provideCancelStrategy and throws a
 * NullPointerException if the result is null.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class EmployeeModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final EmployeeModule module;

  /**
   * Kept as a Provider so the owner is looked up on every call; the factory can be built before
   * any owner exists.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Resolved per get call alongside the owner, so nothing from an earlier call is reused.
   */
  private final Provider<Job> jobsProvider;

  public EmployeeModule_ProvideCancelStrategyFactory(EmployeeModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(EmployeeModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Argument order fixes the lookup order: the owner is fetched, then the job.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  /**
   * Builds a factory through the constructor, with no additional checks.
   */
  public static EmployeeModule_ProvideCancelStrategyFactory create(EmployeeModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new EmployeeModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  /**
   * Accepts resolved values, so callers holding an owner and a Job can bypass the providers and
   * still get the not-null check.
   */
  public static CancelStrategy proxyProvideCancelStrategy(EmployeeModule instance,
      LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
