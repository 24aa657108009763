/*
 * Fills the two injected presenter fields of MemberInfoActivity from Dagger Providers.
 * injectMembers asks each provider once per call and assigns the results through the static inject
 * methods. Those methods write the package-private fields directly, so the fields must stay
 * non-private and in this package.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberInfoActivity_MembersInjector implements MembersInjector<MemberInfoActivity> {
  private final Provider<FriendsPresenter> presenterProvider;

  private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;

  public MemberInfoActivity_MembersInjector(Provider<FriendsPresenter> presenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
  }

  /**
   * Does the same as the constructor. The providers are only stored here and are first called when
   * injectMembers runs.
   */
  public static MembersInjector<MemberInfoActivity> create(
      Provider<FriendsPresenter> presenterProvider,
      Provider<MemberInfoPresenter> chatRoomsPresenterProvider) {
    return new MemberInfoActivity_MembersInjector(presenterProvider, chatRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(MemberInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(MemberInfoActivity instance, FriendsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectChatRoomsPresenter(MemberInfoActivity instance,
      MemberInfoPresenter chatRoomsPresenter) {
    instance.chatRoomsPresenter = chatRoomsPresenter;
  }
}
