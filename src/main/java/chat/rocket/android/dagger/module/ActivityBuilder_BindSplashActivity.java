/*
 * Registers SplashActivity with Dagger Android. Its subcomponent builder goes into the activity
 * injector map under SplashActivity's class. Injecting a SplashActivity builds a @PerActivity
 * subcomponent whose only module is SplashModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;

import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSplashActivity {
  /**
   * The private constructor means this class is never created; only its bindings are used.
   */
  private ActivityBuilder_BindSplashActivity() {}

  /**
   * Makes the subcomponent builder the AndroidInjector factory returned for the SplashActivity
   * key.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = {
          SplashModule.class
      }
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    // Dagger supplies the implementation, which is seeded with the SplashActivity being injected.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
