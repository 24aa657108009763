/*
 * Robolectric tests drive the friend screens (search, profile, friend list and requests) against a
 * local ImServer and HttpBackend, with the app signed in through FriendsWorld and other users
 * played by ImPeer clients. Each test performs a UI action, then polls with app.im.until for the
 * asynchronous outcome, such as a toast, adapter rows or a chat room in IMDataBase. It then checks
 * both sides: app views and database on one, the peer's applicants and friends lists on the other.
 * Fresh server, backend and app world are created for every test and torn down after it.
 */
package chat.rocket.android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.creategroup.android.views.User;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanex.aq.mobilecenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.HttpBackend;
import standin.ImServer;

/**
 * Friend jobs with the app signed in as alice (1N10001) and the other seed users as plain IM
 * clients: bob 1N10002, carol 1N10003, dave 1N10004.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
    /**
     * Expected lastMessage of the direct chat room that appears once two users become friends,
     * checked by both accept tests.
     */
    private static final String GREETING = "我们已经是好友了，快来打个招呼吧";
    private ImServer server;
    private FriendsWorld app;

    @Before
    public void setUp() throws Exception {
        // The server and backend are started before FriendsWorld is built, so the app world is
        // constructed last.
        server = ImServer.start();
        HttpBackend.start();
        app = new FriendsWorld("alice");
    }

    @After
    public void tearDown() {
        // The finally block stops the server even when closing the app world throws.
        try {
            app.close();
        } finally {
            server.stop();
        }
    }

    /**
     * Reads names from the adapter's data rather than from bound views, so the result does not
     * depend on layout; every item is cast to User and the result is empty when the list has no
     * friends.
     */
    private static List<String> friendNames(MyFriendsActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (Object u : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((User) u).getName());
        return names;
    }

    /**
     * Returns the adapter's data list itself, so repeated calls inside until see rows added or
     * removed after the screen opened.
     */
    private static List<?> rows(android.app.Activity activity, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData();
    }

    /** Opens a user's profile the way the app does for a search result. */
    private MemberInfoActivity profileOf(String text) {
        // The search runs from the text typed into the field; the helper waits for at least one
        // result, taps the first row and returns the MemberInfoActivity that tap started.
        SearchFriendsActivity search = Robolectric.buildActivity(SearchFriendsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
        app.im.until(() -> rows(search, R.id.search_recyclerview).size() > 0);
        app.tapRow(search.findViewById(R.id.search_recyclerview), 0);
        return app.next(MemberInfoActivity.class);
    }

    @Test
    public void searchFindsAUserAndOpensTheProfileWithIdAndDepartment() {
        MemberInfoActivity profile = profileOf("caro");
        TextView name = profile.findViewById(R.id.adapter_user_text);
        // The name line combines the user name and department separated by a slash, and is filled
        // asynchronously, hence the wait.
        app.im.until(() -> "carol/测试组".contentEquals(name.getText()));
        assertEquals("ID：1N10003", ((TextView) profile.findViewById(R.id.adapter_realuser_text)).getText().toString());
        // Two data rows are loaded, and the second is the friend action label, which reads as the
        // add action for a non-friend.
        app.im.until(() -> rows(profile, R.id.recyclerview).size() == 2);
        assertEquals("添加到我的好友", rows(profile, R.id.recyclerview).get(1));
    }

    @Test
    public void appliedFriendAcceptsAndBothSeeEachOtherWithAGreeting() throws Exception {
        try (ImPeer bob = new ImPeer("bob")) {
            MemberInfoActivity profile = profileOf("bob");
            app.im.until(() -> rows(profile, R.id.recyclerview).size() == 2);
            app.tapRow(profile.findViewById(R.id.recyclerview), 2);
            // The apply action opens an AlertDialog whose custom view is the EditText for the
            // request note.
            app.im.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(note).getView()).setText("我是alice");
            note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.im.until(() -> "已发送好友申请".equals(ShadowToast.getTextOfLatestToast()));
            // The request reaches bob under alice's id 1N10001.
            assertEquals(List.of("1N10001"), bob.applicants());

            bob.accept(1, 10001);
            // The chat room is keyed by bob's id and only exists after the acceptance is
            // processed, so the test waits for it before reading it.
            app.im.until(() -> IMDataBase.create().chatRoomDao().loadAllChatRoomWithId("1N10002") != null);
            ChatRoom greeting = IMDataBase.create().chatRoomDao().loadAllChatRoomWithId("1N10002");
            assertEquals(GREETING, greeting.lastMessage);
            // The greeting room has type d.
            assertEquals("d", greeting.type);
            MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
            app.im.until(() -> friendNames(friends).contains("bob"));
            assertEquals(List.of("1N10001"), bob.friends());
        }
    }

    /** The other side of the job: a request that reaches the app is accepted on the requests screen. */
    @Test
    public void requestShowsOnTheRequestsScreenAndAcceptingMakesFriendsWithAGreeting() throws Exception {
        try (ImPeer carol = new ImPeer("carol")) {
            carol.apply(1, 10001, "我是carol");
            MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
            TextView badge = friends.findViewById(R.id.tv_unread);
            // The badge shows one pending request once carol's application arrives.
            app.im.until(() -> "1".contentEquals(badge.getText()));
            friends.findViewById(R.id.layout_new_friends).performClick();
            VerificationMessageActivity requests = app.next(VerificationMessageActivity.class);
            app.im.until(() -> rows(requests, R.id.swipe_target).size() == 1);
            RecyclerView list = requests.findViewById(R.id.swipe_target);
            // The list is laid out before its row texts are collected or a button is found by
            // text.
            FriendsWorld.layout(list);
            // A row shows the applicant name, the note, then the accept and ignore buttons in that
            // order.
            assertEquals(List.of("carol", "我是carol", "接受", "忽略"), FriendsWorld.texts(list));
            FriendsWorld.withText(list, "接受").performClick();

            app.im.until(() -> IMDataBase.create().chatRoomDao().loadAllChatRoomWithId("1N10003") != null);
            assertEquals(GREETING, IMDataBase.create().chatRoomDao().loadAllChatRoomWithId("1N10003").lastMessage);
            assertEquals(List.of("1N10001"), carol.friends());
            // A new activity is built so the friend list is loaded again after the acceptance.
            MyFriendsActivity again = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
            app.im.until(() -> friendNames(again).contains("carol"));
        }
    }

    @Test
    public void ignoringARequestDropsItWithoutFriendsOrGreeting() throws Exception {
        try (ImPeer dave = new ImPeer("dave")) {
            dave.apply(1, 10001, "我是dave");
            VerificationMessageActivity requests = Robolectric.buildActivity(VerificationMessageActivity.class).setup().get();
            app.im.until(() -> rows(requests, R.id.swipe_target).size() == 1);
            RecyclerView list = requests.findViewById(R.id.swipe_target);
            FriendsWorld.layout(list);
            FriendsWorld.withText(list, "忽略").performClick();

            // Ignoring removes the row locally; the server side is checked separately below.
            app.im.until(() -> rows(requests, R.id.swipe_target).isEmpty());
            // A second alice peer reads the server's applicant list, polling with tick for up to
            // 10000 ms so a slow update does not fail the test.
            try (ImPeer alice = new ImPeer("alice")) {
                long end = System.currentTimeMillis() + 10000;
                while (!alice.applicants().isEmpty() && System.currentTimeMillis() < end) app.im.tick();
                assertTrue(alice.applicants().isEmpty());
            }
            // One more tick before checking that dave gained no friend and no chat room was stored
            // for his id.
            app.im.tick();
            assertTrue(dave.friends().isEmpty());
            assertNull(IMDataBase.create().chatRoomDao().loadAllChatRoomWithId("1N10004"));
        }
    }

    @Test
    public void deletingAFriendFromTheProfileEndsTheFriendship() throws Exception {
        // The friendship is made between the two peers before the app opens its list, so the app
        // only has to load it.
        try (ImPeer bob = new ImPeer("bob"); ImPeer alice = new ImPeer("alice")) {
            bob.apply(1, 10001, "hi");
            alice.accept(1, 10002);
            // The controller is kept so the same activity can be paused and resumed after the
            // deletion.
            ActivityController<MyFriendsActivity> list = Robolectric.buildActivity(MyFriendsActivity.class).setup();
            MyFriendsActivity friends = list.get();
            app.im.until(() -> friendNames(friends).contains("bob"));
            app.tapRow(friends.findViewById(R.id.recyclerview), 1);
            MemberInfoActivity profile = app.next(MemberInfoActivity.class);
            app.im.until(() -> rows(profile, R.id.recyclerview).size() == 2);
            assertEquals("从我的好友中删除", rows(profile, R.id.recyclerview).get(1));
            app.tapRow(profile.findViewById(R.id.recyclerview), 2);
            // The confirmation appears as a DialogFragment added under the tag MainActivity; the
            // test waits for it to be attached.
            app.im.until(() -> profile.getSupportFragmentManager().findFragmentByTag("MainActivity") != null);
            DialogFragment sheet = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("MainActivity");
            // The delete button is found by its text inside the sheet's window.
            FriendsWorld.withText(sheet.getDialog().getWindow().getDecorView(), "删除").performClick();

            app.im.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
            // On success the profile screen finishes itself.
            assertTrue(profile.isFinishing());
            assertTrue(bob.friends().isEmpty());
            // Pausing and resuming the kept list activity makes it reload, after which bob must be
            // gone.
            list.pause().resume();
            app.im.until(() -> friendNames(friends).isEmpty());
        }
    }
}
