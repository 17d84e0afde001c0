// Stand-in for the support library's context helpers.
package androidx;

import android.content.Context;
import android.os.Process;

public final class K90 {
    public static Xj0 a_2;

    public static int e(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
