// Stand-in for the cast framework's logger.
package androidx;

import android.util.Log;

public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public String format(String fmt, Object... args) {
        return String.format(fmt, args);
    }

    public void warn(Throwable t, String fmt, Object... args) {
        Log.w(tag, format(fmt, args), t);
    }
}
