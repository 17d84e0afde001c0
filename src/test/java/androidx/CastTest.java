/*
 * Robolectric tests of the cast wiring on MainActivity, run after AppHost.install() in setUp. They
 * check three things. First, that the route button gets its cast route selector, is kept in
 * RouteButtons and records the default dialog feature. Second, that the session listener is
 * registered while resumed, removed on pause, and that destroying ends the session. Third, that
 * menuBtCast's selected state follows the session as the route button is clicked on and off.
 */
package androidx;

import static org.junit.Assert.*;

import android.widget.ImageView;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.internal.cast.zzpb;

import estacao.virtues.ag.appradio.pro.AppHost;
import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Taken from the shared CastContext, so the tests see the listeners and session that the
     * activity uses.
     */
    private final CastSessionManager sessions = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).sessionManager;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    @Test
    public void routeButtonGetsSelectorAndIsKept() {
        // Cleared first, so the feature check sees only what this activity's setup recorded.
        FeatureUsage.used.clear();
        MediaRouteButton button = Robolectric.buildActivity(MainActivity.class).setup().get().binding.mediaRouteButton;
        assertEquals("com.google.android.gms.cast.CATEGORY_CAST/CC1AD845", button.routeSelector.categories.get(0));
        // RouteButtons holds references, which are compared by identity against this button.
        assertTrue(RouteButtons.buttons.stream().anyMatch(r -> r.get() == button));
        assertTrue(FeatureUsage.used.contains(zzpb.CAST_DEFAULT_MEDIA_ROUTER_DIALOG));
    }

    @Test
    public void resumeAddsPauseRemovesDestroyEnds() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Object listener = c.get().castHelper.sessionListener;
        assertTrue(sessions.listeners.contains(listener));
        // The click starts a session, so destroy below has a session to end.
        c.get().binding.mediaRouteButton.performClick();
        c.pause();
        assertFalse(sessions.listeners.contains(listener));
        c.stop().destroy();
        // No current session may remain once the activity is destroyed.
        assertNull(sessions.getCurrentCastSession());
        // A broken cast helper is printed and swallowed.
        c = Robolectric.buildActivity(MainActivity.class).setup();
        // With castContext null, the cast helper fails during pause, stop and destroy. The test
        // passes only if no exception escapes those lifecycle calls.
        c.get().castHelper.castContext = null;
        c.pause().stop().destroy();
    }

    @Test
    public void castButtonFollowsSession() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MediaRouteButton button = activity.binding.mediaRouteButton;
        ImageView cast = activity.binding.menuBtCast;
        assertFalse(cast.isSelected());
        // The first click connects a session and selects menuBtCast, and the second click ends the
        // session and clears the selection.
        button.performClick();
        assertTrue(cast.isSelected());
        assertTrue(activity.castHelper.castSession.isConnected());
        button.performClick();
        assertFalse(cast.isSelected());
        assertNull(sessions.getCurrentCastSession());
    }
}
