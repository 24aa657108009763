/*
 * Sets RocketMsgPresenter's database field after construction, either from the stored provider
 * through injectMembers or directly through the static injectImDataBase that the factory calls.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RocketMsgPresenter_MembersInjector
    implements MembersInjector<RocketMsgPresenter> {
  private final Provider<IMDataBase> imDataBaseProvider;

  public RocketMsgPresenter_MembersInjector(Provider<IMDataBase> imDataBaseProvider) {
    this.imDataBaseProvider = imDataBaseProvider;
  }

  public static MembersInjector<RocketMsgPresenter> create(
      Provider<IMDataBase> imDataBaseProvider) {
    return new RocketMsgPresenter_MembersInjector(imDataBaseProvider);
  }

  @Override
  public void injectMembers(RocketMsgPresenter instance) {
    injectImDataBase(instance, imDataBaseProvider.get());
  }

  public static void injectImDataBase(
      RocketMsgPresenter instance, IMDataBase imDataBase) {
    // Plain field write, possible only because the field is package-private and this class shares
    // its package.
    instance.imDataBase = imDataBase;
  }
}
