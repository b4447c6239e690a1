/*
 * Keeps two untyped values, filled either with two text views or with a size and a text. toSource
 * turns the size-and-text form into a parsed element.
 */
package feature.news.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemTextBinding {
    public final Object primary;
    public final Object secondary;

    /**
     * The image view is accepted but not stored.
     */
    public ItemTextBinding(TextView primary, ImageView image, TextView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The third argument is ignored, and size and text may each be null.
     */
    public ItemTextBinding(fenralia.SizeValue size, String text, String unused) {
        this.primary = size;
        this.secondary = text;
    }

    // Uses the size if set, then the text, and falls back to "wrap".
    public parser.ParsedElement toSource() {
        // Only instances built with the size-and-text constructor work here. Otherwise this cast
        // throws ClassCastException.
        fenralia.SizeValue size = (fenralia.SizeValue) this.primary;
        if (size != null) {
            return new parser.NumberElement(size.value);
        }
        String text = (String) this.secondary;
        if (text != null) {
            return parser.StringElement.of(text);
        }
        return parser.StringElement.of("wrap");
    }
}
