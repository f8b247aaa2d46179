package A;

import android.app.Activity;
import android.util.TypedValue;

/**
 * Stand-in for AndroidX's splash-screen helper: {@code install()} switches the activity from
 * its starting theme to the theme that the starting theme names in postSplashScreenTheme.
 */
public class SplashScreenImpl {
    public final Activity activity;

    public SplashScreenImpl(int kind, Activity activity) {
        this.activity = activity;
    }

    /**
     * AndroidX's install also reads the splash background and icon attributes first.
     */
    public final void install() {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
