/*
 * Returns a coroutine Job from FriendsModule.provideJob on every get and throws a
 * NullPointerException if the module returns null.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class FriendsModule_ProvideJobFactory implements Factory<Job> {
  private final FriendsModule module;

  public FriendsModule_ProvideJobFactory(FriendsModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  /**
   * No state beyond the module is kept, so whether repeated calls share a Job is decided by
   * provideJob.
   */
  public static Job provideInstance(FriendsModule module) {
    return proxyProvideJob(module);
  }

  public static FriendsModule_ProvideJobFactory create(FriendsModule module) {
    return new FriendsModule_ProvideJobFactory(module);
  }

  /**
   * Every route through this factory ends at this single module call.
   */
  public static Job proxyProvideJob(FriendsModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
