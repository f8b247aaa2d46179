package strings;

import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's string prefix test, handed on to kotlin-stdlib.
 */
public final class StringChecks {
    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
