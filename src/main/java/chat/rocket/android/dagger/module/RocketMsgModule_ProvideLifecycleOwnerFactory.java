/*
 * Supplies a LifecycleOwner by passing the RocketMsgActivity from activityProvider into
 * RocketMsgModule.provideLifecycleOwner. get() calls provideInstance, which resolves the activity
 * and forwards it to proxyProvideLifecycleOwner, where the module's answer is checked for null.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.RocketMsgActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RocketMsgModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final RocketMsgModule module;

  private final Provider<RocketMsgActivity> activityProvider;

  public RocketMsgModule_ProvideLifecycleOwnerFactory(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    // The activity is looked up on each call, because this factory keeps only the provider and
    // never a resolved activity.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static RocketMsgModule_ProvideLifecycleOwnerFactory create(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    return new RocketMsgModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(RocketMsgModule instance,
      RocketMsgActivity activity) {
    // A null owner from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
