package chat.rocket.android.app.ui;

import static chat.rocket.android.app.ui.RedBagWorld.until;
import static chat.rocket.android.app.ui.RedBagWorld.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageInfo;

import com.alipay.sdk.PaySdk;
import com.google.gson.JsonParser;
import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
        HttpBackend.start();
        im = ImServer.start();
        RedPackets.reset();
    }

    @After
    public void tearDown() {
        PaySdk.setPaid(false);
        im.stop();
    }

    /** The send screen, as the chat's red-packet menu opens it in the room with the peer. */
    private RedBagSendActivity sendFromChat(String roomId, String peerName) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RocketMsgActivity.start(host, roomId, "d", peerName);
        ActivityController<RocketMsgActivity> chat = Robolectric.buildActivity(RocketMsgActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        withText(chat.get(), "红包").performClick();
        Intent next = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(RedBagSendActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RedBagSendActivity.class, next).setup().get();
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<MessageInfo> messagesOf(String roomId) {
        return IMDataBase.create().messageInfoDao().loadPreMessageWithRoomId(roomId, Long.MAX_VALUE, 20);
    }

    @Test
    public void sendingToAPeerEndsUnpaidWhileTheBillingStandInAnswersUnpaid() {
        RedBagWorld.signIn("alice");
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        RedBagSendActivity send = sendFromChat("1N10002", "bob");
        ((EditText) send.findViewById(R.id.et_money)).setText("1.50");

        send.findViewById(R.id.tv_send).performClick();
        until(send::isFinishing);

        assertTrue(messagesOf("1N10002").isEmpty());
        for (RedPackets.Packet p : RedPackets.all()) assertFalse(p.sender.equals("alice") && p.toUser.equals("bob"));
    }

    @Test
    public void aPaidPacketIsStoredInTheChatAndReachesThePeer() throws Exception {
        RedBagWorld.signIn("alice");
        PreferenceUtil.putBoolean(app, "isBindZFB", true);
        PaySdk.setPaid(true);
        RedBagSendActivity send = sendFromChat("1N10002", "bob");
        ((EditText) send.findViewById(R.id.et_money)).setText("1.50");
        ((EditText) send.findViewById(R.id.add_content)).setText("生日快乐");

        send.findViewById(R.id.tv_send).performClick();
        until(send::isFinishing);

        List<MessageInfo> stored = messagesOf("1N10002");
        assertEquals(1, stored.size());
        assertEquals(4, stored.get(0).msg_type);
        assertEquals("生日快乐", stored.get(0).message);
        String orderId = JsonParser.parseString(stored.get(0).message_etr).getAsJsonObject().get("orderid").getAsString();
        RedPackets.Packet paid = RedPackets.get(orderId);
        assertNotNull(paid);
        assertEquals("alice", paid.sender);
        assertEquals("bob", paid.toUser);
        assertEquals(150, paid.totalCents);
        try (ImPeer bob = new ImPeer("bob")) {
            List<ImCli.IMMsgInfo> got = bob.pull();
            assertEquals(1, got.size());
            assertEquals(19, got.get(0).getTypeValue());
            assertTrue(got.get(0).getMsgExt().toStringUtf8().contains(orderId));
        }
    }

    @Test
    public void aShareUnderACentOrMoreThan2000PacketsIsRefusedBeforePaying() {
        RedBagWorld.signIn("alice");
        Intent intent = new Intent(app, RedBagSendActivity.class).putExtra("roomId", "1001");
        RedBagSendActivity send = Robolectric.buildActivity(RedBagSendActivity.class, intent).setup().get();
        EditText money = send.findViewById(R.id.et_money);
        EditText count = send.findViewById(R.id.et_count);

        money.setText("0.05");
        count.setText("6");
        click(send.findViewById(R.id.tv_send));
        assertEquals("单个红包不能小于0.01", ShadowToast.getTextOfLatestToast());

        money.setText("0.005");
        count.setText("1");
        click(send.findViewById(R.id.tv_send));
        assertEquals("单个红包不能小于0.01", ShadowToast.getTextOfLatestToast());

        money.setText("100");
        count.setText("2001");
        click(send.findViewById(R.id.tv_send));
        assertEquals("红包个数不得高于2000", ShadowToast.getTextOfLatestToast());

        assertFalse(send.isFinishing());
    }
}
