/*
 * Supplies the Job produced by VerticationModule.provideJob; get() goes through provideInstance to
 * proxyProvideJob, which calls the module again on every request.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class VerticationModule_ProvideJobFactory implements Factory<Job> {
  private final VerticationModule module;

  public VerticationModule_ProvideJobFactory(VerticationModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(VerticationModule module) {
    return proxyProvideJob(module);
  }

  public static VerticationModule_ProvideJobFactory create(VerticationModule module) {
    return new VerticationModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(VerticationModule instance) {
    // checkNotNull throws a NullPointerException with this message if provideJob returns null.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
