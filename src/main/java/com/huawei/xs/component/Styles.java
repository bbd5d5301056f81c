/*
 * Gives each of its names a fixed int identifier as a public static final int field that callers
 * read by name, for example Styles.AppTheme. Each initializer is an int literal, so every field is
 * a compile-time constant copied into the classes that read it, and the class has no methods or
 * other state.
 */
package com.huawei.xs.component;

/**
 * Final, with only static members; fields are looked up by name, so the alphabetical order of the
 * lines has no effect on any value.
 */
public final class Styles {
    public static final int AnimFade = 2131361808;
    public static final int AppBaseTheme = 2131361815;
    public static final int AppTheme = 2131361816;
    public static final int ContactlistItem = 2131361818;
    public static final int MainActTheme = 2131361817;
    public static final int PhotoGridLayout = 2131361827;
    public static final int TextViewStyle1 = 2131361807;
    public static final int Transparent = 2131361795;
    /**
     * Value order differs from name order: WelcomeTheme holds the lowest value in the class,
     * 2131361792, and transTheme at 2131361793 and mainTheme at 2131361794 follow it.
     */
    public static final int WelcomeTheme = 2131361792;
    public static final int callLogTitleDivider = 2131361813;
    public static final int common_button_text_style = 2131361831;
    public static final int contentTxtStyle = 2131361803;
    public static final int createGroupContentTxtStyle = 2131361804;
    public static final int dialog = 2131361802;
    public static final int dialogCallTitleStyle = 2131361811;
    public static final int dialogTitleStyle = 2131361810;
    public static final int facePageTip_theme = 2131361814;
    public static final int forceDialogTitleStyle = 2131361812;
    public static final int group_chat_avatar_name = 2131361826;
    public static final int group_chat_peer_name = 2131361822;
    public static final int home_delete_icon = 2131361825;
    public static final int home_favorite_avatar = 2131361824;
    public static final int im_menu_item_ll = 2131361820;
    public static final int im_menu_text = 2131361819;
    public static final int image_send_progress_bar = 2131361821;
    public static final int leftSingleTxtStyle = 2131361806;
    /**
     * The six listview entries hold the consecutive values 2131361796 through 2131361801, starting
     * with listview itself and ending with listviewDivideStyle.
     */
    public static final int listview = 2131361796;
    public static final int listviewDivideHasStatus = 2131361800;
    public static final int listviewDivideNoMarginTop = 2131361799;
    public static final int listviewDivideNoStatus = 2131361798;
    public static final int listviewDivideNormal = 2131361797;
    public static final int listviewDivideStyle = 2131361801;
    public static final int longClickPopupItem = 2131361809;
    public static final int mainTheme = 2131361794;
    /**
     * meeting_dialog, tv_meeting_detail_tag and tv_meeting_detail hold the three highest values in
     * the class, 2131361838 to 2131361840.
     */
    public static final int meeting_dialog = 2131361838;
    public static final int mycheckbox = 2131361828;
    public static final int nav_bar_button = 2131361837;
    public static final int nav_bar_goback_button = 2131361836;
    public static final int nav_bar_searchbar_style = 2131361834;
    public static final int nav_bar_style = 2131361835;
    public static final int noteTxtStyle = 2131361805;
    public static final int person_chat_peer_name = 2131361823;
    public static final int relogin_btn_text_style = 2131361832;
    public static final int relogin_content_text_style = 2131361833;
    public static final int setting_content_left = 2131361830;
    public static final int transTheme = 2131361793;
    public static final int tv_meeting_detail = 2131361840;
    public static final int tv_meeting_detail_tag = 2131361839;
}
