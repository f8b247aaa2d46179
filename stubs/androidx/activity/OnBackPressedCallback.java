package androidx.activity;

/**
 * Stand-in for AndroidX's back callback: a press reaches it only while it is enabled.
 */
public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
