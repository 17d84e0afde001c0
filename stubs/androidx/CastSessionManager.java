// Stand-in for the cast framework's session manager, with one stand-in cast device.
package androidx;

import java.util.ArrayList;

public final class CastSessionManager {
    final ArrayList<SessionListener> listeners = new ArrayList<>();
    RemoteSession current;

    public RemoteSession getCurrentCastSession() {
        return current;
    }

    public void addSessionManagerListener(SessionListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionListener listener) {
        listeners.remove(listener);
    }

    // Starts a session on the stand-in device.
    public void start() {
        RemoteSession session = current = new RemoteSession();
        for (SessionListener l : new ArrayList<>(listeners)) l.onSessionStarting(session);
        session.connected = true;
        // Session id is always "1" and the end error code always 0, where the cast framework
        // passes real ones.
        for (SessionListener l : new ArrayList<>(listeners)) l.onSessionStarted(session, "1");
    }

    public void endCurrentSession(boolean stopCasting) {
        RemoteSession session = current;
        if (session == null) return;
        for (SessionListener l : new ArrayList<>(listeners)) l.onSessionEnding(session);
        session.connected = false;
        current = null;
        for (SessionListener l : new ArrayList<>(listeners)) l.onSessionEnded(session, 0);
    }
}
