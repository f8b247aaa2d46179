/*
 * Wraps a Java Class so it can serve as a class-based declaration container. Equality, hash and
 * text are all taken from the wrapped class.
 */
package c0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash follow the wrapped Class, so two wrappers of the same class are equal.
 */
public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public ClassReference(Class javaClass) {
        this.jClass = javaClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type, a bare Class included, is never equal to a wrapper.
        return (obj instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        // The hash matches equals, so equal wrappers land in the same bucket of a hash map.
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // A fixed suffix is appended to the class name.
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
