// Stand-in for kotlinx.coroutines' state flow: one value cell updated by compare-and-set.
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateFlowImpl {
    public static final AtomicReferenceFieldUpdater<StateFlowImpl, Object> STATE = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "state");

    private volatile Object state;

    public StateFlowImpl(Object initial) {
        state = initial;
    }

    /**
     * The comparison is by identity, and no collectors are woken, unlike kotlinx's state flow,
     * which compares with equals.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
