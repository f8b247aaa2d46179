package D;

import android.view.Window;

/**
 * Stand-in for AndroidX's bar-appearance controller from API 26, which adds the light navigation
 * bar flag.
 */
public class i0_2 extends h0_2 {
    public i0_2(Window window) {
        super(window);
    }

    @Override
    public void C(boolean light) {
        setFlag(16, light);
    }
}
