package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's window helper: the window draws behind the system bars.
 */
public final class WindowCompat {
    public static void edgeToEdgeApi30(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void edgeToEdgeApi35(Window window) {
        edgeToEdgeApi30(window);
    }
}
