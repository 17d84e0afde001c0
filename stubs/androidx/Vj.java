// Stand-in for the support library's activity helpers.
package androidx;

import android.app.Activity;

public final class Vj {
    public static void A(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
