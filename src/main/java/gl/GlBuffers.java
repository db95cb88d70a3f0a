package gl;

/**
 * String and element helpers shared by the renderer and the copied library code.
 */
public final class GlBuffers {
    /**
     * Appends both parts and returns the whole text: ("ab", "c", "d") gives "abcd".
     */
    public static String appendToString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Takes an element of a list whose element type nothing in this program implements; callers
     * give up right after it.
     */
    public static void checkElement(Object element) {
    }
}
