package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller below API 23, which has no light bars.
 */
public class InsetsControllerImpl20 extends C.c {
    public final Window window;

    public InsetsControllerImpl20(Window window) {
        this.window = window;
    }
}
