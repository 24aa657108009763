/*
 * Builds an IGroupsView by passing the MyFriendsActivity from a provider into
 * FriendsModule.provideGroupView. get delegates to provideInstance to fetch the activity.
 * proxyProvideGroupView then calls the module and throws a NullPointerException if it returns
 * null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.ui.MyFriendsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideGroupViewFactory implements Factory<IGroupsView> {
  private final FriendsModule module;

  /**
   * Only a provider is kept, so the activity is obtained afresh for each request.
   */
  private final Provider<MyFriendsActivity> activityProvider;

  public FriendsModule_ProvideGroupViewFactory(FriendsModule module,
      Provider<MyFriendsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IGroupsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IGroupsView provideInstance(FriendsModule module,
      Provider<MyFriendsActivity> activityProvider) {
    // Each call asks the provider first and the module second, with nothing remembered in between.
    return proxyProvideGroupView(module, activityProvider.get());
  }

  public static FriendsModule_ProvideGroupViewFactory create(FriendsModule module,
      Provider<MyFriendsActivity> activityProvider) {
    return new FriendsModule_ProvideGroupViewFactory(module, activityProvider);
  }

  /**
   * Static, for direct use when a MyFriendsActivity is already at hand.
   */
  public static IGroupsView proxyProvideGroupView(FriendsModule instance,
      MyFriendsActivity activity) {
    return Preconditions.checkNotNull(instance.provideGroupView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
