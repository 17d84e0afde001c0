/*
 * a() has an empty body, so calling it has no effect.
 */
package androidx;

/** Main screen presenter; nothing in the screen asks it to load anything yet. */
public final class MainPresenter {
    public void a() {
    }
}
