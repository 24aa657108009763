/*
 * Registers RedPackHisFrament with dagger-android. The map entry keyed by RedPackHisFrament.class
 * holds the subcomponent builder, so injecting that fragment builds a
 * RedPackHisFramentSubcomponent with RedPackHisFragModule installed under PerFragment scope.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;

import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RedPackHisFragProvider_ProvideReceiveRedBagHisFragment.RedPackHisFramentSubcomponent.class)
public abstract class RedPackHisFragProvider_ProvideReceiveRedBagHisFragment {
  /**
   * The private constructor blocks instantiation of this abstract module; only its annotations are
   * used.
   */
  private RedPackHisFragProvider_ProvideReceiveRedBagHisFragment() {}

  /**
   * Binds lets the builder itself serve as the injector factory stored in the fragment-keyed map.
   */
  @Binds
  @IntoMap
  @FragmentKey(RedPackHisFrament.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RedPackHisFramentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = RedPackHisFragModule.class)
  public interface RedPackHisFramentSubcomponent extends AndroidInjector<RedPackHisFrament> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RedPackHisFrament> {}
  }
}
