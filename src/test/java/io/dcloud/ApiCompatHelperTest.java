/*
 * Robolectric tests for ApiCompatHelper's static receiver-registration and action-mode helpers,
 * run against a real Activity. Each test registers a Recorder or callback through the helper,
 * sends broadcasts, then idles the looper that delivers them so that queued onReceive calls run
 * before the assertions. Recorder keeps the delivered actions in order and the looper of the
 * latest delivery.
 */
package io.dcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatHelperTest {
    /**
     * JUnit builds a new test-class instance per test method, so each test gets a freshly set-up
     * activity and no receivers carry over.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Records each action it receives and the looper it received it on. */
    private static final class Recorder extends BroadcastReceiver {
        final List<String> actions = new ArrayList<>();
        Looper looper;

        @Override
        public void onReceive(Context context, Intent intent) {
            actions.add(intent.getAction());
            // Overwritten on every delivery, so it reflects only the most recent broadcast.
            looper = Looper.myLooper();
        }
    }

    @Test
    public void registerReceiverDeliversMatchingBroadcastsAndReturnsSticky() {
        // Sent before registering, so registration returns this intent with its extra and also
        // delivers it to the receiver, which is why STICKY comes first in the expected list.
        activity.sendStickyBroadcast(new Intent("com.pelbelia.STICKY").putExtra("n", 7));
        Recorder recorder = new Recorder();
        IntentFilter filter = new IntentFilter("com.pelbelia.PING");
        filter.addAction("com.pelbelia.STICKY");

        Intent sticky = ApiCompatHelper.registerReceiver(activity, recorder, filter, Context.RECEIVER_NOT_EXPORTED);
        activity.sendBroadcast(new Intent("com.pelbelia.PING"));
        activity.sendBroadcast(new Intent("com.pelbelia.OTHER"));
        // Broadcasts are queued on the main looper; idling runs them. OTHER is not in the filter,
        // so it never reaches the recorder.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, sticky.getIntExtra("n", 0));
        assertEquals(List.of("com.pelbelia.STICKY", "com.pelbelia.PING"), recorder.actions);
    }

    @Test
    public void registerReceiverWithPermissionDeliversOnlyPermittedBroadcastsOnHandler() {
        HandlerThread thread = new HandlerThread("receiver");
        thread.start();
        Recorder recorder = new Recorder();

        // The handler routes onReceive to the background thread, so that thread's looper must be
        // idled instead of the main one.
        ApiCompatHelper.registerReceiverWithPermission(activity, recorder, new IntentFilter("com.pelbelia.PING"),
                "com.pelbelia.permission.PING", new Handler(thread.getLooper()), Context.RECEIVER_NOT_EXPORTED);
        activity.sendBroadcast(new Intent("com.pelbelia.PING"));
        shadowOf(thread.getLooper()).idle();
        // The plain send names no permission, so the test expects no delivery; the next send,
        // which names the registered permission, is delivered.
        assertEquals(List.of(), recorder.actions);

        activity.sendBroadcast(new Intent("com.pelbelia.PING"), "com.pelbelia.permission.PING");
        shadowOf(thread.getLooper()).idle();
        assertEquals(List.of("com.pelbelia.PING"), recorder.actions);
        assertSame(thread.getLooper(), recorder.looper);
        // Stops the background thread so it does not outlive the test.
        thread.quit();
    }

    @Test
    public void setInsertionActionModeCallbackSetsCustomCallback() {
        DCEditText editText = new DCEditText(activity);
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(ActionMode mode) { }
        };
        // Checking null first shows that the later assertSame result comes from the helper call.
        assertNull(editText.getCustomInsertionActionModeCallback());

        ApiCompatHelper.setInsertionActionModeCallback(editText, callback);

        assertSame(callback, editText.getCustomInsertionActionModeCallback());
    }
}
