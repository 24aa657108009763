/*
 * Dagger members injector for SearchImHistoryActivity. It holds one Provider for the presenter and
 * assigns what it yields to the activity's package-visible field. The static injectMPresenter lets
 * a component set that field without creating this class.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.IMTalksSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchImHistoryActivity_MembersInjector implements MembersInjector<SearchImHistoryActivity> {
  private final Provider<IMTalksSearchPresenter> mPresenterProvider;

  public SearchImHistoryActivity_MembersInjector(
      Provider<IMTalksSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchImHistoryActivity> create(
      Provider<IMTalksSearchPresenter> mPresenterProvider) {
    return new SearchImHistoryActivity_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchImHistoryActivity instance) {
    // Called from AndroidInjection.inject in the activity's initView.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchImHistoryActivity instance, IMTalksSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
