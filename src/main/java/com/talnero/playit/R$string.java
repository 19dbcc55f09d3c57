/*
 * Maps each string resource name to the integer ID Android's resource system uses for it, so code
 * can pass a named constant to calls such as getString or setText instead of a bare number. Every
 * field is a public static final int with a literal initializer, so the compiler copies the value
 * into each class that reads it, and a changed value reaches callers only when they are
 * recompiled. Fields are listed in character-code order of their names. The IDs form three runs,
 * 2131034112–2131034159, 2131034160–2131034316 and 2131034317–2131034379, each counting up by one
 * in name order and interleaved in the listing.
 */
package com.talnero.playit;

public final class R$string {
    /**
     * The about_ entries open the middle run: about_feedback is 2131034160 and each following name
     * in that run is one higher, so about_title is 2131034164.
     */
    public static final int about_feedback=2131034160;
    public static final int about_invite_frds=2131034161;
    public static final int about_privacy_policy=2131034162;
    public static final int about_terms_service=2131034163;
    public static final int about_title=2131034164;
    public static final int app_name=2131034165;
    /**
     * First entry of the high run, 2131034317, although it is listed between app_name (2131034165)
     * and browser_default_msg (2131034166); high-run entries appear wherever their names fall in
     * the list.
     */
    public static final int background_play_notification_msg=2131034317;
    /**
     * browser_default_msg resumes the middle run at 2131034166, directly after app_name's
     * 2131034165, skipping the high-run entry listed between them.
     */
    public static final int browser_default_msg=2131034166;
    /**
     * Belongs to the high run (2131034318), even though its neighbours browser_default_msg and
     * browser_openurl_failure hold 2131034166 and 2131034167.
     */
    public static final int browser_network_error=2131034318;
    public static final int browser_openurl_failure=2131034167;
    public static final int browser_operate_downloading=2131034168;
    public static final int camera_show_error=2131034169;
    /**
     * The com_facebook_ block holds the 16 lowest values, 2131034112 to 2131034127, and is listed
     * before every common_ name because '_' has a lower character code than 'm'.
     */
    public static final int com_facebook_image_download_unknown_error=2131034112;
    public static final int com_facebook_internet_permission_error_message=2131034113;
    public static final int com_facebook_internet_permission_error_title=2131034114;
    public static final int com_facebook_like_button_liked=2131034115;
    public static final int com_facebook_like_button_not_liked=2131034116;
    public static final int com_facebook_loading=2131034117;
    public static final int com_facebook_loginview_cancel_action=2131034118;
    public static final int com_facebook_loginview_log_in_button=2131034119;
    public static final int com_facebook_loginview_log_in_button_long=2131034120;
    public static final int com_facebook_loginview_log_out_action=2131034121;
    public static final int com_facebook_loginview_log_out_button=2131034122;
    public static final int com_facebook_loginview_logged_in_as=2131034123;
    public static final int com_facebook_loginview_logged_in_using_facebook=2131034124;
    public static final int com_facebook_send_button_text=2131034125;
    public static final int com_facebook_share_button_text=2131034126;
    public static final int com_facebook_tooltip_default=2131034127;
    /**
     * Listed by name just before the common_google_play_services_ entries, yet numbered 2131034319
     * in the high run rather than next to its neighbours.
     */
    public static final int common_feedback_five_star_title=2131034319;
    /**
     * The 28 common_google_play_services_ entries run unbroken from 2131034128 to 2131034155 in
     * name order, so the _api_unavailable_text name takes the first value and _wear_update_text
     * the last.
     */
    public static final int common_google_play_services_api_unavailable_text=2131034128;
    public static final int common_google_play_services_enable_button=2131034129;
    public static final int common_google_play_services_enable_text=2131034130;
    public static final int common_google_play_services_enable_title=2131034131;
    public static final int common_google_play_services_install_button=2131034132;
    public static final int common_google_play_services_install_text_phone=2131034133;
    public static final int common_google_play_services_install_text_tablet=2131034134;
    public static final int common_google_play_services_install_title=2131034135;
    public static final int common_google_play_services_invalid_account_text=2131034136;
    public static final int common_google_play_services_invalid_account_title=2131034137;
    public static final int common_google_play_services_network_error_text=2131034138;
    public static final int common_google_play_services_network_error_title=2131034139;
    public static final int common_google_play_services_notification_ticker=2131034140;
    public static final int common_google_play_services_resolution_required_text=2131034141;
    public static final int common_google_play_services_resolution_required_title=2131034142;
    public static final int common_google_play_services_restricted_profile_text=2131034143;
    public static final int common_google_play_services_restricted_profile_title=2131034144;
    public static final int common_google_play_services_sign_in_failed_text=2131034145;
    public static final int common_google_play_services_sign_in_failed_title=2131034146;
    public static final int common_google_play_services_unknown_issue=2131034147;
    public static final int common_google_play_services_unsupported_text=2131034148;
    public static final int common_google_play_services_unsupported_title=2131034149;
    public static final int common_google_play_services_update_button=2131034150;
    public static final int common_google_play_services_update_text=2131034151;
    public static final int common_google_play_services_update_title=2131034152;
    public static final int common_google_play_services_updating_text=2131034153;
    public static final int common_google_play_services_updating_title=2131034154;
    public static final int common_google_play_services_wear_update_text=2131034155;
    /**
     * common_not_prompt_next_time (2131034170) and common_open_on_phone (2131034156) are adjacent
     * in the list but belong to different runs; 2131034156 continues the low run after the Play
     * services block.
     */
    public static final int common_not_prompt_next_time=2131034170;
    public static final int common_open_on_phone=2131034156;
    /**
     * Listed before common_operate_cancel because uppercase 'R' has a lower character code than
     * lowercase 'c'; its ID, 2131034171, also precedes cancel's 2131034172, so the numbering
     * follows the same comparison.
     */
    public static final int common_operate_Retry=2131034171;
    public static final int common_operate_cancel=2131034172;
    public static final int common_operate_enter=2131034173;
    /**
     * common_operate_font, _layout, _no and _select_track take 2131034320–2131034323 from the high
     * run, interleaved with middle-run neighbours such as common_operate_go at 2131034174.
     */
    public static final int common_operate_font=2131034320;
    public static final int common_operate_go=2131034174;
    public static final int common_operate_invite=2131034175;
    public static final int common_operate_invited=2131034176;
    public static final int common_operate_layout=2131034321;
    public static final int common_operate_no=2131034322;
    public static final int common_operate_ok=2131034177;
    public static final int common_operate_search=2131034178;
    public static final int common_operate_select_track=2131034323;
    public static final int common_operate_share=2131034179;
    public static final int common_operate_skip=2131034180;
    public static final int common_send_email_divider_message=2131034324;
    /**
     * The two sign-in button names and messenger_send_button_text close the low run at 2131034157,
     * 2131034158 and 2131034159, the value just below about_feedback.
     */
    public static final int common_signin_button_text=2131034157;
    public static final int common_signin_button_text_long=2131034158;
    public static final int common_tip_loading=2131034181;
    /**
     * The content_ names span two runs: 35 of them count from 2131034182 to 2131034216, and the
     * other nine sit in the high run, such as content_edit_menu_share at 2131034325.
     */
    public static final int content_app_run_failed=2131034182;
    public static final int content_content_count=2131034183;
    public static final int content_detail_file=2131034184;
    public static final int content_detail_length=2131034185;
    public static final int content_detail_location=2131034186;
    public static final int content_detail_media=2131034187;
    public static final int content_detail_play_history=2131034188;
    public static final int content_detail_play_none=2131034189;
    /**
     * Shows the middle run's step of one per name: content_detail_play_history is 2131034188 and
     * content_detail_play_time, five names later, is 2131034193.
     */
    public static final int content_detail_play_pos_default=2131034190;
    public static final int content_detail_play_position=2131034191;
    public static final int content_detail_play_status=2131034192;
    public static final int content_detail_play_time=2131034193;
    public static final int content_detail_size=2131034194;
    public static final int content_detail_time=2131034195;
    public static final int content_edit_menu_delete=2131034196;
    public static final int content_edit_menu_information=2131034197;
    public static final int content_edit_menu_mark=2131034198;
    public static final int content_edit_menu_play=2131034199;
    public static final int content_edit_menu_rename=2131034200;
    public static final int content_edit_menu_share=2131034325;
    public static final int content_edit_rename_hint=2131034201;
    public static final int content_empty_content=2131034202;
    public static final int content_empty_create_video=2131034203;
    public static final int content_empty_favorite_content=2131034326;
    public static final int content_empty_favorite_list=2131034327;
    public static final int content_empty_favorite_start=2131034328;
    /**
     * Follows three high-run favorite_ entries (2131034326–2131034328) in the list yet takes
     * 2131034204, one above content_empty_create_video's 2131034203.
     */
    public static final int content_empty_history_list=2131034204;
    public static final int content_empty_history_start=2131034205;
    public static final int content_empty_title=2131034206;
    public static final int content_file_name_exist=2131034207;
    public static final int content_file_not_exists=2131034208;
    public static final int content_file_not_support=2131034209;
    public static final int content_file_rename_failed=2131034329;
    public static final int content_item_delete_desc=2131034210;
    public static final int content_item_mark_already=2131034211;
    public static final int content_item_mark_last_play=2131034212;
    public static final int content_item_mark_no=2131034213;
    public static final int content_item_mark_title=2131034214;
    public static final int content_item_mark_unplayed=2131034215;
    public static final int content_item_search_hind_text=2131034330;
    public static final int content_item_select_count=2131034216;
    public static final int content_track_disable=2131034331;
    public static final int content_track_name=2131034332;
    public static final int content_track_no_track_toast=2131034333;
    /**
     * The names from default_web_client_id to google_storage_bucket are high-run IDs
     * (2131034334–2131034346) apart from external_gp_rate_guide_tips at 2131034217; like every
     * field here, each holds only a resource ID, and the text itself is fetched from the resources
     * at run time.
     */
    public static final int default_web_client_id=2131034334;
    public static final int external_gp_rate_guide_tips=2131034217;
    public static final int file_choose_back_text=2131034335;
    public static final int file_choose_no_parent=2131034336;
    public static final int file_choose_title=2131034337;
    public static final int firebase_database_url=2131034338;
    public static final int floating_window_error_toast=2131034339;
    public static final int floating_window_permission_message=2131034340;
    public static final int floating_window_permission_title=2131034341;
    public static final int gcm_defaultSenderId=2131034342;
    public static final int google_api_key=2131034343;
    public static final int google_app_id=2131034344;
    public static final int google_crash_reporting_api_key=2131034345;
    public static final int google_storage_bucket=2131034346;
    /**
     * history_clear_all_message and _title (2131034347, 2131034348) sit far from
     * navigation_history at 2131034237, so related names do not imply nearby IDs.
     */
    public static final int history_clear_all_message=2131034347;
    public static final int history_clear_all_title=2131034348;
    /**
     * The invite_ entries take 2131034218–2131034227; invite_by_QRcode_discription is listed
     * before invite_by_bluetooth_discription because uppercase 'Q' sorts below lowercase 'b'.
     */
    public static final int invite_bluetooth_message=2131034218;
    public static final int invite_by_QRcode_discription=2131034219;
    public static final int invite_by_bluetooth_discription=2131034220;
    public static final int invite_by_bluetooth_text=2131034221;
    public static final int invite_by_via_discription=2131034222;
    public static final int invite_discribe=2131034223;
    public static final int invite_message=2131034224;
    public static final int invite_method_one=2131034225;
    public static final int invite_method_three=2131034226;
    public static final int invite_method_two=2131034227;
    /**
     * Takes 2131034228, directly after invite_method_two's 2131034227, so the step of one
     * continues across prefixes.
     */
    public static final int lock_rate_title=2131034228;
    /**
     * main_back_to_quit_tip and the six main_flash_ names hold 2131034229–2131034235; the
     * main_new_feature_, main_pop_ and main_tab_all names listed after them take high-run values
     * 2131034349–2131034359.
     */
    public static final int main_back_to_quit_tip=2131034229;
    public static final int main_flash_agree_and_start=2131034230;
    public static final int main_flash_app_description=2131034231;
    public static final int main_flash_link_seperater=2131034232;
    public static final int main_flash_protocol_read_text=2131034233;
    public static final int main_flash_secret_link=2131034234;
    public static final int main_flash_user_agreement=2131034235;
    /**
     * Listed before main_new_feature_dialog_msg2 because a name sorts before any longer name it
     * begins, and the IDs 2131034349 and 2131034350 keep that order.
     */
    public static final int main_new_feature_dialog_msg=2131034349;
    public static final int main_new_feature_dialog_msg2=2131034350;
    public static final int main_new_feature_dialog_title=2131034351;
    public static final int main_pop_edit=2131034352;
    public static final int main_pop_order=2131034353;
    public static final int main_pop_order_letter=2131034354;
    public static final int main_pop_upload_time=2131034355;
    public static final int main_pop_video_time=2131034356;
    public static final int main_pop_view_list=2131034357;
    public static final int main_pop_view_view=2131034358;
    public static final int main_tab_all=2131034359;
    /**
     * Listed between the main_ and navigation_ names, but holds 2131034159 from the low run.
     */
    public static final int messenger_send_button_text=2131034159;
    /**
     * The navigation_ names other than navigation_favorite count from 2131034236 to 2131034242;
     * navigation_favorite alone is 2131034360.
     */
    public static final int navigation_about=2131034236;
    public static final int navigation_favorite=2131034360;
    public static final int navigation_history=2131034237;
    public static final int navigation_player=2131034238;
    public static final int navigation_rate=2131034239;
    public static final int navigation_settings=2131034240;
    public static final int navigation_subtitle=2131034241;
    public static final int navigation_update=2131034242;
    public static final int new_video_notification_msg=2131034361;
    /**
     * Sorts before play_aspect_ratio_full because the digit '1' has a lower code than 'f',
     * matching the IDs 2131034362 and 2131034363.
     */
    public static final int play_aspect_ratio_100=2131034362;
    public static final int play_aspect_ratio_full=2131034363;
    public static final int play_await_play_next=2131034243;
    public static final int play_forward_no_item_remind=2131034244;
    public static final int play_load_error=2131034245;
    public static final int play_loud_volume_remind=2131034364;
    public static final int play_next_no_item_remind=2131034246;
    public static final int play_special_symbol_show_toast=2131034365;
    public static final int play_subtitle_load_error=2131034247;
    /**
     * Fifteen playset_ names hold 2131034248–2131034262; the play_background and screen_autorotate
     * pairs listed among them hold 2131034366–2131034369.
     */
    public static final int playset_autoplay_next_content=2131034248;
    public static final int playset_autoplay_next_title=2131034249;
    public static final int playset_brightness=2131034250;
    public static final int playset_double_tap=2131034251;
    public static final int playset_forward_backward=2131034252;
    public static final int playset_gesture_title=2131034253;
    public static final int playset_ignore_error_msg_content=2131034254;
    public static final int playset_ignore_error_msg_title=2131034255;
    public static final int playset_keep_history_list_content=2131034256;
    public static final int playset_keep_history_list_title=2131034257;
    public static final int playset_play_background_content=2131034366;
    public static final int playset_play_background_title=2131034367;
    public static final int playset_resume_play_content=2131034258;
    public static final int playset_resume_play_title=2131034259;
    public static final int playset_screen_autorotate_content=2131034368;
    public static final int playset_screen_autorotate_title=2131034369;
    public static final int playset_search_for_position=2131034260;
    public static final int playset_volume=2131034261;
    public static final int playset_zoom=2131034262;
    /**
     * Takes 2131034370 in the high run, between playset_screen_autorotate_title's 2131034369 and
     * share_dialog_from_s_player's 2131034371.
     */
    public static final int pop_up_window_notification_msg=2131034370;
    /**
     * The settings_ names, ending with settings_tite, hold the unbroken range
     * 2131034263–2131034280, and none of them is in the high run.
     */
    public static final int settings_autoscan_content=2131034263;
    public static final int settings_autoscan_title=2131034264;
    public static final int settings_cache_thumbnail_content=2131034265;
    public static final int settings_cache_thumbnail_title=2131034266;
    public static final int settings_clear_history_content=2131034267;
    public static final int settings_clear_history_title=2131034268;
    public static final int settings_clear_thum_cache_content=2131034269;
    public static final int settings_clear_thum_cache_title=2131034270;
    public static final int settings_clearhis_dialog_content=2131034271;
    public static final int settings_clearthumb_dialog_content=2131034272;
    public static final int settings_delete_subtitle_file_content=2131034273;
    public static final int settings_delete_subtitle_file_title=2131034274;
    public static final int settings_language_content=2131034275;
    public static final int settings_language_title=2131034276;
    public static final int settings_reset_content=2131034277;
    public static final int settings_reset_dialog_content=2131034278;
    public static final int settings_reset_title=2131034279;
    public static final int settings_tite=2131034280;
    public static final int share_dialog_from_s_player=2131034371;
    public static final int share_dialog_no_share_app_toast=2131034372;
    /**
     * socialshare_method_email, _mms, _qq and _qzone take 2131034281–2131034284, while
     * socialshare_method_facebook, listed among them, is 2131034373.
     */
    public static final int socialshare_method_email=2131034281;
    public static final int socialshare_method_facebook=2131034373;
    public static final int socialshare_method_mms=2131034282;
    public static final int socialshare_method_qq=2131034283;
    public static final int socialshare_method_qzone=2131034284;
    /**
     * The subtitle_ names count from subtitle_check_text at 2131034285 to subtitle_text_title at
     * 2131034306, except eye_protection_mode, floating_window, open_file, share and track, which
     * take 2131034374–2131034378.
     */
    public static final int subtitle_check_text=2131034285;
    public static final int subtitle_color_backgroud=2131034286;
    public static final int subtitle_color_border=2131034287;
    public static final int subtitle_color_fide=2131034288;
    public static final int subtitle_color_shadow=2131034289;
    public static final int subtitle_default_language_content=2131034290;
    public static final int subtitle_default_language_title=2131034291;
    public static final int subtitle_display_content=2131034292;
    public static final int subtitle_display_title=2131034293;
    public static final int subtitle_eye_protection_mode=2131034374;
    public static final int subtitle_file_fold_content=2131034294;
    public static final int subtitle_file_fold_title=2131034295;
    public static final int subtitle_floating_window=2131034375;
    public static final int subtitle_layout_align=2131034296;
    public static final int subtitle_layout_border=2131034297;
    public static final int subtitle_layout_content=2131034298;
    public static final int subtitle_layout_subsize=2131034299;
    public static final int subtitle_layout_title=2131034300;
    public static final int subtitle_open_file=2131034376;
    public static final int subtitle_share=2131034377;
    public static final int subtitle_text_color=2131034301;
    public static final int subtitle_text_content=2131034302;
    public static final int subtitle_text_font=2131034303;
    public static final int subtitle_text_size=2131034304;
    public static final int subtitle_text_spacing=2131034305;
    public static final int subtitle_text_title=2131034306;
    public static final int subtitle_track=2131034378;
    /**
     * The upgrade_ names hold 2131034307–2131034311 except upgrade_check_new_version_msg, which at
     * 2131034379 is the highest value in this class.
     */
    public static final int upgrade_check_new_version_cancel=2131034307;
    public static final int upgrade_check_new_version_msg=2131034379;
    public static final int upgrade_check_new_version_update=2131034308;
    public static final int upgrade_no_network=2131034309;
    public static final int upgrade_no_new_version=2131034310;
    public static final int upgrade_prompt_next_time=2131034311;
    /**
     * The widget_rate_ names close the middle run at 2131034312–2131034316; the next value,
     * 2131034317, belongs to background_play_notification_msg near the top of the list.
     */
    public static final int widget_rate_default_msg=2131034312;
    public static final int widget_rate_feedback_msg=2131034313;
    public static final int widget_rate_feedback_ok=2131034314;
    public static final int widget_rate_rateus_msg=2131034315;
    public static final int widget_rate_rateus_ok=2131034316;
}
