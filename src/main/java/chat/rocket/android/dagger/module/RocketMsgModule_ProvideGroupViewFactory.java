/*
 * Supplies an IGroupsView by passing the RocketMsgActivity from activityProvider to
 * RocketMsgModule.provideGroupView. get() calls provideInstance, which resolves the activity and
 * delegates to proxyProvideGroupView for the module call and null check.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.ui.RocketMsgActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RocketMsgModule_ProvideGroupViewFactory implements Factory<IGroupsView> {
  private final RocketMsgModule module;

  private final Provider<RocketMsgActivity> activityProvider;

  public RocketMsgModule_ProvideGroupViewFactory(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IGroupsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IGroupsView provideInstance(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    // Resolution of the activity is deferred to this point, so constructing the factory needs only
    // the provider, not the activity.
    return proxyProvideGroupView(module, activityProvider.get());
  }

  public static RocketMsgModule_ProvideGroupViewFactory create(RocketMsgModule module,
      Provider<RocketMsgActivity> activityProvider) {
    return new RocketMsgModule_ProvideGroupViewFactory(module, activityProvider);
  }

  public static IGroupsView proxyProvideGroupView(RocketMsgModule instance,
      RocketMsgActivity activity) {
    // Throws NullPointerException with this message when provideGroupView yields null.
    return Preconditions.checkNotNull(instance.provideGroupView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
