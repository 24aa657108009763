/*
 * Provides an IGroupsView by giving a CreateGroupsActivity, taken from a Provider, to
 * GroupsCreateModule.provideGroupView. get, provideInstance and proxyProvideGroupView pass the
 * request along in that order. The last step null-checks the module's result, so a null turns into
 * an exception at once.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.ui.CreateGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsCreateModule_ProvideGroupViewFactory implements Factory<IGroupsView> {
  private final GroupsCreateModule module;

  private final Provider<CreateGroupsActivity> activityProvider;

  public GroupsCreateModule_ProvideGroupViewFactory(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IGroupsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IGroupsView provideInstance(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    // The provider is asked for the activity on each call, with no caching in this class.
    return proxyProvideGroupView(module, activityProvider.get());
  }

  public static GroupsCreateModule_ProvideGroupViewFactory create(GroupsCreateModule module,
      Provider<CreateGroupsActivity> activityProvider) {
    return new GroupsCreateModule_ProvideGroupViewFactory(module, activityProvider);
  }

  public static IGroupsView proxyProvideGroupView(GroupsCreateModule instance,
      CreateGroupsActivity activity) {
    // checkNotNull throws a NullPointerException with this message if provideGroupView returns
    // null.
    return Preconditions.checkNotNull(instance.provideGroupView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
