/*
 * Provides an IFriendsSearchView for group creation by giving a CreateGroupsActivity, taken from a
 * Provider, to GroupsCreateModule.provideFriendSearchView. Control runs get, then provideInstance,
 * then proxyProvideFriendSearchView. The module call there is wrapped in a null check, so a null
 * result becomes an exception.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.ui.CreateGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsCreateModule_ProvideFriendSearchViewFactory implements Factory<IFriendsSearchView> {
  private final GroupsCreateModule module;

  private final Provider<CreateGroupsActivity> activityProvider;

  public GroupsCreateModule_ProvideFriendSearchViewFactory(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IFriendsSearchView get() {
    return provideInstance(module, activityProvider);
  }

  public static IFriendsSearchView provideInstance(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    // Each call resolves the activity provider anew; this class caches neither the activity nor
    // the view.
    return proxyProvideFriendSearchView(module, activityProvider.get());
  }

  public static GroupsCreateModule_ProvideFriendSearchViewFactory create(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    return new GroupsCreateModule_ProvideFriendSearchViewFactory(module, activityProvider);
  }

  public static IFriendsSearchView proxyProvideFriendSearchView(GroupsCreateModule instance,
      CreateGroupsActivity activity) {
    // When the module yields null, checkNotNull throws a NullPointerException with this message
    // and does not return.
    return Preconditions.checkNotNull(instance.provideFriendSearchView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
