/*
 * Supplies random request codes as a Kotlin function that takes no arguments. All callers share
 * the single INSTANCE.
 */
package b;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

public final class RequestCodeGenerator extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

    public RequestCodeGenerator(int arity) {
        super(arity);
    }

    /**
     * The result ranges from 65536 to 2147483647. Bound 2147418112 plus 65536 reaches
     * Integer.MAX_VALUE exactly, so it cannot overflow.
     */
    @Override
    public final Object invoke() {
        // random request code of at least 65536
        return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
    }
}
