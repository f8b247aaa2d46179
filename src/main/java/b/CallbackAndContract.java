/*
 * ResultLifecycleObserver stores this pair as the value in the registry's keyToCallback while its
 * key is started.
 */
package b;

/**
 * Pairs a result callback with the contract it was registered with.
 */
public final class CallbackAndContract {
    public final listeners.ActivityResultListener callback;
    public final C.c contract;

    public CallbackAndContract(listeners.ActivityResultListener callback, C.c contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
