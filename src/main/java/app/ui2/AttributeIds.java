/*
 * Holds a one-entry array of attribute ids, exposed as a public static constant.
 */
package app.ui2;

public final class AttributeIds {
    public static final int[] attrIds = {2130968578};
}
