/*
 * Sets the injected imDataBase field on an existing ColleaguePresenter. injectMembers takes a
 * fresh value from the provider, while the static injectImDataBase is the method the factory calls
 * directly.
 */
package com.renvanex.aq.mobilecenter.presenter.colleague;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColleaguePresenter_MembersInjector
    implements MembersInjector<ColleaguePresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public ColleaguePresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<ColleaguePresenter> create(
      Provider<IMDataBase> imDataBaseProvider) {
    return new ColleaguePresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(ColleaguePresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(ColleaguePresenter instance, IMDataBase imDataBase) {
    // Works because imDataBase has package access and this class shares the presenter's package.
    instance.imDataBase = imDataBase;
  }
}
