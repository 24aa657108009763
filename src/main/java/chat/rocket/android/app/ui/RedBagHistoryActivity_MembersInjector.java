/*
 * Supplies a RedBagHistoryActivity with its two dispatching Android injectors and its presenter
 * through Dagger's MembersInjector contract. The three providers are fixed at construction. Each
 * injectMembers call asks every provider for a value once and passes it to a static setter, which
 * writes it straight into the activity's field. The static setters can also be called on their own
 * with a ready value, without going through a provider. The fields are assigned directly, so they
 * must stay visible to this package.
 */
package chat.rocket.android.app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import chat.rocket.android.app.presentation.RedBagHisActPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RedBagHistoryActivity_MembersInjector implements MembersInjector<RedBagHistoryActivity> {
  /**
   * Each field is a provider rather than a value, so every injection pulls a current value instead
   * of reusing one captured here.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RedBagHisActPresenter> presenterProvider;

  public RedBagHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RedBagHisActPresenter> presenterProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor and caches nothing, so every call yields a new injector over
   * the same providers.
   */
  public static MembersInjector<RedBagHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RedBagHisActPresenter> presenterProvider) {
    return new RedBagHistoryActivity_MembersInjector(
        activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RedBagHistoryActivity instance) {
    // Fetches in a fixed order: the activity injector, then the fragment injector, then the
    // presenter. Each get() returns a shared or a fresh instance depending on how that type is
    // scoped in Dagger.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is written without a null check, so passing null leaves the activity's field null.
   */
  public static void injectActivityDispatchingAndroidInjector(
      RedBagHistoryActivity instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(
      RedBagHistoryActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectPresenter(RedBagHistoryActivity instance,
      RedBagHisActPresenter presenter) {
    instance.presenter = presenter;
  }
}
