/*
 * Keeps a time-based passcode for the signed-in user up to date and pushes it to in-app listeners
 * and to a home-screen widget. On creation it registers with the event bus and for clock-change
 * broadcasts, sets a 15-second repeating alarm that starts the service again, starts two timers
 * and asks for network time. Two java.util.Timer threads share state with main-thread event
 * handlers: a 500 ms task derives the passcode and progress and posts them as a sticky
 * DynamicEvent, while a 5 s task redraws the widget. Every time reading goes through
 * getCurrentTime, which adds the offset millionsDiffer set from TimeEvent replies, and mTokenUID
 * must be set by updateTokenUID before any passcode can be made.
 */
package com.renvanex.aq.mobilecenter.view.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.NewUserEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.TimeEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.UpdateAppwidgetEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.PasscodeCacheSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.dynamic.SntpClient;
import com.renvanex.aq.mobilecenter.utils.CommonUtil;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.NetworkUtil;
import com.renvanex.aq.mobilecenter.utils.TokenProviderUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;
import com.renvanex.aq.mobilecenter.view.appwidget.DynamicAppWidget;
import com.renvanex.aq.mobilecenter.zxing.activity.CaptureActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicService extends Service {

    /**
     * Each passcode window is 60 s long.
     */
    private static final long INTERVAL_SECONDS = 60;
    private static final long INTERVAL_MILLISECOND = INTERVAL_SECONDS * 1000;
    /**
     * 60,000 - 6,000 = 54,000 ms, the start of the last six seconds of a window, which
     * isShouldBeRed uses to turn the widget digits red.
     */
    private static final long INTERVAL_MILLISECOND_EF = (INTERVAL_MILLISECOND-(6*1000));
    private static final String TAG = "DynamicService";
    private static final String ZERO = "0";
    /**
     * Each Timer runs its tasks on its own background thread, so the tasks read fields that the
     * main-thread event handlers also write.
     */
    private Timer timer = new Timer();
    private Timer progressTimer = new Timer();
    private String realName = null;
    private String organization = null;
    /**
     * Static, so the account handle outlives a single service instance in the process; -1 means no
     * account, and both tasks then skip passcode generation.
     */
    private static long mTokenUID = -1L;
    private MyTimerTask timerTask;
    private ProgessBarTimerTask progessBarTimerTask;
    private SntpClient mSntpClient;
    /**
     * Milliseconds added to the system clock by getCurrentTime; 0 means the device clock is used
     * as is.
     */
    private long millionsDiffer = 0;
    /**
     * While true, a later TimeEvent carrying -1 keeps the current offset instead of clearing it.
     */
    private boolean isMustbeCustomTime = false;

    private static final String COLUMNNAME = "isLogin";
    /**
     * Written every 500 ms by MyTimerTask for readers outside this class; it stays empty until an
     * account exists.
     */
    public static String passcode_8 = "";

    public DynamicService() {
    }

    public static void onAction(Context ctx) {
        ctx.startService(new Intent(ctx, DynamicService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtil.register(this);
        mSntpClient = SntpClient.getSntpClientInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction("android.intent.action.TIMEZONE_CHANGED");
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // Unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(broadcastReceiver, filter);

        // restart this service periodically
        Intent alarmIntent = new Intent(this, DynamicService.class);
        // The same intent and request code give back the same PendingIntent, so setRepeating
        // replaces any earlier alarm rather than adding another.
        PendingIntent pi = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        long firstRunTime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Fires at once and then every 15 s; each firing is a startService call that reaches
        // onStartCommand and requests the time again.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstRunTime, 15 * 1000, pi);

        // The offset is cleared before the timers start, so the first ticks use the plain system
        // clock until a TimeEvent arrives.
        millionsDiffer = 0;
        startTimerTask();
        updateTime(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateTime(false);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeEvent easEvent) {
        // A real time sets offset = reported time - system time; a report of 1,000,060,000 against
        // a clock of 1,000,000,000 gives 60,000, so getCurrentTime runs one minute ahead.
        if (easEvent.getTimeMillis() != -1) {
            isMustbeCustomTime = easEvent.isMustBeCustomTime();
            millionsDiffer = easEvent.getTimeMillis() - CommonUtil.getCurrentSystemTime();

        } else {
            if (!isMustbeCustomTime) {
                millionsDiffer = 0;
            }
        }
        // After the clock-change receiver has cancelled and nulled the tasks, this call schedules
        // fresh ones.
        startTimerTask();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewUserEvent event) {
        updateTokenUID();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAppwidgetEvent event) {
        upateAppwidgetPasscode();
    }

    /**
     * Reloads the account on every call; a task is created only when its field is null, so
     * repeated calls never stack duplicate tasks.
     */
    public void startTimerTask() {
        updateTokenUID();
        if (timerTask == null) {
            timerTask = new MyTimerTask();
            timer.schedule(timerTask, 0, 500);
        }
        if (progessBarTimerTask == null) {
            progessBarTimerTask = new ProgessBarTimerTask();
            progressTimer.schedule(progessBarTimerTask, 0, 5000);
        }
    }

    /**
     * 计算当前时间对应的进度条进度
     *
     * @param maxProgress
     * @param minute
     */
    public int computeTokenProgress(int maxProgress, long minute) {
        // minute is the window index, so minute * 60,000 is the window start; at time 125,500 the
        // index is 2, the elapsed part is 5,500, and 1000 * 5,500 / 60,000 gives 91.
        return (int) (maxProgress * ((getCurrentTime() - (minute * 1000 * 60)) / (INTERVAL_MILLISECOND * 1.0)));
    }

    /**
     * Runs every 5 s on progressTimer and only redraws the widget.
     */
    private class ProgessBarTimerTask extends TimerTask {

        @Override
        public void run() {
            upateAppwidgetPasscode();
        }
    }

    public void upateAppwidgetPasscode() {
        try {
            long longTime = 0;
            // Integer division by 60,000 gives the window index, the same counter MyTimerTask
            // uses, so the widget and the app show the same passcode within a minute.
            longTime = (long) (getCurrentTime() / (INTERVAL_MILLISECOND));
            String CurrentPasscode = null;
            // With no account the passcode stays null and the widget shows zeros.
            if (mTokenUID != -1L) {
                CurrentPasscode = (TokenProviderUtil.getInstance().getPasscode(mTokenUID, longTime));
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getBaseContext());
            updateAppWidget(getBaseContext(), appWidgetManager, CurrentPasscode, getCurrentTime());
        } catch (Exception e) {
            LogUtil.d("Have Some exception!!");
        }

    }

    /**
     * Runs every 500 ms on timer, so listeners see progress move about twice a second.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                long longTime = 0;
                longTime = (long) (getCurrentTime() / (INTERVAL_MILLISECOND));
                int progress = 0;
                String CurrentPasscode = null;
                if (mTokenUID != -1L) {
                    CurrentPasscode = (TokenProviderUtil.getInstance().getPasscode(mTokenUID, longTime));
                    passcode_8 = TokenProviderUtil.getInstance().getPasscodeExt(mTokenUID, longTime, 8);
                    // Progress stays 0 when there is no account.
                    progress = computeTokenProgress(1000, longTime);
                }
                // Stores the passcode, which may be null, with the adjusted time in seconds.
                PasscodeCacheSp.getInstance().savePasscode(CurrentPasscode, getCurrentTime() / 1000L);
                // Posted sticky, so a subscriber that registers later gets the latest value at
                // once.
                EventBusUtil.postStickyEvent(
                        new DynamicEvent(CurrentPasscode, progress, getCurrentTime(), realName, organization));
            } catch (Exception e) {
                LogUtil.d("Have Some exception!!");
            }

        }

    }

    /**
     * Returns early when no widget is placed; otherwise it builds one RemoteViews and applies it
     * to every instance of the provider.
     */
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, String CurrentPasscode, long currentTime) {

        ComponentName componentName = new ComponentName(context, DynamicAppWidget.class);

        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        if (null == appWidgetIds || appWidgetIds.length <= 0) {
            return;
        }

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.dynamic_app_widget);

        // 设置扫描二维码监听
        rv.setOnClickPendingIntent(R.id.appwidget_qr_code, getQRPendingIntent(context));

        //设置主页监听
        rv.setOnClickPendingIntent(R.id.appwidget_logo_main, getClickPendingIntent(context));

        //设置密码复制监听
        rv.setOnClickPendingIntent(R.id.appwidget_password_layout, getCopyPasswordPendingIntent(context, CurrentPasscode));

        //设置密码颜色
        if (isShouldBeRed(currentTime) && getPasscode(CurrentPasscode) != null) {
            int textColor = context.getResources().getColor(R.color.appwidget_text_red_color_out);
            rv.setTextColor(R.id.appwidget_passcode_0, textColor);
            rv.setTextColor(R.id.appwidget_passcode_1, textColor);
            rv.setTextColor(R.id.appwidget_passcode_2, textColor);
            rv.setTextColor(R.id.appwidget_passcode_3, textColor);
            rv.setTextColor(R.id.appwidget_passcode_4, textColor);
            rv.setTextColor(R.id.appwidget_passcode_5, textColor);
        } else {
            //其他为白色
            int textColor = context.getResources().getColor(R.color.white);
            rv.setTextColor(R.id.appwidget_passcode_0, textColor);
            rv.setTextColor(R.id.appwidget_passcode_1, textColor);
            rv.setTextColor(R.id.appwidget_passcode_2, textColor);
            rv.setTextColor(R.id.appwidget_passcode_3, textColor);
            rv.setTextColor(R.id.appwidget_passcode_4, textColor);
            rv.setTextColor(R.id.appwidget_passcode_5, textColor);
        }

        //设置密码
        char[] passcode = getPasscode(CurrentPasscode);
        // Without a passcode each of the six digit views shows "0".
        if (passcode != null) {
            rv.setTextViewText(R.id.appwidget_passcode_0, String.valueOf(passcode[0]));
            rv.setTextViewText(R.id.appwidget_passcode_1, String.valueOf(passcode[1]));
            rv.setTextViewText(R.id.appwidget_passcode_2, String.valueOf(passcode[2]));
            rv.setTextViewText(R.id.appwidget_passcode_3, String.valueOf(passcode[3]));
            rv.setTextViewText(R.id.appwidget_passcode_4, String.valueOf(passcode[4]));
            rv.setTextViewText(R.id.appwidget_passcode_5, String.valueOf(passcode[5]));
        } else {
            rv.setTextViewText(R.id.appwidget_passcode_0, ZERO);
            rv.setTextViewText(R.id.appwidget_passcode_1, ZERO);
            rv.setTextViewText(R.id.appwidget_passcode_2, ZERO);
            rv.setTextViewText(R.id.appwidget_passcode_3, ZERO);
            rv.setTextViewText(R.id.appwidget_passcode_4, ZERO);
            rv.setTextViewText(R.id.appwidget_passcode_5, ZERO);
        }
        appWidgetManager.updateAppWidget(new ComponentName(context, DynamicAppWidget.class), rv);
    }

    /**
     * 判断是否需要变红
     *
     * @param currentTime
     */
    public boolean isShouldBeRed(long currentTime) {
        // -1 is never red; at time 234,000 the remainder is 54,000, which is red, while at 233,999
        // it is 53,999, which is not.
        if (currentTime != -1) {
            long mod = currentTime % INTERVAL_MILLISECOND;
            if (mod >= INTERVAL_MILLISECOND_EF) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first six characters; null or empty input gives null, and a string shorter than
     * six throws, which the try blocks in the callers absorb.
     */
    private char[] getPasscode(String CurrentPasscode) {
        char[] passcode = null;
        if (!TextUtils.isEmpty(CurrentPasscode)) {
            int size = 6;
            passcode = new char[size];
            for (int i = 0; i < size; i++) {
                passcode[i] = CurrentPasscode.charAt(i);
            }
        }
        return passcode;
    }

    private PendingIntent getCopyPasswordPendingIntent(Context ctx, String CurrentPasscode) {
        // setPackage keeps the broadcast inside this app, and FLAG_UPDATE_CURRENT replaces the
        // extra on each redraw so a click carries the latest passcode.
        Intent copyintent = new Intent("com.renvanex.appwidget.click.receiver");
        copyintent.setPackage(ctx.getPackageName());
        copyintent.putExtra("passcode", CurrentPasscode);
        PendingIntent copyclickPI = PendingIntent.getBroadcast(ctx, 0, copyintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return copyclickPI;
    }

    private PendingIntent getClickPendingIntent(Context ctx) {
        Intent clickIntent = new Intent(ctx, SplashActivity.class);
        PendingIntent clickPI = PendingIntent.getActivity(ctx, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE);
        return clickPI;
    }

    private PendingIntent getQRPendingIntent(Context ctx) {
        Intent qrIntent = new Intent(ctx, CaptureActivity.class);
        qrIntent.putExtra("appWidget", 1);
        // Adds the extra appWidget = 1 to the QR scanner launch.
        PendingIntent clickQRPI = PendingIntent.getActivity(ctx, 11002, qrIntent, PendingIntent.FLAG_IMMUTABLE);

        return clickQRPI;
    }

    /**
     * Asks the NTP client only when the network is up, no custom time is locked and a client
     * exists; every other path posts a TimeEvent of -1, which onEvent treats as "no network time"
     * before it restarts the timers.
     */
    public void updateTime(boolean isForce) {
        boolean isNetWorkAvailable = NetworkUtil.isNetWorkAvailable(this);
        if (isNetWorkAvailable) {
            if (!isMustbeCustomTime) {
                if (mSntpClient != null) {
                    mSntpClient.requestTime("ntp1.timeserver.example", 3000, isForce);
                } else {
                    EventBusUtil.postEvent(new TimeEvent(-1, false, isForce));
                }
            } else {
                EventBusUtil.postEvent(new TimeEvent(-1, false, isForce));
            }
        } else {
            EventBusUtil.postEvent(new TimeEvent(-1, false, isForce));
        }

    }

    /**
     * Builds the token account from the stored user name and secret key; any failure sets the UID
     * to -1 and clears realName, so the tasks produce no passcode.
     */
    public void updateTokenUID() {
        try {
            realName = UserSp.getInstance().getRealName();
            organization = UserSp.getInstance().getOrganization();
            mTokenUID = TokenProviderUtil.getInstance().createAccount(
                    UserSp.getInstance().getUserName(),
                    UserSp.getInstance().getSecretkey());
        } catch (Exception e) {
            mTokenUID = -1L;
            realName = null;
            LogUtil.d("没有找到用户信息 " + " ,the result is error !");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Tasks and timers are both cancelled so the timer threads end with the service.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (progessBarTimerTask != null) {
            progessBarTimerTask.cancel();
            progessBarTimerTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Sends the passcode and time as a broadcast limited to this package.
     */
    public void sendAppWidgetReceiver(String passcode, long currenttime) {
        Intent intent = new Intent();
        intent.putExtra("passcode", passcode);
        intent.putExtra("currenttime", currenttime);
        intent.setAction("com.renvanex.appwidget.receiver");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public long getCurrentTime() {
        // Every passcode, progress and colour calculation goes through this adjusted clock.
        return CommonUtil.getCurrentSystemTime() + millionsDiffer;
    }

    /**
     * Runs on the main thread; cancelling the tasks stops passcode and widget updates until a
     * TimeEvent reaches startTimerTask, which schedules new tasks because the fields are now null.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)
                    || intent.getAction().equals("android.intent.action.TIMEZONE_CHANGED")
                    || intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (progessBarTimerTask != null) {
                    progessBarTimerTask.cancel();
                    progessBarTimerTask = null;
                }
                updateTime(false);
            }
        }
    };
}
