/*
 * Obtains a coroutine Job from EmployeeModule.provideJob on each get and throws a
 * NullPointerException if the module gives back null.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class EmployeeModule_ProvideJobFactory implements Factory<Job> {
  private final EmployeeModule module;

  public EmployeeModule_ProvideJobFactory(EmployeeModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  /**
   * Nothing is cached between calls, so whether one Job is shared rests on provideJob alone.
   */
  public static Job provideInstance(EmployeeModule module) {
    return proxyProvideJob(module);
  }

  public static EmployeeModule_ProvideJobFactory create(EmployeeModule module) {
    return new EmployeeModule_ProvideJobFactory(module);
  }

  /**
   * Every path through this factory ends in this module call.
   */
  public static Job proxyProvideJob(EmployeeModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
