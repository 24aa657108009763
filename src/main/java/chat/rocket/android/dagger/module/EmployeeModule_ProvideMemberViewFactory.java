/*
 * Supplies an IMemberChatView by handing the EmployeeActivity from its provider to
 * EmployeeModule.provideMemberView. get runs through provideInstance, which resolves the activity.
 * proxyProvideMemberView then performs the module call and rejects a null view with a
 * NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMemberChatView;

import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeModule_ProvideMemberViewFactory implements Factory<IMemberChatView> {
  private final EmployeeModule module;

  /**
   * Looked up on every get, so the view follows whichever EmployeeActivity the provider returns at
   * that time.
   */
  private final Provider<EmployeeActivity> activityProvider;

  public EmployeeModule_ProvideMemberViewFactory(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMemberChatView get() {
    return provideInstance(module, activityProvider);
  }

  public static IMemberChatView provideInstance(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    // Resolves the activity lazily, then delegates to the checked module call.
    return proxyProvideMemberView(module, activityProvider.get());
  }

  public static EmployeeModule_ProvideMemberViewFactory create(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    return new EmployeeModule_ProvideMemberViewFactory(module, activityProvider);
  }

  /**
   * Static, so a caller holding the module and an activity can skip building a factory.
   */
  public static IMemberChatView proxyProvideMemberView(EmployeeModule instance,
      EmployeeActivity activity) {
    return Preconditions.checkNotNull(instance.provideMemberView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
