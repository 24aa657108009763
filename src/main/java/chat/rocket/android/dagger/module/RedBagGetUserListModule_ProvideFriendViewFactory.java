/*
 * Supplies the IRedBagGetView binding for RedBagGetUserListModule by resolving a
 * RedBagReceiveDetailActivity and passing it to the module's provideFriendView. The get(),
 * provideInstance and proxyProvideFriendView methods unwrap the provider one step at a time. A
 * null view is rejected with a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IRedBagGetView;
import chat.rocket.android.app.ui.RedBagReceiveDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedBagGetUserListModule_ProvideFriendViewFactory implements Factory<IRedBagGetView> {
  private final RedBagGetUserListModule module;

  /**
   * Resolved only inside provideInstance, once per get() call; no resolved activity is kept
   * between calls.
   */
  private final Provider<RedBagReceiveDetailActivity> activityProvider;

  public RedBagGetUserListModule_ProvideFriendViewFactory(RedBagGetUserListModule module,
      Provider<RedBagReceiveDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IRedBagGetView get() {
    return provideInstance(module, activityProvider);
  }

  public static IRedBagGetView provideInstance(RedBagGetUserListModule module,
      Provider<RedBagReceiveDetailActivity> activityProvider) {
    return proxyProvideFriendView(module, activityProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static RedBagGetUserListModule_ProvideFriendViewFactory create(
      RedBagGetUserListModule module, Provider<RedBagReceiveDetailActivity> activityProvider) {
    return new RedBagGetUserListModule_ProvideFriendViewFactory(module, activityProvider);
  }

  /**
   * Callers that already hold the activity can use this directly; only the returned view is
   * null-checked.
   */
  public static IRedBagGetView proxyProvideFriendView(RedBagGetUserListModule instance,
      RedBagReceiveDetailActivity activity) {
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
