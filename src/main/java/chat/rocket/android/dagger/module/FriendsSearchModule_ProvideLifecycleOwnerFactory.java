/*
 * Supplies a LifecycleOwner for FriendsSearchModule by giving it a SplashActivity from a Provider
 * and null-checking what the module returns. The path is get, then provideInstance, then
 * proxyProvideLifecycleOwner. The two static entry points let a caller build the factory or reach
 * the module without going through an instance.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsSearchModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final FriendsSearchModule module;

  private final Provider<SplashActivity> activityProvider;

  public FriendsSearchModule_ProvideLifecycleOwnerFactory(FriendsSearchModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(FriendsSearchModule module,
      Provider<SplashActivity> activityProvider) {
    // The provider is resolved on each call, so this factory keeps no activity reference between
    // calls.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static FriendsSearchModule_ProvideLifecycleOwnerFactory create(FriendsSearchModule module,
      Provider<SplashActivity> activityProvider) {
    return new FriendsSearchModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(FriendsSearchModule instance,
      SplashActivity activity) {
    // A null owner from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
