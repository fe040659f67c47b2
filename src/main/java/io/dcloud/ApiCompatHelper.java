/*
 * Static helpers that pass an activity or edit text straight through to the platform overloads
 * that take an extra flag, permission, handler or callback, so callers need only one call.
 */
package io.dcloud;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import io.dcloud.common.core.ui.keyboard.DCEditText;

public final class ApiCompatHelper {
    /**
     * The returned Intent comes unchanged from registerReceiver, and exportedFlag fills its flags
     * argument.
     */
    public static Intent registerReceiver(
            AppCompatActivity activity,
            BroadcastReceiver receiver,
            IntentFilter filter,
            int exportedFlag
    ) {
        return activity.registerReceiver(receiver, filter, exportedFlag);
    }

    /**
     * Only senders holding broadcastPermission are delivered, and onReceive runs on scheduler's
     * thread.
     */
    public static Intent registerReceiverWithPermission(
            AppCompatActivity activity,
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int exportedFlag
    ) {
        return activity.registerReceiver(receiver, filter, broadcastPermission, scheduler, exportedFlag);
    }

    /**
     * Hides the lint new-API warning; this method makes no version check itself.
     */
    @SuppressLint("NewApi")
    public static void setInsertionActionModeCallback(DCEditText editText, ActionMode.Callback callback) {
        editText.setCustomInsertionActionModeCallback(callback);
    }
}
