/*
 * Exercises the red-packet entry on the user tab and the history screen it leads to, with the
 * preference flag isBindZFB as the state the two share. The first test signs in, saves a ticket
 * issued for alice, and prepares the day's check and the dynamic service. It then walks through
 * binding, opening the history, unbinding and binding again, checking the tip row and which
 * activity starts. The second test saves a ticket the server refuses and shows that a failed
 * unbind leaves the flag set and the history screen open.
 */
package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chat.rocket.android.app.ui.RedBagHistoryActivity;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.StandIn;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Tickets;

/** The user tab's red-packet entry: binding the payment account, the history it then opens, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class RedBagUserTabTest extends OfficeTestBase {

    @Test
    public void theRedPacketEntryBindsTheAccountThenOpensTheHistoryWhereItIsUnbound() throws Exception {
        signIn("alice");
        // The saved ticket decides whether the server accepts the unbind, as the second test shows
        // with an expired one.
        TicketRes.ValueBean ticket = new TicketRes.ValueBean();
        ticket.setTicket(Tickets.issue("alice"));
        TicketSp.getInstance().saveTicket(ticket);
        updateCheckedToday();
        startDynamicService();
        MainActivity main = startMain();
        // Index 4 is the user tab, which holds UserFragment.
        tab(main, 4);
        RecyclerView list = fragment(main, UserFragment.class).getView().findViewById(R.id.swipe_target);
        waitFor("the user centre", () -> list.findViewById(R.id.adapter_bag) != null);
        // The tip is visible while no account is bound.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_tip).getVisibility());

        // With the flag unset, the entry binds instead of opening a screen.
        list.findViewById(R.id.adapter_bag).performClick();
        waitFor("the hint hidden", () -> list.findViewById(R.id.tv_tip).getVisibility() == View.GONE);
        assertTrue(PreferenceUtil.getBoolean(app, "isBindZFB", false));

        // Once bound, the same entry starts RedBagHistoryActivity; getNextStartedActivity consumes
        // that intent, so the later assertNull only sees starts after this one.
        list.findViewById(R.id.adapter_bag).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RedBagHistoryActivity.class.getName(), opened.getComponent().getClassName());
        RedBagHistoryActivity history = start(RedBagHistoryActivity.class, opened);
        history.findViewById(R.id.tv_unbind_zfb).performClick();
        waitFor("the account unbound", history::isFinishing);

        assertFalse(PreferenceUtil.getBoolean(app, "isBindZFB", false));
        // Lets the tab catch up with the cleared flag before the tip is checked.
        idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_tip).getVisibility());
        list.findViewById(R.id.adapter_bag).performClick();
        waitFor("bound again", () -> PreferenceUtil.getBoolean(app, "isBindZFB", false));
        // Binding again starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anUnbindTheServerRefusesKeepsTheAccountBound() throws Exception {
        signIn("alice");
        TicketRes.ValueBean ticket = new TicketRes.ValueBean();
        ticket.setTicket("expired");
        TicketSp.getInstance().saveTicket(ticket);
        // The flag is set directly so the history screen opens as already bound.
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        RedBagHistoryActivity history = start(RedBagHistoryActivity.class, new Intent(app, RedBagHistoryActivity.class));
        history.findViewById(R.id.tv_unbind_zfb).performClick();
        // settle() lets pending background work finish, so the refusal has been handled before the
        // checks run.
        StandIn.settle();

        assertTrue(PreferenceUtil.getBoolean(app, "isBindZFB", false));
        assertFalse(history.isFinishing());
    }
}
