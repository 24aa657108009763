/*
 * Supplies a LifecycleOwner for injection. get() takes an AllGroupsActivity from the held provider
 * and passes it to GroupsModule.provideLifecycleOwner, then refuses a null result. Nothing is
 * cached, so each get() call repeats the module call.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.AllGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupsModule_ProvideLifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  /**
   * This module's provideLifecycleOwner does the actual work, and every get() on this factory
   * calls it.
   */
  private final GroupsModule module;

  private final Provider<AllGroupsActivity> activityProvider;

  public GroupsModule_ProvideLifecycleOwnerFactory(GroupsModule module,
      Provider<AllGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      GroupsModule module, Provider<AllGroupsActivity> activityProvider) {
    // The activity is fetched from the provider when this runs, not at construction, so building
    // the factory does not require the activity.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static GroupsModule_ProvideLifecycleOwnerFactory create(
      GroupsModule module, Provider<AllGroupsActivity> activityProvider) {
    return new GroupsModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      GroupsModule instance, AllGroupsActivity activity) {
    // If the module returns null, this throws NullPointerException with this message and nothing
    // is injected.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
