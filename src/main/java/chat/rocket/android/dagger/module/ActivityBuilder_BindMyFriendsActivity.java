/*
 * Hooks MyFriendsActivity into dagger.android injection. Its class key maps to the builder of the
 * nested subcomponent. On injection the builder creates a PerActivity-scoped subcomponent that
 * installs FriendsModule and supplies the activity's members.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.MyFriendsActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMyFriendsActivity {
  private ActivityBuilder_BindMyFriendsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MyFriendsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MyFriendsActivitySubcomponent.Builder builder);

  /**
   * PerActivity-scoped bindings in FriendsModule get one instance for each subcomponent built, so
   * each injected activity has its own.
   */
  @PerActivity
  @Subcomponent(
      modules = {
          FriendsModule.class
      }
  )
  public interface MyFriendsActivitySubcomponent extends AndroidInjector<MyFriendsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFriendsActivity> {}
  }
}
