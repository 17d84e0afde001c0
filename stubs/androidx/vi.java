// Stand-in for Play Core's context holder that its components are built from.
package androidx;

import android.content.Context;

public final class vi {
    public final Context context;

    public vi(Context context, int type, boolean flag) {
        this.context = context;
    }
}
