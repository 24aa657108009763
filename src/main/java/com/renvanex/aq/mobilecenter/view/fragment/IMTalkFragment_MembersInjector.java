/*
 * Fills IMTalkFragment's imDataBase field from a Provider. injectMembers asks the provider for an
 * instance on every call and hands it to injectImDataBase, which assigns the package-visible field
 * directly.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTalkFragment_MembersInjector
    implements MembersInjector<IMTalkFragment> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public IMTalkFragment_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<IMTalkFragment> create(Provider<IMDataBase> imDataBaseProvider) {
    return new IMTalkFragment_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(IMTalkFragment instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returned is stored as is.
   */
  public static void injectImDataBase(IMTalkFragment instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
