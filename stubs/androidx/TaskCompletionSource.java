// Stand-in for Play services' TaskCompletionSource: completes its task.
package androidx;

public final class TaskCompletionSource {
    public final PendingTask task = new PendingTask();
}
