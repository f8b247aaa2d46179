package b;

import androidx.lifecycle.p_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

/**
 * Stand-in for the registry's lifecycle container: a lifecycle and the observers added to it.
 */
public final class e_2 {
    public final t_2 a;
    public final ArrayList<p_2> b = new ArrayList<>();

    public e_2(t_2 lifecycle) {
        this.a = lifecycle;
    }
}
