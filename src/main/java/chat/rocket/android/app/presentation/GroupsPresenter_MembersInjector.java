/*
 * Sets the imDataBase field of an existing GroupsPresenter from a Provider. injectMembers fetches
 * a value on each call. The static injectImDataBase, which GroupsPresenter_Factory also calls
 * right after construction, assigns the package-visible field directly.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsPresenter_MembersInjector implements MembersInjector<GroupsPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public GroupsPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<GroupsPresenter> create(Provider<IMDataBase> imDataBaseProvider) {
    return new GroupsPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(GroupsPresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(GroupsPresenter instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
