package com.welrerio.scan;

/**
 * The scanner module's resource ids (kept at their numeric values), one nested class per resource type.
 */
public final class R {
    private R() {}

    /**
     * Not final, so callers read this id at run time rather than inlining a constant.
     */
    public static final class dimen {
        public static int scanner_scan_image_padding = 2131166016;
    }

    /**
     * These ids are plain static ints, not constants, so they cannot be used as switch case labels.
     */
    public static final class drawable {
        public static int fragment_connect_animation = 2131231128;
        public static int fragment_disconnect_animation = 2131231129;
        public static int fragment_startup_animation = 2131231130;
        public static int ic_close = 2131231182;
        public static int ic_close_disabled = 2131231184;
        public static int walkthrough_img_ix500_01 = 2131231497;
        public static int walkthrough_img_ix500_07 = 2131231503;
    }

    /**
     * View ids looked up with findViewById, such as toolbar, footer_button_back and footer_button_next
     * in ConnectActivity. The fields are not final, so they are read at run time and cannot serve as
     * switch case labels.
     */
    public static final class id {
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

    /**
     * Layout ids passed to setContentView, such as activity_connect in ConnectActivity. They are
     * non-final, so they are read at run time.
     */
    public static final class layout {
        public static int activity_connect = 2131492912;
        public static int activity_scan = 2131492944;
        public static int activity_select_device = 2131492945;
        public static int breadcrumb = 2131492962;
        public static int fragment_page = 2131493120;
        public static int fragment_scan = 2131493125;
        public static int list_device_info_item = 2131493245;
        public static int scanner_indicator = 2131493366;
    }

    /**
     * A single menu resource id, non-final like the other resource fields here.
     */
    public static final class menu {
        public static int menu_select_device = 2131623950;
    }

    /**
     * A plural string id that must be resolved with a quantity, not as a plain string.
     */
    public static final class plurals {
        public static int scanner_scan_count_label_text = 2131820570;
    }

    /**
     * String resource ids for the scanner screens and alerts. ConnectActivity shows
     * scanner_alert_wifi_off_error_text and scanner_alert_confirm_cancel_text through showConfirm,
     * each with a tag that onDialogButtonClick matches to pick the action.
     */
    public static final class string {
        public static int scanner_alert_cancel_text = 2131953571;
        public static int scanner_alert_confirm_cancel_text = 2131953572;
        public static int scanner_alert_connect_failed_text = 2131953573;
        public static int scanner_alert_connect_success_text = 2131953574;
        public static int scanner_alert_cover_is_open_error_text = 2131953575;
        public static int scanner_alert_disconnect_success_text = 2131953576;
        public static int scanner_alert_emergency_stop_error_text = 2131953577;
        public static int scanner_alert_jam_error_text = 2131953578;
        public static int scanner_alert_lost_connection_please_send_error_text = 2131953579;
        public static int scanner_alert_lost_connection_start_again_error_text = 2131953580;
        public static int scanner_alert_no_card_error_text = 2131953581;
        public static int scanner_alert_no_space_please_send_error_text = 2131953582;
        public static int scanner_alert_no_space_start_again_error_text = 2131953583;
        public static int scanner_alert_ok_text = 2131953584;
        public static int scanner_alert_over_100_error_text = 2131953585;
        public static int scanner_alert_power_off_please_send_error_text = 2131953586;
        public static int scanner_alert_power_off_start_again_error_text = 2131953587;
        public static int scanner_alert_unknown_please_send_error_text = 2131953588;
        public static int scanner_alert_unknown_start_again_error_text = 2131953589;
        public static int scanner_alert_wifi_off_error_text = 2131953590;
        public static int scanner_disconnect_annotation_wait_time_label_text = 2131953593;
        public static int scanner_disconnect_description_label_text = 2131953594;
        public static int scanner_disconnect_header_title_text = 2131953595;
        public static int scanner_disconnect_subtitle_label_text = 2131953596;
        public static int scanner_indicator_connecting_progress_text = 2131953597;
        public static int scanner_indicator_disconnecting_progress_text = 2131953598;
        public static int scanner_indicator_interrupting_progress_text = 2131953599;
        public static int scanner_scan_annotation_card_direction_label_text = 2131953601;
        public static int scanner_scan_annotation_card_quantity_label_text = 2131953602;
        public static int scanner_scan_continue_button_text = 2131953603;
        public static int scanner_scan_description_label_text = 2131953605;
        public static int scanner_scan_header_title_text = 2131953606;
        public static int scanner_scan_interrupt_button_text = 2131953607;
        public static int scanner_scan_subtitle_label_text = 2131953610;
        public static int scanner_setup_activate_annotation_wifi_on_label_text = 2131953616;
        public static int scanner_setup_activate_description_label_text = 2131953617;
        public static int scanner_setup_activate_subtitle_label_text = 2131953618;
        public static int scanner_setup_connect_already_wifi_connected_button_text = 2131953619;
        public static int scanner_setup_connect_description_label_text = 2131953620;
        public static int scanner_setup_connect_subtitle_label_text = 2131953621;
        public static int scanner_setup_header_title_text = 2131953622;
        public static int scanner_setup_prepare_annotation_already_opened_label_text = 2131953623;
        public static int scanner_setup_prepare_description_label_text = 2131953624;
        public static int scanner_setup_prepare_subtitile_label_text = 2131953625;
        /**
         * This is a string resource, so its value can vary with the locale like any other string.
         */
        public static int scanner_url_help = 2131953626;
    }
}
