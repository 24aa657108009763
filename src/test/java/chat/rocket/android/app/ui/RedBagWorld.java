package chat.rocket.android.app.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melnotro.laucher.Config;
import com.melnotro.laucher.Laucher;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.services.MyIntentService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Seed;
import standin.Tickets;

/**
 * Test side of the red-packet jobs: the signed-in state the app keeps after its sign-in (the
 * ticket of the sign-in stand-in and the login info), the IM session, waiting while the stand-ins
 * answer on their threads, and finding views by their text.
 */
final class RedBagWorld {
    private RedBagWorld() {
    }

    /**
     * Stores what the app's sign-in stores for userName: its login info, a ticket, and the name the
     * main screen saves from the user info (the stand-in answers the user name).
     */
    static void signIn(String userName) {
        Seed.User u = Seed.user(userName);
        // Fields come from Seed so the app and the servers see the same user; areaId 1 is the seed
        // users' area.
        LoginRes.Data data = new Gson().fromJson("{\"userName\":\"" + u.userName + "\",\"domain\":\"" + u.domain
                + "\",\"realName\":\"" + u.name + "\",\"email\":\"" + u.email + "\",\"areaId\":1}", LoginRes.Data.class);
        UserSp.getInstance().saveLoginInfo(data);
        UserSp.getInstance().saveUsernameWithChinese(u.userName);
        TicketRes.ValueBean value = new TicketRes.ValueBean();
        // The ticket is issued for the same user name the servers know.
        value.setTicket(Tickets.issue(userName));
        TicketSp.getInstance().saveTicket(value);
    }

    /**
     * Starts the signed-in user's IM session as the main screen does: the launcher signs in, and
     * MyIntentService runs the connection loop (sending, ticking, pulling new messages).
     */
    static ServiceController<MyIntentService> startIm(Application app) {
        // The area is copied from the stored login into Config before the launcher starts.
        Config.getInstance().areaId = UserSp.getInstance().getAreaID();
        Laucher.getInstance().start(Config.getInstance(), 30005);
        Intent init = new Intent(app, MyIntentService.class).setAction("com.renvanex.aq.mobilecenter.service.action.INIT");
        // The controller is returned so tests destroy the service in finally and end its loop.
        return Robolectric.buildService(MyIntentService.class, init).create().startCommand(0, 1);
    }

    /** Runs the main looper until done holds (the stand-ins answer on their own threads). */
    static void until(BooleanSupplier done) {
        // 15 seconds of wall time, since the servers answer on real threads.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // time passes on the app's clock too (frames, delays, the screens' tap intervals)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("timed out");
            try {
                // A short real sleep gives the server threads time to answer.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first TextView under root showing exactly text, or null. */
    static TextView withText(View root, String text) {
        // Depth-first: the first exact match in child order wins, so repeated text yields the
        // earliest view.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    static View dialogView(int id) {
        // Null while no dialog has been shown, so until lambdas can poll it.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.findViewById(id);
    }
}
