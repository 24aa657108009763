/*
 * Turns GroupsCreateModule.provideJob into a Factory of coroutine Jobs that needs nothing but the
 * module. The chain get, provideInstance, proxyProvideJob ends in a null check.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class GroupsCreateModule_ProvideJobFactory implements Factory<Job> {
  private final GroupsCreateModule module;

  public GroupsCreateModule_ProvideJobFactory(GroupsCreateModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(GroupsCreateModule module) {
    return proxyProvideJob(module);
  }

  public static GroupsCreateModule_ProvideJobFactory create(GroupsCreateModule module) {
    return new GroupsCreateModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(GroupsCreateModule instance) {
    // Nothing is cached, so each call asks the module for a Job, and a null one raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
