package androidx;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.a;

// Answer of the update check: starts the update flow when the store has an update; logs a failure.
public final class ge implements TaskCompleteListener {
    private final a manager;
    private final Activity activity;

    public ge(int type, Object manager, Activity activity) {
        this.manager = (a) manager;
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
