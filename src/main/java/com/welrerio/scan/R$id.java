package com.welrerio.scan;

/**
 * View ids looked up with findViewById, such as toolbar, footer_button_back and footer_button_next
 * in ConnectActivity. The fields are not final, so they are read at run time and cannot serve as
 * switch case labels.
 */
public final class R$id {
    public static int activity_connect_breadcrumb = 2131296375;
    public static int activity_connect_indicators = 2131296376;
    public static int activity_connect_viewpager = 2131296377;
    public static int activity_scan_breadcrumb = 2131296378;
    public static int activity_scan_count_text = 2131296379;
    public static int activity_scan_scan_image = 2131296380;
    public static int activity_scan_start_button = 2131296381;
    public static int activity_scan_viewpager = 2131296382;
    public static int activity_select_device_list = 2131296383;
    public static int breadcrumb_step1 = 2131296531;
    public static int breadcrumb_step2 = 2131296532;
    public static int breadcrumb_step3 = 2131296533;
    public static int footer_button_back = 2131297036;
    public static int footer_button_next = 2131297037;
    public static int fragment_page_image = 2131297049;
    public static int fragment_page_link_text = 2131297050;
    public static int fragment_page_message = 2131297051;
    public static int fragment_page_sub_message = 2131297052;
    public static int fragment_page_sub_message2 = 2131297053;
    public static int fragment_page_sub_message_group = 2131297054;
    public static int fragment_page_sub_message_group2 = 2131297055;
    public static int fragment_page_title = 2131297056;
    public static int fragment_scan_cards_text = 2131297057;
    public static int menu_select_device_connect = 2131297367;
    public static int toolbar = 2131298116;
}
