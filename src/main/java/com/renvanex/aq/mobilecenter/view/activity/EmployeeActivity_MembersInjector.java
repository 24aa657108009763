/*
 * Dagger's member injector for EmployeeActivity. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the activity. The static inject
 * methods assign the fields directly, which compiles only because those fields are not private in
 * EmployeeActivity.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeActivity_MembersInjector implements MembersInjector<EmployeeActivity> {
  private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;

  private final Provider<FriendsSearchPresenter> friendsSearchPresenterProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public EmployeeActivity_MembersInjector(
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider,
      Provider<FriendsSearchPresenter> friendsSearchPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
    this.friendsSearchPresenterProvider = friendsSearchPresenterProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<EmployeeActivity> create(
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider,
      Provider<FriendsSearchPresenter> friendsSearchPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new EmployeeActivity_MembersInjector(
        chatRoomsPresenterProvider, friendsSearchPresenterProvider, imDataBaseProvider);
  }

  @Override
  public void injectMembers(EmployeeActivity instance) {
    // get() is called on every injection, so whether a fresh or a shared instance comes back
    // depends on how each provider is bound. None of the three assignments reads another, so their
    // order does not matter.
    injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
    injectFriendsSearchPresenter(instance, friendsSearchPresenterProvider.get());
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectChatRoomsPresenter(EmployeeActivity instance, MemberInfoPresenter chatRoomsPresenter) {
    instance.chatRoomsPresenter = chatRoomsPresenter;
  }

  public static void injectFriendsSearchPresenter(EmployeeActivity instance, FriendsSearchPresenter friendsSearchPresenter) {
    instance.friendsSearchPresenter = friendsSearchPresenter;
  }

  public static void injectImDataBase(EmployeeActivity instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
