/*
 * Tests three flows that leave the native screens: an app cell on the home grid opening a
 * WebActivity, a WebActivity opened signed in that appends a fetched ticket to its address, and
 * the QR scanner turning one synthetic camera frame into a sign-in that HttpBackend records. Each
 * test builds its screens through the OfficeTestBase helpers and reads the outcome back from
 * Robolectric shadows: the URL a WebView last loaded, the next started activity, the latest toast.
 * Asynchronous steps are polled with waitFor, not asserted straight away.
 */
package com.renvanex.aq.mobilecenter.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.activity.WebActivity;
import com.renvanex.aq.mobilecenter.view.fragment.MainFragment;
import com.renvanex.aq.mobilecenter.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.HttpBackend;
import standin.Tickets;

/** Web pages opened from the app, and signing in elsewhere by scanning a QR code. */
@RunWith(RobolectricTestRunner.class)
public class WebAndScanTest extends OfficeTestBase {

    /**
     * Finds the loaded address through the page's first container child. The SDK WebView wraps a
     * platform WebView, so its getView() result is cast to android.webkit.WebView, whose shadow
     * recorded the last loadUrl call. The result stays null until the page has loaded something,
     * which is why callers poll it.
     */
    private static String loadedUrl(WebActivity page) {
        LinearLayout container = page.findViewById(R.id.webview_container);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) container.getChildAt(0);
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /**
     * Brings up the main screen for a signed-in user in the same order the other tests use: sign
     * in, mark today's update check, start the dynamic service, then start main. It waits until
     * the home grid's app names include the "更多" cell, so the grid's rows exist before a test taps
     * one.
     */
    private MainActivity openHome() throws Exception {
        signIn("alice");
        updateCheckedToday();
        startDynamicService();
        MainActivity main = startMain();
        RecyclerView grid = fragment(main, MainFragment.class).getView().findViewById(R.id.swipe_target);
        waitFor("the home apps", () -> texts(grid, R.id.adapter_main_app_name).contains("更多"));
        return main;
    }

    @Test
    public void anAppOpensItsPage() throws Exception {
        MainActivity main = openHome();
        // Taps the cell at row 1 of the home grid. Its start request is then built as a real
        // WebActivity, so that activity's WebView performs the load.
        tapRow(fragment(main, MainFragment.class).getView().findViewById(R.id.swipe_target), 1, 0); // 邮件

        WebActivity page = start(WebActivity.class, shadowOf(main).getNextStartedActivity());
        // The app's page loads exactly base + "web/mail", with no ticket in the query.
        assertEquals(base + "web/mail", loadedUrl(page));
    }

    /** A page opened signed in gets the user's ticket, fetched first when there is none. */
    @Test
    public void aSignedInPageFetchesATicket() throws Exception {
        signIn("alice");
        // With the "user_ticket" preferences cleared there is no stored ticket, so the page has to
        // fetch one before it can build its address.
        clearPrefs(TicketSp.class, "user_ticket");
        startDynamicService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "flag_login" opens the page signed in. A bare Activity hosts the call so that the
        // started intent can be read from the host's shadow.
        WebActivity.toWebActivity(base + "web/help", "flag_login", host);

        WebActivity page = start(WebActivity.class, shadowOf(host).getNextStartedActivity());
        // The ticket is fetched asynchronously, so nothing is loaded until the fetch returns.
        waitFor("the page", () -> loadedUrl(page) != null);
        String url = loadedUrl(page);
        assertTrue(url, url.startsWith(base + "web/help?ticket="));
        // The ticket is the text after "ticket=", found by skipping the 7 characters of that key.
        // For ".../web/help?ticket=T" the substring is "T", and Tickets.userOf must map it back to
        // the signed-in user.
        assertEquals("alice", Tickets.userOf(url.substring(url.indexOf("ticket=") + "ticket=".length())));

        // sharing it hands other apps the address without the ticket
        page.findViewById(R.id.sharewx).performClick();
        // The share button starts a chooser, and the real share intent rides inside the chooser as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(base + "web/help", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** One preview frame of the camera (NV21) showing the QR code in its top left corner. */
    private static byte[] frameShowing(String text, Camera.Size size) throws Exception {
        // Builds a frame in the NV21 layout: a full Y plane of width*height bytes followed by
        // interleaved chroma at a quarter of that size. For a 640x480 preview that is 640*480*3/2
        // = 460800 bytes. The fill with 128 makes the chroma neutral. The loop then rewrites only
        // the Y plane, with 0 for dark code modules and 255 for everything else, so the 240x240
        // code sits at the top left on white.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean black = x < code.getWidth() && y < code.getHeight() && code.get(x, y);
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aScannedCodeSignsIn() throws Exception {
        MainActivity main = openHome();
        // The scan button starts CaptureActivity for a result. idle() runs the main looper so that
        // start is recorded before it is read.
        main.findViewById(R.id.main_scan).performClick();
        idle();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CaptureActivity capture = start(CaptureActivity.class, scan.intent);
        // The frame is sized from the preview size in this camera's parameters, so it has the
        // length the scanner expects for that size.
        Camera camera = Camera.open(); // the device's camera hands the scanner its preview frames
        // The frame is passed straight to onPreviewFrame instead of coming from a live preview. A
        // decoded code makes the capture screen finish with a result.
        capture.onPreviewFrame(frameShowing("QRLOGIN-20240506", camera.getParameters().getPreviewSize()), camera);
        assertTrue(capture.isFinishing());
        // Robolectric does not route the result between activities by itself, so the capture
        // screen's result code and intent are handed to main explicitly.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        // HttpBackend.qrLogin reports which user the scanned code signed in. Both that sign-in and
        // the success toast arrive asynchronously, so each is polled.
        waitFor("the sign-in", () -> "alice".equals(HttpBackend.qrLogin("QRLOGIN-20240506")));
        waitFor("the answer", () -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
