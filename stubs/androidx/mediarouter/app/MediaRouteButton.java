// Stand-in for the media router's cast button and its device chooser.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.CastSessionManager;
import androidx.CastContext;
import androidx.MediaRouteSelector;

public class MediaRouteButton extends Button {
    public MediaRouteSelector routeSelector;

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        routeSelector = selector;
    }

    // No chooser: with a selector set, a press casts to the stand-in device; during a session a
    // press stops casting.
    @Override
    public boolean performClick() {
        CastSessionManager sessions = CastContext.getSharedInstance(getContext()).sessionManager;
        if (sessions.getCurrentCastSession() != null) sessions.endCurrentSession(true);
        else if (routeSelector != null) sessions.start();
        return super.performClick();
    }
}
