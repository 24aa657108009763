/*
 * Lets dagger.android inject AllGroupsActivity. The @Binds method adds this module's subcomponent
 * builder to the activity injector-factory map under the AllGroupsActivity key. Injecting the
 * activity builds that PerActivity-scoped subcomponent, which installs GroupsModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.AllGroupsActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindAllGroupsActivity {
  private ActivityBuilder_BindAllGroupsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AllGroupsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AllGroupsActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = {
          GroupsModule.class
      }
  )
  public interface AllGroupsActivitySubcomponent extends AndroidInjector<AllGroupsActivity> {
    // AndroidInjector.Builder implements AndroidInjector.Factory, which is why @Binds can hand
    // this builder over as the map value.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AllGroupsActivity> {}
  }
}
