package androidx.lifecycle;

/**
 * Stand-in for AndroidX Lifecycle's state; the order of the constants is the order of the states.
 */
public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
