/*
 * Supplies an IMemberChatView by passing an AllGroupsActivity, taken from its Provider, to
 * GroupsModule.provideChatView. The path runs get, provideInstance, proxyProvideChatView. The
 * final null check turns a null view into an immediate exception, so null is never returned.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.ui.AllGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsModule_ProvideChatViewFactory implements Factory<IMemberChatView> {
  private final GroupsModule module;

  private final Provider<AllGroupsActivity> activityProvider;

  public GroupsModule_ProvideChatViewFactory(GroupsModule module,
      Provider<AllGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMemberChatView get() {
    return provideInstance(module, activityProvider);
  }

  public static IMemberChatView provideInstance(GroupsModule module,
      Provider<AllGroupsActivity> activityProvider) {
    // The activity is resolved on every call and never stored, so this class holds no activity
    // between calls.
    return proxyProvideChatView(module, activityProvider.get());
  }

  public static GroupsModule_ProvideChatViewFactory create(GroupsModule module,
      Provider<AllGroupsActivity> activityProvider) {
    return new GroupsModule_ProvideChatViewFactory(module, activityProvider);
  }

  public static IMemberChatView proxyProvideChatView(GroupsModule instance,
      AllGroupsActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideChatView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
