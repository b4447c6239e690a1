/*
 * Four attribute resource ids kept in one fixed-order array.
 */
package app.ui;

public final class ThemeAttrs {

    public static final int[] ATTRS = {2130969477, 2130969478, 2130969479, 2130969480};
}
