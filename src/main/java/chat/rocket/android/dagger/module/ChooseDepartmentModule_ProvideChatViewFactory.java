/*
 * Supplies an IMemberChatView built by ChooseDepartmentModule.provideChatView from a
 * ChooseDepartmentActivity. get goes through provideInstance, which pulls the activity from its
 * provider. proxyProvideChatView then makes the module call and rejects a null view with a
 * NullPointerException.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.ui.ChooseDepartmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseDepartmentModule_ProvideChatViewFactory implements Factory<IMemberChatView> {
  private final ChooseDepartmentModule module;

  /**
   * Queried on every get, so the view handed out is tied to whichever activity instance the
   * provider yields at that moment.
   */
  private final Provider<ChooseDepartmentActivity> activityProvider;

  public ChooseDepartmentModule_ProvideChatViewFactory(ChooseDepartmentModule module,
      Provider<ChooseDepartmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMemberChatView get() {
    return provideInstance(module, activityProvider);
  }

  public static IMemberChatView provideInstance(ChooseDepartmentModule module,
      Provider<ChooseDepartmentActivity> activityProvider) {
    // The activity is resolved here, at request time, and not when the factory is created.
    return proxyProvideChatView(module, activityProvider.get());
  }

  public static ChooseDepartmentModule_ProvideChatViewFactory create(ChooseDepartmentModule module,
      Provider<ChooseDepartmentActivity> activityProvider) {
    return new ChooseDepartmentModule_ProvideChatViewFactory(module, activityProvider);
  }

  /**
   * Static, so a caller that already holds the module and the activity can get a checked view
   * without a factory instance.
   */
  public static IMemberChatView proxyProvideChatView(ChooseDepartmentModule instance,
      ChooseDepartmentActivity activity) {
    return Preconditions.checkNotNull(instance.provideChatView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
