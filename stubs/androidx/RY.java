// Stand-in for Play services' TaskCompletionSource: completes its task.
package androidx;

public final class RY {
    public final PendingTask a = new PendingTask();
}
