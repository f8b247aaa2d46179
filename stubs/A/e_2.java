package A;

import android.app.Activity;
import android.util.TypedValue;

/**
 * Stand-in for AndroidX's splash-screen helper: {@code y()} switches the activity from its
 * starting theme to the theme that the starting theme names in postSplashScreenTheme.
 */
public class e_2 {
    public final Activity activity;

    public e_2(int kind, Activity activity) {
        this.activity = activity;
    }

    public final void y() {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
