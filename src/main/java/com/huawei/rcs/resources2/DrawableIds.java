/*
 * Gives names to int identifiers, as public static final fields with no methods and no instance
 * state. Every value has the upper half 0x7f02, and the values strictly increase in declaration
 * order, so no two fields are equal. The lower half skips numbers in many places, so a value
 * cannot be found by counting fields. Most fields are compile-time constants that javac inlines
 * into the classes that read them. The static block assigns three blank finals instead, so reading
 * those three runs class initialization and gets the value at run time.
 */
package com.huawei.rcs.resources2;

/**
 * Declared final, so it cannot be subclassed. Every field is static, so callers read the values
 * through the class name, and an instance would carry no state of its own.
 */
public final class DrawableIds {

    /**
     * Lowest value in the class, 0x7f020000. The next field is 0x7f020007, so the six values
     * 0x7f020001 through 0x7f020006 belong to no field here.
     */
    public static final int add_contact = 0x7f020000;

    public static final int base_dialog_button_bg = 0x7f020007;

    public static final int base_layerlist_001_face = 0x7f020008;

    /**
     * The twelve base_png fields run without gaps from 0x7f020009 to 0x7f020014, one step per
     * declaration. The number in each name matches its place in that run: 001 is 0x7f020009 and
     * 012 is 0x7f020014.
     */
    public static final int base_png_001_alert_dialog_down_normal = 0x7f020009;

    public static final int base_png_002_alert_dialog_down_press = 0x7f02000a;

    public static final int base_png_003_alert_dialog_left_button_bg_normal = 0x7f02000b;

    public static final int base_png_004_alert_dialog_left_button_bg_press = 0x7f02000c;

    public static final int base_png_005_alert_dialog_right_button_bg_normal = 0x7f02000d;

    public static final int base_png_006_alert_dialog_right_button_bg_press = 0x7f02000e;

    public static final int base_png_007_alert_dialog_mid_normal = 0x7f02000f;

    public static final int base_png_008_alert_dialog_mid_press = 0x7f020010;

    public static final int base_png_009_popup_dialog_button_press = 0x7f020011;

    public static final int base_png_010_popup_dialog_bg = 0x7f020012;

    public static final int base_png_011_popup_dialog_button_normal = 0x7f020013;

    public static final int base_png_012_alert_dialog_mid_info_bg = 0x7f020014;

    /**
     * The base_selector fields fill 0x7f020015 through 0x7f020023, fifteen consecutive values. The
     * numbers inside their names do not map one-to-one to values, as the next lines show.
     */
    public static final int base_selector_001_white_button = 0x7f020015;

    public static final int base_selector_002_search_bar_clear_button = 0x7f020016;

    public static final int base_selector_003_red_button = 0x7f020017;

    public static final int base_selector_004_green_button = 0x7f020018;

    public static final int base_selector_005_radio_button = 0x7f020019;

    public static final int base_selector_006_gray_green_button = 0x7f02001a;

    public static final int base_selector_007_alert_dialog_down_selector = 0x7f02001b;

    public static final int base_selector_008_alert_dialog_mid_selector = 0x7f02001c;

    public static final int base_selector_009_alert_dialog_left_selector = 0x7f02001d;

    public static final int base_selector_010_alert_dialog_right_selector = 0x7f02001e;

    /**
     * This field and the next both carry 011 in their names, but they hold the distinct values
     * 0x7f02001f and 0x7f020020. Code must tell them apart by field, not by the number in the
     * name.
     */
    public static final int base_selector_011_alert_dialog_mid_dup_selector = 0x7f02001f;

    public static final int base_selector_011_text_color = 0x7f020020;

    /**
     * Like the 011 pair above, this field and the next both carry 012, with distinct consecutive
     * values 0x7f020021 and 0x7f020022.
     */
    public static final int base_selector_012_transparent_button = 0x7f020021;

    public static final int base_selector_012_transparent_button_001 = 0x7f020022;

    public static final int base_selector_013_info_item = 0x7f020023;

    public static final int base_tips_bg = 0x7f020024;

    /**
     * After bg at 0x7f020025 the next field is 0x7f02002c. The six values in between are absent,
     * so adding 1 to bg does not give common_blank_page_loading.
     */
    public static final int bg = 0x7f020025;

    public static final int common_blank_page_loading = 0x7f02002c;

    public static final int common_blank_page_no_message = 0x7f02002d;

    public static final int common_blank_page_nothing_found = 0x7f02002e;

