package com.welrerio.scan;

/**
 * String resource ids for the scanner screens and alerts. ConnectActivity shows
 * scanner_alert_wifi_off_error_text and scanner_alert_confirm_cancel_text through showConfirm,
 * each with a tag that onDialogButtonClick matches to pick the action.
 */
public final class R$string {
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
