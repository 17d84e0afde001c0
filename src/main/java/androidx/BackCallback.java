/*
 * Routes a platform back callback by mode. With mode 1 the press goes to
 * MainActivity.handleBackPressed, and any other mode ignores it.
 */
package androidx;

import android.window.OnBackInvokedCallback;

import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

/** Back callback; mode 1 hands the back press to MainActivity.handleBackPressed. */
public final class BackCallback implements OnBackInvokedCallback {
    private final Object target;
    private final int mode;

    public BackCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onBackInvoked() {
        if (mode == 1) {
            // Mode 1 needs a MainActivity target, or this cast throws ClassCastException.
            MainActivity.handleBackPressed((MainActivity) target);
        }
    }
}
