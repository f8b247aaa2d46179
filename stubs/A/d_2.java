package A;

import android.app.Activity;

/**
 * Stand-in for AndroidX's splash-screen helper from API 31.
 */
public final class d_2 extends e_2 {
    public d_2(Activity activity) {
        super(0, activity);
    }
}
