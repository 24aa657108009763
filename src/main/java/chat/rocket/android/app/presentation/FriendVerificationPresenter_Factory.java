/*
 * Builds FriendVerificationPresenter instances for dependency injection. get takes the view from
 * its provider and passes it to the constructor, then sets the imDataBase field through the
 * members injector. create only wraps the two providers in a new factory.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IFriendsVerificationView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendVerificationPresenter_Factory implements Factory<FriendVerificationPresenter> {
  private final Provider<IFriendsVerificationView> iFriendsVerificationViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public FriendVerificationPresenter_Factory(
      Provider<IFriendsVerificationView> iFriendsVerificationViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.iFriendsVerificationViewProvider = iFriendsVerificationViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public FriendVerificationPresenter get() {
    // Each get call builds a new presenter; nothing is cached.
    return provideInstance(iFriendsVerificationViewProvider, imDataBaseProvider);
  }

  public static FriendVerificationPresenter provideInstance(
      Provider<IFriendsVerificationView> iFriendsVerificationViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    // The constructor needs only the view, and the database is set on the finished instance
    // afterwards, so the presenter is complete only after both steps.
    FriendVerificationPresenter instance =
        new FriendVerificationPresenter(iFriendsVerificationViewProvider.get());
    FriendVerificationPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static FriendVerificationPresenter_Factory create(
      Provider<IFriendsVerificationView> iFriendsVerificationViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new FriendVerificationPresenter_Factory(iFriendsVerificationViewProvider, imDataBaseProvider);
  }

  /**
   * Builds a presenter from a view alone, leaving imDataBase null until a members injector sets
   * it.
   */
  public static FriendVerificationPresenter newFriendVerificationPresenter(
      IFriendsVerificationView view) {
    return new FriendVerificationPresenter(view);
  }
}
