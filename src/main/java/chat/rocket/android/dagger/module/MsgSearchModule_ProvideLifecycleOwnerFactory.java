/*
 * Yields a LifecycleOwner for MsgSearchModule by resolving a SearchHistoryMsgActivity and passing
 * it to the module's provideLifecycleOwner. This is the same activity type that the module's
 * friend-view binding consumes. Each get() resolves the activity anew, and a null owner raises a
 * NullPointerException.
 */
package chat.rocket.android.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.app.ui.SearchHistoryMsgActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgSearchModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MsgSearchModule module;

  /**
   * Looked up only inside provideInstance, so the activity need not exist when the factory is
   * constructed.
   */
  private final Provider<SearchHistoryMsgActivity> activityProvider;

  public MsgSearchModule_ProvideLifecycleOwnerFactory(MsgSearchModule module,
      Provider<SearchHistoryMsgActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(MsgSearchModule module,
      Provider<SearchHistoryMsgActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static MsgSearchModule_ProvideLifecycleOwnerFactory create(MsgSearchModule module,
      Provider<SearchHistoryMsgActivity> activityProvider) {
    return new MsgSearchModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  /**
   * Takes an already resolved activity, so a caller holding one can skip the provider; the null
   * check applies only to the returned owner.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(MsgSearchModule instance,
      SearchHistoryMsgActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
