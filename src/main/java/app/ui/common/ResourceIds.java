/*
 * Holds four fixed int arrays grouped by name; they are public and mutable, so every reader shares
 * the same contents.
 */
package app.ui.common;

public final class ResourceIds {
    public static final int[] toolbarAttrs = new int[]{2130968637, 2130968685, 2130969885};
    public static final int[] switchAttrs = new int[]{2130969063, 2130969176, 2130969403, 2130969683};
    public static final int[] chipAttrs = new int[]{2130969016, 2130969944};
    public static final int[] badgeAttrs = new int[]{2130969551, 2130969552};
}
