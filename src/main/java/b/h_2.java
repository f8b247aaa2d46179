/*
 * Pairs an activity-result registry with the string key it was registered under, as a C.c subtype.
 */
package b;

import androidx.activity.ActivityResultRegistry;

public final class h_2 extends C.c {
    public final ActivityResultRegistry registry;
    public final String key;

    public h_2(ActivityResultRegistry registry, String key, C.c contract) {
        this.registry = registry;
        this.key = key;
    }
}
