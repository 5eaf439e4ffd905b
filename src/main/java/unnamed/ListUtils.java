/*
 * Both lists are views, not copies: the array form writes through to items, and the single form is
 * immutable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    /** A fixed-size list of the items, in order. */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    /** A list of the one item. */
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }
}
