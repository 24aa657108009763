/*
 * Supplies a LifecycleOwner by handing the SplashActivity from activityProvider to
 * VerticationModule.provideLifecycleOwner. get() calls provideInstance, which resolves the
 * activity and forwards it to proxyProvideLifecycleOwner for the module call and null check.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerticationModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final VerticationModule module;

  private final Provider<SplashActivity> activityProvider;

  public VerticationModule_ProvideLifecycleOwnerFactory(VerticationModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(VerticationModule module,
      Provider<SplashActivity> activityProvider) {
    // The activity is looked up only when an owner is requested, so constructing the factory
    // leaves the provider untouched.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static VerticationModule_ProvideLifecycleOwnerFactory create(VerticationModule module,
      Provider<SplashActivity> activityProvider) {
    return new VerticationModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(VerticationModule instance,
      SplashActivity activity) {
    // A null owner returned by the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
