// Stand-in for the cast framework's session base class.
package androidx;

public abstract class SessionBase {
}
