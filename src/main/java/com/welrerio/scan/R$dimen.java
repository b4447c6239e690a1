package com.welrerio.scan;

/**
 * Not final, so callers read this id at run time rather than inlining a constant.
 */
public final class R$dimen {
    public static int scanner_scan_image_padding = 2131166016;
}
