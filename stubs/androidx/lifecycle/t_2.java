package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX Lifecycle's registry: it keeps the current state and tells each observer
 * of every event.
 */
public final class t_2 {
    public m_2 c_2 = m_2.INITIALIZED;
    private final r_2 owner;
    private final ArrayList<p_2> observers = new ArrayList<>();

    public t_2(r_2 owner) {
        this.owner = owner;
    }

    public final void a(p_2 observer) {
        observers.add(observer);
    }

    public final void d(l_2 event) {
        c_2 = event.target;
        for (p_2 observer : new ArrayList<>(observers)) {
            observer.b(owner, event);
        }
    }
}
