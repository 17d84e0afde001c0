/*
 * A Runnable that acts by mode when run. With mode 14 it hides the progress bar of a BaseActivity
 * target, and any other mode does nothing.
 */
package androidx;

import android.view.View;

/** Posted task; mode 14 hides the main screen's progress_bar. */
public final class PostedTask implements Runnable {
    private final Object target;
    private final int mode;

    public PostedTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The cast and the binding read happen only when run() executes, so the target's binding
        // must be set by then.
        if (mode == 14) {
            ((BaseActivity) target).binding.contentMain.progressBar.setVisibility(View.GONE);
        }
    }
}
