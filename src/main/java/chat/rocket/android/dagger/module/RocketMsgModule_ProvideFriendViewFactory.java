/*
 * Supplies an IRocketMsgView by giving the RocketMsgActivity from activityProvider to
 * RocketMsgModule.provideFriendView. get() runs provideInstance, which resolves the activity and
 * then calls proxyProvideFriendView to invoke the module and check the result for null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IRocketMsgView;
import chat.rocket.android.app.ui.RocketMsgActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RocketMsgModule_ProvideFriendViewFactory implements Factory<IRocketMsgView> {
  private final RocketMsgModule module;

  private final Provider<RocketMsgActivity> activityProvider;

  public RocketMsgModule_ProvideFriendViewFactory(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IRocketMsgView get() {
    return provideInstance(module, activityProvider);
  }

  public static IRocketMsgView provideInstance(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    // The activity comes from the provider on every call, since this class keeps no resolved
    // instance.
    return proxyProvideFriendView(module, activityProvider.get());
  }

  public static RocketMsgModule_ProvideFriendViewFactory create(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    return new RocketMsgModule_ProvideFriendViewFactory(module, activityProvider);
  }

  public static IRocketMsgView proxyProvideFriendView(RocketMsgModule instance,
      RocketMsgActivity activity) {
    // A null view from provideFriendView causes a NullPointerException with this message rather
    // than a null return.
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
