/*
 * Supplies a CancelStrategy that VerticationModule builds from a LifecycleOwner and a Job. get()
 * calls provideInstance, which fetches one value from each provider and passes both to
 * proxyProvideCancelStrategy, where the module is invoked and a null result is refused. Because
 * nothing is cached, each get() goes back to both providers.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class VerticationModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final VerticationModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public VerticationModule_ProvideCancelStrategyFactory(VerticationModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(VerticationModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Left-to-right argument evaluation means ownerProvider is queried first, then jobsProvider.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static VerticationModule_ProvideCancelStrategyFactory create(VerticationModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new VerticationModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(VerticationModule instance,
      LifecycleOwner owner, Job jobs) {
    // Static so the module call and null check can run without this factory; a null strategy
    // causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
