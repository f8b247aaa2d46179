package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller from API 26, which adds the light navigation
 * bar flag.
 */
public class InsetsControllerImpl26 extends InsetsControllerImpl23 {
    public InsetsControllerImpl26(Window window) {
        super(window);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        setFlag(16, light);
    }
}
