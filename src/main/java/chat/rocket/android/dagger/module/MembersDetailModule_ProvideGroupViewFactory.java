/*
 * Supplies an IGroupsView by passing the MemberDetailsActivity from its provider to
 * MembersDetailModule.provideGroupView, and rejects a null result. Calls flow from get() to
 * provideInstance to proxyProvideGroupView, and only the last one touches the module.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.ui.MemberDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembersDetailModule_ProvideGroupViewFactory implements Factory<IGroupsView> {
    private final MembersDetailModule module;

    /**
     * Read at each get(), not at construction.
     */
    private final Provider<MemberDetailsActivity> activityProvider;

    public MembersDetailModule_ProvideGroupViewFactory(
            MembersDetailModule module,
            Provider<MemberDetailsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IGroupsView get() {
        return provideInstance(module, activityProvider);
    }

    public static IGroupsView provideInstance(
            MembersDetailModule module,
            Provider<MemberDetailsActivity> activityProvider) {
        // The activity is fetched and the module called again on every invocation; nothing is
        // stored.
        return proxyProvideGroupView(module, activityProvider.get());
    }

    /**
     * Static alternative to the constructor; it stores the module and provider unchanged.
     */
    public static MembersDetailModule_ProvideGroupViewFactory create(
            MembersDetailModule module,
            Provider<MemberDetailsActivity> activityProvider) {
        return new MembersDetailModule_ProvideGroupViewFactory(module, activityProvider);
    }

    public static IGroupsView proxyProvideGroupView(
            MembersDetailModule instance,
            MemberDetailsActivity activity) {
        // A null view throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideGroupView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
