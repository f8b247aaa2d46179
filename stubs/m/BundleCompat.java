package m;

import android.os.Bundle;

/**
 * Stand-in for AndroidX's bundle helper: the Parcelable kept under a key.
 */
public final class BundleCompat {
    /**
     * Returns whatever Parcelable is stored under the key, with no class check, unlike AndroidX's
     * typed lookup.
     */
    public static Object getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key);
    }
}
