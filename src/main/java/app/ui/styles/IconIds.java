package app.ui.styles;

/**
 * Every array is shared by every reader; styleIds holds three entries, and itemTextViewAttrs
 * (description, icon, title) is the ItemTextView styleable of attrs_start.xml.
 */
public final class IconIds {
    public static final int[] iconIds = {2130969737};
    public static final int[] itemTextViewAttrs = com.welrerio.R.styleable.ItemTextView;
    public static final int[] styleIds = {2130969252, 2130969256, 2130969281};
}
