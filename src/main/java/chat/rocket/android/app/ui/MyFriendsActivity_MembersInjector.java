/*
 * Fills MyFriendsActivity's two presenter fields and its database field from Dagger providers.
 * injectMembers gets one value from each provider on every call and writes it through the matching
 * static method. Those methods can also set a single field directly, which requires the fields to
 * be visible from this package.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsActivity_MembersInjector implements MembersInjector<MyFriendsActivity> {
  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<GroupsPresenter> groupsPresenterProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public MyFriendsActivity_MembersInjector(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.groupsPresenterProvider = groupsPresenterProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<MyFriendsActivity> create(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new MyFriendsActivity_MembersInjector(
        friendsPresenterProvider, groupsPresenterProvider, imDataBaseProvider);
  }

  @Override
  public void injectMembers(MyFriendsActivity instance) {
    // initView calls AndroidInjection.inject before it reads any of these fields, and that call
    // leads here.
    injectFriendsPresenter(instance, friendsPresenterProvider.get());
    injectGroupsPresenter(instance, groupsPresenterProvider.get());
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectFriendsPresenter(MyFriendsActivity instance, FriendsPresenter friendsPresenter) {
    instance.friendsPresenter = friendsPresenter;
  }

  public static void injectGroupsPresenter(MyFriendsActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  /**
   * The database set here is used by initView's unread friend-application count.
   */
  public static void injectImDataBase(MyFriendsActivity instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
