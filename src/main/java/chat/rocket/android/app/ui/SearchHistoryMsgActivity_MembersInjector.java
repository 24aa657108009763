/*
 * Fills SearchHistoryMsgActivity's two @Inject fields. It keeps one Provider per field.
 * injectMembers takes a value from each provider and writes it straight into the activity's
 * package-visible field: the presenter first, then the database. The static inject methods let a
 * component set a single field without creating this class.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryMsgActivity_MembersInjector implements MembersInjector<SearchHistoryMsgActivity> {
  /**
   * Whether each get() returns a new presenter or a shared one depends on the provider's binding
   * scope, not on this class.
   */
  private final Provider<FriendsSearchPresenter> mPresenterProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public SearchHistoryMsgActivity_MembersInjector(
      Provider<FriendsSearchPresenter> mPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<SearchHistoryMsgActivity> create(
      Provider<FriendsSearchPresenter> mPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new SearchHistoryMsgActivity_MembersInjector(
        mPresenterProvider, imDataBaseProvider);
  }

  @Override
  public void injectMembers(SearchHistoryMsgActivity instance) {
    // Runs when initView calls AndroidInjection.inject; until then both fields are null.
    injectMPresenter(instance, mPresenterProvider.get());
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectMPresenter(SearchHistoryMsgActivity instance, FriendsSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectImDataBase(SearchHistoryMsgActivity instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
