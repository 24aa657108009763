/*
 * Produces a CancelStrategy for GroupsCreateModule from a LifecycleOwner and a coroutine Job, both
 * taken from Providers held in final fields. get passes through provideInstance, which resolves
 * the two providers, to proxyProvideCancelStrategy, which calls the module and refuses null.
 * Static create and provideInstance let a caller use the same chain with or without an instance.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class GroupsCreateModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final GroupsCreateModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public GroupsCreateModule_ProvideCancelStrategyFactory(GroupsCreateModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(GroupsCreateModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner is resolved first and the job second, following Java's left-to-right argument
    // order. A fresh pair is requested on every call.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static GroupsCreateModule_ProvideCancelStrategyFactory create(GroupsCreateModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new GroupsCreateModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(GroupsCreateModule instance,
      LifecycleOwner owner, Job jobs) {
    // If provideCancelStrategy returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
