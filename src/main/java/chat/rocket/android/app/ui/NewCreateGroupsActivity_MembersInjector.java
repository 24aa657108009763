/*
 * Fills NewCreateGroupsActivity's two dispatching injectors and its two presenters from Dagger
 * providers. injectMembers takes one value from each provider per call and writes it through the
 * matching static method, which can also set a single field on its own. The dispatching injectors
 * written here are what the activity returns from activityInjector and supportFragmentInjector.
 * Its fragments therefore depend on this injection finishing before they are injected themselves.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewCreateGroupsActivity_MembersInjector implements MembersInjector<NewCreateGroupsActivity> {
  /**
   * Provider of the injector the activity hands out for child activities.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  /**
   * Provider of the injector the activity hands out for support fragments such as its colleague
   * and search lists.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GroupsPresenter> groupsPresenterProvider;

  /**
   * Feeds the activity field named chatRoomsPresenter, which loads the chat room once a new group
   * has been created.
   */
  private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;

  public NewCreateGroupsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.groupsPresenterProvider = groupsPresenterProvider;
    this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
  }

  public static MembersInjector<NewCreateGroupsActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GroupsPresenter> groupsPresenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    return new NewCreateGroupsActivity_MembersInjector(
        activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider, groupsPresenterProvider, chatRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(NewCreateGroupsActivity instance) {
    // The injectors are written first, but all four fields are set before injectMembers returns,
    // so the order only matters to code that runs during injection.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectGroupsPresenter(instance, groupsPresenterProvider.get());
    injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
  }

  /**
   * Direct setter used by injectMembers; it performs no check and stores whatever value it is
   * given.
   */
  public static void injectActivityDispatchingAndroidInjector(NewCreateGroupsActivity instance, DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(NewCreateGroupsActivity instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectGroupsPresenter(NewCreateGroupsActivity instance, GroupsPresenter groupsPresenter) {
    instance.groupsPresenter = groupsPresenter;
  }

  public static void injectChatRoomsPresenter(NewCreateGroupsActivity instance, MemberInfoPresenter chatRoomsPresenter) {
    instance.chatRoomsPresenter = chatRoomsPresenter;
  }
}
