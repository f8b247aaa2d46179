package D;

import android.view.View;

/**
 * Stand-in for AndroidX's view helper: it sets a view's insets listener.
 */
public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, RootInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
