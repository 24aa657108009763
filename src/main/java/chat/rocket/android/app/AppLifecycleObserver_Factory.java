/*
 * Dagger factory for AppLifecycleObserver: create() returns one shared factory, while get(),
 * provideInstance() and newAppLifecycleObserver() each build a new observer with the no-argument
 * constructor, so no observer is cached here.
 */
package chat.rocket.android.app;

import dagger.internal.Factory;

public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  private static final AppLifecycleObserver_Factory INSTANCE = new AppLifecycleObserver_Factory();

  @Override
  public AppLifecycleObserver get() {
    return provideInstance();
  }

  public static AppLifecycleObserver provideInstance() {
    return new AppLifecycleObserver();
  }

  public static AppLifecycleObserver_Factory create() {
    return INSTANCE;
  }

  public static AppLifecycleObserver newAppLifecycleObserver() {
    return new AppLifecycleObserver();
  }
}
