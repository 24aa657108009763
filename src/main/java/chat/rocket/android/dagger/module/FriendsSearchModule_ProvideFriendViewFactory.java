/*
 * Supplies the IFriendsSearchView by giving a SearchFriendsActivity, taken from its Provider, to
 * FriendsSearchModule.provideFriendView. get goes through provideInstance to
 * proxyProvideFriendView, which throws instead of returning null. The static create and proxy
 * methods offer the same path without keeping an instance.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.ui.SearchFriendsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsSearchModule_ProvideFriendViewFactory implements Factory<IFriendsSearchView> {
  private final FriendsSearchModule module;

  private final Provider<SearchFriendsActivity> activityProvider;

  public FriendsSearchModule_ProvideFriendViewFactory(FriendsSearchModule module,
      Provider<SearchFriendsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IFriendsSearchView get() {
    return provideInstance(module, activityProvider);
  }

  public static IFriendsSearchView provideInstance(FriendsSearchModule module,
      Provider<SearchFriendsActivity> activityProvider) {
    // The activity comes from the provider on each call and is never stored in a field.
    return proxyProvideFriendView(module, activityProvider.get());
  }

  public static FriendsSearchModule_ProvideFriendViewFactory create(FriendsSearchModule module,
      Provider<SearchFriendsActivity> activityProvider) {
    return new FriendsSearchModule_ProvideFriendViewFactory(module, activityProvider);
  }

  public static IFriendsSearchView proxyProvideFriendView(FriendsSearchModule instance,
      SearchFriendsActivity activity) {
    // checkNotNull turns a null view into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
