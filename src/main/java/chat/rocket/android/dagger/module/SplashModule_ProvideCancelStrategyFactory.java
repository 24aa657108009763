/*
 * Supplies a CancelStrategy that SplashModule builds from a LifecycleOwner and a Job. get()
 * forwards to provideInstance, which resolves both dependencies from their providers and passes
 * them to proxyProvideCancelStrategy, where the module is called and a null result is rejected.
 * The strategy is not stored, so each get() repeats the whole lookup.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class SplashModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final SplashModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public SplashModule_ProvideCancelStrategyFactory(SplashModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(SplashModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner is obtained before the job, since Java evaluates method arguments from left to
    // right.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static SplashModule_ProvideCancelStrategyFactory create(SplashModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new SplashModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(SplashModule instance,
      LifecycleOwner owner, Job jobs) {
    // When provideCancelStrategy returns null, checkNotNull throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
