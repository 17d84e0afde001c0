// Stand-in for the cast framework's logger.
package androidx;

import android.util.Log;

public final class FC {
    public final String a;

    public FC(String tag) {
        a = tag;
    }

    public String d(String fmt, Object... args) {
        return String.format(fmt, args);
    }

    public void a(Throwable t, String fmt, Object... args) {
        Log.w(a, d(fmt, args), t);
    }
}
