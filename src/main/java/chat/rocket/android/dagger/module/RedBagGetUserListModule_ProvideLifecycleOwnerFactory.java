/*
 * Yields a LifecycleOwner for RedBagGetUserListModule by resolving a SplashActivity and passing it
 * to the module's provideLifecycleOwner. The activity type here is SplashActivity, not the
 * RedBagReceiveDetailActivity used by this module's view binding. Each get() resolves the activity
 * again, and a null owner raises a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedBagGetUserListModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final RedBagGetUserListModule module;

  /**
   * Not called by the constructor; resolution waits until an owner is requested.
   */
  private final Provider<SplashActivity> activityProvider;

  public RedBagGetUserListModule_ProvideLifecycleOwnerFactory(RedBagGetUserListModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(RedBagGetUserListModule module,
      Provider<SplashActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Equivalent to invoking the constructor directly.
   */
  public static RedBagGetUserListModule_ProvideLifecycleOwnerFactory create(
      RedBagGetUserListModule module, Provider<SplashActivity> activityProvider) {
    return new RedBagGetUserListModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  /**
   * Takes the activity already resolved; the null check applies only to what the module returns.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(RedBagGetUserListModule instance,
      SplashActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
