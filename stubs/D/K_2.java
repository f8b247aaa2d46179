package D;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX's view helper's static map.
 */
public final class K_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
