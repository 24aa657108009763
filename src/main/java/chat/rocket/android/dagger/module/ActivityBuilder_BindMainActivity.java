/*
 * Registers MainActivity with Dagger Android. The @Binds method puts MainActivitySubcomponent's
 * builder into the activity injector map under MainActivity's class. AndroidInjection.inject on a
 * MainActivity then builds that subcomponent, scoped @PerActivity, from MainModule and the two
 * fragment provider modules. Those provider modules let fragments inside MainActivity inject from
 * this subcomponent.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider;
import chat.rocket.android.chatrooms.di.ColleagueFragmentProvider;
import chat.rocket.android.dagger.scope.PerActivity;

import com.renvanex.aq.mobilecenter.view.activity.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * The private constructor keeps the module from being instantiated; it only contributes
   * bindings.
   */
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Maps the subcomponent builder to the factory type the dispatching injector looks up by
   * activity class.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = {
          MainModule.class,
          ChatRoomsFragmentProvider.class,
          ColleagueFragmentProvider.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // Dagger implements this builder; it receives the MainActivity instance before building the
    // subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
