/*
 * Media browser service that owns one MediaSession for its lifetime. The session is created and
 * published as the session token in onCreate and released in onDestroy. Browsers from this app's
 * own package get a root and always an empty child list; any other package gets null, which
 * refuses the connection.
 */
package estacao.virtues.ag.appradio.pro.service;

import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.List;

/** The radio's media browser service: its session and an empty root, for this app only. */
public class RadioService extends MediaBrowserService {
    private MediaSession session;

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSession(this, "RadioService");
        setSessionToken(session.getSessionToken());
    }

    @Override
    public void onDestroy() {
        session.release();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Example: a client whose package differs from getPackageName() gets null and cannot
        // connect.
        return getPackageName().equals(clientPackageName) ? new BrowserRoot("root", null) : null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        // Sends an empty list for every parentId, including the root, so browsing shows nothing.
        result.sendResult(new ArrayList<>());
    }
}
