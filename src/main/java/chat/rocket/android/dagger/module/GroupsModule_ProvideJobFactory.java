/*
 * Exposes GroupsModule.provideJob as a Factory of coroutine Jobs that needs no inputs beyond the
 * module. The calls go get, then provideInstance, then proxyProvideJob.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class GroupsModule_ProvideJobFactory implements Factory<Job> {
  private final GroupsModule module;

  public GroupsModule_ProvideJobFactory(GroupsModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(GroupsModule module) {
    return proxyProvideJob(module);
  }

  public static GroupsModule_ProvideJobFactory create(GroupsModule module) {
    return new GroupsModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(GroupsModule instance) {
    // Each call asks the module again, and a null Job makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
