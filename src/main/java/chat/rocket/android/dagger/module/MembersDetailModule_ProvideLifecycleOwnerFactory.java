/*
 * Yields a LifecycleOwner for MembersDetailModule by resolving a SplashActivity from its provider
 * and passing it to the module's provideLifecycleOwner. Each get() repeats both steps, so whether
 * the same activity or owner comes back depends on how the providers are bound. A null owner fails
 * with a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembersDetailModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MembersDetailModule module;

  /**
   * Not called in the constructor: the activity is looked up only when provideInstance runs, at
   * request time.
   */
  private final Provider<SplashActivity> activityProvider;

  public MembersDetailModule_ProvideLifecycleOwnerFactory(MembersDetailModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(MembersDetailModule module,
      Provider<SplashActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static MembersDetailModule_ProvideLifecycleOwnerFactory create(MembersDetailModule module,
      Provider<SplashActivity> activityProvider) {
    return new MembersDetailModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(MembersDetailModule instance,
      SplashActivity activity) {
    // Only the module's return value is null-checked here; the activity is passed through as the
    // provider gave it.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
