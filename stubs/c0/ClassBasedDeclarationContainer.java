package c0;

/**
 * Stand-in for Kotlin's class reference: it gives the Java class.
 */
public interface a_2 {
    Class a();
}
