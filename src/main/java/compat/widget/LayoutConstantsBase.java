package compat.widget;

/**
 * Base of the widget layout constant holders ({@link DefaultLayoutConstants}); it declares nothing
 * of its own.
 */
public class LayoutConstantsBase {
}
