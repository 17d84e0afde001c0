/*
 * Handles the completed update-info task. A failure is logged under AppUpdate with the task's
 * exception, a TRUE result starts the update flow for the held activity, and a false or null
 * result does nothing.
 */
package androidx;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;

// Answer of the update check: starts the update flow when the store has an update; logs a failure.
public final class UpdateInfoListener implements TaskCompleteListener {
    private final AppUpdateManager manager;
    private final Activity activity;

    public UpdateInfoListener(int type, AppUpdateManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (!task.isSuccessful()) {
            Log.w("AppUpdate", "Update check failed", task.getException());
        } else if (Boolean.TRUE.equals(task.getResult())) {
            manager.startUpdateFlow(activity);
        }
    }
}
