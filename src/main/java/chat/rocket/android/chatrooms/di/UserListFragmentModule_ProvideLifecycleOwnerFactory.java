/*
 * Supplies a LifecycleOwner for UserListFragment. get obtains the fragment from the provider and
 * passes it to UserListFragmentModule.provideLifecycleOwner, returning what the module builds. The
 * provider is consulted on every get call, not once at construction.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.UserListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListFragmentModule_ProvideLifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  private final UserListFragmentModule module;

  private final Provider<UserListFragment> fragProvider;

  public UserListFragmentModule_ProvideLifecycleOwnerFactory(
      UserListFragmentModule module, Provider<UserListFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, fragProvider);
  }

  public static LifecycleOwner provideInstance(
      UserListFragmentModule module, Provider<UserListFragment> fragProvider) {
    return proxyProvideLifecycleOwner(module, fragProvider.get());
  }

  public static UserListFragmentModule_ProvideLifecycleOwnerFactory create(
      UserListFragmentModule module, Provider<UserListFragment> fragProvider) {
    return new UserListFragmentModule_ProvideLifecycleOwnerFactory(module, fragProvider);
  }

  /**
   * Because the binding is not Nullable, checkNotNull throws a NullPointerException with this
   * message if the module returns null.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(
      UserListFragmentModule instance, UserListFragment frag) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(frag),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
