/*
 * Hands out an IFriendsSearchView by passing the EmployeeActivity from its provider to
 * EmployeeModule.provideFriendView. get delegates to provideInstance, which resolves the activity.
 * proxyProvideFriendView then does the module call and turns a null view into a
 * NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IFriendsSearchView;

import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeModule_ProvideFriendViewFactory implements Factory<IFriendsSearchView> {
  private final EmployeeModule module;

  /**
   * Only EmployeeActivity instances can feed this binding; the activity is fetched per request.
   */
  private final Provider<EmployeeActivity> activityProvider;

  public EmployeeModule_ProvideFriendViewFactory(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IFriendsSearchView get() {
    return provideInstance(module, activityProvider);
  }

  public static IFriendsSearchView provideInstance(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    // Every get triggers a fresh provider lookup, and then a fresh module call.
    return proxyProvideFriendView(module, activityProvider.get());
  }

  public static EmployeeModule_ProvideFriendViewFactory create(EmployeeModule module,
      Provider<EmployeeActivity> activityProvider) {
    return new EmployeeModule_ProvideFriendViewFactory(module, activityProvider);
  }

  /**
   * Static, so code holding the module and an activity can use the checked call directly.
   */
  public static IFriendsSearchView proxyProvideFriendView(EmployeeModule instance,
      EmployeeActivity activity) {
    return Preconditions.checkNotNull(instance.provideFriendView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
