/*
 * Sets up dagger.android injection for RocketMsgActivity. That class keys an injector-factory map
 * entry pointing to this module's subcomponent builder. The builder makes a PerActivity-scoped
 * subcomponent installing RocketMsgModule for the activity.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindRocketMsgActivity {
  private ActivityBuilder_BindRocketMsgActivity() {}

  /**
   * The return type is a wildcard Factory, so builders for different activity types can share one
   * map.
   */
  @Binds
  @IntoMap
  @ActivityKey(RocketMsgActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RocketMsgActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = {
          RocketMsgModule.class
      }
  )
  public interface RocketMsgActivitySubcomponent extends AndroidInjector<RocketMsgActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RocketMsgActivity> {}
  }
}
