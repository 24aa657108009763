/*
 * Adds VerificationMessageActivity to the map of activity injector factories. The module declares
 * a per-activity subcomponent and binds that subcomponent's builder under the activity's class
 * key, so dagger.android finds it when the activity is injected. VerticationModule is installed
 * inside that subcomponent.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.app.ui.VerificationMessageActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindVerificationMessageActivity.VerificationMessageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVerificationMessageActivity {

    /**
     * The private constructor stops instantiation; the module is used only through its abstract
     * bindings.
     */
    private ActivityBuilder_BindVerificationMessageActivity() {
    }

    /**
     * Each key in a Dagger map multibinding must be unique, so a second binding for
     * VerificationMessageActivity elsewhere would fail the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(VerificationMessageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VerificationMessageActivitySubcomponent.Builder builder);

    @PerActivity
    @Subcomponent(modules = {
            VerticationModule.class
    })
    public interface VerificationMessageActivitySubcomponent extends AndroidInjector<VerificationMessageActivity> {
        // Extending AndroidInjector.Builder lets the activity instance be passed in as the seed
        // before the subcomponent is built.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerificationMessageActivity> {
        }
    }
}