    public static final int common_input_delete_normal = 0x7f020030;

    public static final int common_input_delete_press = 0x7f020031;

    public static final int common_input_delete_selector = 0x7f020032;

    public static final int common_search = 0x7f020036;

    public static final int common_search_bg = 0x7f020037;

    public static final int common_search_delete_normal = 0x7f020038;

    public static final int common_search_delete_press = 0x7f020039;

    public static final int common_search_delete_selector = 0x7f02003a;

    public static final int common_search_frame = 0x7f02003b;

    /**
     * The twenty-four common_signin_btn fields fill 0x7f02003d through 0x7f020054 without a gap:
     * 0x54 − 0x3d = 23, plus 1 for the first.
     */
    public static final int common_signin_btn_icon_dark = 0x7f02003d;

    public static final int common_signin_btn_icon_disabled_dark = 0x7f02003e;

    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02003f;

    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020040;

    public static final int common_signin_btn_icon_disabled_light = 0x7f020041;

    public static final int common_signin_btn_icon_focus_dark = 0x7f020042;

    public static final int common_signin_btn_icon_focus_light = 0x7f020043;

    public static final int common_signin_btn_icon_light = 0x7f020044;

    public static final int common_signin_btn_icon_normal_dark = 0x7f020045;

    public static final int common_signin_btn_icon_normal_light = 0x7f020046;

    public static final int common_signin_btn_icon_pressed_dark = 0x7f020047;

    public static final int common_signin_btn_icon_pressed_light = 0x7f020048;

    public static final int common_signin_btn_text_dark = 0x7f020049;

    public static final int common_signin_btn_text_disabled_dark = 0x7f02004a;

    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004b;

    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004c;

    public static final int common_signin_btn_text_disabled_light = 0x7f02004d;

    public static final int common_signin_btn_text_focus_dark = 0x7f02004e;

    public static final int common_signin_btn_text_focus_light = 0x7f02004f;

    public static final int common_signin_btn_text_light = 0x7f020050;

    public static final int common_signin_btn_text_normal_dark = 0x7f020051;

    public static final int common_signin_btn_text_normal_light = 0x7f020052;

    public static final int common_signin_btn_text_pressed_dark = 0x7f020053;

    public static final int common_signin_btn_text_pressed_light = 0x7f020054;

    /**
     * The ten common_title fields run consecutively from 0x7f020055 to 0x7f02005e, continuing
     * straight on from the signin run before them.
     */
    public static final int common_title_back = 0x7f020055;

    public static final int common_title_back_press = 0x7f020056;

    public static final int common_title_back_selector = 0x7f020057;

    public static final int common_title_done = 0x7f020058;

    public static final int common_title_done_disable = 0x7f020059;

    public static final int common_title_done_press = 0x7f02005a;

    public static final int common_title_done_selector = 0x7f02005b;

    public static final int common_title_refresh = 0x7f02005c;

    public static final int common_title_refresh_press = 0x7f02005d;

    public static final int common_title_refresh_selector = 0x7f02005e;

    /**
     * There are gaps on both sides: 0x7f02005e jumps to 0x7f020063 here, and after
     * contact_001_search_icon at 0x7f020064 the next value is 0x7f020070.
     */
    public static final int contact_001_search_edit_bg = 0x7f020063;

    public static final int contact_001_search_icon = 0x7f020064;

    public static final int contact_002_search_edit_bg = 0x7f020070;

    public static final int contact_002_search_icon = 0x7f020071;

    public static final int contact_002_search_result = 0x7f020072;

    public static final int contact_002_select_nomal = 0x7f020073;

    public static final int contact_003_search_icon = 0x7f020076;

    public static final int contact_selector_001_choose_group_btn = 0x7f02007a;

    /**
     * The two dail_002 fields are consecutive, but the next field, dail_selector_002_call_button,
     * is 0x7f0200e5. That skips 84 values, 0x7f020091 through 0x7f0200e4.
     */
    public static final int dail_002_dial_btn_normal = 0x7f02008f;

    public static final int dail_002_dial_btn_press = 0x7f020090;

    public static final int dail_selector_002_call_button = 0x7f0200e5;

    public static final int delete_contact = 0x7f0200e7;

    public static final int dial_001_title_bg = 0x7f0200e8;

    public static final int dial_002_add = 0x7f0200e9;

    public static final int dial_002_call_log_press = 0x7f0200ee;

    public static final int dial_004_bottom_bg = 0x7f0200f8;

