// Stand-in for kotlinx.coroutines' state flow: one value cell updated by compare-and-set.
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class d {
    public static final AtomicReferenceFieldUpdater<d, Object> s = AtomicReferenceFieldUpdater.newUpdater(d.class, Object.class, "state");

    private volatile Object state;

    public d(Object initial) {
        state = initial;
    }

    public boolean c(Object expect, Object update) {
        return s.compareAndSet(this, expect, update);
    }
}
