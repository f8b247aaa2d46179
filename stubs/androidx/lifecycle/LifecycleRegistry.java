package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX Lifecycle's registry: it keeps the current state and tells each observer
 * of every event.
 */
public final class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Unlike AndroidX, a new observer is not caught up to the current state and must be a
     * LifecycleEventObserver.
     */
    @Override
    public final void addObserver(LifecycleObserver observer) {
        observers.add((LifecycleEventObserver) observer);
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return state;
    }

    public final void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
