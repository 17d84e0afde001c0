package androidx;

import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.navigation.NavigationView;

/** Binding of activity_main: root, content binding (J7), drawer, route button, cast ImageView, nav view. */
public final class ud {
    public final DrawerLayout o;
    public final J7 p;
    public final DrawerLayout q;
    public final MediaRouteButton r;
    public final ImageView s;
    public final NavigationView t;

    public ud(DrawerLayout o, J7 p, DrawerLayout q, MediaRouteButton r, ImageView s, NavigationView t) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
