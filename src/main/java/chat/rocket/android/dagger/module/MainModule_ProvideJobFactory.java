/*
 * Supplies a coroutine Job from MainModule.provideJob, with no other dependencies. Each get()
 * calls the module again, and a null result throws NullPointerException.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class MainModule_ProvideJobFactory implements Factory<Job> {
    private final MainModule module;

    public MainModule_ProvideJobFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public Job get() {
        return provideInstance(module);
    }

    /**
     * Needs only the module, because provideJob takes no arguments.
     */
    public static Job provideInstance(MainModule module) {
        return proxyProvideJob(module);
    }

    public static MainModule_ProvideJobFactory create(MainModule module) {
        return new MainModule_ProvideJobFactory(module);
    }

    public static Job proxyProvideJob(MainModule instance) {
        return Preconditions.checkNotNull(
                instance.provideJob(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
