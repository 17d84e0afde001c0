// Stand-in for the Play services cast context.
package androidx;

import android.content.Context;

public final class CastContext {
    public static final CastLogger logger = new CastLogger("CastContext");
    private static CastContext shared;
    public final CastSessionManager sessionManager = new CastSessionManager();
    public final CastContextProxy proxy = new CastContextProxy();

    /**
     * Context ignored; Play services reads cast options from it.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (shared == null) shared = new CastContext();
        return shared;
    }
}
