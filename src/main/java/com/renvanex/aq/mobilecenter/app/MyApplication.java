/*
 * Sets up process-wide state and third-party SDKs when the app starts, and keeps one shared
 * instance that other code can reach. onCreate first starts the X5 web kernel, the OkHttp client,
 * and push with its notification style and channel. It then publishes the instance, creates the
 * shared group and activity collections, and runs dependency injection before the logging,
 * analytics and image loader setup. The injected dispatching injectors are returned through the
 * Has*Injector methods, so activities, services, receivers and workers can be injected from this
 * application. Getters return the live collections, so all callers share and can change one copy.
 */
package com.renvanex.aq.mobilecenter.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Worker;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.AppLifecycleObserver;
import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.dagger.DaggerAppComponent;
import chat.rocket.android.dagger.injector.HasWorkerInjector;
import chat.rocket.android.util.oss.OSSHelper;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.base.BaseActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public class MyApplication extends MultiDexApplication implements HasActivityInjector, HasServiceInjector, HasBroadcastReceiverInjector,
  HasWorkerInjector {

  /**
   * Returns null until onCreate reaches its assignment of instance, which comes after the web,
   * HTTP and push setup steps.
   */
  public static MyApplication getInstance() {
    return instance;
  }

  private static MyApplication instance;
  /**
   * Created empty in onCreate; this class only appends to it, so an activity inserted twice
   * appears twice.
   */
  private List<BaseActivity> createGroups;
  /**
   * Setting it changes only the contents, so a reference obtained from getGroupContains stays
   * valid across updates.
   */
  private List<User> groupContains;
  private Map<Long,Long> cursorMap;
  private List<GroupInfoBean> groupInfoBeanList;
  private List<RocketMsgActivity> activities;

  /**
   * Throws NullPointerException if called before onCreate has created the list.
   */
  public void insertCreateGroup(BaseActivity baseActivity) {
    createGroups.add(baseActivity);
  }

  public List<BaseActivity> getCreateGroups() {
    return createGroups;
  }

  public List<User> getGroupContains() {
    return groupContains;
  }

  /**
   * Clears and then copies, keeping the same list object. Passing the list returned by
   * getGroupContains empties it before addAll runs, and a null argument throws only after the
   * clear.
   */
  public void setGroupContains(List<User> groupContains) {
    this.groupContains.clear();
    this.groupContains.addAll(groupContains);
  }

  public Map<Long,Long> getCursorMap() {
    return cursorMap;
  }

  /**
   * Unlike the list setters, this swaps the reference, so a map fetched earlier from getCursorMap
   * no longer tracks the current one; null is stored as given.
   */
  public void setCursorMap(Map<Long,Long> cursorMap) {
    this.cursorMap = cursorMap;
  }

  public List<GroupInfoBean> getGroupInfoBeanList() {
    return groupInfoBeanList;
  }

  /**
   * Uses the same clear-then-copy pattern as setGroupContains, so list identity is kept for anyone
   * already holding it.
   */
  public void setGroupInfoBeanList(List<GroupInfoBean> groupInfoBeanList) {
    this.groupInfoBeanList.clear();
    this.groupInfoBeanList.addAll(groupInfoBeanList);
  }

  /**
   * Returns the live list, which this class creates but never fills; adding and removing entries
   * is left to callers.
   */
  public List<RocketMsgActivity> getActivities() {
    return activities;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Loads the secondary dex files before any other application code runs, so classes outside the
    // main dex resolve in onCreate.
    MultiDex.install(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The web, HTTP and push setup run before instance and the collections exist, so anything they
    // call synchronously must not use getInstance() or these lists.
    initx5web();
    initOkhttp();
    initJpush();
     instance = this;
    createGroups = new ArrayList<>();
    activities = new ArrayList<>();
    groupContains = new ArrayList<>();
    groupInfoBeanList = new ArrayList<>();
    cursorMap = new HashMap<>();
    OSSHelper.init(this);
    // 这里需要换上自己的内容
    Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
    // Fills the @Inject fields below through the generated members injector; the Has*Injector
    // methods return null if they are called before this line.
    DaggerAppComponent.builder().application(this)
      .build().inject(this);
    setupTimber();

    LogUtil.init(true);

    TCAgent.init(this);
    TCAgent.setReportUncaughtExceptions(true);
    // Uses the application context so the static ImageLoader singleton does not keep a
    // shorter-lived context.
    initImageLoader(getApplicationContext());
  }

  private void initJpush() {
    JPushInterface.setDebugMode(true);
    JPushInterface.init(this);
    setStyleBasic();
    initChannel();
  }

  /**
   * Creates the high-importance channel only on API 26 and later, where notifications require a
   * channel. Creating it again with the same id on later launches does not add a second channel.
   */
  private void initChannel() {
    NotificationChannel mChannel = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager =
        (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
      if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        String id = "renvanexIm";
        CharSequence name = "renvanexImInfo";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        mChannel = new NotificationChannel(id, name, importance);
        mChannel.enableLights(true);
        mChannel.enableVibration(false);
        notificationManager.createNotificationChannel(mChannel);
      }
    }
  }

  /**
   * Registers this style under builder id 1, so pushes that use that builder id get this icon,
   * dismiss on tap, and play the default sound.
   */
  private void setStyleBasic() {
    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(MyApplication.this);
    builder.statusBarDrawable = R.drawable.jpush_notification_icon;
    builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
    builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
    // Mutes pushes from 22:30 to 08:30, a range that crosses midnight.
    JPushInterface.setSilenceTime(getApplicationContext(),22, 30, 8,
      30);//设置静默时间段
    JPushInterface.setPushNotificationBuilder(1, builder);
  }


  /**
   * Every OkHttpUtils request shares this one client and passes through the logging interceptor
   * under the tag TAG.
   */
  private void initOkhttp() {
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
      .addInterceptor(new LoggerInterceptor("TAG"))
      .build();
    OkHttpUtils.initClient(okHttpClient);
  }

  private void initx5web() {
    // The callback only logs the result, and nothing in this class waits on either callback.
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
      @Override
      public void onViewInitFinished(boolean arg0) {
        // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
        Log.d("app", " onViewInitFinished is " + arg0);
      }

      @Override
      public void onCoreInitFinished() {

      }
    };
    //x5内核初始化接口
    QbSdk.initX5Environment(getApplicationContext(), cb);
  }

  private void setupTimber() {
  }

  /**
   * These fields are package-private because MyApplication_MembersInjector assigns them directly
   * from the same package.
   */
  @Inject
  AppLifecycleObserver appLifecycleObserver;
  @Inject DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
  @Inject
  DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;
  @Inject
  DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
  @Inject
  DispatchingAndroidInjector<Worker> workerInjector;

  /**
   * Returns the injected worker dispatcher, which is null before the inject call in onCreate; the
   * three methods below behave the same way for their own types.
   */
  @NotNull
  @Override
  public AndroidInjector<Worker> workerInjector() {
    return workerInjector;
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return activityDispatchingAndroidInjector;
  }

  @Override
  public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return broadcastReceiverInjector;
  }

  @Override
  public AndroidInjector<Service> serviceInjector() {
    return serviceDispatchingAndroidInjector;
  }

  public static void initImageLoader(Context context) {
    ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
    // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal work.
    config.threadPriority(Thread.NORM_PRIORITY - 2);
    config.denyCacheImageMultipleSizesInMemory();
    // Names cached files by an MD5 hash of the image URI, which gives fixed-length names.
    config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
    // That is 52,428,800 bytes of disk cache.
    config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
    // LIFO serves the most recently requested image first, which suits scrolling lists where
    // earlier requests have already left the screen.
    config.tasksProcessingOrder(QueueProcessingType.LIFO);
    config.writeDebugLogs(); // Remove for release app

    // Initialize ImageLoader with configuration.
    ImageLoader.getInstance().init(config.build());
  }
}
