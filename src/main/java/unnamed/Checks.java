/*
 * Throws IllegalStateException without a message whenever the condition is false.
 */
package unnamed;

/** Checks of a caller's state. */
public final class Checks {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
