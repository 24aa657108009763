/*
 * Starts the app the way Android would against the HttpBackend, ImServer and NtpServer servers,
 * and checks what each screen leads to. It covers the splash screen's routing, login, the main
 * screen and its IM sign-in, and the gesture and fingerprint locks and their settings. launch()
 * resolves the manifest's launcher activity and lets the splash run for two seconds. Every
 * activity is built through start(), which also creates any services the app asked for, because
 * Robolectric only records service start requests. setUp resets the process-wide state that
 * outlives a test (user, ticket file, sticky events, fingerprint device, today's update check),
 * and tearDown destroys what the test built before stopping the servers. Asynchronous results are
 * polled with waitFor, which runs the main looper between checks.
 */
package com.renvanex.aq.mobilecenter.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.StandIn;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.GestureSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.services.MyIntentService;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.view.widget.ChaosGestureView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HttpBackend;
import standin.ImServer;
import standin.NtpServer;
import standin.Seed;

/**
 * The app's start, as Android starts it (the launcher activity from the manifest, the services it asks for),
 * against the stand-in servers: the splash's routes, login, the main screen with the IM sign-in, the gesture
 * and fingerprint locks and their settings.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;
    private ImServer im;
    /**
     * Every built activity and service is collected here so that tearDown can shut it down even
     * when a test fails midway.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        im = ImServer.start();
        HttpBackend.start();
        NtpServer.start();
        UserSp.getInstance().clearUser();
        // the *Sp classes keep the first application's context, so their files outlive a test
        Field context = TicketSp.class.getDeclaredField("mContext");
        context.setAccessible(true);
        ((Context) context.get(null)).getSharedPreferences("user_ticket", Context.MODE_PRIVATE).edit().clear().commit();
        // Removes sticky events, such as a DynamicEvent, left over from a previous test, so no
        // screen receives them on registering.
        EventBus.getDefault().removeAllStickyEvents();
        // Starts each test with no usable fingerprint sensor. Tests that need one call
        // setDevice(true, true) before building a screen.
        FingerprintIdentify.setDevice(false, false);
        // the once-a-day update check is done
        PreferenceUtil.getPreference(app, "currentDate").edit()
                .putFloat("currentDate", System.currentTimeMillis() / 86400000L).commit();
    }

    @After
    public void tearDown() throws Exception {
        try {
            // Lets pending work settle before anything is destroyed. Activities a test already
            // finished and destroyed are skipped.
            StandIn.settle();
            for (ActivityController<?> c : activities) {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            }
            for (ServiceController<?> s : services) s.destroy();
            // Waits up to two seconds for each IntentService worker thread, so that background
            // work cannot reach into the next test's servers.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("IntentService[")) t.join(2000);
            }
            idle();
        } finally {
            // The servers are stopped in finally, so a failing cleanup still frees them for the
            // next test.
            EventBus.getDefault().removeAllStickyEvents();
            NtpServer.stop();
            HttpBackend.stop();
            if (im != null) im.stop();
        }
    }

    @Test
    public void splashRoutesToLoginOrTheLockThatIsSet() throws Exception {
        // With no user stored, the splash screen routes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        signIn("alice");
        GestureSp.getInstance().putGestureFlag(true);
        Intent gate = launch();
        assertEquals(ClosePatternPswActivity.class.getName(), gate.getComponent().getClassName());
        // The splash screen starts the gesture gate with gestureFlg 3. The settings screen starts
        // the same gate with 1, as settingsSwitchFingerprintAndGesture checks.
        assertEquals(3, gate.getIntExtra("gestureFlg", -1));

        // the fingerprint goes before the gesture
        GestureSp.getInstance().putFingerFlg(true);
        gate = launch();
        assertEquals(VerifyFingerActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra("flag", -1));
    }

    @Test
    public void fingerprintGateOpensMainOnAMatchingFinger() throws Exception {
        signIn("alice");
        GestureSp.getInstance().putFingerFlg(true);
        // The sensor is enabled before launch, so the gate finds it when it is created.
        FingerprintIdentify.setDevice(true, true);
        VerifyFingerActivity gate = (VerifyFingerActivity) start(launch());

        // A non-matching touch toasts the number of tries left and starts nothing. A matching
        // touch starts MainActivity and finishes the gate.
        FingerprintIdentify.touch(false);
        assertEquals("验证失败，您还有2次机会", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        FingerprintIdentify.touch(true);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void loginWithAnEmptyFieldOnlyToasts() throws Exception {
        LoginActivity login = (LoginActivity) start(launch());
        // Only the email is filled in. The phone check stops the request, so HttpBackend has
        // issued no code for that address.
        type(login, R.id.login_email, "alice@renvanex.com");
        click(login.findViewById(R.id.login_get_code));

        assertEquals("邮箱与手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(HttpBackend.loginCode("alice@renvanex.com"));
    }

    @Test
    public void loginOpensMainWithFiveTabsAndSignsInToIm() throws Exception {
        Seed.User alice = Seed.user("alice");
        LoginActivity login = (LoginActivity) start(launch());
        // Waits for the sticky DynamicEvent to exist before asking for a code.
        waitFor("the passcode clock", () -> EventBus.getDefault().getStickyEvent(DynamicEvent.class) != null);
        type(login, R.id.login_email, alice.email);
        type(login, R.id.login_phone, alice.phone);
        click(login.findViewById(R.id.login_get_code));
        waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // The code is the one HttpBackend issued for this email.
        type(login, R.id.login_code, HttpBackend.loginCode(alice.email));
        click(login.findViewById(R.id.login_btn));
        // Login finishes asynchronously, so the next screen is polled for.
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(alice.userName, UserSp.getInstance().getUserName());

        MainActivity main = (MainActivity) start(next);
        Menu tabs = main.bottomNavigationView.getMenu();
        assertEquals(5, tabs.size());
        // Titles are compared through their resource names, resolved at run time, so the test does
        // not depend on the strings' text.
        String[] titles = {"title_main", "title_work", "title_imtalk", "title_workmates", "title_me"};
        for (int i = 0; i < 5; i++) {
            assertEquals(main.getString(main.getResources().getIdentifier(titles[i], "string", main.getPackageName())),
                    tabs.getItem(i).getTitle().toString());
        }
        // ticket, then the IM start: its service runs the connection until the IM sign-in
        waitFor("the IM service", () -> {
            startServices();
            return services.stream().anyMatch(c -> c.get() instanceof MyIntentService);
        });
        // The owner user's id is "1N" followed by the seed's IM id.
        waitFor("the IM sign-in", () -> ("1N" + alice.imId).equals(UserSp.getInstance().getOwnerUser().getId()));
        assertFalse(TicketSp.getInstance().getTicket().isEmpty());
    }

    @Test
    public void gestureIsSetThenVerifiedWrongAndRight() throws Exception {
        signIn("alice");
        SettingActivity settings = start(SettingActivity.class);
        // With no gesture set, the switch starts SettingPatternPswActivity for a result.
        click(settings.findViewById(R.id.setting_shoushi_switch));
        Intent setIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        SettingPatternPswActivity set = (SettingPatternPswActivity) start(setIntent);
        ChaosGestureView pad = set.findViewById(R.id.settingpatternpsw_gesture);
        // The first drawing only records the pattern. The identical second drawing confirms it,
        // sets the gesture flag and finishes the screen.
        draw(pad, 0, 1, 2, 5, 8);
        assertFalse(GestureSp.getInstance().getGestureFlag());
        draw(pad, 0, 1, 2, 5, 8);
        assertTrue(GestureSp.getInstance().getGestureFlag());
        assertTrue(set.isFinishing());
        // Even with a cancelled result, the switch shows the on image and the gesture settings row
        // appears.
        shadowOf(settings).receiveResult(setIntent, Activity.RESULT_CANCELED, null);
        assertEquals(R.mipmap.auto_bidding_on, drawableRes(settings, R.id.setting_shoushi_switch));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_shoushi_setting).getVisibility());

        ClosePatternPswActivity gate = (ClosePatternPswActivity) start(launch());
        ChaosGestureView lock = gate.findViewById(R.id.close_pattern_gesture);
        // This pattern differs only in its last cell, so nothing starts and the gate stays open.
        draw(lock, 0, 1, 2, 5, 4);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(gate.isFinishing());
        draw(lock, 0, 1, 2, 5, 8);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void gestureGateAfterFiveWrongPatternsLogsOut() throws Exception {
        signIn("alice");
        SettingPatternPswActivity set = start(SettingPatternPswActivity.class);
        ChaosGestureView pad = set.findViewById(R.id.settingpatternpsw_gesture);
        // A four-cell pattern drawn twice sets the gesture.
        draw(pad, 0, 3, 6, 7);
        draw(pad, 0, 3, 6, 7);
        assertTrue(GestureSp.getInstance().getGestureFlag());

        ClosePatternPswActivity gate = (ClosePatternPswActivity) start(launch());
        ChaosGestureView lock = gate.findViewById(R.id.close_pattern_gesture);
        // Four wrong tries show no dialog. The fifth shows the dialog.
        for (int i = 0; i < 4; i++) draw(lock, 0, 1, 2, 5);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        draw(lock, 0, 1, 2, 5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手势验证失败，是否重新登陆", shadowOf(dialog).getMessage().toString());
        // locked now: even the right pattern is refused
        draw(lock, 0, 3, 6, 7);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The positive button starts LoginActivity for a result and clears the stored user, whose
        // real name becomes null.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(UserSp.getInstance().getRealName());
    }

    @Test
    public void settingsSwitchFingerprintAndGesture() throws Exception {
        signIn("alice");
        // Without a sensor the replacement row is visible and the fingerprint switch is gone.
        SettingActivity noSensor = start(SettingActivity.class);
        assertEquals(View.VISIBLE, noSensor.findViewById(R.id.setting_zhiwen_hide).getVisibility());
        assertEquals(View.GONE, noSensor.findViewById(R.id.setting_zhiwen_switch).getVisibility());

        FingerprintIdentify.setDevice(true, true);
        // A new settings screen is built after enabling the sensor, because the first one decided
        // what to show when it was created.
        SettingActivity settings = start(SettingActivity.class);
        View finger = settings.findViewById(R.id.setting_zhiwen_switch);
        assertEquals(View.VISIBLE, finger.getVisibility());
        // The click opens a dialog. A matching finger turns the flag on, switches the image to on
        // and closes the dialog.
        click(finger);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        FingerprintIdentify.touch(true);
        assertTrue(GestureSp.getInstance().getFingerFlg());
        assertEquals(R.mipmap.auto_bidding_on, drawableRes(settings, R.id.setting_zhiwen_switch));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // three wrong fingers lock the sensor: the switch stays as it is
        click(finger);
        FingerprintIdentify.touch(false);
        FingerprintIdentify.touch(false);
        FingerprintIdentify.touch(false);
        click(finger);
        assertEquals("识别失败，被锁定", ShadowToast.getTextOfLatestToast());
        assertTrue(GestureSp.getInstance().getFingerFlg());

        // the gesture switch: off sets a gesture, on verifies it first to clear it
        click(settings.findViewById(R.id.setting_shoushi_switch));
        assertEquals(SettingPatternPswActivity.class.getName(),
                shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A new settings screen is built after setting the flag, so it starts with the gesture
        // switched on. Clicking it opens the gesture gate with gestureFlg 1 to verify before
        // clearing.
        GestureSp.getInstance().putGestureFlag(true);
        SettingActivity gestureOn = start(SettingActivity.class);
        click(gestureOn.findViewById(R.id.setting_shoushi_switch));
        Intent close = shadowOf(gestureOn).getNextStartedActivityForResult().intent;
        assertEquals(ClosePatternPswActivity.class.getName(), close.getComponent().getClassName());
        assertEquals(1, close.getIntExtra("gestureFlg", -1));
    }

    // ---- the host's part and small helpers ----

    /** Starts the manifest's launcher activity as Android does, lets the splash run, returns where it routes. */
    private Intent launch() throws Exception {
        // Resolves the launcher activity from the manifest and sets it as an explicit component,
        // so Robolectric can construct the class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        launcher.setClassName(info.packageName, info.name);
        // Clears earlier start requests, so the intent read afterwards is the splash screen's
        // route and not an older request.
        shadowOf(app).clearNextStartedActivities();
        start(launcher);
        // Advances the paused main looper's clock by two seconds, so work the splash screen posts
        // with a delay within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash routes on", next);
        return next;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // Only the class name is known from the intent, so the class is loaded by name and cast
        // unchecked.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(cls, new Intent(app, cls));
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        // setup() runs create, start and resume. Services asked for during those steps are then
        // created, and the looper is run once.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        startServices();
        idle();
        return c.get();
    }

    /** Creates and starts the services the app asked for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startServices() {
        Intent intent;
        // Drains the queue of requested services. Each one is built, created and given one start
        // command with flags 0 and start id 1. A class that cannot be loaded fails the test.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class cls = Class.forName(intent.getComponent().getClassName());
                services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Intent waitForStart() throws Exception {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda, which cannot assign a local
        // variable.
        waitFor("the next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A seed user signed in as the login screen leaves it, with no lock set. */
    private static void signIn(String userName) {
        // Builds LoginRes.Data from the seed user through a JSON object with the login response's
        // keys. The area id comes from the seed's company. The gesture flag, fingerprint flag and
        // gesture time are then reset to 0, so no lock is set.
        Seed.User u = Seed.user(userName);
        JsonObject d = new JsonObject();
        d.addProperty("userName", u.userName);
        d.addProperty("domain", u.domain);
        d.addProperty("secretKey", u.secret);
        d.addProperty("realName", u.name);
        d.addProperty("email", u.email);
        d.addProperty("areaId", Seed.data().getAsJsonObject("company").get("areaId").getAsInt());
        UserSp.getInstance().saveLoginInfo(new Gson().fromJson(d, LoginRes.Data.class));
        GestureSp.getInstance().putGestureFlag(false);
        GestureSp.getInstance().putFingerFlg(false);
        GestureSp.getInstance().putGestureTime(0);
    }

    /** Taps a view; ButterKnife's click debouncing lets the next tap through once the main looper ran. */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static int drawableRes(Activity a, int id) {
        // Returns the resource id the image's drawable was created from, so it can be compared
        // with R.mipmap.auto_bidding_on.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Draws through these cells (row * 3 + column) of the 3x3 pad with one finger. */
    private static void draw(ChaosGestureView pad, int... cells) {
        int w = pad.getWidth(), h = pad.getHeight();
        assertTrue("the pad is laid out", w > 0 && h > 0);
        // The grid is taken as a square at the bottom of the pad, centred across it, with a side
        // of min(width, 3/4 of the height). Cell centres sit at 1/6, 3/6 and 5/6 of that side. For
        // a 300x400 pad the side is 300, and cell 5 (row 1, column 2) is at x = 300*5/6 = 250, y =
        // 100 + 300*3/6 = 250.
        int side = Math.min(w, h * 3 / 4);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (w - side) / 2f + side * (2 * (cells[i] % 3) + 1) / 6f;
            float y = h - side + side * (2 * (cells[i] / 3) + 1) / 6f;
            // The first cell gets ACTION_DOWN and each later cell ACTION_MOVE, one millisecond
            // apart. ACTION_UP is sent at the last cell.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds of wall time. The main looper runs before each check, so
        // callbacks that background threads posted to it take effect.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
