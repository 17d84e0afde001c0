package androidx;

public final class je {
    public Object o, p, q, r, s, t;
    public String u;
}
