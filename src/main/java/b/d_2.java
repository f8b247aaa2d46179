package b;

/**
 * Pairs a result callback with the contract it was registered with.
 */
public final class d_2 {
    public final listeners.ActivityResultListener a;
    public final C.c b;

    public d_2(listeners.ActivityResultListener callback, C.c contract) {
        this.a = callback;
        this.b = contract;
    }
}
