/*
 * Supplies a LifecycleOwner for injection. get passes the IMTalkFragment from the provider into
 * ChatRoomsFragmentModule.provideLifecycleOwner and returns its result. Every get call asks the
 * provider again, so whether the same fragment comes back depends on that provider.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideLifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  private final ChatRoomsFragmentModule module;

  private final Provider<IMTalkFragment> fragProvider;

  public ChatRoomsFragmentModule_ProvideLifecycleOwnerFactory(
      ChatRoomsFragmentModule module, Provider<IMTalkFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, fragProvider);
  }

  public static LifecycleOwner provideInstance(
      ChatRoomsFragmentModule module, Provider<IMTalkFragment> fragProvider) {
    return proxyProvideLifecycleOwner(module, fragProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideLifecycleOwnerFactory create(
      ChatRoomsFragmentModule module, Provider<IMTalkFragment> fragProvider) {
    return new ChatRoomsFragmentModule_ProvideLifecycleOwnerFactory(module, fragProvider);
  }

  /**
   * The module must not return null here. checkNotNull turns a null into a NullPointerException
   * carrying this message, so the null never reaches the component.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(
      ChatRoomsFragmentModule instance, IMTalkFragment frag) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(frag),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
