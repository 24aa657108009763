/*
 * Fills the IMDataBase field of a MemberInfoPresenter, either from the stored provider in
 * injectMembers or from a given instance in the static injectImDataBase that the factory uses.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberInfoPresenter_MembersInjector implements MembersInjector<MemberInfoPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public MemberInfoPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<MemberInfoPresenter> create(Provider<IMDataBase> imDataBaseProvider) {
    return new MemberInfoPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(MemberInfoPresenter instance) {
    // Each call asks the provider for the database again, so the provider decides whether
    // instances are shared.
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(MemberInfoPresenter instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
