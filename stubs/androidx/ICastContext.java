// Stand-in for the cast module's service interface (only its name is used).
package androidx;

public interface ICastContext {
}
