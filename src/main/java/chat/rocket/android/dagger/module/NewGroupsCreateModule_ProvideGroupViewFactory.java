/*
 * Supplies the IGroupsView binding for NewGroupsCreateModule by resolving a
 * NewCreateGroupsActivity and passing it to the module's provideGroupView. The chain get(),
 * provideInstance, proxyProvideGroupView unwraps the provider one step at a time. A null view is
 * rejected with a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.ui.NewCreateGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewGroupsCreateModule_ProvideGroupViewFactory implements Factory<IGroupsView> {
  private final NewGroupsCreateModule module;

  /**
   * Resolved afresh on every get() call; the factory keeps no resolved activity between requests.
   */
  private final Provider<NewCreateGroupsActivity> activityProvider;

  public NewGroupsCreateModule_ProvideGroupViewFactory(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IGroupsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IGroupsView provideInstance(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    return proxyProvideGroupView(module, activityProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static NewGroupsCreateModule_ProvideGroupViewFactory create(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    return new NewGroupsCreateModule_ProvideGroupViewFactory(module, activityProvider);
  }

  /**
   * Static entry point for callers that already hold the activity.
   */
  public static IGroupsView proxyProvideGroupView(NewGroupsCreateModule instance,
      NewCreateGroupsActivity activity) {
    return Preconditions.checkNotNull(instance.provideGroupView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
