// Stand-in for Play Core's in-app update manager.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.Wh0;

public final class a {
    public final Wh0 a;
    public final Context b;

    public a(Wh0 a, Context b) {
        this.a = a;
        this.b = b;
    }

    // The update flow: the store's page for this app, where the update is installed.
    public void startUpdateFlow(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + b.getPackageName())));
    }
}
