/*
 * Supplies a LifecycleOwner for GroupsCreateModule by giving it a SplashActivity from a Provider
 * and null-checking what comes back. Control runs get, then provideInstance, then
 * proxyProvideLifecycleOwner, and only the last one calls the module. The static methods allow the
 * same work without an instance.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsCreateModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final GroupsCreateModule module;

  private final Provider<SplashActivity> activityProvider;

  public GroupsCreateModule_ProvideLifecycleOwnerFactory(GroupsCreateModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(GroupsCreateModule module,
      Provider<SplashActivity> activityProvider) {
    // The activity is fetched from the provider on each call, so no reference to it is held
    // between calls.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static GroupsCreateModule_ProvideLifecycleOwnerFactory create(GroupsCreateModule module,
      Provider<SplashActivity> activityProvider) {
    return new GroupsCreateModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(GroupsCreateModule instance,
      SplashActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
