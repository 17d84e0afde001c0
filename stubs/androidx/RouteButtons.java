// Stand-in for the cast framework's registry of route buttons.
package androidx;

import androidx.mediarouter.app.MediaRouteButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class RouteButtons {
    public static final ArrayList<WeakReference<MediaRouteButton>> buttons = new ArrayList<>();
    public static final Object lock = new Object();
}
