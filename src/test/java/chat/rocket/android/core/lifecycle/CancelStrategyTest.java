/*
 * Checks that a CancelStrategy built on an activity keeps its job active through create, start and
 * resume, and that the job is no longer active once the activity has gone through pause, stop and
 * destroy.
 */
package chat.rocket.android.core.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlinx.coroutines.experimental.Job;
import kotlinx.coroutines.experimental.JobKt;

@RunWith(RobolectricTestRunner.class)
public class CancelStrategyTest {

    @Test
    public void cancelsItsJobWhenTheOwnerIsDestroyed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        // A null parent gives a job that no other job can cancel.
        Job job = JobKt.Job(null);
        // The strategy itself is not kept; only the job's state is checked.
        new CancelStrategy(controller.get(), job);
        assertTrue(job.isActive());
        controller.start().resume();
        assertTrue(job.isActive());
        controller.pause().stop().destroy();
        assertFalse(job.isActive());
    }
}
