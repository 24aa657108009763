/*
 * Supplies a LifecycleOwner by passing the RedBagHistoryActivity from activityProvider to
 * RedBagHisoryModule.provideLifecycleOwner. get() calls provideInstance, which resolves the
 * activity and forwards it to proxyProvideLifecycleOwner for the null check; no result is kept
 * between calls.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.RedBagHistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedBagHisoryModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final RedBagHisoryModule module;

  private final Provider<RedBagHistoryActivity> activityProvider;

  public RedBagHisoryModule_ProvideLifecycleOwnerFactory(RedBagHisoryModule module,
      Provider<RedBagHistoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(RedBagHisoryModule module,
      Provider<RedBagHistoryActivity> activityProvider) {
    // The activity is fetched here at call time, not in the constructor, so the factory can be
    // built before any activity instance exists.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static RedBagHisoryModule_ProvideLifecycleOwnerFactory create(RedBagHisoryModule module,
      Provider<RedBagHistoryActivity> activityProvider) {
    return new RedBagHisoryModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(RedBagHisoryModule instance,
      RedBagHistoryActivity activity) {
    // When the module hands back null, a NullPointerException with this message is thrown instead
    // of returning it.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
