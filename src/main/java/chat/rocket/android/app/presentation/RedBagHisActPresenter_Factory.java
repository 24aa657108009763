/*
 * Creates RedBagHisActPresenter objects for dependency injection from a single view provider; the
 * presenter has no injected fields, so the constructor alone completes it.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IRedBagActHisView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedBagHisActPresenter_Factory implements Factory<RedBagHisActPresenter> {
    private final Provider<IRedBagActHisView> iSearchViewProvider;

    public RedBagHisActPresenter_Factory(
            Provider<IRedBagActHisView> iSearchViewProvider) {
        this.iSearchViewProvider = iSearchViewProvider;
    }

    @Override
    public RedBagHisActPresenter get() {
        // A new presenter is built on every call, with the view fetched from the provider again.
        return provideInstance(iSearchViewProvider);
    }

    public static RedBagHisActPresenter provideInstance(
            Provider<IRedBagActHisView> iSearchViewProvider) {
        RedBagHisActPresenter instance = new RedBagHisActPresenter(iSearchViewProvider.get());
        return instance;
    }

    public static RedBagHisActPresenter_Factory create(
            Provider<IRedBagActHisView> iSearchViewProvider) {
        return new RedBagHisActPresenter_Factory(iSearchViewProvider);
    }

    /**
     * Same result as provideInstance, but takes a ready view instead of a provider.
     */
    public static RedBagHisActPresenter newRedBagHisActPresenter(IRedBagActHisView iSearchView) {
        return new RedBagHisActPresenter(iSearchView);
    }
}
