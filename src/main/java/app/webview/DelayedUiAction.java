/*
 * Runnable that performs one deferred splash-screen step on the activity, chosen by an integer
 * code fixed at construction. Code 0 calls hideSplash(false), code 1 calls hideSplash(true), and
 * any other code sets the splash view to GONE directly.
 */
package app.webview;

import android.view.View;

import com.dorlavik.hakimi.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedUiAction implements Runnable {
    public final int action;
    public final MainActivity activity;

    public DelayedUiAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                activity.hideSplash(false);
                break;
            }
            case 1: {
                activity.hideSplash(true);
                break;
            }
            default: {
                View view = activity.splashView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    break;
                }
                // The splash view is a late-initialized property, so reaching this point with it
                // unset throws instead of silently skipping the hide.
                Intrinsics.throwUninitializedPropertyAccessException("splash");
                throw null;
            }
        }
    }
}
