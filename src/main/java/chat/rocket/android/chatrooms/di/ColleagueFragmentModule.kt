/*
 * Dagger module for the ColleagueFragment subcomponent. It returns the injected fragment as both
 * its IColleagueView and its LifecycleOwner.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.dagger.scope.PerFragment

import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView
import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment

import dagger.Module
import dagger.Provides

@Module
class ColleagueFragmentModule {

    /**
     * Because the view is the fragment, anything injected with IColleagueView calls straight back
     * into this fragment.
     */
    @PerFragment
    @Provides
    fun colleagueView(frag: ColleagueFragment): IColleagueView = frag

    @PerFragment
    @Provides
    fun provideLifecycleOwner(frag: ColleagueFragment): LifecycleOwner = frag
}
