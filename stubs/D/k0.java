package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller from API 35, which works as the API 30 one.
 */
public final class k0 extends j0_2 {
    public k0(Window window) {
        super(window);
    }
}
