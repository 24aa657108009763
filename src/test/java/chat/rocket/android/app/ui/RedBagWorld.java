package chat.rocket.android.app.ui;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.Seed;
import standin.Tickets;

/**
 * Test side of the red-packet jobs: the signed-in state the app keeps after its sign-in (the
 * ticket of the sign-in stand-in and the login info), waiting while the stand-ins answer on their
 * threads, and finding views by their text.
 */
final class RedBagWorld {
    private RedBagWorld() {
    }

    /** Stores what the app's sign-in stores for userName: its login info and a ticket. */
    static void signIn(String userName) {
        Seed.User u = Seed.user(userName);
        LoginRes.Data data = new Gson().fromJson("{\"userName\":\"" + u.userName + "\",\"domain\":\"" + u.domain
                + "\",\"realName\":\"" + u.name + "\",\"email\":\"" + u.email + "\",\"areaId\":1}", LoginRes.Data.class);
        UserSp.getInstance().saveLoginInfo(data);
        TicketRes.ValueBean value = new TicketRes.ValueBean();
        value.setTicket(Tickets.issue(userName));
        TicketSp.getInstance().saveTicket(value);
    }

    /** Runs the main looper until done holds (the stand-ins answer on their own threads). */
    static void until(BooleanSupplier done) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.nanoTime() > end) fail("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first TextView under root showing exactly text, or null. */
    static TextView withText(View root, String text) {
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
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.findViewById(id);
    }
}
