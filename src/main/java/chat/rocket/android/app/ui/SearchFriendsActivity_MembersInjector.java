/*
 * Assigns SearchFriendsActivity's mPresenter from a provider stored at construction. injectMembers
 * fetches one presenter per call. injectMPresenter writes it straight into the package-visible
 * field and can also be called on its own.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendsSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsActivity_MembersInjector implements MembersInjector<SearchFriendsActivity> {
    private final Provider<FriendsSearchPresenter> mPresenterProvider;


    public SearchFriendsActivity_MembersInjector(
            Provider<FriendsSearchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;

    }

    public static MembersInjector<SearchFriendsActivity> create(
            Provider<FriendsSearchPresenter> mPresenterProvider) {
        // Only stores the provider; no presenter is created until injectMembers runs.
        return new SearchFriendsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchFriendsActivity instance) {
        // The provider is queried at injection time, once for each activity instance injected.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SearchFriendsActivity instance, FriendsSearchPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }


}
