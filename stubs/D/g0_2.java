package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller below API 23, which has no light bars.
 */
public class g0_2 extends C.c {
    public final Window window;

    public g0_2(Window window) {
        this.window = window;
    }
}
