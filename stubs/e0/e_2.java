package e0;

import java.util.Random;

import kotlin.random.PlatformRandomKt;

/**
 * Stand-in for Kotlin's default random source, handed on to kotlin-stdlib.
 */
public final class e_2 {
    public static final e_2 b = new e_2();

    public Random a() {
        return PlatformRandomKt.asJavaRandom(kotlin.random.Random.Default);
    }
}
