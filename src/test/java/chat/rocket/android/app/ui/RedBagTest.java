/*
 * Runs the red-packet flows end to end under Robolectric. Each test starts the HTTP and IM servers
 * and resets the packet store, signs a seed user in through RedBagWorld, and builds the app's
 * activities from the intents they start. Each then checks both the screens and the server-side
 * packet records. Groups and packets are set up through ImPeer and RedPackets directly, outside
 * the UI. Tests that need incoming pushes start MyIntentService and destroy it in a finally block.
 * tearDown clears the payment flag, the sticky events and the IM server that a test may leave
 * behind.
 */
package chat.rocket.android.app.ui;

import static chat.rocket.android.app.ui.RedBagWorld.dialogView;
import static chat.rocket.android.app.ui.RedBagWorld.until;
import static chat.rocket.android.app.ui.RedBagWorld.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.event.GetRedBagEvent;

import com.alipay.sdk.PaySdk;
import com.google.gson.JsonParser;
import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.services.MyIntentService;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.HttpBackend;
import standin.ImServer;
import standin.RedPackets;

/**
 * The red-packet jobs through the app's screens against the stand-in servers. alice is 1N10001,
 * bob 1N10002, carol 1N10003 (seed users, company area 1).
 */
@RunWith(RobolectricTestRunner.class)
public class RedBagTest {
    private Application app;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Servers start fresh for each test and RedPackets is reset, so the seed data, such as
        // alice's two earlier receipts, is the only prior state the history checks count on.
        HttpBackend.start();
        im = ImServer.start();
        RedPackets.reset();
    }

    @After
    public void tearDown() {
        // Resets the payment answer that some tests set to paid, so the next test begins with
        // unpaid sends, as the first test expects.
        PaySdk.setPaid(false);
        // The default EventBus is a single process-wide instance, so sticky events would otherwise
        // carry over into later tests.
        EventBus.getDefault().removeAllStickyEvents();
        im.stop();
    }

    /** The send screen, as the chat's red-packet menu opens it in the room with the peer. */
    private RedBagSendActivity sendFromChat(String roomId, String peerName) {
        // Room type "d" is used here for one-to-one rooms, and "p" is used for groups in the grab
        // tests.
        RocketMsgActivity chat = openChat(roomId, "d", peerName);
        // Taps the view showing 红包, the chat's red-packet menu. With the bind flag set, this
        // starts the send screen instead of the bind dialog, as
        // theChatAsksToBindTheAccountBeforeAPacketCanBeSent shows.
        withText(chat, "红包").performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedBagSendActivity.class.getName(), next.getComponent().getClassName());
        // The send screen is built from the captured intent, so whatever extras the chat put in
        // reach it.
        return Robolectric.buildActivity(RedBagSendActivity.class, next).setup().get();
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The chat screen, as the conversation list opens it. */
    private RocketMsgActivity openChat(String roomId, String roomType, String name) {
        // RocketMsgActivity.start needs an activity to launch from. The bare host supplies one,
        // and its shadow then hands back the intent that start built.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RocketMsgActivity.start(host, roomId, roomType, name);
        return Robolectric.buildActivity(RocketMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A group of bob's with alice and carol, where bob's paid packet has been sent. */
    private static String groupWithBobsPacket(RedPackets.Packet[] packet, String title, long cents, int count) throws Exception {
        long groupId;
        try (ImPeer bob = new ImPeer("bob")) {
            // bob creates the group and invites alice (1/10001) and carol (1/10003). His peer
            // closes when the block ends, before the packet exists.
            groupId = bob.createGroup("红包群");
            bob.invite(groupId, 1, 10001);
            bob.invite(groupId, 1, 10003);
        }
        // The packet is created and marked paid in RedPackets directly, without the UI. The
        // one-slot array carries it back, because the return value is the group id as a room-id
        // string.
        packet[0] = RedPackets.create("bob", title, cents, count, groupId, "");
        RedPackets.markPaid(packet[0].outBizNo);
        return String.valueOf(groupId);
    }

    /** Taps the packet's bubble once it is in the chat; the packet's dialog opens with its state. */
    private static void tapPacket(RocketMsgActivity chat, String title) {
        // First waits for the bubble with the title. The dialog shown before the tap is saved, so
        // the wait after the tap ends only on a new dialog that has an open button.
        until(() -> withText(chat, title) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        withText(chat, title).performClick();
        until(() -> ShadowDialog.getLatestDialog() != shown && dialogView(R.id.iv_open) != null);
    }

    /** Whether the room's red-packet message has come in (MyIntentService stores what it pulls). */
    private static boolean hasPacket(String roomId) {
        // Type 4 is the msg_type that the paid-send test asserts for a stored red-packet message.
        // Only the rows messagesOf returns are scanned.
        for (MessageInfo m : messagesOf(roomId)) if (m.msg_type == 4) return true;
        return false;
    }

    private static List<MessageInfo> messagesOf(String roomId) {
        // Passes Long.MAX_VALUE as the bound with a limit of 20. The tests treat index 0 of the
        // result as the most recent message.
        return IMDataBase.create().messageInfoDao().loadPreMessageWithRoomId(roomId, Long.MAX_VALUE, 20);
    }

    @Test
    public void sendingToAPeerEndsUnpaidWhileTheBillingStandInAnswersUnpaid() throws Exception {
        RedBagWorld.signIn("alice");
        // Marks the payment account as bound, so the chat menu opens the send screen instead of
        // asking the user to bind.
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        RedBagSendActivity send = sendFromChat("1N10003", "carol");
        ((EditText) send.findViewById(R.id.et_money)).setText("1.50");
        ((EditText) send.findViewById(R.id.add_content)).setText("周年快乐");
        // The count is taken before the tap, so the size check holds whatever the seed data left
        // in the room.
        int before = messagesOf("1N10003").size();

        send.findViewById(R.id.tv_send).performClick();
        until(send::isFinishing);

        // With an unpaid answer, the send screen still finishes, but nothing is stored locally. No
        // packet carries the title, and carol's first pull, from cursor 0, is empty.
        assertEquals(before, messagesOf("1N10003").size());
        for (RedPackets.Packet p : RedPackets.all()) assertFalse(p.title.equals("周年快乐"));
        try (ImPeer carol = new ImPeer("carol")) {
            assertTrue(carol.pull().isEmpty());
        }
    }

    @Test
    public void aPaidPacketIsStoredInTheChatAndReachesThePeer() throws Exception {
        RedBagWorld.signIn("alice");
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        // Here the payment answers paid, so the send goes on to local storage and the IM server.
        PaySdk.setPaid(true);
        RedBagSendActivity send = sendFromChat("1N10002", "bob");
        ((EditText) send.findViewById(R.id.et_money)).setText("1.50");
        ((EditText) send.findViewById(R.id.add_content)).setText("生日快乐");
        int before = messagesOf("1N10002").size();

        send.findViewById(R.id.tv_send).performClick();
        until(send::isFinishing);

        List<MessageInfo> stored = messagesOf("1N10002");
        // Exactly one message is added, and it is the newest. Its message_etr JSON carries the
        // order id, which links it to the server record where "1.50" was saved as 150 cents.
        assertEquals(before + 1, stored.size());
        assertEquals(4, stored.get(0).msg_type);
        assertEquals("生日快乐", stored.get(0).message);
        String orderId = JsonParser.parseString(stored.get(0).message_etr).getAsJsonObject().get("orderid").getAsString();
        RedPackets.Packet paid = RedPackets.get(orderId);
        assertNotNull(paid);
        assertEquals("alice", paid.sender);
        assertEquals("bob", paid.toUser);
        assertEquals(150, paid.totalCents);
        try (ImPeer bob = new ImPeer("bob")) {
            // bob's new peer pulls from cursor 0, so his mailbox must hold just alice's packet:
            // type value 19, with the order id inside its ext.
            List<ImCli.IMMsgInfo> got = bob.pull();
            assertEquals(1, got.size());
            assertEquals(19, got.get(0).getTypeValue());
            assertTrue(got.get(0).getMsgExt().toStringUtf8().contains(orderId));
        }
    }

    @Test
    public void aShareUnderACentOrMoreThan2000PacketsIsRefusedBeforePaying() {
        RedBagWorld.signIn("alice");
        // No chat is needed, because the checks run on the send screen itself, built straight from
        // an intent with room 1001.
        Intent intent = new Intent(app, RedBagSendActivity.class).putExtra("roomId", "1001");
        RedBagSendActivity send = Robolectric.buildActivity(RedBagSendActivity.class, intent).setup().get();
        EditText money = send.findViewById(R.id.et_money);
        EditText count = send.findViewById(R.id.et_count);

        // 0.05 split into 6 shares is about 0.0083 each, below one cent, so the send is refused
        // with a toast.
        money.setText("0.05");
        count.setText("6");
        click(send.findViewById(R.id.tv_send));
        assertEquals("单个红包不能小于0.01", ShadowToast.getTextOfLatestToast());

        // A single share of 0.005 is under a cent too. On the next case, a lone "." gets the same
        // toast.
        money.setText("0.005");
        count.setText("1");
        click(send.findViewById(R.id.tv_send));
        assertEquals("单个红包不能小于0.01", ShadowToast.getTextOfLatestToast());

        money.setText(".");
        count.setText("1");
        click(send.findViewById(R.id.tv_send));
        assertEquals("单个红包不能小于0.01", ShadowToast.getTextOfLatestToast());

        // 100 in 2001 shares is about 0.05 each, above a cent, so only the count limit of 2000
        // refuses it.
        money.setText("100");
        count.setText("2001");
        click(send.findViewById(R.id.tv_send));
        assertEquals("红包个数不得高于2000", ShadowToast.getTextOfLatestToast());

        // None of the four refusals closes the screen.
        assertFalse(send.isFinishing());
    }

    @Test
    public void aMemberGrabsTheSendersPacketAndBothSeeItInDetailsAndHistory() throws Exception {
        RedPackets.Packet[] packet = new RedPackets.Packet[1];
        String groupId = groupWithBobsPacket(packet, "恭喜发财", 100, 1);
        RedBagWorld.signIn("alice");
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        // The service pulls and stores the group's packet message, and hasPacket waits for that
        // before the chat opens.
        ServiceController<MyIntentService> service = RedBagWorld.startIm(app);
        try {
            until(() -> hasPacket(groupId));
            RocketMsgActivity chat = openChat(groupId, "p", "红包群");
            tapPacket(chat, "恭喜发财");
            assertEquals(View.VISIBLE, dialogView(R.id.iv_open).getVisibility());

            dialogView(R.id.iv_open).performClick();
            // Opening the packet ends in the detail screen being started. Waiting with peek leaves
            // that intent in place for getNextStartedActivity below.
            until(() -> shadowOf(chat).peekNextStartedActivity() != null);

            // 100 cents in one share all go to alice. The toast and the detail header show 1.0元,
            // while the receiver row shows 1.00元.
            assertEquals("1.0元", ShadowToast.getTextOfLatestToast());
            Intent detailIntent = shadowOf(chat).getNextStartedActivity();
            assertEquals(RedBagReceiveDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
            RedBagReceiveDetailActivity detail = Robolectric.buildActivity(RedBagReceiveDetailActivity.class, detailIntent).setup().get();
            assertEquals("1.0元", ((TextView) detail.findViewById(R.id.tv_get_money)).getText().toString());
            assertEquals("1个红包共1.0元", ((TextView) detail.findViewById(R.id.tv_red_bag_detail)).getText().toString());
            assertEquals("恭喜发财", ((TextView) detail.findViewById(R.id.tv_redbag_content)).getText().toString());
            until(() -> withText(detail, "alice") != null);
            assertNotNull(withText(detail, "1.00元"));
        } finally {
            // Destroying the service in finally means a failed assertion cannot leave it running
            // into the history checks or the next test.
            service.destroy();
        }
        assertEquals(100, packet[0].receiveOf("alice").cents);

        // alice had received 6.50 and 0.80 before (seed)
        RedBagHistoryActivity mine = Robolectric.buildActivity(RedBagHistoryActivity.class).setup().get();
        // The seed's 6.50 + 0.80, plus this packet's 1.00, gives 3 packets and 8.30 in total.
        until(() -> withText(mine, "共收到3个红包") != null);
        assertNotNull(withText(mine, "8.30元"));
        assertNotNull(withText(mine, "1.00元"));

        // bob had sent one packet of 10.00 before (seed)
        RedBagWorld.signIn("bob");
        RedBagHistoryActivity his = Robolectric.buildActivity(RedBagHistoryActivity.class).setup().get();
        // The seed's 10.00 plus this 1.00 gives 2 packets and 11.00; 已领1/1个 is this packet's
        // single share, taken.
        until(() -> withText(his, "共发送2个红包") != null);
        assertNotNull(withText(his, "11.00元"));
        assertNotNull(withText(his, "已领1/1个"));
        Intent bobsDetail = new Intent(app, RedBagReceiveDetailActivity.class).putExtra("orderId", packet[0].outBizNo);
        // bob opens the detail with only the order id, and alice must still appear among the
        // receivers.
        RedBagReceiveDetailActivity detail = Robolectric.buildActivity(RedBagReceiveDetailActivity.class, bobsDetail).setup().get();
        until(() -> withText(detail, "alice") != null);
    }

    @Test
    public void aGrabAfterTheLastShareIsGoneReadsAllTaken() throws Exception {
        RedPackets.Packet[] packet = new RedPackets.Packet[1];
        String groupId = groupWithBobsPacket(packet, "大吉大利", 100, 1);
        RedBagWorld.signIn("carol");
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        ServiceController<MyIntentService> service = RedBagWorld.startIm(app);
        try {
            until(() -> hasPacket(groupId));
            RocketMsgActivity chat = openChat(groupId, "p", "红包群");
            tapPacket(chat, "大吉大利");
            assertEquals(View.VISIBLE, dialogView(R.id.iv_open).getVisibility());
            // alice takes the only share while carol's packet is open
            assertEquals(RedPackets.GRAB_OK, RedPackets.grab(packet[0].outBizNo, "alice").flag);

            dialogView(R.id.iv_open).performClick();
            // The server refuses carol's grab, so the dialog shows the all-taken text, hides the
            // open button and starts no detail screen.
            until(() -> "手慢了，红包抢完了".contentEquals(((TextView) dialogView(R.id.tv_name)).getText()));
            assertEquals(View.GONE, dialogView(R.id.iv_open).getVisibility());
            assertNull(shadowOf(chat).getNextStartedActivity());

            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            ShadowDialog.getLatestDialog().dismiss();
            // Opening the packet again must show the all-taken state from the start, with no open
            // button.
            tapPacket(chat, "大吉大利");
            assertEquals("手慢了，红包抢完了", ((TextView) dialogView(R.id.tv_name)).getText().toString());
            assertEquals(View.GONE, dialogView(R.id.iv_open).getVisibility());
        } finally {
            service.destroy();
        }
        // carol holds no receipt on the packet.
        assertNull(packet[0].receiveOf("carol"));
    }

    @Test
    public void theChatAsksToBindTheAccountBeforeAPacketCanBeSent() {
        RedBagWorld.signIn("alice");
        RocketMsgActivity chat = openChat("1N10002", "d", "bob");
        withText(chat, "红包").performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Without the bind flag, the chat shows the bind dialog and starts nothing.
        assertEquals("请先绑定支付宝", shadowOf(ask).getMessage().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());

        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button leads to the flag being set. Once it is set, the same menu tap
        // starts the send screen.
        until(() -> PreferenceUtil.getBoolean(app, "isBindZFB", false));
        withText(chat, "红包").performClick();
        assertEquals(RedBagSendActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** Collects the grab results the chat screen is told of. */
    public static class GrabResults {
        /**
         * A CopyOnWriteArrayList is used because EventBus delivers on the posting thread by
         * default, which need not be the test thread reading got.
         */
        final List<GetRedBagEvent> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(GetRedBagEvent e) {
            got.add(e);
        }
    }

    @Test
    public void aSecondTapOnOpenWithinTwoSecondsIsDropped() throws Exception {
        RedPackets.Packet[] packet = new RedPackets.Packet[1];
        // 200 cents in 2 shares leaves a share for a second grab, so only the tap filter can hold
        // alice to one result.
        String groupId = groupWithBobsPacket(packet, "新年快乐", 200, 2);
        RedBagWorld.signIn("alice");
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        GrabResults results = new GrabResults();
        EventBus.getDefault().register(results);
        ServiceController<MyIntentService> service = RedBagWorld.startIm(app);
        try {
            until(() -> hasPacket(groupId));
            RocketMsgActivity chat = openChat(groupId, "p", "红包群");
            tapPacket(chat, "新年快乐");

            View open = dialogView(R.id.iv_open);
            // Two taps back to back, well inside two seconds of each other.
            open.performClick();
            open.performClick();
            until(() -> !results.got.isEmpty());
            // a second grab would be answered "already grabbed" two seconds after the first answer
            Thread.sleep(3000);
            // The real sleep gives a late second answer time to arrive. Idling the main looper
            // then delivers anything posted to it before the results are counted.
            ShadowLooper.idleMainLooper();
        } finally {
            service.destroy();
            // Unregistering stops this collector from receiving events in later tests.
            EventBus.getDefault().unregister(results);
        }
        assertEquals(1, results.got.size());
        // The filtered tap leaves exactly one result, with flag 0, and alice holds a receipt.
        assertEquals(0, results.got.get(0).getFlag());
        assertNotNull(packet[0].receiveOf("alice"));
    }

    /** Drags the list's content up past the footer and lets go, at the end of the list. */
    private static void pullUp(SmartRefreshLayout layout) {
        // Touches down 10 px above the bottom and moves up 40 px per step for ten steps, 10 ms
        // apart. It then lifts 400 px higher at 120 ms.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void theReceiversOfAPacketComeInPagesOfTwenty() {
        // 25 shares of 2500 cents in room 1001, grabbed by user0 through user24, so all 25
        // receivers exist before bob opens the detail.
        RedPackets.Packet packet = RedPackets.create("bob", "人人有份", 2500, 25, 1001, "");
        RedPackets.markPaid(packet.outBizNo);
        for (int i = 0; i < 25; i++) RedPackets.grab(packet.outBizNo, "user" + i);
        RedBagWorld.signIn("bob");
        Intent intent = new Intent(app, RedBagReceiveDetailActivity.class).putExtra("orderId", packet.outBizNo)
                .putExtra("totalCount", 25f).putExtra("bagNum", 25).putExtra("used_count", 25).putExtra("clickName", "bob");
        RedBagReceiveDetailActivity detail = Robolectric.buildActivity(RedBagReceiveDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        // The first page shows 20 of the 25 receivers.
        until(() -> list.getAdapter().getItemCount() == 20);

        // Scrolling to row 19, the last one loaded, puts the list at its end, which is where
        // pullUp acts.
        list.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        pullUp(detail.findViewById(R.id.pull_to_refresh_layout));
        // The second page brings the last 5 rows, 25 in all, and the header reads 25 packets,
        // 25.0元 in total.
        until(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("25个红包共25.0元", ((TextView) detail.findViewById(R.id.tv_red_bag_detail)).getText().toString());
    }
}
