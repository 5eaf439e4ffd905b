/*
 * The list is immutable, so every caller can share this one instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Shared empty collections. */
public final class EmptyItems {
    public static final List<Object> LIST = Collections.emptyList();
}
