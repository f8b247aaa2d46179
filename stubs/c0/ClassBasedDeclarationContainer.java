package c0;

/**
 * Stand-in for Kotlin's container of a class's declarations, without its reflection members: it
 * gives the Java class.
 */
public interface ClassBasedDeclarationContainer {
    Class getJClass();
}
