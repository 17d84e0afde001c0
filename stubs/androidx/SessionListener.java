// Stand-in for the cast framework's session listener.
package androidx;

public interface SessionListener {
    void onSessionEnding(SessionBase session);
    void onSessionResuming(SessionBase session, String sessionId);
    void onSessionResumeFailed(SessionBase session, int error);
    void onSessionEnded(SessionBase session, int error);
    void onSessionStarting(SessionBase session);
    void onSessionStartFailed(SessionBase session, int error);
    void onSessionStarted(SessionBase session, String sessionId);
    /**
     * The cast framework's listener names this callback onSessionResumed.
     */
    void onSessionConnected(SessionBase session, boolean wasSuspended);
    void onSessionSuspended(SessionBase session, int reason);
}
