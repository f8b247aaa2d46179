package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's event observer.
 */
public interface p_2 {
    void b(r_2 source, l_2 event);
}
