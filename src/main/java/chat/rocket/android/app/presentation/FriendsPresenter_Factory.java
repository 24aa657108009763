/*
 * Creates FriendsPresenter instances for dependency injection: the value from the view provider
 * goes to the constructor, and the database provider fills imDataBase through
 * FriendsPresenter_MembersInjector.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  private final Provider<IMyFriendsView> iMemDetailViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public FriendsPresenter_Factory(Provider<IMyFriendsView> iMemDetailViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.iMemDetailViewProvider = iMemDetailViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public FriendsPresenter get() {
    // Each get call builds a new presenter; no instance is cached.
    return provideInstance(iMemDetailViewProvider, imDataBaseProvider);
  }

  public static FriendsPresenter provideInstance(
      Provider<IMyFriendsView> iMemDetailViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    // Construction comes first because the field can only be set on an instance that already
    // exists.
    FriendsPresenter instance = new FriendsPresenter(iMemDetailViewProvider.get());
    FriendsPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static FriendsPresenter_Factory create(Provider<IMyFriendsView> iMemDetailViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new FriendsPresenter_Factory(iMemDetailViewProvider, imDataBaseProvider);
  }

  /**
   * Builds a presenter from a view alone; imDataBase stays null until injected, and the
   * getAllFriends reply handler writes to it.
   */
  public static FriendsPresenter newFriendsPresenter(IMyFriendsView view) {
    return new FriendsPresenter(view);
  }
}
