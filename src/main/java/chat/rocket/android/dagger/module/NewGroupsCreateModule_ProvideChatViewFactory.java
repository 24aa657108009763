/*
 * Supplies the IMemberChatView binding for NewGroupsCreateModule by resolving the
 * NewCreateGroupsActivity and passing it to the module's provideChatView. The same activity type
 * also feeds the module's group-view binding. Each get() resolves the activity again, and a null
 * view is rejected with a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.ui.NewCreateGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewGroupsCreateModule_ProvideChatViewFactory implements Factory<IMemberChatView> {
  private final NewGroupsCreateModule module;

  /**
   * The constructor does not call this provider; resolution happens only when provideInstance
   * runs.
   */
  private final Provider<NewCreateGroupsActivity> activityProvider;

  public NewGroupsCreateModule_ProvideChatViewFactory(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMemberChatView get() {
    return provideInstance(module, activityProvider);
  }

  public static IMemberChatView provideInstance(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    return proxyProvideChatView(module, activityProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical arguments.
   */
  public static NewGroupsCreateModule_ProvideChatViewFactory create(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    return new NewGroupsCreateModule_ProvideChatViewFactory(module, activityProvider);
  }

  public static IMemberChatView proxyProvideChatView(NewGroupsCreateModule instance,
      NewCreateGroupsActivity activity) {
    // Only the module's result is null-checked; the activity is forwarded as the provider produced
    // it.
    return Preconditions.checkNotNull(instance.provideChatView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
