/*
 * Compares the passcode the app displays with TokenProviderUtil's passcode for the seeded user at
 * a given time. On the home tab, the NTP server runs 3 minutes ahead, and the shown passcode must
 * match device time plus that offset. For the home-screen widget, hostWidgets swaps
 * AppWidgetManager's hidden service for a proxy, so provider-wide updates reach the test widget.
 * The test then posts UpdateAppwidgetEvent until the six digit views match. Tapping must copy the
 * code to the clipboard; after sign-out the widget must show zeros, and a tap must leave the
 * clipboard as it was.
 */
package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.NewUserEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.UpdateAppwidgetEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.TokenProviderUtil;
import com.renvanex.aq.mobilecenter.view.appwidget.DynamicAppWidget;
import com.renvanex.aq.mobilecenter.view.fragment.MainFragment;
import com.renvanex.aq.mobilecenter.view.service.DynamicService;
import com.renvanex.aq.mobilecenter.view.widget.DynamicLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import standin.NtpServer;
import standin.Seed;

/** The one-time passcode: on the home tab (on NTP time) and on the home-screen widget, where a tap copies it. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest extends OfficeTestBase {

    /**
     * Computes the expected code the same way the app does, from the seeded user's name and secret
     * at the given millis.
     */
    private static String passcodeAt(String user, long millis) {
        Seed.User u = Seed.user(user);
        return TokenProviderUtil.getInstance().getPasscode(u.userName, u.secret, millis);
    }

    @Test
    public void homeShowsThePasscodeOfTheMinuteOnNtpTime() throws Exception {
        long ahead = 3 * 60_000; // the time server's clock is 3 minutes ahead of this device
        NtpServer.setOffset(ahead);
        signIn("alice");
        updateCheckedToday();
        startDynamicService();
        DynamicLayoutView shown = fragment(startMain(), MainFragment.class).getView().findViewById(R.id.main_dynamiclayoutview);

        // The expected value is computed again on every poll, so a minute that turns over while
        // waiting is still matched.
        waitFor("the passcode on time server time",
                () -> shown.getNumberResource().equals(passcodeAt("alice", System.currentTimeMillis() + ahead)));
        // Three minutes ahead is three minute indexes later: a device at index N is compared with
        // the server's N+3.
        assertNotEquals(passcodeAt("alice", System.currentTimeMillis()), shown.getNumberResource());
    }

    private static String digits(View widget) {
        // Joins the six single-digit views in order 0 to 5, so a widget showing 4,8,1,0,2,7 gives
        // "481027".
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.appwidget_passcode_0, R.id.appwidget_passcode_1, R.id.appwidget_passcode_2,
                R.id.appwidget_passcode_3, R.id.appwidget_passcode_4, R.id.appwidget_passcode_5}) {
            s.append(((TextView) widget.findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * The system's widget service, as far as the home screen needs it: Robolectric's widget manager updates
     * widgets by id only, so an update for the provider (the service's) is handed to the provider's widgets.
     */
    private static void hostWidgets(AppWidgetManager widgets) throws Exception {
        // The hidden interface is loaded by name through reflection.
        Class<?> service = Class.forName("com.android.internal.appwidget.IAppWidgetService");
        // The proxy returns null for every method. Only updateAppWidgetProvider acts: it passes
        // its RemoteViews (args[1]) to every widget id of the ComponentName in args[0].
        Object host = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getName().equals("updateAppWidgetProvider")) {
                widgets.updateAppWidget(widgets.getAppWidgetIds((ComponentName) args[0]), (RemoteViews) args[1]);
            }
            return null;
        });
        // Replacing the private mService field affects only this manager instance, the one the
        // service gets from its base context.
        Field field = AppWidgetManager.class.getDeclaredField("mService");
        field.setAccessible(true);
        field.set(widgets, host);
    }

    @Test
    public void widgetTapCopiesThePasscode() throws Exception {
        signIn("alice");
        DynamicService service = startDynamicService();
        // the home screen's widgets as the service sees them (one system service on a device)
        AppWidgetManager widgets = AppWidgetManager.getInstance(service.getBaseContext());
        hostWidgets(widgets);
        // Creates one widget of the provider with its layout and keeps its id so the widget's view
        // can be looked up.
        int id = shadowOf(widgets).createWidget(DynamicAppWidget.class, R.layout.dynamic_app_widget);
        startedService(DynamicService.class); // a widget's update starts the passcode service
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // Each poll posts an update event and idles the main looper before reading the digits
        // again.
        waitFor("the widget's passcode", () -> {
            EventBusUtil.postEvent(new UpdateAppwidgetEvent());
            idle();
            return digits(shadowOf(widgets).getViewFor(id)).equals(passcodeAt("alice", System.currentTimeMillis()));
        });
        String passcode = digits(shadowOf(widgets).getViewFor(id));
        // Tapping the passcode layout is what copies the code.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.appwidget_password_layout).performClick();
        idle();
        assertEquals(passcode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.release_token_clip_success), ShadowToast.getTextOfLatestToast());

        // signed out: no passcode, the widget shows zeros and a tap copies nothing
        UserSp.getInstance().clearUser();
        // Tells listeners that the user has changed after UserSp was cleared.
        EventBusUtil.postEvent(new NewUserEvent());
        waitFor("the widget without a passcode", () -> {
            EventBusUtil.postEvent(new UpdateAppwidgetEvent());
            idle();
            return digits(shadowOf(widgets).getViewFor(id)).equals("000000");
        });
        View widget = shadowOf(widgets).getViewFor(id);
        widget.findViewById(R.id.appwidget_password_layout).performClick();
        idle();
        assertEquals(app.getString(R.string.release_token_clip_null), ShadowToast.getTextOfLatestToast());
        // The clipboard still holds the code from before sign-out, because the tap without a
        // passcode copies nothing.
        assertEquals(passcode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
