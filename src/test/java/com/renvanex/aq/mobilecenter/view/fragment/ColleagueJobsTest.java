/*
 * Tests the colleagues tab of the main screen against the HttpBackend and ImServer servers, plus
 * the screens it opens: the department tree, the department search, the employee screen, the
 * frequent contacts list, and the tab's choose mode inside the group member picker. setUp empties
 * the process-wide databases and user store, saves the signed-in user's login data, and posts the
 * sticky DynamicEvent that screens read. openColleagues then builds MainActivity, starts the IM
 * service it requested, waits for the IM sign-in and switches to the tab. Lists are read through
 * their adapter data with labels() and sorted(), and rows are tapped only after scrolling them
 * into view. Each screen a tap asks for is built explicitly from the recorded intent.
 */
package com.renvanex.aq.mobilecenter.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.rocket.android.app.ui.AllGroupsActivity;
import chat.rocket.android.app.ui.ImPeer;
import chat.rocket.android.app.ui.MemberInfoActivity;
import chat.rocket.android.app.ui.MyFriendsActivity;
import chat.rocket.android.app.ui.NewCreateGroupsActivity;
import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.app.ui.SearchFriendsActivity;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.event.IMLoginSucceedEvent;
import chat.creategroup.android.views.User;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.j256.ormlite.table.TableUtils;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.StandIn;
import com.renvanex.aq.mobilecenter.model.entity.event.DynamicEvent;
import com.renvanex.aq.mobilecenter.model.entity.event.EmplyoyeeEvent;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.DepartmeantRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.SearchRes;
import com.renvanex.aq.mobilecenter.model.entity.res.TicketRes;
import com.renvanex.aq.mobilecenter.model.entity.res.login.LoginRes;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.services.MyIntentService;
import com.renvanex.aq.mobilecenter.utils.database.DatabaseHelper;
import com.renvanex.aq.mobilecenter.view.activity.DepartmeantActivity;
import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.activity.SearchActivity;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.DempartmentAdapter;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MultiColleagueItem;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.MyFriendItem;
import com.renvanex.aq.mobilecenter.view.adapter.colleague.SortModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HttpBackend;
import standin.ImServer;
import standin.Seed;

/**
 * The colleague jobs from the colleagues tab of the main screen, against the HTTP and IM stand-ins:
 * alice signed in (the login screen's data, then the main screen fetches its ticket and starts the IM
 * service, which signs in to IM), the department tree, the department search, the employee screen and
 * the frequent contacts; and the tab's choose-members mode as the group screens host it.
 */
