/*
 * Yields a LifecycleOwner for NewGroupsCreateModule by resolving a NewCreateGroupsActivity and
 * passing it to the module's provideLifecycleOwner. The activity is resolved anew on every get(),
 * so this factory holds no owner of its own. A null result raises a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.NewCreateGroupsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewGroupsCreateModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final NewGroupsCreateModule module;

  /**
   * Not touched by the constructor; it is only called when an owner is requested.
   */
  private final Provider<NewCreateGroupsActivity> activityProvider;

  public NewGroupsCreateModule_ProvideLifecycleOwnerFactory(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(NewGroupsCreateModule module,
      Provider<NewCreateGroupsActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor.
   */
  public static NewGroupsCreateModule_ProvideLifecycleOwnerFactory create(
      NewGroupsCreateModule module, Provider<NewCreateGroupsActivity> activityProvider) {
    return new NewGroupsCreateModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  /**
   * Takes the activity already resolved; only the returned owner is checked for null.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(NewGroupsCreateModule instance,
      NewCreateGroupsActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
