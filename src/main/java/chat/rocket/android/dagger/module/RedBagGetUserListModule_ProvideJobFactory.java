/*
 * Hands out a coroutine Job from RedBagGetUserListModule.provideJob() on each get() call, keeps no
 * instance between calls, and throws a NullPointerException if the module returns null.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class RedBagGetUserListModule_ProvideJobFactory implements Factory<Job> {
  /**
   * The only state; this same module instance answers every request.
   */
  private final RedBagGetUserListModule module;

  public RedBagGetUserListModule_ProvideJobFactory(RedBagGetUserListModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RedBagGetUserListModule module) {
    return proxyProvideJob(module);
  }

  public static RedBagGetUserListModule_ProvideJobFactory create(RedBagGetUserListModule module) {
    return new RedBagGetUserListModule_ProvideJobFactory(module);
  }

  /**
   * Works without a factory instance: it forwards straight to provideJob() and null-checks the
   * result.
   */
  public static Job proxyProvideJob(RedBagGetUserListModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
