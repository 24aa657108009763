/*
 * Supplies an IMemberChatView for the main screen. get() takes a MainActivity from its provider
 * and passes it to MainModule.provideChatView, throwing if the module returns null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMemberChatView;

import com.renvanex.aq.mobilecenter.view.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideChatViewFactory implements Factory<IMemberChatView> {
    private final MainModule module;

    /**
     * Read only inside provideInstance, so constructing the factory does not require the activity.
     */
    private final Provider<MainActivity> activityProvider;

    public MainModule_ProvideChatViewFactory(
            MainModule module,
            Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IMemberChatView get() {
        return provideInstance(module, activityProvider);
    }

    public static IMemberChatView provideInstance(
            MainModule module,
            Provider<MainActivity> activityProvider) {
        return proxyProvideChatView(module, activityProvider.get());
    }

    /**
     * Static equivalent of the constructor; it stores the module and provider unchanged.
     */
    public static MainModule_ProvideChatViewFactory create(
            MainModule module,
            Provider<MainActivity> activityProvider) {
        return new MainModule_ProvideChatViewFactory(module, activityProvider);
    }

    public static IMemberChatView proxyProvideChatView(
            MainModule instance,
            MainActivity activity) {
        // Null is rejected here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideChatView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
