package androidx;

import android.view.MenuItem;

/** Listener of the navigation view's item selection. */
public interface N9 {
    boolean a(MenuItem item);
}
