package androidx;

/** Binding of activity_main: root, content binding (J7), drawer, route button, cast ImageView, nav view. */
public final class ud {
    public Object o, p, q, r, s, t;

    public ud(Object o, Object p, Object q, Object r, Object s, Object t) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
