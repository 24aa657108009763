/*
 * Supplies a kotlinx coroutines Job by calling IMtalkSearchModule.provideJob on each get(), with
 * no caching. It throws NullPointerException if the module returns null.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class IMtalkSearchModule_ProvideJobFactory implements Factory<Job> {
    private final IMtalkSearchModule module;

    public IMtalkSearchModule_ProvideJobFactory(IMtalkSearchModule module) {
        this.module = module;
    }

    @Override
    public Job get() {
        return provideInstance(module);
    }

    /**
     * No providers are needed, because the module's provideJob takes no arguments.
     */
    public static Job provideInstance(IMtalkSearchModule module) {
        return proxyProvideJob(module);
    }

    public static IMtalkSearchModule_ProvideJobFactory create(IMtalkSearchModule module) {
        return new IMtalkSearchModule_ProvideJobFactory(module);
    }

    public static Job proxyProvideJob(IMtalkSearchModule instance) {
        return Preconditions.checkNotNull(
                instance.provideJob(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
