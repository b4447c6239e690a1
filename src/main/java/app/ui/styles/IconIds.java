package app.ui.styles;

/**
 * Both arrays are shared by every reader, and styleIds holds three entries.
 */
public final class IconIds {
    public static final int[] iconIds = {2130969737};
    public static final int[] itemTextViewAttrs = com.welrerio.R.styleable.ItemTextView;
    public static final int[] styleIds = {2130969252, 2130969256, 2130969281};
}
