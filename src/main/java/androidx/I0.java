package androidx;

import android.view.View;

/** Posted task; mode 14 hides the main screen's progress_bar. */
public final class I0 implements Runnable {
    private final Object target;
    private final int mode;

    public I0(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 14) {
            ((yE) target).binding.p.e.setVisibility(View.GONE);
        }
    }
}
