/*
 * Declares a fixed table of 978 named int constants that other code reads by name, with no methods
 * and no mutable state. Read in declaration order, the values climb by one per field from
 * 2130837504 to 2130838482, apart from one skipped number, so no two names share a value and a
 * field's neighbours in the listing are also its neighbours in value. 831 fields carry their
 * number inline; the other 147 are blank finals that receive theirs exactly once in the static
 * block at the end, which lists them in the same order. The two kinds behave differently for
 * callers: inline ones are compile-time constants copied into the reading class, while blank ones
 * are loaded from this class at run time once it has initialised.
 */
package com.huawei.xs.component;

/**
 * Marked final, so no subclass can add or shadow constants. No constructor is declared, so Java
 * supplies a public no-argument one; an instance would carry nothing, because every member is
 * static, and callers read the fields through the class name.
 */
public final class DrawableResourceIds
{
    /**
     * A constant expression makes this a compile-time constant: javac copies 2130837504 into every
     * class that reads it, and such a read never triggers initialisation of this class, so a
     * changed value only reaches callers once they are recompiled. It is the lowest number in the
     * table, and the rest count upward from it one field at a time.
     */
    public static final int add_contact = 2130837504;
    /**
     * Blank final: there is no initializer here, so its value, 2130837505, comes from the static
     * block and fills the slot between add_contact (2130837504) and arrow_righ_0 (2130837506).
     * Because it is not a constant expression, it cannot be a switch case label or an annotation
     * value, and a read of it goes through this class at run time, initialising the class first if
     * needed.
     */
    public static final int add_custom_contact;
    /**
     * The four arrow_righ fields take consecutive values 2130837506 to 2130837509 with suffixes 0
     * to 3, so within this run the suffix equals the value minus 2130837506.
     */
    public static final int arrow_righ_0 = 2130837506;
    public static final int arrow_righ_1 = 2130837507;
    public static final int arrow_righ_2 = 2130837508;
    public static final int arrow_righ_3 = 2130837509;
    public static final int arrowhead_right = 2130837510;
    public static final int base_dialog_button_bg = 2130837511;
    /**
     * Blank final, given 2130837512 in the static block; its neighbours base_dialog_button_bg and
     * base_png_001 hold 2130837511 and 2130837513, so the one-number gap in the inline values at
     * this spot belongs to this field.
     */
    public static final int base_layerlist_001_face;
    /**
     * The twelve base_png fields run from 2130837513 to 2130837524 with numeric tags 001 to 012;
     * each tag equals the value minus 2130837512, because no blank final interrupts this run.
     */
    public static final int base_png_001_alert_dialog_down_normal = 2130837513;
    public static final int base_png_002_alert_dialog_down_press = 2130837514;
    public static final int base_png_003_alert_dialog_left_button_bg_normal = 2130837515;
    public static final int base_png_004_alert_dialog_left_button_bg_press = 2130837516;
    public static final int base_png_005_alert_dialog_right_button_bg_normal = 2130837517;
    public static final int base_png_006_alert_dialog_right_button_bg_press = 2130837518;
    public static final int base_png_007_alert_dialog_mid_normal = 2130837519;
    public static final int base_png_008_alert_dialog_mid_press = 2130837520;
    public static final int base_png_009_popup_dialog_button_press = 2130837521;
    public static final int base_png_010_popup_dialog_bg = 2130837522;
    public static final int base_png_011_popup_dialog_button_normal = 2130837523;
    public static final int base_png_012_alert_dialog_mid_info_bg = 2130837524;
    /**
     * In the base_selector run the three-digit tag and the value drift apart: two fields share tag
     * 011 (2130837535 and 2130837536) and two share tag 012 (2130837537 and 2130837538), so a tag
     * cannot be used to compute a value.
     */
    public static final int base_selector_001_white_button = 2130837525;
    public static final int base_selector_002_search_bar_clear_button = 2130837526;
    public static final int base_selector_003_red_button = 2130837527;
    public static final int base_selector_004_green_button = 2130837528;
    public static final int base_selector_005_radio_button = 2130837529;
    public static final int base_selector_006_gray_green_button = 2130837530;
    /**
     * Blank final, set to 2130837531 in the static block, between base_selector_006 (2130837530)
     * and base_selector_008 (2130837532).
     */
    public static final int base_selector_007_alert_dialog_down_selector;
    public static final int base_selector_008_alert_dialog_mid_selector = 2130837532;
    public static final int base_selector_009_alert_dialog_left_selector = 2130837533;
    public static final int base_selector_010_alert_dialog_right_selector = 2130837534;
    public static final int base_selector_011_alert_dialog_mid_dup_selector = 2130837535;
    public static final int base_selector_011_text_color = 2130837536;
    public static final int base_selector_012_transparent_button = 2130837537;
    public static final int base_selector_012_transparent_button_001 = 2130837538;
    public static final int base_selector_013_info_item = 2130837539;
    public static final int base_tips_bg = 2130837540;
    public static final int bg = 2130837541;
    public static final int bg_geo_location_can_edit = 2130837542;
    public static final int bg_geo_location_cannot_edit = 2130837543;
    public static final int bg_input_description = 2130837544;
    public static final int bg_input_description_press = 2130837545;
    /**
     * Blank final with the value 2130837546 from the static block; in the inline numbers, the jump
     * from bg_input_description_press (2130837545) to checkbox_selectors (2130837547) marks its
     * place.
     */
    public static final int call_many_people_avatar;
    public static final int checkbox_selectors = 2130837547;
    public static final int common_blank_page_loading = 2130837548;
    /**
     * Blank final, 2130837549 via the static block, between the loading entry (2130837548) and the
     * nothing_found entry (2130837550).
     */
    public static final int common_blank_page_no_message;
    public static final int common_blank_page_nothing_found = 2130837550;
    public static final int common_floating_down_bg = 2130837551;
    public static final int common_input_delete_normal = 2130837552;
    public static final int common_input_delete_press = 2130837553;
    public static final int common_input_delete_selector = 2130837554;
    /**
     * These two adjacent blank finals get 2130837555 and 2130837556 in the static block, so the
     * inline numbers jump from 2130837554 straight to 2130837557 around them. Their names differ
     * only by an underscore, which sorts before a letter, so the name containing it comes first.
     */
    public static final int common_press_select_single_selector;
    public static final int common_pressselect_single;
    public static final int common_pressselect_single_press = 2130837557;
    public static final int common_search = 2130837558;
    public static final int common_search_bg = 2130837559;
    public static final int common_search_delete_normal = 2130837560;
    public static final int common_search_delete_press = 2130837561;
    public static final int common_search_delete_selector = 2130837562;
    public static final int common_search_frame = 2130837563;
    public static final int common_selected = 2130837564;
    /**
     * The 24 common_signin_btn fields fill 2130837565 to 2130837588 with no blank final among
     * them. The twelve icon entries come first, up to 2130837576, then the twelve text entries,
     * and each set lists its dark, disabled, focus, light, normal and pressed variants in the same
     * order.
     */
    public static final int common_signin_btn_icon_dark = 2130837565;
    public static final int common_signin_btn_icon_disabled_dark = 2130837566;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837567;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837568;
    public static final int common_signin_btn_icon_disabled_light = 2130837569;
    public static final int common_signin_btn_icon_focus_dark = 2130837570;
    public static final int common_signin_btn_icon_focus_light = 2130837571;
    public static final int common_signin_btn_icon_light = 2130837572;
    public static final int common_signin_btn_icon_normal_dark = 2130837573;
    public static final int common_signin_btn_icon_normal_light = 2130837574;
    public static final int common_signin_btn_icon_pressed_dark = 2130837575;
    public static final int common_signin_btn_icon_pressed_light = 2130837576;
    public static final int common_signin_btn_text_dark = 2130837577;
    public static final int common_signin_btn_text_disabled_dark = 2130837578;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837579;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837580;
    public static final int common_signin_btn_text_disabled_light = 2130837581;
    public static final int common_signin_btn_text_focus_dark = 2130837582;
    public static final int common_signin_btn_text_focus_light = 2130837583;
    public static final int common_signin_btn_text_light = 2130837584;
    public static final int common_signin_btn_text_normal_dark = 2130837585;
    public static final int common_signin_btn_text_normal_light = 2130837586;
    public static final int common_signin_btn_text_pressed_dark = 2130837587;
    public static final int common_signin_btn_text_pressed_light = 2130837588;
    public static final int common_title_back = 2130837589;
    public static final int common_title_back_press = 2130837590;
    public static final int common_title_back_selector = 2130837591;
    public static final int common_title_done = 2130837592;
    public static final int common_title_done_disable = 2130837593;
    public static final int common_title_done_press = 2130837594;
    /**
     * Blank final, 2130837595 from the static block, closing the done group after the inline
     * 2130837592 to 2130837594 and before common_title_refresh at 2130837596.
     */
    public static final int common_title_done_selector;
    public static final int common_title_refresh = 2130837596;
    public static final int common_title_refresh_press = 2130837597;
    public static final int common_title_refresh_selector = 2130837598;
    /**
     * Blank final, assigned 2130837599, between common_title_refresh_selector (2130837598) and
     * contact_001_alpha_show_normal (2130837600).
     */
    public static final int conference_notification;
    /**
     * The contact_ fields from 001_alpha_show_normal to 005_meeting_search_bg take 2130837600 to
     * 2130837624; among them, only the two contact_002 arrowhead entries are blank finals.
     */
    public static final int contact_001_alpha_show_normal = 2130837600;
    public static final int contact_001_group_show_normal = 2130837601;
    public static final int contact_001_header_default_icon = 2130837602;
    public static final int contact_001_search_edit_bg = 2130837603;
    public static final int contact_001_search_icon = 2130837604;
    public static final int contact_002_add_contact_button = 2130837605;
    public static final int contact_002_addcontact_batton_nomal = 2130837606;
    public static final int contact_002_addcontact_batton_press = 2130837607;
    /**
     * These two arrowhead blank finals are set to 2130837608 and 2130837609, while
     * contact_002_arrowhead_right next to them keeps its inline 2130837610, so finding the whole
     * arrowhead family means looking in both places.
     */
    public static final int contact_002_arrowhead_01;
    public static final int contact_002_arrowhead_02;
    public static final int contact_002_arrowhead_right = 2130837610;
    public static final int contact_002_bg = 2130837611;
    public static final int contact_002_contact_detail_vertical_line = 2130837612;
    public static final int contact_002_contact_list_mood = 2130837613;
    public static final int contact_002_default_avatar = 2130837614;
    public static final int contact_002_no_content = 2130837615;
    public static final int contact_002_search_edit_bg = 2130837616;
    public static final int contact_002_search_icon = 2130837617;
    public static final int contact_002_search_result = 2130837618;
    public static final int contact_002_select_nomal = 2130837619;
    public static final int contact_002_select_press = 2130837620;
    public static final int contact_003_addresslist = 2130837621;
    public static final int contact_003_search_icon = 2130837622;
    public static final int contact_004_addresslist = 2130837623;
    public static final int contact_005_meeting_search_bg = 2130837624;
    public static final int contact_button_shape = 2130837625;
    public static final int contact_selector_001_choose_group_btn = 2130837626;
    public static final int contact_selector_001_expand = 2130837627;
    public static final int contact_selector_002_checkbox = 2130837628;
    /**
     * Blank final, 2130837629 in the static block, between the selector tagged 002 (2130837628)
     * and the one tagged 004 (2130837630).
     */
    public static final int contact_selector_003_add_contact;
    public static final int contact_selector_004_item_add_btn = 2130837630;
    public static final int contact_selector_005_item_call_btn = 2130837631;
    /**
     * contacts_002 sorts after every contact_ entry, since s follows the underscore, so it takes
     * 2130837632, right after contact_selector_005 at 2130837631.
     */
    public static final int contacts_002_contacts_overlay_bg = 2130837632;
    /**
     * The digit entries 0 to 9 hold 2130837633 to 2130837642, so digit d is 2130837633 + d;
     * bg_normal and bg_selector sort between 9 and star, which pushes star to 2130837645 and well
     * to 2130837646.
     */
    public static final int dail_002_dail_number_0_selector = 2130837633;
    public static final int dail_002_dail_number_1_selector = 2130837634;
    public static final int dail_002_dail_number_2_selector = 2130837635;
    public static final int dail_002_dail_number_3_selector = 2130837636;
    public static final int dail_002_dail_number_4_selector = 2130837637;
    public static final int dail_002_dail_number_5_selector = 2130837638;
    public static final int dail_002_dail_number_6_selector = 2130837639;
    public static final int dail_002_dail_number_7_selector = 2130837640;
    public static final int dail_002_dail_number_8_selector = 2130837641;
    public static final int dail_002_dail_number_9_selector = 2130837642;
    public static final int dail_002_dail_number_bg_normal = 2130837643;
    public static final int dail_002_dail_number_bg_selector = 2130837644;
    public static final int dail_002_dail_number_star_selector = 2130837645;
    public static final int dail_002_dail_number_well_selector = 2130837646;
    public static final int dail_002_dial_btn_normal = 2130837647;
    public static final int dail_002_dial_btn_press = 2130837648;
    /**
     * Three parallel sets of twelve follow: dial_normal 01 to 12 at 2130837649 to 2130837660, the
     * transparent set at 2130837661 to 2130837672, and dial_press at 2130837673 to 2130837684. For
     * any suffix, the three values are 12 apart; suffix 05 gives 2130837653, 2130837665 and
     * 2130837677.
     */
    public static final int dail_002_dial_normal_01 = 2130837649;
    public static final int dail_002_dial_normal_02 = 2130837650;
    public static final int dail_002_dial_normal_03 = 2130837651;
    public static final int dail_002_dial_normal_04 = 2130837652;
    public static final int dail_002_dial_normal_05 = 2130837653;
    public static final int dail_002_dial_normal_06 = 2130837654;
    public static final int dail_002_dial_normal_07 = 2130837655;
    public static final int dail_002_dial_normal_08 = 2130837656;
    public static final int dail_002_dial_normal_09 = 2130837657;
    public static final int dail_002_dial_normal_10 = 2130837658;
    public static final int dail_002_dial_normal_11 = 2130837659;
    public static final int dail_002_dial_normal_12 = 2130837660;
    public static final int dail_002_dial_normal_transparent_01 = 2130837661;
    public static final int dail_002_dial_normal_transparent_02 = 2130837662;
    public static final int dail_002_dial_normal_transparent_03 = 2130837663;
    public static final int dail_002_dial_normal_transparent_04 = 2130837664;
    public static final int dail_002_dial_normal_transparent_05 = 2130837665;
    public static final int dail_002_dial_normal_transparent_06 = 2130837666;
    public static final int dail_002_dial_normal_transparent_07 = 2130837667;
    public static final int dail_002_dial_normal_transparent_08 = 2130837668;
    public static final int dail_002_dial_normal_transparent_09 = 2130837669;
    public static final int dail_002_dial_normal_transparent_10 = 2130837670;
    public static final int dail_002_dial_normal_transparent_11 = 2130837671;
    public static final int dail_002_dial_normal_transparent_12 = 2130837672;
    public static final int dail_002_dial_press_01 = 2130837673;
    public static final int dail_002_dial_press_02 = 2130837674;
    public static final int dail_002_dial_press_03 = 2130837675;
    public static final int dail_002_dial_press_04 = 2130837676;
    public static final int dail_002_dial_press_05 = 2130837677;
    public static final int dail_002_dial_press_06 = 2130837678;
    public static final int dail_002_dial_press_07 = 2130837679;
    public static final int dail_002_dial_press_08 = 2130837680;
    public static final int dail_002_dial_press_09 = 2130837681;
    public static final int dail_002_dial_press_10 = 2130837682;
    public static final int dail_002_dial_press_11 = 2130837683;
    public static final int dail_002_dial_press_12 = 2130837684;
    public static final int dail_002_keyboard_transverse_line = 2130837685;
    public static final int dail_002_keyboard_vertical_line_11 = 2130837686;
    public static final int dail_002_more_06 = 2130837687;
    /**
     * The dail_audio_002 fields, 2130837688 to 2130837713, are all inline. Most features have
     * _non, _normal and _selector entries, and _off variants sort between a feature's _normal and
     * its _selector: loudspeaker_normal is 2130837695, the loudspeaker_off entries are 2130837696
     * to 2130837698, and loudspeaker_selector is 2130837699.
     */
    public static final int dail_audio_002_add_contact_non = 2130837688;
    public static final int dail_audio_002_add_contact_normal = 2130837689;
    public static final int dail_audio_002_add_contact_selector = 2130837690;
    public static final int dail_audio_002_keyboard_non = 2130837691;
    public static final int dail_audio_002_keyboard_normal = 2130837692;
    public static final int dail_audio_002_keyboard_selector = 2130837693;
    public static final int dail_audio_002_loudspeaker_non = 2130837694;
    public static final int dail_audio_002_loudspeaker_normal = 2130837695;
    public static final int dail_audio_002_loudspeaker_off_non = 2130837696;
    public static final int dail_audio_002_loudspeaker_off_normal = 2130837697;
    public static final int dail_audio_002_loudspeaker_off_selector = 2130837698;
    public static final int dail_audio_002_loudspeaker_selector = 2130837699;
    public static final int dail_audio_002_number_non = 2130837700;
    public static final int dail_audio_002_number_normal = 2130837701;
    public static final int dail_audio_002_number_pressed = 2130837702;
    public static final int dail_audio_002_number_selector = 2130837703;
    public static final int dail_audio_002_text_color_selector = 2130837704;
    public static final int dail_audio_002_video_non = 2130837705;
    public static final int dail_audio_002_video_normal = 2130837706;
    public static final int dail_audio_002_video_selector = 2130837707;
    public static final int dail_audio_002_voice_non = 2130837708;
    public static final int dail_audio_002_voice_normal = 2130837709;
    public static final int dail_audio_002_voice_off_non = 2130837710;
    public static final int dail_audio_002_voice_off_normal = 2130837711;
    public static final int dail_audio_002_voice_off_selector = 2130837712;
    public static final int dail_audio_002_voice_selector = 2130837713;
    /**
     * In the dail_audio_003 run, 2130837714 to 2130837732, the features do not share one set of
     * states: cut, keyboard and video have _not_clickable and _selector entries, while loudspeaker
     * and voice have _off entries and no selector.
     */
    public static final int dail_audio_003_bg_press = 2130837714;
    public static final int dail_audio_003_cut = 2130837715;
    public static final int dail_audio_003_cut_not_clickable = 2130837716;
    public static final int dail_audio_003_cut_selector = 2130837717;
    public static final int dail_audio_003_hungup = 2130837718;
    public static final int dail_audio_003_keyboard = 2130837719;
    public static final int dail_audio_003_keyboard_not_clickable = 2130837720;
    public static final int dail_audio_003_keyboard_selector = 2130837721;
    public static final int dail_audio_003_loudspeaker = 2130837722;
    public static final int dail_audio_003_loudspeaker_not_clickable = 2130837723;
    public static final int dail_audio_003_loudspeaker_off = 2130837724;
    public static final int dail_audio_003_video = 2130837725;
    public static final int dail_audio_003_video_not_clickable = 2130837726;
    public static final int dail_audio_003_video_off = 2130837727;
    public static final int dail_audio_003_video_off_not_clickable = 2130837728;
    public static final int dail_audio_003_video_off_selector = 2130837729;
    public static final int dail_audio_003_video_selector = 2130837730;
    public static final int dail_audio_003_voice = 2130837731;
    public static final int dail_audio_003_voice_off = 2130837732;
    public static final int dail_selector_002_call_button = 2130837733;
    public static final int dail_video_003_tips = 2130837734;
    public static final int delete_contact = 2130837735;
    public static final int dial_001_title_bg = 2130837736;
    public static final int dial_002_add = 2130837737;
    /**
     * Blank final set to 2130837738, between dial_002_add (2130837737) and the divide line at
     * 2130837739.
     */
    public static final int dial_002_call_in;
    public static final int dial_002_call_log_divide_line = 2130837739;
    public static final int dial_002_call_log_header_default = 2130837740;
    public static final int dial_002_call_log_more_selector = 2130837741;
    public static final int dial_002_call_log_press = 2130837742;
    public static final int dial_002_call_log_video_icon_no_supply = 2130837743;
    /**
     * These two blank finals take 2130837744 and 2130837745, so dial_002_main_no_call_log resumes
     * the inline numbers at 2130837746.
     */
    public static final int dial_002_call_miss;
    public static final int dial_002_call_out;
    public static final int dial_002_main_no_call_log = 2130837746;
    public static final int dial_002_no_call_log_1_no_supply = 2130837747;
    public static final int dial_002_no_call_log_2_no_supply = 2130837748;
    public static final int dial_003_6_delete_normal_03 = 2130837749;
    public static final int dial_003_6_delete_press_03 = 2130837750;
    public static final int dial_003_6_delete_selector = 2130837751;
    public static final int dial_004_bottom_bg = 2130837752;
    public static final int dial_004_bottom_bg_line = 2130837753;
    public static final int dial_004_call_button_bg = 2130837754;
    public static final int dial_004_call_icon = 2130837755;
    public static final int dial_audio_001_add_contact = 2130837756;
    public static final int dial_audio_001_add_contact_not_clickable = 2130837757;
    /**
     * Seven blank finals in a row: call_sign at 2130837758, then the signal entries 01_06 to 05_06
     * and no_06 at 2130837759 to 2130837764. Their inline neighbours are 2130837757 on one side
     * and 2130837765 on the other.
     */
    public static final int dial_audio_001_call_sign;
    public static final int dial_audio_001_call_signal_01_06;
    public static final int dial_audio_001_call_signal_02_06;
    public static final int dial_audio_001_call_signal_03_06;
    public static final int dial_audio_001_call_signal_04_06;
    public static final int dial_audio_001_call_signal_05_06;
    public static final int dial_audio_001_call_signal_no_06;
    public static final int dial_audio_001_calling_tab = 2130837765;
    /**
     * Blank final, 2130837766, the one slot between dial_audio_001_calling_tab (2130837765) and
     * dial_audio_002_action_01 (2130837767).
     */
    public static final int dial_audio_001_video_sign;
    public static final int dial_audio_002_action_01 = 2130837767;
    public static final int dial_audio_002_call_avatar_background = 2130837768;
    /**
     * Three consecutive blank finals, 2130837769 to 2130837771, after the avatar background at
     * 2130837768.
     */
    public static final int dial_audio_002_default_contact_head;
    public static final int dial_audio_002_end_and_answer;
    public static final int dial_audio_002_hold_and_answer;
    public static final int dial_audio_002_main_bg = 2130837772;
    public static final int dial_audio_002_menu_more_bg = 2130837773;
    public static final int dial_audio_002_menu_more_btn_icon = 2130837774;
    public static final int dial_audio_002_menu_more_btn_icon_disable = 2130837775;
    public static final int dial_audio_002_menu_more_btn_icon_selector = 2130837776;
    public static final int dial_audio_002_menu_more_pressed = 2130837777;
    public static final int dial_audio_002_merge_icon = 2130837778;
    public static final int dial_audio_002_merge_icon_disable = 2130837779;
    public static final int dial_audio_002_merge_icon_selector = 2130837780;
    public static final int dial_audio_002_picture_frame = 2130837781;
    public static final int dial_audio_002_secondary_dial_line_1 = 2130837782;
    public static final int dial_audio_002_secondary_dial_line_2 = 2130837783;
    /**
     * Blank final, 2130837784, placed by name between the secondary dial lines (2130837782 and
     * 2130837783) and the transfer icons that start at 2130837785.
     */
    public static final int dial_audio_002_stranger_avatar;
    public static final int dial_audio_002_transfer_icon = 2130837785;
    public static final int dial_audio_002_transfer_icon_disable = 2130837786;
    public static final int dial_audio_002_transfer_icon_selector = 2130837787;
    public static final int dial_audio_003_bg = 2130837788;
    public static final int dial_audio_004_call_ways_select = 2130837789;
    public static final int dial_video_002_big_small_exchange_no_suppy = 2130837790;
    public static final int dial_video_002_local_view_fram = 2130837791;
    public static final int dial_video_003_call_off = 2130837792;
    public static final int dial_video_003_camera = 2130837793;
    public static final int dial_video_003_cuton = 2130837794;
    public static final int dial_video_003_cuton_nomal = 2130837795;
    /**
     * Both nomal_selector entries, this one and the cutout one below, are blank finals (2130837796
     * and 2130837800), while the nomal and press entries beside them stay inline. In each trio,
     * the selector's value lies between the two values next to it.
     */
    public static final int dial_video_003_cuton_nomal_selector;
    public static final int dial_video_003_cuton_press = 2130837797;
    public static final int dial_video_003_cutout = 2130837798;
    public static final int dial_video_003_cutout_nomal = 2130837799;
    public static final int dial_video_003_cutout_nomal_selector;
    public static final int dial_video_003_cutout_press = 2130837801;
    public static final int dial_video_003_mute_off = 2130837802;
    public static final int dial_video_003_mute_on = 2130837803;
    public static final int dial_video_003_non = 2130837804;
    public static final int dial_video_003_off = 2130837805;
    public static final int dial_video_003_off_selector = 2130837806;
    public static final int dial_video_003_press_bg = 2130837807;
    public static final int dial_video_003_selector = 2130837808;
    public static final int dial_video_003_speaker_off = 2130837809;
    public static final int dial_video_003_speaker_on = 2130837810;
    public static final int dial_voice_bg = 2130837811;
    public static final int empty_photo = 2130837812;
    public static final int ended_bg = 2130837813;
    /**
     * create_group (2130837814) and join_group (2130837816) are blank finals, separated by the
     * inline group_001_icon at 2130837815.
     */
    public static final int group_001_create_group;
    public static final int group_001_icon = 2130837815;
    public static final int group_001_join_group;
    public static final int group_001_search_edit_bg = 2130837817;
    public static final int group_001_search_icon = 2130837818;
    public static final int group_002_audio = 2130837819;
    public static final int group_002_choose = 2130837820;
    public static final int group_002_delete_bg = 2130837821;
    public static final int group_002_delete_nomal = 2130837822;
    /**
     * Blank final, 2130837823, between the delete entries ending at 2130837822 and the word
     * background at 2130837824.
     */
    public static final int group_002_group_detail_avatar;
    public static final int group_002_group_detail_word_bg = 2130837824;
    public static final int group_002_invite_members = 2130837825;
    public static final int group_002_king = 2130837826;
    public static final int group_002_no_content = 2130837827;
    /**
     * Two blank finals at 2130837828 and 2130837829; group_003_icon resumes the inline numbers at
     * 2130837830.
     */
    public static final int group_002_remove_members;
    public static final int group_002_set_administrator;
    public static final int group_003_icon = 2130837830;
    public static final int group_delete_normal = 2130837831;
    public static final int group_delete_press = 2130837832;
    public static final int group_delete_selector = 2130837833;
    public static final int group_member_listview_item_selector = 2130837834;
    public static final int ic_launcher = 2130837835;
    public static final int ic_launcher_larger = 2130837836;
    /**
     * Blank final, 2130837837. It follows ic_launcher (2130837835) and ic_launcher_larger
     * (2130837836), because a shorter prefix sorts first and _larger sorts before _notify.
     */
    public static final int ic_launcher_notify;
    /**
     * The four ic_plusone entries take 2130837838 to 2130837841 in name order.
     */
    public static final int ic_plusone_medium_off_client = 2130837838;
    public static final int ic_plusone_small_off_client = 2130837839;
    public static final int ic_plusone_standard_off_client = 2130837840;
    public static final int ic_plusone_tall_off_client = 2130837841;
    /**
     * icon_bell and icon_ear are blank finals at 2130837842 and 2130837843; icon_ sorts after
     * ic_plusone because its third character, o, follows the underscore.
     */
    public static final int icon_bell;
    public static final int icon_ear;
    /**
     * The nine im_001 entries, 2130837844 to 2130837852, are all inline and come in normal and
     * press pairs, except for the preview title background.
     */
    public static final int im_001_gallerty_preview_back_normal = 2130837844;
    public static final int im_001_gallerty_preview_back_press = 2130837845;
    public static final int im_001_picture_preview_title_bg = 2130837846;
    public static final int im_001_picture_preview_title_previous_normal = 2130837847;
    public static final int im_001_picture_preview_title_previous_press = 2130837848;
    public static final int im_001_title_chat_management_normal = 2130837849;
    public static final int im_001_title_chat_management_press = 2130837850;
    public static final int im_001_title_group_chat_management_normal = 2130837851;
    public static final int im_001_title_group_chat_management_press = 2130837852;
    /**
     * The im_002 run covers 85 fields, from 2130837853 to 2130837937, and 17 of them are blank
     * finals set in the static block.
     */
    public static final int im_002_add_contact_normal = 2130837853;
    public static final int im_002_add_contact_press = 2130837854;
    public static final int im_002_call_log_bg = 2130837855;
    /**
     * Four blank finals, 2130837856 to 2130837859. The last, im_002_default_avata, sorts ahead of
     * im_002_default_avatar_1 (2130837860) because its name is a prefix of that one.
     */
    public static final int im_002_call_log_incoming;
    public static final int im_002_call_log_missed;
    public static final int im_002_call_log_outgoing;
    public static final int im_002_default_avata;
    public static final int im_002_default_avatar_1 = 2130837860;
    public static final int im_002_default_avatar_2 = 2130837861;
    public static final int im_002_default_avatar_3 = 2130837862;
    public static final int im_002_default_avatar_4 = 2130837863;
    public static final int im_002_delete_contact_normal = 2130837864;
    public static final int im_002_delete_contact_press = 2130837865;
    public static final int im_002_delete_group_member = 2130837866;
    public static final int im_002_file_normal = 2130837867;
    public static final int im_002_file_press = 2130837868;
    public static final int im_002_gallerty_preview_back_selector = 2130837869;
    public static final int im_002_infrom_bg = 2130837870;
    public static final int im_002_photo_button_information = 2130837871;
    public static final int im_002_photo_select_normal = 2130837872;
    public static final int im_002_photo_select_press = 2130837873;
    /**
     * The two picture download failure entries are blank finals at 2130837874 and 2130837875.
     */
    public static final int im_002_picture_download_failed_big_icon;
    public static final int im_002_picture_download_failed_icon;
    public static final int im_002_receive_file_normal = 2130837876;
    public static final int im_002_receive_file_press = 2130837877;
    public static final int im_002_receive_im_normal = 2130837878;
    public static final int im_002_receive_im_pressed = 2130837879;
    public static final int im_002_send_bubble_unsuccessful_normal = 2130837880;
    public static final int im_002_send_bubble_unsuccessful_press = 2130837881;
    public static final int im_002_send_im_map = 2130837882;
    public static final int im_002_send_im_normal = 2130837883;
    public static final int im_002_send_im_pressed = 2130837884;
    /**
     * Fourteen loading entries with suffixes 00 to 13 hold 2130837885 to 2130837898, so suffix n
     * is 2130837885 + n; suffix 07, for example, is 2130837892.
     */
    public static final int im_002_send_image_loading_00 = 2130837885;
    public static final int im_002_send_image_loading_01 = 2130837886;
    public static final int im_002_send_image_loading_02 = 2130837887;
    public static final int im_002_send_image_loading_03 = 2130837888;
    public static final int im_002_send_image_loading_04 = 2130837889;
    public static final int im_002_send_image_loading_05 = 2130837890;
    public static final int im_002_send_image_loading_06 = 2130837891;
    public static final int im_002_send_image_loading_07 = 2130837892;
    public static final int im_002_send_image_loading_08 = 2130837893;
    public static final int im_002_send_image_loading_09 = 2130837894;
    public static final int im_002_send_image_loading_10 = 2130837895;
    public static final int im_002_send_image_loading_11 = 2130837896;
    public static final int im_002_send_image_loading_12 = 2130837897;
    public static final int im_002_send_image_loading_13 = 2130837898;
    public static final int im_002_send_map = 2130837899;
    public static final int im_002_send_map_arrowhead = 2130837900;
    public static final int im_002_send_map_blue = 2130837901;
    public static final int im_002_send_map_red = 2130837902;
    public static final int im_002_send_map_word_bg = 2130837903;
    public static final int im_002_send_video_bubble_delete_normal = 2130837904;
    public static final int im_002_send_video_bubble_delete_press = 2130837905;
    public static final int im_002_talk_bg = 2130837906;
    /**
     * The talk_left_playing and talk_right_playing sets each have 01 and 02 inline but 03 as a
     * blank final, at 2130837909 and 2130837912, so looking up all three entries of a side means
     * checking both places.
     */
    public static final int im_002_talk_left_playing_01 = 2130837907;
    public static final int im_002_talk_left_playing_02 = 2130837908;
    public static final int im_002_talk_left_playing_03;
    public static final int im_002_talk_right_playing_01 = 2130837910;
    public static final int im_002_talk_right_playing_02 = 2130837911;
    public static final int im_002_talk_right_playing_03;
    public static final int im_002_time_bg = 2130837913;
    /**
     * Five blank finals, 2130837914 to 2130837918, cover the two video failure icons and the three
     * video_log entries.
     */
    public static final int im_002_video_cannot_get_bitmap_icon;
    public static final int im_002_video_download_failed_icon;
    public static final int im_002_video_log_incoming;
    public static final int im_002_video_log_missed;
    public static final int im_002_video_log_outgoing;
    public static final int im_002_video_middle_bubble_receive = 2130837919;
    /**
     * Blank final, 2130837920, between the receive bubble at 2130837919 and the time running icon
     * at 2130837921.
     */
    public static final int im_002_video_middle_bubble_send;
    public static final int im_002_video_time_running_icon = 2130837921;
    /**
     * Blank final, 2130837922; the voice_power entries that follow are all inline.
     */
    public static final int im_002_voice_cancel;
    public static final int im_002_voice_not_read = 2130837923;
    /**
     * Twelve voice_power entries, 01 to 12, hold 2130837924 to 2130837935, so entry n is
     * 2130837923 + n; entry 12 gives 2130837935.
     */
    public static final int im_002_voice_power_01 = 2130837924;
    public static final int im_002_voice_power_02 = 2130837925;
    public static final int im_002_voice_power_03 = 2130837926;
    public static final int im_002_voice_power_04 = 2130837927;
    public static final int im_002_voice_power_05 = 2130837928;
    public static final int im_002_voice_power_06 = 2130837929;
    public static final int im_002_voice_power_07 = 2130837930;
    public static final int im_002_voice_power_08 = 2130837931;
    public static final int im_002_voice_power_09 = 2130837932;
    public static final int im_002_voice_power_10 = 2130837933;
    public static final int im_002_voice_power_11 = 2130837934;
    public static final int im_002_voice_power_12 = 2130837935;
    /**
     * voice_short and voice_stop are blank finals at 2130837936 and 2130837937, directly after
     * voice_power_12.
     */
    public static final int im_002_voice_short;
    public static final int im_002_voice_stop;
    /**
     * im_003 runs from 2130837938 to 2130837954, 17 fields, of which the two ptt entries and
     * shooting_video_stop are blank finals.
     */
    public static final int im_003_bg_chat_setting_item = 2130837938;
    public static final int im_003_btn_send_selector = 2130837939;
    public static final int im_003_image_send_bg = 2130837940;
    public static final int im_003_keyboard_normal = 2130837941;
    public static final int im_003_keyboard_pressed = 2130837942;
    public static final int im_003_mic_normal = 2130837943;
    public static final int im_003_mic_press = 2130837944;
    public static final int im_003_more_normal = 2130837945;
    public static final int im_003_more_pressed = 2130837946;
    /**
     * The two ptt entries are blank finals at 2130837947 and 2130837948, between more_pressed
     * (2130837946) and the send button at 2130837949.
     */
    public static final int im_003_ptt_normal;
    public static final int im_003_ptt_pressed;
    public static final int im_003_send_button_normal = 2130837949;
    public static final int im_003_send_button_press = 2130837950;
    public static final int im_003_shooting_video_broadcast = 2130837951;
    public static final int im_003_shooting_video_recording = 2130837952;
    /**
     * Blank final, 2130837953, between the recording entry at 2130837952 and the record background
     * at 2130837954.
     */
    public static final int im_003_shooting_video_stop;
    public static final int im_003_video_record_bg = 2130837954;
    /**
     * im_004 runs from 2130837955 to 2130837971, and ten of its 17 fields are blank finals.
     */
    public static final int im_004_input_box = 2130837955;
    public static final int im_004_input_box_bg = 2130837956;
    public static final int im_004_memu_emotion = 2130837957;
    /**
     * initiate_call and initiate_video are blank finals at 2130837958 and 2130837959; the two
     * more_send_bg entries after them stay inline.
     */
    public static final int im_004_more_initiate_call;
    public static final int im_004_more_initiate_video;
    public static final int im_004_more_send_bg_normal = 2130837960;
    public static final int im_004_more_send_bg_pressed = 2130837961;
    /**
     * Eight more_send blank finals in name order, from email to voice, take 2130837962 to
     * 2130837969, so the next inline value is im_004_tab_normal at 2130837970.
     */
    public static final int im_004_more_send_email;
    public static final int im_004_more_send_expression;
    public static final int im_004_more_send_file;
    public static final int im_004_more_send_image;
    public static final int im_004_more_send_location;
    public static final int im_004_more_send_vcard;
    public static final int im_004_more_send_video;
    public static final int im_004_more_send_voice;
    public static final int im_004_tab_normal = 2130837970;
    public static final int im_004_tab_press = 2130837971;
    /**
     * The 19 ptt_length entries fill 2130837972 to 2130837990, but their suffixes skip some
     * numbers and not others, so a suffix does not give the value: ptt_length_08 is 2130837978,
     * one above ptt_length_06, and ptt_length_23 sits between 22 and 24.
     */
    public static final int im_005_ptt_length_01 = 2130837972;
    public static final int im_005_ptt_length_02 = 2130837973;
    public static final int im_005_ptt_length_03 = 2130837974;
    public static final int im_005_ptt_length_04 = 2130837975;
    public static final int im_005_ptt_length_05 = 2130837976;
    public static final int im_005_ptt_length_06 = 2130837977;
    public static final int im_005_ptt_length_08 = 2130837978;
    public static final int im_005_ptt_length_10 = 2130837979;
    public static final int im_005_ptt_length_12 = 2130837980;
    public static final int im_005_ptt_length_14 = 2130837981;
    public static final int im_005_ptt_length_16 = 2130837982;
    public static final int im_005_ptt_length_18 = 2130837983;
    public static final int im_005_ptt_length_20 = 2130837984;
    public static final int im_005_ptt_length_22 = 2130837985;
    public static final int im_005_ptt_length_23 = 2130837986;
    public static final int im_005_ptt_length_24 = 2130837987;
    public static final int im_005_ptt_length_26 = 2130837988;
    public static final int im_005_ptt_length_28 = 2130837989;
    public static final int im_005_ptt_length_30 = 2130837990;
    public static final int im_btn_video_rerecord_selector = 2130837991;
    /**
     * The im_face run spans 2130837992 to 2130838049, 58 fields, and all of them are inline except
     * delete.
     */
    public static final int im_face_applause = 2130837992;
    public static final int im_face_ax = 2130837993;
    public static final int im_face_beer = 2130837994;
    public static final int im_face_bhys = 2130837995;
    public static final int im_face_bighug = 2130837996;
    public static final int im_face_broken_heart = 2130837997;
    public static final int im_face_bs = 2130837998;
    public static final int im_face_bz = 2130837999;
    public static final int im_face_cake = 2130838000;
    public static final int im_face_clock = 2130838001;
    public static final int im_face_danxin = 2130838002;
    /**
     * Blank final, 2130838003, set in the static block; its press and selector partners stay
     * inline at 2130838004 and 2130838005, and the three land among the other face names purely
     * through name order.
     */
    public static final int im_face_delete;
    public static final int im_face_delete_press = 2130838004;
    public static final int im_face_delete_selector = 2130838005;
    public static final int im_face_dx = 2130838006;
    public static final int im_face_em = 2130838007;
    public static final int im_face_email = 2130838008;
    public static final int im_face_film = 2130838009;
    public static final int im_face_fn = 2130838010;
    public static final int im_face_gb = 2130838011;
    public static final int im_face_gift = 2130838012;
    public static final int im_face_id = 2130838013;
    public static final int im_face_jy = 2130838014;
    public static final int im_face_kf = 2130838015;
    public static final int im_face_kl = 2130838016;
    public static final int im_face_ku = 2130838017;
    public static final int im_face_kun = 2130838018;
    public static final int im_face_lzx = 2130838019;
    public static final int im_face_money = 2130838020;
    public static final int im_face_music = 2130838021;
    public static final int im_face_party = 2130838022;
    public static final int im_face_penguin = 2130838023;
    public static final int im_face_phone = 2130838024;
    public static final int im_face_pig = 2130838025;
    public static final int im_face_pirate = 2130838026;
    public static final int im_face_pizza = 2130838027;
    public static final int im_face_plane = 2130838028;
    public static final int im_face_qw = 2130838029;
    public static final int im_face_rain_cloud = 2130838030;
    public static final int im_face_rock = 2130838031;
    public static final int im_face_rose = 2130838032;
    public static final int im_face_sb = 2130838033;
    public static final int im_face_sdz = 2130838034;
    public static final int im_face_sheep = 2130838035;
    public static final int im_face_silly = 2130838036;
    public static final int im_face_sk = 2130838037;
    public static final int im_face_star = 2130838038;
    public static final int im_face_sun = 2130838039;
    public static final int im_face_sw = 2130838040;
    public static final int im_face_sx = 2130838041;
    public static final int im_face_ts = 2130838042;
    public static final int im_face_tst = 2130838043;
    public static final int im_face_umbrella = 2130838044;
    public static final int im_face_wave = 2130838045;
    public static final int im_face_wp = 2130838046;
    public static final int im_face_yh = 2130838047;
    public static final int im_face_yqmm = 2130838048;
    public static final int im_face_zy = 2130838049;
    /**
     * im_list_group_2_head and im_list_group_4_head (2130838050 and 2130838051) come before
     * im_list_group_head (2130838052) because digits sort before letters.
     */
    public static final int im_list_group_2_head = 2130838050;
    public static final int im_list_group_4_head = 2130838051;
    public static final int im_list_group_head = 2130838052;
    public static final int im_list_group_number_bg = 2130838053;
    public static final int im_map_bg = 2130838054;
    public static final int im_map_current_position = 2130838055;
    public static final int im_map_input = 2130838056;
    public static final int im_map_location_bg = 2130838057;
    public static final int im_map_location_button_normal = 2130838058;
    public static final int im_map_location_button_press = 2130838059;
    public static final int im_map_location_button_selector = 2130838060;
    public static final int im_map_pin = 2130838061;
    public static final int im_map_target_position = 2130838062;
    public static final int im_takephoto_popup_window = 2130838063;
    public static final int im_time_bg = 2130838064;
    public static final int im_unselected = 2130838065;
    /**
     * left_arrow_0 to left_arrow_3 use 2130838066 to 2130838069, exactly 560 above the
     * arrow_righ_0 to 3 run near the top of the table.
     */
    public static final int left_arrow_0 = 2130838066;
    public static final int left_arrow_1 = 2130838067;
    public static final int left_arrow_2 = 2130838068;
    public static final int left_arrow_3 = 2130838069;
    public static final int line = 2130838070;
    public static final int loc_centericon = 2130838071;
    public static final int loc_popuo_default = 2130838072;
    public static final int loc_searchbox_search_button = 2130838073;
    public static final int loc_selectlocation_myloc_button = 2130838074;
    public static final int loc_selectlocation_zoomin_right = 2130838075;
    public static final int loc_selectlocation_zoomout_left = 2130838076;
    public static final int loc_view_flag = 2130838077;
    public static final int login_001_about_setting_bg = 2130838078;
    /**
     * Blank final, 2130838079; the only other login_001 entry is the inline background at
     * 2130838078.
     */
    public static final int login_001_default_avatar;
    public static final int login_002_account = 2130838080;
    public static final int login_002_account_edit = 2130838081;
    public static final int login_002_account_selector = 2130838082;
    public static final int login_002_bg = 2130838083;
    public static final int login_002_default_portrait = 2130838084;
    public static final int login_002_dividing_line_selector = 2130838085;
    public static final int login_002_line = 2130838086;
    /**
     * login_button_disabled (2130838087) and login_button_selector (2130838090) are blank finals,
     * while the normal and press entries between them stay inline at 2130838088 and 2130838089.
     */
    public static final int login_002_login_button_disabled;
    public static final int login_002_login_button_normal = 2130838088;
    public static final int login_002_login_button_press = 2130838089;
    public static final int login_002_login_button_selector;
    public static final int login_002_password = 2130838091;
    public static final int login_002_password_normal = 2130838092;
    public static final int login_002_password_selector = 2130838093;
    public static final int login_003_set_icon_normal = 2130838094;
    public static final int login_003_set_icon_press = 2130838095;
    public static final int login_003_set_icon_selector = 2130838096;
    public static final int login_004_delete_no_internet_selector = 2130838097;
    public static final int login_004_no_internet_tip = 2130838098;
    public static final int login_004_relogin_delete_normal = 2130838099;
    public static final int login_004_relogin_delete_press = 2130838100;
    public static final int login_005_login_textbutton_selector = 2130838101;
    public static final int login_006_input_box = 2130838102;
    public static final int login_selector_009_alert_dialog_left_selector = 2130838103;
    public static final int login_selector_010_alert_dialog_right_selector = 2130838104;
    /**
     * main_001_back_normal and back_press are blank finals at 2130838105 and 2130838106;
     * main_001_delete_nomal picks up the inline numbers at 2130838107.
     */
    public static final int main_001_back_normal;
    public static final int main_001_back_press;
    public static final int main_001_delete_nomal = 2130838107;
    public static final int main_001_delete_press = 2130838108;
    public static final int main_001_drawer_shadow = 2130838109;
    public static final int main_001_launcher_logo = 2130838110;
    public static final int main_001_left_menu_bottom_bg = 2130838111;
    /**
     * Three blank finals in a row, 2130838112 to 2130838114, between the menu bottom background
     * (2130838111) and setting_normal (2130838115).
     */
    public static final int main_001_more_normal;
    public static final int main_001_more_press;
    public static final int main_001_public_secretary_icon;
    public static final int main_001_setting_normal = 2130838115;
    public static final int main_001_setting_pressed = 2130838116;
    public static final int main_001_title_add_contact_normal = 2130838117;
    public static final int main_001_title_add_contact_press = 2130838118;
    public static final int main_001_uc_welcome_page_default = 2130838119;
    public static final int main_002_alert_dialog_public_icon = 2130838120;
    public static final int main_002_arrowhead_right = 2130838121;
    public static final int main_002_audio = 2130838122;
    /**
     * main_002 mixes the two kinds closely: audio_press (2130838123) and busy (2130838125) are
     * blank finals, while avatar_keepout (2130838124) between them is inline.
     */
    public static final int main_002_audio_press;
    public static final int main_002_avatar_keepout = 2130838124;
    public static final int main_002_busy;
    public static final int main_002_call_in = 2130838126;
    public static final int main_002_call_missed = 2130838127;
    public static final int main_002_call_out = 2130838128;
    /**
     * Four blank finals, from casual_conversation at 2130838129 to default_contact_head_001 at
     * 2130838132.
     */
    public static final int main_002_casual_conversation;
    public static final int main_002_casual_conversation_bg;
    public static final int main_002_default_contact_head;
    public static final int main_002_default_contact_head_001;
    public static final int main_002_default_contact_head_002 = 2130838133;
    public static final int main_002_default_contact_head_003 = 2130838134;
    /**
     * median and small, blank finals at 2130838135 and 2130838136, come after _003 because digits
     * sort before letters.
     */
    public static final int main_002_default_contact_head_median;
    public static final int main_002_default_contact_head_small;
    public static final int main_002_detail_apeak_line = 2130838137;
    public static final int main_002_detail_plane_line = 2130838138;
    /**
     * edit_message (2130838139) and failure (2130838141) are blank finals, separated by the inline
     * edit_text_bg at 2130838140.
     */
    public static final int main_002_edit_message;
    public static final int main_002_edit_text_bg = 2130838140;
    public static final int main_002_failure;
    public static final int main_002_floating_window_line = 2130838142;
    public static final int main_002_friends_recommend = 2130838143;
    /**
     * Three blank finals, 2130838144 to 2130838146, after friends_recommend (2130838143).
     */
    public static final int main_002_group_avatar;
    public static final int main_002_group_sys_announcement;
    public static final int main_002_leave;
    public static final int main_002_message = 2130838147;
    public static final int main_002_message_notice_background = 2130838148;
    /**
     * message_press and middle_avatar are blank finals at 2130838149 and 2130838150, while
     * main_002_message itself is inline at 2130838147.
     */
    public static final int main_002_message_press;
    public static final int main_002_middle_avatar;
    public static final int main_002_no_content = 2130838151;
    /**
     * offline and online are blank finals at 2130838152 and 2130838153.
     */
    public static final int main_002_offline;
    public static final int main_002_online;
    public static final int main_002_public_divide_line_bg = 2130838154;
    /**
     * Blank final, 2130838155, between the divide line background (2130838154) and main_002_set
     * (2130838156).
     */
    public static final int main_002_send;
    public static final int main_002_set = 2130838156;
    public static final int main_002_stranger_avatar = 2130838157;
    public static final int main_002_uncall = 2130838158;
    public static final int main_002_unread_message = 2130838159;
    /**
     * main_002_video, video_in, video_missed and video_out are inline at 2130838160 to 2130838163,
     * but video_press is a blank final at 2130838164, as audio_press and message_press are in
     * their groups.
     */
    public static final int main_002_video = 2130838160;
    public static final int main_002_video_in = 2130838161;
    public static final int main_002_video_missed = 2130838162;
    public static final int main_002_video_out = 2130838163;
    public static final int main_002_video_press;
    /**
     * main_003 has no blank finals; its twelve fields, 2130838165 to 2130838176, are all inline.
     */
    public static final int main_003_contact = 2130838165;
    public static final int main_003_contact_press = 2130838166;
    public static final int main_003_group = 2130838167;
    public static final int main_003_group_press = 2130838168;
    public static final int main_003_keyboard = 2130838169;
    public static final int main_003_keyboard_down = 2130838170;
    public static final int main_003_keyboard_up = 2130838171;
    public static final int main_003_message = 2130838172;
    public static final int main_003_message_point = 2130838173;
    public static final int main_003_message_press = 2130838174;
    public static final int main_003_metting = 2130838175;
    public static final int main_003_metting_press = 2130838176;
    /**
     * main_004 runs from 2130838177 to 2130838189, and only offline and online in it are blank
     * finals.
     */
    public static final int main_004_avatar_shine = 2130838177;
    public static final int main_004_busy = 2130838178;
    public static final int main_004_leave = 2130838179;
    public static final int main_004_logout_normal = 2130838180;
    public static final int main_004_logout_press = 2130838181;
    public static final int main_004_offline;
    public static final int main_004_online;
    public static final int main_004_setting_normal = 2130838184;
    public static final int main_004_setting_press = 2130838185;
    public static final int main_004_side_bar_blue_bg = 2130838186;
    public static final int main_004_side_bar_logout_normal_bg = 2130838187;
    public static final int main_004_side_bar_logout_press_bg = 2130838188;
    public static final int main_004_side_bar_normal_bg = 2130838189;
    public static final int main_005_guide_bg = 2130838190;
    public static final int main_005_guide_btn_bg = 2130838191;
    public static final int main_005_guide_cur_point = 2130838192;
    public static final int main_005_guide_multiple_chat = 2130838193;
    public static final int main_005_guide_mutilple_conference = 2130838194;
    public static final int main_005_guide_point = 2130838195;
    public static final int main_005_guide_start_chat = 2130838196;
    public static final int main_005_guide_txt_bg = 2130838197;
    public static final int main_006_begin_bg = 2130838198;
    public static final int main_006_begin_logo = 2130838199;
    public static final int main_bg_001_guide_text = 2130838200;
    public static final int main_bg_002_guide_button = 2130838201;
    /**
     * main_selector tags 001 to 006 are blank finals at 2130838202 to 2130838207, and so is 008 at
     * 2130838209, while 007 and 009 onward are inline. Across tags 001 to 016 the value is
     * 2130838201 plus the tag; tag 016 gives 2130838217.
     */
    public static final int main_selector_001_tab_uc_conversation;
    public static final int main_selector_002_tab_contacts;
    public static final int main_selector_003_tab_groups;
    public static final int main_selector_004_tab_my_meetings;
    public static final int main_selector_005_tab_keyboard_up;
    public static final int main_selector_006_tab_keyboard_down;
    public static final int main_selector_007_back = 2130838208;
    public static final int main_selector_008_more;
    public static final int main_selector_009_menu = 2130838210;
    public static final int main_selector_010_title_right_button = 2130838211;
    public static final int main_selector_011_title_text = 2130838212;
    public static final int main_selector_012_logout = 2130838213;
    public static final int main_selector_013_logout_bg = 2130838214;
    public static final int main_selector_014_setting = 2130838215;
    public static final int main_selector_015_setting_bg = 2130838216;
    public static final int main_selector_016_services_terms_link = 2130838217;
    /**
     * text_color_001 sorts after the numbered tags, since letters follow digits, and takes
     * 2130838218.
     */
    public static final int main_selector_text_color_001 = 2130838218;
    public static final int map_btn_now_01 = 2130838219;
    public static final int map_btn_now_02 = 2130838220;
    /**
     * map_btn_zoom_left and map_btn_zoom_right each run 01 to 03, at 2130838221 to 2130838223 and
     * 2130838224 to 2130838226.
     */
    public static final int map_btn_zoom_left_01 = 2130838221;
    public static final int map_btn_zoom_left_02 = 2130838222;
    public static final int map_btn_zoom_left_03 = 2130838223;
    public static final int map_btn_zoom_right_01 = 2130838224;
    public static final int map_btn_zoom_right_02 = 2130838225;
    public static final int map_btn_zoom_right_03 = 2130838226;
    public static final int map_titlebar_text_selector = 2130838227;
    /**
     * The meet_002 run, 2130838228 to 2130838233, sorts before every meeting_ entry because the
     * underscore after meet comes before the i of meeting.
     */
    public static final int meet_002_addcontact_batton = 2130838228;
    public static final int meet_002_arrowhead_01 = 2130838229;
    public static final int meet_002_arrowhead_02 = 2130838230;
    public static final int meet_002_delete = 2130838231;
    public static final int meet_002_select_nomal = 2130838232;
    public static final int meet_002_select_press = 2130838233;
    /**
     * Most meeting_002 entries come as nomal and press pairs with the press value one higher, for
     * example all_call at 2130838238 and 2130838239; call_failed uses noramal and part uses
     * normal, and both pairs follow the same one-apart rule.
     */
    public static final int meeting_002_add_contact_nomal = 2130838234;
    public static final int meeting_002_add_contact_press = 2130838235;
    public static final int meeting_002_addcontact_batton_nomal = 2130838236;
    public static final int meeting_002_addcontact_batton_press = 2130838237;
    public static final int meeting_002_all_call_nomal = 2130838238;
    public static final int meeting_002_all_call_press = 2130838239;
    public static final int meeting_002_all_mic_nomal = 2130838240;
    public static final int meeting_002_all_mic_press = 2130838241;
    public static final int meeting_002_arrow = 2130838242;
    public static final int meeting_002_ban_tone_nomal = 2130838243;
    public static final int meeting_002_ban_tone_press = 2130838244;
    public static final int meeting_002_bg = 2130838245;
    public static final int meeting_002_box_bg = 2130838246;
    public static final int meeting_002_btn_nomal = 2130838247;
    public static final int meeting_002_btn_press = 2130838248;
    /**
     * meeting_002_call and call_1 to call_3 take 2130838249 to 2130838252, but call_press lands at
     * 2130838257, after call_bad and call_failed, because name order and not pairing sets the
     * value.
     */
    public static final int meeting_002_call = 2130838249;
    public static final int meeting_002_call_1 = 2130838250;
    public static final int meeting_002_call_2 = 2130838251;
    public static final int meeting_002_call_3 = 2130838252;
    public static final int meeting_002_call_bad_normal = 2130838253;
    public static final int meeting_002_call_bad_press = 2130838254;
    public static final int meeting_002_call_failed_noramal = 2130838255;
    public static final int meeting_002_call_failed_press = 2130838256;
    public static final int meeting_002_call_press = 2130838257;
    public static final int meeting_002_cancle_mic_nomal = 2130838258;
    public static final int meeting_002_cancle_mic_press = 2130838259;
    public static final int meeting_002_chairman = 2130838260;
    public static final int meeting_002_choose = 2130838261;
    public static final int meeting_002_choose_bg = 2130838262;
    public static final int meeting_002_choose_video_cineration = 2130838263;
    public static final int meeting_002_close_nomal = 2130838264;
    public static final int meeting_002_close_press = 2130838265;
    public static final int meeting_002_collapse_nomal = 2130838266;
    public static final int meeting_002_collapse_press = 2130838267;
    /**
     * The cut family interleaves: cut_nomal at 2130838268 and cut_press at 2130838273 are five
     * apart, with the cut_off and cut_on pairs between them at 2130838269 to 2130838272.
     */
    public static final int meeting_002_cut_nomal = 2130838268;
    public static final int meeting_002_cut_off_nomal = 2130838269;
    public static final int meeting_002_cut_off_press = 2130838270;
    public static final int meeting_002_cut_on_nomal = 2130838271;
    public static final int meeting_002_cut_on_press = 2130838272;
    public static final int meeting_002_cut_press = 2130838273;
    public static final int meeting_002_date = 2130838274;
    public static final int meeting_002_delet_nomal = 2130838275;
    public static final int meeting_002_delet_press = 2130838276;
    /**
     * Six elasticframe blank finals, 2130838277 to 2130838282, lie between the delet pair
     * (2130838275 and 2130838276) and end_nomal at 2130838283.
     */
    public static final int meeting_002_elasticframe_attend;
    public static final int meeting_002_elasticframe_create;
    public static final int meeting_002_elasticframe_delete_meeting_template;
    public static final int meeting_002_elasticframe_history_meeting;
    public static final int meeting_002_elasticframe_save_meeting_template;
    public static final int meeting_002_elasticframe_schedule;
    public static final int meeting_002_end_nomal = 2130838283;
    public static final int meeting_002_end_press = 2130838284;
    public static final int meeting_002_expansion_nomal = 2130838285;
    public static final int meeting_002_expansion_press = 2130838286;
    public static final int meeting_002_extension_conference_nomal = 2130838287;
    public static final int meeting_002_extension_conference_press = 2130838288;
    public static final int meeting_002_groups_nomal = 2130838289;
    public static final int meeting_002_groups_press = 2130838290;
    public static final int meeting_002_handfree_nomal = 2130838291;
    public static final int meeting_002_handfree_press = 2130838292;
    public static final int meeting_002_hungup_nomal = 2130838293;
    public static final int meeting_002_hungup_press = 2130838294;
    public static final int meeting_002_line = 2130838295;
    public static final int meeting_002_lock_nomal = 2130838296;
    public static final int meeting_002_lock_press = 2130838297;
    public static final int meeting_002_logo = 2130838298;
    public static final int meeting_002_mane_tips_nomal = 2130838299;
    public static final int meeting_002_menu_nomal = 2130838300;
    public static final int meeting_002_menu_press = 2130838301;
    public static final int meeting_002_menu_show_im_normal = 2130838302;
    public static final int meeting_002_menu_show_im_press = 2130838303;
    public static final int meeting_002_menu_show_im_unread = 2130838304;
    public static final int meeting_002_mic_off_nomal = 2130838305;
    public static final int meeting_002_mic_off_press = 2130838306;
    public static final int meeting_002_mute_somebody_nomal = 2130838307;
    public static final int meeting_002_mute_somebody_press = 2130838308;
    public static final int meeting_002_mute_somebody_speak_1 = 2130838309;
    public static final int meeting_002_mute_somebody_speak_2 = 2130838310;
    public static final int meeting_002_mute_somebody_speak_3 = 2130838311;
    public static final int meeting_002_network_nomal = 2130838312;
    public static final int meeting_002_network_press = 2130838313;
    public static final int meeting_002_no_content = 2130838314;
    public static final int meeting_002_not_choose = 2130838315;
    public static final int meeting_002_not_start_video = 2130838316;
    public static final int meeting_002_not_start_voice = 2130838317;
    public static final int meeting_002_part_normal = 2130838318;
    public static final int meeting_002_part_press = 2130838319;
    public static final int meeting_002_please_the_meeting = 2130838320;
    public static final int meeting_002_pull_down_nomal = 2130838321;
    public static final int meeting_002_pull_down_press = 2130838322;
    public static final int meeting_002_pull_up_nomal = 2130838323;
    public static final int meeting_002_pull_up_press = 2130838324;
    public static final int meeting_002_return_nomal = 2130838325;
    public static final int meeting_002_return_press = 2130838326;
    public static final int meeting_002_search_in_meeting = 2130838327;
    public static final int meeting_002_search_nomal = 2130838328;
    public static final int meeting_002_search_press = 2130838329;
    public static final int meeting_002_select_look_video = 2130838330;
    public static final int meeting_002_set_chairman = 2130838331;
    public static final int meeting_002_start_video = 2130838332;
    public static final int meeting_002_start_voice = 2130838333;
    public static final int meeting_002_switch_video_nomal = 2130838334;
    public static final int meeting_002_switch_video_press = 2130838335;
    public static final int meeting_002_tips = 2130838336;
    /**
     * Blank final, 2130838337, between meeting_002_tips (2130838336) and voice_nomal (2130838338).
     */
    public static final int meeting_002_title_arrowhead;
    public static final int meeting_002_voice_nomal = 2130838338;
    public static final int meeting_002_voice_press = 2130838339;
    public static final int meeting_002_will_control_nomal = 2130838340;
    public static final int meeting_002_will_control_press = 2130838341;
    /**
     * meeting_003 holds two normal and press pairs: hand at 2130838342 and 2130838343, and
     * handsdown at 2130838344 and 2130838345.
     */
    public static final int meeting_003_hand_normal = 2130838342;
    public static final int meeting_003_hand_press = 2130838343;
    public static final int meeting_003_handsdown_normal = 2130838344;
    public static final int meeting_003_handsdown_press = 2130838345;
    public static final int meeting_005_search_in_meeting = 2130838346;
    /**
     * The two meeting_animation entries are blank finals at 2130838347 and 2130838348.
     */
    public static final int meeting_animation_001_speaker;
    public static final int meeting_animation_002_call;
    public static final int meeting_close_dialog_btn = 2130838349;
    public static final int meeting_control_bottom_btn_selector = 2130838350;
    public static final int meeting_control_groups_bg = 2130838351;
    public static final int meeting_control_hungup_bg = 2130838352;
    /**
     * im_bg and im_unread_bg are blank finals at 2130838353 and 2130838354, while the
     * meeting_control entries around them are inline.
     */
    public static final int meeting_control_im_bg;
    public static final int meeting_control_im_unread_bg;
    public static final int meeting_control_menu_bg = 2130838355;
    public static final int meeting_control_network = 2130838356;
    public static final int meeting_control_will_bg = 2130838357;
    public static final int meeting_im_002_receive_im_normal = 2130838358;
    public static final int meeting_im_002_receive_im_private = 2130838359;
    public static final int meeting_level_list_001_meeting_type = 2130838360;
    public static final int meeting_local_control_cut = 2130838361;
    public static final int meeting_local_control_handfree = 2130838362;
    /**
     * handsdown_bg and handsup_bg are blank finals at 2130838363 and 2130838364; handsdown comes
     * first because d precedes u.
     */
    public static final int meeting_local_control_handsdown_bg;
    public static final int meeting_local_control_handsup_bg;
    public static final int meeting_local_control_mic_bg = 2130838365;
    public static final int meeting_local_control_network = 2130838366;
    public static final int meeting_local_control_voice = 2130838367;
    public static final int meeting_menu_local_control_btn_bg = 2130838368;
    /**
     * The two off_camera background entries are blank finals, 2130838369 and 2130838371, and each
     * is followed by its inline vedio partner at 2130838370 and 2130838372.
     */
    public static final int meeting_off_camera_full_screen_bg;
    public static final int meeting_off_camera_full_screen_vedio = 2130838370;
    public static final int meeting_off_camera_small_screen_bg;
    public static final int meeting_off_camera_small_screen_vedio = 2130838372;
    public static final int meeting_remote_control_end_bg = 2130838373;
    public static final int meeting_remote_control_extension_bg = 2130838374;
    public static final int meeting_remote_control_lock_bg = 2130838375;
    /**
     * meeting_selector tags do not map one to one onto values: tags 001, 002, 003, 004 and 012
     * each cover more than one field, so the run from 2130838376 to 2130838403 holds 28 fields
     * under 22 distinct tags.
     */
    public static final int meeting_selector_001_call_all = 2130838376;
    public static final int meeting_selector_001_title_right_text = 2130838377;
    /**
     * Three blank finals, 2130838378 to 2130838380.
     */
    public static final int meeting_selector_002_all_mic;
    public static final int meeting_selector_002_cut_on;
    public static final int meeting_selector_002_unall_mic;
    public static final int meeting_selector_003_add = 2130838381;
    /**
     * Blank final, 2130838382, between the inline 003_add (2130838381) and 004_cut_select
     * (2130838383).
     */
    public static final int meeting_selector_003_cut_off;
    public static final int meeting_selector_004_cut_select = 2130838383;
    public static final int meeting_selector_004_video_choose = 2130838384;
    /**
     * 005_ban_tone and 006_mute are blank finals at 2130838385 and 2130838386.
     */
    public static final int meeting_selector_005_ban_tone;
    public static final int meeting_selector_006_mute;
    public static final int meeting_selector_007_call_bad = 2130838387;
    public static final int meeting_selector_008_attend_title = 2130838388;
    public static final int meeting_selector_009_back = 2130838389;
    /**
     * 010_call and both 012 pull entries are blank finals, 2130838390 to 2130838392; pull_down
     * comes before pull_up both by name and by value.
     */
    public static final int meeting_selector_010_call;
    public static final int meeting_selector_012_pull_down;
    public static final int meeting_selector_012_pull_up;
    public static final int meeting_selector_013_set_chair = 2130838393;
    public static final int meeting_selector_015_radio_btn = 2130838394;
    public static final int meeting_selector_016_radio_txt = 2130838395;
    public static final int meeting_selector_017_right_btn = 2130838396;
    public static final int meeting_selector_018_search_part = 2130838397;
    public static final int meeting_selector_019_add_part = 2130838398;
    public static final int meeting_selector_020_collapse = 2130838399;
    public static final int meeting_selector_021_expansion = 2130838400;
    public static final int meeting_selector_022_checkbox = 2130838401;
    /**
     * Blank final, 2130838402, between 022_checkbox (2130838401) and 024_btn (2130838403).
     */
    public static final int meeting_selector_023_delete;
    public static final int meeting_selector_024_btn = 2130838403;
    /**
     * The elastic_frame add and ignore entries are blank finals at 2130838404 and 2130838406, with
     * the inline delete entry between them at 2130838405.
     */
    public static final int messaging_002_elastic_frame_add;
    public static final int messaging_002_elastic_frame_delete = 2130838405;
    public static final int messaging_002_elastic_frame_ignore;
    public static final int messaging_bg_001_black_half_transparent = 2130838407;
    public static final int messaging_bg_001_show_time = 2130838408;
    public static final int messaging_bg_002_001_menu_item_up_default = 2130838409;
    public static final int messaging_bg_002_002_menu_item_down_default = 2130838410;
    /**
     * The messaging_icon_001 sub-tags 001 to 003 map to 2130838410 plus the sub-tag, and
     * conversation_top follows at 2130838414.
     */
    public static final int messaging_icon_001_001_status_delivered = 2130838411;
    public static final int messaging_icon_001_002_status_has_been_read = 2130838412;
    public static final int messaging_icon_001_003_status_sent = 2130838413;
    public static final int messaging_icon_001_conversation_top = 2130838414;
    public static final int messaging_selector_001_image_preview_title_back = 2130838415;
    /**
     * Tags 002 and 003 and both 004 entries are blank finals, 2130838416 to 2130838419; tag 004 is
     * shared by two fields.
     */
    public static final int messaging_selector_002_single_chat;
    public static final int messaging_selector_003_group_chat;
    public static final int messaging_selector_004_add_group_member;
    public static final int messaging_selector_004_delete_group_member;
    public static final int messaging_selector_005_face_input_page_indicator = 2130838420;
    /**
     * Blank final, 2130838421, between the 005 page indicator (2130838420) and the 007 one
     * (2130838422).
     */
    public static final int messaging_selector_006_msg_state;
    public static final int messaging_selector_007_attach_page_indicator = 2130838422;
    public static final int messaging_selector_008_ptt_mic = 2130838423;
    public static final int messaging_selector_009_keyboard = 2130838424;
    public static final int messaging_selector_010_failed_retry = 2130838425;
    public static final int messaging_selector_011_loading_progress = 2130838426;
    public static final int messaging_selector_012_voice_power = 2130838427;
    public static final int messaging_selector_013_take_video = 2130838428;
    /**
     * The left and right ptt playing selectors are blank finals at 2130838429 and 2130838430.
     */
    public static final int messaging_selector_014_ptt_playing_left;
    public static final int messaging_selector_015_ptt_playing_right;
    public static final int messaging_selector_016_more_functions = 2130838431;
    public static final int messaging_selector_017_function_item = 2130838432;
    public static final int messaging_selector_018_send_button = 2130838433;
    public static final int messaging_selector_019_send_common_bubble = 2130838434;
    public static final int messaging_selector_020_send_file_bubble = 2130838435;
    public static final int messaging_selector_021_receive_common_bubble = 2130838436;
    public static final int messaging_selector_022_receive_file_bubble = 2130838437;
    /**
     * Blank final, 2130838438, between 022_receive_file_bubble (2130838437) and 024_left_button
     * (2130838439).
     */
    public static final int messaging_selector_023_cancel_running;
    public static final int messaging_selector_024_left_button = 2130838439;
    public static final int messaging_selector_025_ptt_duration = 2130838440;
    public static final int messaging_shape_001_round_corner = 2130838441;
    /**
     * Each nav_bar button has a plain entry followed by normal and pressed entries: gohome at
     * 2130838443 to 2130838445, and search at 2130838446 to 2130838448.
     */
    public static final int nav_bar_bg = 2130838442;
    public static final int nav_bar_gohome = 2130838443;
    public static final int nav_bar_gohome_normal = 2130838444;
    public static final int nav_bar_gohome_pressed = 2130838445;
    public static final int nav_bar_search = 2130838446;
    public static final int nav_bar_search_normal = 2130838447;
    public static final int nav_bar_search_pressed = 2130838448;
    /**
     * Blank final, 2130838449, placed right after the nav_bar run that ends at 2130838448.
     */
    public static final int normal;
    public static final int photogrid_list_selector = 2130838450;
    public static final int pres_facebook = 2130838451;
    public static final int pres_sina = 2130838452;
    public static final int pres_twitter = 2130838453;
    public static final int radio_normal = 2130838454;
    public static final int radio_selected = 2130838455;
    public static final int search_bar_edit = 2130838456;
    /**
     * Blank final, 2130838457, between search_bar_edit (2130838456) and search_search
     * (2130838458).
     */
    public static final int search_eab_contact;
    public static final int search_search = 2130838458;
    public static final int search_search_on = 2130838459;
    /**
     * Blank final, 2130838460; select sorts before selected_callback_number (2130838461) because
     * its name is a prefix of that one.
     */
    public static final int select;
    public static final int selected_callback_number = 2130838461;
    public static final int services_terms_bg = 2130838462;
    /**
     * The two settings_check entries are blank finals at 2130838463 and 2130838464.
     */
    public static final int settings_check_off;
    public static final int settings_check_on;
    /**
     * Blank final set to 2130838466. No field in the table holds 2130838465, so from here on a
     * value is one higher than position counting suggests: add_contact is position 0 with
     * 2130837504, while this field is position 961 with 2130838466 rather than 2130838465.
     */
    public static final int switch_button_001_on;
    public static final int switch_button_002_off;
    /**
     * First inline value after the skipped number: tab_bg is at position 963 but holds 2130838468.
     */
    public static final int tab_bg = 2130838468;
    public static final int tips_button = 2130838469;
    public static final int tips_button_press = 2130838470;
    /**
     * Blank final, 2130838471, between tips_button_press (2130838470) and toast_send_failed
     * (2130838472).
     */
    public static final int toast_prompt_bg;
    public static final int toast_send_failed = 2130838472;
    public static final int toast_send_failed_reason = 2130838473;
    public static final int toast_send_success = 2130838474;
    /**
     * toast_sending_01 to 06 run from 2130838475 to 2130838480, so suffix n is 2130838474 + n.
     */
    public static final int toast_sending_01 = 2130838475;
    public static final int toast_sending_02 = 2130838476;
    public static final int toast_sending_03 = 2130838477;
    public static final int toast_sending_04 = 2130838478;
    public static final int toast_sending_05 = 2130838479;
    public static final int toast_sending_06 = 2130838480;
    public static final int ua_rlv_di_list_head = 2130838481;
    /**
     * Highest value in the table, 2130838482, at position 977; the 978 fields therefore span 979
     * numbers, the extra one being the skipped 2130838465.
     */
    public static final int ua_rlv_list_head_bluearrow = 2130838482;

