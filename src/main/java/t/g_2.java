/*
 * Abstract base class with no state and no abstract methods.
 */
package t;

/**
 * The base of function objects; the constructor takes the function's arity.
 */
public abstract class g_2 {

    /**
     * The arity is neither stored nor checked.
     */
    protected g_2(int arity) {
    }
}
