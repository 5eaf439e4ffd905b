/*
 * A repeated key keeps its first position but takes the last value, since LinkedHashMap.put
 * replaces the value in place.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers. */
public final class Maps {
    /** A map of the pairs, kept in the order given. */
    public static Map mapOf(KeyValue... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
