package c0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for Kotlin's intrinsics under their short name; each hands on to kotlin-stdlib.
 */
public final class c {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
