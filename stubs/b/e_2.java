package b;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

/**
 * Stand-in for the registry's lifecycle container: a lifecycle and the observers added to it.
 */
public final class e_2 {
    public final Lifecycle a;
    public final ArrayList<LifecycleEventObserver> b = new ArrayList<>();

    public e_2(Lifecycle lifecycle) {
        this.a = lifecycle;
    }
}
