/*
 * Covers TypeMatcher's three operations: building a MethodSignature from arguments, matching type
 * arrays slot by slot, and isAssignable. The last argument of isAssignable turns boxing and
 * unboxing on or off, and the tests pin down Java's primitive widening rules.
 */
package reflect;

import static org.junit.jupiter.api.Assertions.*;
import static reflect.TypeMatcher.*;

import java.io.Serializable;

import org.junit.jupiter.api.Test;

import signature.MethodSignature;
import types.TypeSource;

class TypeMatcherTest {

    @Test
    void signatureOfDescribesEachArgument() {
        // A null argument becomes a null slot and the flag stays false.
        MethodSignature plain = signatureOf("a", 1, null);
        assertArrayEquals(new Class[] {String.class, Integer.class, null}, plain.getTypes());
        assertFalse(plain.getHasSharedClass());

        // The lambda reports Number.class instead of its own class, and that sets hasSharedClass.
        TypeSource source = () -> Number.class;
        MethodSignature shared = signatureOf(source, 2L);
        assertArrayEquals(new Class[] {Number.class, Long.class}, shared.getTypes());
        assertTrue(shared.getHasSharedClass());
    }

    @Test
    void typesMatchComparesEachSlot() {
        assertTrue(typesMatch(new Class[] {String.class, Integer.class}, new Class[] {CharSequence.class, Number.class}, false));
        // A null slot matches any parameter, even a primitive such as int.
        assertTrue(typesMatch(new Class[] {null, String.class}, new Class[] {int.class, Object.class}, false));
        assertFalse(typesMatch(new Class[] {String.class, Integer.class}, new Class[] {String.class, String.class}, false));
        // Arrays of different lengths never match; two empty arrays do match.
        assertFalse(typesMatch(new Class[] {String.class}, new Class[] {String.class, String.class}, false));
        assertTrue(typesMatch(new Class[0], new Class[0], false));
    }

    @Test
    void isAssignableWidensAndBoxes() {
        assertTrue(isAssignable(Integer.class, Number.class, false));
        assertTrue(isAssignable(String.class, Serializable.class, false));
        assertFalse(isAssignable(Number.class, Integer.class, false));

        // Primitives follow widening rules: int to long and byte to short pass, but char to short
        // fails and boolean widens to nothing.
        assertTrue(isAssignable(int.class, long.class, false));
        assertFalse(isAssignable(long.class, int.class, false));
        assertTrue(isAssignable(byte.class, short.class, false));
        assertTrue(isAssignable(char.class, int.class, false));
        assertFalse(isAssignable(char.class, short.class, false));
        assertFalse(isAssignable(boolean.class, int.class, false));

        // With boxing on, Integer unboxes to int and then widens to long. int only boxes to
        // Integer, so int to Long fails.
        assertTrue(isAssignable(Integer.class, long.class, true));
        assertFalse(isAssignable(int.class, Long.class, true));
        assertTrue(isAssignable(int.class, Integer.class, true));
        // With boxing off, a wrapper never matches its primitive.
        assertFalse(isAssignable(Integer.class, int.class, false));

        assertTrue(isPrimitiveOrWrapper(int.class));
        assertTrue(isPrimitiveOrWrapper(Integer.class));
        // void.class counts as a primitive.
        assertTrue(isPrimitiveOrWrapper(void.class));
        assertFalse(isPrimitiveOrWrapper(String.class));
    }
}
