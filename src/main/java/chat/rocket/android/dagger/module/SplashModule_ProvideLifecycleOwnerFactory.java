/*
 * Supplies a LifecycleOwner by handing the SplashActivity from activityProvider to
 * SplashModule.provideLifecycleOwner. get() runs provideInstance, which resolves the activity and
 * then calls proxyProvideLifecycleOwner to invoke the module and check the result for null.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SplashModule module;

  private final Provider<SplashActivity> activityProvider;

  public SplashModule_ProvideLifecycleOwnerFactory(SplashModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(SplashModule module,
      Provider<SplashActivity> activityProvider) {
    // The activity is resolved at request time, so the factory itself can exist before any
    // SplashActivity is available.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static SplashModule_ProvideLifecycleOwnerFactory create(SplashModule module,
      Provider<SplashActivity> activityProvider) {
    return new SplashModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(SplashModule instance,
      SplashActivity activity) {
    // Throws NullPointerException with this message if the module returns a null owner.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
