/*
 * Supplies a LifecycleOwner for the member-info screen by passing the MemberInfoActivity from its
 * provider to MemberInfoModule.provideLifecycleOwner. The result has the type that
 * MemberInfoModule_ProvideCancelStrategyFactory takes through its owner provider, and a null
 * result is refused.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.MemberInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberInfoModule_ProvideLifecycleOwnerFactory
        implements Factory<LifecycleOwner> {
    private final MemberInfoModule module;

    /**
     * Queried only when get() runs, so the factory can exist before the activity does.
     */
    private final Provider<MemberInfoActivity> activityProvider;

    public MemberInfoModule_ProvideLifecycleOwnerFactory(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LifecycleOwner get() {
        return provideInstance(module, activityProvider);
    }

    public static LifecycleOwner provideInstance(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        // Fetches the activity and calls the module afresh each time; nothing is kept.
        return proxyProvideLifecycleOwner(module, activityProvider.get());
    }

    public static MemberInfoModule_ProvideLifecycleOwnerFactory create(
            MemberInfoModule module,
            Provider<MemberInfoActivity> activityProvider) {
        return new MemberInfoModule_ProvideLifecycleOwnerFactory(module, activityProvider);
    }

    public static LifecycleOwner proxyProvideLifecycleOwner(
            MemberInfoModule instance,
            MemberInfoActivity activity) {
        // A null owner throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideLifecycleOwner(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
