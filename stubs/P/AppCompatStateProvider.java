package P;

import android.app.Activity;
import android.os.Bundle;

import java.util.function.Supplier;

/**
 * Stand-in for AppCompat's saved-state provider. There is no AppCompat delegate here, so the
 * bundle it saves is empty.
 */
public final class AppCompatStateProvider implements Supplier<Bundle> {
    public final Activity activity;

    public AppCompatStateProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle get() {
        return new Bundle();
    }
}
