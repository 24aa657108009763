/*
 * Registers IMTalkFragment with dagger-android. The map entry keyed by IMTalkFragment.class points
 * to the subcomponent builder, so injecting that fragment builds an IMTalkFragmentSubcomponent
 * with ChatRoomsFragmentModule installed under PerFragment scope.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;

import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatRoomsFragmentProvider_ProvideChatRoomsFragment.IMTalkFragmentSubcomponent.class)
public abstract class ChatRoomsFragmentProvider_ProvideChatRoomsFragment {
  /**
   * The private constructor keeps this abstract module from ever being instantiated; only its
   * annotations are read.
   */
  private ChatRoomsFragmentProvider_ProvideChatRoomsFragment() {}

  /**
   * Binds hands the builder out directly as the injector factory stored in the fragment-keyed map.
   */
  @Binds
  @IntoMap
  @FragmentKey(IMTalkFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IMTalkFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = ChatRoomsFragmentModule.class)
  public interface IMTalkFragmentSubcomponent extends AndroidInjector<IMTalkFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IMTalkFragment> {}
  }
}
