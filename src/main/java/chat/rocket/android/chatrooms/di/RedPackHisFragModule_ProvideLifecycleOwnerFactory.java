/*
 * Supplies a LifecycleOwner for RedPackHisFrament. get takes the fragment from the provider and
 * gives it to RedPackHisFragModule.provideLifecycleOwner, returning the result. The fragment is
 * fetched again on each get call rather than stored at construction.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPackHisFragModule_ProvideLifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  private final RedPackHisFragModule module;

  private final Provider<RedPackHisFrament> fragProvider;

  public RedPackHisFragModule_ProvideLifecycleOwnerFactory(
      RedPackHisFragModule module, Provider<RedPackHisFrament> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, fragProvider);
  }

  public static LifecycleOwner provideInstance(
      RedPackHisFragModule module, Provider<RedPackHisFrament> fragProvider) {
    return proxyProvideLifecycleOwner(module, fragProvider.get());
  }

  public static RedPackHisFragModule_ProvideLifecycleOwnerFactory create(
      RedPackHisFragModule module, Provider<RedPackHisFrament> fragProvider) {
    return new RedPackHisFragModule_ProvideLifecycleOwnerFactory(module, fragProvider);
  }

  /**
   * A null result from provideLifecycleOwner is turned into a NullPointerException with this
   * message, because the binding is not marked Nullable.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(
      RedPackHisFragModule instance, RedPackHisFrament frag) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(frag),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