@RunWith(RobolectricTestRunner.class)
public class ColleagueJobsTest {
    private Application app;
    private ImServer im;
    /**
     * The IM service built from the main screen's request. It is destroyed in tearDown, together
     * with every activity recorded in activities.
     */
    private ServiceController<MyIntentService> service;
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HttpBackend.start();
        im = ImServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        // the databases and the *Sp files outlive a test (process-wide instances): start empty
        IMDataBase.create().clearAllTables();
        // Empties the ORMLite table of employees, so frequent contacts from a previous test do not
        // show.
        TableUtils.clearTable(DatabaseHelper.getInstance(app).getConnectionSource(), EmployeeRes.ValueBean.class);
        UserSp.getInstance().clearUser();
        Seed.User alice = Seed.user("alice");
        // Gson parses this string leniently, so unquoted keys and single-quoted values are
        // accepted.
        UserSp.getInstance().saveLoginInfo(new Gson().fromJson("{userName:'alice',domain:'" + alice.domain + "',secretKey:'"
                + alice.secret + "',realName:'" + alice.name + "',email:'" + alice.email + "',areaId:1}", LoginRes.Data.class));
        // the passcode service's time, as the splash screen leaves it
        EventBus.getDefault().postSticky(new DynamicEvent("", 0, System.currentTimeMillis(), "alice", ""));
    }

    @After
    public void tearDown() throws Exception {
        try {
            StandIn.settle();
            // Every recorded activity is taken through pause, stop and destroy before its service
            // goes.
            for (ActivityController<?> c : activities) c.pause().stop().destroy();
            if (service != null) service.destroy();
            // Waits up to two seconds for each IntentService worker, so its work ends before the
            // servers stop.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("IntentService[")) t.join(2000);
            }
        } finally {
            EventBus.getDefault().removeAllStickyEvents();
            if (im != null) im.stop();
            HttpBackend.stop();
        }
    }

    // ---- the jobs

    @Test
    public void theTabListsFriendsGroupsAndTheTopDepartments() throws Exception {
        // Before the main screen opens, the peer sends an application addressed to 10001, the
        // number in the signed-in user's IM id "1N10001". try-with-resources closes the peer once
        // the application is sent.
        try (ImPeer bob = new ImPeer("bob")) {
            bob.apply(1, 10001, "我是bob");
        }
        openColleagues();
        assertEquals("同事", ((TextView) tab().findViewById(R.id.tv_title)).getText().toString());
        waitFor("the pending application", () -> rows().contains("我的好友(1)"));
        // The rows are the spacer, the friends row with its pending count, the groups row, the
        // "部门" header and the two top departments.
        assertEquals(Arrays.asList("", "我的好友(1)", "群聊", "部门", "技术部", "市场部"), rows());
        assertEquals("1", ((TextView) row(1).findViewById(R.id.tv_unread)).getText().toString());

        // The friends row, the groups row and both buttons each start their screen. assertStarted
        // consumes each start request, so the next check sees only the next one.
        tapRow(list, 1);
        assertStarted(MyFriendsActivity.class);
        tapRow(list, 2);
        assertStarted(AllGroupsActivity.class);
        tab().findViewById(R.id.colleague_search).performClick();
        idle();
        assertStarted(SearchFriendsActivity.class);
        tab().findViewById(R.id.im_btn_addgroup).performClick();
        idle();
        assertStarted(SearchFriendsActivity.class);
    }

    @Test
    public void aRejectedTicketIsRenewedAndTheListStillLoads() throws Exception {
        TicketRes.ValueBean stale = new TicketRes.ValueBean();
        stale.setTicket("stale");
        // The stale ticket is saved after the IM sign-in and before the tab opens, so the tab's
        // first request uses it.
        openColleagues(() -> TicketSp.getInstance().saveTicket(stale));
        assertTrue(rows().contains("市场部"));
        String renewed = TicketSp.getInstance().getTicket();
        // The list still loads, and the stale ticket has been replaced by a new, non-empty one.
        assertTrue(!"stale".equals(renewed) && !renewed.isEmpty());
    }

    /** The IM accounts found for employees (EmplyoyeeEvent), as their screen receives them. */
    public static class Found extends ArrayList<String> {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EmplyoyeeEvent event) {
            add(event.getNickName());
        }
    }

    @Test
    public void opensADepartmentItsSubDepartmentAndAnEmployee() throws Exception {
        Found found = new Found();
        EventBus.getDefault().register(found);
        openColleagues();
        // open() waits until the department screen has rows before returning.
        DepartmeantActivity tech = open(DepartmeantActivity.class, () -> tapRow(list, rows().indexOf("技术部")));
        assertEquals("技术部", ((TextView) tech.findViewById(R.id.department_name)).getText().toString());
        // sorted by pinyin: 测试组 (C) before 研发组 (Y)
        assertEquals(Arrays.asList("C:测试组", "Y:研发组"), sorted(tech));

        // Row 0 is 测试组, the first entry in pinyin order.
        DepartmeantActivity test = open(DepartmeantActivity.class, () -> tapRow(tech.findViewById(R.id.recyclerview), 0));
        assertEquals("技术部>测试组", ((TextView) test.findViewById(R.id.department_name)).getText().toString());
        assertEquals(Arrays.asList("B:bob", "C:carol"), sorted(test));

        EmployeeActivity bob = open(EmployeeActivity.class, () -> tapRow(test.findViewById(R.id.recyclerview), 0));
        assertEquals("bob", text(bob, R.id.employee_name));
        assertEquals("测试主管   测试组", text(bob, R.id.employee_department));
        assertEquals("手机：13800000002", text(bob, R.id.employee_mobile));
        assertEquals("邮箱：bob@renvanex.com", text(bob, R.id.employee_email));

        // his IM account is looked up by his user name; then a message opens the direct chat with him
        waitFor("bob's IM account", () -> found.contains("bob"));
        bob.findViewById(R.id.employee_send_msg).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(RocketMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The direct chat opens with room id "1N10002" and room type "d".
        assertEquals("1N10002", chat.getStringExtra("roomid"));
        assertEquals("d", chat.getStringExtra("roomtype"));
        // and adding him as a friend goes through his IM profile
        bob.findViewById(R.id.employee_add_friend).performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the numeric IM id as an int extra.
        assertEquals(10002, profile.getIntExtra("userNumId", 0));
        EventBus.getDefault().unregister(found);
    }

    @Test
    public void searchesADepartmentWithAHitAndWithNone() throws Exception {
        openColleagues();
        DepartmeantActivity tech = open(DepartmeantActivity.class, () -> tapRow(list, rows().indexOf("技术部")));
        SearchActivity search = open(SearchActivity.class, () -> tech.findViewById(R.id.department_search_text).performClick());
        RecyclerView results = search.findViewById(R.id.search_recyclerview);

        type(search, "car");
        waitFor("a result", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("联系人", "carol"), labels(results));

        // 李华 is in 市场部, outside 技术部
        type(search, "李华");
        waitFor("the empty result", () -> results.getAdapter().getItemCount() == 0);
        assertEquals("不存在相关的联系人或部门", ShadowToast.getTextOfLatestToast());

        type(search, "研发");
        waitFor("a result", () -> results.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("部门", "研发组"), labels(results));
        DepartmeantActivity dev = open(DepartmeantActivity.class, () -> tapRow(results, 1));
        assertEquals(Arrays.asList("A:alice", "E:erin"), sorted(dev));
    }

    @Test
    public void anOpenedEmployeeIsAmongTheFrequentContacts() throws Exception {
        openColleagues();
        DepartmeantActivity tech = open(DepartmeantActivity.class, () -> tapRow(list, rows().indexOf("技术部")));
        DepartmeantActivity test = open(DepartmeantActivity.class, () -> tapRow(tech.findViewById(R.id.recyclerview), 0));
        open(EmployeeActivity.class, () -> tapRow(test.findViewById(R.id.recyclerview), 0));
        // The employee screen's lookup stores the user in IMDataBase. The test waits for that row,
        // because the frequent contacts list reads from it.
        waitFor("bob's IM account", () -> IMDataBase.create().userInfoDao().loadUserEntityByNickName("bob") != null);

        // back on the main screen the tab reloads
        main.pause().resume();
        waitFor("the frequent contacts", () -> rows().contains("常用联系人"));
        assertEquals(Arrays.asList("", "我的好友", "群聊", "部门", "技术部", "市场部", "常用联系人", "bob"), rows());
        // The frequent contact row shows the employee's department name.
        assertEquals("测试组", ((TextView) row(7).findViewById(R.id.adapter_colleage_departmen_name)).getText().toString());

        // the row carries his IM ids (from the IM database), so his screen needs no lookup
        tapRow(list, 7);
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(EmployeeActivity.class.getName(), again.getComponent().getClassName());
        EmployeeRes.ValueBean shown = new Gson().fromJson(again.getStringExtra("employee"), EmployeeRes.ValueBean.class);
        // The row's employee JSON already carries the area id and numeric IM id, so area id + "N"
        // + num id gives "1N10002".
        assertEquals("1N10002", shown.getAreaId() + "N" + shown.getNumId());
    }

    @Test
    public void chooseModeTicksFrequentContactsButNotTheGroupsMembers() throws Exception {
        openColleagues();
        // The first pass opens row 0 of 测试组 and the second opens row 1, so both employees become
        // frequent contacts. at is a copy of i because the lambda needs an effectively final
        // value.
        for (int i = 0; i < 2; i++) {
            DepartmeantActivity tech = open(DepartmeantActivity.class, () -> tapRow(list, rows().indexOf("技术部")));
            DepartmeantActivity test = open(DepartmeantActivity.class, () -> tapRow(tech.findViewById(R.id.recyclerview), 0));
            int at = i;
            open(EmployeeActivity.class, () -> tapRow(test.findViewById(R.id.recyclerview), at));
        }
        waitFor("the IM accounts", () -> IMDataBase.create().userInfoDao().loadUserEntityByNickName("carol") != null
                && IMDataBase.create().userInfoDao().loadUserEntityByNickName("bob") != null);

        // inviting to a group bob is in already
        MyApplication.getInstance().setGroupContains(new ArrayList<>(Arrays.asList(new User("1N10002", 1, 10002, "bob", ""))));
        Intent intent = new Intent(app, NewCreateGroupsActivity.class).putExtra("GroupEditType", "ADD").putExtra("groupID", 7);
        NewCreateGroupsActivity picker = start(NewCreateGroupsActivity.class, intent);
        ColleagueFragment choose = (ColleagueFragment) picker.getSupportFragmentManager().getFragments().get(0);
        // In the picker, the tab's top layer is hidden.
        assertEquals(View.GONE, choose.getView().findViewById(R.id.topViewLayer).getVisibility());
        RecyclerView members = choose.getView().findViewById(R.id.swipe_target);
        waitFor("the frequent contacts", () -> labels(members).contains("bob") && labels(members).contains("carol"));
        int bobRow = labels(members).indexOf("bob"), carolRow = labels(members).indexOf("carol");
        // A member already in the group starts ticked. The other contact does not.
        assertTrue(checkbox(members, bobRow).isChecked());
        assertTrue(!checkbox(members, carolRow).isChecked());
        TextView ok = picker.findViewById(R.id.tv_checked);

        tapRow(members, carolRow);
        assertTrue(checkbox(members, carolRow).isChecked());
        assertEquals("确定(1)", ok.getText().toString());
        // Tapping an existing member leaves the tick and the count unchanged. Tapping the other
        // contact toggles it, moving the count from 0 to 1 and back to 0.
        tapRow(members, bobRow);
        assertTrue(checkbox(members, bobRow).isChecked());
        assertEquals("确定(1)", ok.getText().toString());
        tapRow(members, carolRow);
        assertTrue(!checkbox(members, carolRow).isChecked());
        assertEquals("确定(0)", ok.getText().toString());
    }

    // ---- the app

    /** The main screen as the app starts it, signed in to IM by its service, on the colleagues tab. */
    private void openColleagues() throws Exception {
        openColleagues(() -> { });
    }

    /** beforeTab runs once the app is signed in, just before the tab opens. */
    private void openColleagues(Runnable beforeTab) throws Exception {
        // Robolectric only records the service request, so the service is built from that intent
        // and given one start command. The IM sign-in is then polled through the sticky
        // IMLoginSucceedEvent.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(main);
        waitFor("the IM service to be started", () -> shadowOf(app).peekNextStartedService() != null);
        service = Robolectric.buildService(MyIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor("the IM sign-in", () -> EventBus.getDefault().getStickyEvent(IMLoginSucceedEvent.class) != null);
        // beforeTab runs after this id check and before navigation item 3, the colleagues tab, is
        // clicked.
        assertEquals("1N10001", UserSp.getInstance().getOwnerUser().getId());
        beforeTab.run();
        main.get().bottomNavigationView.getBottomNavigationItemView(3).performClick();
        idle();
        list = tab().findViewById(R.id.swipe_target);
        waitFor("the departments", () -> rows().contains("技术部"));
    }

    private View tab() {
        // Tabs are fragments of the main activity, so the colleagues tab is found by type. The
        // test fails if none is attached.
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ColleagueFragment) return f.getView();
        }
        throw new AssertionError("no colleagues tab");
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        idle();
        return c.get();
    }

    /** Does the tap, then starts the activity it asked for. */
    private <T extends Activity> T open(Class<T> cls, Runnable tap) {
        tap.run();
        // peek leaves the request in the queue for assertStarted to consume. The activity is then
        // built from that same intent.
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertStarted(cls);
        T activity = start(cls, next);
        // Department screens fill their list asynchronously, so open() waits for at least one row
        // before handing the screen back.
        if (activity instanceof DepartmeantActivity) {
            RecyclerView rows = activity.findViewById(R.id.recyclerview);
            waitFor("the department", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        }
        return activity;
    }

    private void assertStarted(Class<? extends Activity> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
    }

    // ---- what the screens show

    /** The colleagues tab's rows: the spacer "", names, headers, "我的好友(n)" with a pending count. */
    private List<String> rows() {
        return labels(list);
    }

    private static List<String> labels(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Returns an empty list until the adapter is set, so waitFor can poll safely before the
        // data arrives.
        if (!(rows.getAdapter() instanceof BaseQuickAdapter)) return out;
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            Object data = ((MultiColleagueItem<?>) o).getData();
            if (data instanceof DepartmeantRes.ValueBean) out.add(((DepartmeantRes.ValueBean) data).getDepartmentName());
            else if (data instanceof EmployeeRes.ValueBean) out.add(((EmployeeRes.ValueBean) data).getUserNameWithoutDomain());
            else if (data instanceof MyFriendItem) {
                MyFriendItem f = (MyFriendItem) data;
                // A friends row with pending applications shows its count, for example "我的好友" with
                // 1 becomes "我的好友(1)".
                out.add(f.getUnUseCount() == 0 ? f.getName() : f.getName() + "(" + f.getUnUseCount() + ")");
            } else if (data instanceof String) out.add((String) data);
            else if (data instanceof SearchRes.ValueBean.DepListBean) out.add(((SearchRes.ValueBean.DepListBean) data).getDepartmentName());
            else out.add(((SearchRes.ValueBean.UserListBean) data).getUserNameWithoutDomain());
        }
        return out;
    }

    /** A department screen's rows as "letter:name", in order. */
    private static List<String> sorted(DepartmeantActivity screen) {
        DempartmentAdapter adapter = (DempartmentAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SortModel<?> m = (SortModel<?>) adapter.getItem(i);
            // Each entry is the sort letter and the name, for example "C:测试组".
            out.add(m.getLetters() + ":" + m.getName());
        }
        return out;
    }

    private View row(int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns no holder for rows that
        // are not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckBox checkbox(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // Fails with the position if the row could not be brought into view.
        assertNotNull("row " + position + " is shown", holder);
        holder.itemView.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same polling as in the other tests, with a 15-second limit and 20 ms sleeps.
     * InterruptedException is wrapped in an AssertionError, so the method can be called inside
     * Runnables and lambdas that cannot throw.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
