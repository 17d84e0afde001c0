// Stand-in for the cast framework's cast session.
package androidx;

public class RemoteSession extends SessionBase {
    boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
