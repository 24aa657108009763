/*
 * Makes RedBagHistoryActivity injectable via dagger.android. The injector-factory map gets this
 * module's subcomponent builder under the activity's class. The PerActivity-scoped subcomponent
 * installs RedBagHisoryModule and RedPackHisFragProvider.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.RedBagHistoryActivity;
import chat.rocket.android.chatrooms.di.RedPackHisFragProvider;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindRedBagHistoryActivity.RedBagHistoryActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindRedBagHistoryActivity {
  private ActivityBuilder_BindRedBagHistoryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RedBagHistoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RedBagHistoryActivitySubcomponent.Builder builder);

  /**
   * Because RedPackHisFragProvider is installed in this subcomponent, fragment injectors it
   * declares are nested under this activity scope and can see its bindings.
   */
  @PerActivity
  @Subcomponent(
      modules = {
          RedBagHisoryModule.class,
          RedPackHisFragProvider.class
      }
  )
  public interface RedBagHistoryActivitySubcomponent extends AndroidInjector<RedBagHistoryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RedBagHistoryActivity> {}
  }
}
