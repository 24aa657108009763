/*
 * Fills the imDataBase field of an already-built FriendsSearchPresenter from a Provider.
 * injectMembers fetches one database from the provider on each call and passes it to the static
 * injectImDataBase, which writes the field directly. For that reason the field must stay visible
 * to this package.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsSearchPresenter_MembersInjector
    implements MembersInjector<FriendsSearchPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public FriendsSearchPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<FriendsSearchPresenter> create(
      Provider<IMDataBase> imDataBaseProvider) {
    return new FriendsSearchPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(FriendsSearchPresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(FriendsSearchPresenter instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
