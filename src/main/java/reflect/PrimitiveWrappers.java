/*
 * Holds fixed tables that pair the eight non-void primitive classes with their wrapper classes,
 * built once in the static initializer, and converts a class across them in either direction.
 * Classes outside the tables pass through unchanged.
 */
package reflect;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import t.f_2;

public final class PrimitiveWrappers {

    public static final PrimitiveWrappers INSTANCE = new PrimitiveWrappers();
    private static final Map wrapperToPrimitive;
    private static final Map primitiveToWrapper;

    public final Map getWrapperToPrimitive() {
        return wrapperToPrimitive;
    }

    /**
     * Returns the primitive for a wrapper class: Integer.class gives int.class, while primitives
     * and other classes such as String.class come back as given.
     */
    public final Class unwrap(Class clazz) {
        f_2.d(clazz, "clazz");
        if (!clazz.isPrimitive()) {
            Class primitive = (Class) wrapperToPrimitive.get(clazz);
            if (primitive != null) {
                return primitive;
            }
        }
        return clazz;
    }

    /**
     * Returns the wrapper for a primitive class; void.class is primitive but has no entry, so it
     * comes back unchanged.
     */
    public final Class wrap(Class clazz) {
        f_2.d(clazz, "clazz");
        if (clazz.isPrimitive()) {
            Class wrapper = (Class) primitiveToWrapper.get(clazz);
            if (wrapper != null) {
                return wrapper;
            }
        }
        return clazz;
    }

    static {
        // LinkedHashMap keeps insertion order, so both tables iterate from boolean to short.
        Map primitives = new LinkedHashMap();
        primitives.put(boolean.class, Boolean.class);
        primitives.put(byte.class, Byte.class);
        primitives.put(char.class, Character.class);
        primitives.put(double.class, Double.class);
        primitives.put(float.class, Float.class);
        primitives.put(int.class, Integer.class);
        primitives.put(long.class, Long.class);
        primitives.put(short.class, Short.class);
        primitiveToWrapper = primitives;
        // Reverse view of the primitive-to-wrapper table.
        Map wrappers = new LinkedHashMap();
        Iterator iterator = primitives.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Class primitive = (Class) entry.getKey();
            wrappers.put(entry.getValue(), primitive);
        }
        wrapperToPrimitive = wrappers;
    }

    private PrimitiveWrappers() {
    }
}
