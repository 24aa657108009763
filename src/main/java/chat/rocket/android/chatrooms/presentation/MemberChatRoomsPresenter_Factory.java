/*
 * Creates MemberChatRoomsPresenter objects for the injection graph from two providers, one for the
 * view and one for the CancelStrategy. get() hands off to the static provideInstance. create()
 * wraps the providers into a factory, and newMemberChatRoomsPresenter builds a presenter from
 * values that are already resolved.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberChatRoomsPresenter_Factory implements Factory<MemberChatRoomsPresenter> {
  private final Provider<MemberChatRoomsView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  public MemberChatRoomsPresenter_Factory(Provider<MemberChatRoomsView> viewProvider,
      Provider<CancelStrategy> strategyProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
  }

  @Override
  public MemberChatRoomsPresenter get() {
    return provideInstance(viewProvider, strategyProvider);
  }

  /**
   * Asks each provider at call time, view first and then strategy. Each get() may yield a new
   * presenter, and whether the view or strategy is shared is decided by the providers, not by this
   * factory.
   */
  public static MemberChatRoomsPresenter provideInstance(
      Provider<MemberChatRoomsView> viewProvider, Provider<CancelStrategy> strategyProvider) {
    return new MemberChatRoomsPresenter(viewProvider.get(), strategyProvider.get());
  }

  public static MemberChatRoomsPresenter_Factory create(Provider<MemberChatRoomsView> viewProvider,
      Provider<CancelStrategy> strategyProvider) {
    return new MemberChatRoomsPresenter_Factory(viewProvider, strategyProvider);
  }

  public static MemberChatRoomsPresenter newMemberChatRoomsPresenter(MemberChatRoomsView view,
      CancelStrategy strategy) {
    return new MemberChatRoomsPresenter(view, strategy);
  }
}
