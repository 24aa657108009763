/*
 * Supplies an IMyFriendsView by passing a CreateGroupsActivity from its Provider to
 * GroupsCreateModule.provideFriendView. get passes to provideInstance, which resolves the activity
 * and calls proxyProvideFriendView. That method calls the module and refuses a null result, so
 * callers of this chain never receive null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.ui.CreateGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsCreateModule_ProvideFriendViewFactory implements Factory<IMyFriendsView> {
  private final GroupsCreateModule module;

  private final Provider<CreateGroupsActivity> activityProvider;

  public GroupsCreateModule_ProvideFriendViewFactory(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMyFriendsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IMyFriendsView provideInstance(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    // The activity is resolved here on every call and is not kept in a field.
    return proxyProvideFriendView(module, activityProvider.get());
  }

  public static GroupsCreateModule_ProvideFriendViewFactory create(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    return new GroupsCreateModule_ProvideFriendViewFactory(module, activityProvider);
  }

  public static IMyFriendsView proxyProvideFriendView(GroupsCreateModule instance,
      CreateGroupsActivity activity) {
    // A null view from the module makes checkNotNull throw a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
