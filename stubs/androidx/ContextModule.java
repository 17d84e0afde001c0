// Stand-in for Play Core's context holder that its components are built from.
package androidx;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int type, boolean flag) {
        this.context = context;
    }
}
