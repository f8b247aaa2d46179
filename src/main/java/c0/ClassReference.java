package c0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash follow the wrapped Class, so two wrappers of the same class are equal.
 */
public final class e_2 implements a_2 {
    public final Class a;

    public e_2(Class javaClass) {
        this.a = javaClass;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof e_2) && Intrinsics.areEqual(this.a, ((e_2) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        // A fixed suffix is appended to the class name.
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}
