/*
 * Builds GroupsPresenter instances for injection. get asks the view provider for an IGroupsView,
 * constructs the presenter with it, and then sets its imDataBase field through
 * GroupsPresenter_MembersInjector. Because the field is filled after the constructor returns, the
 * constructor cannot use the database. Each get call creates a new presenter and pulls fresh
 * values from both providers.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsPresenter_Factory implements Factory<GroupsPresenter> {
  private final Provider<IGroupsView> iSearchViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public GroupsPresenter_Factory(
      Provider<IGroupsView> iSearchViewProvider, Provider<IMDataBase> imDataBaseProvider) {
    this.iSearchViewProvider = iSearchViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public GroupsPresenter get() {
    return provideInstance(iSearchViewProvider, imDataBaseProvider);
  }

  public static GroupsPresenter provideInstance(
      Provider<IGroupsView> iSearchViewProvider, Provider<IMDataBase> imDataBaseProvider) {
    GroupsPresenter instance = newGroupsPresenter(iSearchViewProvider.get());
    GroupsPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static GroupsPresenter_Factory create(
      Provider<IGroupsView> iSearchViewProvider, Provider<IMDataBase> imDataBaseProvider) {
    return new GroupsPresenter_Factory(iSearchViewProvider, imDataBaseProvider);
  }

  public static GroupsPresenter newGroupsPresenter(IGroupsView iSearchView) {
    return new GroupsPresenter(iSearchView);
  }
}
