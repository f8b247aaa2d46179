package D;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller from API 23: a light status bar is a flag on
 * the decor view.
 */
public class InsetsControllerImpl23 extends InsetsControllerImpl20 {
    public InsetsControllerImpl23(Window window) {
        super(window);
    }

    final void setFlag(int flag, boolean on) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    /**
     * For light bars AndroidX also sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clears
     * FLAG_TRANSLUCENT_STATUS.
     */
    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        setFlag(8192, light);
    }
}
