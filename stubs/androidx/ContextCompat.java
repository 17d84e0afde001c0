// Stand-in for the support library's context helpers.
package androidx;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    public static AppUpdateComponent appUpdateComponent;

    /**
     * Unlike the support library, this throws no error on a null permission and has no special
     * notification-permission answer before Android 13.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
