/*
 * Checks each UTF-16 unit in turn; an empty sequence passes because allMatch over no elements is
 * true.
 */
package unnamed;

/** String helpers. */
public final class Strings {
    /** True when s is empty or holds only white space. */
    public static boolean isBlank(CharSequence s) {
        return s.chars().allMatch(Character::isWhitespace);
    }
}
