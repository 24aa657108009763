/*
 * Creates FriendsSearchPresenter instances for dependency injection: get passes the view
 * provider's value to the constructor, then sets imDataBase through
 * FriendsSearchPresenter_MembersInjector.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsSearchPresenter_Factory implements Factory<FriendsSearchPresenter> {
  private final Provider<IFriendsSearchView> iSearchViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public FriendsSearchPresenter_Factory(Provider<IFriendsSearchView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.iSearchViewProvider = iSearchViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public FriendsSearchPresenter get() {
    // A new presenter is built on every get call; nothing is cached.
    return provideInstance(iSearchViewProvider, imDataBaseProvider);
  }

  public static FriendsSearchPresenter provideInstance(
      Provider<IFriendsSearchView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    FriendsSearchPresenter instance = new FriendsSearchPresenter(iSearchViewProvider.get());
    // The field is set right after construction, so the search replies and searchMessageByText
    // find the database in place.
    FriendsSearchPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static FriendsSearchPresenter_Factory create(
      Provider<IFriendsSearchView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    // create only stores the providers; no presenter exists until get runs.
    return new FriendsSearchPresenter_Factory(iSearchViewProvider, imDataBaseProvider);
  }

  /**
   * Builds a presenter from a view alone; imDataBase stays null until a members injector sets it,
   * and all three search methods use it.
   */
  public static FriendsSearchPresenter newFriendsSearchPresenter(IFriendsSearchView view) {
    return new FriendsSearchPresenter(view);
  }
}
