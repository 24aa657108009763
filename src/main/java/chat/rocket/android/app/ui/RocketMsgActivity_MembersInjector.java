/*
 * Fills RocketMsgActivity's three injected fields: the message presenter, the groups presenter and
 * the IMDataBase handle. The values come from providers stored at construction. injectMembers asks
 * each provider for one value per call, in field order. The static inject methods each assign one
 * field and can also be called on their own. The fields are written directly, so they must stay
 * visible within this package.
 */
package chat.rocket.android.app.ui;

import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.RocketMsgPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RocketMsgActivity_MembersInjector implements MembersInjector<RocketMsgActivity> {
    private final Provider<RocketMsgPresenter> presenterProvider;

    private final Provider<GroupsPresenter> groupsPresenterProvider;

    private final Provider<IMDataBase> imDataBaseProvider;

    public RocketMsgActivity_MembersInjector(Provider<RocketMsgPresenter> presenterProvider,
                                             Provider<GroupsPresenter> groupsPresenterProvider,
                                             Provider<IMDataBase> imDataBaseProvider) {
        this.presenterProvider = presenterProvider;
        this.groupsPresenterProvider = groupsPresenterProvider;
        this.imDataBaseProvider = imDataBaseProvider;
    }

    /**
     * Same as the constructor: the providers are only stored here and are not queried until
     * injectMembers runs.
     */
    public static MembersInjector<RocketMsgActivity> create(
            Provider<RocketMsgPresenter> presenterProvider,
            Provider<GroupsPresenter> groupsPresenterProvider,
            Provider<IMDataBase> imDataBaseProvider) {
        return new RocketMsgActivity_MembersInjector(presenterProvider, groupsPresenterProvider, imDataBaseProvider);
    }

    @Override
    public void injectMembers(RocketMsgActivity instance) {
        // Each get() happens at injection time. A provider that yields fresh instances therefore
        // gives every injected activity its own objects.
        injectPresenter(instance, presenterProvider.get());
        injectGroupsPresenter(instance, groupsPresenterProvider.get());
        injectImDataBase(instance, imDataBaseProvider.get());
    }

    /**
     * Writes the field even when presenter is null; no check is made here.
     */
    public static void injectPresenter(RocketMsgActivity instance, RocketMsgPresenter presenter) {
        instance.presenter = presenter;
    }


    public static void injectGroupsPresenter(RocketMsgActivity instance, GroupsPresenter groupsPresenter) {
        instance.groupsPresenter = groupsPresenter;
    }

    public static void injectImDataBase(RocketMsgActivity instance, IMDataBase imDataBase) {
        instance.imDataBase = imDataBase;
    }


}
