package c0;

/**
 * Stand-in for Kotlin's lambda base, which records the lambda's arity.
 */
public abstract class d_2 {
    public final int arity;

    public d_2(int arity) {
        this.arity = arity;
    }
}
