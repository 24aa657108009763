/*
 * Builds IMTalksSearchPresenter objects for dependency injection from two providers, one for the
 * search view and one for IMDataBase. Each get() call creates a new presenter by passing the view
 * to the constructor, then assigns its database field through
 * IMTalksSearchPresenter_MembersInjector.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IIMTalkSearchView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTalksSearchPresenter_Factory implements Factory<IMTalksSearchPresenter> {
  private final Provider<IIMTalkSearchView> iSearchViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public IMTalksSearchPresenter_Factory(
      Provider<IIMTalkSearchView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.iSearchViewProvider = iSearchViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public IMTalksSearchPresenter get() {
    // A new presenter is built on every call, and each provider is asked for its value again.
    return provideInstance(iSearchViewProvider, imDataBaseProvider);
  }

  public static IMTalksSearchPresenter provideInstance(
      Provider<IIMTalkSearchView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    IMTalksSearchPresenter instance = new IMTalksSearchPresenter(iSearchViewProvider.get());
    // The database is assigned only after the constructor returns, so the presenter's constructor
    // cannot rely on imDataBase being set.
    IMTalksSearchPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static IMTalksSearchPresenter_Factory create(
      Provider<IIMTalkSearchView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new IMTalksSearchPresenter_Factory(iSearchViewProvider, imDataBaseProvider);
  }

  /**
   * Builds a presenter from a ready view with no field assignment, so its imDataBase stays unset
   * unless the caller injects it separately.
   */
  public static IMTalksSearchPresenter newIMTalksSearchPresenter(IIMTalkSearchView iSearchView) {
    return new IMTalksSearchPresenter(iSearchView);
  }
}
