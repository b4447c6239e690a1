package com.welrerio.scan;

/**
 * These ids are plain static ints, not constants, so they cannot be used as switch case labels.
 */
public final class R$drawable {
    public static int fragment_connect_animation = 2131231128;
    public static int fragment_disconnect_animation = 2131231129;
    public static int fragment_startup_animation = 2131231130;
    public static int ic_close = 2131231182;
    public static int ic_close_disabled = 2131231184;
    public static int walkthrough_img_ix500_01 = 2131231497;
    public static int walkthrough_img_ix500_07 = 2131231503;
}
