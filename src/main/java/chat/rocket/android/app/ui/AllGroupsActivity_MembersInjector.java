/*
 * Fills AllGroupsActivity's two presenter fields from their providers. injectMembers takes one
 * instance from each provider, the groups presenter first and then the chat-room presenter, and
 * assigns it directly to the field, so those fields must stay non-private. The static helpers set
 * either field on its own.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllGroupsActivity_MembersInjector implements MembersInjector<AllGroupsActivity> {
  private final Provider<GroupsPresenter> groupsPresenterProvider;

  private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;

  public AllGroupsActivity_MembersInjector(
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    this.groupsPresenterProvider = groupsPresenterProvider;
    this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
  }

  public static MembersInjector<AllGroupsActivity> create(
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    return new AllGroupsActivity_MembersInjector(
        groupsPresenterProvider, chatRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(AllGroupsActivity instance) {
    // Each call asks the provider again; whether that gives a shared or a new presenter depends on
    // the provider's scope.
    injectGroupsPresenter(instance, groupsPresenterProvider.get());
    injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
  }

  public static void injectGroupsPresenter(AllGroupsActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  public static void injectChatRoomsPresenter(AllGroupsActivity instance, MemberInfoPresenter chatRoomsPresenter) {
    instance.chatRoomsPresenter = chatRoomsPresenter;
  }
}
