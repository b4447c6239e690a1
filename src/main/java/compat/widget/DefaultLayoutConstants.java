/*
 * Subclass of LayoutConstantsBase that adds one constant, DEFAULT_VALUE, set to 0.
 */
package compat.widget;

public final class DefaultLayoutConstants extends LayoutConstantsBase {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
