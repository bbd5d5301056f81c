/*
 * Groups the setting package's color constants as public static final ints. As compile-time
 * constants, their values are copied into each class that reads them, so changing one means
 * recompiling those classes. The class has no methods and computes nothing.
 */
package com.huawei.xs.component.setting;

public final class ColorResources
{
  /**
   * Fields are listed alphabetically by name, not by value, so the values jump around; look an
   * entry up by its name.
   */
  public static final int begin_text_color = 2131165268;
  public static final int black = 2131165223;
  public static final int blue = 2131165226;
  public static final int brown = 2131165225;
  /**
   * Each btn_ color and its _press partner hold consecutive values with the pressed one higher,
   * for example btn_blue 2131165240 and btn_blue_press 2131165241.
   */
  public static final int btn_blue = 2131165240;
  public static final int btn_blue_press = 2131165241;
  public static final int btn_gray = 2131165244;
  public static final int btn_gray_press = 2131165245;
  public static final int btn_green = 2131165236;
  public static final int btn_green_press = 2131165237;
  /**
   * btn_grey and btn_gray are separate entries, 2131165242 and 2131165244, so the spelling decides
   * which value a caller gets.
   */
  public static final int btn_grey = 2131165242;
  public static final int btn_grey_press = 2131165243;
  public static final int btn_login_color = 2131165235;
  public static final int btn_red = 2131165238;
  public static final int btn_red_press = 2131165239;
  public static final int c_green = 2131165234;
  public static final int cobaltblue = 2131165200;
  public static final int common_action_bar_splitter = 2131165283;
  /**
   * The signin text entries are declared in the order default, disabled, focused, pressed, but
   * their values run default, pressed, disabled, focused, in both the dark and the light set.
   */
  public static final int common_signin_btn_dark_text_default = 2131165274;
  public static final int common_signin_btn_dark_text_disabled = 2131165276;
  public static final int common_signin_btn_dark_text_focused = 2131165277;
  public static final int common_signin_btn_dark_text_pressed = 2131165275;
  public static final int common_signin_btn_default_background = 2131165282;
  public static final int common_signin_btn_light_text_default = 2131165278;
  public static final int common_signin_btn_light_text_disabled = 2131165280;
  public static final int common_signin_btn_light_text_focused = 2131165281;
  public static final int common_signin_btn_light_text_pressed = 2131165279;
  /**
   * common_signin_btn_text_dark and common_signin_btn_text_light hold the two highest values in
   * the class, apart from the per-state entries above.
   */
  public static final int common_signin_btn_text_dark = 2131165286;
  public static final int common_signin_btn_text_light = 2131165287;
  public static final int darkblack = 2131165199;
  public static final int darkbrown = 2131165212;
  public static final int darkgray = 2131165232;
  public static final int darkgrey = 2131165210;
  public static final int dbrown = 2131165211;
  public static final int deepskyblue = 2131165227;
  /**
   * dividing_line_default holds the lowest value in the class, 2131165184.
   */
  public static final int dividing_line_default = 2131165184;
  public static final int drab = 2131165221;
  public static final int force_logout_dailog_bg_color = 2131165192;
  public static final int force_logout_dailog_main_message_color = 2131165193;
  public static final int gainsboro = 2131165229;
  public static final int gold = 2131165273;
  public static final int grassgreen = 2131165205;
  /**
   * gray, grey, lgray, lgrey, lightgray, lightgrey, darkgray and darkgrey each hold a different
   * value, so these near-identical names are not aliases of one another.
   */
  public static final int gray = 2131165231;
  public static final int grey = 2131165198;
  public static final int grey_light = 2131165257;
  public static final int grey_light_b = 2131165258;
  /**
   * In this pair the pressed entry has the lower value, 2131165284, and focused has the higher
   * one, 2131165285.
   */
  public static final int grid_state_focused = 2131165285;
  public static final int grid_state_pressed = 2131165284;
  public static final int group_divide_line = 2131165255;
  public static final int group_view_list_bg = 2131165254;
  public static final int ivory = 2131165224;
  public static final int lblue = 2131165213;
  public static final int left_menu_divide_line = 2131165267;
  /**
   * For both left menu buttons the pressed value is the normal value plus one, and the setting
   * pair sits just below the logout pair.
   */
  public static final int left_menu_logout_btn_normal = 2131165265;
  public static final int left_menu_logout_btn_pressed = 2131165266;
  public static final int left_menu_setting_btn_normal = 2131165263;
  public static final int left_menu_setting_btn_pressed = 2131165264;
  public static final int lgray = 2131165207;
  public static final int lgrey = 2131165208;
  /**
   * liggrey, light_grey and grey_light are also separate entries: 2131165216, 2131165217 and
   * 2131165257.
   */
  public static final int liggrey = 2131165216;
  public static final int light_grey = 2131165217;
  public static final int lightblue = 2131165204;
  public static final int lightgray = 2131165202;
  public static final int lightgreen = 2131165196;
  public static final int lightgrey = 2131165206;
  public static final int lightseagreen = 2131165228;
  public static final int listview_divide_line = 2131165256;
  public static final int listview_group_divide_line = 2131165259;
  public static final int main_dail_bg_color = 2131165191;
  public static final int main_menu_bg_color = 2131165190;
  public static final int meeting_bottom_bar = 2131165247;
  public static final int meeting_bottom_white_bar = 2131165249;
  public static final int meeting_dialog_line = 2131165248;
  public static final int meeting_records_item_text_color_1 = 2131165189;
  public static final int notice_state_red = 2131165195;
  public static final int orange = 2131165203;
  public static final int pink = 2131165209;
  public static final int pinkandwhite = 2131165201;
  public static final int popup_window_bg_color = 2131165218;
  public static final int popup_window_font_color = 2131165219;
  public static final int red = 2131165214;
  public static final int redsoil = 2131165197;
  public static final int relogin_tips_view_bg = 2131165269;
  public static final int rlv_cache_color_hint = 2131165272;
  public static final int searchbar_bg_color = 2131165194;
  public static final int searchbar_text_color = 2131165187;
  public static final int searchbar_text_color_other = 2131165188;
  public static final int select_dialog_divide_bg_color = 2131165271;
  public static final int select_dialog_item_bg_press_color = 2131165270;
  public static final int settings_item_divide_line = 2131165261;
  public static final int settings_item_view_selected_bg = 2131165262;
  public static final int settings_view_bg = 2131165260;
  public static final int silverywhite = 2131165220;
  public static final int textgrey = 2131165215;
  public static final int title_bar_bg_color = 2131165185;
  /**
   * transparent1 stands apart from the other transparent entries, whose values run from 2131165250
   * to 2131165253.
   */
  public static final int transparent1 = 2131165186;
  public static final int transparent_fifteen = 2131165252;
  public static final int transparent_fifty = 2131165253;
  public static final int transparent_half = 2131165251;
  public static final int transparent_half_black = 2131165250;
  public static final int turquoise = 2131165233;
  public static final int tv_audio_meeting = 2131165246;
  public static final int white = 2131165222;
  public static final int whitesmoke = 2131165230;
}
