// Stand-in for Play Core's app-update component.
package androidx;

public final class Xj0 {
    public final y80 a;

    public Xj0(vi vi) {
        a = new y80(vi.context);
    }
}
