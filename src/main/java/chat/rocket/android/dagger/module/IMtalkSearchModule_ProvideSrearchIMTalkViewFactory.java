/*
 * Supplies the IIMTalkSearchView for the search-history screen by passing the
 * SearchImHistoryActivity from its provider to IMtalkSearchModule.provideSrearchIMTalkView. Calls
 * flow from get() to provideInstance to proxyProvideSrearchIMTalkView. Only that last step touches
 * the module and checks the result for null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IIMTalkSearchView;
import chat.rocket.android.app.ui.SearchImHistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IMtalkSearchModule_ProvideSrearchIMTalkViewFactory
        implements Factory<IIMTalkSearchView> {
    private final IMtalkSearchModule module;

    /**
     * Uses the same activity provider type as the module's lifecycle-owner factory, and is read
     * only when get() runs.
     */
    private final Provider<SearchImHistoryActivity> activityProvider;

    public IMtalkSearchModule_ProvideSrearchIMTalkViewFactory(
            IMtalkSearchModule module,
            Provider<SearchImHistoryActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public IIMTalkSearchView get() {
        return provideInstance(module, activityProvider);
    }

    /**
     * Static, so the dependency can be resolved without an instance of this factory; a caller
     * passing a module and a provider gets the same result as get().
     */
    public static IIMTalkSearchView provideInstance(
            IMtalkSearchModule module,
            Provider<SearchImHistoryActivity> activityProvider) {
        return proxyProvideSrearchIMTalkView(module, activityProvider.get());
    }

    public static IMtalkSearchModule_ProvideSrearchIMTalkViewFactory create(
            IMtalkSearchModule module,
            Provider<SearchImHistoryActivity> activityProvider) {
        return new IMtalkSearchModule_ProvideSrearchIMTalkViewFactory(
                module, activityProvider);
    }

    public static IIMTalkSearchView proxyProvideSrearchIMTalkView(
            IMtalkSearchModule instance,
            SearchImHistoryActivity activity) {
        // A null view from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideSrearchIMTalkView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