    public static final int dial_004_bottom_bg_line = 0x7f0200f9;

    public static final int dial_004_call_button_bg = 0x7f0200fa;

    public static final int dial_004_call_icon = 0x7f0200fb;

    /**
     * The dial_audio_002 fields are spaced unevenly (0x109, 0x111, 0x115, 0x118 in the low half),
     * so even names with one prefix do not give adjacent values.
     */
    public static final int dial_audio_002_default_contact_head = 0x7f020109;

    public static final int dial_audio_002_menu_more_pressed = 0x7f020111;

    public static final int dial_audio_002_picture_frame = 0x7f020115;

    public static final int dial_audio_002_stranger_avatar = 0x7f020118;

    public static final int group_002_group_detail_avatar = 0x7f02013f;

    public static final int group_002_remove_members = 0x7f020144;

    public static final int group_002_set_administrator = 0x7f020145;

    public static final int group_member_listview_item_selector = 0x7f02014a;

    public static final int ic_launcher = 0x7f02014b;

    public static final int ic_launcher_larger = 0x7f02014c;

    public static final int ic_launcher_notify = 0x7f02014d;

    public static final int ic_plusone_medium_off_client = 0x7f02014e;

    public static final int ic_plusone_small_off_client = 0x7f02014f;

    public static final int ic_plusone_standard_off_client = 0x7f020150;

    public static final int ic_plusone_tall_off_client = 0x7f020151;

    public static final int icon_bell = 0x7f020152;

    public static final int icon_ear = 0x7f020153;

    public static final int im_002_call_log_incoming = 0x7f020160;

    public static final int im_002_call_log_missed = 0x7f020161;

    public static final int im_002_call_log_outgoing = 0x7f020162;

    /**
     * This field and the four numbered ones after it are consecutive, 0x7f020163 to 0x7f020167. So
     * im_002_default_avatar_n equals im_002_default_avata + n, for n from 1 to 4.
     */
    public static final int im_002_default_avata = 0x7f020163;

    public static final int im_002_default_avatar_1 = 0x7f020164;

    public static final int im_002_default_avatar_2 = 0x7f020165;

    public static final int im_002_default_avatar_3 = 0x7f020166;

    public static final int im_002_default_avatar_4 = 0x7f020167;

    /**
     * The three video_log fields fill 0x7f02019c to 0x7f02019e, in the same incoming, missed,
     * outgoing order as the call_log fields at 0x7f020160 to 0x7f020162.
     */
    public static final int im_002_video_log_incoming = 0x7f02019c;

    public static final int im_002_video_log_missed = 0x7f02019d;

    public static final int im_002_video_log_outgoing = 0x7f02019e;

    public static final int im_004_more_send_expression = 0x7f0201cb;

    public static final int im_004_tab_normal = 0x7f0201d2;

    public static final int im_004_tab_press = 0x7f0201d3;

    /**
     * The fifty-eight im_face fields fill 0x7f0201e8 through 0x7f020221 with no gap: 0x221 − 0x1e8
     * = 57, plus one. The order is alphabetical by name, not by any property of the value.
     */
    public static final int im_face_applause = 0x7f0201e8;

    public static final int im_face_ax = 0x7f0201e9;

    public static final int im_face_beer = 0x7f0201ea;

    public static final int im_face_bhys = 0x7f0201eb;

    public static final int im_face_bighug = 0x7f0201ec;

    public static final int im_face_broken_heart = 0x7f0201ed;

    public static final int im_face_bs = 0x7f0201ee;

    public static final int im_face_bz = 0x7f0201ef;

    public static final int im_face_cake = 0x7f0201f0;

    public static final int im_face_clock = 0x7f0201f1;

    public static final int im_face_danxin = 0x7f0201f2;

    public static final int im_face_delete = 0x7f0201f3;

    public static final int im_face_delete_press = 0x7f0201f4;

    public static final int im_face_delete_selector = 0x7f0201f5;

    public static final int im_face_dx = 0x7f0201f6;

    public static final int im_face_em = 0x7f0201f7;

    public static final int im_face_email = 0x7f0201f8;

    public static final int im_face_film = 0x7f0201f9;

    public static final int im_face_fn = 0x7f0201fa;

    public static final int im_face_gb = 0x7f0201fb;

    public static final int im_face_gift = 0x7f0201fc;

    public static final int im_face_id = 0x7f0201fd;

    public static final int im_face_jy = 0x7f0201fe;

    public static final int im_face_kf = 0x7f0201ff;

