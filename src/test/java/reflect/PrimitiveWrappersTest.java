/*
 * Checks that wrap maps primitives to wrapper classes and unwrap maps them back. Both methods
 * return any other class unchanged, and each is idempotent on a class that is already on its
 * target side.
 */
package reflect;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PrimitiveWrappersTest {

    private final PrimitiveWrappers wrappers = PrimitiveWrappers.INSTANCE;

    @Test
    void wrapAndUnwrap() {
        assertEquals(Integer.class, wrappers.wrap(int.class));
        assertEquals(Integer.class, wrappers.wrap(Integer.class));
        assertEquals(int.class, wrappers.unwrap(Integer.class));
        assertEquals(int.class, wrappers.unwrap(int.class));
        assertEquals(String.class, wrappers.wrap(String.class));
        assertEquals(String.class, wrappers.unwrap(String.class));
        // void.class wraps to itself rather than to Void.class.
        assertEquals(void.class, wrappers.wrap(void.class));
    }
}
