/*
 * Supplies an IRedBagHisView for injection. get resolves RedPackHisFrament through the provider,
 * then proxyRedBagHisView passes it to RedPackHisFragModule.redBagHisView. A null result causes a
 * NullPointerException with the message shown.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.app.iView.IRedBagHisView;

import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPackHisFragModule_RedBagHisViewFactory
    implements Factory<IRedBagHisView> {
  private final RedPackHisFragModule module;

  private final Provider<RedPackHisFrament> fragProvider;

  /**
   * Keeps the module and the fragment provider; the fragment itself is only looked up when get
   * runs.
   */
  public RedPackHisFragModule_RedBagHisViewFactory(
      RedPackHisFragModule module, Provider<RedPackHisFrament> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public IRedBagHisView get() {
    return provideInstance(module, fragProvider);
  }

  public static IRedBagHisView provideInstance(
      RedPackHisFragModule module, Provider<RedPackHisFrament> fragProvider) {
    return proxyRedBagHisView(module, fragProvider.get());
  }

  /**
   * This static entry point gives the same result as the constructor.
   */
  public static RedPackHisFragModule_RedBagHisViewFactory create(
      RedPackHisFragModule module, Provider<RedPackHisFrament> fragProvider) {
    return new RedPackHisFragModule_RedBagHisViewFactory(module, fragProvider);
  }

  public static IRedBagHisView proxyRedBagHisView(
      RedPackHisFragModule instance, RedPackHisFrament frag) {
    return Preconditions.checkNotNull(
        instance.redBagHisView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
