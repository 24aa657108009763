/*
 * Registers ChooseDepartmentActivity for dagger.android injection. The builder of the nested
 * subcomponent is bound into the activity injector-factory map under that activity's class.
 * Injecting the activity creates the subcomponent, which draws bindings from
 * ChooseDepartmentModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.ChooseDepartmentActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindChooseDepartmentActivity.ChooseDepartmentActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindChooseDepartmentActivity {
  private ActivityBuilder_BindChooseDepartmentActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChooseDepartmentActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChooseDepartmentActivitySubcomponent.Builder builder);

  /**
   * PerActivity scope means bindings scoped the same way in ChooseDepartmentModule yield one
   * instance per subcomponent, so one per injected activity.
   */
  @PerActivity
  @Subcomponent(
      modules = {
          ChooseDepartmentModule.class
      }
  )
  public interface ChooseDepartmentActivitySubcomponent extends AndroidInjector<ChooseDepartmentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseDepartmentActivity> {}
  }
}
