/*
 * Supplies a coroutine Job by calling MemberInfoModule.provideJob on each get(), and throws
 * NullPointerException if it returns null. No value is cached between calls.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class MemberInfoModule_ProvideJobFactory implements Factory<Job> {
    private final MemberInfoModule module;

    public MemberInfoModule_ProvideJobFactory(MemberInfoModule module) {
        this.module = module;
    }

    @Override
    public Job get() {
        return provideInstance(module);
    }

    /**
     * Takes only the module, since provideJob has no parameters.
     */
    public static Job provideInstance(MemberInfoModule module) {
        return proxyProvideJob(module);
    }

    public static MemberInfoModule_ProvideJobFactory create(MemberInfoModule module) {
        return new MemberInfoModule_ProvideJobFactory(module);
    }

    public static Job proxyProvideJob(MemberInfoModule instance) {
        return Preconditions.checkNotNull(
                instance.provideJob(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
