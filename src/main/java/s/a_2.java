/*
 * A callback that yields a value without taking any input.
 */
package s;

/**
 * A block with no argument: what KeyedCache.getOrCompute runs.
 */
public interface a_2 {

    /**
     * The value produced each time the block is run.
     */
    Object a();
}
