package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvanex.aq.mobilecenter.model.StandIn;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.service.DynamicService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import standin.HttpBackend;
import standin.NtpServer;
import standin.Seed;

/**
 * The office jobs from the app's main screen against the HTTP (and NTP) stand-ins: a seed user signed
 * in, the passcode service running as the splash screen leaves it, then MainActivity with its tabs.
 */
public abstract class OfficeTestBase {
    protected Application app;
    protected String base;
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private ServiceController<DynamicService> dynamicService;

    /**
     * Runs before each test, so each test gets fresh servers. The permissions let the app write
     * downloads to external storage and open the camera for scanning without asking.
     */
    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HttpBackend.start();
        NtpServer.start();
        base = standin.Settings.get("http.base");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Teardown order: pending work settles, then screens are paused, stopped and destroyed, then
     * the passcode service, then the main looper drains while the servers are still up.
     */
    @After
    public void stopAll() {
        try {
            StandIn.settle();
            for (ActivityController<?> c : activities) {
                c.pause().stop().destroy();
            }
            if (dynamicService != null) {
                dynamicService.destroy();
            }
            idle();
        } finally {
            // Always runs, even when teardown throws. The sticky passcode tick must go, or the
            // next test's startDynamicService would find it at once and not wait for a real tick.
            EventBus.getDefault().removeAllStickyEvents();
            // Back to 0 so a test's clock skew does not carry into the next test.
            NtpServer.setOffset(0);
            NtpServer.stop();
            HttpBackend.stop();
        }
    }

    /** The next service the app started of this class (others it started on the way are passed over). */
    protected Intent startedService(Class<?> cls) {
        // Each call takes an intent off the queue, so services of other classes passed over here
        // cannot be found by a later call.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Signs the seed user in as the login screen leaves it (UserSp). */
    protected void signIn(String userName) {
        // Built as JSON and read by Gson, so the property names must match the JSON names of
        // LoginRes.Data.
        Seed.User u = Seed.user(userName);
        JsonObject d = new JsonObject();
        d.addProperty("userName", u.userName);
        d.addProperty("domain", u.domain);
        d.addProperty("secretKey", u.secret);
        d.addProperty("realName", u.name);
        d.addProperty("email", u.email);
        d.addProperty("organization", Seed.data().getAsJsonObject("company").get("name").getAsString());
        d.addProperty("department", "");
        d.addProperty("areaId", Seed.data().getAsJsonObject("company").get("areaId").getAsInt());
        UserSp.getInstance().saveLoginInfo(new Gson().fromJson(d, LoginRes.Data.class));
    }

    /** Today's update check is done (the main screen checks once a day). */
    protected void updateCheckedToday() {
        // Whole days since the epoch (UTC): the long division drops the time of day before the
        // float is stored, e.g. 1_700_000_000_000 ms gives 19675. commit() writes before the main
        // screen reads it.
        PreferenceUtil.getPreference(app, "currentDate").edit()
                .putFloat("currentDate", System.currentTimeMillis() / 86400000L).commit();
    }

    /** The passcode service, started as the splash screen starts it. */
    protected DynamicService startDynamicService() throws InterruptedException {
        // Returns only after the first sticky DynamicEvent, so the main screen starts with a
        // passcode already there.
        dynamicService = Robolectric.buildService(DynamicService.class).create().startCommand(0, 1);
        waitFor("the first passcode tick", () -> EventBus.getDefault().getStickyEvent(
                com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent.class) != null);
        return dynamicService.get();
    }

    protected MainActivity startMain() {
        // setup() runs create, start, resume and makes the screen visible. The controller is kept
        // so stopAll tears the screen down.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(c);
        idle();
        return c.get();
    }

    /** Taps the bottom bar's tab at this position. */
    protected static void tab(MainActivity main, int position) {
        // The idle lets the tab's fragment be added before a caller looks for it.
        main.bottomNavigationView.getBottomNavigationItemView(position).performClick();
        idle();
    }

    protected <T extends android.app.Activity> T start(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        idle();
        return c.get();
    }

    /**
     * Clears one of the app's preference files as its *Sp class sees it: those classes keep the context of the
     * first application of the test run, so their state outlives a test.
     */
    protected static void clearPrefs(Class<?> spClass, String name) throws Exception {
        // mContext is static, hence get(null). The name must be the file the class itself opens.
        Field field = spClass.getDeclaredField("mContext");
        field.setAccessible(true);
        ((Context) field.get(null)).getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }

    protected static void idle() {
        // Robolectric's main looper is paused, so posted work runs only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 15 seconds in all. The looper is idled before each check so results posted back from
        // background threads reach the main thread. The condition is checked once more after the
        // deadline before failing.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The short sleep lets background threads (HTTP, NTP) get on.
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        // The first fragment of this class added to the screen, or null when none is.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        return null;
    }

    /** Texts of the TextViews with this id under root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // A view before its children gives layout order. Only TextViews and their subclasses
        // count.
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The list's rows (its adapter's data), each as the given label. */
    @SuppressWarnings("unchecked")
    protected static <T> List<String> rows(RecyclerView list, Function<T, String> label) {
        List<String> out = new ArrayList<>();
        // Any other kind of adapter gives an empty list. A label of the wrong item type fails with
        // ClassCastException.
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                out.add(label.apply((T) o));
            }
        }
        return out;
    }

    /** Taps the view with this id (0: the row itself) in the list's row at this adapter position. */
    protected static void tapRow(RecyclerView list, int position, int id) {
        // The row must be scrolled to and laid out before it has a view holder.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        View target = id == 0 ? holder.itemView : holder.itemView.findViewById(id);
        assertNotNull("row " + position + " has the view", target);
        target.performClick();
        idle();
    }
}
