/*
 * Assigns the IMDataBase field of an existing IMTalksSearchPresenter, either from the stored
 * provider in injectMembers or directly through the static injectImDataBase, which the factory
 * calls right after construction.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTalksSearchPresenter_MembersInjector implements MembersInjector<IMTalksSearchPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public IMTalksSearchPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<IMTalksSearchPresenter> create(Provider<IMDataBase> imDataBaseProvider) {
    return new IMTalksSearchPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(IMTalksSearchPresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  /**
   * Writes the field directly, so imDataBase must stay reachable from this package; a null
   * argument is stored as given.
   */
  public static void injectImDataBase(IMTalksSearchPresenter instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
