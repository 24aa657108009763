/*
 * Creates RedBagReceivePresenter objects from a view provider; the presenter has no injected
 * fields, so provideInstance only calls the constructor, which also picks up the RedBagModel
 * singleton.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IRedBagGetView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedBagReceivePresenter_Factory implements Factory<RedBagReceivePresenter> {
  private final Provider<IRedBagGetView> iRedBagGetViewProvider;

  public RedBagReceivePresenter_Factory(Provider<IRedBagGetView> iRedBagGetViewProvider) {
    this.iRedBagGetViewProvider = iRedBagGetViewProvider;
  }

  @Override
  public RedBagReceivePresenter get() {
    // A new presenter is built on every call, with the view fetched from the provider again.
    return provideInstance(iRedBagGetViewProvider);
  }

  public static RedBagReceivePresenter provideInstance(
      Provider<IRedBagGetView> iRedBagGetViewProvider) {
    RedBagReceivePresenter instance = new RedBagReceivePresenter(iRedBagGetViewProvider.get());
    return instance;
  }

  public static RedBagReceivePresenter_Factory create(
      Provider<IRedBagGetView> iRedBagGetViewProvider) {
    return new RedBagReceivePresenter_Factory(iRedBagGetViewProvider);
  }

  /**
   * Same result as provideInstance, but takes a ready view instead of a provider.
   */
  public static RedBagReceivePresenter newRedBagReceivePresenter(IRedBagGetView iRedBagGetView) {
    return new RedBagReceivePresenter(iRedBagGetView);
  }
}
