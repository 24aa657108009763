/*
 * Supplies an IFriendsSearchView for the user list. get calls provideInstance, which fetches the
 * UserListFragment from the provider. proxyUserListView then passes the fragment to
 * UserListFragmentModule.userListView and throws a NullPointerException with the shown message if
 * the result is null.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.ui.UserListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListFragmentModule_UserListViewFactory implements Factory<IFriendsSearchView> {
  private final UserListFragmentModule module;

  private final Provider<UserListFragment> fragProvider;

  /**
   * Stores the provider, not a fragment, so the fragment is resolved anew on each get call.
   */
  public UserListFragmentModule_UserListViewFactory(
          UserListFragmentModule module, Provider<UserListFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public IFriendsSearchView get() {
    return provideInstance(module, fragProvider);
  }

  public static IFriendsSearchView provideInstance(
      UserListFragmentModule module, Provider<UserListFragment>  fragProvider) {
    return proxyUserListView(module, fragProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same module and
   * provider.
   */
  public static UserListFragmentModule_UserListViewFactory create(
      UserListFragmentModule module, Provider<UserListFragment>  fragProvider) {
    return new UserListFragmentModule_UserListViewFactory(module, fragProvider);
  }

  public static IFriendsSearchView proxyUserListView(
      UserListFragmentModule instance, UserListFragment frag) {
    return Preconditions.checkNotNull(
        instance.userListView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
