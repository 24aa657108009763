/*
 * Wires NewCreateGroupsActivity into dagger.android injection. The activity class maps to this
 * module's subcomponent builder. The subcomponent it creates installs NewGroupsCreateModule along
 * with ColleagueFragmentProvider and UserListFragmentProvider, and injects the activity.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.NewCreateGroupsActivity;
import chat.rocket.android.chatrooms.di.ColleagueFragmentProvider;
import chat.rocket.android.chatrooms.di.UserListFragmentProvider;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindNewCreateGroupActivity {
  private ActivityBuilder_BindNewCreateGroupActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewCreateGroupsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NewCreateGroupsActivitySubcomponent.Builder builder);

  /**
   * Both fragment providers are installed here, so the fragments they cover get their injectors
   * through this activity's subcomponent. Fragment subcomponents built there are children of it
   * and can use its PerActivity bindings.
   */
  @PerActivity
  @Subcomponent(
      modules = {
          NewGroupsCreateModule.class,
          ColleagueFragmentProvider.class,
          UserListFragmentProvider.class
      }
  )
  public interface NewCreateGroupsActivitySubcomponent extends AndroidInjector<NewCreateGroupsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewCreateGroupsActivity> {}
  }
}
