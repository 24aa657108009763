/*
 * Drives the group screens end to end under Robolectric, with the app signed in as alice through
 * FriendsWorld and groups built from outside with ImPeer sessions before any screen opens. The
 * helpers open MemberDetailsActivity the way a chat does and read its member grid and row list
 * from the adapters. They also tap action tiles by name, tick users in the picker and confirm
 * sheets. Each test checks the outcome on screen through toasts, finishing activities and row
 * text. It also checks a peer's view of the server and, in some tests, the local database. Every
 * wait goes through app.im.until, so background replies are polled for rather than assumed.
 */
package chat.rocket.android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.entity.res.GroupInfoBean;
import chat.rocket.android.app.enums.UserItemType;
import chat.rocket.android.db.IMDataBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.HttpBackend;
import standin.ImServer;

/**
 * Group jobs with the app signed in as alice (1N10001); groups are set up by the seed users as
 * plain IM clients (a second session of alice makes alice the owner).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsJobsTest {
    private ImServer server;
    private FriendsWorld app;

    @Before
    public void setUp() throws Exception {
        // The server and HTTP backend are running before FriendsWorld signs in as alice.
        server = ImServer.start();
        HttpBackend.start();
        app = new FriendsWorld("alice");
    }

    @After
    public void tearDown() {
        // The finally block stops the server even if closing the app throws, so one failing test
        // does not leave it running for the next.
        try {
            app.close();
        } finally {
            server.stop();
        }
    }

    /**
     * The owner creates the group and then invites each member by area and number, in argument
     * order; the returned id is what the screens and peers address.
     */
    private static long group(ImPeer owner, String name, ImPeer... members) throws Exception {
        long id = owner.createGroup(name);
        for (ImPeer m : members) owner.invite(id, m.area, m.num);
        return id;
    }

    /** Opens the group's settings the way the chat screen does, once its members are shown. */
    private MemberDetailsActivity details(long groupId, String name) {
        // A bare activity serves as the launching context, and app.next picks up the activity it
        // starts.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        MemberDetailsActivity.toMemberDetailsActivity(chat, groupId + "", name, "p");
        MemberDetailsActivity details = app.next(MemberDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerview);
        // Laid out so that later tapRow calls find child views at the tapped positions.
        FriendsWorld.layout(list);
        // More than one tile in the grid is taken to mean the member load has arrived.
        app.im.until(() -> tiles(details).size() > 1);
        return details;
    }

    /** The rows under the member grid: name, search, leave or dissolve. */
    @SuppressWarnings("unchecked")
    private static List<MemberDetailsActivity.GroupInner> rows(MemberDetailsActivity details) {
        // Data indices sit one below the adapter positions the tests tap: the name row is data 0
        // but tapped at 1, and the leave or dissolve row is data 2 but tapped at 3.
        RecyclerView list = details.findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter<MemberDetailsActivity.GroupInner, ?>) list.getAdapter()).getData();
    }

    private static List<?> tiles(MemberDetailsActivity details) {
        // Members and action tiles share this list; with alice and bob in the group, the reload
        // test expects four entries.
        RecyclerView grid = details.findViewById(R.id.head_recyclerview);
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
    }

    private void tapTile(MemberDetailsActivity details, UserItemType tile) {
        List<?> tiles = tiles(details);
        for (int i = 0; i < tiles.size(); i++) {
            // Action tiles are matched by comparing the tile's name with the type's string, so
            // their place in the grid does not matter; if no tile matches, the test fails with an
            // AssertionError.
            if (tile.getType().equals(((GroupInfoBean) tiles.get(i)).getName())) {
                app.tapRow(details.findViewById(R.id.head_recyclerview), i);
                return;
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** Types into the search box of the member picker and ticks the first user found. */
    private void pick(NewCreateGroupsActivity picker, String text) {
        ((EditText) picker.findViewById(R.id.et_search)).setText(text);
        RecyclerView found = null;
        for (Object f : picker.getSupportFragmentManager().getFragments()) {
            // If several UserListFragment instances are attached, the last one in the manager's
            // list wins.
            if (f instanceof UserListFragment) found = ((UserListFragment) f).recyclerview;
        }
        RecyclerView results = found;
        // Waits until the first result is exactly the searched name, so rows left over from an
        // earlier search are never ticked.
        app.im.until(() -> !((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().isEmpty()
                && text.equals(((User) ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().get(0)).getName()));
        app.tapRow(results, 0);
    }

    private void confirmSheet(MemberDetailsActivity details) {
        // Waits for a fragment tagged MainActivity, then clicks the view showing 确定 inside its
        // dialog.
        app.im.until(() -> details.getSupportFragmentManager().findFragmentByTag("MainActivity") != null);
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("MainActivity");
        FriendsWorld.withText(sheet.getDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private AlertDialog renameDialog(MemberDetailsActivity details) {
        // Position 1 is the group name row, and the rename editor is expected to be the latest
        // AlertDialog.
        app.tapRow(details.findViewById(R.id.recyclerview), 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void createsAGroupOfThreeFromTheFriendsScreenAndOpensItsChat() throws Exception {
        try (ImPeer bob = new ImPeer("bob")) {
            MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
            friends.findViewById(R.id.tv_checked).performClick();
            NewCreateGroupsActivity picker = app.next(NewCreateGroupsActivity.class);
            pick(picker, "bob");
            pick(picker, "carol");
            TextView ok = picker.findViewById(R.id.tv_checked);
            // The confirm button shows how many users are ticked, here two.
            assertEquals("确定(2)", ok.getText().toString());
            ok.performClick();

            // Creating the group finishes in the background, so the test waits until an activity
            // start is recorded before consuming it.
            app.im.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RocketMsgActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("p", chat.getStringExtra("roomtype"));
            long groupId = Long.parseLong(chat.getStringExtra("roomid"));
            // The peer sees alice, bob and carol by number, which shows that both picks were
            // invited.
            assertEquals(List.of("1N10001", "1N10002", "1N10003"), bob.members(groupId));
            assertEquals("p", IMDataBase.create().chatRoomDao().loadAllChatRoomWithId(groupId + "").type);
            assertTrue(picker.isFinishing());
        }
    }

    @Test
    public void ownerInvitesOneMoreFromTheGroupSettings() throws Exception {
        try (ImPeer alice = new ImPeer("alice"); ImPeer bob = new ImPeer("bob")) {
            // alice's own peer session creates the group, so the signed-in alice is its owner.
            long groupId = group(alice, "周会", bob);
            MemberDetailsActivity details = details(groupId, "周会");
            tapTile(details, UserItemType.ADD);
            NewCreateGroupsActivity picker = app.next(NewCreateGroupsActivity.class);
            pick(picker, "carol");
            picker.findViewById(R.id.tv_checked).performClick();

            app.im.until(() -> "成员已添加".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(picker.isFinishing());
            assertEquals(List.of("1N10001", "1N10002", "1N10003"), bob.members(groupId));
        }
    }

    @Test
    public void ownerKicksAMember() throws Exception {
        try (ImPeer alice = new ImPeer("alice"); ImPeer bob = new ImPeer("bob"); ImPeer carol = new ImPeer("carol")) {
            long groupId = group(alice, "周会", bob, carol);
            MemberDetailsActivity details = details(groupId, "周会");
            // The PLUS tile opens CreateGroupsActivity, the list used to remove members.
            tapTile(details, UserItemType.PLUS);
            CreateGroupsActivity kick = app.next(CreateGroupsActivity.class);
            ListView members = kick.findViewById(R.id.list);
            // There are two rows for three members, so the signed-in owner is left out of the
            // list.
            app.im.until(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
            // Row order is not fixed, so carol's row is chosen by name: 0 if row 0 is carol,
            // otherwise 1.
            int carolRow = "carol".equals(((User) members.getAdapter().getItem(0)).getName()) ? 0 : 1;
            members.performItemClick(members.getAdapter().getView(carolRow, null, members), carolRow, carolRow);
            kick.findViewById(R.id.tv_checked).performClick();

            app.im.until(() -> "已删除成员".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(List.of("1N10001", "1N10002"), bob.members(groupId));
        }
    }

    @Test
    public void ownerRenamesTheGroup() throws Exception {
        try (ImPeer alice = new ImPeer("alice"); ImPeer bob = new ImPeer("bob")) {
            long groupId = group(alice, "周会", bob);
            MemberDetailsActivity details = details(groupId, "周会");
            AlertDialog dialog = renameDialog(details);
            ((EditText) shadowOf(dialog).getView()).setText("项目组");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The name row, data 0, changes once the server has the new name; the peer's view and
            // the local chat room title are checked as well.
            app.im.until(() -> "项目组".equals(rows(details).get(0).getGroupName()));
            assertEquals("项目组", bob.groupName(groupId));
            assertEquals("项目组", IMDataBase.create().chatRoomDao().loadAllChatRoomWithId(groupId + "").title);
        }
    }

    @Test
    public void anOverLongGroupNameIsCutToFifteenCharacters() throws Exception {
        try (ImPeer alice = new ImPeer("alice"); ImPeer bob = new ImPeer("bob")) {
            long groupId = group(alice, "周会", bob);
            MemberDetailsActivity details = details(groupId, "周会");
            AlertDialog dialog = renameDialog(details);
            EditText name = (EditText) shadowOf(dialog).getView();
            // Twenty characters are typed and the field keeps the first fifteen, so the limit
            // applies in the editor before anything is sent.
            name.setText("一二三四五六七八九十一二三四五六七八九十");
            assertEquals("一二三四五六七八九十一二三四五", name.getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            app.im.until(() -> "一二三四五六七八九十一二三四五".equals(rows(details).get(0).getGroupName()));
            assertEquals("一二三四五六七八九十一二三四五", bob.groupName(groupId));
        }
    }

    @Test
    public void memberLeavesTheGroup() throws Exception {
        try (ImPeer bob = new ImPeer("bob"); ImPeer alice = new ImPeer("alice")) {
            // bob creates the group, so alice is a plain member and data row 2 offers leaving
            // rather than dissolving.
            long groupId = group(bob, "周会", alice);
            MemberDetailsActivity details = details(groupId, "周会");
            assertEquals("退出讨论组", rows(details).get(2).getTitle());
            app.tapRow(details.findViewById(R.id.recyclerview), 3);
            confirmSheet(details);

            app.im.until(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(details.isFinishing());
            // Only bob, 1N10002, is left in the group.
            assertEquals(List.of("1N10002"), bob.members(groupId));
        }
    }

    @Test
    public void ownerDissolvesTheGroup() throws Exception {
        try (ImPeer alice = new ImPeer("alice"); ImPeer bob = new ImPeer("bob")) {
            long groupId = group(alice, "周会", bob);
            MemberDetailsActivity details = details(groupId, "周会");
            assertEquals("解散讨论组", rows(details).get(2).getTitle());
            app.tapRow(details.findViewById(R.id.recyclerview), 3);
            confirmSheet(details);

            app.im.until(() -> "解散成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(details.isFinishing());
            // After dissolving, the peer gets null for the group's members instead of a shorter
            // list.
            assertNull(bob.members(groupId));
        }
    }

    @Test
    public void theSettingsReloadTheMembersOfALargeGroupThatChangedMeanwhile() throws Exception {
        try (ImPeer alice = new ImPeer("alice"); ImPeer bob = new ImPeer("bob")) {
            long groupId = group(alice, "周会", bob);
            // the chat hands on the members as last seen: 24, most of whom have left since
            List<GroupInfoBean> seen = new ArrayList<>();
            // Twenty-four outdated entries with ids 20000 to 20023 are put into the application's
            // member list before the screen opens.
            for (int i = 0; i < 24; i++) seen.add(new GroupInfoBean("member" + i, 1, 20000 + i, 0));
            MyApplication.getInstance().setGroupInfoBeanList(seen);
            MemberDetailsActivity details = details(groupId, "周会");

            // The screen replaces them with the two current members plus two action tiles, four in
            // all, and shrinks the stored list to two.
            app.im.until(() -> tiles(details).size() == 4);
            assertEquals(2, MyApplication.getInstance().getGroupInfoBeanList().size());
        }
    }

    @Test
    public void theLeaveSheetClosesWhenTheScreenIsRecreated() throws Exception {
        try (ImPeer bob = new ImPeer("bob"); ImPeer alice = new ImPeer("alice")) {
            long groupId = group(bob, "周会", alice);
            Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
            MemberDetailsActivity.toMemberDetailsActivity(chat, groupId + "", "周会", "p");
            // Built through an ActivityController instead of app.next so the test can call
            // recreate on it.
            ActivityController<MemberDetailsActivity> screen = Robolectric.buildActivity(MemberDetailsActivity.class,
                    shadowOf(chat).getNextStartedActivity()).setup();
            app.im.until(() -> tiles(screen.get()).size() > 1);
            // Position 3 opens the leave sheet, since alice is not the owner here.
            app.tapRow(screen.get().findViewById(R.id.recyclerview), 3);
            app.im.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("MainActivity") != null);

            // rotated: the sheet comes back without its items or callback, so it is closed
            screen.recreate();
            app.im.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("MainActivity") == null);
        }
    }
}
