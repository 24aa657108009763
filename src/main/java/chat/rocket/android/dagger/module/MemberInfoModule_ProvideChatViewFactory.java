/*
 * Supplies an IMemberChatView for the member-info screen by passing the MemberInfoActivity from
 * the provider to MemberInfoModule.provideChatView. get() delegates to the static provideInstance,
 * which delegates to proxyProvideChatView. That last method calls the module and rejects a null
 * result.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.ui.MemberInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberInfoModule_ProvideChatViewFactory implements Factory<IMemberChatView> {
    private final MemberInfoModule module;

    /**
     * Read at each get(), not at construction.
     */
    private final Provider<MemberInfoActivity> activityProvider;

    public MemberInfoModule_ProvideChatViewFactory(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IMemberChatView get() {
        return provideInstance(module, activityProvider);
    }

    public static IMemberChatView provideInstance(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        // Each call resolves the activity anew and calls the module again.
        return proxyProvideChatView(module, activityProvider.get());
    }

    public static MemberInfoModule_ProvideChatViewFactory create(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        return new MemberInfoModule_ProvideChatViewFactory(module, activityProvider);
    }

    public static IMemberChatView proxyProvideChatView(
            MemberInfoModule instance,
            MemberInfoActivity activity) {
        // A null view throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideChatView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
