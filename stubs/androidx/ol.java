// Stand-in for Play Core's logger.
package androidx;

import android.util.Log;

import java.util.Locale;

public final class ol {
    public final String p;

    public ol(String tag) {
        p = tag;
    }

    public static String i(String tag, String fmt, Object... args) {
        return tag + " : " + String.format(Locale.US, fmt, args);
    }

    public void g(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", i(p, fmt, args));
        }
    }
}
