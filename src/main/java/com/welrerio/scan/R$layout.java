package com.welrerio.scan;

/**
 * Layout ids passed to setContentView, such as activity_connect in ConnectActivity. They are
 * non-final, so they are read at run time.
 */
public final class R$layout {
    public static int activity_connect = 2131492912;
    public static int activity_scan = 2131492944;
    public static int activity_select_device = 2131492945;
    public static int breadcrumb = 2131492962;
    public static int fragment_page = 2131493120;
    public static int fragment_scan = 2131493125;
    public static int list_device_info_item = 2131493245;
    public static int scanner_indicator = 2131493366;
}
