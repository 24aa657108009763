/*
 * Hands out a coroutine Job from MsgSearchModule.provideJob() on each get() call, keeps no
 * instance itself, and throws a NullPointerException if the module returns null.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class MsgSearchModule_ProvideJobFactory implements Factory<Job> {
  /**
   * The only state, shared by every request.
   */
  private final MsgSearchModule module;

  public MsgSearchModule_ProvideJobFactory(MsgSearchModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(MsgSearchModule module) {
    return proxyProvideJob(module);
  }

  public static MsgSearchModule_ProvideJobFactory create(MsgSearchModule module) {
    return new MsgSearchModule_ProvideJobFactory(module);
  }

  /**
   * Usable without a factory instance when no Provider wrapper is needed.
   */
  public static Job proxyProvideJob(MsgSearchModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
