/*
 * Turns the SplashActivity supplied by a provider into the LifecycleOwner binding through
 * ChooseDepartmentModule.provideLifecycleOwner. The result has the same LifecycleOwner type that
 * ChooseDepartmentModule_ProvideCancelStrategyFactory takes. get resolves the activity at call
 * time, and proxyProvideLifecycleOwner throws a NullPointerException if the module returns null.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseDepartmentModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ChooseDepartmentModule module;

  /**
   * The provider's type is SplashActivity, so only that activity type can feed this binding.
   */
  private final Provider<SplashActivity> activityProvider;

  public ChooseDepartmentModule_ProvideLifecycleOwnerFactory(ChooseDepartmentModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ChooseDepartmentModule module,
      Provider<SplashActivity> activityProvider) {
    // The activity is obtained lazily here, once per get call.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChooseDepartmentModule_ProvideLifecycleOwnerFactory create(
      ChooseDepartmentModule module, Provider<SplashActivity> activityProvider) {
    return new ChooseDepartmentModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  /**
   * Static variant for callers that already hold a SplashActivity; it applies the same null check
   * as get.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(ChooseDepartmentModule instance,
      SplashActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
