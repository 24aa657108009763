/*
 * Has dagger-android generate a per-fragment subcomponent that injects IMTalkFragment. That
 * subcomponent installs ChatRoomsFragmentModule, so the fragment serves as its own view.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.dagger.scope.PerFragment

import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatRoomsFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [ChatRoomsFragmentModule::class])
    abstract fun provideChatRoomsFragment(): IMTalkFragment
}
