// Stand-in for the Play services cast context.
package androidx;

import android.content.Context;

public final class Cb {
    public static final FC k = new FC("CastContext");
    private static Cb shared;
    public final CastSessionManager c = new CastSessionManager();
    public final F80 b_2 = new F80();

    public static synchronized Cb a(Context context) {
        if (shared == null) shared = new Cb();
        return shared;
    }
}
