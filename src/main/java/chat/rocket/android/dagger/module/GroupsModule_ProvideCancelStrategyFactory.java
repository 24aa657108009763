/*
 * Builds a CancelStrategy for GroupsModule from a LifecycleOwner and a coroutine Job, each taken
 * from a Provider set once in the constructor. get passes to provideInstance, which resolves both
 * and hands them to proxyProvideCancelStrategy, where the module is called and a null result is
 * refused.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class GroupsModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final GroupsModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public GroupsModule_ProvideCancelStrategyFactory(GroupsModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(GroupsModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner provider is resolved before the job provider because Java evaluates arguments left
    // to right. Both are requested again on every call.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static GroupsModule_ProvideCancelStrategyFactory create(GroupsModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new GroupsModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(GroupsModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null strategy from provideCancelStrategy makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
