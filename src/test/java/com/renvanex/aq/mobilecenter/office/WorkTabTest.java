/*
 * Drives the work tab's edit mode. The settings image opens an edit panel above the catalogue, and
 * tapping a catalogue cell toggles that app in or out of the panel. The add control on a panel
 * cell takes the app out, a long press and drag reorders apps, and the settings text saves. Both
 * lists are read through their adapter data (MultiWorkItem names), not their views. In these tests
 * the panel's names start with a title row and end with a blank cell, so n apps give n + 2 names.
 * After saving, the order is checked in the catalogue's first section and on the home tab.
 */
package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.adapter.work.MultiWorkItem;
import com.renvanex.aq.mobilecenter.view.fragment.MainFragment;
import com.renvanex.aq.mobilecenter.view.fragment.WorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The work tab: editing "my apps" (add, remove, at most 15), saving, and the saved order coming back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // room for the edit panel with 15 apps above the catalogue
public class WorkTabTest extends OfficeTestBase {
    /**
     * Set by openWork, which every test calls before using the helpers that read them.
     */
    private MainActivity main;
    private View work;

    private void openWork(String user) throws Exception {
        signIn(user);
        updateCheckedToday();
        startDynamicService();
        main = startMain();
        tab(main, 1);
        work = fragment(main, WorkFragment.class).getView();
        // The catalogue is loaded once its "日常办公" section appears, so later name lookups see real
        // rows.
        waitFor("the apps", () -> names(catalogue()).contains("日常办公"));
    }

    private RecyclerView catalogue() {
        return work.findViewById(R.id.swipe_target);
    }

    private RecyclerView myApps() {
        return work.findViewById(R.id.work_edit_recyclerview);
    }

    private static List<String> names(RecyclerView list) {
        return rows(list, (MultiWorkItem item) -> item.getWorkItem().getName());
    }

    /** Taps the app in the catalogue (adds or removes it while editing). */
    private void tapApp(String name) {
        // Uses the last match because, once apps are saved, their names also appear in the "我的应用"
        // section at the top. The last occurrence is the app's own cell further down the
        // catalogue.
        tapRow(catalogue(), names(catalogue()).lastIndexOf(name), R.id.adapter_work_app_rl);
    }

    @Test
    public void editedAppsAreSavedInTheirOrder() throws Exception {
        openWork("carol");
        work.findViewById(R.id.work_setting_img).performClick();
        idle();
        assertEquals(View.VISIBLE, myApps().getVisibility());
        // An empty panel holds only the title row and the trailing blank cell.
        assertEquals(Arrays.asList("我的应用(长按可以拖动)", ""), names(myApps()));

        tapApp("审批");
        tapApp("考勤");
        tapApp("邮件");
        // The add control on a panel cell takes that app back out: "审批" is gone from the next list
        // while the other two keep their order.
        tapRow(myApps(), names(myApps()).indexOf("审批"), R.id.adapter_work_myapp_add);
        assertEquals(Arrays.asList("我的应用(长按可以拖动)", "考勤", "邮件", ""), names(myApps()));

        work.findViewById(R.id.work_setting_text).performClick();
        // Saving is asynchronous. The catalogue has reloaded once its first row is the "我的应用"
        // section header.
        waitFor("the saved apps", () -> names(catalogue()).get(0).equals("我的应用"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, myApps().getVisibility());
        // The saved section lists the apps in panel order, followed by the first ordinary
        // catalogue section.
        assertEquals(Arrays.asList("我的应用", "考勤", "邮件", "日常办公"), names(catalogue()).subList(0, 4));

        // the home tab follows
        tab(main, 0);
        View home = fragment(main, MainFragment.class).getView();
        // The home grid shows the saved apps in the same order, followed by the "更多" cell.
        waitFor("the home apps", () -> texts(home.findViewById(R.id.swipe_target), R.id.adapter_main_app_name)
                .equals(Arrays.asList("考勤", "邮件", "更多")));
    }

    @Test
    public void aSixteenthAppIsRefused() throws Exception {
        openWork("dave"); // dave has 15 apps
        work.findViewById(R.id.work_setting_img).performClick();
        idle();
        // 17 names are the title, 15 apps and the blank cell.
        assertEquals(17, names(myApps()).size()); // title, 15 apps, blank cell

        tapApp("问卷");
        // A sixteenth app is refused with a toast, and the panel keeps its 17 names.
        assertEquals("我的应用不能超过15", ShadowToast.getTextOfLatestToast());
        assertEquals(17, names(myApps()).size());

        // at the limit an app can still be taken out, and then another one goes in
        tapApp("邮件");
        // Removing one app at the limit drops the panel to 16 names. The next add then goes in at
        // index 15, just before the blank cell, which moves to 16.
        assertEquals(16, names(myApps()).size());
        tapApp("问卷");
        assertEquals(17, names(myApps()).size());
        assertEquals("问卷", names(myApps()).get(15));
    }

    /** Drags the app at this position of the edit panel by (dx, dy) pixels, as a finger would. */
    private void drag(int position, float dx, float dy) {
        RecyclerView panel = myApps();
        View item = panel.findViewHolderForAdapterPosition(position).itemView;
        // The touches start from the centre of the cell, in the panel's coordinates.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // ACTION_DOWN goes in before the long click so the drag has a starting point. The ten
        // moves then advance a tenth of the offset every 20 ms: for dy = 130 the finger passes
        // y+13, y+26, …, y+130. The up event lands at the final point at 240 ms.
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        item.performLongClick();
        idle();
        for (int step = 1; step <= 10; step++) {
            panel.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
            idle();
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    @Test
    public void aDraggedAppIsSavedWhereItWasDropped() throws Exception {
        openWork("dave");
        work.findViewById(R.id.work_setting_img).performClick();
        idle();
        List<String> before = names(myApps());

        // the first app one row down (four apps a row)
        View first = myApps().findViewHolderForAdapterPosition(1).itemView;
        // Moving 1.3 cell heights down takes the first app (position 1) one row lower. With four
        // cells a row it lands at position 5, and the apps that were at positions 2 to 5 each move
        // up one place.
        drag(1, 0, first.getHeight() * 1.3f);
        List<String> shown = names(myApps());
        assertEquals(before.subList(2, 6), shown.subList(1, 5));
        assertEquals(before.get(1), shown.get(5));

        // taking the last app out keeps the dragged order
        tapApp(shown.get(15));
        // Removing an app must not reset the other 14 apps to their order from before the drag.
        assertEquals(shown.subList(1, 15), names(myApps()).subList(1, 15));

        work.findViewById(R.id.work_setting_text).performClick();
        waitFor("the saved apps", () -> names(catalogue()).get(0).equals("我的应用"));
        // After saving, the catalogue's "我的应用" section holds the same 14 apps in the dragged
        // order.
        assertEquals(shown.subList(1, 15), names(catalogue()).subList(1, 15));
    }
}
