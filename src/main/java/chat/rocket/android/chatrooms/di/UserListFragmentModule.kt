/*
 * Dagger module for the UserListFragment subcomponent. The same fragment instance is returned as
 * IFriendsSearchView and as LifecycleOwner.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IFriendsSearchView
import chat.rocket.android.app.ui.UserListFragment
import chat.rocket.android.dagger.scope.PerFragment

import dagger.Module
import dagger.Provides

@Module
class UserListFragmentModule {

    /**
     * Any presenter that needs IFriendsSearchView reports to this fragment.
     */
    @PerFragment
    @Provides
    fun userListView(frag: UserListFragment): IFriendsSearchView = frag

    @PerFragment
    @Provides
    fun provideLifecycleOwner(frag: UserListFragment): LifecycleOwner = frag
}
