package D;

import android.view.View;

/**
 * Stand-in for AndroidX's view helper: it sets a view's insets listener.
 */
public final class D_2 {
    public static void j(View view, g listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
