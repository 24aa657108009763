/*
 * Checks the passcode and ticket path against the backend that StandIn starts, which runs once for
 * the whole class. Passcodes are first compared with Totp for the same minute index (millis /
 * 60000), in both TokenProviderUtil forms. A sign-in with the right passcode must store a ticket
 * for that user in TicketSp, and one made with a shifted clock must fail with the error toast.
 * Last, SntpClient must post a TimeEvent: it carries the server time when the NTP server answers
 * and -1 when it doesn't. The test object itself is registered on EventBus to catch that event.
 */
package com.renvanex.aq.mobilecenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.renvanex.aq.mobilecenter.model.entity.event.TimeEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.dynamic.SntpClient;
import com.renvanex.aq.mobilecenter.utils.TokenProviderUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.NtpServer;
import standin.Seed;
import standin.Tickets;
import standin.Totp;

/**
 * Signing in for a ticket: the one-time passcode the app computes must be the one the backend checks, at the
 * time the NTP server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketModelTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once before any test of the class, so all four tests share whatever StandIn.start
        // sets up.
        StandIn.start();
    }

    @Test
    public void passcodeIsTheOneTheBackendChecksForTheSameMinute() {
        Seed.User alice = Seed.user("alice");
        long now = System.currentTimeMillis();
        String passcode = TokenProviderUtil.getInstance().getPasscode(alice.userName, alice.secret, now);
        // Integer division turns millis into the minute index Totp takes: now = 1,200,030,000
        // gives 20000, the same index for the whole minute.
        assertEquals(Totp.passcode(alice.secret, now / 60_000), passcode);
        // the widget's form: an account handle and the minute index
        long handle = TokenProviderUtil.getInstance().createAccount(alice.userName, alice.secret);
        // The handle form takes the minute index directly, so the same index must give the same
        // six digits as the millis form.
        assertEquals(passcode, TokenProviderUtil.getInstance().getPasscode(handle, now / 60_000));
        // Five minute indexes later must give other digits.
        assertNotEquals(passcode, TokenProviderUtil.getInstance().getPasscode(handle, now / 60_000 + 5));
    }

    @Test
    public void validPasscodeGetsATicketForTheUser() {
        StandIn.signInWithTicket("carol");
        assertEquals("carol", Tickets.userOf(TicketSp.getInstance().getTicket()));
    }

    @Test
    public void passcodeOfAnotherTimeIsRefusedWith30002() {
        StandIn.signIn("bob");
        // Slot 0 records that either callback ran and slot 1 that onSuccess ran. An array is used
        // because the anonymous class can only capture effectively final locals.
        boolean[] result = new boolean[2];
        // a clock 10 minutes off gives another minute's passcode
        TicketModel.getInstance().getTicket(System.currentTimeMillis() + 600_000, new TicketModel.TicketCallback() {
            @Override
            public void onFail() {
                result[0] = true;
            }

            @Override
            public void onSuccess() {
                result[0] = result[1] = true;
            }
        }, null);
        // Polls until one callback has fired, whichever it is.
        StandIn.await(() -> result[0]);
        // onSuccess sets both slots, so slot 1 still false means only onFail ran.
        assertEquals(false, result[1]);
        assertEquals("动态密码错误，请重新校准时间或登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Volatile so that a write made from the thread that posts the event is seen by the polling in
     * StandIn.await.
     */
    private volatile TimeEvent time;

    @Subscribe
    public void onEvent(TimeEvent event) {
        time = event;
    }

    @Test
    public void ntpAnswerGivesTheTimeBaseAndNoAnswerGivesMinusOne() throws Exception {
        NtpServer.start();
        // The server's clock runs 120,000 ms (2 minutes) ahead of the device, and the TimeEvent
        // below must show that within 1,000 ms.
        NtpServer.setOffset(120_000);
        EventBus.getDefault().register(this);
        try {
            SntpClient.getSntpClientInstance().requestTime("ntp1.timeserver.example", 3000, true);
            StandIn.await(() -> time != null);
            assertEquals(120_000, time.getTimeMillis() - System.currentTimeMillis(), 1000);

            // With the server stopped the request gets no answer, and the 300 ms timeout keeps
            // this wait short.
            NtpServer.stop();
            // Cleared so the second await waits for a fresh event instead of passing on the first.
            time = null;
            SntpClient.getSntpClientInstance().requestTime("ntp1.timeserver.example", 300, true);
            StandIn.await(() -> time != null);
            assertEquals(-1, time.getTimeMillis());
        } finally {
            // Restores the shared state for later tests: the listener is removed, the offset goes
            // back to zero and the NTP server is running again.
            EventBus.getDefault().unregister(this);
            NtpServer.setOffset(0);
            NtpServer.start();
        }
    }
}
