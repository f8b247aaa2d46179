package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's back dispatcher: a press goes to the last enabled callback added, or,
 * with none, to the activity's default back.
 */
public final class C_2 {
    private final Runnable fallback;
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    public C_2(Runnable fallback) {
        this.fallback = fallback;
    }

    public final void a(LifecycleOwner owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public final void b() {
        for (int index = callbacks.size() - 1; index >= 0; index--) {
            OnBackPressedCallback callback = callbacks.get(index);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
