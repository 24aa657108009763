/*
 * Supplies an IMyFriendsView by giving the MyFriendsActivity from its provider to
 * FriendsModule.provideFriendView. get goes through provideInstance to resolve the activity.
 * proxyProvideFriendView then calls the module and rejects a null view with a
 * NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.ui.MyFriendsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvideFriendViewFactory implements Factory<IMyFriendsView> {
  private final FriendsModule module;

  /**
   * Resolved on every get, so no activity is retained by the factory between calls.
   */
  private final Provider<MyFriendsActivity> activityProvider;

  public FriendsModule_ProvideFriendViewFactory(FriendsModule module,
      Provider<MyFriendsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMyFriendsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IMyFriendsView provideInstance(FriendsModule module,
      Provider<MyFriendsActivity> activityProvider) {
    // The activity is looked up here and passed straight into the checked module call.
    return proxyProvideFriendView(module, activityProvider.get());
  }

  public static FriendsModule_ProvideFriendViewFactory create(FriendsModule module,
      Provider<MyFriendsActivity> activityProvider) {
    return new FriendsModule_ProvideFriendViewFactory(module, activityProvider);
  }

  /**
   * Static entry for callers that already hold the module and a MyFriendsActivity.
   */
  public static IMyFriendsView proxyProvideFriendView(FriendsModule instance,
      MyFriendsActivity activity) {
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
