/*
 * Wires UserListFragment into dagger.android's fragment injection. The @Binds method puts this
 * module's subcomponent builder into the injector-factory map under the UserListFragment key.
 * Injecting that fragment looks up the key, builds a PerFragment-scoped subcomponent with
 * UserListFragmentModule, and fills the fragment's members.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.app.ui.UserListFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UserListFragmentProvider_ProvideUserListFragment.UserListFragmentSubcomponent.class
)
public abstract class UserListFragmentProvider_ProvideUserListFragment {
  /**
   * The class is read only for its annotations, so the private constructor keeps it from ever
   * being created.
   */
  private UserListFragmentProvider_ProvideUserListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UserListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserListFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(
      modules = {
          UserListFragmentModule.class
      }
  )
  public interface UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserListFragment> {}
  }
}
