package androidx.activity;

import listeners.BackPressListener;

/**
 * Stand-in for the back callback made from a lambda: a press goes to the listener.
 */
public final class D_2 extends OnBackPressedCallback {
    public final BackPressListener listener;

    public D_2(boolean enabled, BackPressListener listener) {
        super(enabled);
        this.listener = listener;
    }

    @Override
    public void handleOnBackPressed() {
        listener.handleBackPress(this);
    }
}
