/*
 * Fills MainActivity's four injected fields from four providers. The constructor or create stores
 * the providers. injectMembers then calls get on each one and hands the value to a static setter,
 * in the order activity injector, fragment injector, chat room presenter, database. The setters
 * assign MainActivity's package-visible fields directly, which needs both classes in one package,
 * and each setter can also be called alone with a ready value.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.db.IMDataBase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Each provider is kept instead of its value, so every injectMembers call asks it afresh.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;
    private final Provider<MemberInfoPresenter> chatRoomsPresenterProvider;
    private final Provider<IMDataBase> imDataBaseProvider;

    public MainActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<MemberInfoPresenter> chatRoomsPresenterProvider,
            Provider<IMDataBase> imDataBaseProvider) {
        this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.chatRoomsPresenterProvider = chatRoomsPresenterProvider;
        this.imDataBaseProvider = imDataBaseProvider;
    }

    /**
     * Static factory equal to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<MemberInfoPresenter> chatRoomsPresenterProvider,
            Provider<IMDataBase> imDataBaseProvider) {
        return new MainActivity_MembersInjector(
                activityDispatchingAndroidInjectorProvider,
                fragmentDispatchingAndroidInjectorProvider,
                chatRoomsPresenterProvider,
                imDataBaseProvider);
    }

    /**
     * After this returns, chatRoomsPresenter and imDataBase are set; MainActivity otherwise
     * null-checks them or guards them with isInject.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
        injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
        injectChatRoomsPresenter(instance, chatRoomsPresenterProvider.get());
        injectImDataBase(instance, imDataBaseProvider.get());
    }

    /**
     * Each of these setters writes one field and does nothing else.
     */
    public static void injectActivityDispatchingAndroidInjector(
            MainActivity instance,
            DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
        instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
    }

    public static void injectFragmentDispatchingAndroidInjector(
            MainActivity instance,
            DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
        instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
    }

    public static void injectChatRoomsPresenter(MainActivity instance,
                                                MemberInfoPresenter chatRoomsPresenter) {
        instance.chatRoomsPresenter = chatRoomsPresenter;
    }

    public static void injectImDataBase(MainActivity instance, IMDataBase imDataBase) {
        instance.imDataBase = imDataBase;
    }
}