    public static final int im_face_kl = 0x7f020200;

    public static final int im_face_ku = 0x7f020201;

    public static final int im_face_kun = 0x7f020202;

    public static final int im_face_lzx = 0x7f020203;

    public static final int im_face_money = 0x7f020204;

    public static final int im_face_music = 0x7f020205;

    public static final int im_face_party = 0x7f020206;

    public static final int im_face_penguin = 0x7f020207;

    public static final int im_face_phone = 0x7f020208;

    public static final int im_face_pig = 0x7f020209;

    public static final int im_face_pirate = 0x7f02020a;

    public static final int im_face_pizza = 0x7f02020b;

    public static final int im_face_plane = 0x7f02020c;

    public static final int im_face_qw = 0x7f02020d;

    public static final int im_face_rain_cloud = 0x7f02020e;

    public static final int im_face_rock = 0x7f02020f;

    public static final int im_face_rose = 0x7f020210;

    public static final int im_face_sb = 0x7f020211;

    public static final int im_face_sdz = 0x7f020212;

    public static final int im_face_sheep = 0x7f020213;

    public static final int im_face_silly = 0x7f020214;

    public static final int im_face_sk = 0x7f020215;

    public static final int im_face_star = 0x7f020216;

    public static final int im_face_sun = 0x7f020217;

    public static final int im_face_sw = 0x7f020218;

    public static final int im_face_sx = 0x7f020219;

    public static final int im_face_ts = 0x7f02021a;

    public static final int im_face_tst = 0x7f02021b;

    public static final int im_face_umbrella = 0x7f02021c;

    public static final int im_face_wave = 0x7f02021d;

    public static final int im_face_wp = 0x7f02021e;

    public static final int im_face_yh = 0x7f02021f;

    public static final int im_face_yqmm = 0x7f020220;

    public static final int im_face_zy = 0x7f020221;

    /**
     * The im_list_group fields continue directly from im_face_zy, taking 0x7f020222 to 0x7f020225
     * in turn.
     */
    public static final int im_list_group_2_head = 0x7f020222;

    public static final int im_list_group_4_head = 0x7f020223;

    public static final int im_list_group_head = 0x7f020224;

    public static final int im_list_group_number_bg = 0x7f020225;

    /**
     * A blank final with no initializer. Java requires the static block to assign it exactly once,
     * so this field is not a compile-time constant. It cannot be used as a switch case label, and
     * it is not inlined into other classes.
     */
    public static final int im_map_bg;

    /**
     * Also a blank final, like im_map_bg, and assigned in the static block rather than here.
     */
    public static final int im_map_current_position;

    /**
     * A compile-time constant at 0x7f020228, directly after the value the static block gives
     * im_map_current_position (0x7f020227). That keeps the ascending order across both kinds of
     * field.
     */
    public static final int im_map_input = 0x7f020228;

    public static final int im_map_location_button_normal = 0x7f02022a;

    public static final int im_map_location_button_press = 0x7f02022b;

    public static final int im_map_location_button_selector = 0x7f02022c;

    /**
     * The third blank final. The static block gives it 0x7f02022d, which falls between
     * im_map_location_button_selector at 0x7f02022c and im_map_target_position at 0x7f02022e.
     */
    public static final int im_map_pin;

    public static final int im_map_target_position = 0x7f02022e;

    public static final int im_takephoto_popup_window = 0x7f02022f;

    public static final int line = 0x7f020236;

    public static final int login_001_default_avatar = 0x7f02023f;

    public static final int login_selector_009_alert_dialog_left_selector = 0x7f020257;

    public static final int login_selector_010_alert_dialog_right_selector = 0x7f020258;

    public static final int main_001_back_normal = 0x7f020259;

    public static final int main_001_back_press = 0x7f02025a;

    public static final int main_001_delete_nomal = 0x7f02025b;

    public static final int main_001_delete_press = 0x7f02025c;

    public static final int main_001_drawer_shadow = 0x7f02025d;

    public static final int main_001_launcher_logo = 0x7f02025e;

    public static final int main_001_left_menu_bottom_bg = 0x7f02025f;

    public static final int main_001_more_normal = 0x7f020260;

    public static final int main_001_more_press = 0x7f020261;

    public static final int main_001_public_secretary_icon = 0x7f020262;

    public static final int main_001_setting_normal = 0x7f020263;

    public static final int main_001_setting_pressed = 0x7f020264;

    public static final int main_001_uc_welcome_page_default = 0x7f020267;

