/*
 * Holds one int constant per layout resource, each with the 0x7f03 prefix. Other code passes these
 * values to Android calls that inflate a layout. There are no methods or mutable state. Every
 * field is a static final int with a literal value, so the compiler copies it into callers, and a
 * caller keeps the number it was built with until it is compiled again. Several names here also
 * appear among the view ids with different numbers, so the class a constant comes from matters.
 */
package com.talnero.playit;

/**
 * The class is final with only static constants, so it is read through its fields and never
 * instantiated.
 */
public final class R$layout {
    /**
     * The layout entries run from 0x0000 to 0x0055 with no gaps and in the same order as the
     * names. That makes 86 constants, with about_fragment first and update_fragment_dialog last.
     */
    public static final int about_fragment = 0x7f030000;
    /**
     * This has the same name as the view id actionbar_view (0x7f090068). Passing this layout value
     * where a view id is expected compiles, but it matches a different resource type.
     */
    public static final int actionbar_view = 0x7f030001;
    public static final int browser_activity = 0x7f030002;
    public static final int browser_video_progress = 0x7f030003;
    public static final int browser_web_client_right_button = 0x7f030004;
    public static final int browser_web_market_activity = 0x7f030005;
    public static final int cmd_notification_button = 0x7f030006;
    public static final int cmd_notification_image = 0x7f030007;
    public static final int com_facebook_activity_layout = 0x7f030008;
    public static final int com_facebook_login_fragment = 0x7f030009;
    public static final int com_facebook_tooltip_bubble = 0x7f03000a;
    public static final int common_activity_titlebar = 0x7f03000b;
    public static final int common_fragment_activity = 0x7f03000c;
    public static final int common_fragment_content = 0x7f03000d;
    public static final int common_fragment_dialog = 0x7f03000e;
    public static final int common_fragment_titlebar = 0x7f03000f;
    public static final int common_play_view = 0x7f030010;
    public static final int common_popup_view = 0x7f030011;
    public static final int common_progress = 0x7f030012;
    public static final int common_view_titlebar = 0x7f030013;
    public static final int content_fragment = 0x7f030014;
    public static final int content_item_grid_view = 0x7f030015;
    public static final int content_item_group_view = 0x7f030016;
    public static final int content_item_list_view = 0x7f030017;
    public static final int content_item_search_head = 0x7f030018;
    public static final int content_load_activity = 0x7f030019;
    public static final int dialog_fragment_grade = 0x7f03001a;
    public static final int dialog_update_fragment = 0x7f03001b;
    public static final int dialog_view_share = 0x7f03001c;
    public static final int dialog_view_share_item = 0x7f03001d;
    public static final int file_choose_back_item = 0x7f03001e;
    public static final int file_choose_file_item = 0x7f03001f;
    public static final int invite_activity = 0x7f030020;
    public static final int main_activity = 0x7f030021;
    public static final int main_flash_adview = 0x7f030022;
    public static final int main_flash_view = 0x7f030023;
    public static final int main_fragment = 0x7f030024;
    public static final int main_navigation_item_view = 0x7f030025;
    public static final int main_pop_layout = 0x7f030026;
    /**
     * The six messenger_button_send_ variants take the consecutive entries 0x27 through 0x2c. Blue
     * large, round and small come first, then white in the same order.
     */
    public static final int messenger_button_send_blue_large = 0x7f030027;
    public static final int messenger_button_send_blue_round = 0x7f030028;
    public static final int messenger_button_send_blue_small = 0x7f030029;
    public static final int messenger_button_send_white_large = 0x7f03002a;
    public static final int messenger_button_send_white_round = 0x7f03002b;
    public static final int messenger_button_send_white_small = 0x7f03002c;
    public static final int navigation_view = 0x7f03002d;
    public static final int play_activity = 0x7f03002e;
    public static final int play_background_notification_view = 0x7f03002f;
    public static final int play_bubble_progress_bar = 0x7f030030;
    public static final int play_bubble_volume_bar = 0x7f030031;
    public static final int play_bubble_zoom_bar = 0x7f030032;
    public static final int play_caption_view = 0x7f030033;
    public static final int play_content_view = 0x7f030034;
    public static final int play_control_await_view = 0x7f030035;
    public static final int play_control_bar = 0x7f030036;
    public static final int play_control_bubble_view = 0x7f030037;
    /**
     * The landscape and portrait guide layouts are neighbours, 0x38 and 0x39. They are separate
     * resources, so a caller chooses one explicitly.
     */
    public static final int play_guide_landscape_layout = 0x7f030038;
    public static final int play_guide_portrait_layout = 0x7f030039;
    public static final int play_history_list_item = 0x7f03003a;
    public static final int play_list_item = 0x7f03003b;
    public static final int play_slide_layout = 0x7f03003c;
    public static final int play_slide_subtitle_layout = 0x7f03003d;
    public static final int play_slide_subtitle_style = 0x7f03003e;
    public static final int play_slide_track_item = 0x7f03003f;
    public static final int play_slide_track_layout = 0x7f030040;
    public static final int play_tiny_content_view = 0x7f030041;
    public static final int play_tiny_control_bar = 0x7f030042;
    public static final int playset_fragment = 0x7f030043;
    public static final int popup_fragment_activity = 0x7f030044;
    public static final int popup_fragment_view = 0x7f030045;
    public static final int popup_view_detail = 0x7f030046;
    public static final int popup_view_detail_item = 0x7f030047;
    public static final int popup_view_detail_title_item = 0x7f030048;
    public static final int popup_view_mark_title_item = 0x7f030049;
    public static final int popup_view_menu = 0x7f03004a;
    public static final int popup_view_menu_item = 0x7f03004b;
    public static final int popup_view_rename = 0x7f03004c;
    public static final int rate_gpguide_layout = 0x7f03004d;
    public static final int regset_fragment = 0x7f03004e;
    public static final int settings_line_item = 0x7f03004f;
    public static final int settings_subtext_fragment = 0x7f030050;
    public static final int socialshare_dialog_fragment = 0x7f030051;
    public static final int socialshare_dialog_fragment_grid_item = 0x7f030052;
    public static final int sublayout_dialog_fragment = 0x7f030053;
    public static final int subset_fragment = 0x7f030054;
    /**
     * This is entry 0x0055, which is 85, the last in the unbroken run. A layout added by name in
     * the middle of the alphabet would push up every number after it.
     */
    public static final int update_fragment_dialog = 0x7f030055;
}
