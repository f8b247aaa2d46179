package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's window helper: the window draws behind the system bars.
 */
public final class Q_2 {
    public static void c(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void d(Window window) {
        c(window);
    }
}
