package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller from API 35, which works as the API 30 one.
 */
public final class InsetsControllerImpl35 extends InsetsControllerImpl30 {
    public InsetsControllerImpl35(Window window) {
        super(window);
    }
}
