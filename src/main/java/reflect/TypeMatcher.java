/*
 * Decides whether argument types fit parameter types. signatureOf turns argument values into a
 * MethodSignature, and typesMatch compares two type arrays position by position. isAssignable
 * applies optional boxing through PrimitiveWrappers, then primitive widening or ordinary subtype
 * assignment.
 */
package reflect;

import signature.MethodSignature;

import t.f_2;
import types.TypeSource;

public final class TypeMatcher {

    public static final TypeMatcher INSTANCE = new TypeMatcher();

    /**
     * A null argument yields a null type, which typesMatch treats as matching anything. A
     * TypeSource supplies its own type instead of its runtime class and sets the flag passed to
     * MethodSignature.
     */
    public static final MethodSignature signatureOf(Object... objects) {
        f_2.d(objects, "objects");
        int objSize = objects.length;
        Class[] types = new Class[objSize];
        boolean hasSharedClass = false;
        for (int i = 0; i < objSize; i++) {
            Object obj = objects[i];
            Class<?> type = null;
            if (obj != null) {
                if (obj instanceof TypeSource) {
                    type = ((TypeSource) obj).getType();
                    hasSharedClass = true;
                } else {
                    type = obj.getClass();
                }
            }
            types[i] = type;
        }
        return new MethodSignature(types, hasSharedClass);
    }

    public static final boolean typesMatch(Class[] types, Class[] toTypes, boolean allowBoxing) {
        f_2.d(types, "types");
        f_2.d(toTypes, "toTypes");
        if (types.length == 0 && toTypes.length == 0) {
            return true;
        } else if (types.length != toTypes.length) {
            return false;
        } else {
            // A null type matches any target type.
            for (int i = 0; i < types.length; ++i) {
                Class type = types[i];
                Class cls = toTypes[i];
                if (type != null && !isAssignable(type, cls, allowBoxing)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final boolean isAssignable(Class cls, Class toCls, boolean allowBoxing) {
        f_2.d(cls, "cls");
        f_2.d(toCls, "toCls");
        // Boxing only bridges primitive and wrapper kinds. With allowBoxing true, Integer.class
        // against int.class unwraps cls to int.class before the check below. With it false, the
        // pair falls through to isAssignableFrom and fails.
        if (allowBoxing && isPrimitiveOrWrapper(cls) && isPrimitiveOrWrapper(toCls)) {
            if (toCls.isPrimitive() && !cls.isPrimitive()) {
                cls = PrimitiveWrappers.INSTANCE.unwrap(cls);
            }
            if (!toCls.isPrimitive() && cls.isPrimitive()) {
                cls = PrimitiveWrappers.INSTANCE.wrap(cls);
            }
        }
        if (f_2.a(cls, toCls)) {
            return true;
        } else if (cls.isPrimitive()) {
            if (!toCls.isPrimitive()) {
                return false;
            } else {
                // Widening conversions between primitive types.
                if (f_2.a(cls, byte.class) || f_2.a(cls, char.class)) {
                    return (f_2.a(cls, byte.class) && f_2.a(toCls, short.class)) || f_2.a(toCls, int.class) || f_2.a(toCls, long.class) || f_2.a(toCls, float.class) || f_2.a(toCls, double.class);
                } else if (f_2.a(cls, short.class)) {
                    return f_2.a(toCls, int.class) || f_2.a(toCls, long.class) || f_2.a(toCls, float.class) || f_2.a(toCls, double.class);
                } else if (f_2.a(cls, int.class)) {
                    return f_2.a(toCls, long.class) || f_2.a(toCls, float.class) || f_2.a(toCls, double.class);
                } else if (f_2.a(cls, long.class)) {
                    return f_2.a(toCls, float.class) || f_2.a(toCls, double.class);
                } else {
                    // Only float has a wider target left, double; double, boolean and void match
                    // nothing beyond themselves.
                    return f_2.a(cls, float.class) && f_2.a(toCls, double.class);
                }

            }
        } else {
            // Reference types use the platform's subtype rule, so Integer.class fits Number.class
            // and Object.class.
            return toCls.isAssignableFrom(cls);
        }
    }

    public static final boolean isPrimitiveOrWrapper(Class cls) {
        f_2.d(cls, "cls");
        // Wrappers are found among the wrapper table's keys; void.class counts through isPrimitive
        // even though it has no wrapper entry.
        return cls.isPrimitive() || PrimitiveWrappers.INSTANCE.getWrapperToPrimitive().containsKey(cls);
    }

    private TypeMatcher() {
    }
}
