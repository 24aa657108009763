/*
 * Sets the two presenter fields of a ChooseDepartmentActivity from Dagger providers. The
 * constructor or create stores the providers, and each injectMembers call pulls one value from
 * each provider and writes it through the static inject methods, which can also be called on their
 * own.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseDepartmentActivity_MembersInjector implements MembersInjector<ChooseDepartmentActivity> {
  private final Provider<GroupsPresenter> groupsPresenterProvider;

  /**
   * Despite its name, this provider supplies a MemberInfoPresenter, which ends up in the
   * activity's chatRoomsPresenter field.
   */
  private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;

  public ChooseDepartmentActivity_MembersInjector(
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    this.groupsPresenterProvider = groupsPresenterProvider;
    this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
  }

  public static MembersInjector<ChooseDepartmentActivity> create(
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    return new ChooseDepartmentActivity_MembersInjector(
        groupsPresenterProvider, chatRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseDepartmentActivity instance) {
    // Each call asks the providers again, so whether the activity gets a fresh or shared presenter
    // depends on how each provider is scoped.
    injectGroupsPresenter(instance, groupsPresenterProvider.get());
    injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
  }

  public static void injectGroupsPresenter(
      ChooseDepartmentActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  public static void injectChatRoomsPresenter(
      ChooseDepartmentActivity instance, MemberInfoPresenter chatRoomsPresenter) {
    instance.chatRoomsPresenter = chatRoomsPresenter;
  }
}
