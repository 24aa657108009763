/*
 * Dagger module for the IMTalkFragment subcomponent. It hands back the injected fragment itself
 * for both bindings.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.chatrooms.presentation.ChatRoomsView
import chat.rocket.android.dagger.scope.PerFragment

import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment

import dagger.Module
import dagger.Provides

@Module
class ChatRoomsFragmentModule {

    /**
     * Binding the fragment as ChatRoomsView lets a presenter that asks for the view reach this
     * fragment.
     */
    @PerFragment
    @Provides
    fun chatRoomsView(frag: IMTalkFragment): ChatRoomsView = frag

    @PerFragment
    @Provides
    fun provideLifecycleOwner(frag: IMTalkFragment): LifecycleOwner = frag
}
