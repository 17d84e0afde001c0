// Stand-in for Play services' Tasks factories.
package androidx;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskUtils {
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result, null);
        return task;
    }

    public static PendingTask forException(Exception error) {
        PendingTask task = new PendingTask();
        task.complete(null, error);
        return task;
    }

    // Completes once every task has, failing with the first failure seen.
    public static PendingTask whenAll(Collection<PendingTask> tasks) {
        // Empty input never completes here; Play services' whenAll succeeds at once, and wraps
        // failures in an ExecutionException.
        PendingTask all = new PendingTask();
        AtomicInteger left = new AtomicInteger(tasks.size());
        AtomicReference<Exception> first = new AtomicReference<>();
        for (PendingTask task : tasks) {
            task.addOnCompleteListener(t -> {
                first.compareAndSet(null, t.getException());
                if (left.decrementAndGet() == 0) {
                    all.complete(null, first.get());
                }
            });
        }
        return all;
    }
}
