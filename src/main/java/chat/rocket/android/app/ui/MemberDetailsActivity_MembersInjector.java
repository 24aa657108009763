/*
 * Fills the two injected fields of MemberDetailsActivity from Providers given at construction.
 * injectMembers takes one value from each provider per call and writes presenter first, then
 * imDataBase. The static inject methods do the plain field writes, which is why those fields are
 * not private.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberDetailsActivity_MembersInjector implements MembersInjector<MemberDetailsActivity> {
  private final Provider<GroupsPresenter> presenterProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public MemberDetailsActivity_MembersInjector(
      Provider<GroupsPresenter> presenterProvider, Provider<IMDataBase> imDataBaseProvider) {
    this.presenterProvider = presenterProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<MemberDetailsActivity> create(
      Provider<GroupsPresenter> presenterProvider, Provider<IMDataBase> imDataBaseProvider) {
    return new MemberDetailsActivity_MembersInjector(presenterProvider, imDataBaseProvider);
  }

  @Override
  public void injectMembers(MemberDetailsActivity instance) {
    // Each call asks the providers again; whether they return the same instances is up to them.
    injectPresenter(instance, presenterProvider.get());
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectPresenter(
      MemberDetailsActivity instance, GroupsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImDataBase(
      MemberDetailsActivity instance, IMDataBase imDataBase) {
    instance.imDataBase = imDataBase;
  }
}
