/*
 * Holds the per-argument types of a call along with a flag. The constructor rejects a null array
 * but keeps the caller's array itself, so getTypes returns that same array.
 */
package signature;

import t.f_2;

/**
 * The argument types of a call, as TypeMatcher.signatureOf describes them; hasSharedClass is set
 * when an argument supplied its own type.
 */
public final class MethodSignature {

    private final Class[] types;
    private final boolean hasSharedClass;

    /**
     * Null entries are allowed; the tests use them to mark null arguments.
     */
    public MethodSignature(Class[] types, boolean hasSharedClass) {
        f_2.d(types, "types");
        this.types = types;
        this.hasSharedClass = hasSharedClass;
    }

    public final Class[] getTypes() {
        return this.types;
    }

    public final boolean getHasSharedClass() {
        return this.hasSharedClass;
    }
}
