package androidx;

/** Main screen presenter; nothing in the screen asks it to load anything yet. */
public final class py {
    public void a() {
    }
}
