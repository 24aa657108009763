/*
 * Enables dagger.android injection for SearchFriendsActivity. The @Binds method maps the activity
 * class to the nested subcomponent's builder. On injection this creates a PerActivity-scoped
 * subcomponent with FriendsSearchModule and fills the activity's members.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.SearchFriendsActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindSearchFriendsActivity.SearchFriendsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindSearchFriendsActivity {
  private ActivityBuilder_BindSearchFriendsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SearchFriendsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchFriendsActivitySubcomponent.Builder builder);

  /**
   * With PerActivity scope, the same-scoped bindings in FriendsSearchModule exist once per
   * subcomponent, so once per injected activity.
   */
  @PerActivity
  @Subcomponent(
      modules = {
          FriendsSearchModule.class
      }
  )
  public interface SearchFriendsActivitySubcomponent extends AndroidInjector<SearchFriendsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchFriendsActivity> {}
  }
}
