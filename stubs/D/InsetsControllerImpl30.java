package D;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Stand-in for AndroidX's bar-appearance controller from API 30: the window's insets controller
 * sets the light bars.
 */
public class InsetsControllerImpl30 extends C.c {
    public final Window window;

    public InsetsControllerImpl30(Window window) {
        this.window = window;
    }

    private void setAppearance(int appearance, boolean light) {
        window.getInsetsController().setSystemBarsAppearance(light ? appearance : 0, appearance);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
