// Stand-in for a retrofit response: the converted body.
package androidx;

public final class Response {
    public final Object body;

    public Response(Object body) {
        this.body = body;
    }
}
