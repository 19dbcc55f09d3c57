/*
 * Groups attribute resource IDs into one int array per styleable name, with int constants giving
 * each attribute's position in its array. A view passes an array to obtainStyledAttributes and
 * reads the returned TypedArray at the matching index; for example,
 * HorizontalTabView_htvDividerColor reads position 2, whose ID is 2130771970. The index constants
 * are compile-time constants inlined into callers, and reading one does not initialize this class.
 * The arrays are filled by the static block when the class is first initialized, so an array and
 * its index constants must be changed together.
 */
package com.talnero.playit;

public final class R$styleable {
    /**
     * Holds 11 IDs, 2130771968 to 2130771978, in ascending order; the eleven index constants below
     * cover 0 to 10 once each, in an order unrelated to the attribute names.
     */
    public static final int[] HorizontalTabView;
    public static final int HorizontalTabView_htvDividerColor=2;
    public static final int HorizontalTabView_htvDividerPadding=5;
    public static final int HorizontalTabView_htvIndicatorColor=0;
    public static final int HorizontalTabView_htvIndicatorHeight=3;
    public static final int HorizontalTabView_htvScrollOffset=7;
    public static final int HorizontalTabView_htvShouldExpand=9;
    public static final int HorizontalTabView_htvTabBackground=8;
    public static final int HorizontalTabView_htvTabPaddingLeftRight=6;
    public static final int HorizontalTabView_htvTextAllCaps=10;
    public static final int HorizontalTabView_htvUnderlineColor=1;
    public static final int HorizontalTabView_htvUnderlineHeight=4;
    /**
     * Three IDs, 2130771979–2130771981, continuing where HorizontalTabView ends; circleCrop reads
     * index 2.
     */
    public static final int[] LoadingImageView;
    public static final int LoadingImageView_circleCrop=2;
    public static final int LoadingImageView_imageAspectRatio=1;
    public static final int LoadingImageView_imageAspectRatioAdjust=0;
    /**
     * Nine IDs, 2130771982–2130771990; the index constants 0 to 8 are listed alphabetically by
     * attribute name, not by position.
     */
    public static final int[] ProgressWheel;
    public static final int ProgressWheel_barColor=1;
    public static final int ProgressWheel_barSpinCycleTime=5;
    public static final int ProgressWheel_barWidth=8;
    public static final int ProgressWheel_circleRadius=6;
    public static final int ProgressWheel_fillRadius=7;
    public static final int ProgressWheel_progressIndeterminate=0;
    public static final int ProgressWheel_rimColor=2;
    public static final int ProgressWheel_rimWidth=3;
    public static final int ProgressWheel_spinSpeed=4;
    public static final int[] RecyclerView;
    /**
     * Index 0 holds 16842948, the only entry outside the 2130771968–2130772012 block used by every
     * other position in this class; the array still ascends because that value is its smallest.
     */
    public static final int RecyclerView_android_orientation=0;
    public static final int RecyclerView_layoutManager=1;
    public static final int RecyclerView_reverseLayout=3;
    public static final int RecyclerView_spanCount=2;
    public static final int RecyclerView_stackFromEnd=4;
    /**
     * SignInButton, SlipButton and SwitchButton continue the block with 3, 2 and 1 IDs, so
     * SwitchButton_switchThumb indexes a one-element array.
     */
    public static final int[] SignInButton;
    public static final int SignInButton_buttonSize=0;
    public static final int SignInButton_colorScheme=1;
    public static final int SignInButton_scopeUris=2;
    public static final int[] SlipButton;
    public static final int SlipButton_switch_off_background=1;
    public static final int SlipButton_switch_on_background=0;
    public static final int[] SwitchButton;
    public static final int SwitchButton_switchThumb=0;
    /**
     * The three com_facebook_ arrays take the last 12 IDs, 2130772001–2130772012, with 6, 4 and 2
     * entries.
     */
    public static final int[] com_facebook_like_view;
    public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=4;
    public static final int com_facebook_like_view_com_facebook_foreground_color=0;
    public static final int com_facebook_like_view_com_facebook_horizontal_alignment=5;
    public static final int com_facebook_like_view_com_facebook_object_id=1;
    public static final int com_facebook_like_view_com_facebook_object_type=2;
    public static final int com_facebook_like_view_com_facebook_style=3;
    public static final int[] com_facebook_login_view;
    public static final int com_facebook_login_view_com_facebook_confirm_logout=0;
    public static final int com_facebook_login_view_com_facebook_login_text=1;
    public static final int com_facebook_login_view_com_facebook_logout_text=2;
    public static final int com_facebook_login_view_com_facebook_tooltip_mode=3;
    public static final int[] com_facebook_profile_picture_view;
    public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=1;
    public static final int com_facebook_profile_picture_view_com_facebook_preset_size=0;

    static {
        // Each array is kept in ascending ID order, as obtainStyledAttributes requires, so
        // inserting an ID means shifting every index constant after it in that array. The arrays
        // are shared objects, and writing into one would change what every later lookup reads.
        HorizontalTabView = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
        LoadingImageView = new int[]{2130771979, 2130771980, 2130771981};
        ProgressWheel = new int[]{2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990};
        RecyclerView = new int[]{16842948, 2130771991, 2130771992, 2130771993, 2130771994};
        SignInButton = new int[]{2130771995, 2130771996, 2130771997};
        SlipButton = new int[]{2130771998, 2130771999};
        SwitchButton = new int[]{2130772000};
        com_facebook_like_view = new int[]{2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
        com_facebook_login_view = new int[]{2130772007, 2130772008, 2130772009, 2130772010};
        com_facebook_profile_picture_view = new int[]{2130772011, 2130772012};
    }
}
