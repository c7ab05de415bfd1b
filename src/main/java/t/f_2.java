/*
 * Static helpers that delegate to java.util.Objects; the private constructor prevents instances.
 */
package t;

import java.util.Objects;

/**
 * Parameter checks and null-safe equality.
 */
public final class f_2 {

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void d(Object value, String name) {
        Objects.requireNonNull(value, name);
    }

    /**
     * True when both are null, or when first.equals(second); a null first never throws.
     */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    private f_2() {
    }
}
