package A;

import android.app.Activity;

/**
 * Stand-in for AndroidX's splash-screen helper from API 31.
 */
public final class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(0, activity);
    }
}