    static {
        // Runs once, when the class is initialised, and gives each of the 147 blank finals its
        // only value; before it runs they hold 0. Java requires every blank static final to be
        // assigned exactly once here, so dropping a line or assigning a field twice fails
        // compilation. The assignments follow declaration order, and each value fills the gap its
        // field leaves among the inline numbers, for example 2130837505 between 2130837504 and
        // 2130837506.
        add_custom_contact = 2130837505;
        base_layerlist_001_face = 2130837512;
        base_selector_007_alert_dialog_down_selector = 2130837531;
        call_many_people_avatar = 2130837546;
        common_blank_page_no_message = 2130837549;
        common_press_select_single_selector = 2130837555;
        common_pressselect_single = 2130837556;
        common_title_done_selector = 2130837595;
        conference_notification = 2130837599;
        contact_002_arrowhead_01 = 2130837608;
        contact_002_arrowhead_02 = 2130837609;
        contact_selector_003_add_contact = 2130837629;
        // call_in, call_miss and call_out get 2130837738, 2130837744 and 2130837745; the five
        // inline dial_002 fields declared between call_in and call_miss fill 2130837739 to
        // 2130837743.
        dial_002_call_in = 2130837738;
        dial_002_call_miss = 2130837744;
        dial_002_call_out = 2130837745;
        // Seven consecutive numbers go to seven consecutive declarations, so this stretch can be
        // checked by counting: 2130837758 for call_sign up to 2130837764 for signal_no_06.
        dial_audio_001_call_sign = 2130837758;
        dial_audio_001_call_signal_01_06 = 2130837759;
        dial_audio_001_call_signal_02_06 = 2130837760;
        dial_audio_001_call_signal_03_06 = 2130837761;
        dial_audio_001_call_signal_04_06 = 2130837762;
        dial_audio_001_call_signal_05_06 = 2130837763;
        dial_audio_001_call_signal_no_06 = 2130837764;
        dial_audio_001_video_sign = 2130837766;
        dial_audio_002_default_contact_head = 2130837769;
        dial_audio_002_end_and_answer = 2130837770;
        dial_audio_002_hold_and_answer = 2130837771;
        dial_audio_002_stranger_avatar = 2130837784;
        dial_video_003_cuton_nomal_selector = 2130837796;
        dial_video_003_cutout_nomal_selector = 2130837800;
        // create_group and join_group differ by two, 2130837814 and 2130837816, because the inline
        // group_001_icon holds 2130837815 between them.
        group_001_create_group = 2130837814;
        group_001_join_group = 2130837816;
        group_002_group_detail_avatar = 2130837823;
        group_002_remove_members = 2130837828;
        group_002_set_administrator = 2130837829;
        ic_launcher_notify = 2130837837;
        icon_bell = 2130837842;
        icon_ear = 2130837843;
        // The call_log and video_log blank finals share the same name endings, incoming, missed
        // and outgoing, at 2130837856 to 2130837858 and 2130837916 to 2130837918, exactly sixty
        // apart.
        im_002_call_log_incoming = 2130837856;
        im_002_call_log_missed = 2130837857;
        im_002_call_log_outgoing = 2130837858;
        im_002_default_avata = 2130837859;
        im_002_picture_download_failed_big_icon = 2130837874;
        im_002_picture_download_failed_icon = 2130837875;
        im_002_talk_left_playing_03 = 2130837909;
        im_002_talk_right_playing_03 = 2130837912;
        im_002_video_cannot_get_bitmap_icon = 2130837914;
        im_002_video_download_failed_icon = 2130837915;
        im_002_video_log_incoming = 2130837916;
        im_002_video_log_missed = 2130837917;
        im_002_video_log_outgoing = 2130837918;
        im_002_video_middle_bubble_send = 2130837920;
        im_002_voice_cancel = 2130837922;
        im_002_voice_short = 2130837936;
        im_002_voice_stop = 2130837937;
        // ptt_normal and ptt_pressed take 2130837947 and 2130837948, one apart like the nomal and
        // press pairs declared inline elsewhere.
        im_003_ptt_normal = 2130837947;
        im_003_ptt_pressed = 2130837948;
        im_003_shooting_video_stop = 2130837953;
        im_004_more_initiate_call = 2130837958;
        im_004_more_initiate_video = 2130837959;
        // The eight more_send values run without a gap, 2130837962 to 2130837969, matching the
        // eight consecutive declarations from email to voice.
        im_004_more_send_email = 2130837962;
        im_004_more_send_expression = 2130837963;
        im_004_more_send_file = 2130837964;
        im_004_more_send_image = 2130837965;
        im_004_more_send_location = 2130837966;
        im_004_more_send_vcard = 2130837967;
        im_004_more_send_video = 2130837968;
        im_004_more_send_voice = 2130837969;
        // This value stands well apart from the one above it: after 2130837969 the next blank
        // final is 2130838003, because the 33 inline fields declared in between hold 2130837970 to
        // 2130838002.
        im_face_delete = 2130838003;
        login_001_default_avatar = 2130838079;
        login_002_login_button_disabled = 2130838087;
        login_002_login_button_selector = 2130838090;
        // All 33 assignments from here down to main_selector_008_more belong to main_ fields,
        // starting with back_normal and back_press at 2130838105 and 2130838106.
        main_001_back_normal = 2130838105;
        main_001_back_press = 2130838106;
        main_001_more_normal = 2130838112;
        main_001_more_press = 2130838113;
        main_001_public_secretary_icon = 2130838114;
        main_002_audio_press = 2130838123;
        main_002_busy = 2130838125;
        main_002_casual_conversation = 2130838129;
        main_002_casual_conversation_bg = 2130838130;
        // The default_contact_head family is split: head and head_001 (2130838131 and 2130838132)
        // and median and small (2130838135 and 2130838136) are set here, while _002 and _003
        // between them are inline at 2130838133 and 2130838134.
        main_002_default_contact_head = 2130838131;
        main_002_default_contact_head_001 = 2130838132;
        main_002_default_contact_head_median = 2130838135;
        main_002_default_contact_head_small = 2130838136;
        main_002_edit_message = 2130838139;
        main_002_failure = 2130838141;
        main_002_group_avatar = 2130838144;
        main_002_group_sys_announcement = 2130838145;
        main_002_leave = 2130838146;
        main_002_message_press = 2130838149;
        main_002_middle_avatar = 2130838150;
        main_002_offline = 2130838152;
        main_002_online = 2130838153;
        main_002_send = 2130838155;
        main_002_video_press = 2130838164;
        // main_004_offline and main_004_online, 2130838182 and 2130838183, mirror the main_002
        // pair set above at 2130838152 and 2130838153, thirty apart.
        main_004_offline = 2130838182;
        main_004_online = 2130838183;
        // For main_selector tags 001 to 006 and 008, the value is 2130838201 plus the tag; tag
        // 004, for example, gives 2130838205.
        main_selector_001_tab_uc_conversation = 2130838202;
        main_selector_002_tab_contacts = 2130838203;
        main_selector_003_tab_groups = 2130838204;
        main_selector_004_tab_my_meetings = 2130838205;
        main_selector_005_tab_keyboard_up = 2130838206;
        main_selector_006_tab_keyboard_down = 2130838207;
        main_selector_008_more = 2130838209;
        // The elasticframe values 2130838277 to 2130838282 follow the six declarations in name
        // order: attend, create, delete_meeting_template, history_meeting, save_meeting_template
        // and schedule.
        meeting_002_elasticframe_attend = 2130838277;
        meeting_002_elasticframe_create = 2130838278;
        meeting_002_elasticframe_delete_meeting_template = 2130838279;
        meeting_002_elasticframe_history_meeting = 2130838280;
        meeting_002_elasticframe_save_meeting_template = 2130838281;
        meeting_002_elasticframe_schedule = 2130838282;
        meeting_002_title_arrowhead = 2130838337;
        // speaker comes before call in value, 2130838347 then 2130838348, because the tags 001 and
        // 002 lead their names.
        meeting_animation_001_speaker = 2130838347;
        meeting_animation_002_call = 2130838348;
        meeting_control_im_bg = 2130838353;
        meeting_control_im_unread_bg = 2130838354;
        meeting_local_control_handsdown_bg = 2130838363;
        meeting_local_control_handsup_bg = 2130838364;
        meeting_off_camera_full_screen_bg = 2130838369;
        meeting_off_camera_small_screen_bg = 2130838371;
        // The meeting_selector blank finals set here are interleaved with inline selectors:
        // between 002_all_mic at 2130838378 and 023_delete at 2130838402, 10 of the 25 values
        // belong to blank finals.
        meeting_selector_002_all_mic = 2130838378;
        meeting_selector_002_cut_on = 2130838379;
        meeting_selector_002_unall_mic = 2130838380;
        meeting_selector_003_cut_off = 2130838382;
        meeting_selector_005_ban_tone = 2130838385;
        meeting_selector_006_mute = 2130838386;
        meeting_selector_010_call = 2130838390;
        meeting_selector_012_pull_down = 2130838391;
        meeting_selector_012_pull_up = 2130838392;
        meeting_selector_023_delete = 2130838402;
        // The add and ignore values, 2130838404 and 2130838406, step around the inline
        // elastic_frame_delete at 2130838405.
        messaging_002_elastic_frame_add = 2130838404;
        messaging_002_elastic_frame_ignore = 2130838406;
        // Four consecutive values, 2130838416 to 2130838419, go to single_chat, group_chat and the
        // two selectors tagged 004.
        messaging_selector_002_single_chat = 2130838416;
        messaging_selector_003_group_chat = 2130838417;
        messaging_selector_004_add_group_member = 2130838418;
        messaging_selector_004_delete_group_member = 2130838419;
        messaging_selector_006_msg_state = 2130838421;
        messaging_selector_014_ptt_playing_left = 2130838429;
        messaging_selector_015_ptt_playing_right = 2130838430;
        messaging_selector_023_cancel_running = 2130838438;
        normal = 2130838449;
        search_eab_contact = 2130838457;
        select = 2130838460;
        // settings_check_off and settings_check_on, at 2130838463 and 2130838464, are the last
        // values set below the skipped number.
        settings_check_off = 2130838463;
        settings_check_on = 2130838464;
        // Both switch_button values, 2130838466 and 2130838467, lie above the skipped 2130838465.
        switch_button_001_on = 2130838466;
        switch_button_002_off = 2130838467;
        // Last assignment and the highest blank-final value, 2130838471; the inline fields
        // declared after toast_prompt_bg continue from 2130838472 to 2130838482.
        toast_prompt_bg = 2130838471;
    }
}