    public static final int main_002_alert_dialog_public_icon = 0x7f020268;

    public static final int main_002_arrowhead_right = 0x7f020269;

    public static final int main_002_audio = 0x7f02026a;

    /**
     * The four main_002_default_contact_head fields are consecutive, 0x7f020273 to 0x7f020276. The
     * unnumbered name takes the lowest value, and _001 through _003 follow.
     */
    public static final int main_002_default_contact_head = 0x7f020273;

    public static final int main_002_default_contact_head_001 = 0x7f020274;

    public static final int main_002_default_contact_head_002 = 0x7f020275;

    public static final int main_002_default_contact_head_003 = 0x7f020276;

    public static final int main_002_detail_apeak_line = 0x7f020279;

    public static final int main_002_detail_plane_line = 0x7f02027a;

    public static final int main_002_edit_message = 0x7f02027b;

    public static final int main_002_edit_text_bg = 0x7f02027c;

    public static final int main_002_failure = 0x7f02027d;

    public static final int main_002_floating_window_line = 0x7f02027e;

    public static final int main_002_message = 0x7f020283;

    public static final int main_002_middle_avatar = 0x7f020286;

    public static final int main_002_no_content = 0x7f020287;

    public static final int main_002_public_divide_line_bg = 0x7f02028a;

    public static final int main_002_send = 0x7f02028b;

    public static final int main_002_video = 0x7f020290;

    /**
     * The twelve main_003 fields run without a gap from 0x7f020295 to 0x7f0202a0. The main_004 and
     * main_005 runs after them also continue with no break, up to 0x7f0202b5.
     */
    public static final int main_003_contact = 0x7f020295;

    public static final int main_003_contact_press = 0x7f020296;

    public static final int main_003_group = 0x7f020297;

    public static final int main_003_group_press = 0x7f020298;

    public static final int main_003_keyboard = 0x7f020299;

    public static final int main_003_keyboard_down = 0x7f02029a;

    public static final int main_003_keyboard_up = 0x7f02029b;

    public static final int main_003_message = 0x7f02029c;

    public static final int main_003_message_point = 0x7f02029d;

    public static final int main_003_message_press = 0x7f02029e;

    public static final int main_003_metting = 0x7f02029f;

    public static final int main_003_metting_press = 0x7f0202a0;

    public static final int main_004_avatar_shine = 0x7f0202a1;

    public static final int main_004_busy = 0x7f0202a2;

    public static final int main_004_leave = 0x7f0202a3;

    public static final int main_004_logout_normal = 0x7f0202a4;

    public static final int main_004_logout_press = 0x7f0202a5;

    public static final int main_004_offline = 0x7f0202a6;

    public static final int main_004_online = 0x7f0202a7;

    public static final int main_004_setting_normal = 0x7f0202a8;

    public static final int main_004_setting_press = 0x7f0202a9;

    public static final int main_004_side_bar_blue_bg = 0x7f0202aa;

    public static final int main_004_side_bar_logout_normal_bg = 0x7f0202ab;

    public static final int main_004_side_bar_logout_press_bg = 0x7f0202ac;

    public static final int main_004_side_bar_normal_bg = 0x7f0202ad;

    public static final int main_005_guide_bg = 0x7f0202ae;

    public static final int main_005_guide_btn_bg = 0x7f0202af;

    public static final int main_005_guide_cur_point = 0x7f0202b0;

    public static final int main_005_guide_multiple_chat = 0x7f0202b1;

    public static final int main_005_guide_mutilple_conference = 0x7f0202b2;

    public static final int main_005_guide_point = 0x7f0202b3;

    public static final int main_005_guide_start_chat = 0x7f0202b4;

    public static final int main_005_guide_txt_bg = 0x7f0202b5;

    public static final int main_006_begin_bg = 0x7f0202b6;

    public static final int main_006_begin_logo = 0x7f0202b7;

    public static final int main_bg_001_guide_text = 0x7f0202b8;

    public static final int main_bg_002_guide_button = 0x7f0202b9;

    /**
     * The seventeen main_selector fields fill 0x7f0202ba to 0x7f0202ca. For the numbered ones the
     * value is 0x7f0202b9 plus the number in the name: 001 gives 0x7f0202ba, and 016 gives
     * 0x7f0202c9.
     */
    public static final int main_selector_001_tab_uc_conversation = 0x7f0202ba;

    public static final int main_selector_002_tab_contacts = 0x7f0202bb;

    public static final int main_selector_003_tab_groups = 0x7f0202bc;

