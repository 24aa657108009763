/*
 * Yields a coroutine Job from ChooseDepartmentModule.provideJob each time get is called. A null
 * result is rejected with a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class ChooseDepartmentModule_ProvideJobFactory implements Factory<Job> {
  private final ChooseDepartmentModule module;

  public ChooseDepartmentModule_ProvideJobFactory(ChooseDepartmentModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  /**
   * The module is the only state this factory keeps, so each call is independent. Whether callers
   * share one Job depends entirely on what provideJob returns.
   */
  public static Job provideInstance(ChooseDepartmentModule module) {
    return proxyProvideJob(module);
  }

  public static ChooseDepartmentModule_ProvideJobFactory create(ChooseDepartmentModule module) {
    return new ChooseDepartmentModule_ProvideJobFactory(module);
  }

  /**
   * All paths through this factory reach the module here.
   */
  public static Job proxyProvideJob(ChooseDepartmentModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
