/*
 * Hands out a coroutine Job from NewGroupsCreateModule.provideJob() each time get() is called,
 * keeps nothing between calls, and throws a NullPointerException if the module returns null.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class NewGroupsCreateModule_ProvideJobFactory implements Factory<Job> {
  /**
   * The single module instance that serves every request.
   */
  private final NewGroupsCreateModule module;

  public NewGroupsCreateModule_ProvideJobFactory(NewGroupsCreateModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(NewGroupsCreateModule module) {
    return proxyProvideJob(module);
  }

  public static NewGroupsCreateModule_ProvideJobFactory create(NewGroupsCreateModule module) {
    return new NewGroupsCreateModule_ProvideJobFactory(module);
  }

  /**
   * Reachable without a factory instance; it forwards straight to provideJob() and checks its
   * result for null.
   */
  public static Job proxyProvideJob(NewGroupsCreateModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
