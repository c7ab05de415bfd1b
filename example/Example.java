/*
 * Reports which Math.max overload each of four argument lists would select, using reflection. On
 * every pass Math's public methods are fetched through a KeyedCache, so the lookup runs only on
 * the first pass. The arguments are turned into types by TypeMatcher.signatureOf, and each "max"
 * method whose parameters accept those types, with boxing allowed, is weighed against the best
 * match so far.
 */
package example;

import java.lang.reflect.Method;
import java.util.Arrays;

import cache.KeyedCache;
import reflect.TypeMatcher;

/**
 * Finds which Math.max a few argument lists would call, keeping Math's methods in a KeyedCache.
 */
public class Example {

    public static void main(String[] args) {
        KeyedCache methodsByClass = new KeyedCache();
        Object[][] calls = {{1, 2}, {1L, 2.5f}, {3, null}, {"a", "b"}};
        for (Object[] call : calls) {
            Method[] methods = (Method[]) methodsByClass.getOrCompute(Math.class, () -> Math.class.getMethods());
            Class[] types = TypeMatcher.signatureOf(call).getTypes();
            Method found = null;
            for (Method method : methods) {
                // Of the methods that fit, keep the most specific one.
                if (method.getName().equals("max")
                        && TypeMatcher.typesMatch(types, method.getParameterTypes(), true)
                        && (found == null || TypeMatcher.typesMatch(method.getParameterTypes(), found.getParameterTypes(), false))) {
                    // A candidate replaces found only when its parameters are assignable to
                    // found's without boxing, so for {1, 2} max(int,int) wins whatever order
                    // getMethods returns.
                    found = method;
                }
            }
            System.out.println("max" + Arrays.toString(types) + " -> " + (found == null ? "no match" : found));
        }
    }
}
