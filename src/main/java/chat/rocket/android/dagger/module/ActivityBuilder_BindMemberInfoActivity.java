/*
 * Connects MemberInfoActivity to dagger.android injection. The activity's class keys an entry in
 * the injector-factory map whose value is this module's subcomponent builder. That builder yields
 * a PerActivity-scoped subcomponent installing MemberInfoModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.MemberInfoActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMemberInfoActivity {
  /**
   * The private constructor stops instantiation, since the class serves only as an abstract,
   * annotated module.
   */
  private ActivityBuilder_BindMemberInfoActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MemberInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MemberInfoActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = {
          MemberInfoModule.class
      }
  )
  public interface MemberInfoActivitySubcomponent extends AndroidInjector<MemberInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MemberInfoActivity> {}
  }
}
