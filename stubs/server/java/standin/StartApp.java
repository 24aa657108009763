/*
 * The start of the app, with Robolectric as the host (README "Start"): starts the stand-in servers, lets
 * Robolectric create the application class the manifest names, resolves the launcher activity from the
 * manifest's MAIN/LAUNCHER entry, starts it and prints what its screen holds, then follows the screen it
 * routes to and prints that too. The host's part only: it runs the services the app starts, as Android
 * would. Named so that surefire's default patterns leave it out of the test suite. Not part of the app.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final List<Service> services = new ArrayList<>();

    @Test
    public void start() throws Exception {
        ImServer im = ImServer.start();
        HttpBackend.start();
        NtpServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            ActivityInfo a = info.activityInfo;
            launcher.setClassName(a.packageName, a.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity screen = show(launcher);

            // the splash fades in for 1.5 s, then routes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            runServices(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                System.out.println("(" + screen.getClass().getSimpleName() + " started no other screen)");
            } else {
                show(next);
            }
        } finally {
            for (Service s : services) s.onDestroy();
            NtpServer.stop();
            HttpBackend.stop();
            im.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        runServices(activity.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println();
        System.out.println("screen: " + cls.getName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), activity.getResources(), "  ");
        return activity;
    }

    /** Creates and starts the services the app asked for. */
    @SuppressWarnings("unchecked")
    private void runServices(Application app) throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Each start request builds, creates and starts a new service instance, even for a
            // service already running. Android instead reuses a running service and only calls
            // onStartCommand again, with the start id counting up rather than fixed at 1.
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get());
            System.out.println("service started: " + cls.getName());
        }
    }

    private static void print(View v, Resources res, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) line.append(" \"").append(t.getText()).append('"');
            else if (t.getHint() != null) line.append(" (hint \"").append(t.getHint()).append("\")");
        }
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), res, indent + "  ");
        }
    }
}
