/*
 * Fills ColleagueFragment's injected presenter and database fields from the Dagger providers.
 * injectMembers first sets the presenter, then the database, each taken from its provider at that
 * call. The static setters write the package-private fields directly, which is why this class
 * shares the fragment's package.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import chat.rocket.android.db.IMDataBase;

import com.renvanex.aq.mobilecenter.presenter.colleague.ColleaguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColleagueFragment_MembersInjector implements MembersInjector<ColleagueFragment> {
  private final Provider<ColleaguePresenter> mPresenterProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public ColleagueFragment_MembersInjector(
      Provider<ColleaguePresenter> mPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<ColleagueFragment> create(
      Provider<ColleaguePresenter> mPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new ColleagueFragment_MembersInjector(mPresenterProvider, imDataBaseProvider);
  }

  @Override
  public void injectMembers(ColleagueFragment instance) {
    // Whether repeated injections get the same instances depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectMPresenter(
      ColleagueFragment instance, ColleaguePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectImDataBase(ColleagueFragment instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
