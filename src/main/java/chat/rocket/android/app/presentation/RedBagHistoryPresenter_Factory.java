/*
 * Creates RedBagHistoryPresenter objects from a view provider; because the presenter has no
 * injected fields, provideInstance only calls the constructor, which also picks up the RedBagModel
 * singleton.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IRedBagHisView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedBagHistoryPresenter_Factory implements Factory<RedBagHistoryPresenter> {
  private final Provider<IRedBagHisView> iRedBagHisViewProvider;

  public RedBagHistoryPresenter_Factory(Provider<IRedBagHisView> iRedBagHisViewProvider) {
    this.iRedBagHisViewProvider = iRedBagHisViewProvider;
  }

  @Override
  public RedBagHistoryPresenter get() {
    // A new presenter is built on every call, with the view fetched from the provider again.
    return provideInstance(iRedBagHisViewProvider);
  }

  public static RedBagHistoryPresenter provideInstance(
      Provider<IRedBagHisView> iRedBagHisViewProvider) {
    RedBagHistoryPresenter instance = new RedBagHistoryPresenter(iRedBagHisViewProvider.get());
    return instance;
  }

  public static RedBagHistoryPresenter_Factory create(
      Provider<IRedBagHisView> iRedBagHisViewProvider) {
    return new RedBagHistoryPresenter_Factory(iRedBagHisViewProvider);
  }

  /**
   * Same result as provideInstance, but takes a ready view instead of a provider.
   */
  public static RedBagHistoryPresenter newRedBagHistoryPresenter(IRedBagHisView iRedBagHisView) {
    return new RedBagHistoryPresenter(iRedBagHisView);
  }
}
