package chat.rocket.android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.jpush.android.models.MyMessage;
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel;
import chat.rocket.android.db.IMDataBase;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnotro.jni.NetworkJni;
import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.StandIn;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.services.MyIntentService;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.HttpBackend;
import standin.ImServer;
import standin.Seed;

/**
 * The chat jobs between two seeded users through the IM stand-in. The app is signed in as alice
 * (1N10001) and started at its main screen, with the IM service loop running as the IM start
 * asks for it; bob (1N10002) is a second IM client (ImPeer) on its own connection.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Server and bob are made fresh for each test.
     */
    private ImServer im;
    private ImPeer bob;
    private ActivityController<MainActivity> main;
    private ServiceController<MyIntentService> service;
    /**
     * bob's message count. bobSays numbers his uniqueMsgID "1N10002_<count>" with it, so a test
     * can name his nth message.
     */
    private int bobMsgs;
    /**
     * Every activity started here, closed in tearDown in this order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        HttpBackend.start();
        im = ImServer.start();
        // the bus, the database and the cursors outlive a test (process-wide): start empty
        EventBus.getDefault().removeAllStickyEvents();
        IMDataBase.create().clearAllTables();
        MyApplication.getInstance().getCursorMap().clear();
        // what signing in on the login screen stores, and the corrected time the passcode service posts
        Seed.User alice = Seed.user("alice");
        UserSp.getInstance().clearUser();
        // The single quotes and bare keys are read by Gson's lenient parser.
        UserSp.getInstance().saveLoginInfo(new Gson().fromJson("{userName:'alice',domain:'" + alice.domain + "',secretKey:'"
                + alice.secret + "',realName:'" + alice.name + "',email:'" + alice.email + "',areaId:1}", LoginRes.Data.class));
        EventBus.getDefault().postSticky(new DynamicEvent("", 0, System.currentTimeMillis(), "alice", ""));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // the main screen's IM start asks for the IM service; the system runs it
        Intent start = shadowOf(MyApplication.getInstance()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), start.getComponent().getClassName());
        // Flags 0, start id 1.
        service = Robolectric.buildService(MyIntentService.class, start).create().startCommand(0, 1);
        // The owner id is set once the IM sign-in has gone through.
        waitUntil(() -> "1N10001".equals(UserSp.getInstance().getOwnerUser().getId()));
        // bob connects only after alice is signed in.
        bob = new ImPeer("bob");
    }

    @After
    public void tearDown() throws Exception {
        try {
            StandIn.settle();
            if (service != null) service.destroy();
            // IntentService names its worker thread "IntentService[<name>]". Each worker gets up
            // to 2 s to end, so a service loop does not run on into the next test.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("IntentService[")) t.join(2000);
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (ActivityController<?> c : opened) c.pause().stop().destroy();
        } finally {
            if (bob != null) bob.close();
            if (im != null) im.stop();
        }
        // the app's connection outlives the test (a process-wide singleton): let it see the close
        // now, so that its close event does not reach the next test's app
        NetworkJni network = new NetworkJni();
        long end = System.currentTimeMillis() + 5000;
        while (network.tick(0.02f) != 0 && System.currentTimeMillis() < end) Thread.sleep(5);
        // Cleared again: this test or the shutdown above may have posted sticky events.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // ---- the jobs

    @Test
    public void textFromOneUserShowsAtTheOtherAndTheSendersStateTurnsSent() throws Exception {
        // bob speaks before the tab is opened, so the room row comes from the message itself.
        bobSays("你好 alice");
        RecyclerView rooms = chatTab();
        // the sticky IM sign-in event has turned the tab's title from "聊天(登陆中...)"
        assertEquals("聊天", ((TextView) ((View) rooms.getParent()).findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> row(rooms, "bob") >= 0);
        assertEquals("你好 alice", text(rooms, row(rooms, "bob"), R.id.adapter_content));
        // One unread message.
        assertEquals("1", text(rooms, row(rooms, "bob"), R.id.badge_number));

        RocketMsgActivity chat = open(rooms, "bob");
        List<MyMessage> shown = messages(chat);
        assertEquals(1, shown.size());
        assertEquals("你好 alice", shown.get(0).getText());
        assertEquals(IMessage.MessageType.RECEIVE_TEXT.ordinal(), shown.get(0).getType());
        // Opening the chat clears the badge; the row is redrawn later, so this waits.
        waitUntil(() -> !rooms.findViewHolderForAdapterPosition(row(rooms, "bob")).itemView.findViewById(R.id.badge_number).isShown());

        type(chat, "hi bob");
        send(chat);
        // The message list is newest first: index 0 is the message just sent, still going out.
        assertEquals("hi bob", shown.get(0).getText());
        assertEquals(IMessage.MessageStatus.SEND_GOING, shown.get(0).getMessageStatus());
        waitSent(chat, shown.get(0).getMsgId());
        assertEquals("", input(chat).getText().toString());
        assertEquals("hi bob", last(bob.pull()).getMsg().toStringUtf8());

        // bob is known now: his next message is notified as well
        bobSays("还在吗");
        waitUntil(() -> indexOf(shown, "还在吗") >= 0);
        // The greeting, alice's reply and this one.
        assertEquals(3, shown.size());
        NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> notified(nm, "bob") != null);
        Notification n = notified(nm, "bob");
        assertEquals("bob : 还在吗", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The tap opens bob's room; "d" is the room type of a one-to-one chat.
        assertEquals("1N10002", tap.getStringExtra("roomId"));
        assertEquals("d", tap.getStringExtra("roomType"));

        // his avatar opens his profile
        viewOf(chat, byText(chat, "还在吗"), ImageView.class, null).performClick();
        Intent profile = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The numeric part of bob's id 1N10002.
        assertEquals(10002, profile.getIntExtra("userNumId", 0));
    }

    @Test
    public void groupMessageWithMentions() throws Exception {
        long group = bob.createGroup("项目组");
        bob.invite(group, 1, 10001);
        RecyclerView rooms = chatTab();
        waitUntil(() -> row(rooms, "项目组") >= 0);
        // Each group message gets a fresh id.
        bob.sendGroup(group, "大家好", uniqueId());
        waitUntil(() -> text(rooms, row(rooms, "项目组"), R.id.adapter_content).equals("bob : 大家好"));
        // Only a message whose "at" names alice sets the reminder.
        assertFalse(rooms.findViewHolderForAdapterPosition(row(rooms, "项目组")).itemView.findViewById(R.id.adapter_remind).isShown());
        // The "at" field of the extra holds the mentioned user's id.
        bob.sendGroup(group, "@alice 看这里", "{\"uniqueMsgID\":\"1N10002_m\",\"at\":\"1N10001\"}");
        waitUntil(() -> text(rooms, row(rooms, "项目组"), R.id.adapter_content).equals("bob : @alice 看这里"));
        assertEquals("[有人@你]", text(rooms, row(rooms, "项目组"), R.id.adapter_remind));

        RocketMsgActivity chat = open(rooms, "项目组");
        // alice and bob.
        waitUntil(() -> MyApplication.getInstance().getGroupInfoBeanList().size() == 2);
        List<MyMessage> shown = messages(chat);
        assertEquals("@alice 看这里", shown.get(0).getText());

        // "@" opens the member picker; picking bob puts a mention in the input
        input(chat).getText().append("@");
        AllGroupMemberActivity picker = started(AllGroupMemberActivity.class);
        RecyclerView members = picker.findViewById(R.id.recyclerview);
        ShadowLooper.idleMainLooper();
        assertEquals("全体成员", text(members, 0, R.id.adapter_user_text));
        assertEquals("bob", text(members, 1, R.id.adapter_user_text));
        // The entry for all members, then bob; alice is not listed.
        assertEquals(2, members.getAdapter().getItemCount());
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("@bob ", input(chat).getText().toString());
        input(chat).getText().append("明白");
        send(chat);
        waitSent(chat, shown.get(0).getMsgId());
        ImCli.IMMsgInfo got = last(bob.pull());
        assertEquals("@bob 明白", got.getMsg().toStringUtf8());
        assertEquals(group, got.getFromGroupid());
        // A mention goes out as the user's id in "at", not as the shown name.
        assertEquals("1N10002", ext(got).get("at").getAsString());

        // a mention is one piece: the cursor does not stop inside it, and delete takes it whole
        input(chat).getText().append("@");
        started(AllGroupMemberActivity.class).<RecyclerView>findViewById(R.id.recyclerview)
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("@全体成员 ", input(chat).getText().toString());
        // "@全体成员 " is 6 characters. A cursor put at 2, inside the mention, moves to its start at
        // 0; the end at 6 is kept.
        input(chat).setSelection(2);
        assertEquals(0, input(chat).getSelectionStart());
        input(chat).setSelection(6);
        assertEquals(6, input(chat).getSelectionStart());
        // One delete at the end removes all 6 characters.
        input(chat).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", input(chat).getText().toString());
        type(chat, "好");
        send(chat);
        waitSent(chat, messages(chat).get(0).getMsgId());
        got = last(bob.pull());
        assertEquals("好", got.getMsg().toStringUtf8());
        // With the mention gone, no "at" is sent.
        assertNull(ext(got).get("at"));

        // a rename shows in the open chat
        bob.renameGroup(group, "项目二组");
        waitUntil(() -> ((TextView) chat.findViewById(R.id.title)).getText().toString().equals("项目二组"));
        // the header opens the group details
        chat.findViewById(R.id.im_btn_memberdetail).performClick();
        Intent details = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void imageIsUploadedSentAndShownFullScreen() throws Exception {
        RocketMsgActivity chat = openChatWithBob();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        find(chat.mChatView.getChatInputView(), "相机").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        File photo = new File(chat.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 PNG on disk, handed back as the picker's result.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        List<MyMessage> shown = messages(chat);
        // Two messages: the greeting and the image. SEND_SUCCEED only comes once the upload has
        // given a URL.
        waitUntil(() -> shown.size() == 2 && shown.get(0).getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED);
        MyMessage image = shown.get(0);
        assertEquals(IMessage.MessageType.SEND_IMAGE.ordinal(), image.getType());
        String url = image.getMediaFilePath();
        assertTrue(url, url.startsWith("http://"));

        ImCli.IMMsgInfo got = last(bob.pull());
        // An image message carries an empty body and its URL in the extra's "image".
        assertEquals("", got.getMsg().toStringUtf8());
        assertEquals(url, ext(got).get("image").getAsString());
        // The URL is fetched, to show the upload reached the server.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(in.read() >= 0);
        }

        View picture = viewOf(chat, image.getMsgId(), ImageView.class, null);
        picture.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertNotNull(viewer);
        assertTrue(viewer.isShowing());
    }

    @Test
    public void longPressCopiesDeletesAndRecallsOnBothSides() throws Exception {
        RocketMsgActivity chat = openChatWithBob();
        List<MyMessage> shown = messages(chat);
        MyMessage greeting = shown.get(0);

        // received: copy and delete, no recall
        PopupWindow menu = longPress(chat, greeting.getMsgId());
        // In this menu, menu1 copies, menu2 deletes and menu3 recalls.
        assertTrue(menu.getContentView().findViewById(R.id.menu1).isShown());
        assertFalse(menu.getContentView().findViewById(R.id.menu3).isShown());
        menu.getContentView().findViewById(R.id.menu1).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        type(chat, "说错了");
        send(chat);
        String mine = shown.get(0).getMsgId();
        waitSent(chat, mine);
        // The id bob received, to be matched by the recall's "cancelmsg".
        String minesId = ext(last(bob.pull())).get("uniqueMsgID").getAsString();

        // recall of my own message: gone here, and bob gets the recall naming it
        menu = longPress(chat, mine);
        assertTrue(menu.getContentView().findViewById(R.id.menu3).isShown());
        menu.getContentView().findViewById(R.id.menu3).performClick();
        // The recalled message is replaced in place by the notice.
        waitUntil(() -> shown.get(0).getText().equals("撤回了一条消息"));
        assertEquals(-1, indexOf(shown, "说错了"));
        ImCli.IMMsgInfo recall = last(bobGets());
        assertEquals(minesId, ext(recall).get("cancelmsg").getAsString());

        // bob recalls his: it goes from alice's screen
        bobSays("秘密");
        waitUntil(() -> indexOf(shown, "秘密") >= 0);
        // bobSays numbered the greeting 1 and "秘密" 2 in this test, so this is "1N10002_2".
        String secretId = "1N10002_" + bobMsgs;
        // A recall is a message with an empty body whose "cancelmsg" names the message to remove.
        bob.sendText(1, 10001, "", "{\"cancelmsg\":\"" + secretId + "\",\"uniqueMsgID\":\"1N10002_r\"}");
        waitUntil(() -> indexOf(shown, "秘密") < 0);

        // delete is local: the greeting goes from the screen and from the store
        menu = longPress(chat, greeting.getMsgId());
        menu.getContentView().findViewById(R.id.menu2).performClick();
        assertEquals(-1, indexOf(shown, "你好"));
        // Delete is local: bob is sent nothing; the row is removed from the database some time
        // after the click.
        waitUntil(() -> IMDataBase.create().messageInfoDao().loadMessageHistory("1N10002", "你好").blockingGet().isEmpty());
    }

    @Test
    public void historyLoadsInPagesAndReloadsAsSent() throws Exception {
        RocketMsgActivity chat = openChatWithBob();
        // 25 sends plus bob's greeting make 26 messages.
        for (int i = 1; i <= 25; i++) {
            type(chat, "第" + i + "条");
            send(chat);
        }
        List<MyMessage> shown = messages(chat);
        waitUntil(() -> shown.stream().allMatch(m -> m.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED));
        chat.finish();

        RecyclerView rooms = chatTab();
        waitUntil(() -> text(rooms, row(rooms, "bob"), R.id.adapter_content).equals("第25条"));
        RocketMsgActivity again = open(rooms, "bob");
        List<MyMessage> page = messages(again);
        // The first page holds the 20 newest: 第25条 down to 第6条 (25 - 19 = 6).
        assertEquals(20, page.size());
        assertEquals("第25条", page.get(0).getText());
        assertEquals("第6条", page.get(19).getText());
        for (MyMessage m : page) assertEquals(IMessage.MessageStatus.SEND_SUCCEED, m.getMessageStatus());

        SmartRefreshLayout ptr = again.mChatView.getPtrLayout();
        // Scrolls to the oldest loaded row, at the top, where a pull down loads more.
        again.mChatView.getMessageListView().scrollToPosition(19);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        pull(ptr, 400);
        // The 6 older ones are added: 第5条 to 第1条 and the greeting, which is now last.
        assertEquals(26, page.size());
        assertEquals("你好", page.get(25).getText());
    }

    @Test
    public void searchFindsAMessageAndAConversation() throws Exception {
        RocketMsgActivity chat = openChatWithBob();
        type(chat, "明天开会");
        send(chat);
        waitSent(chat, messages(chat).get(0).getMsgId());
        bobSays("好的");
        waitUntil(() -> indexOf(messages(chat), "好的") >= 0);

        SearchHistoryMsgActivity.toSearchHistoryMsgActivity(chat, "1N10002");
        SearchHistoryMsgActivity search = started(SearchHistoryMsgActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("开会");
        RecyclerView found = search.findViewById(R.id.search_recyclerview);
        // The search is limited to bob's room, so only alice's message matches.
        waitUntil(() -> found.getAdapter().getItemCount() == 1 && text(found, 0, R.id.adapter_content).equals("明天开会"));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        RocketMsgActivity atMessage = started(RocketMsgActivity.class);
        assertEquals("明天开会", messages(atMessage).get(0).getText());

        SearchImHistoryActivity talks = start(SearchImHistoryActivity.class, new Intent(chat, SearchImHistoryActivity.class));
        ((EditText) talks.findViewById(R.id.search_edit)).setText("bo");
        RecyclerView rooms = talks.findViewById(R.id.search_recyclerview);
        waitUntil(() -> rooms.getAdapter().getItemCount() == 1 && text(rooms, 0, R.id.adapter_user_text).equals("bob"));
        assertEquals("好的", text(rooms, 0, R.id.adapter_content));
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(RocketMsgActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1N10002", open.getStringExtra("roomid"));
    }

    @Test
    public void aConversationDeletedFromTheChatTabComesBackWithTheNextMessageOnly() throws Exception {
        bobSays("第一句");
        RecyclerView rooms = chatTab();
        waitUntil(() -> row(rooms, "bob") >= 0);
        find(rooms.findViewHolderForAdapterPosition(row(rooms, "bob")).itemView, "删除").performClick();
        waitUntil(() -> row(rooms, "bob") < 0);
        // Deleting the row also deletes the room from the database.
        assertNull(IMDataBase.create().chatRoomDao().loadAllChatRoomWithId("1N10002"));

        bobSays("第二句");
        waitUntil(() -> row(rooms, "bob") >= 0);
        RocketMsgActivity chat = open(rooms, "bob");
        // Only the new message: "第一句" is not shown again.
        assertEquals(1, messages(chat).size());
        assertEquals("第二句", messages(chat).get(0).getText());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        RocketMsgActivity chat = openChatWithBob();
        List<MyMessage> shown = messages(chat);
        // Nothing is typed, so nothing is added.
        send(chat);
        assertEquals(1, shown.size());
        // Up to now + 1 ms takes in every stored message; only the greeting is there.
        assertEquals(1, IMDataBase.create().messageInfoDao().loadcurrentMessage("1N10002", System.currentTimeMillis() + 1).size());
        type(chat, "到");
        send(chat);
        waitSent(chat, shown.get(0).getMsgId());
        List<ImCli.IMMsgInfo> got = bob.pull();
        assertEquals(1, got.size());
        assertEquals("到", got.get(0).getMsg().toStringUtf8());
    }

    // ---- rules the jobs rest on

    @Test
    public void aMessageWhoseExtraIsPlainTextIsShownAndLaterOnesStillCome() throws Exception {
        // The extra is not JSON, yet the message is shown and delivery goes on.
        assertEquals(ImCli.RespSendMsg.Flag.kSuccess, bob.sendText(1, 10001, "第一句", "附言"));
        RecyclerView rooms = chatTab();
        waitUntil(() -> row(rooms, "bob") >= 0);
        assertEquals("第一句", text(rooms, row(rooms, "bob"), R.id.adapter_content));
        bobSays("第二句");
        waitUntil(() -> "第二句".equals(text(rooms, row(rooms, "bob"), R.id.adapter_content)));
    }

    @Test
    public void aSendTheServerRefusesTurnsFailedAndResendDelivers() throws Exception {
        RocketMsgActivity chat = openChatWithBob();
        // The server now refuses alice's sends. bob reconnects after this so that the send below
        // can still reach him.
        im.forgetJoins();
        bob.close();
        bob = new ImPeer("bob");
        type(chat, "收到吗");
        send(chat);
        List<MyMessage> shown = messages(chat);
        String failed = shown.get(0).getMsgId();
        waitUntil(() -> byId(chat, failed).getMessageStatus() == IMessage.MessageStatus.SEND_FAILED);
        // The refused send did not reach bob.
        assertTrue(bob.pull().isEmpty());

        // the refusal made the app join again; the resend mark sends it anew
        viewOf(chat, failed, TextView.class, "!").performClick();
        String resent = shown.get(0).getMsgId();
        // A resend goes out under a new id.
        assertFalse(resent.equals(failed));
        waitSent(chat, resent);
        assertEquals("收到吗", last(bob.pull()).getMsg().toStringUtf8());
    }

    @Test
    public void theServiceReconnectsWhenTheConnectionDiesAndPullsWhatCameMeanwhile() throws Exception {
        RecyclerView rooms = chatTab();
        im.dropConnections();
        bob.close();
        bob = new ImPeer("bob");
        // the loop relaunches at once when no connection is left, the close event once more 3 s on
        long relaunched = System.currentTimeMillis() + 3500;
        // 3.5 s leaves half a second over the 3 s relaunch.
        waitUntil(() -> System.currentTimeMillis() > relaunched);
        bobSays("刚才断线了");
        waitUntil(() -> row(rooms, "bob") >= 0 && text(rooms, row(rooms, "bob"), R.id.adapter_content).equals("刚才断线了"));
    }

    // ---- helpers

    private void bobSays(String text) throws Exception {
        bobMsgs++;
        // The extra is JSON whose uniqueMsgID is "1N10002_<bobMsgs>".
        assertEquals(ImCli.RespSendMsg.Flag.kSuccess, bob.sendText(1, 10001, text, "{\"uniqueMsgID\":\"1N10002_" + bobMsgs + "\"}"));
    }

    /** What reaches bob's mailbox next (waits for it). */
    private List<ImCli.IMMsgInfo> bobGets() throws Exception {
        // Polls for up to 10 s, running the main looper in between. The list can still come back
        // empty; last() then fails.
        long end = System.currentTimeMillis() + 10000;
        List<ImCli.IMMsgInfo> got = bob.pull();
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            got = bob.pull();
        }
        return got;
    }

    private static String uniqueId() {
        // nanoTime keeps ids apart between calls.
        return "{\"uniqueMsgID\":\"1N10002_" + System.nanoTime() + "\"}";
    }

    /** bob greets, alice opens the conversation from the chat tab. */
    private RocketMsgActivity openChatWithBob() throws Exception {
        bobSays("你好");
        RecyclerView rooms = chatTab();
        waitUntil(() -> row(rooms, "bob") >= 0);
        RocketMsgActivity chat = open(rooms, "bob");
        assertEquals(1, messages(chat).size());
        return chat;
    }

    private RecyclerView chatTab() {
        // The tab's list exists only after the click has been handled, hence the wait.
        main.get().findViewById(R.id.menu_imtalk).performClick();
        waitUntil(() -> main.get().findViewById(R.id.im_edit_recyclerview) != null);
        return main.get().findViewById(R.id.im_edit_recyclerview);
    }

    /**
     * -1 when there is no adapter yet or no row has that title. text() gives "" for -1, so waits
     * can poll before the row exists.
     */
    private static int row(RecyclerView rooms, String title) {
        if (rooms.getAdapter() == null) return -1;
        List<?> data = ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(((RoomUiModel) data.get(i)).getTitle())) return i;
        }
        return -1;
    }

    private RocketMsgActivity open(RecyclerView rooms, String title) {
        rooms.findViewHolderForAdapterPosition(row(rooms, title)).itemView.performClick();
        return started(RocketMsgActivity.class);
    }

    private <T extends Activity> T started(Class<T> type) {
        // Takes the next started intent, which must be for this type, and starts it.
        Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts the activity as the system does for the intent, to be closed after the test. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        T activity = c.get();
        // Lets the new screen lay out and load before it is used.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<MyMessage> messages(RocketMsgActivity chat) {
        return ((MsgListAdapter<MyMessage>) chat.mChatView.getMessageListView().getAdapter()).getMessageList();
    }

    private static MyMessage byId(RocketMsgActivity chat, String id) {
        for (MyMessage m : messages(chat)) if (m.getMsgId().equals(id)) return m;
        return null;
    }

    private static String byText(RocketMsgActivity chat, String text) {
        return messages(chat).get(indexOf(messages(chat), text)).getMsgId();
    }

    private static void waitSent(RocketMsgActivity chat, String id) {
        waitUntil(() -> byId(chat, id) != null && byId(chat, id).getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED);
    }

    private static Notification notified(NotificationManager nm, String title) {
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            CharSequence t = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (t != null && title.contentEquals(t)) return n;
        }
        return null;
    }

    private static int indexOf(List<MyMessage> shown, String text) {
        for (int i = 0; i < shown.size(); i++) if (text.equals(shown.get(i).getText())) return i;
        return -1;
    }

    private static EditText input(RocketMsgActivity chat) {
        return chat.mChatView.getChatInputView().getInputView();
    }

    private static void type(RocketMsgActivity chat, String text) {
        input(chat).setText(text);
    }

    private static void send(RocketMsgActivity chat) {
        find(chat.mChatView.getChatInputView(), "发送").performClick();
    }

    private static PopupWindow longPress(RocketMsgActivity chat, String id) {
        MyMessage message = byId(chat, id);
        // Rows with msgType 2 are pressed on their ImageView, all others on the TextView that
        // holds the message text.
        View bubble = message.getMsgType() == 2 ? viewOf(chat, id, ImageView.class, null)
                : viewOf(chat, id, TextView.class, message.getText());
        assertTrue(bubble.performLongClick());
        return shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
    }

    /** The view of a message's row: the first of that type (with that text, if given). */
    private static View viewOf(RocketMsgActivity chat, String id, Class<? extends View> type, String text) {
        RecyclerView list = chat.mChatView.getMessageListView();
        int position = messages(chat).indexOf(byId(chat, id));
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row is
        // scrolled into view first.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("pos " + position + " size " + list.getWidth() + "x" + list.getHeight() + " children " + list.getChildCount() + " lm " + list.getLayoutManager() + " attached " + list.isAttachedToWindow(), holder);
        View v = first(holder.itemView, type, text);
        assertNotNull(v);
        return v;
    }

    private static View first(View v, Class<? extends View> type, String text) {
        // A text is only matched with a TextView type; other types must be passed null, or the
        // cast fails.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = first(((ViewGroup) v).getChildAt(i), type, text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        View v = first(root, TextView.class, text);
        assertNotNull(text, v);
        return v;
    }

    /** Pulls the refresh layout down by distance pixels and lets go. */
    private static void pull(View view, float distance) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 10 + distance, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(RecyclerView list, int position, int id) {
        if (position < 0) return "";
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        TextView v = h == null ? null : h.itemView.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    private static ImCli.IMMsgInfo last(List<ImCli.IMMsgInfo> list) {
        // Fails when nothing came.
        assertFalse(list.isEmpty());
        return list.get(list.size() - 1);
    }

    private static JsonObject ext(ImCli.IMMsgInfo m) {
        // Parses the extra as JSON; a plain-text extra fails here.
        return new Gson().fromJson(m.getMsgExt().toStringUtf8(), JsonObject.class);
    }

    /**
     * Up to 20 s. The main looper runs between polls, so posted UI work can complete.
     */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
