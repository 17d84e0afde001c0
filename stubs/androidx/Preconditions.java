// Stand-in for the cast framework's thread check.
package androidx;

import android.os.Looper;

public final class Preconditions {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called from the main thread.");
    }
}
