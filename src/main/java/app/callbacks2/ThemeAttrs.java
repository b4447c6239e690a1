package app.callbacks2;

/**
 * Single-entry array, so index 0 is the only valid index when reading it.
 */
public final class ThemeAttrs {
    // Styleable attribute id array.
    public static final int[] layoutAttrs = {2130969062};
}
