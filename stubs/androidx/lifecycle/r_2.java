package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's owner: it gives its lifecycle.
 */
public interface r_2 {
    t_2 c();
}
