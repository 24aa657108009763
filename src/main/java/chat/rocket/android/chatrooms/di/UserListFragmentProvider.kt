/*
 * Asks dagger-android to build an injector subcomponent for UserListFragment. It is scoped
 * PerFragment and uses UserListFragmentModule's bindings.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.app.ui.UserListFragment
import chat.rocket.android.dagger.scope.PerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UserListFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [UserListFragmentModule::class])
    abstract fun provideUserListFragment(): UserListFragment
}
