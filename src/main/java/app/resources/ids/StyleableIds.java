/*
 * Holds one fixed array of three integer resource identifiers.
 */
package app.resources.ids;

public final class StyleableIds {

    public static final int[] ids = new int[] {
        2130968923, 2130968924, 2130969196
    };

}
