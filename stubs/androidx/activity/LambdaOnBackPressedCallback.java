package androidx.activity;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the back callback made from a lambda: a press goes to the listener.
 */
public final class LambdaOnBackPressedCallback extends OnBackPressedCallback {
    public final Function1 listener;

    public LambdaOnBackPressedCallback(boolean enabled, Function1 listener) {
        super(enabled);
        this.listener = listener;
    }

    @Override
    public void handleOnBackPressed() {
        listener.invoke(this);
    }
}
