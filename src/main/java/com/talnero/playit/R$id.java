/*
 * Holds one int constant per view identifier, each set to a resource number that starts with
 * 0x7f09 and differs from the others only in its low 16 bits. The class has no methods and no
 * state besides these constants. Other code reads a field and passes its value to Android calls
 * that look views up by id. Every field is a static final int with a literal initializer, so the
 * Java compiler copies the number into each class that reads it, and a caller keeps the value it
 * was compiled against. Fields are listed by name, and that order does not follow the numbers.
 */
package com.talnero.playit;

/**
 * The class is final and every member is static, so nothing here needs an instance or a subclass.
 * A field is reached as a constant, never through an object.
 */
public final class R$id {
    /**
     * In the standard Android resource id layout, 0x7f090021 splits into package byte 0x7f, type
     * byte 0x09 and entry index 0x0021 (33). Every other constant in this class keeps the same top
     * two bytes and changes only the entry part.
     */
    public static final int about_feedback = 0x7f090021;
    /**
     * Neighbours by name are not neighbours by number. This entry is 0x0020, one below
     * about_feedback above it, while about_rate_us further down is 0x001e. Code must never step
     * from one id to the next by adding or subtracting.
     */
    public static final int about_invite_friends = 0x7f090020;
    public static final int about_privacy_policy = 0x7f090023;
    public static final int about_rate_us = 0x7f09001e;
    public static final int about_terms_of_service = 0x7f090022;
    public static final int about_update = 0x7f09001f;
    public static final int action_bar = 0x7f09005c;
    public static final int action_bar_title = 0x7f09005d;
    public static final int action_back_btn = 0x7f09005f;
    public static final int actionbar_content = 0x7f090024;
    /**
     * The same name also appears among the layout constants, there as 0x7f030001. Both are plain
     * ints, so the compiler accepts either one wherever an int is expected. Only the type byte,
     * 0x09 here and 0x03 there, tells them apart at run time.
     */
    public static final int actionbar_view = 0x7f090068;
    public static final int adjust_height = 0x7f090002;
    public static final int adjust_width = 0x7f090003;
    public static final int agreement_btns = 0x7f0900a4;
    public static final int agreement_info = 0x7f0900a2;
    public static final int agreement_secret = 0x7f0900a6;
    public static final int agreement_serve = 0x7f0900a5;
    public static final int align_center = 0x7f090101;
    public static final int align_left = 0x7f090100;
    public static final int align_rg = 0x7f0900ff;
    public static final int align_right = 0x7f090102;
    public static final int animation = 0x7f090052;
    public static final int anyshare_about_label = 0x7f09001c;
    public static final int anyshare_version = 0x7f09001d;
    public static final int auto = 0x7f090008;
    public static final int automatic = 0x7f090016;
    public static final int bg_mask = 0x7f090141;
    public static final int bluetooth_content = 0x7f090091;
    public static final int bottom = 0x7f090010;
    public static final int bottomView = 0x7f090058;
    public static final int box_count = 0x7f09000e;
    public static final int browser_root = 0x7f09002d;
    public static final int btn_back = 0x7f090033;
    public static final int btn_forward = 0x7f090034;
    public static final int btn_open = 0x7f090037;
    public static final int btn_operate = 0x7f090083;
    public static final int btn_refresh = 0x7f090036;
    public static final int btn_share = 0x7f090035;
    public static final int button = 0x7f09000f;
    public static final int camera = 0x7f09006f;
    public static final int center = 0x7f090013;
    public static final int clip_drawable = 0x7f090173;
    /**
     * In every colour pair the circle entry is exactly one below its checked partner: white
     * 0x109/0x10a, red 0x10b/0x10c, green 0x10d/0x10e, blue 0x10f/0x110, purple 0x111/0x112,
     * orange 0x113/0x114. The six pairs together fill 0x109 through 0x114 with no gaps.
     */
    public static final int color_blue_checked = 0x7f090110;
    public static final int color_blue_circle = 0x7f09010f;
    public static final int color_green_checked = 0x7f09010e;
    public static final int color_green_circle = 0x7f09010d;
    public static final int color_orange_checked = 0x7f090114;
    public static final int color_orange_circle = 0x7f090113;
    public static final int color_purple_checked = 0x7f090112;
    public static final int color_purple_circle = 0x7f090111;
    public static final int color_red_checked = 0x7f09010c;
    public static final int color_red_circle = 0x7f09010b;
    public static final int color_white_checked = 0x7f09010a;
    public static final int color_white_circle = 0x7f090109;
    /**
     * The com_facebook_ entries use the same 0x7f09 prefix and numbering as the others and sit
     * between 0x004a and 0x004e. Nothing in their values sets them apart from the rest of the
     * class.
     */
    public static final int com_facebook_body_frame = 0x7f09004a;
    public static final int com_facebook_button_xout = 0x7f09004c;
    public static final int com_facebook_fragment_container = 0x7f090048;
    public static final int com_facebook_login_activity_progress_bar = 0x7f090049;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f09004e;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09004d;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09004b;
    public static final int common_titlebar = 0x7f090051;
    public static final int container = 0x7f090142;
    public static final int content = 0x7f090056;
    /**
     * This name also exists as a layout constant, 0x7f030014. The two values differ in the type
     * byte, and swapping one for the other compiles without complaint but refers to a different
     * resource.
     */
    public static final int content_fragment = 0x7f090053;
    public static final int content_frame = 0x7f090054;
    public static final int content_item_search_cross = 0x7f09007a;
    public static final int content_item_search_head = 0x7f090078;
    public static final int content_item_search_image = 0x7f09007c;
    public static final int content_item_search_text = 0x7f09007b;
    public static final int content_search_edit_text = 0x7f090079;
    public static final int content_view = 0x7f09004f;
    public static final int create_video_content = 0x7f090070;
    public static final int customViewContainer = 0x7f090031;
    public static final int custom_view = 0x7f090057;
    public static final int dark = 0x7f090009;
    public static final int desc = 0x7f09014d;
    public static final int detail_recycleView = 0x7f090143;
    public static final int dialog_title = 0x7f090055;
    public static final int display_always = 0x7f090017;
    public static final int download_btn = 0x7f09003b;
    public static final int download_tip = 0x7f09003c;
    public static final int download_view = 0x7f09003a;
    public static final int drawer_view = 0x7f0900a7;
    public static final int duration = 0x7f090074;
    public static final int edit = 0x7f09014f;
    public static final int emptyView = 0x7f09006b;
    public static final int empty_bt = 0x7f09007e;
    public static final int empty_content = 0x7f09006e;
    public static final int empty_icon = 0x7f09006c;
    public static final int empty_title = 0x7f09006d;
    public static final int error_view = 0x7f090030;
    public static final int file_choose_content = 0x7f09008d;
    public static final int file_choose_icon = 0x7f09008e;
    public static final int file_choose_name = 0x7f09008f;
    public static final int flash_screen = 0x7f0900a0;
    public static final int flash_view = 0x7f09009a;
    public static final int font_bold = 0x7f090105;
    public static final int font_italic = 0x7f090106;
    public static final int font_underline = 0x7f090107;
    /**
     * Each gesture option has a layout entry and a cbox entry, and the layout number is one below
     * the cbox number. The title is 0x12d, then search 0x12e/0x12f, doubletap 0x130/0x131, bright
     * 0x132/0x133, volume 0x134/0x135, forward_backward 0x136/0x137 and zoom 0x138/0x139.
     */
    public static final int gesture_bright_cbox = 0x7f090133;
    public static final int gesture_bright_layout = 0x7f090132;
    public static final int gesture_doubletap_cbox = 0x7f090131;
    public static final int gesture_doubletap_layout = 0x7f090130;
    public static final int gesture_forward_backward_cbox = 0x7f090137;
    public static final int gesture_forward_backward_layout = 0x7f090136;
    public static final int gesture_search_cbox = 0x7f09012f;
    public static final int gesture_search_layout = 0x7f09012e;
    public static final int gesture_title = 0x7f09012d;
    public static final int gesture_volume_cbox = 0x7f090135;
    public static final int gesture_volume_layout = 0x7f090134;
    public static final int gesture_zoom_cbox = 0x7f090139;
    public static final int gesture_zoom_layout = 0x7f090138;
    public static final int grade_content = 0x7f090082;
    public static final int grade_content_frame = 0x7f09007f;
    public static final int grade_title_text = 0x7f090080;
    /**
     * grid_view (0x0097) and gridview (0x0164) are separate constants with separate values. Which
     * one a caller uses decides which id it gets, and the two are not interchangeable.
     */
    public static final int grid_view = 0x7f090097;
    public static final int gridview = 0x7f090164;
    public static final int guide_hand_view = 0x7f090151;
    public static final int icon = 0x7f090067;
    public static final int icon_check = 0x7f090075;
    public static final int icon_file = 0x7f090077;
    public static final int icon_more = 0x7f090073;
    public static final int icon_new = 0x7f090076;
    public static final int icon_only = 0x7f090005;
    public static final int icon_play = 0x7f090061;
    public static final int icon_video = 0x7f090071;
    public static final int inline = 0x7f090011;
    public static final int input = 0x7f09014e;
    public static final int input_desc = 0x7f090150;
    public static final int invite_by_bluetooth = 0x7f090092;
    public static final int invite_qrcode_title = 0x7f090093;
    public static final int invite_social_share_title = 0x7f090096;
    public static final int item_content = 0x7f090145;
    public static final int item_title = 0x7f090144;
    /**
     * This is entry 0x0000, yet the full int 0x7f090000 is not zero. A check that treats zero as
     * "no id" still accepts this constant.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f090000;
    public static final int large = 0x7f090019;
    public static final int left = 0x7f090014;
    public static final int left_button = 0x7f090025;
    public static final int left_menu_pannel = 0x7f09005e;
    public static final int light = 0x7f09000a;
    public static final int loading = 0x7f090050;
    public static final int login_progress = 0x7f090066;
    public static final int main_container = 0x7f090098;
    public static final int main_flash_ad = 0x7f09009b;
    public static final int main_flash_ad_detail = 0x7f09009d;
    public static final int main_flash_ad_image = 0x7f09009c;
    public static final int main_flash_ad_logo = 0x7f09009e;
    public static final int main_flash_ad_skip = 0x7f09009f;
    public static final int main_flash_agree_and_start = 0x7f0900a1;
    public static final int main_flash_protocol_checkbox = 0x7f0900a3;
    /**
     * main_view (0x0099) and mainview (0x005b) differ only by an underscore but are distinct ids.
     * As with grid_view and gridview, a wrong spelling at a call site still compiles and silently
     * targets the other id.
     */
    public static final int main_view = 0x7f090099;
    public static final int mainview = 0x7f09005b;
    public static final int mask = 0x7f090163;
    public static final int menu_item = 0x7f09014c;
    public static final int menu_linear = 0x7f0900ae;
    public static final int menus = 0x7f09014b;
    public static final int message = 0x7f09003e;
    public static final int messenger_send_button = 0x7f0900af;
    public static final int more = 0x7f09002a;
    public static final int more_navi_tip = 0x7f0900cb;
    public static final int name = 0x7f090165;
    public static final int navi_content = 0x7f0900aa;
    public static final int navi_icon = 0x7f0900ab;
    public static final int navi_line = 0x7f0900a9;
    public static final int navi_list = 0x7f0900b1;
    public static final int navi_name = 0x7f0900ac;
    public static final int navi_tip = 0x7f0900ad;
    public static final int navigation_head_content = 0x7f0900b0;
    /**
     * This name is shared with layout constant 0x7f03002d. Only the class a field is read from
     * decides which of the two numbers a caller gets.
     */
    public static final int navigation_view = 0x7f0900a8;
    public static final int never_display = 0x7f090018;
    public static final int none = 0x7f090004;
    public static final int normal = 0x7f09001a;
    public static final int notification_button = 0x7f090042;
    public static final int notification_content = 0x7f090041;
    public static final int notification_icon = 0x7f09003f;
    public static final int notification_image = 0x7f090043;
    public static final int notification_image_content = 0x7f090047;
    public static final int notification_image_header = 0x7f090044;
    public static final int notification_image_time = 0x7f090046;
    public static final int notification_image_title = 0x7f090045;
    public static final int notification_title = 0x7f090040;
    public static final int open_graph = 0x7f09000b;
    public static final int option_area = 0x7f090032;
    public static final int page = 0x7f09000c;
    public static final int pager = 0x7f09006a;
    public static final int pb = 0x7f09002e;
    public static final int play_acption_image = 0x7f0900bb;
    public static final int play_all = 0x7f09002b;
    public static final int play_await_content = 0x7f0900be;
    public static final int play_await_history_list = 0x7f0900c1;
    public static final int play_await_next = 0x7f0900c4;
    public static final int play_await_replay = 0x7f0900c2;
    public static final int play_bar_back = 0x7f0900c6;
    public static final int play_bar_battery = 0x7f0900cd;
    public static final int play_bar_battery_rl = 0x7f0900cc;
    public static final int play_bar_bottom_content = 0x7f0900d1;
    public static final int play_bar_bottom_content_bottom_content = 0x7f0900d6;
    public static final int play_bar_bottom_content_top_content = 0x7f0900d2;
    public static final int play_bar_brightness_content = 0x7f0900dd;
    public static final int play_bar_bubble_content = 0x7f0900bd;
    public static final int play_bar_bubble_progress = 0x7f0900b7;
    public static final int play_bar_current_time = 0x7f0900d3;
    public static final int play_bar_forward = 0x7f0900d8;
    public static final int play_bar_heart = 0x7f0900d7;
    public static final int play_bar_list = 0x7f0900c9;
    public static final int play_bar_lock = 0x7f0900d0;
    public static final int play_bar_more = 0x7f0900ca;
    public static final int play_bar_next = 0x7f0900da;
    public static final int play_bar_percent = 0x7f0900db;
    public static final int play_bar_play = 0x7f0900d9;
    public static final int play_bar_progress = 0x7f0900d4;
    public static final int play_bar_progress_content = 0x7f0900de;
    public static final int play_bar_progress_duration_text = 0x7f0900b6;
    public static final int play_bar_progress_image = 0x7f0900b4;
    public static final int play_bar_progress_position_text = 0x7f0900b5;
    public static final int play_bar_progress_text = 0x7f0900b8;
    public static final int play_bar_screen = 0x7f0900cf;
    public static final int play_bar_subtitle = 0x7f0900c8;
    public static final int play_bar_time = 0x7f0900ce;
    public static final int play_bar_title = 0x7f0900c7;
    public static final int play_bar_top_content = 0x7f0900c5;
    public static final int play_bar_total_time = 0x7f0900d5;
    public static final int play_bar_volume_content = 0x7f0900dc;
    public static final int play_bar_zoom_content = 0x7f0900df;
    public static final int play_bar_zoom_image = 0x7f0900b9;
    public static final int play_caption_text = 0x7f0900ba;
    public static final int play_caption_view = 0x7f0900bc;
    public static final int play_control_bar = 0x7f0900bf;
    public static final int play_failed_content = 0x7f0900c3;
    public static final int play_list_cover = 0x7f0900e0;
    public static final int play_list_cover_content = 0x7f0900e2;
    public static final int play_list_duration = 0x7f0900e3;
    public static final int play_list_title = 0x7f0900e1;
    public static final int play_prepare_progress = 0x7f0900c0;
    public static final int play_slide_text_location_bar = 0x7f090103;
    public static final int play_slide_text_location_text = 0x7f090104;
    public static final int play_slide_text_size_bar = 0x7f090108;
    public static final int play_slide_text_spacing_bar = 0x7f090117;
    public static final int play_slide_text_spacing_text = 0x7f090118;
    public static final int play_slide_text_stroke_bar = 0x7f090115;
    public static final int play_slide_text_stroke_text = 0x7f090116;
    public static final int play_subtitle_set_layout = 0x7f0900ef;
    public static final int play_subtitle_set_style = 0x7f0900ee;
    public static final int play_tiny_bar_back = 0x7f09011e;
    public static final int play_tiny_bar_bottom_content = 0x7f09011d;
    public static final int play_tiny_bar_close = 0x7f090120;
    public static final int play_tiny_bar_play = 0x7f09011f;
    public static final int play_tiny_control_bar = 0x7f09011c;
    /**
     * Each playset option takes three consecutive numbers in the order layout, title, slipbtn.
     * screen_autorotate takes 0x121–0x123, resume_play 0x124–0x126, autoplay_next 0x127–0x129,
     * play_background 0x12a–0x12c, keep 0x13a–0x13c and ignore_errormsg 0x13d–0x13f. The keep
     * group mixes playset_keep_history_list_layout with playset_keep_list_title and
     * playset_keep_list_slipbtn, so its names do not share one stem.
     */
    public static final int playset_autoplay_next_layout = 0x7f090127;
    public static final int playset_autoplay_next_slipbtn = 0x7f090129;
    public static final int playset_autoplay_next_title = 0x7f090128;
    public static final int playset_ignore_errormsg_layout = 0x7f09013d;
    public static final int playset_ignore_errormsg_slipbtn = 0x7f09013f;
    public static final int playset_ignore_errormsg_title = 0x7f09013e;
    public static final int playset_keep_history_list_layout = 0x7f09013a;
    public static final int playset_keep_list_slipbtn = 0x7f09013c;
    public static final int playset_keep_list_title = 0x7f09013b;
    public static final int playset_play_background_layout = 0x7f09012a;
    public static final int playset_play_background_slipbtn = 0x7f09012c;
    public static final int playset_play_background_title = 0x7f09012b;
    public static final int playset_resume_play_layout = 0x7f090124;
    public static final int playset_resume_play_slipbtn = 0x7f090126;
    public static final int playset_resume_play_title = 0x7f090125;
    public static final int playset_screen_autorotate_layout = 0x7f090121;
    public static final int playset_screen_autorotate_slipbtn = 0x7f090123;
    public static final int playset_screen_autorotate_title = 0x7f090122;
    public static final int popup = 0x7f090140;
    public static final int progress = 0x7f09003d;
    public static final int progress_indicator = 0x7f090038;
    public static final int quit_cancel = 0x7f090059;
    public static final int quit_ok = 0x7f09005a;
    public static final int radioGroup = 0x7f090146;
    public static final int radiobtn_already = 0x7f090148;
    public static final int radiobtn_lastplay = 0x7f090147;
    public static final int radiobtn_nomark = 0x7f09014a;
    public static final int radiobtn_unplayed = 0x7f090149;
    public static final int ratingbar = 0x7f090081;
    public static final int recycleView = 0x7f09007d;
    public static final int refresh = 0x7f09002c;
    public static final int return_lauout = 0x7f090062;
    public static final int return_view = 0x7f090063;
    public static final int right = 0x7f090015;
    public static final int right_button = 0x7f090027;
    public static final int right_button_view = 0x7f090065;
    public static final int right_menu_pannel = 0x7f090060;
    public static final int scroll_view = 0x7f090090;
    public static final int search = 0x7f090028;
    /**
     * The set_ entries follow the same layout, title, slipbtn pattern from 0x152 to 0x162.
     * auto_rescan is 0x154–0x156, cache_thumnail 0x157–0x159 and delete_subtitle 0x15a–0x15c.
     * language (0x152/0x153), clear_history (0x15d/0x15e), clear_thum (0x15f/0x160) and reset
     * (0x161/0x162) have only a layout and a title.
     */
    public static final int set_auto_rescan_layout = 0x7f090154;
    public static final int set_auto_rescan_slipbtn = 0x7f090156;
    public static final int set_auto_rescan_title = 0x7f090155;
    public static final int set_cache_thumnail_layout = 0x7f090157;
    public static final int set_cache_thumnail_slipbtn = 0x7f090159;
    public static final int set_cache_thumnail_title = 0x7f090158;
    public static final int set_clear_history_layout = 0x7f09015d;
    public static final int set_clear_history_title = 0x7f09015e;
    public static final int set_clear_thum_layout = 0x7f09015f;
    public static final int set_clear_thum_title = 0x7f090160;
    /**
     * Its partners are named set_delete_subtitle_layout and set_delete_subtitle_title, but this
     * one is set_delete_sub_slipbtn. It still takes the next number in the group, 0x15c.
     */
    public static final int set_delete_sub_slipbtn = 0x7f09015c;
    public static final int set_delete_subtitle_layout = 0x7f09015a;
    public static final int set_delete_subtitle_title = 0x7f09015b;
    public static final int set_language_layout = 0x7f090152;
    public static final int set_language_title = 0x7f090153;
    public static final int set_reset_layout = 0x7f090161;
    public static final int set_reset_title = 0x7f090162;
    public static final int share_btn = 0x7f090039;
    public static final int share_dialog_item_app_name = 0x7f09008c;
    public static final int share_dialog_item_name_icon = 0x7f09008b;
    public static final int share_to_by_qrcode = 0x7f090094;
    public static final int share_view_content = 0x7f090089;
    public static final int share_view_recycle = 0x7f09008a;
    public static final int slide_eye_protection = 0x7f0900fb;
    public static final int slide_eye_protection_check = 0x7f0900fc;
    public static final int slide_floating_window = 0x7f0900fd;
    public static final int slide_more = 0x7f0900f9;
    public static final int slide_more_empty = 0x7f0900fe;
    public static final int slide_subset = 0x7f0900f1;
    public static final int slide_subset_detail = 0x7f0900e5;
    public static final int slide_subset_layout_line = 0x7f0900ed;
    public static final int slide_subset_play_list = 0x7f0900e4;
    public static final int slide_subset_setting_layout_linear = 0x7f0900eb;
    public static final int slide_subset_setting_text_linear = 0x7f0900e8;
    public static final int slide_subset_setting_title = 0x7f0900e7;
    public static final int slide_subset_setting_title_layout = 0x7f0900ec;
    public static final int slide_subset_setting_title_text = 0x7f0900e9;
    public static final int slide_subset_text_line = 0x7f0900ea;
    public static final int slide_subset_title = 0x7f0900e6;
    public static final int slide_subset_track = 0x7f0900f0;
    public static final int slide_video_share = 0x7f0900fa;
    public static final int slide_view = 0x7f0900b3;
    public static final int small = 0x7f09001b;
    public static final int social_share = 0x7f090095;
    public static final int standard = 0x7f090006;
    public static final int subset_default_language_layout = 0x7f090166;
    public static final int subset_default_language_title = 0x7f090167;
    public static final int subset_display_layout = 0x7f09016e;
    /**
     * Unlike its subset_display_ partners at 0x16e and 0x16f, this slipbtn is 0x0f2, among the
     * slide_subset and subtitle entries. The partners' numbers give no way to find it.
     */
    public static final int subset_display_slipbtn = 0x7f0900f2;
    public static final int subset_display_title = 0x7f09016f;
    public static final int subset_file_folder_layout = 0x7f090168;
    public static final int subset_file_folder_title = 0x7f090169;
    public static final int subset_layout = 0x7f09016c;
    public static final int subset_layout_title = 0x7f09016d;
    public static final int subset_text_layout = 0x7f09016a;
    public static final int subset_text_title = 0x7f09016b;
    public static final int subtitle_check = 0x7f0900f6;
    public static final int subtitle_open_file = 0x7f0900f3;
    public static final int subtitle_open_file_text = 0x7f0900f4;
    public static final int subtitle_select_navi_tip = 0x7f0900f5;
    public static final int subtitle_set_empty = 0x7f0900f8;
    public static final int subtitle_track = 0x7f0900f7;
    public static final int tabs = 0x7f090069;
    /**
     * Like item_touch_helper_previous_elevation, this sits at the very bottom of the entry range,
     * 0x0001. It is a normal id value of the same kind as the rest.
     */
    public static final int tag_click_time = 0x7f090001;
    public static final int title = 0x7f090026;
    public static final int title_text = 0x7f090064;
    public static final int top = 0x7f090012;
    public static final int track_item_name = 0x7f09011a;
    public static final int track_item_radio_bt = 0x7f090119;
    public static final int track_linear = 0x7f09011b;
    public static final int underline = 0x7f090029;
    public static final int unknown = 0x7f09000d;
    public static final int update_btn_cancel = 0x7f090085;
    public static final int update_btn_ok = 0x7f090088;
    public static final int update_head_bg = 0x7f090084;
    public static final int update_not_remind = 0x7f090170;
    public static final int update_not_remind_iv = 0x7f090171;
    public static final int update_not_remind_text = 0x7f090172;
    public static final int update_remind_message = 0x7f090087;
    public static final int update_remind_title = 0x7f090086;
    public static final int video_content = 0x7f090072;
    public static final int video_view = 0x7f0900b2;
    public static final int webView = 0x7f09002f;
    /**
     * The last field by name is not the highest value. wide is entry 0x0007, while clip_drawable
     * higher up is 0x0173, so neither the first nor the last field marks a bound of the range.
     */
    public static final int wide = 0x7f090007;
}
