/*
 * Drives the user tab of MainActivity. openUserTab prepares the screen in a fixed order: sign in,
 * mark today's update check as done, start DynamicService, start MainActivity, select bottom-bar
 * position 4, then wait for the update footer row. The tests cover three areas: logging out
 * through a confirm dialog, the help row's web page, and the version check. For the version check,
 * a seeded newer version shows a red dot, a dialog with release notes and a download. The same
 * version shows a toast, and a first start shows the update dialog while a second start shows
 * none. AlertDialog and toast state come from Robolectric's shadows.
 */
package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.event.LogoutEvent;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.fragment.UserFragment;
import com.renvanex.aq.mobilecenter.view.service.DownLoadService;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Seed;

/** The user tab: the user centre, logging out, and checking for a new version of the app. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends OfficeTestBase {
    private MainActivity main;
    private RecyclerView list;

    /**
     * Sets the main and list fields used by the tests. The wait ends once the footer's update row
     * has been laid out.
     */
    private void openUserTab(String user) throws Exception {
        signIn(user);
        updateCheckedToday();
        startDynamicService();
        main = startMain();
        // Position 4 in the bottom bar is the user tab.
        tab(main, 4);
        list = fragment(main, UserFragment.class).getView().findViewById(R.id.swipe_target);
        waitFor("the user centre", () -> list.findViewById(R.id.adapter_foot_update_rl) != null);
    }

    /**
     * Robolectric keeps the most recent AlertDialog; it is null when none has been shown since the
     * last reset.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Stands in for the main screen, which ends the process on LogoutEvent. */
    public static class LogoutWatcher {
        /**
         * Every LogoutEvent received, in order.
         */
        final List<LogoutEvent> got = new ArrayList<>();

        @Subscribe
        public void onEvent(LogoutEvent event) {
            got.add(event);
        }
    }

    @Test
    public void logOutClearsTheUserAndEnds() throws Exception {
        openUserTab("bob");
        // The user centre for bob has exactly these two rows.
        assertEquals(Arrays.asList("我的红包", "帮助"), texts(list, R.id.adapter_user_text));

        list.findViewById(R.id.adapter_foot_setup_rl).performClick();
        // The negative button cancels: the toast confirms this and UserSp still holds bob.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("取消注销", ShadowToast.getTextOfLatestToast());
        assertEquals("bob", UserSp.getInstance().getUserName());

        // the main screen would end the process (System.exit) on LogoutEvent
        EventBusUtil.unregister(main);
        LogoutWatcher watcher = new LogoutWatcher();
        // The watcher is registered before the confirm tap so it catches the event.
        EventBusUtil.register(watcher);
        try {
            list.findViewById(R.id.adapter_foot_setup_rl).performClick();
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } finally {
            // Unregistered in finally so the watcher never receives events after this test.
            EventBusUtil.unregister(watcher);
        }
        // Exactly one LogoutEvent must be posted.
        assertEquals(1, watcher.got.size());
        try {
            // Once the user is cleared, UserSp's getter throws NullException, which the catch
            // below expects.
            UserSp.getInstance().getUserName();
            fail("the user is still signed in");
        } catch (NullException expected) {
        }
    }

    @Test
    public void theHelpRowOpensItsWebPage() throws Exception {
        openUserTab("alice");
        // Adapter position 1 is the help row; id 0 taps the row itself.
        tapRow(list, 1, 0);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "web/help", web.getStringExtra("url"));
    }

    @Test
    public void aNewerVersionIsDownloadedForInstalling() throws Exception {
        openUserTab("alice");
        // The seeded package version is newer, so the red dot shows before anything is tapped.
        assertEquals(View.VISIBLE, list.findViewById(R.id.red_shot).getVisibility());

        list.findViewById(R.id.adapter_foot_update_rl).performClick();
        idle();
        assertEquals("修复已知问题\n优化同事搜索", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("正在更新，请稍后...", ShadowToast.getTextOfLatestToast());

        // Robolectric records started services without running them, so the download service is
        // built by hand with the app's own intent.
        Intent download = startedService(DownLoadService.class);
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // The assignment inside the lambda keeps the intent found by the poll that succeeds.
        waitFor("the installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is saved under the app's external Downloads directory, and its bytes must
        // equal the seeded body.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mobilecenter.apk");
        assertEquals("mobilecenter update package 100", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theSameVersionIsAlreadyTheLatest() throws Exception {
        // Kept so that finally can restore the shared seed for later tests.
        String version = Seed.data().getAsJsonObject("config").get("AndroidPackageVersion").getAsString();
        Seed.data().getAsJsonObject("config").addProperty("AndroidPackageVersion", "1"); // the app's version code
        try {
            openUserTab("alice");
            // The latest dialog before the tap; an equal one afterwards means the tap opened no
            // new dialog.
            AlertDialog before = dialog();
            // With the same version, the red dot is hidden.
            assertEquals(View.INVISIBLE, list.findViewById(R.id.red_shot).getVisibility());

            list.findViewById(R.id.adapter_foot_update_rl).performClick();
            idle();
            assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
            assertEquals(before, dialog());
        } finally {
            Seed.data().getAsJsonObject("config").addProperty("AndroidPackageVersion", version);
        }
    }

    /** The main screen checks for a new version once a day. */
    @Test
    public void theMainScreenChecksOnceADay() throws Exception {
        // updateCheckedToday is left out on purpose, so the first start runs the daily check.
        signIn("alice");
        startDynamicService();
        startMain();
        waitFor("the update dialog", () -> dialog() != null && dialog().isShowing());
        assertEquals("修复已知问题\n优化同事搜索", shadowOf(dialog()).getMessage().toString());
        dialog().dismiss();

        // Clearing the shadow's record makes a null result below mean the second start showed no
        // dialog.
        ShadowAlertDialog.reset();
        startMain();
        // Gives any background check a second to finish before the looper is idled and the result
        // is read.
        Thread.sleep(1000);
        idle();
        assertNull(dialog());
    }
}
