/*
 * Exercises MainActivity's home tab with alice's seeded data, using the OfficeTestBase helpers.
 * openHome prepares the screen in a fixed order: sign in, mark today's update check as done, start
 * DynamicService, then start MainActivity. It then polls until both the app grid and the task line
 * have loaded. The tests check the seeded app names, the task line, the news row, the banner tap
 * that opens WebActivity, and the "more" entry that switches to the work tab. The last test builds
 * MainPresenter without an activity to check when the global config counts as changed.
 */
package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.res.main.MainRes;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.renvanex.aq.mobilecenter.presenter.MainPresenter;
import com.renvanex.aq.mobilecenter.presenter.iView.IMainView;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.adapter.main.MultiMainItem;
import com.renvanex.aq.mobilecenter.view.fragment.MainFragment;
import com.renvanex.aq.mobilecenter.view.fragment.WorkFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import standin.Seed;

/** The home tab: alice's apps, the ads, the latest news and her open tasks; "more" leads to the work tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends OfficeTestBase {

    /**
     * Returns the home RecyclerView once it is filled and keeps the activity in the main field.
     * The user must be saved before MainActivity starts.
     */
    private RecyclerView openHome(String user) throws Exception {
        signIn(user);
        // Marking the check as done stops the once-a-day update dialog from covering the home tab.
        updateCheckedToday();
        startDynamicService();
        main = startMain();
        View home = fragment(main, MainFragment.class).getView();
        RecyclerView grid = home.findViewById(R.id.swipe_target);
        TextView task = home.findViewById(R.id.main_liucheng);
        // Polls two things: that the grid shows its last app label and that the task line has its
        // prefix. Both must be loaded before a test asserts anything.
        waitFor("the home page", () -> texts(grid, R.id.adapter_main_app_name).contains("更多")
                && task.getText().toString().startsWith("待办"));
        return grid;
    }

    /**
     * Set by openHome; tests read views and the started intents through it.
     */
    private MainActivity main;

    @Test
    public void homeShowsTheUsersAppsAdsNewsAndTask() throws Exception {
        RecyclerView grid = openHome("alice");

        // The grid holds exactly these three labels, in this order.
        assertEquals(Arrays.asList("邮件", "审批", "更多"), texts(grid, R.id.adapter_main_app_name));
        assertEquals("待办 2 项：采购申请审批", ((TextView) main.findViewById(R.id.main_liucheng)).getText().toString());
        // RecyclerView binds only the rows near the screen, so it scrolls to the last item to make
        // the news row exist before its title is read.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle();
        assertEquals(Arrays.asList("新版移动办公上线"), texts(grid, R.id.adapter_main_news_title));

        // the banner shows the first ad once the ads are in; tapping it opens the ad's page
        Banner banner = grid.findViewById(R.id.adapter_banner);
        // Every poll taps the banner's first child and then peeks at the started activities.
        // Peeking leaves the intent queued for getNextStartedActivity below.
        waitFor("the ads", () -> {
            banner.getChildAt(0).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the backend base plus the ad's path.
        assertEquals(base + "web/news/1", page.getStringExtra("url"));
    }

    @Test
    public void moreOpensTheWorkTab() throws Exception {
        RecyclerView grid = openHome("alice");

        // Passing id 0 taps the whole row rather than a view inside it.
        tapRow(grid, 3, 0); // header row, 邮件, 审批, 更多

        WorkFragment work = fragment(main, WorkFragment.class);
        // Switching tabs must also select the work item in the bottom bar.
        assertEquals(R.id.menu_work, main.bottomNavigationView.getSelectedItemId());
        assertTrue(work.isVisible());
        RecyclerView apps = work.getView().findViewById(R.id.swipe_target);
        // The work list can fill after the switch, so this polls its adapter data for the seeded
        // entry.
        waitFor("the work tab's apps", () -> rows(apps, (com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkItem i) ->
                i.getWorkItem().getName()).contains("日常办公"));
    }

    /** The global config counts as changed only when its Versions differs from the stored one. */
    @Test
    public void configChangesOnlyWithANewVersion() throws Exception {
        // Only the user is needed here; the presenter is driven directly, with no activity.
        signIn("alice");
        // Collects each requestCommon value in call order.
        List<Boolean> changed = new ArrayList<>();
        // Of this view's callbacks, only onConfigGlobalSuccess records anything.
        MainPresenter presenter = new MainPresenter(new IMainView() {
            @Override
            public void onSuccess(List<MultiMainItem> items, MainRes.ValueBean.ArticelBean articel) {
            }

            @Override
            public void onAdSuccess(List<String> urls) {
            }

            @Override
            public void toWebActivity(String url) {
            }

            @Override
            public void onConfigGlobalSuccess(boolean requestCommon) {
                changed.add(requestCommon);
            }

            @Override
            public void onTaskSuccess(String task) {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onInvalidTicket() {
            }

            @Override
            public void onTicketSuccess() {
            }

            @Override
            public PublishSubject<LifeCycleEvent> getLifeSubject() {
                // Returns a fresh subject on each call that nothing ever emits on.
                return PublishSubject.create();
            }
        });
        // Seed.data is shared by all tests, so the original Versions is kept and put back in
        // finally.
        String versions = Seed.data().getAsJsonObject("config").get("Versions").getAsString();
        try {
            // nanoTime gives a version unlike any stored one. Call 1 sees a new value (true), call
            // 2 sees the same value (false), and call 3 sees a newer value again (true).
            Seed.data().getAsJsonObject("config").addProperty("Versions", "v" + System.nanoTime());
            presenter.getConfigGlobal(System.currentTimeMillis());
            waitFor("the config", () -> changed.size() == 1);
            presenter.getConfigGlobal(System.currentTimeMillis());
            waitFor("the config again", () -> changed.size() == 2);
            Seed.data().getAsJsonObject("config").addProperty("Versions", "v" + System.nanoTime());
            presenter.getConfigGlobal(System.currentTimeMillis());
            waitFor("the new config", () -> changed.size() == 3);
        } finally {
            Seed.data().getAsJsonObject("config").addProperty("Versions", versions);
        }
        assertEquals(Arrays.asList(true, false, true), changed);
    }
}
