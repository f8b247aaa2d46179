package b0;

/**
 * Stand-in for Kotlin's function of no arguments.
 */
public interface a_2 {
    Object a();
}
