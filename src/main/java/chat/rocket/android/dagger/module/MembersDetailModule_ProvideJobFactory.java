/*
 * Supplies a coroutine Job to the dependency graph by calling MembersDetailModule.provideJob() on
 * every get() call, with no caching in between, and rejects a null result with a
 * NullPointerException.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class MembersDetailModule_ProvideJobFactory implements Factory<Job> {
  /**
   * The only state: every request is served by this same module instance.
   */
  private final MembersDetailModule module;

  public MembersDetailModule_ProvideJobFactory(MembersDetailModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(MembersDetailModule module) {
    return proxyProvideJob(module);
  }

  public static MembersDetailModule_ProvideJobFactory create(MembersDetailModule module) {
    return new MembersDetailModule_ProvideJobFactory(module);
  }

  /**
   * Static path to the module method that needs no factory instance; the message text is carried
   * by the NullPointerException when provideJob() returns null.
   */
  public static Job proxyProvideJob(MembersDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
