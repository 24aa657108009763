/*
 * Supplies a LifecycleOwner for the colleague screen. get fetches the ColleagueFragment from the
 * provider and passes it to ColleagueFragmentModule.provideLifecycleOwner. The provider is asked
 * on every call, so repeated get calls return whatever the module builds from the fragment it
 * receives each time.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColleagueFragmentModule_ProvideLifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  private final ColleagueFragmentModule module;

  private final Provider<ColleagueFragment> fragProvider;

  public ColleagueFragmentModule_ProvideLifecycleOwnerFactory(
      ColleagueFragmentModule module, Provider<ColleagueFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, fragProvider);
  }

  public static LifecycleOwner provideInstance(
      ColleagueFragmentModule module, Provider<ColleagueFragment> fragProvider) {
    return proxyProvideLifecycleOwner(module, fragProvider.get());
  }

  public static ColleagueFragmentModule_ProvideLifecycleOwnerFactory create(
      ColleagueFragmentModule module, Provider<ColleagueFragment> fragProvider) {
    return new ColleagueFragmentModule_ProvideLifecycleOwnerFactory(module, fragProvider);
  }

  /**
   * The module's result must be non-null. checkNotNull throws a NullPointerException carrying this
   * message instead of returning null to the injection site.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(
      ColleagueFragmentModule instance, ColleagueFragment frag) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(frag),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
