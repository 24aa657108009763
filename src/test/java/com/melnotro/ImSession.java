/*
 * Does on the test thread what MyIntentService's loop does: SendEvents posted on the default
 * EventBus are queued, and tick() hands them to Connection and then advances NetworkJni by 0.02 s.
 * Every other posted event is recorded in events for posted() to search. Creating a session clears
 * sticky events, registers it and zeroes Config's appids; close() must be called to unregister it.
 * signIn saves the login info and ticket, starts Laucher and blocks until login success or ticket
 * failure is posted.
 */
package com.melnotro;

import static org.junit.Assert.fail;

import chat.rocket.android.event.SendEvent;

import chat.rocket.android.event.IMLoginSucceedEvent;
import chat.rocket.android.event.TicketFaildEvent;

import com.google.gson.Gson;
import com.melnotro.jni.NetworkJni;
import com.melnotro.laucher.Config;
import com.melnotro.laucher.Laucher;
import com.melnotro.network.Connection;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Tickets;

/**
 * Test side of the IM connection: does what MyIntentService's loop does (sends the queued
 * SendEvents and ticks the network, here on the test thread) and records the events posted.
 */
public final class ImSession {
    private final NetworkJni network = new NetworkJni();
    private final List<SendEvent> sends = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();

    public ImSession() {
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(this);
        Config.getInstance().appid = 0;
        Config.getInstance().awardAppid = 0;
    }

    @Subscribe
    public void onSend(SendEvent e) {
        sends.add(e);
    }

    @Subscribe
    public void onEvent(Object e) {
        // A SendEvent also reaches this catch-all subscriber, so it is filtered out and events
        // holds only the other posts.
        if (!(e instanceof SendEvent)) events.add(e);
    }

    public boolean posted(Class<?> type) {
        for (Object e : events) if (type.isInstance(e)) return true;
        return false;
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the network until done holds. */
    public void until(BooleanSupplier done) {
        // Ten seconds from the first check; done is tested before every tick, so a condition
        // already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            tick();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public int tick() {
        // Running the main looper first lets posted work queue its SendEvents before the queue is
        // drained.
        ShadowLooper.idleMainLooper();
        while (!sends.isEmpty()) {
            // Removing from the front sends requests in the order they were posted.
            SendEvent e = sends.remove(0);
            Connection.getInstance().sendMessageDataThread(e.getProcessid(), e.getAppid(), e.getMsgid(), e.getData());
        }
        // Advances the network by 0.02 s and returns its result to callers such as the
        // lost-connection test.
        return network.tick(0.02f);
    }

    /** Signs userName in as MainActivity.initIM does, with a ticket of the sign-in stand-in. */
    public void signIn(String userName) {
        signIn(userName, Tickets.issue(userName));
    }

    /** Signs userName in through Laucher/Authorization with the given ticket. */
    public void signIn(String userName, String ticketValue) {
        // Clearing first means the wait below sees only this sign-in's outcome.
        events.clear();
        // The area is always 1, the seed users' area.
        UserSp.getInstance().saveLoginInfo(new Gson().fromJson("{\"userName\":\"" + userName + "\",\"areaId\":1}", LoginRes.Data.class));
        TicketRes.ValueBean ticket = new TicketRes.ValueBean();
        ticket.setTicket(ticketValue);
        TicketSp.getInstance().saveTicket(ticket);
        Config.getInstance().areaId = UserSp.getInstance().getAreaID();
        Laucher.getInstance().start(Config.getInstance(), 30005);
        until(() -> posted(IMLoginSucceedEvent.class) || posted(TicketFaildEvent.class));
    }
}
