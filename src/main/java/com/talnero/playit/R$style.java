/*
 * Maps each style and theme resource name to its integer ID, for Android calls that take a style
 * resource such as setTheme. The 59 constants take every value from 2131099648 to 2131099706 once.
 * Each is a public static final int with a literal initializer, so its value is copied into the
 * classes that read it, and a change here reaches them only after they are recompiled.
 */
package com.talnero.playit;

public final class R$style {
    /**
     * Fields are listed in character-code order of their names. That puts MessengerButtonText
     * before MessengerButton_Blue because 'T' sorts below '_', and places every lowercase name
     * after all uppercase ones.
     */
    public static final int AppTheme=2131099649;
    public static final int AppTheme_Fullscreen=2131099650;
    public static final int MessengerButton=2131099651;
    public static final int MessengerButtonText=2131099658;
    public static final int MessengerButtonText_Blue=2131099659;
    public static final int MessengerButtonText_Blue_Large=2131099660;
    public static final int MessengerButtonText_Blue_Small=2131099661;
    public static final int MessengerButtonText_White=2131099662;
    public static final int MessengerButtonText_White_Large=2131099663;
    public static final int MessengerButtonText_White_Small=2131099664;
    /**
     * IDs do not follow the listing here: MessengerButton_Blue through MessengerButton_White_Small
     * hold 2131099652–2131099657, lower than the MessengerButtonText group listed above them at
     * 2131099658–2131099664.
     */
    public static final int MessengerButton_Blue=2131099652;
    public static final int MessengerButton_Blue_Large=2131099653;
    public static final int MessengerButton_Blue_Small=2131099654;
    public static final int MessengerButton_White=2131099655;
    public static final int MessengerButton_White_Large=2131099656;
    public static final int MessengerButton_White_Small=2131099657;
    public static final int PlayerStyle=2131099665;
    public static final int PlayerStyle_VideoPlayer=2131099666;
    public static final int PlayerStyle_VideoPlayer_Animation=2131099667;
    public static final int RadioButtonStyle=2131099668;
    public static final int RadioButtonStyle_Button=2131099669;
    public static final int Settings=2131099670;
    public static final int Settings_ItemContent=2131099671;
    public static final int Settings_ItemGestureCheck=2131099672;
    public static final int Settings_ItemGestureText=2131099673;
    public static final int Settings_ItemLayout=2131099674;
    public static final int Settings_ItemSlipBtn=2131099675;
    public static final int Settings_ItemTitle=2131099676;
    public static final int ShareDialogAnimation=2131099677;
    public static final int ShareLayout=2131099678;
    public static final int ShareToMethodNum=2131099679;
    public static final int ShareToMethodText=2131099680;
    public static final int Subtitle=2131099681;
    public static final int Subtitle_ColorCheckedStyle=2131099682;
    public static final int Subtitle_ColorCircleStyle=2131099683;
    public static final int Subtitle_ColorLayoutStyle=2131099684;
    public static final int Subtitle_FontContentStyle=2131099685;
    public static final int Subtitle_PlaySizeCheckboxStyle=2131099686;
    public static final int Subtitle_SettingColorLayoutStyle=2131099687;
    public static final int Subtitle_SizeCheckboxStyle=2131099688;
    public static final int Subtitle_TitleText=2131099689;
    public static final int Theme_AppInvite_Preview=2131099690;
    /**
     * Listed after Theme_AppInvite_Preview, yet holds the lowest value in the class, 2131099648,
     * while Theme_AppInvite_Preview holds 2131099690.
     */
    public static final int Theme_AppInvite_Preview_Base=2131099648;
    public static final int UtilStyle=2131099691;
    public static final int UtilStyle_AboutItem=2131099692;
    public static final int WidgetCommonDialog=2131099693;
    public static final int WidgetCommonDialog_Bottom=2131099694;
    public static final int WidgetCommonDialog_Button=2131099695;
    public static final int WidgetCommonDialog_Title=2131099696;
    /**
     * The lowercase names continue the same count, from com_facebook_button at 2131099697 to
     * window_animstyle at 2131099706.
     */
    public static final int com_facebook_button=2131099697;
    public static final int com_facebook_button_like=2131099698;
    public static final int com_facebook_button_send=2131099699;
    public static final int com_facebook_button_share=2131099700;
    public static final int com_facebook_loginview_default_style=2131099701;
    public static final int com_facebook_loginview_silver_style=2131099702;
    public static final int common_dialog_animstyle=2131099703;
    public static final int settigns_line_style=2131099704;
    public static final int tooltip_bubble_text=2131099705;
    public static final int window_animstyle=2131099706;
}
