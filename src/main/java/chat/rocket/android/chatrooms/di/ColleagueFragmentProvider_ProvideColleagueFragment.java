/*
 * Connects ColleagueFragment to dagger-android. The map entry keyed by ColleagueFragment.class
 * holds the subcomponent builder, so injecting that fragment creates a
 * ColleagueFragmentSubcomponent with ColleagueFragmentModule installed under PerFragment scope.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;

import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent.class)
public abstract class ColleagueFragmentProvider_ProvideColleagueFragment {
  /**
   * Private so this abstract module is never instantiated; its annotations alone describe the
   * bindings.
   */
  private ColleagueFragmentProvider_ProvideColleagueFragment() {}

  /**
   * Binds exposes the builder as the injector factory without any factory code of its own.
   */
  @Binds
  @IntoMap
  @FragmentKey(ColleagueFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ColleagueFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = ColleagueFragmentModule.class)
  public interface ColleagueFragmentSubcomponent extends AndroidInjector<ColleagueFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ColleagueFragment> {}
  }
}
