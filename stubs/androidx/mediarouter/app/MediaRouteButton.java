// Stand-in for the media router's cast button and its device chooser.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.CastSessionManager;
import androidx.Cb;
import androidx.YG;

public class MediaRouteButton extends Button {
    public YG a;

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRouteSelector(YG selector) {
        a = selector;
    }

    // No chooser: with a selector set, a press casts to the stand-in device; during a session a
    // press stops casting.
    @Override
    public boolean performClick() {
        CastSessionManager sessions = Cb.a(getContext()).c;
        if (sessions.c() != null) sessions.b(true);
        else if (a != null) sessions.start();
        return super.performClick();
    }
}
