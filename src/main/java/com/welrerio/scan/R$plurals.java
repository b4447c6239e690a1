package com.welrerio.scan;

/**
 * A plural string id that must be resolved with a quantity, not as a plain string.
 */
public final class R$plurals {
    public static int scanner_scan_count_label_text = 2131820570;
}
