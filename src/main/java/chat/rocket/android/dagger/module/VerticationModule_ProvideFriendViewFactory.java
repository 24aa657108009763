/*
 * Supplies an IFriendsVerificationView by passing the VerificationMessageActivity from
 * activityProvider to VerticationModule.provideFriendView. get() runs provideInstance, which
 * resolves the activity and hands it to proxyProvideFriendView, where the module's result is
 * checked for null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IFriendsVerificationView;
import chat.rocket.android.app.ui.VerificationMessageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerticationModule_ProvideFriendViewFactory implements Factory<IFriendsVerificationView> {
  private final VerticationModule module;

  private final Provider<VerificationMessageActivity> activityProvider;

  public VerticationModule_ProvideFriendViewFactory(VerticationModule module,
      Provider<VerificationMessageActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IFriendsVerificationView get() {
    return provideInstance(module, activityProvider);
  }

  public static IFriendsVerificationView provideInstance(VerticationModule module,
      Provider<VerificationMessageActivity> activityProvider) {
    // The activity is taken from the provider each time a view is requested, since the factory
    // keeps no resolved activity of its own.
    return proxyProvideFriendView(module, activityProvider.get());
  }

  public static VerticationModule_ProvideFriendViewFactory create(VerticationModule module,
      Provider<VerificationMessageActivity> activityProvider) {
    return new VerticationModule_ProvideFriendViewFactory(module, activityProvider);
  }

  public static IFriendsVerificationView proxyProvideFriendView(VerticationModule instance,
      VerificationMessageActivity activity) {
    // A null view from provideFriendView leads to a NullPointerException carrying this message
    // instead of a null return.
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
