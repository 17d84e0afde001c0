// Stand-in for a retrofit call: the callback its response or failure goes to.
package androidx;

public class RequestHandle {
    public Callback callback;
}
