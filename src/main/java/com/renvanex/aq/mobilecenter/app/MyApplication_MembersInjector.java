/*
 * Copies Dagger-supplied dependencies into MyApplication's package-private @Inject fields. It
 * keeps one Provider per field. injectMembers asks each provider for a value once per call and
 * assigns it through a matching static setter, in this order: observer, activity, service,
 * receiver, worker. The static setters can also be called alone to set a single field, and create
 * builds the injector from the same five providers.
 */
package com.renvanex.aq.mobilecenter.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.work.Worker;

import chat.rocket.android.app.AppLifecycleObserver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * Providers are stored instead of values, so each injectMembers call fetches values anew;
   * whether those are new or shared objects depends on the providers' scopes.
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>>
      serviceDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider;

  /**
   * Each parameter has a distinct generic type, so the compiler rejects swapped arguments. A null
   * provider is stored without a check and fails only when injectMembers calls get().
   */
  public MyApplication_MembersInjector(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.workerInjectorProvider = workerInjectorProvider;
  }

  /**
   * Static factory that returns the interface type, so callers depend only on
   * MembersInjector<MyApplication>.
   */
  public static MembersInjector<MyApplication> create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider) {
    return new MyApplication_MembersInjector(
        appLifecycleObserverProvider,
        activityDispatchingAndroidInjectorProvider,
        serviceDispatchingAndroidInjectorProvider,
        broadcastReceiverInjectorProvider,
        workerInjectorProvider);
  }

  /**
   * Each call performs five provider lookups and five assignments, and calling it again overwrites
   * all five fields.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectActivityDispatchingAndroidInjector(
        instance, activityDispatchingAndroidInjectorProvider.get());
    injectServiceDispatchingAndroidInjector(
        instance, serviceDispatchingAndroidInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectWorkerInjector(instance, workerInjectorProvider.get());
  }

  /**
   * Assigns without a null check. MyApplication stores this observer but no method shown in it
   * reads the field.
   */
  public static void injectAppLifecycleObserver(
      MyApplication instance, AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  /**
   * The value set here becomes the result of MyApplication.activityInjector().
   */
  public static void injectActivityDispatchingAndroidInjector(
      MyApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  /**
   * The value set here becomes the result of MyApplication.serviceInjector().
   */
  public static void injectServiceDispatchingAndroidInjector(
      MyApplication instance,
      DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
  }

  /**
   * The value set here becomes the result of MyApplication.broadcastReceiverInjector().
   */
  public static void injectBroadcastReceiverInjector(
      MyApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  /**
   * The value set here becomes the result of MyApplication.workerInjector().
   */
  public static void injectWorkerInjector(
      MyApplication instance, DispatchingAndroidInjector<Worker> workerInjector) {
    instance.workerInjector = workerInjector;
  }
}
