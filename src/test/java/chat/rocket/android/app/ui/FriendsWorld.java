package chat.rocket.android.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.event.LoadIMListEvent;
import chat.rocket.common.model.User;

import com.melnotro.ImSession;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.services.MyIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import standin.Seed;
import standin.Tickets;

/**
 * Test side of the friend and group jobs: the app signed in as a seed user on the IM stand-in (the
 * IM session, what the app's sign-in stores, and the service that handles the server's pushes),
 * screens opened the way the app opens them, and rows and views found by their text.
 */
final class FriendsWorld {
    final ImSession im = new ImSession();
    private final ServiceController<MyIntentService> service;

    /** Signs the app in as userName (area 1, num = the seed user's imId). */
    FriendsWorld(String userName) {
        // the database outlives a test (a process-wide instance): start each test with it empty
        IMDataBase.create().clearAllTables();
        // The service is created before sign-in, so it is there when the first pushes arrive.
        service = Robolectric.buildService(MyIntentService.class).create();
        im.signIn(userName);
        // The app posts this event once the session is up. The sign-in data below is stored after
        // it.
        im.until(() -> im.posted(LoadIMListEvent.class));
        int num = (int) Seed.user(userName).imId;
        // The id is "1N" plus the seed imId; for alice, imId 10001 gives "1N10001", the id the
        // tests assert. Area is always 1.
        UserSp.getInstance().saveImInfo(new User("1N" + num, "", userName, 1, num, null, null, null, null));
        TicketRes.ValueBean ticket = new TicketRes.ValueBean();
        // The same ticket ImPeer sends as its password for this user.
        ticket.setTicket(Tickets.issue(userName));
        TicketSp.getInstance().saveTicket(ticket);
    }

    void close() {
        service.destroy();
        im.close();
    }

    /** The activity the app started last, built and resumed. */
    <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second next for one start fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails with both names when nothing was started or another activity was.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " (" + intent + ")");
        }
        // Built from the started intent, so its extras reach the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out, so that its rows exist as views. */
    static void layout(RecyclerView list) {
        // A fixed 1080x4000 EXACTLY size, so every row of these short lists fits and gets a view
        // holder. Rows past that height would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Lays the list out and taps its row at adapter position. */
    void tapRow(RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition is null for a position with no view, which throws
        // NullPointerException here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // One tick lets the IM session handle what the click sent.
        im.tick();
    }

    /** The texts of the TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Visibility is checked per view: children of a hidden group are still walked.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The first TextView under root showing exactly text, or null. */
    static TextView withText(View root, String text) {
        // Unlike texts, this ignores visibility. The search is depth-first, and the first match
        // wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        // Callers click the result directly, so a missing text shows as a NullPointerException.
        return null;
    }
}