    public static final int main_selector_004_tab_my_meetings = 0x7f0202bd;

    public static final int main_selector_005_tab_keyboard_up = 0x7f0202be;

    public static final int main_selector_006_tab_keyboard_down = 0x7f0202bf;

    public static final int main_selector_007_back = 0x7f0202c0;

    public static final int main_selector_008_more = 0x7f0202c1;

    public static final int main_selector_009_menu = 0x7f0202c2;

    public static final int main_selector_010_title_right_button = 0x7f0202c3;

    public static final int main_selector_011_title_text = 0x7f0202c4;

    public static final int main_selector_012_logout = 0x7f0202c5;

    public static final int main_selector_013_logout_bg = 0x7f0202c6;

    public static final int main_selector_014_setting = 0x7f0202c7;

    public static final int main_selector_015_setting_bg = 0x7f0202c8;

    public static final int main_selector_016_services_terms_link = 0x7f0202c9;

    public static final int main_selector_text_color_001 = 0x7f0202ca;

    public static final int meet_002_select_nomal = 0x7f0202d8;

    public static final int meet_002_select_press = 0x7f0202d9;

    public static final int meeting_002_box_bg = 0x7f0202e6;

    public static final int meeting_002_choose = 0x7f0202f5;

    /**
     * This is a wide gap. meeting_002_choose is 0x7f0202f5 and this field is 0x7f02032b, so the 53
     * values between them belong to no field here.
     */
    public static final int meeting_002_not_choose = 0x7f02032b;

    public static final int meeting_002_return_nomal = 0x7f020335;

    public static final int meeting_002_return_press = 0x7f020336;

    public static final int meeting_selector_001_title_right_text = 0x7f020369;

    public static final int meeting_selector_009_back = 0x7f020375;

    public static final int meeting_selector_022_checkbox = 0x7f020381;

    public static final int messaging_selector_005_face_input_page_indicator = 0x7f020394;

    public static final int normal = 0x7f0203b1;

    public static final int radio_normal = 0x7f0203b6;

    public static final int radio_selected = 0x7f0203b7;

    public static final int select = 0x7f0203bc;

    public static final int selected_callback_number = 0x7f0203bd;

    public static final int services_terms_bg = 0x7f0203be;

    public static final int settings_check_off = 0x7f0203bf;

    public static final int settings_check_on = 0x7f0203c0;

    public static final int switch_button_001_on = 0x7f0203c2;

    public static final int switch_button_002_off = 0x7f0203c3;

    public static final int tab_bg = 0x7f0203c4;

    public static final int tips_button = 0x7f0203c5;

    public static final int tips_button_press = 0x7f0203c6;

    public static final int toast_prompt_bg = 0x7f0203c7;

    public static final int toast_send_failed = 0x7f0203c8;

    public static final int toast_send_failed_reason = 0x7f0203c9;

    public static final int toast_send_success = 0x7f0203ca;

    /**
     * The six toast_sending fields are consecutive, 0x7f0203cb through 0x7f0203d0, so
     * toast_sending_06 equals toast_sending_01 + 5.
     */
    public static final int toast_sending_01 = 0x7f0203cb;

    public static final int toast_sending_02 = 0x7f0203cc;

    public static final int toast_sending_03 = 0x7f0203cd;

    public static final int toast_sending_04 = 0x7f0203ce;

    public static final int toast_sending_05 = 0x7f0203cf;

    public static final int toast_sending_06 = 0x7f0203d0;

    public static final int ua_rlv_di_list_head = 0x7f0203d1;

    /**
     * Highest value in the class, 0x7f0203d2, directly after toast_sending_06. Any field added
     * with a larger value belongs after this line if the ascending order is to hold.
     */
    public static final int ua_rlv_list_head_bluearrow = 0x7f0203d2;

    // Map drawables are set at class initialization rather than as compile-time constants.
    static {
        // The assignment order here does not matter for correctness, since each blank final is set
        // once. Until this block finishes, code running inside class initialization would read 0
        // from these fields.
        im_map_bg = 0x7f020226;
        // 0x7f020227 comes right after im_map_bg's 0x7f020226, filling the slot before
        // im_map_input's 0x7f020228.
        im_map_current_position = 0x7f020227;
        // 0x7f02022d fills the single missing value between im_map_location_button_selector and
        // im_map_target_position, so the map fields form one unbroken run from 0x7f020226 to
        // 0x7f02022f.
        im_map_pin = 0x7f02022d;
    }

}
