/*
 * Supplies the Job made by RedBagHisoryModule.provideJob, with get() passing through
 * provideInstance to proxyProvideJob. Each call reaches the module again instead of returning a
 * stored Job.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class RedBagHisoryModule_ProvideJobFactory implements Factory<Job> {
  private final RedBagHisoryModule module;

  public RedBagHisoryModule_ProvideJobFactory(RedBagHisoryModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RedBagHisoryModule module) {
    return proxyProvideJob(module);
  }

  public static RedBagHisoryModule_ProvideJobFactory create(RedBagHisoryModule module) {
    return new RedBagHisoryModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(RedBagHisoryModule instance) {
    // A null from provideJob makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
