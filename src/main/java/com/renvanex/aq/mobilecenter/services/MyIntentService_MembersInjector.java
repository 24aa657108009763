/*
 * Dagger members injector that fills MyIntentService's imDataBase field. injectMembers asks the
 * provider for a database on every call and writes it through the static injectImDataBase, which
 * callers that already hold a database can also use.
 */
package com.renvanex.aq.mobilecenter.services;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIntentService_MembersInjector implements MembersInjector<MyIntentService> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public MyIntentService_MembersInjector(
      Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<MyIntentService> create(
      Provider<IMDataBase> imDataBaseProvider) {
    return new MyIntentService_MembersInjector(
        imDataBaseProvider);
  }

  @Override
  public void injectMembers(MyIntentService instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(MyIntentService instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
