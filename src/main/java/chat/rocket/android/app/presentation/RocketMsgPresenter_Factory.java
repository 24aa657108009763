/*
 * Builds RocketMsgPresenter instances in two steps: it constructs one with the view from its
 * provider, then assigns the database through the members injector. Both providers are queried on
 * every get, so each call returns a new presenter holding whatever instances the providers supply.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IRocketMsgView;
import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RocketMsgPresenter_Factory
        implements Factory<RocketMsgPresenter> {
  private final Provider<IRocketMsgView> iRocketMsgViewProvider;

  private final Provider<IMDataBase> imDataBaseProvider;

  public RocketMsgPresenter_Factory(
      Provider<IRocketMsgView> iRocketMsgViewProvider, 
      Provider<IMDataBase> imDataBaseProvider) {
    this.iRocketMsgViewProvider = iRocketMsgViewProvider;
    this.imDataBaseProvider = imDataBaseProvider;
  }

  @Override
  public RocketMsgPresenter get() {
    return provideInstance(iRocketMsgViewProvider, imDataBaseProvider);
  }

  public static RocketMsgPresenter provideInstance(
      Provider<IRocketMsgView> iRocketMsgViewProvider, 
      Provider<IMDataBase> imDataBaseProvider) {
    // Construction comes first because the database is a field, not a constructor argument.
    RocketMsgPresenter instance = new RocketMsgPresenter(
        iRocketMsgViewProvider.get());
    RocketMsgPresenter_MembersInjector.injectImDataBase(instance, imDataBaseProvider.get());
    return instance;
  }

  public static RocketMsgPresenter_Factory create(
      Provider<IRocketMsgView> iRocketMsgViewProvider, 
      Provider<IMDataBase> imDataBaseProvider) {
    return new RocketMsgPresenter_Factory(
        iRocketMsgViewProvider, imDataBaseProvider);
  }

  /**
   * This path skips the database assignment, so imDataBase stays null unless it is injected
   * separately.
   */
  public static RocketMsgPresenter newRocketMsgPresenter(IRocketMsgView iRocketMsgView) {
    return new RocketMsgPresenter(iRocketMsgView);
  }
}
