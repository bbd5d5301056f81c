/*
 * Holds 979 named int constants, one per graphic asset name, so other code can pass a fixed number
 * wherever such an asset is wanted instead of a string. The class has no methods and no instance
 * fields, and callers read the static fields directly, so there is no call order and no mutable
 * state. As written, values start at 0x7f020000 and rise by one per line, ending at 0x7f0203d2.
 * Names are laid out in ASCII order: digits sort before the underscore (0x5F), and the underscore
 * sorts before lowercase letters, which fixes the slot any new name would take.
 */
package com.huawei.unico;

/**
 * Marked final so no subclass can add or hide constants. With no constructor declared, Java
 * supplies a public no-argument one, but an instance would hold nothing, since every field is
 * static. Each field is public static final with a constant initializer, so it is a compile-time
 * constant that javac copies into every class reading it. A changed value here reaches that code
 * only once those classes are recompiled. No two fields share a value, so all of them can sit
 * together as case labels in one switch without a duplicate-label error.
 */
public final class DrawableResources {
    /**
     * First value of the run. In decimal, 0x7f020000 is 127 × 16,777,216 + 2 × 65,536 =
     * 2,130,837,504. Every value in the class starts with 0x7f02, so each is positive and below
     * Integer.MAX_VALUE (2,147,483,647). Subtracting this value from any field gives that field's
     * position in the list, counting from zero. For example, add_custom_contact minus add_contact
     * is 1.
     */
    public static final int add_contact = 0x7f020000;
    /**
     * Follows add_contact because the sixth characters differ, 'o' (0x6F) against 'u' (0x75), and
     * the lower character sorts first.
     */
    public static final int add_custom_contact = 0x7f020001;
    /**
     * The four numbered names hold 0x7f020002 to 0x7f020005 with no gap, so arrow_righ_k equals
     * arrow_righ_0 + k for k from 0 to 3. Any code that picks one by adding to the first value
     * depends on this run staying unbroken when names are added nearby.
     */
    public static final int arrow_righ_0 = 0x7f020002;
    public static final int arrow_righ_1 = 0x7f020003;
    public static final int arrow_righ_2 = 0x7f020004;
    public static final int arrow_righ_3 = 0x7f020005;
    /**
     * Sorts after the arrow_righ_ run because comparing "arrow_" with "arrowh" puts '_' (0x5F)
     * ahead of 'h' (0x68). That is why it takes 0x7f020006 and not a slot before them.
     */
    public static final int arrowhead_right = 0x7f020006;
    public static final int base_dialog_button_bg = 0x7f020007;
    public static final int base_layerlist_001_face = 0x7f020008;
    /**
     * The twelve base_png_ names carry a three-digit counter from 001 to 012, and here the counter
     * matches the value: base_png_nnn equals 0x7f020008 + nnn. For example, 012 gives 0x7f020008 +
     * 12 = 0x7f020014. The match holds only because no other name falls inside this block.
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
     * Unlike base_png_, the base_selector_ counter does not give one value per number. Counter 011
     * appears twice, at 0x7f02001f and 0x7f020020, and so does 012, at 0x7f020021 and 0x7f020022.
     * The thirteen counters therefore cover fifteen names, from 0x7f020015 to 0x7f020023, and a
     * value cannot be worked out from the counter alone.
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
    public static final int base_selector_011_alert_dialog_mid_dup_selector = 0x7f02001f;
    public static final int base_selector_011_text_color = 0x7f020020;
    public static final int base_selector_012_transparent_button = 0x7f020021;
    public static final int base_selector_012_transparent_button_001 = 0x7f020022;
    public static final int base_selector_013_info_item = 0x7f020023;
    public static final int base_tips_bg = 0x7f020024;
    public static final int bg = 0x7f020025;
    /**
     * "can_edit" sorts before "cannot_edit" because at the fourth character '_' is below 'n'. The
     * two names therefore take 0x7f020026 and 0x7f020027 in that order.
     */
    public static final int bg_geo_location_can_edit = 0x7f020026;
    public static final int bg_geo_location_cannot_edit = 0x7f020027;
    public static final int bg_input_description = 0x7f020028;
    public static final int bg_input_description_press = 0x7f020029;
    public static final int call_many_people_avatar = 0x7f02002a;
    public static final int checkbox_selectors = 0x7f02002b;
    /**
     * The common_ names form a block of 51 values, from 0x7f02002c up to
     * common_title_refresh_selector at 0x7f02005e. Inside it, smaller sets share a stem and differ
     * only in the state word at the end.
     */
    public static final int common_blank_page_loading = 0x7f02002c;
    public static final int common_blank_page_no_message = 0x7f02002d;
    public static final int common_blank_page_nothing_found = 0x7f02002e;
    public static final int common_floating_down_bg = 0x7f02002f;
    /**
     * Names that share a stem and end in _normal, _press and _selector fall in that order, because
     * 'n' < 'p' < 's'. They take the stem's first value plus 0, 1 and 2. Here common_input_delete_
     * uses 0x7f020030, 0x7f020031 and 0x7f020032.
     */
    public static final int common_input_delete_normal = 0x7f020030;
    public static final int common_input_delete_press = 0x7f020031;
    public static final int common_input_delete_selector = 0x7f020032;
    /**
     * Takes 0x7f020033, ahead of common_pressselect_single at 0x7f020034, because "press_" and
     * "presss" differ first at '_' against 's'. The two similar stems therefore do not sit in the
     * order their endings might suggest.
     */
    public static final int common_press_select_single_selector = 0x7f020033;
    public static final int common_pressselect_single = 0x7f020034;
    public static final int common_pressselect_single_press = 0x7f020035;
    public static final int common_search = 0x7f020036;
    public static final int common_search_bg = 0x7f020037;
    /**
     * Same normal, press, selector order as the input delete trio. common_search_delete_ takes
     * 0x7f020038, 0x7f020039 and 0x7f02003a.
     */
    public static final int common_search_delete_normal = 0x7f020038;
    public static final int common_search_delete_press = 0x7f020039;
    public static final int common_search_delete_selector = 0x7f02003a;
    public static final int common_search_frame = 0x7f02003b;
    public static final int common_selected = 0x7f02003c;
    /**
     * The icon set (0x7f02003d to 0x7f020048) and the text set (0x7f020049 to 0x7f020054) have the
     * same twelve endings in the same order. Each text name therefore sits exactly 12 (0xc) above
     * its icon twin. For example, common_signin_btn_icon_dark 0x7f02003d + 0xc = 0x7f020049, which
     * is common_signin_btn_text_dark. Adding or removing one ending in only one set would break
     * this fixed distance.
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
    /**
     * The text set starts here. Its twelve endings repeat the icon set's order, so
     * _text_pressed_light at 0x7f020054 is _icon_pressed_light at 0x7f020048 plus 12.
     */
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
     * back and refresh each have three entries: the plain name, _press and _selector. done has
     * four, because _disable sorts ahead of _press. So common_title_done_selector (0x7f02005b)
     * sits 3 above common_title_done (0x7f020058). back and refresh keep their selectors 2 above
     * the plain name, at 0x7f020057 and 0x7f02005e.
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
    public static final int conference_notification = 0x7f02005f;
    /**
     * The contact_ block runs from 0x7f020060 to contact_selector_005_item_call_btn at 0x7f02007f,
     * 32 values in all. Its numbered middle parts (001 to 005) group names but are not offsets.
     */
    public static final int contact_001_alpha_show_normal = 0x7f020060;
    public static final int contact_001_group_show_normal = 0x7f020061;
    public static final int contact_001_header_default_icon = 0x7f020062;
    public static final int contact_001_search_edit_bg = 0x7f020063;
    public static final int contact_001_search_icon = 0x7f020064;
    public static final int contact_002_add_contact_button = 0x7f020065;
    public static final int contact_002_addcontact_batton_nomal = 0x7f020066;
    public static final int contact_002_addcontact_batton_press = 0x7f020067;
    public static final int contact_002_arrowhead_01 = 0x7f020068;
    public static final int contact_002_arrowhead_02 = 0x7f020069;
    public static final int contact_002_arrowhead_right = 0x7f02006a;
    public static final int contact_002_bg = 0x7f02006b;
    public static final int contact_002_contact_detail_vertical_line = 0x7f02006c;
    public static final int contact_002_contact_list_mood = 0x7f02006d;
    public static final int contact_002_default_avatar = 0x7f02006e;
    public static final int contact_002_no_content = 0x7f02006f;
    public static final int contact_002_search_edit_bg = 0x7f020070;
    public static final int contact_002_search_icon = 0x7f020071;
    public static final int contact_002_search_result = 0x7f020072;
    public static final int contact_002_select_nomal = 0x7f020073;
    public static final int contact_002_select_press = 0x7f020074;
    public static final int contact_003_addresslist = 0x7f020075;
    public static final int contact_003_search_icon = 0x7f020076;
    public static final int contact_004_addresslist = 0x7f020077;
    public static final int contact_005_meeting_search_bg = 0x7f020078;
    public static final int contact_button_shape = 0x7f020079;
    /**
     * The counter 001 is used twice here, for choose_group_btn at 0x7f02007a and expand at
     * 0x7f02007b. So contact_selector_ numbers, like base_selector_ ones, do not map one-to-one
     * onto values.
     */
    public static final int contact_selector_001_choose_group_btn = 0x7f02007a;
    public static final int contact_selector_001_expand = 0x7f02007b;
    public static final int contact_selector_002_checkbox = 0x7f02007c;
    public static final int contact_selector_003_add_contact = 0x7f02007d;
    public static final int contact_selector_004_item_add_btn = 0x7f02007e;
    public static final int contact_selector_005_item_call_btn = 0x7f02007f;
    /**
     * Lands after every contact_ name, at 0x7f020080, because "contact_" and "contacts" differ
     * first at '_' (0x5F) against 's' (0x73).
     */
    public static final int contacts_002_contacts_overlay_bg = 0x7f020080;
    /**
     * The ten digit selectors run 0x7f020081 to 0x7f02008a, so the selector for digit d is
     * dail_002_dail_number_0_selector + d. For example, 9 gives 0x7f020081 + 9 = 0x7f02008a. This
     * adding works only for digits 0 to 9.
     */
    public static final int dail_002_dail_number_0_selector = 0x7f020081;
    public static final int dail_002_dail_number_1_selector = 0x7f020082;
    public static final int dail_002_dail_number_2_selector = 0x7f020083;
    public static final int dail_002_dail_number_3_selector = 0x7f020084;
    public static final int dail_002_dail_number_4_selector = 0x7f020085;
    public static final int dail_002_dail_number_5_selector = 0x7f020086;
    public static final int dail_002_dail_number_6_selector = 0x7f020087;
    public static final int dail_002_dail_number_7_selector = 0x7f020088;
    public static final int dail_002_dail_number_8_selector = 0x7f020089;
    public static final int dail_002_dail_number_9_selector = 0x7f02008a;
    public static final int dail_002_dail_number_bg_normal = 0x7f02008b;
    public static final int dail_002_dail_number_bg_selector = 0x7f02008c;
    /**
     * The star and well selectors sit at 0x7f02008d and 0x7f02008e, not straight after digit 9.
     * bg_normal and bg_selector fall between them because 'b' sorts before 's' and 'w'. Key values
     * above 9 therefore cannot be reached by continuing the digit sum.
     */
    public static final int dail_002_dail_number_star_selector = 0x7f02008d;
    public static final int dail_002_dail_number_well_selector = 0x7f02008e;
    /**
     * The dial button pair uses normal and press only, at 0x7f02008f and 0x7f020090. No selector
     * entry exists in this group, so the trio rule does not apply here.
     */
    public static final int dail_002_dial_btn_normal = 0x7f02008f;
    public static final int dail_002_dial_btn_press = 0x7f020090;
    /**
     * Three runs of twelve share the suffixes 01 to 12. dail_002_dial_normal_nn is 0x7f020090 +
     * nn, so 01 is 0x7f020091 and 12 is 0x7f02009c. The transparent twin of nn sits 12 higher and
     * the press twin 24 higher. For example, 05 gives 0x7f020095, 0x7f0200a1 and 0x7f0200ad.
     */
    public static final int dail_002_dial_normal_01 = 0x7f020091;
    public static final int dail_002_dial_normal_02 = 0x7f020092;
    public static final int dail_002_dial_normal_03 = 0x7f020093;
    public static final int dail_002_dial_normal_04 = 0x7f020094;
    public static final int dail_002_dial_normal_05 = 0x7f020095;
    public static final int dail_002_dial_normal_06 = 0x7f020096;
    public static final int dail_002_dial_normal_07 = 0x7f020097;
    public static final int dail_002_dial_normal_08 = 0x7f020098;
    public static final int dail_002_dial_normal_09 = 0x7f020099;
    public static final int dail_002_dial_normal_10 = 0x7f02009a;
    public static final int dail_002_dial_normal_11 = 0x7f02009b;
    public static final int dail_002_dial_normal_12 = 0x7f02009c;
    /**
     * Start of the transparent run, 0x7f02009d to 0x7f0200a8. It is the normal run shifted by 12:
     * transparent_12 is 0x7f02009c + 12 = 0x7f0200a8.
     */
    public static final int dail_002_dial_normal_transparent_01 = 0x7f02009d;
    public static final int dail_002_dial_normal_transparent_02 = 0x7f02009e;
    public static final int dail_002_dial_normal_transparent_03 = 0x7f02009f;
    public static final int dail_002_dial_normal_transparent_04 = 0x7f0200a0;
    public static final int dail_002_dial_normal_transparent_05 = 0x7f0200a1;
    public static final int dail_002_dial_normal_transparent_06 = 0x7f0200a2;
    public static final int dail_002_dial_normal_transparent_07 = 0x7f0200a3;
    public static final int dail_002_dial_normal_transparent_08 = 0x7f0200a4;
    public static final int dail_002_dial_normal_transparent_09 = 0x7f0200a5;
    public static final int dail_002_dial_normal_transparent_10 = 0x7f0200a6;
    public static final int dail_002_dial_normal_transparent_11 = 0x7f0200a7;
    public static final int dail_002_dial_normal_transparent_12 = 0x7f0200a8;
    /**
     * Start of the press run, 0x7f0200a9 to 0x7f0200b4. press_12 is 0x7f0200b4, which equals
     * normal_12 at 0x7f02009c plus 24.
     */
    public static final int dail_002_dial_press_01 = 0x7f0200a9;
    public static final int dail_002_dial_press_02 = 0x7f0200aa;
    public static final int dail_002_dial_press_03 = 0x7f0200ab;
    public static final int dail_002_dial_press_04 = 0x7f0200ac;
    public static final int dail_002_dial_press_05 = 0x7f0200ad;
    public static final int dail_002_dial_press_06 = 0x7f0200ae;
    public static final int dail_002_dial_press_07 = 0x7f0200af;
    public static final int dail_002_dial_press_08 = 0x7f0200b0;
    public static final int dail_002_dial_press_09 = 0x7f0200b1;
    public static final int dail_002_dial_press_10 = 0x7f0200b2;
    public static final int dail_002_dial_press_11 = 0x7f0200b3;
    public static final int dail_002_dial_press_12 = 0x7f0200b4;
    public static final int dail_002_keyboard_transverse_line = 0x7f0200b5;
    public static final int dail_002_keyboard_vertical_line_11 = 0x7f0200b6;
    public static final int dail_002_more_06 = 0x7f0200b7;
    /**
     * The dail_audio_002_ names mostly come in sets of _non, _normal and _selector at +0, +1 and
     * +2, since 'n','o' < 'n','o','r' < 's'. For example, add_contact takes 0x7f0200b8, 0x7f0200b9
     * and 0x7f0200ba.
     */
    public static final int dail_audio_002_add_contact_non = 0x7f0200b8;
    public static final int dail_audio_002_add_contact_normal = 0x7f0200b9;
    public static final int dail_audio_002_add_contact_selector = 0x7f0200ba;
    public static final int dail_audio_002_keyboard_non = 0x7f0200bb;
    public static final int dail_audio_002_keyboard_normal = 0x7f0200bc;
    public static final int dail_audio_002_keyboard_selector = 0x7f0200bd;
    /**
     * loudspeaker has six entries, 0x7f0200be to 0x7f0200c3. The _off_ names sort before _selector
     * because 'o' < 's'. So loudspeaker_selector lies 5 above loudspeaker_non, not 2 as in the
     * three-name sets.
     */
    public static final int dail_audio_002_loudspeaker_non = 0x7f0200be;
    public static final int dail_audio_002_loudspeaker_normal = 0x7f0200bf;
    public static final int dail_audio_002_loudspeaker_off_non = 0x7f0200c0;
    public static final int dail_audio_002_loudspeaker_off_normal = 0x7f0200c1;
    public static final int dail_audio_002_loudspeaker_off_selector = 0x7f0200c2;
    public static final int dail_audio_002_loudspeaker_selector = 0x7f0200c3;
    public static final int dail_audio_002_number_non = 0x7f0200c4;
    public static final int dail_audio_002_number_normal = 0x7f0200c5;
    /**
     * number adds a _pressed entry, so number_selector (0x7f0200c7) is 3 above number_non
     * (0x7f0200c4). Each stem in this group needs its own offset.
     */
    public static final int dail_audio_002_number_pressed = 0x7f0200c6;
    public static final int dail_audio_002_number_selector = 0x7f0200c7;
    public static final int dail_audio_002_text_color_selector = 0x7f0200c8;
    public static final int dail_audio_002_video_non = 0x7f0200c9;
    public static final int dail_audio_002_video_normal = 0x7f0200ca;
    public static final int dail_audio_002_video_selector = 0x7f0200cb;
    /**
     * voice has the same six-name shape as loudspeaker, and each voice_ name is exactly 14 (0xe)
     * above its loudspeaker_ twin. For example, 0x7f0200be + 0xe = 0x7f0200cc for _non, and
     * 0x7f0200c3 + 0xe = 0x7f0200d1 for _selector.
     */
    public static final int dail_audio_002_voice_non = 0x7f0200cc;
    public static final int dail_audio_002_voice_normal = 0x7f0200cd;
    public static final int dail_audio_002_voice_off_non = 0x7f0200ce;
    public static final int dail_audio_002_voice_off_normal = 0x7f0200cf;
    public static final int dail_audio_002_voice_off_selector = 0x7f0200d0;
    public static final int dail_audio_002_voice_selector = 0x7f0200d1;
    /**
     * The dail_audio_003_ block holds 19 values, 0x7f0200d2 to 0x7f0200e4. Here the endings vary
     * per stem (_not_clickable, _off, _selector), so no single offset links a stem to its
     * variants.
     */
    public static final int dail_audio_003_bg_press = 0x7f0200d2;
    public static final int dail_audio_003_cut = 0x7f0200d3;
    public static final int dail_audio_003_cut_not_clickable = 0x7f0200d4;
    public static final int dail_audio_003_cut_selector = 0x7f0200d5;
    public static final int dail_audio_003_hungup = 0x7f0200d6;
    public static final int dail_audio_003_keyboard = 0x7f0200d7;
    public static final int dail_audio_003_keyboard_not_clickable = 0x7f0200d8;
    public static final int dail_audio_003_keyboard_selector = 0x7f0200d9;
    public static final int dail_audio_003_loudspeaker = 0x7f0200da;
    public static final int dail_audio_003_loudspeaker_not_clickable = 0x7f0200db;
    public static final int dail_audio_003_loudspeaker_off = 0x7f0200dc;
    public static final int dail_audio_003_video = 0x7f0200dd;
    public static final int dail_audio_003_video_not_clickable = 0x7f0200de;
    public static final int dail_audio_003_video_off = 0x7f0200df;
    public static final int dail_audio_003_video_off_not_clickable = 0x7f0200e0;
    public static final int dail_audio_003_video_off_selector = 0x7f0200e1;
    public static final int dail_audio_003_video_selector = 0x7f0200e2;
    public static final int dail_audio_003_voice = 0x7f0200e3;
    public static final int dail_audio_003_voice_off = 0x7f0200e4;
    public static final int dail_selector_002_call_button = 0x7f0200e5;
    public static final int dail_video_003_tips = 0x7f0200e6;
    /**
     * Sits between the dail_ and dial_ names because their second letters are 'a', 'e' and 'i'.
     * That gives delete_contact 0x7f0200e7, between the dail_ and dial_ blocks.
     */
    public static final int delete_contact = 0x7f0200e7;
    /**
     * The dial_ names begin here at 0x7f0200e8 and run through dial_voice_bg at 0x7f020133. They
     * form a separate block from the dail_ names earlier on.
     */
    public static final int dial_001_title_bg = 0x7f0200e8;
    public static final int dial_002_add = 0x7f0200e9;
    public static final int dial_002_call_in = 0x7f0200ea;
    public static final int dial_002_call_log_divide_line = 0x7f0200eb;
    public static final int dial_002_call_log_header_default = 0x7f0200ec;
    public static final int dial_002_call_log_more_selector = 0x7f0200ed;
    public static final int dial_002_call_log_press = 0x7f0200ee;
    public static final int dial_002_call_log_video_icon_no_supply = 0x7f0200ef;
    public static final int dial_002_call_miss = 0x7f0200f0;
    public static final int dial_002_call_out = 0x7f0200f1;
    public static final int dial_002_main_no_call_log = 0x7f0200f2;
    public static final int dial_002_no_call_log_1_no_supply = 0x7f0200f3;
    public static final int dial_002_no_call_log_2_no_supply = 0x7f0200f4;
    /**
     * Sorted by the 003 segment rather than by the words after it. The delete normal, press and
     * selector names take 0x7f0200f5, 0x7f0200f6 and 0x7f0200f7.
     */
    public static final int dial_003_6_delete_normal_03 = 0x7f0200f5;
    public static final int dial_003_6_delete_press_03 = 0x7f0200f6;
    public static final int dial_003_6_delete_selector = 0x7f0200f7;
    public static final int dial_004_bottom_bg = 0x7f0200f8;
    public static final int dial_004_bottom_bg_line = 0x7f0200f9;
    public static final int dial_004_call_button_bg = 0x7f0200fa;
    public static final int dial_004_call_icon = 0x7f0200fb;
    public static final int dial_audio_001_add_contact = 0x7f0200fc;
    public static final int dial_audio_001_add_contact_not_clickable = 0x7f0200fd;
    /**
     * Signal level k, for k from 1 to 5, equals dial_audio_001_call_sign + k: 0x7f0200fe + 1 =
     * 0x7f0200ff up to 0x7f020103. call_signal_no_06 follows at 0x7f020104 because '0' (0x30)
     * sorts before 'n'. The step from 0x7f0200ff to 0x7f020100 is still +1 even though three hex
     * digits change.
     */
    public static final int dial_audio_001_call_sign = 0x7f0200fe;
    public static final int dial_audio_001_call_signal_01_06 = 0x7f0200ff;
    public static final int dial_audio_001_call_signal_02_06 = 0x7f020100;
    public static final int dial_audio_001_call_signal_03_06 = 0x7f020101;
    public static final int dial_audio_001_call_signal_04_06 = 0x7f020102;
    public static final int dial_audio_001_call_signal_05_06 = 0x7f020103;
    public static final int dial_audio_001_call_signal_no_06 = 0x7f020104;
    public static final int dial_audio_001_calling_tab = 0x7f020105;
    public static final int dial_audio_001_video_sign = 0x7f020106;
    /**
     * The dial_audio_002_ block covers 0x7f020107 to 0x7f02011b. The step from 0x7f0200ff to
     * 0x7f020100 a few lines up does not change the one-per-line rule.
     */
    public static final int dial_audio_002_action_01 = 0x7f020107;
    public static final int dial_audio_002_call_avatar_background = 0x7f020108;
    public static final int dial_audio_002_default_contact_head = 0x7f020109;
    public static final int dial_audio_002_end_and_answer = 0x7f02010a;
    public static final int dial_audio_002_hold_and_answer = 0x7f02010b;
    public static final int dial_audio_002_main_bg = 0x7f02010c;
    public static final int dial_audio_002_menu_more_bg = 0x7f02010d;
    /**
     * The three icon stems here share one shape: plain, _disable and _selector at +0, +1 and +2.
     * menu_more_btn_icon takes 0x7f02010e to 0x7f020110, merge_icon 0x7f020112 to 0x7f020114, and
     * transfer_icon 0x7f020119 to 0x7f02011b.
     */
    public static final int dial_audio_002_menu_more_btn_icon = 0x7f02010e;
    public static final int dial_audio_002_menu_more_btn_icon_disable = 0x7f02010f;
    public static final int dial_audio_002_menu_more_btn_icon_selector = 0x7f020110;
    public static final int dial_audio_002_menu_more_pressed = 0x7f020111;
    public static final int dial_audio_002_merge_icon = 0x7f020112;
    public static final int dial_audio_002_merge_icon_disable = 0x7f020113;
    public static final int dial_audio_002_merge_icon_selector = 0x7f020114;
    public static final int dial_audio_002_picture_frame = 0x7f020115;
    public static final int dial_audio_002_secondary_dial_line_1 = 0x7f020116;
    public static final int dial_audio_002_secondary_dial_line_2 = 0x7f020117;
    public static final int dial_audio_002_stranger_avatar = 0x7f020118;
    public static final int dial_audio_002_transfer_icon = 0x7f020119;
    public static final int dial_audio_002_transfer_icon_disable = 0x7f02011a;
    public static final int dial_audio_002_transfer_icon_selector = 0x7f02011b;
    public static final int dial_audio_003_bg = 0x7f02011c;
    public static final int dial_audio_004_call_ways_select = 0x7f02011d;
    /**
     * The dial_video_ names run from 0x7f02011e to 0x7f020132. The 002 names come first, followed
     * by the 003 names.
     */
    public static final int dial_video_002_big_small_exchange_no_suppy = 0x7f02011e;
    public static final int dial_video_002_local_view_fram = 0x7f02011f;
    public static final int dial_video_003_call_off = 0x7f020120;
    public static final int dial_video_003_camera = 0x7f020121;
    /**
     * cuton and cutout each have four entries in the same order: plain, _nomal, _nomal_selector,
     * _press. The cutout set is the cuton set plus 4, for example 0x7f020122 + 4 = 0x7f020126.
     * cuton sorts first because 'n' < 'u' at the fifth character.
     */
    public static final int dial_video_003_cuton = 0x7f020122;
    public static final int dial_video_003_cuton_nomal = 0x7f020123;
    public static final int dial_video_003_cuton_nomal_selector = 0x7f020124;
    public static final int dial_video_003_cuton_press = 0x7f020125;
    public static final int dial_video_003_cutout = 0x7f020126;
    public static final int dial_video_003_cutout_nomal = 0x7f020127;
    public static final int dial_video_003_cutout_nomal_selector = 0x7f020128;
    public static final int dial_video_003_cutout_press = 0x7f020129;
    public static final int dial_video_003_mute_off = 0x7f02012a;
    public static final int dial_video_003_mute_on = 0x7f02012b;
    public static final int dial_video_003_non = 0x7f02012c;
    public static final int dial_video_003_off = 0x7f02012d;
    public static final int dial_video_003_off_selector = 0x7f02012e;
    public static final int dial_video_003_press_bg = 0x7f02012f;
    public static final int dial_video_003_selector = 0x7f020130;
    public static final int dial_video_003_speaker_off = 0x7f020131;
    public static final int dial_video_003_speaker_on = 0x7f020132;
    public static final int dial_voice_bg = 0x7f020133;
    public static final int empty_photo = 0x7f020134;
    public static final int ended_bg = 0x7f020135;
    /**
     * The group_ names span 0x7f020136 to 0x7f02014a. The numbered stems come before group_delete_
     * and group_member_, since digits sort before letters.
     */
    public static final int group_001_create_group = 0x7f020136;
    public static final int group_001_icon = 0x7f020137;
    public static final int group_001_join_group = 0x7f020138;
    public static final int group_001_search_edit_bg = 0x7f020139;
    public static final int group_001_search_icon = 0x7f02013a;
    public static final int group_002_audio = 0x7f02013b;
    public static final int group_002_choose = 0x7f02013c;
    public static final int group_002_delete_bg = 0x7f02013d;
    public static final int group_002_delete_nomal = 0x7f02013e;
    public static final int group_002_group_detail_avatar = 0x7f02013f;
    public static final int group_002_group_detail_word_bg = 0x7f020140;
    public static final int group_002_invite_members = 0x7f020141;
    public static final int group_002_king = 0x7f020142;
    public static final int group_002_no_content = 0x7f020143;
    public static final int group_002_remove_members = 0x7f020144;
    public static final int group_002_set_administrator = 0x7f020145;
    public static final int group_003_icon = 0x7f020146;
    /**
     * A normal, press, selector trio again at +0, +1 and +2: 0x7f020147, 0x7f020148 and
     * 0x7f020149.
     */
    public static final int group_delete_normal = 0x7f020147;
    public static final int group_delete_press = 0x7f020148;
    public static final int group_delete_selector = 0x7f020149;
    public static final int group_member_listview_item_selector = 0x7f02014a;
    /**
     * The ic_ names come before icon_bell (0x7f020152) because "ic_" and "ico" differ at '_'
     * against 'o'. As a result, the ic_launcher and ic_plusone names sit together as 0x7f02014b to
     * 0x7f020151.
     */
    public static final int ic_launcher = 0x7f02014b;
    public static final int ic_launcher_larger = 0x7f02014c;
    public static final int ic_launcher_notify = 0x7f02014d;
    public static final int ic_plusone_medium_off_client = 0x7f02014e;
    public static final int ic_plusone_small_off_client = 0x7f02014f;
    public static final int ic_plusone_standard_off_client = 0x7f020150;
    public static final int ic_plusone_tall_off_client = 0x7f020151;
    public static final int icon_bell = 0x7f020152;
    public static final int icon_ear = 0x7f020153;
    /**
     * The im_001_ names take 0x7f020154 to 0x7f02015c. Each preview and title stem comes as a
     * normal and press pair, one value apart.
     */
    public static final int im_001_gallerty_preview_back_normal = 0x7f020154;
    public static final int im_001_gallerty_preview_back_press = 0x7f020155;
    public static final int im_001_picture_preview_title_bg = 0x7f020156;
    public static final int im_001_picture_preview_title_previous_normal = 0x7f020157;
    public static final int im_001_picture_preview_title_previous_press = 0x7f020158;
    public static final int im_001_title_chat_management_normal = 0x7f020159;
    public static final int im_001_title_chat_management_press = 0x7f02015a;
    public static final int im_001_title_group_chat_management_normal = 0x7f02015b;
    public static final int im_001_title_group_chat_management_press = 0x7f02015c;
    /**
     * The im_002_ block is the largest single stem here, 85 values from 0x7f02015d to 0x7f0201b1.
     * It holds several numbered runs whose values can be worked out by adding to the run's first
     * value.
     */
    public static final int im_002_add_contact_normal = 0x7f02015d;
    public static final int im_002_add_contact_press = 0x7f02015e;
    public static final int im_002_call_log_bg = 0x7f02015f;
    public static final int im_002_call_log_incoming = 0x7f020160;
    public static final int im_002_call_log_missed = 0x7f020161;
    public static final int im_002_call_log_outgoing = 0x7f020162;
    /**
     * default_avata (0x7f020163) sorts before default_avatar_1 because it is a strict prefix of
     * it. default_avatar_k then equals 0x7f020163 + k for k from 1 to 4, ending at 0x7f020167.
     */
    public static final int im_002_default_avata = 0x7f020163;
    public static final int im_002_default_avatar_1 = 0x7f020164;
    public static final int im_002_default_avatar_2 = 0x7f020165;
    public static final int im_002_default_avatar_3 = 0x7f020166;
    public static final int im_002_default_avatar_4 = 0x7f020167;
    public static final int im_002_delete_contact_normal = 0x7f020168;
    public static final int im_002_delete_contact_press = 0x7f020169;
    public static final int im_002_delete_group_member = 0x7f02016a;
    public static final int im_002_file_normal = 0x7f02016b;
    public static final int im_002_file_press = 0x7f02016c;
    public static final int im_002_gallerty_preview_back_selector = 0x7f02016d;
    public static final int im_002_infrom_bg = 0x7f02016e;
    public static final int im_002_photo_button_information = 0x7f02016f;
    public static final int im_002_photo_select_normal = 0x7f020170;
    public static final int im_002_photo_select_press = 0x7f020171;
    public static final int im_002_picture_download_failed_big_icon = 0x7f020172;
    public static final int im_002_picture_download_failed_icon = 0x7f020173;
    public static final int im_002_receive_file_normal = 0x7f020174;
    public static final int im_002_receive_file_press = 0x7f020175;
    public static final int im_002_receive_im_normal = 0x7f020176;
    public static final int im_002_receive_im_pressed = 0x7f020177;
    public static final int im_002_send_bubble_unsuccessful_normal = 0x7f020178;
    public static final int im_002_send_bubble_unsuccessful_press = 0x7f020179;
    public static final int im_002_send_im_map = 0x7f02017a;
    public static final int im_002_send_im_normal = 0x7f02017b;
    public static final int im_002_send_im_pressed = 0x7f02017c;
    /**
     * Fourteen frames, 00 to 13, run 0x7f02017d to 0x7f02018a with no gap, so frame k is
     * im_002_send_image_loading_00 + k. For example, 0x7f02017d + 13 = 0x7f02018a. A fifteenth
     * frame would need a new name here, and it would push send_map and everything after it up by
     * one.
     */
    public static final int im_002_send_image_loading_00 = 0x7f02017d;
    public static final int im_002_send_image_loading_01 = 0x7f02017e;
    public static final int im_002_send_image_loading_02 = 0x7f02017f;
    public static final int im_002_send_image_loading_03 = 0x7f020180;
    public static final int im_002_send_image_loading_04 = 0x7f020181;
    public static final int im_002_send_image_loading_05 = 0x7f020182;
    public static final int im_002_send_image_loading_06 = 0x7f020183;
    public static final int im_002_send_image_loading_07 = 0x7f020184;
    public static final int im_002_send_image_loading_08 = 0x7f020185;
    public static final int im_002_send_image_loading_09 = 0x7f020186;
    public static final int im_002_send_image_loading_10 = 0x7f020187;
    public static final int im_002_send_image_loading_11 = 0x7f020188;
    public static final int im_002_send_image_loading_12 = 0x7f020189;
    public static final int im_002_send_image_loading_13 = 0x7f02018a;
    public static final int im_002_send_map = 0x7f02018b;
    public static final int im_002_send_map_arrowhead = 0x7f02018c;
    public static final int im_002_send_map_blue = 0x7f02018d;
    public static final int im_002_send_map_red = 0x7f02018e;
    public static final int im_002_send_map_word_bg = 0x7f02018f;
    public static final int im_002_send_video_bubble_delete_normal = 0x7f020190;
    public static final int im_002_send_video_bubble_delete_press = 0x7f020191;
    public static final int im_002_talk_bg = 0x7f020192;
    /**
     * The left frames 01 to 03 take 0x7f020193 to 0x7f020195, and the right frames follow at
     * 0x7f020196 to 0x7f020198. Each right frame is its left twin plus 3, for example 01 gives
     * 0x7f020193 and 0x7f020196.
     */
    public static final int im_002_talk_left_playing_01 = 0x7f020193;
    public static final int im_002_talk_left_playing_02 = 0x7f020194;
    public static final int im_002_talk_left_playing_03 = 0x7f020195;
    public static final int im_002_talk_right_playing_01 = 0x7f020196;
    public static final int im_002_talk_right_playing_02 = 0x7f020197;
    public static final int im_002_talk_right_playing_03 = 0x7f020198;
    public static final int im_002_time_bg = 0x7f020199;
    public static final int im_002_video_cannot_get_bitmap_icon = 0x7f02019a;
    public static final int im_002_video_download_failed_icon = 0x7f02019b;
    public static final int im_002_video_log_incoming = 0x7f02019c;
    public static final int im_002_video_log_missed = 0x7f02019d;
    public static final int im_002_video_log_outgoing = 0x7f02019e;
    public static final int im_002_video_middle_bubble_receive = 0x7f02019f;
    public static final int im_002_video_middle_bubble_send = 0x7f0201a0;
    public static final int im_002_video_time_running_icon = 0x7f0201a1;
    public static final int im_002_voice_cancel = 0x7f0201a2;
    public static final int im_002_voice_not_read = 0x7f0201a3;
    /**
     * Power level n, for n from 1 to 12, is im_002_voice_not_read + n, since voice_not_read sits
     * at 0x7f0201a3. Level 12 is 0x7f0201a3 + 12 = 0x7f0201af. The suffix is two digits, so 01 to
     * 09 sort before 10 to 12 as written.
     */
    public static final int im_002_voice_power_01 = 0x7f0201a4;
    public static final int im_002_voice_power_02 = 0x7f0201a5;
    public static final int im_002_voice_power_03 = 0x7f0201a6;
    public static final int im_002_voice_power_04 = 0x7f0201a7;
    public static final int im_002_voice_power_05 = 0x7f0201a8;
    public static final int im_002_voice_power_06 = 0x7f0201a9;
    public static final int im_002_voice_power_07 = 0x7f0201aa;
    public static final int im_002_voice_power_08 = 0x7f0201ab;
    public static final int im_002_voice_power_09 = 0x7f0201ac;
    public static final int im_002_voice_power_10 = 0x7f0201ad;
    public static final int im_002_voice_power_11 = 0x7f0201ae;
    public static final int im_002_voice_power_12 = 0x7f0201af;
    public static final int im_002_voice_short = 0x7f0201b0;
    public static final int im_002_voice_stop = 0x7f0201b1;
    /**
     * The im_003_ names take 0x7f0201b2 to 0x7f0201c2. Most come as _normal and _press or _pressed
     * pairs, one value apart.
     */
    public static final int im_003_bg_chat_setting_item = 0x7f0201b2;
    public static final int im_003_btn_send_selector = 0x7f0201b3;
    public static final int im_003_image_send_bg = 0x7f0201b4;
    public static final int im_003_keyboard_normal = 0x7f0201b5;
    public static final int im_003_keyboard_pressed = 0x7f0201b6;
    public static final int im_003_mic_normal = 0x7f0201b7;
    public static final int im_003_mic_press = 0x7f0201b8;
    public static final int im_003_more_normal = 0x7f0201b9;
    public static final int im_003_more_pressed = 0x7f0201ba;
    public static final int im_003_ptt_normal = 0x7f0201bb;
    public static final int im_003_ptt_pressed = 0x7f0201bc;
    public static final int im_003_send_button_normal = 0x7f0201bd;
    public static final int im_003_send_button_press = 0x7f0201be;
    public static final int im_003_shooting_video_broadcast = 0x7f0201bf;
    public static final int im_003_shooting_video_recording = 0x7f0201c0;
    public static final int im_003_shooting_video_stop = 0x7f0201c1;
    public static final int im_003_video_record_bg = 0x7f0201c2;
    /**
     * The im_004_ names take 0x7f0201c3 to 0x7f0201d3. The nine more_send_ entries are in
     * alphabetical order by their last word, not by any menu order.
     */
    public static final int im_004_input_box = 0x7f0201c3;
    public static final int im_004_input_box_bg = 0x7f0201c4;
    public static final int im_004_memu_emotion = 0x7f0201c5;
    public static final int im_004_more_initiate_call = 0x7f0201c6;
    public static final int im_004_more_initiate_video = 0x7f0201c7;
    public static final int im_004_more_send_bg_normal = 0x7f0201c8;
    public static final int im_004_more_send_bg_pressed = 0x7f0201c9;
    public static final int im_004_more_send_email = 0x7f0201ca;
    public static final int im_004_more_send_expression = 0x7f0201cb;
    public static final int im_004_more_send_file = 0x7f0201cc;
    public static final int im_004_more_send_image = 0x7f0201cd;
    public static final int im_004_more_send_location = 0x7f0201ce;
    public static final int im_004_more_send_vcard = 0x7f0201cf;
    public static final int im_004_more_send_video = 0x7f0201d0;
    public static final int im_004_more_send_voice = 0x7f0201d1;
    public static final int im_004_tab_normal = 0x7f0201d2;
    public static final int im_004_tab_press = 0x7f0201d3;
    /**
     * The suffix is not an offset. There are 19 names from 0x7f0201d4 to 0x7f0201e6, and the
     * numbers skip (07, 09 and 11 are absent) yet include both 22 and 23. For example, 06 is
     * 0x7f0201d9 and 08 is 0x7f0201da, only one apart. Turning a length into a value needs a
     * lookup over these names rather than arithmetic.
     */
    public static final int im_005_ptt_length_01 = 0x7f0201d4;
    public static final int im_005_ptt_length_02 = 0x7f0201d5;
    public static final int im_005_ptt_length_03 = 0x7f0201d6;
    public static final int im_005_ptt_length_04 = 0x7f0201d7;
    public static final int im_005_ptt_length_05 = 0x7f0201d8;
    public static final int im_005_ptt_length_06 = 0x7f0201d9;
    public static final int im_005_ptt_length_08 = 0x7f0201da;
    public static final int im_005_ptt_length_10 = 0x7f0201db;
    public static final int im_005_ptt_length_12 = 0x7f0201dc;
    public static final int im_005_ptt_length_14 = 0x7f0201dd;
    public static final int im_005_ptt_length_16 = 0x7f0201de;
    public static final int im_005_ptt_length_18 = 0x7f0201df;
    public static final int im_005_ptt_length_20 = 0x7f0201e0;
    public static final int im_005_ptt_length_22 = 0x7f0201e1;
    public static final int im_005_ptt_length_23 = 0x7f0201e2;
    public static final int im_005_ptt_length_24 = 0x7f0201e3;
    public static final int im_005_ptt_length_26 = 0x7f0201e4;
    public static final int im_005_ptt_length_28 = 0x7f0201e5;
    public static final int im_005_ptt_length_30 = 0x7f0201e6;
    /**
     * Follows the im_005_ run at 0x7f0201e7 because the digit '0' sorts before 'b'.
     */
    public static final int im_btn_video_rerecord_selector = 0x7f0201e7;
    /**
     * 58 face names run from 0x7f0201e8 (applause) to 0x7f020221 (zy) in alphabetical order.
     * Walking that range by adding one also passes the three delete entries, so the range is not
     * faces alone.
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
    /**
     * The delete trio falls between danxin and dx because of alphabetical order. It takes
     * 0x7f0201f3 to 0x7f0201f5 inside the face range.
     */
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
     * The im_list_ names follow the faces at 0x7f020222. group_2_head and group_4_head sort before
     * group_head because digits come before 'h'.
     */
    public static final int im_list_group_2_head = 0x7f020222;
    public static final int im_list_group_4_head = 0x7f020223;
    public static final int im_list_group_head = 0x7f020224;
    public static final int im_list_group_number_bg = 0x7f020225;
    public static final int im_map_bg = 0x7f020226;
    public static final int im_map_current_position = 0x7f020227;
    public static final int im_map_input = 0x7f020228;
    public static final int im_map_location_bg = 0x7f020229;
    public static final int im_map_location_button_normal = 0x7f02022a;
    public static final int im_map_location_button_press = 0x7f02022b;
    public static final int im_map_location_button_selector = 0x7f02022c;
    public static final int im_map_pin = 0x7f02022d;
    public static final int im_map_target_position = 0x7f02022e;
    public static final int im_takephoto_popup_window = 0x7f02022f;
    public static final int im_time_bg = 0x7f020230;
    public static final int im_unselected = 0x7f020231;
    /**
     * left_arrow_k, for k from 0 to 3, is arrow_righ_k + 0x230. For example, 0x7f020002 + 0x230 =
     * 0x7f020232 and 0x7f020005 + 0x230 = 0x7f020235. The two runs match in length but not in
     * position.
     */
    public static final int left_arrow_0 = 0x7f020232;
    public static final int left_arrow_1 = 0x7f020233;
    public static final int left_arrow_2 = 0x7f020234;
    public static final int left_arrow_3 = 0x7f020235;
    public static final int line = 0x7f020236;
    public static final int loc_centericon = 0x7f020237;
    public static final int loc_popuo_default = 0x7f020238;
    public static final int loc_searchbox_search_button = 0x7f020239;
    public static final int loc_selectlocation_myloc_button = 0x7f02023a;
    public static final int loc_selectlocation_zoomin_right = 0x7f02023b;
    public static final int loc_selectlocation_zoomout_left = 0x7f02023c;
    public static final int loc_view_flag = 0x7f02023d;
    /**
     * The login_ names span 0x7f02023e to 0x7f020258. They include two login_selector_ entries
     * whose counters 009 and 010 repeat the ones used by base_selector_ earlier.
     */
    public static final int login_001_about_setting_bg = 0x7f02023e;
    public static final int login_001_default_avatar = 0x7f02023f;
    public static final int login_002_account = 0x7f020240;
    public static final int login_002_account_edit = 0x7f020241;
    public static final int login_002_account_selector = 0x7f020242;
    public static final int login_002_bg = 0x7f020243;
    public static final int login_002_default_portrait = 0x7f020244;
    public static final int login_002_dividing_line_selector = 0x7f020245;
    public static final int login_002_line = 0x7f020246;
    /**
     * Four login button states sort as disabled, normal, press, selector ('d' < 'n' < 'p' < 's').
     * They take 0x7f020247 to 0x7f02024a, so the selector is 3 above the disabled state.
     */
    public static final int login_002_login_button_disabled = 0x7f020247;
    public static final int login_002_login_button_normal = 0x7f020248;
    public static final int login_002_login_button_press = 0x7f020249;
    public static final int login_002_login_button_selector = 0x7f02024a;
    public static final int login_002_password = 0x7f02024b;
    public static final int login_002_password_normal = 0x7f02024c;
    public static final int login_002_password_selector = 0x7f02024d;
    public static final int login_003_set_icon_normal = 0x7f02024e;
    public static final int login_003_set_icon_press = 0x7f02024f;
    public static final int login_003_set_icon_selector = 0x7f020250;
    public static final int login_004_delete_no_internet_selector = 0x7f020251;
    public static final int login_004_no_internet_tip = 0x7f020252;
    public static final int login_004_relogin_delete_normal = 0x7f020253;
    public static final int login_004_relogin_delete_press = 0x7f020254;
    public static final int login_005_login_textbutton_selector = 0x7f020255;
    public static final int login_006_input_box = 0x7f020256;
    public static final int login_selector_009_alert_dialog_left_selector = 0x7f020257;
    public static final int login_selector_010_alert_dialog_right_selector = 0x7f020258;
    /**
     * The main_ names form the second-largest block, from 0x7f020259 to
     * main_selector_text_color_001 at 0x7f0202ca. Numbered stems 001 to 006 come first, then
     * main_bg_ and main_selector_.
     */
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
    public static final int main_001_title_add_contact_normal = 0x7f020265;
    public static final int main_001_title_add_contact_press = 0x7f020266;
    public static final int main_001_uc_welcome_page_default = 0x7f020267;
    public static final int main_002_alert_dialog_public_icon = 0x7f020268;
    public static final int main_002_arrowhead_right = 0x7f020269;
    public static final int main_002_audio = 0x7f02026a;
    public static final int main_002_audio_press = 0x7f02026b;
    public static final int main_002_avatar_keepout = 0x7f02026c;
    public static final int main_002_busy = 0x7f02026d;
    public static final int main_002_call_in = 0x7f02026e;
    public static final int main_002_call_missed = 0x7f02026f;
    public static final int main_002_call_out = 0x7f020270;
    public static final int main_002_casual_conversation = 0x7f020271;
    public static final int main_002_casual_conversation_bg = 0x7f020272;
    /**
     * The plain default_contact_head (0x7f020273) comes first because it is a prefix of the
     * others. The numbered heads 001 to 003 take +1 to +3, and _median and _small take +4 and +5,
     * ending at 0x7f020278.
     */
    public static final int main_002_default_contact_head = 0x7f020273;
    public static final int main_002_default_contact_head_001 = 0x7f020274;
    public static final int main_002_default_contact_head_002 = 0x7f020275;
    public static final int main_002_default_contact_head_003 = 0x7f020276;
    public static final int main_002_default_contact_head_median = 0x7f020277;
    public static final int main_002_default_contact_head_small = 0x7f020278;
    public static final int main_002_detail_apeak_line = 0x7f020279;
    public static final int main_002_detail_plane_line = 0x7f02027a;
    public static final int main_002_edit_message = 0x7f02027b;
    public static final int main_002_edit_text_bg = 0x7f02027c;
    public static final int main_002_failure = 0x7f02027d;
    public static final int main_002_floating_window_line = 0x7f02027e;
    public static final int main_002_friends_recommend = 0x7f02027f;
    public static final int main_002_group_avatar = 0x7f020280;
    public static final int main_002_group_sys_announcement = 0x7f020281;
    public static final int main_002_leave = 0x7f020282;
    public static final int main_002_message = 0x7f020283;
    public static final int main_002_message_notice_background = 0x7f020284;
    public static final int main_002_message_press = 0x7f020285;
    public static final int main_002_middle_avatar = 0x7f020286;
    public static final int main_002_no_content = 0x7f020287;
    public static final int main_002_offline = 0x7f020288;
    public static final int main_002_online = 0x7f020289;
    public static final int main_002_public_divide_line_bg = 0x7f02028a;
    public static final int main_002_send = 0x7f02028b;
    public static final int main_002_set = 0x7f02028c;
    public static final int main_002_stranger_avatar = 0x7f02028d;
    public static final int main_002_uncall = 0x7f02028e;
    public static final int main_002_unread_message = 0x7f02028f;
    public static final int main_002_video = 0x7f020290;
    public static final int main_002_video_in = 0x7f020291;
    public static final int main_002_video_missed = 0x7f020292;
    public static final int main_002_video_out = 0x7f020293;
    public static final int main_002_video_press = 0x7f020294;
    /**
     * The main_003_ names take 0x7f020295 to 0x7f0202a0. keyboard_down and keyboard_up come
     * straight after keyboard, and message_point comes before message_press because 'o' < 'r'.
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
    /**
     * The main_004_ names take 0x7f0202a1 to 0x7f0202ad. The status names busy, leave, offline and
     * online are spread through the block in alphabetical order.
     */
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
     * main_selector_nnn equals main_bg_002_guide_button + nnn for nnn from 001 to 016. The base
     * value is 0x7f0202b9, so 001 is 0x7f0202ba and 016 is 0x7f0202c9. Unlike the base_selector_
     * counter, this one has no repeats or gaps.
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
    /**
     * Lands after 016 because digits sort before 't'. That places text_color_001 at 0x7f0202ca
     * rather than in the numbered sequence.
     */
    public static final int main_selector_text_color_001 = 0x7f0202ca;
    public static final int map_btn_now_01 = 0x7f0202cb;
    public static final int map_btn_now_02 = 0x7f0202cc;
    /**
     * The zoom_left_ frames 01 to 03 take 0x7f0202cd to 0x7f0202cf. Each zoom_right_ frame is its
     * left twin plus 3, ending at 0x7f0202d2.
     */
    public static final int map_btn_zoom_left_01 = 0x7f0202cd;
    public static final int map_btn_zoom_left_02 = 0x7f0202ce;
    public static final int map_btn_zoom_left_03 = 0x7f0202cf;
    public static final int map_btn_zoom_right_01 = 0x7f0202d0;
    public static final int map_btn_zoom_right_02 = 0x7f0202d1;
    public static final int map_btn_zoom_right_03 = 0x7f0202d2;
    public static final int map_titlebar_text_selector = 0x7f0202d3;
    /**
     * meet_002_ sorts before meeting_ because "meet_" and "meeti" differ at '_' against 'i'. The
     * six meet_ names take 0x7f0202d4 to 0x7f0202d9.
     */
    public static final int meet_002_addcontact_batton = 0x7f0202d4;
    public static final int meet_002_arrowhead_01 = 0x7f0202d5;
    public static final int meet_002_arrowhead_02 = 0x7f0202d6;
    public static final int meet_002_delete = 0x7f0202d7;
    public static final int meet_002_select_nomal = 0x7f0202d8;
    public static final int meet_002_select_press = 0x7f0202d9;
    /**
     * meeting_002_ is a run of 108 names, 0x7f0202da to 0x7f020345. Most stems come as _nomal and
     * _press pairs one apart, but a few use _normal, _noramal or other endings. A variant's value
     * cannot be derived from a shared ending.
     */
    public static final int meeting_002_add_contact_nomal = 0x7f0202da;
    public static final int meeting_002_add_contact_press = 0x7f0202db;
    public static final int meeting_002_addcontact_batton_nomal = 0x7f0202dc;
    public static final int meeting_002_addcontact_batton_press = 0x7f0202dd;
    public static final int meeting_002_all_call_nomal = 0x7f0202de;
    public static final int meeting_002_all_call_press = 0x7f0202df;
    public static final int meeting_002_all_mic_nomal = 0x7f0202e0;
    public static final int meeting_002_all_mic_press = 0x7f0202e1;
    public static final int meeting_002_arrow = 0x7f0202e2;
    public static final int meeting_002_ban_tone_nomal = 0x7f0202e3;
    public static final int meeting_002_ban_tone_press = 0x7f0202e4;
    public static final int meeting_002_bg = 0x7f0202e5;
    public static final int meeting_002_box_bg = 0x7f0202e6;
    public static final int meeting_002_btn_nomal = 0x7f0202e7;
    public static final int meeting_002_btn_press = 0x7f0202e8;
    /**
     * meeting_002_call_k, for k from 1 to 3, is meeting_002_call + k: 0x7f0202e9 + 1 = 0x7f0202ea
     * up to 0x7f0202ec. call_bad_ follows them because '3' sorts before 'b'.
     */
    public static final int meeting_002_call = 0x7f0202e9;
    public static final int meeting_002_call_1 = 0x7f0202ea;
    public static final int meeting_002_call_2 = 0x7f0202eb;
    public static final int meeting_002_call_3 = 0x7f0202ec;
    public static final int meeting_002_call_bad_normal = 0x7f0202ed;
    public static final int meeting_002_call_bad_press = 0x7f0202ee;
    public static final int meeting_002_call_failed_noramal = 0x7f0202ef;
    public static final int meeting_002_call_failed_press = 0x7f0202f0;
    public static final int meeting_002_call_press = 0x7f0202f1;
    public static final int meeting_002_cancle_mic_nomal = 0x7f0202f2;
    public static final int meeting_002_cancle_mic_press = 0x7f0202f3;
    public static final int meeting_002_chairman = 0x7f0202f4;
    public static final int meeting_002_choose = 0x7f0202f5;
    public static final int meeting_002_choose_bg = 0x7f0202f6;
    public static final int meeting_002_choose_video_cineration = 0x7f0202f7;
    public static final int meeting_002_close_nomal = 0x7f0202f8;
    public static final int meeting_002_close_press = 0x7f0202f9;
    public static final int meeting_002_collapse_nomal = 0x7f0202fa;
    public static final int meeting_002_collapse_press = 0x7f0202fb;
    public static final int meeting_002_cut_nomal = 0x7f0202fc;
    public static final int meeting_002_cut_off_nomal = 0x7f0202fd;
    public static final int meeting_002_cut_off_press = 0x7f0202fe;
    public static final int meeting_002_cut_on_nomal = 0x7f0202ff;
    public static final int meeting_002_cut_on_press = 0x7f020300;
    public static final int meeting_002_cut_press = 0x7f020301;
    public static final int meeting_002_date = 0x7f020302;
    public static final int meeting_002_delet_nomal = 0x7f020303;
    public static final int meeting_002_delet_press = 0x7f020304;
    public static final int meeting_002_elasticframe_attend = 0x7f020305;
    public static final int meeting_002_elasticframe_create = 0x7f020306;
    public static final int meeting_002_elasticframe_delete_meeting_template = 0x7f020307;
    public static final int meeting_002_elasticframe_history_meeting = 0x7f020308;
    public static final int meeting_002_elasticframe_save_meeting_template = 0x7f020309;
    public static final int meeting_002_elasticframe_schedule = 0x7f02030a;
    public static final int meeting_002_end_nomal = 0x7f02030b;
    public static final int meeting_002_end_press = 0x7f02030c;
    public static final int meeting_002_expansion_nomal = 0x7f02030d;
    public static final int meeting_002_expansion_press = 0x7f02030e;
    public static final int meeting_002_extension_conference_nomal = 0x7f02030f;
    public static final int meeting_002_extension_conference_press = 0x7f020310;
    public static final int meeting_002_groups_nomal = 0x7f020311;
    public static final int meeting_002_groups_press = 0x7f020312;
    public static final int meeting_002_handfree_nomal = 0x7f020313;
    public static final int meeting_002_handfree_press = 0x7f020314;
    public static final int meeting_002_hungup_nomal = 0x7f020315;
    public static final int meeting_002_hungup_press = 0x7f020316;
    public static final int meeting_002_line = 0x7f020317;
    public static final int meeting_002_lock_nomal = 0x7f020318;
    public static final int meeting_002_lock_press = 0x7f020319;
    public static final int meeting_002_logo = 0x7f02031a;
    public static final int meeting_002_mane_tips_nomal = 0x7f02031b;
    public static final int meeting_002_menu_nomal = 0x7f02031c;
    public static final int meeting_002_menu_press = 0x7f02031d;
    public static final int meeting_002_menu_show_im_normal = 0x7f02031e;
    public static final int meeting_002_menu_show_im_press = 0x7f02031f;
    public static final int meeting_002_menu_show_im_unread = 0x7f020320;
    public static final int meeting_002_mic_off_nomal = 0x7f020321;
    public static final int meeting_002_mic_off_press = 0x7f020322;
    public static final int meeting_002_mute_somebody_nomal = 0x7f020323;
    public static final int meeting_002_mute_somebody_press = 0x7f020324;
    /**
     * speak_k, for k from 1 to 3, is meeting_002_mute_somebody_press + k: 0x7f020324 + 1 =
     * 0x7f020325 up to 0x7f020327. The speak_ names follow _press because 'p' < 's'.
     */
    public static final int meeting_002_mute_somebody_speak_1 = 0x7f020325;
    public static final int meeting_002_mute_somebody_speak_2 = 0x7f020326;
    public static final int meeting_002_mute_somebody_speak_3 = 0x7f020327;
    public static final int meeting_002_network_nomal = 0x7f020328;
    public static final int meeting_002_network_press = 0x7f020329;
    public static final int meeting_002_no_content = 0x7f02032a;
    public static final int meeting_002_not_choose = 0x7f02032b;
    public static final int meeting_002_not_start_video = 0x7f02032c;
    public static final int meeting_002_not_start_voice = 0x7f02032d;
    public static final int meeting_002_part_normal = 0x7f02032e;
    public static final int meeting_002_part_press = 0x7f02032f;
    public static final int meeting_002_please_the_meeting = 0x7f020330;
    public static final int meeting_002_pull_down_nomal = 0x7f020331;
    public static final int meeting_002_pull_down_press = 0x7f020332;
    public static final int meeting_002_pull_up_nomal = 0x7f020333;
    public static final int meeting_002_pull_up_press = 0x7f020334;
    public static final int meeting_002_return_nomal = 0x7f020335;
    public static final int meeting_002_return_press = 0x7f020336;
    public static final int meeting_002_search_in_meeting = 0x7f020337;
    public static final int meeting_002_search_nomal = 0x7f020338;
    public static final int meeting_002_search_press = 0x7f020339;
    public static final int meeting_002_select_look_video = 0x7f02033a;
    public static final int meeting_002_set_chairman = 0x7f02033b;
    public static final int meeting_002_start_video = 0x7f02033c;
    public static final int meeting_002_start_voice = 0x7f02033d;
    public static final int meeting_002_switch_video_nomal = 0x7f02033e;
    public static final int meeting_002_switch_video_press = 0x7f02033f;
    public static final int meeting_002_tips = 0x7f020340;
    public static final int meeting_002_title_arrowhead = 0x7f020341;
    public static final int meeting_002_voice_nomal = 0x7f020342;
    public static final int meeting_002_voice_press = 0x7f020343;
    public static final int meeting_002_will_control_nomal = 0x7f020344;
    public static final int meeting_002_will_control_press = 0x7f020345;
    /**
     * The raise and lower hand pairs take 0x7f020346 to 0x7f020349, with normal before press in
     * each.
     */
    public static final int meeting_003_hand_normal = 0x7f020346;
    public static final int meeting_003_hand_press = 0x7f020347;
    public static final int meeting_003_handsdown_normal = 0x7f020348;
    public static final int meeting_003_handsdown_press = 0x7f020349;
    public static final int meeting_005_search_in_meeting = 0x7f02034a;
    public static final int meeting_animation_001_speaker = 0x7f02034b;
    public static final int meeting_animation_002_call = 0x7f02034c;
    public static final int meeting_close_dialog_btn = 0x7f02034d;
    public static final int meeting_control_bottom_btn_selector = 0x7f02034e;
    public static final int meeting_control_groups_bg = 0x7f02034f;
    public static final int meeting_control_hungup_bg = 0x7f020350;
    public static final int meeting_control_im_bg = 0x7f020351;
    public static final int meeting_control_im_unread_bg = 0x7f020352;
    public static final int meeting_control_menu_bg = 0x7f020353;
    public static final int meeting_control_network = 0x7f020354;
    public static final int meeting_control_will_bg = 0x7f020355;
    public static final int meeting_im_002_receive_im_normal = 0x7f020356;
    public static final int meeting_im_002_receive_im_private = 0x7f020357;
    public static final int meeting_level_list_001_meeting_type = 0x7f020358;
    public static final int meeting_local_control_cut = 0x7f020359;
    public static final int meeting_local_control_handfree = 0x7f02035a;
    public static final int meeting_local_control_handsdown_bg = 0x7f02035b;
    public static final int meeting_local_control_handsup_bg = 0x7f02035c;
    public static final int meeting_local_control_mic_bg = 0x7f02035d;
    public static final int meeting_local_control_network = 0x7f02035e;
    public static final int meeting_local_control_voice = 0x7f02035f;
    public static final int meeting_menu_local_control_btn_bg = 0x7f020360;
    public static final int meeting_off_camera_full_screen_bg = 0x7f020361;
    public static final int meeting_off_camera_full_screen_vedio = 0x7f020362;
    public static final int meeting_off_camera_small_screen_bg = 0x7f020363;
    public static final int meeting_off_camera_small_screen_vedio = 0x7f020364;
    public static final int meeting_remote_control_end_bg = 0x7f020365;
    public static final int meeting_remote_control_extension_bg = 0x7f020366;
    public static final int meeting_remote_control_lock_bg = 0x7f020367;
    /**
     * The meeting_selector_ counter has repeats and gaps. 001, 003, 004 and 012 each appear twice,
     * 002 three times, and 011 and 014 are absent. The 28 names run 0x7f020368 to 0x7f020383.
     */
    public static final int meeting_selector_001_call_all = 0x7f020368;
    public static final int meeting_selector_001_title_right_text = 0x7f020369;
    public static final int meeting_selector_002_all_mic = 0x7f02036a;
    public static final int meeting_selector_002_cut_on = 0x7f02036b;
    public static final int meeting_selector_002_unall_mic = 0x7f02036c;
    public static final int meeting_selector_003_add = 0x7f02036d;
    public static final int meeting_selector_003_cut_off = 0x7f02036e;
    public static final int meeting_selector_004_cut_select = 0x7f02036f;
    public static final int meeting_selector_004_video_choose = 0x7f020370;
    public static final int meeting_selector_005_ban_tone = 0x7f020371;
    public static final int meeting_selector_006_mute = 0x7f020372;
    public static final int meeting_selector_007_call_bad = 0x7f020373;
    public static final int meeting_selector_008_attend_title = 0x7f020374;
    public static final int meeting_selector_009_back = 0x7f020375;
    public static final int meeting_selector_010_call = 0x7f020376;
    public static final int meeting_selector_012_pull_down = 0x7f020377;
    public static final int meeting_selector_012_pull_up = 0x7f020378;
    public static final int meeting_selector_013_set_chair = 0x7f020379;
    public static final int meeting_selector_015_radio_btn = 0x7f02037a;
    public static final int meeting_selector_016_radio_txt = 0x7f02037b;
    public static final int meeting_selector_017_right_btn = 0x7f02037c;
    public static final int meeting_selector_018_search_part = 0x7f02037d;
    public static final int meeting_selector_019_add_part = 0x7f02037e;
    public static final int meeting_selector_020_collapse = 0x7f02037f;
    public static final int meeting_selector_021_expansion = 0x7f020380;
    public static final int meeting_selector_022_checkbox = 0x7f020381;
    public static final int meeting_selector_023_delete = 0x7f020382;
    public static final int meeting_selector_024_btn = 0x7f020383;
    /**
     * The messaging_ names run from 0x7f020384 to messaging_shape_001_round_corner at 0x7f0203a9.
     * The elastic_frame names come first, then bg, icon, selector and shape.
     */
    public static final int messaging_002_elastic_frame_add = 0x7f020384;
    public static final int messaging_002_elastic_frame_delete = 0x7f020385;
    public static final int messaging_002_elastic_frame_ignore = 0x7f020386;
    public static final int messaging_bg_001_black_half_transparent = 0x7f020387;
    public static final int messaging_bg_001_show_time = 0x7f020388;
    public static final int messaging_bg_002_001_menu_item_up_default = 0x7f020389;
    public static final int messaging_bg_002_002_menu_item_down_default = 0x7f02038a;
    /**
     * The three status icons are numbered 001 to 003 and take 0x7f02038b to 0x7f02038d.
     * conversation_top follows at 0x7f02038e because '0' sorts before 'c'.
     */
    public static final int messaging_icon_001_001_status_delivered = 0x7f02038b;
    public static final int messaging_icon_001_002_status_has_been_read = 0x7f02038c;
    public static final int messaging_icon_001_003_status_sent = 0x7f02038d;
    public static final int messaging_icon_001_conversation_top = 0x7f02038e;
    /**
     * The messaging_selector_ counters run 001 to 025 with 004 used twice, so there are 26 names
     * from 0x7f02038f to 0x7f0203a8. For counters 005 and above, the value is 0x7f02038f +
     * counter.
     */
    public static final int messaging_selector_001_image_preview_title_back = 0x7f02038f;
    public static final int messaging_selector_002_single_chat = 0x7f020390;
    public static final int messaging_selector_003_group_chat = 0x7f020391;
    public static final int messaging_selector_004_add_group_member = 0x7f020392;
    public static final int messaging_selector_004_delete_group_member = 0x7f020393;
    public static final int messaging_selector_005_face_input_page_indicator = 0x7f020394;
    public static final int messaging_selector_006_msg_state = 0x7f020395;
    public static final int messaging_selector_007_attach_page_indicator = 0x7f020396;
    public static final int messaging_selector_008_ptt_mic = 0x7f020397;
    public static final int messaging_selector_009_keyboard = 0x7f020398;
    public static final int messaging_selector_010_failed_retry = 0x7f020399;
    public static final int messaging_selector_011_loading_progress = 0x7f02039a;
    public static final int messaging_selector_012_voice_power = 0x7f02039b;
    public static final int messaging_selector_013_take_video = 0x7f02039c;
    public static final int messaging_selector_014_ptt_playing_left = 0x7f02039d;
    public static final int messaging_selector_015_ptt_playing_right = 0x7f02039e;
    public static final int messaging_selector_016_more_functions = 0x7f02039f;
    public static final int messaging_selector_017_function_item = 0x7f0203a0;
    public static final int messaging_selector_018_send_button = 0x7f0203a1;
    public static final int messaging_selector_019_send_common_bubble = 0x7f0203a2;
    public static final int messaging_selector_020_send_file_bubble = 0x7f0203a3;
    public static final int messaging_selector_021_receive_common_bubble = 0x7f0203a4;
    public static final int messaging_selector_022_receive_file_bubble = 0x7f0203a5;
    public static final int messaging_selector_023_cancel_running = 0x7f0203a6;
    public static final int messaging_selector_024_left_button = 0x7f0203a7;
    public static final int messaging_selector_025_ptt_duration = 0x7f0203a8;
    public static final int messaging_shape_001_round_corner = 0x7f0203a9;
    /**
     * The nav_bar_ names take 0x7f0203aa to 0x7f0203b0. gohome and search each have a plain name
     * followed by _normal and _pressed.
     */
    public static final int nav_bar_bg = 0x7f0203aa;
    public static final int nav_bar_gohome = 0x7f0203ab;
    public static final int nav_bar_gohome_normal = 0x7f0203ac;
    public static final int nav_bar_gohome_pressed = 0x7f0203ad;
    public static final int nav_bar_search = 0x7f0203ae;
    public static final int nav_bar_search_normal = 0x7f0203af;
    public static final int nav_bar_search_pressed = 0x7f0203b0;
    public static final int normal = 0x7f0203b1;
    public static final int photogrid_list_selector = 0x7f0203b2;
    public static final int pres_facebook = 0x7f0203b3;
    public static final int pres_sina = 0x7f0203b4;
    public static final int pres_twitter = 0x7f0203b5;
    public static final int radio_normal = 0x7f0203b6;
    public static final int radio_selected = 0x7f0203b7;
    public static final int search_bar_edit = 0x7f0203b8;
    public static final int search_eab_contact = 0x7f0203b9;
    public static final int search_search = 0x7f0203ba;
    public static final int search_search_on = 0x7f0203bb;
    public static final int select = 0x7f0203bc;
    public static final int selected_callback_number = 0x7f0203bd;
    public static final int services_terms_bg = 0x7f0203be;
    /**
     * off takes 0x7f0203bf and on takes 0x7f0203c0, because 'f' sorts before 'n'. The state word
     * sets the order here.
     */
    public static final int settings_check_off = 0x7f0203bf;
    public static final int settings_check_on = 0x7f0203c0;
    public static final int shape = 0x7f0203c1;
    /**
     * Here the numeric segment, not on or off, sets the order. 001_on takes 0x7f0203c2 and 002_off
     * takes 0x7f0203c3, the reverse of the settings_check_ pair.
     */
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
     * Sending frame k, for k from 1 to 6, is toast_send_success + k: 0x7f0203ca + 1 = 0x7f0203cb
     * up to 0x7f0203d0. toast_sending_ sorts after toast_send_ because '_' is below 'i'.
     */
    public static final int toast_sending_01 = 0x7f0203cb;
    public static final int toast_sending_02 = 0x7f0203cc;
    public static final int toast_sending_03 = 0x7f0203cd;
    public static final int toast_sending_04 = 0x7f0203ce;
    public static final int toast_sending_05 = 0x7f0203cf;
    public static final int toast_sending_06 = 0x7f0203d0;
    public static final int ua_rlv_di_list_head = 0x7f0203d1;
    /**
     * Highest value. 0x7f0203d2 is 2,130,838,482 in decimal, and 0x3d2 is 978, which matches 979
     * fields counted from 0. Keeping the one-step run means a name added last would take
     * 0x7f0203d3. A name added mid-list would need every later value raised by one, and each class
     * that inlined the old numbers would then need recompiling.
     */
    public static final int ua_rlv_list_head_bluearrow = 0x7f0203d2;
}
