package androidx;

/** Binding of content_main's views, as MainActivity.t() fills it. */
public final class J7 {
    public Object a, b, c, d, e, f, g, h, i;
}
