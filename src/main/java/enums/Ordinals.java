/*
 * Turns a stored kind back into its ordinal, so kind 1 gives 0.
 */
package enums;

/**
 * Kinds are stored as ordinal + 1, so that 0 stays free for "none".
 */
public final class Ordinals {
    public static int ordinal(int kind) {
        return kind - 1;
    }
}
