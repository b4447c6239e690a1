package app.companydetail4;

// Attribute resource id sets.
public final class ThemeAttrs {
    /**
     * Attribute resource id arrays; keep element order fixed.
     */
    public static final int[] singleAttrs = {2130968896};
    public static final int[] pairAttrs = {2130968897, 2130968898};
}
