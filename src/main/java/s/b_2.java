/*
 * A single-method callback that maps one argument to one result.
 */
package s;

/**
 * A function of one argument.
 */
public interface b_2 {

    /**
     * The result computed from the given argument.
     */
    Object b(Object argument);
}
