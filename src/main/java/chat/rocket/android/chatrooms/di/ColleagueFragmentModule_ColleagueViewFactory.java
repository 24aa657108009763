/*
 * Supplies an IColleagueView for injection by passing the ColleagueFragment from the provider to
 * ColleagueFragmentModule.colleagueView. get goes through provideInstance, which looks up the
 * fragment, and then through proxyColleagueView, which throws a NullPointerException with the
 * shown message if the module returns null.
 */
package chat.rocket.android.chatrooms.di;

import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView;
import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColleagueFragmentModule_ColleagueViewFactory
    implements Factory<IColleagueView> {
  private final ColleagueFragmentModule module;

  private final Provider<ColleagueFragment> fragProvider;

  /**
   * Stores the provider instead of a resolved fragment, so the fragment is fetched again on each
   * get call.
   */
  public ColleagueFragmentModule_ColleagueViewFactory(
      ColleagueFragmentModule module, Provider<ColleagueFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public IColleagueView get() {
    return provideInstance(module, fragProvider);
  }

  public static IColleagueView provideInstance(
      ColleagueFragmentModule module, Provider<ColleagueFragment> fragProvider) {
    return proxyColleagueView(module, fragProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same two arguments.
   */
  public static ColleagueFragmentModule_ColleagueViewFactory create(
      ColleagueFragmentModule module, Provider<ColleagueFragment> fragProvider) {
    return new ColleagueFragmentModule_ColleagueViewFactory(module, fragProvider);
  }

  public static IColleagueView proxyColleagueView(
      ColleagueFragmentModule instance, ColleagueFragment frag) {
    return Preconditions.checkNotNull(
        instance.colleagueView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
