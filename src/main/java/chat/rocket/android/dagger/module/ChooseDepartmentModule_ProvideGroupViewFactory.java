/*
 * Produces an IGroupsView by passing the ChooseDepartmentActivity from its provider to
 * ChooseDepartmentModule.provideGroupView. get goes through provideInstance, which resolves the
 * activity, and then through proxyProvideGroupView, which calls the module. A null view is
 * rejected there with a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.ui.ChooseDepartmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseDepartmentModule_ProvideGroupViewFactory implements Factory<IGroupsView> {
  private final ChooseDepartmentModule module;

  /**
   * Holds the provider rather than an activity, so no activity reference is captured when the
   * factory is constructed.
   */
  private final Provider<ChooseDepartmentActivity> activityProvider;

  public ChooseDepartmentModule_ProvideGroupViewFactory(ChooseDepartmentModule module,
      Provider<ChooseDepartmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IGroupsView get() {
    return provideInstance(module, activityProvider);
  }

  public static IGroupsView provideInstance(ChooseDepartmentModule module,
      Provider<ChooseDepartmentActivity> activityProvider) {
    // Each get asks the provider again. Two calls therefore yield views for the same activity only
    // if the provider returns the same one.
    return proxyProvideGroupView(module, activityProvider.get());
  }

  public static ChooseDepartmentModule_ProvideGroupViewFactory create(ChooseDepartmentModule module,
      Provider<ChooseDepartmentActivity> activityProvider) {
    return new ChooseDepartmentModule_ProvideGroupViewFactory(module, activityProvider);
  }

  /**
   * Does the module call and the not-null check; get, provideInstance and any direct caller all
   * end here.
   */
  public static IGroupsView proxyProvideGroupView(ChooseDepartmentModule instance,
      ChooseDepartmentActivity activity) {
    return Preconditions.checkNotNull(instance.provideGroupView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
