/*
 * Fills the presenter and database fields of a VerificationMessageActivity from two Providers held
 * since construction. On every call, injectMembers asks each provider for a value and assigns the
 * presenter first, then the database. The static inject methods write the fields directly and can
 * also be called on their own, which requires both fields to be non-private.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendVerificationPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationMessageActivity_MembersInjector implements MembersInjector<VerificationMessageActivity> {
  private final Provider<FriendVerificationPresenter> friendsPresenterProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public VerificationMessageActivity_MembersInjector(
      Provider<FriendVerificationPresenter> friendsPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<VerificationMessageActivity> create(
      Provider<FriendVerificationPresenter> friendsPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new VerificationMessageActivity_MembersInjector(friendsPresenterProvider, imDataBaseProvider);
  }

  @Override
  public void injectMembers(VerificationMessageActivity instance) {
    // The activity's initView reads both fields right after injection, so neither may be left
    // unset.
    injectFriendsPresenter(instance, friendsPresenterProvider.get());
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectFriendsPresenter(VerificationMessageActivity instance,
      FriendVerificationPresenter friendsPresenter) {
    instance.friendsPresenter = friendsPresenter;
  }

  public static void injectImDataBase(VerificationMessageActivity instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
