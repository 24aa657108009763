/*
 * Sets up dagger.android injection for EmployeeActivity. Under that class key, the activity
 * injector-factory map gets the nested subcomponent's builder. The builder produces a
 * PerActivity-scoped subcomponent with EmployeeModule that fills the activity's members.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;

import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindEmployeeActivity {
  private ActivityBuilder_BindEmployeeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EmployeeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EmployeeActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = {
          EmployeeModule.class
      }
  )
  public interface EmployeeActivitySubcomponent extends AndroidInjector<EmployeeActivity> {
    // Extending AndroidInjector.Builder makes this builder a Factory, so the @Binds method can
    // return it as the map value.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EmployeeActivity> {}
  }
}
