/*
 * Lets dagger.android inject MyIntentService. This works like the activity modules, but the
 * builder goes into the service injector-factory map under a ServiceKey. The subcomponent it
 * builds fills the service's members.
 */
package chat.rocket.android.dagger.module;

import android.app.Service;

import com.renvanex.aq.mobilecenter.services.MyIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent.class
)
public abstract class ActivityBuilder_BindMyIntentService {
  private ActivityBuilder_BindMyIntentService() {}

  @Binds
  @IntoMap
  @ServiceKey(MyIntentService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MyIntentServiceSubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules and no scope, so the service can only receive bindings
   * its parent graph exposes.
   */
  @Subcomponent
  public interface MyIntentServiceSubcomponent extends AndroidInjector<MyIntentService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyIntentService> {}
  }
}
