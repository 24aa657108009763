/*
 * Creates ColleaguePresenter instances from two providers. get builds the presenter with the view
 * and then sets imDataBase through the members injector, so the field is filled before the
 * instance is returned. newColleaguePresenter skips that second step and leaves imDataBase unset.
 */
package com.renvanex.aq.mobilecenter.presenter.colleague;

import chat.rocket.android.db.IMDataBase;

import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColleaguePresenter_Factory implements Factory<ColleaguePresenter> {
  private final Provider<IColleagueView> iColleagueViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public ColleaguePresenter_Factory(
      Provider<IColleagueView> iColleagueViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.iColleagueViewProvider = iColleagueViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public ColleaguePresenter get() {
    return provideInstance(iColleagueViewProvider, imDataBaseProvider);
  }

  /**
   * Each call asks both providers again, so whether the view or database instance is shared
   * depends on those providers.
   */
  public static ColleaguePresenter provideInstance(
      Provider<IColleagueView> iColleagueViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    ColleaguePresenter instance = new ColleaguePresenter(iColleagueViewProvider.get());
    ColleaguePresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static ColleaguePresenter_Factory create(
      Provider<IColleagueView> iColleagueViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new ColleaguePresenter_Factory(iColleagueViewProvider, imDataBaseProvider);
  }

  public static ColleaguePresenter newColleaguePresenter(IColleagueView iColleagueView) {
    return new ColleaguePresenter(iColleagueView);
  }
}
