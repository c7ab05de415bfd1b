/*
 * Lets an argument report a declared type instead of its runtime class.
 */
package types;

/**
 * An argument that supplies its own type to TypeMatcher.signatureOf instead of its runtime class.
 */
public interface TypeSource {

    Class<?> getType();
}
