/*
 * Fills the four presenter fields of a CreateGroupsActivity from Dagger providers. The constructor
 * stores the provider references once, and each injectMembers call asks every provider for a value
 * and writes it straight into the activity's fields. Those fields must therefore be visible from
 * this package rather than private. The static per-field methods do the same writes one at a time
 * and can also be called on their own.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupsActivity_MembersInjector implements MembersInjector<CreateGroupsActivity> {
  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<FriendsSearchPresenter> friendsSearchPresenterProvider;

  private final Provider<GroupsPresenter> groupsPresenterProvider;

  /**
   * This MemberInfoPresenter provider feeds the activity field named chatRoomsPresenter, not a
   * field named after its type.
   */
  private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;

  public CreateGroupsActivity_MembersInjector(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<FriendsSearchPresenter> friendsSearchPresenterProvider,
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.friendsSearchPresenterProvider = friendsSearchPresenterProvider;
    this.groupsPresenterProvider = groupsPresenterProvider;
    this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
  }

  /**
   * Factory that does the same as the constructor but returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CreateGroupsActivity> create(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<FriendsSearchPresenter> friendsSearchPresenterProvider,
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    return new CreateGroupsActivity_MembersInjector(
        friendsPresenterProvider, friendsSearchPresenterProvider, groupsPresenterProvider, chatRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupsActivity instance) {
    // Provider.get runs on every injection, so whether the activity gets a shared presenter or a
    // new one depends on the provider's binding. None of the four writes depends on another.
    injectFriendsPresenter(instance, friendsPresenterProvider.get());
    injectFriendsSearchPresenter(instance, friendsSearchPresenterProvider.get());
    injectGroupsPresenter(instance, groupsPresenterProvider.get());
    injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
  }

  public static void injectFriendsPresenter(CreateGroupsActivity instance, FriendsPresenter friendsPresenter) {
    instance.friendsPresenter = friendsPresenter;
  }

  public static void injectFriendsSearchPresenter(CreateGroupsActivity instance, FriendsSearchPresenter friendsSearchPresenter) {
    instance.friendsSearchPresenter = friendsSearchPresenter;
  }

  public static void injectGroupsPresenter(CreateGroupsActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  /**
   * Writes only the chatRoomsPresenter field and leaves the other three untouched.
   */
  public static void injectChatRoomsPresenter(CreateGroupsActivity instance, MemberInfoPresenter chatRoomsPresenter) {
    instance.chatRoomsPresenter = chatRoomsPresenter;
  }
}
