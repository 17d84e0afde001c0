/*
 * Holds the main screen's views as final references set once through the constructor and never
 * reassigned. Other classes reach the drawer, the cast buttons, the navigation menu and the
 * content_main binding through these fields.
 */
package androidx;

import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.navigation.NavigationView;

/** Binding of activity_main and its content_main include. */
public final class ActivityMainBinding {
    /**
     * rootView and drawerLayout are both DrawerLayout but are passed separately, so nothing here
     * requires them to be the same object.
     */
    public final DrawerLayout rootView;
    public final ContentMainBinding contentMain;
    public final DrawerLayout drawerLayout;
    public final MediaRouteButton mediaRouteButton;
    public final ImageView menuBtCast;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout rootView, ContentMainBinding contentMain, DrawerLayout drawerLayout, MediaRouteButton mediaRouteButton, ImageView menuBtCast, NavigationView navView) {
        this.rootView = rootView;
        this.contentMain = contentMain;
        this.drawerLayout = drawerLayout;
        this.mediaRouteButton = mediaRouteButton;
        this.menuBtCast = menuBtCast;
        this.navView = navView;
    }
}
