package f;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AppCompat's context-available hook. There is no AppCompat delegate here, so it has
 * nothing to install when the activity's context is ready.
 */
public final class ContextAvailableListener {
    public final Activity activity;

    public ContextAvailableListener(Activity activity) {
        this.activity = activity;
    }

    public final void onContextAvailable(Context context) {
    }
}
