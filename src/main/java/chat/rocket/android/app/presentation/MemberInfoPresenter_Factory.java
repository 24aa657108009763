/*
 * Creates MemberInfoPresenter objects from a view provider and an IMDataBase provider. get()
 * delegates to provideInstance, which builds a new presenter with the view and then fills its
 * database field via MemberInfoPresenter_MembersInjector; create wraps the two providers in a
 * factory.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberInfoPresenter_Factory implements Factory<MemberInfoPresenter> {
  private final Provider<IMemberChatView> iSearchViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public MemberInfoPresenter_Factory(
      Provider<IMemberChatView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    this.iSearchViewProvider = iSearchViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public MemberInfoPresenter get() {
    // A new presenter is built on every call, and each provider is asked for its value again.
    return provideInstance(iSearchViewProvider, imDataBaseProvider);
  }

  public static MemberInfoPresenter provideInstance(
      Provider<IMemberChatView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    MemberInfoPresenter instance = new MemberInfoPresenter(iSearchViewProvider.get());
    // Field injection runs only after the constructor returns.
    MemberInfoPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static MemberInfoPresenter_Factory create(
      Provider<IMemberChatView> iSearchViewProvider,
      Provider<IMDataBase> imDataBaseProvider) {
    return new MemberInfoPresenter_Factory(iSearchViewProvider, imDataBaseProvider);
  }

  /**
   * Skips field injection, so imDataBase stays null on the returned presenter.
   */
  public static MemberInfoPresenter newMemberInfoPresenter(IMemberChatView iSearchView) {
    return new MemberInfoPresenter(iSearchView);
  }
}
