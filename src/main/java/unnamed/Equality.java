/*
 * Null-tolerant helpers for equals and hashCode; values that areEqual accepts also share a hashOf
 * when their classes keep that contract.
 */
package unnamed;

/** Equality and hashes that allow nulls. */
public final class Equality {
    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The value's hash, 0 for null. */
    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
