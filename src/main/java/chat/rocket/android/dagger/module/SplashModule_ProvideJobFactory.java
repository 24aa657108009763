/*
 * Supplies the Job made by SplashModule.provideJob, routing get() through provideInstance to
 * proxyProvideJob, which asks the module on each call.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class SplashModule_ProvideJobFactory implements Factory<Job> {
  private final SplashModule module;

  public SplashModule_ProvideJobFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(SplashModule module) {
    return proxyProvideJob(module);
  }

  public static SplashModule_ProvideJobFactory create(SplashModule module) {
    return new SplashModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(SplashModule instance) {
    // A null Job from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
