/*
 * Supplies the Job created by RocketMsgModule.provideJob; get() passes through provideInstance to
 * proxyProvideJob, which calls the module on each request.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class RocketMsgModule_ProvideJobFactory implements Factory<Job> {
  private final RocketMsgModule module;

  public RocketMsgModule_ProvideJobFactory(RocketMsgModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RocketMsgModule module) {
    return proxyProvideJob(module);
  }

  public static RocketMsgModule_ProvideJobFactory create(RocketMsgModule module) {
    return new RocketMsgModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(RocketMsgModule instance) {
    // checkNotNull turns a null Job into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
