/*
 * Fills the injected imDataBase field of a FriendVerificationPresenter. injectMembers takes a
 * database from the provider on each call and writes it through the static injectImDataBase
 * helper, which the factory also calls directly.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendVerificationPresenter_MembersInjector implements MembersInjector<FriendVerificationPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public FriendVerificationPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<FriendVerificationPresenter> create(
      Provider<IMDataBase> imDataBaseProvider) {
    return new FriendVerificationPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(FriendVerificationPresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(FriendVerificationPresenter instance,
      IMDataBase imDataBase) {
    // A plain field assignment, possible because the field is package-private and both classes
    // share a package.
    instance.imDataBase = imDataBase;
  }
}
