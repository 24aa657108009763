/*
 * Adapts the EmployeeActivity from a provider into the LifecycleOwner binding by way of
 * EmployeeModule.provideLifecycleOwner. Its type matches the ownerProvider that
 * EmployeeModule_ProvideCancelStrategyFactory accepts. The activity is looked up when get runs,
 * and a null owner from the module produces a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final EmployeeModule module;

  /**
   * Storing the provider instead of the activity means no activity reference is held until a
   * request comes in.
   */
  private final Provider<EmployeeActivity> activityProvider;

  public EmployeeModule_ProvideLifecycleOwnerFactory(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    // The activity lookup happens here, once per call.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static EmployeeModule_ProvideLifecycleOwnerFactory create(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    return new EmployeeModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  /**
   * Static form for callers that already have an EmployeeActivity; the null check still applies.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(EmployeeModule instance,
      EmployeeActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
