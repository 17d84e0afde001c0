// Stand-in for a retrofit response: the converted body.
package androidx;

public final class qS {
    public final Object body;

    public qS(Object body) {
        this.body = body;
    }
}
