/*
 * Wraps FriendsSearchModule.provideJob as a Factory of coroutine Jobs with no other inputs. get,
 * provideInstance and proxyProvideJob form one chain that ends in a null check.
 */
package chat.rocket.android.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.experimental.Job;

public final class FriendsSearchModule_ProvideJobFactory implements Factory<Job> {
  private final FriendsSearchModule module;

  public FriendsSearchModule_ProvideJobFactory(FriendsSearchModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(FriendsSearchModule module) {
    return proxyProvideJob(module);
  }

  public static FriendsSearchModule_ProvideJobFactory create(FriendsSearchModule module) {
    return new FriendsSearchModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(FriendsSearchModule instance) {
    // There is no caching, so each call asks the module again, and a null Job raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
