/*
 * Fills the presenter field of a UserListFragment from a supplied Provider. The constructor or
 * create keeps the provider, and each injectMembers call asks it for a presenter and passes that
 * to injectMPresenter. injectMPresenter writes the field directly, so the field cannot be private.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendsSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<FriendsSearchPresenter> mPresenterProvider;

  public UserListFragment_MembersInjector(
      Provider<FriendsSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserListFragment> create(
      Provider<FriendsSearchPresenter> mPresenterProvider) {
    return new UserListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UserListFragment instance, FriendsSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
