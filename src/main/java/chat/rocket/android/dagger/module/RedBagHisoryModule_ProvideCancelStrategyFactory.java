/*
 * Supplies a CancelStrategy by asking RedBagHisoryModule to build one from a LifecycleOwner and a
 * Job. get() forwards to provideInstance, which pulls both values from their providers and passes
 * them to proxyProvideCancelStrategy, where the module's result is checked for null. Nothing is
 * cached in this class, so every get() resolves the owner and the job again.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.experimental.Job;

public final class RedBagHisoryModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RedBagHisoryModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public RedBagHisoryModule_ProvideCancelStrategyFactory(RedBagHisoryModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(RedBagHisoryModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Arguments are evaluated left to right, so the owner is resolved before the job; whether
    // repeated calls see the same objects depends on those providers.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static RedBagHisoryModule_ProvideCancelStrategyFactory create(RedBagHisoryModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new RedBagHisoryModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(RedBagHisoryModule instance,
      LifecycleOwner owner, Job jobs) {
    // If provideCancelStrategy returns null, checkNotNull throws a NullPointerException with this
    // message, so this method never returns null.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
