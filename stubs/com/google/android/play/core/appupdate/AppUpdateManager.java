// Stand-in for Play Core's in-app update manager.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.AppUpdateService;

public final class AppUpdateManager {
    public final AppUpdateService updateService;
    public final Context context;

    public AppUpdateManager(AppUpdateService updateService, Context context) {
        this.updateService = updateService;
        this.context = context;
    }

    // The update flow: the store's page for this app, where the update is installed.
    public void startUpdateFlow(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
