/*
 * Dagger module for the RedPackHisFrament subcomponent. It exposes that fragment as IRedBagHisView
 * and as its LifecycleOwner.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.app.iView.IRedBagHisView
import chat.rocket.android.dagger.scope.PerFragment

import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament

import dagger.Module
import dagger.Provides

@Module
class RedPackHisFragModule {

    @PerFragment
    @Provides
    fun redBagHisView(frag: RedPackHisFrament): IRedBagHisView = frag

    /**
     * Lifecycle-aware dependencies in this subcomponent observe the fragment's own lifecycle.
     */
    @PerFragment
    @Provides
    fun provideLifecycleOwner(frag: RedPackHisFrament): LifecycleOwner = frag
}
