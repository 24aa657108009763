/*
 * Builds a CancelStrategy for NewGroupsCreateModule by combining a LifecycleOwner and a coroutine
 * Job taken from two other bindings. Every get() resolves one owner and one job and passes them to
 * the module's provideCancelStrategy, which must not return null. If it does, a
 * NullPointerException is thrown.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class NewGroupsCreateModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final NewGroupsCreateModule module;

  /**
   * Stored unresolved; the constructor calls neither provider.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Asked for a new value on each request, so the number of jobs created depends on how this
   * provider is bound.
   */
  private final Provider<Job> jobsProvider;

  public NewGroupsCreateModule_ProvideCancelStrategyFactory(NewGroupsCreateModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(NewGroupsCreateModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner is resolved first, then the job, following Java's left-to-right argument order; an
    // exception from either provider stops the call before the module runs.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static NewGroupsCreateModule_ProvideCancelStrategyFactory create(
      NewGroupsCreateModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new NewGroupsCreateModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(NewGroupsCreateModule instance,
      LifecycleOwner owner, Job jobs) {
    // The module sees plain objects rather than providers.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
