/*
 * Builds a CancelStrategy for ChooseDepartmentModule from a LifecycleOwner and a Job. The factory
 * stores providers rather than the values themselves, and get resolves both of them at call time.
 * It then hands the two values to provideCancelStrategy on the module. A null result from that
 * call is turned into a NullPointerException by the not-null check.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class ChooseDepartmentModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ChooseDepartmentModule module;

  /**
   * The owner is read only when provideInstance runs, not in the constructor, so the factory can
   * exist before any owner is available.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Resolved once per get, so repeated calls may receive different Job objects if the provider
   * yields new ones.
   */
  private final Provider<Job> jobsProvider;

  public ChooseDepartmentModule_ProvideCancelStrategyFactory(ChooseDepartmentModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(ChooseDepartmentModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments from left to right, so ownerProvider.get() runs before
    // jobsProvider.get(). This order matters if either provider has side effects.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ChooseDepartmentModule_ProvideCancelStrategyFactory create(ChooseDepartmentModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new ChooseDepartmentModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller with an owner and a job already in
   * hand can skip the provider layer.
   */
  public static CancelStrategy proxyProvideCancelStrategy(ChooseDepartmentModule instance,
      LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
