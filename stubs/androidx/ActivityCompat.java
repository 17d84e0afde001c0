// Stand-in for the support library's activity helpers.
package androidx;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions) {
        // Request code is fixed at 1; the support library's method takes it as an argument.
        activity.requestPermissions(permissions, 1);
    }
}
