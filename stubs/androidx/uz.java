// Stand-in for the cast framework's thread check.
package androidx;

import android.os.Looper;

public final class uz {
    public static void f() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called from the main thread.");
    }
}
