/*
 * Sets the imDataBase field on a FriendsPresenter, taking a new value from the provider on each
 * injectMembers call; the factory calls the static helper directly after construction.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsPresenter_MembersInjector implements MembersInjector<FriendsPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public FriendsPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<FriendsPresenter> create(
      Provider<IMDataBase> imDataBaseProvider) {
    return new FriendsPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(FriendsPresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(FriendsPresenter instance, IMDataBase imDataBase) {
    // A plain field assignment, which works because the field is package-private and both classes
    // share a package.
    instance.imDataBase = imDataBase;
  }
}
