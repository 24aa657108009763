/*
 * Supplies a LifecycleOwner by passing a SplashActivity, taken from a Provider, to
 * FriendsModule.provideLifecycleOwner and refusing a null result. Calls run from get to
 * provideInstance to proxyProvideLifecycleOwner, and only the last one touches the module.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final FriendsModule module;

  private final Provider<SplashActivity> activityProvider;

  public FriendsModule_ProvideLifecycleOwnerFactory(FriendsModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    // Nothing is cached here, so each call fetches the activity again and calls the module method
    // again.
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(FriendsModule module,
      Provider<SplashActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static FriendsModule_ProvideLifecycleOwnerFactory create(FriendsModule module,
      Provider<SplashActivity> activityProvider) {
    return new FriendsModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(FriendsModule instance,
      SplashActivity activity) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so this method never hands back null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
