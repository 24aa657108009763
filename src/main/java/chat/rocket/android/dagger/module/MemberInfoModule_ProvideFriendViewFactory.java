/*
 * Supplies an IMyFriendsView by passing the MemberInfoActivity from its provider to
 * MemberInfoModule.provideFriendView, and rejects a null result. The chat-view and lifecycle-owner
 * factories of that module take the same activity provider type, so each of these is built from an
 * activity of that one type.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.ui.MemberInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberInfoModule_ProvideFriendViewFactory implements Factory<IMyFriendsView> {
    private final MemberInfoModule module;

    /**
     * Resolved inside provideInstance on every get().
     */
    private final Provider<MemberInfoActivity> activityProvider;

    public MemberInfoModule_ProvideFriendViewFactory(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IMyFriendsView get() {
        return provideInstance(module, activityProvider);
    }

    public static IMyFriendsView provideInstance(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        // No result is stored, so repeated calls invoke provideFriendView again.
        return proxyProvideFriendView(module, activityProvider.get());
    }

    public static MemberInfoModule_ProvideFriendViewFactory create(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        return new MemberInfoModule_ProvideFriendViewFactory(module, activityProvider);
    }

    public static IMyFriendsView proxyProvideFriendView(
            MemberInfoModule instance,
            MemberInfoActivity activity) {
        // A null view throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideFriendView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
