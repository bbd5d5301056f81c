/*
 * Defines a flat table of named int constants, grouped by name prefix (base_, common_, contact_,
 * im_, main_, meeting_, messaging_ and others), whose values rise down the list in the same order
 * as the names sort alphabetically. Nearly all are compile-time constants, so the compiler copies
 * their literal values into every class that reads them. Four are blank finals that get their
 * values in the static block at the end, so readers fetch those at run time. The class has no
 * methods and no mutable state. The only ordering it imposes is Java's rule that the static block
 * runs once, when the class is first initialized.
 */
package com.huawei.xs.component.setting;

/**
 * Being final, the class cannot be subclassed, so the set of fields is exactly what is listed
 * here. Callers read values by qualified name, as in DrawableResources.add_contact. Nothing in
 * this class interprets the integers; their meaning lies entirely with whatever code receives
 * them.
 */
public final class DrawableResources
{
	 /**
	  * The lowest value in the table, 2130837504. The next name alphabetically,
	  * add_custom_contact, is exactly one higher at 2130837505, which is how most neighbouring
	  * entries relate.
	  */
	 public static final int  add_contact = 2130837504;
	 public static final int  add_custom_contact = 2130837505;
	 /**
	  * The four arrow_righ_ values are contiguous, 2130837506 through 2130837509, so arrow_righ_0
	  * + n equals arrow_righ_n for n from 0 to 3; for example, 2130837506 + 2 = 2130837508 =
	  * arrow_righ_2. Inserting another constant inside this run would break any code that relies
	  * on that arithmetic.
	  */
	 public static final int  arrow_righ_0 = 2130837506;
	 public static final int  arrow_righ_1 = 2130837507;
	 public static final int  arrow_righ_2 = 2130837508;
	 public static final int  arrow_righ_3 = 2130837509;
	 public static final int  arrowhead_right = 2130837510;
	 /**
	  * Inside a group, the three-digit number in a name is not an offset. base_png_001 is
	  * 2130837513 and base_png_012 is 2130837524, eleven apart, which happens to match. In the
	  * base_selector_ series, however, 011 and 012 each appear twice, so base_selector_013
	  * (2130837539) sits 14 above base_selector_001 (2130837525), not 12.
	  */
	 public static final int  base_dialog_button_bg = 2130837511;
	 public static final int  base_layerlist_001_face = 2130837512;
	 public static final int  base_png_001_alert_dialog_down_normal = 2130837513;
	 public static final int  base_png_002_alert_dialog_down_press = 2130837514;
	 public static final int  base_png_003_alert_dialog_left_button_bg_normal = 2130837515;
	 public static final int  base_png_004_alert_dialog_left_button_bg_press = 2130837516;
	 public static final int  base_png_005_alert_dialog_right_button_bg_normal = 2130837517;
	 public static final int  base_png_006_alert_dialog_right_button_bg_press = 2130837518;
	 public static final int  base_png_007_alert_dialog_mid_normal = 2130837519;
	 public static final int  base_png_008_alert_dialog_mid_press = 2130837520;
	 public static final int  base_png_009_popup_dialog_button_press = 2130837521;
	 public static final int  base_png_010_popup_dialog_bg = 2130837522;
	 public static final int  base_png_011_popup_dialog_button_normal = 2130837523;
	 public static final int  base_png_012_alert_dialog_mid_info_bg = 2130837524;
	 public static final int  base_selector_001_white_button = 2130837525;
	 public static final int  base_selector_002_search_bar_clear_button = 2130837526;
	 public static final int  base_selector_003_red_button = 2130837527;
	 public static final int  base_selector_004_green_button = 2130837528;
	 public static final int  base_selector_005_radio_button = 2130837529;
	 public static final int  base_selector_006_gray_green_button = 2130837530;
	 public static final int  base_selector_007_alert_dialog_down_selector = 2130837531;
	 public static final int  base_selector_008_alert_dialog_mid_selector = 2130837532;
	 public static final int  base_selector_009_alert_dialog_left_selector = 2130837533;
	 public static final int  base_selector_010_alert_dialog_right_selector = 2130837534;
	 /**
	  * Shares the 011 prefix with base_selector_011_text_color but holds a different value
	  * (2130837535 versus 2130837536). The numeric part of a name therefore does not identify a
	  * single entry.
	  */
	 public static final int  base_selector_011_alert_dialog_mid_dup_selector = 2130837535;
	 public static final int  base_selector_011_text_color = 2130837536;
	 public static final int  base_selector_012_transparent_button = 2130837537;
	 /**
	  * The _001 suffix makes this the alphabetical successor of
	  * base_selector_012_transparent_button, so it takes the next value, 2130837538. Renaming
	  * either entry would change which one sorts first, but not their stored values.
	  */
	 public static final int  base_selector_012_transparent_button_001 = 2130837538;
	 public static final int  base_selector_013_info_item = 2130837539;
	 public static final int  base_tips_bg = 2130837540;
	 public static final int  bg = 2130837541;
	 public static final int  bg_geo_location_can_edit = 2130837542;
	 public static final int  bg_geo_location_cannot_edit = 2130837543;
	 public static final int  bg_input_description = 2130837544;
	 public static final int  bg_input_description_press = 2130837545;
	 /**
	  * bg_input_description_press is 2130837545 and this is 2130837547; no field in the class
	  * holds 2130837546. The values are not dense, so code must not assume that every integer
	  * between the lowest and highest value names an entry.
	  */
	 public static final int  checkbox_selectors = 2130837547;
	 public static final int  common_blank_page_loading = 2130837548;
	 public static final int  common_blank_page_no_message = 2130837549;
	 public static final int  common_blank_page_nothing_found = 2130837550;
	 public static final int  common_floating_down_bg = 2130837551;
	 public static final int  common_input_delete_normal = 2130837552;
	 public static final int  common_input_delete_press = 2130837553;
	 public static final int  common_input_delete_selector = 2130837554;
	 public static final int  common_press_select_single_selector = 2130837555;
	 public static final int  common_pressselect_single = 2130837556;
	 public static final int  common_pressselect_single_press = 2130837557;
	 public static final int  common_search = 2130837558;
	 public static final int  common_search_bg = 2130837559;
	 public static final int  common_search_delete_normal = 2130837560;
	 public static final int  common_search_delete_press = 2130837561;
	 public static final int  common_search_delete_selector = 2130837562;
	 public static final int  common_search_frame = 2130837563;
	 public static final int  common_selected = 2130837564;
	 /**
	  * common_signin_btn_icon_dark (2130837565) through common_signin_btn_text_pressed_light
	  * (2130837588) form 24 consecutive values (588 − 565 + 1). Dark and light variants are not a
	  * fixed distance apart: the icon_focus_dark/light pair differs by 1 (570, 571), while
	  * icon_dark and icon_light differ by 7 (565, 572). A dark-to-light mapping cannot be done by
	  * adding a constant.
	  */
	 public static final int  common_signin_btn_icon_dark = 2130837565;
	 public static final int  common_signin_btn_icon_disabled_dark = 2130837566;
	 public static final int  common_signin_btn_icon_disabled_focus_dark = 2130837567;
	 public static final int  common_signin_btn_icon_disabled_focus_light = 2130837568;
	 public static final int  common_signin_btn_icon_disabled_light = 2130837569;
	 public static final int  common_signin_btn_icon_focus_dark = 2130837570;
	 public static final int  common_signin_btn_icon_focus_light = 2130837571;
	 public static final int  common_signin_btn_icon_light = 2130837572;
	 public static final int  common_signin_btn_icon_normal_dark = 2130837573;
	 public static final int  common_signin_btn_icon_normal_light = 2130837574;
	 public static final int  common_signin_btn_icon_pressed_dark = 2130837575;
	 public static final int  common_signin_btn_icon_pressed_light = 2130837576;
	 public static final int  common_signin_btn_text_dark = 2130837577;
	 public static final int  common_signin_btn_text_disabled_dark = 2130837578;
	 public static final int  common_signin_btn_text_disabled_focus_dark = 2130837579;
	 public static final int  common_signin_btn_text_disabled_focus_light = 2130837580;
	 public static final int  common_signin_btn_text_disabled_light = 2130837581;
	 public static final int  common_signin_btn_text_focus_dark = 2130837582;
	 public static final int  common_signin_btn_text_focus_light = 2130837583;
	 public static final int  common_signin_btn_text_light = 2130837584;
	 public static final int  common_signin_btn_text_normal_dark = 2130837585;
	 public static final int  common_signin_btn_text_normal_light = 2130837586;
	 public static final int  common_signin_btn_text_pressed_dark = 2130837587;
	 public static final int  common_signin_btn_text_pressed_light = 2130837588;
	 /**
	  * The title button triples are not uniform. For back, the selector is back + 2 (2130837589 to
	  * 2130837591). For done, the disable entry sorts in between, so done_selector is done + 3
	  * (2130837592 to 2130837595).
	  */
	 public static final int  common_title_back = 2130837589;
	 public static final int  common_title_back_press = 2130837590;
	 public static final int  common_title_back_selector = 2130837591;
	 public static final int  common_title_done = 2130837592;
	 public static final int  common_title_done_disable = 2130837593;
	 public static final int  common_title_done_press = 2130837594;
	 public static final int  common_title_done_selector = 2130837595;
	 /**
	  * The refresh triple returns to the back pattern: refresh 2130837596, refresh_press
	  * 2130837597 and refresh_selector 2130837598, which is base + 2.
	  */
	 public static final int  common_title_refresh = 2130837596;
	 public static final int  common_title_refresh_press = 2130837597;
	 public static final int  common_title_refresh_selector = 2130837598;
	 public static final int  conference_notification = 2130837599;
	 /**
	  * contact_001_alpha_show_normal (2130837600) through contacts_002_contacts_overlay_bg
	  * (2130837632) are 33 consecutive values. Both contact_ and contacts_ names fall in this span
	  * because they sort next to each other.
	  */
	 public static final int  contact_001_alpha_show_normal = 2130837600;
	 public static final int  contact_001_group_show_normal = 2130837601;
	 public static final int  contact_001_header_default_icon = 2130837602;
	 public static final int  contact_001_search_edit_bg = 2130837603;
	 public static final int  contact_001_search_icon = 2130837604;
	 /**
	  * The add-contact button has a plain entry at 2130837605 followed by nomal and press variants
	  * at 2130837606 and 2130837607. The same name stem may therefore appear as a single entry or
	  * as a three-entry group.
	  */
	 public static final int  contact_002_add_contact_button = 2130837605;
	 public static final int  contact_002_addcontact_batton_nomal = 2130837606;
	 public static final int  contact_002_addcontact_batton_press = 2130837607;
	 public static final int  contact_002_arrowhead_01 = 2130837608;
	 public static final int  contact_002_arrowhead_02 = 2130837609;
	 public static final int  contact_002_arrowhead_right = 2130837610;
	 public static final int  contact_002_bg = 2130837611;
	 public static final int  contact_002_contact_detail_vertical_line = 2130837612;
	 public static final int  contact_002_contact_list_mood = 2130837613;
	 public static final int  contact_002_default_avatar = 2130837614;
	 public static final int  contact_002_no_content = 2130837615;
	 public static final int  contact_002_search_edit_bg = 2130837616;
	 public static final int  contact_002_search_icon = 2130837617;
	 public static final int  contact_002_search_result = 2130837618;
	 public static final int  contact_002_select_nomal = 2130837619;
	 public static final int  contact_002_select_press = 2130837620;
	 public static final int  contact_003_addresslist = 2130837621;
	 public static final int  contact_003_search_icon = 2130837622;
	 public static final int  contact_004_addresslist = 2130837623;
	 public static final int  contact_005_meeting_search_bg = 2130837624;
	 public static final int  contact_button_shape = 2130837625;
	 public static final int  contact_selector_001_choose_group_btn = 2130837626;
	 public static final int  contact_selector_001_expand = 2130837627;
	 public static final int  contact_selector_002_checkbox = 2130837628;
	 public static final int  contact_selector_003_add_contact = 2130837629;
	 public static final int  contact_selector_004_item_add_btn = 2130837630;
	 public static final int  contact_selector_005_item_call_btn = 2130837631;
	 public static final int  contacts_002_contacts_overlay_bg = 2130837632;
	 /**
	  * The value jumps from contacts_002_contacts_overlay_bg (2130837632) to 2130837647, so the
	  * fourteen values 2130837633 to 2130837646 belong to no field here.
	  */
	 public static final int  dail_002_dial_btn_normal = 2130837647;
	 public static final int  dail_002_dial_btn_press = 2130837648;
	 /**
	  * Another jump: dail_002_dial_btn_press is 2130837648 and this is 2130837733, leaving 84
	  * values (2130837649 to 2130837732) with no field in this class.
	  */
	 public static final int  dail_selector_002_call_button = 2130837733;
	 public static final int  delete_contact = 2130837735;
	 public static final int  dial_001_title_bg = 2130837736;
	 public static final int  dial_002_add = 2130837737;
	 /**
	  * The dial_ entries are spread unevenly. dial_002_add is 2130837737, this is 2130837742 and
	  * dial_004_bottom_bg is 2130837752, so nothing in this group can be reached from another
	  * entry by a fixed step.
	  */
	 public static final int  dial_002_call_log_press = 2130837742;
	 public static final int  dial_004_bottom_bg = 2130837752;
	 public static final int  dial_004_bottom_bg_line = 2130837753;
	 public static final int  dial_004_call_button_bg = 2130837754;
	 public static final int  dial_004_call_icon = 2130837755;
	 public static final int  dial_audio_002_default_contact_head = 2130837769;
	 public static final int  dial_audio_002_menu_more_pressed = 2130837777;
	 public static final int  dial_audio_002_picture_frame = 2130837781;
	 public static final int  dial_audio_002_stranger_avatar = 2130837784;
	 /**
	  * The value jumps from dial_audio_002_stranger_avatar (2130837784) to 2130837812, another
	  * stretch the class leaves unnamed.
	  */
	 public static final int  empty_photo = 2130837812;
	 public static final int  ended_bg = 2130837813;
	 public static final int  group_001_icon = 2130837815;
	 public static final int  group_002_group_detail_avatar = 2130837823;
	 public static final int  group_002_remove_members = 2130837828;
	 public static final int  group_002_set_administrator = 2130837829;
	 public static final int  group_003_icon = 2130837830;
	 public static final int  group_delete_normal = 2130837831;
	 public static final int  group_delete_press = 2130837832;
	 public static final int  group_delete_selector = 2130837833;
	 public static final int  group_member_listview_item_selector = 2130837834;
	 /**
	  * The three ic_launcher entries run 2130837835 to 2130837837. The ic_plusone_ set follows
	  * directly at 2130837838 to 2130837841, because the names sort together.
	  */
	 public static final int  ic_launcher = 2130837835;
	 public static final int  ic_launcher_larger = 2130837836;
	 public static final int  ic_launcher_notify = 2130837837;
	 public static final int  ic_plusone_medium_off_client = 2130837838;
	 public static final int  ic_plusone_small_off_client = 2130837839;
	 public static final int  ic_plusone_standard_off_client = 2130837840;
	 public static final int  ic_plusone_tall_off_client = 2130837841;
	 public static final int  icon_bell = 2130837842;
	 public static final int  icon_ear = 2130837843;
	 /**
	  * The im_ prefix covers the largest block in the class, from 2130837844 up to im_unselected
	  * at 2130838065. It includes the blank final im_002_default_avata, which the static block
	  * fills in.
	  */
	 public static final int  im_001_gallerty_preview_back_normal = 2130837844;
	 public static final int  im_001_gallerty_preview_back_press = 2130837845;
	 public static final int  im_001_picture_preview_title_bg = 2130837846;
	 public static final int  im_001_picture_preview_title_previous_normal = 2130837847;
	 public static final int  im_001_picture_preview_title_previous_press = 2130837848;
	 public static final int  im_001_title_chat_management_normal = 2130837849;
	 public static final int  im_001_title_chat_management_press = 2130837850;
	 public static final int  im_001_title_group_chat_management_normal = 2130837851;
	 public static final int  im_001_title_group_chat_management_press = 2130837852;
	 public static final int  im_002_add_contact_normal = 2130837853;
	 public static final int  im_002_add_contact_press = 2130837854;
	 public static final int  im_002_call_log_bg = 2130837855;
	 public static final int  im_002_call_log_incoming = 2130837856;
	 public static final int  im_002_call_log_missed = 2130837857;
	 public static final int  im_002_call_log_outgoing = 2130837858;
	/**
	 * A blank final with no initializer here. It gets 2130837859 in the static block, which slots
	 * it between im_002_call_log_outgoing (2130837858) and im_002_default_avatar_1 (2130837860).
	 * Because it is not a constant variable, callers read it at run time instead of inlining it.
	 * It cannot be used as a switch case label, and reading it triggers initialization of this
	 * class.
	 */
	public static final int  im_002_default_avata;
	/**
	 * im_002_default_avatar_1 to _4 are 2130837860 to 2130837863. Together with
	 * im_002_default_avata they make five consecutive values, so im_002_default_avata + 4 =
	 * 2130837863 = im_002_default_avatar_4. Any expression using im_002_default_avata is not a
	 * compile-time constant.
	 */
	public static final int  im_002_default_avatar_1 = 2130837860;
	 public static final int  im_002_default_avatar_2 = 2130837861;
	 public static final int  im_002_default_avatar_3 = 2130837862;
	 public static final int  im_002_default_avatar_4 = 2130837863;
	 public static final int  im_002_delete_contact_normal = 2130837864;
	 public static final int  im_002_delete_contact_press = 2130837865;
	 public static final int  im_002_delete_group_member = 2130837866;
	 public static final int  im_002_file_normal = 2130837867;
	 public static final int  im_002_file_press = 2130837868;
	 public static final int  im_002_gallerty_preview_back_selector = 2130837869;
	 public static final int  im_002_infrom_bg = 2130837870;
	 public static final int  im_002_photo_button_information = 2130837871;
	 public static final int  im_002_photo_select_normal = 2130837872;
	 public static final int  im_002_photo_select_press = 2130837873;
	 public static final int  im_002_picture_download_failed_big_icon = 2130837874;
	 public static final int  im_002_picture_download_failed_icon = 2130837875;
	 public static final int  im_002_receive_file_normal = 2130837876;
	 public static final int  im_002_receive_file_press = 2130837877;
	 public static final int  im_002_receive_im_normal = 2130837878;
	 public static final int  im_002_receive_im_pressed = 2130837879;
	 public static final int  im_002_send_bubble_unsuccessful_normal = 2130837880;
	 public static final int  im_002_send_bubble_unsuccessful_press = 2130837881;
	 public static final int  im_002_send_im_map = 2130837882;
	 public static final int  im_002_send_im_normal = 2130837883;
	 public static final int  im_002_send_im_pressed = 2130837884;
	 /**
	  * The fourteen loading frames, _00 to _13, occupy 2130837885 to 2130837898, so frame n is
	  * 2130837885 + n. For example, _13 is 2130837885 + 13 = 2130837898. Here the name suffix
	  * equals the offset because numbering starts at 00.
	  */
	 public static final int  im_002_send_image_loading_00 = 2130837885;
	 public static final int  im_002_send_image_loading_01 = 2130837886;
	 public static final int  im_002_send_image_loading_02 = 2130837887;
	 public static final int  im_002_send_image_loading_03 = 2130837888;
	 public static final int  im_002_send_image_loading_04 = 2130837889;
	 public static final int  im_002_send_image_loading_05 = 2130837890;
	 public static final int  im_002_send_image_loading_06 = 2130837891;
	 public static final int  im_002_send_image_loading_07 = 2130837892;
	 public static final int  im_002_send_image_loading_08 = 2130837893;
	 public static final int  im_002_send_image_loading_09 = 2130837894;
	 public static final int  im_002_send_image_loading_10 = 2130837895;
	 public static final int  im_002_send_image_loading_11 = 2130837896;
	 public static final int  im_002_send_image_loading_12 = 2130837897;
	 public static final int  im_002_send_image_loading_13 = 2130837898;
	 public static final int  im_002_send_map = 2130837899;
	 public static final int  im_002_send_map_arrowhead = 2130837900;
	 public static final int  im_002_send_map_blue = 2130837901;
	 public static final int  im_002_send_map_red = 2130837902;
	 public static final int  im_002_send_map_word_bg = 2130837903;
	 public static final int  im_002_send_video_bubble_delete_normal = 2130837904;
	 public static final int  im_002_send_video_bubble_delete_press = 2130837905;
	 public static final int  im_002_talk_bg = 2130837906;
	 /**
	  * The three left frames are 2130837907 to 2130837909 and the three right frames follow at
	  * 2130837910 to 2130837912. Each right frame is therefore its left counterpart + 3; for
	  * example, right_playing_01 = 2130837907 + 3.
	  */
	 public static final int  im_002_talk_left_playing_01 = 2130837907;
	 public static final int  im_002_talk_left_playing_02 = 2130837908;
	 public static final int  im_002_talk_left_playing_03 = 2130837909;
	 public static final int  im_002_talk_right_playing_01 = 2130837910;
	 public static final int  im_002_talk_right_playing_02 = 2130837911;
	 public static final int  im_002_talk_right_playing_03 = 2130837912;
	 public static final int  im_002_time_bg = 2130837913;
	 public static final int  im_002_video_cannot_get_bitmap_icon = 2130837914;
	 public static final int  im_002_video_download_failed_icon = 2130837915;
	 public static final int  im_002_video_log_incoming = 2130837916;
	 public static final int  im_002_video_log_missed = 2130837917;
	 public static final int  im_002_video_log_outgoing = 2130837918;
	 public static final int  im_002_video_middle_bubble_receive = 2130837919;
	 public static final int  im_002_video_middle_bubble_send = 2130837920;
	 public static final int  im_002_video_time_running_icon = 2130837921;
	 public static final int  im_002_voice_cancel = 2130837922;
	 public static final int  im_002_voice_not_read = 2130837923;
	 /**
	  * The twelve power levels run 2130837924 to 2130837935. Since numbering starts at 01, level k
	  * is 2130837924 + (k − 1); level 12 is 2130837924 + 11 = 2130837935. That is one less than
	  * the loading-frame formula, which starts at 00.
	  */
	 public static final int  im_002_voice_power_01 = 2130837924;
	 public static final int  im_002_voice_power_02 = 2130837925;
	 public static final int  im_002_voice_power_03 = 2130837926;
	 public static final int  im_002_voice_power_04 = 2130837927;
	 public static final int  im_002_voice_power_05 = 2130837928;
	 public static final int  im_002_voice_power_06 = 2130837929;
	 public static final int  im_002_voice_power_07 = 2130837930;
	 public static final int  im_002_voice_power_08 = 2130837931;
	 public static final int  im_002_voice_power_09 = 2130837932;
	 public static final int  im_002_voice_power_10 = 2130837933;
	 public static final int  im_002_voice_power_11 = 2130837934;
	 public static final int  im_002_voice_power_12 = 2130837935;
	 public static final int  im_002_voice_short = 2130837936;
	 public static final int  im_002_voice_stop = 2130837937;
	 public static final int  im_003_bg_chat_setting_item = 2130837938;
	 public static final int  im_003_btn_send_selector = 2130837939;
	 public static final int  im_003_image_send_bg = 2130837940;
	 public static final int  im_003_keyboard_normal = 2130837941;
	 public static final int  im_003_keyboard_pressed = 2130837942;
	 public static final int  im_003_mic_normal = 2130837943;
	 public static final int  im_003_mic_press = 2130837944;
	 public static final int  im_003_more_normal = 2130837945;
	 public static final int  im_003_more_pressed = 2130837946;
	 public static final int  im_003_ptt_normal = 2130837947;
	 public static final int  im_003_ptt_pressed = 2130837948;
	 public static final int  im_003_send_button_normal = 2130837949;
	 public static final int  im_003_send_button_press = 2130837950;
	 public static final int  im_003_shooting_video_broadcast = 2130837951;
	 public static final int  im_003_shooting_video_recording = 2130837952;
	 public static final int  im_003_shooting_video_stop = 2130837953;
	 public static final int  im_003_video_record_bg = 2130837954;
	 public static final int  im_004_input_box = 2130837955;
	 public static final int  im_004_input_box_bg = 2130837956;
	 public static final int  im_004_memu_emotion = 2130837957;
	 public static final int  im_004_more_initiate_call = 2130837958;
	 public static final int  im_004_more_initiate_video = 2130837959;
	 public static final int  im_004_more_send_bg_normal = 2130837960;
	 public static final int  im_004_more_send_bg_pressed = 2130837961;
	 public static final int  im_004_more_send_email = 2130837962;
	 public static final int  im_004_more_send_expression = 2130837963;
	 public static final int  im_004_more_send_file = 2130837964;
	 public static final int  im_004_more_send_image = 2130837965;
	 public static final int  im_004_more_send_location = 2130837966;
	 public static final int  im_004_more_send_vcard = 2130837967;
	 public static final int  im_004_more_send_video = 2130837968;
	 public static final int  im_004_more_send_voice = 2130837969;
	 public static final int  im_004_tab_normal = 2130837970;
	 public static final int  im_004_tab_press = 2130837971;
	 /**
	  * There are 19 ptt_length entries with contiguous values 2130837972 to 2130837990, but their
	  * suffixes skip. After _06 (2130837977) comes _08 (2130837978), only one higher, and _30 is
	  * 2130837972 + 18. Turning a suffix into a value by arithmetic gives the wrong entry beyond
	  * _06.
	  */
	 public static final int  im_005_ptt_length_01 = 2130837972;
	 public static final int  im_005_ptt_length_02 = 2130837973;
	 public static final int  im_005_ptt_length_03 = 2130837974;
	 public static final int  im_005_ptt_length_04 = 2130837975;
	 public static final int  im_005_ptt_length_05 = 2130837976;
	 public static final int  im_005_ptt_length_06 = 2130837977;
	 public static final int  im_005_ptt_length_08 = 2130837978;
	 public static final int  im_005_ptt_length_10 = 2130837979;
	 public static final int  im_005_ptt_length_12 = 2130837980;
	 public static final int  im_005_ptt_length_14 = 2130837981;
	 public static final int  im_005_ptt_length_16 = 2130837982;
	 public static final int  im_005_ptt_length_18 = 2130837983;
	 public static final int  im_005_ptt_length_20 = 2130837984;
	 public static final int  im_005_ptt_length_22 = 2130837985;
	 public static final int  im_005_ptt_length_23 = 2130837986;
	 public static final int  im_005_ptt_length_24 = 2130837987;
	 public static final int  im_005_ptt_length_26 = 2130837988;
	 public static final int  im_005_ptt_length_28 = 2130837989;
	 public static final int  im_005_ptt_length_30 = 2130837990;
	 public static final int  im_btn_video_rerecord_selector = 2130837991;
	 /**
	  * The im_face_ entries span 2130837992 to 2130838049, 58 consecutive values. The run includes
	  * im_face_delete, im_face_delete_press and im_face_delete_selector (2130838003 to
	  * 2130838005), so iterating over the whole range also visits those three.
	  */
	 public static final int  im_face_applause = 2130837992;
	 public static final int  im_face_ax = 2130837993;
	 public static final int  im_face_beer = 2130837994;
	 public static final int  im_face_bhys = 2130837995;
	 public static final int  im_face_bighug = 2130837996;
	 public static final int  im_face_broken_heart = 2130837997;
	 public static final int  im_face_bs = 2130837998;
	 public static final int  im_face_bz = 2130837999;
	 public static final int  im_face_cake = 2130838000;
	 public static final int  im_face_clock = 2130838001;
	 public static final int  im_face_danxin = 2130838002;
	 /**
	  * The delete trio sits between im_face_danxin (2130838002) and im_face_dx (2130838006) purely
	  * because of alphabetical order. Its values would shift if the names sorted elsewhere.
	  */
	 public static final int  im_face_delete = 2130838003;
	 public static final int  im_face_delete_press = 2130838004;
	 public static final int  im_face_delete_selector = 2130838005;
	 public static final int  im_face_dx = 2130838006;
	 public static final int  im_face_em = 2130838007;
	 public static final int  im_face_email = 2130838008;
	 public static final int  im_face_film = 2130838009;
	 public static final int  im_face_fn = 2130838010;
	 public static final int  im_face_gb = 2130838011;
	 public static final int  im_face_gift = 2130838012;
	 public static final int  im_face_id = 2130838013;
	 public static final int  im_face_jy = 2130838014;
	 public static final int  im_face_kf = 2130838015;
	 public static final int  im_face_kl = 2130838016;
	 public static final int  im_face_ku = 2130838017;
	 public static final int  im_face_kun = 2130838018;
	 public static final int  im_face_lzx = 2130838019;
	 public static final int  im_face_money = 2130838020;
	 public static final int  im_face_music = 2130838021;
	 public static final int  im_face_party = 2130838022;
	 public static final int  im_face_penguin = 2130838023;
	 public static final int  im_face_phone = 2130838024;
	 public static final int  im_face_pig = 2130838025;
	 public static final int  im_face_pirate = 2130838026;
	 public static final int  im_face_pizza = 2130838027;
	 public static final int  im_face_plane = 2130838028;
	 public static final int  im_face_qw = 2130838029;
	 public static final int  im_face_rain_cloud = 2130838030;
	 public static final int  im_face_rock = 2130838031;
	 public static final int  im_face_rose = 2130838032;
	 public static final int  im_face_sb = 2130838033;
	 public static final int  im_face_sdz = 2130838034;
	 public static final int  im_face_sheep = 2130838035;
	 public static final int  im_face_silly = 2130838036;
	 public static final int  im_face_sk = 2130838037;
	 public static final int  im_face_star = 2130838038;
	 public static final int  im_face_sun = 2130838039;
	 public static final int  im_face_sw = 2130838040;
	 public static final int  im_face_sx = 2130838041;
	 public static final int  im_face_ts = 2130838042;
	 public static final int  im_face_tst = 2130838043;
	 public static final int  im_face_umbrella = 2130838044;
	 public static final int  im_face_wave = 2130838045;
	 public static final int  im_face_wp = 2130838046;
	 public static final int  im_face_yh = 2130838047;
	 public static final int  im_face_yqmm = 2130838048;
	 public static final int  im_face_zy = 2130838049;
	 /**
	  * The group head entries run 2130838050 to 2130838052. Because of sorting, the _2_ and _4_
	  * variants come before the plain im_list_group_head.
	  */
	 public static final int  im_list_group_2_head = 2130838050;
	 public static final int  im_list_group_4_head = 2130838051;
	 public static final int  im_list_group_head = 2130838052;
	 public static final int  im_list_group_number_bg = 2130838053;
	 public static final int  im_map_bg = 2130838054;
	 public static final int  im_map_current_position = 2130838055;
	 public static final int  im_map_input = 2130838056;
	 public static final int  im_map_location_bg = 2130838057;
	 public static final int  im_map_location_button_normal = 2130838058;
	 public static final int  im_map_location_button_press = 2130838059;
	 public static final int  im_map_location_button_selector = 2130838060;
	 public static final int  im_map_pin = 2130838061;
	 public static final int  im_map_target_position = 2130838062;
	 public static final int  im_takephoto_popup_window = 2130838063;
	 public static final int  im_time_bg = 2130838064;
	 public static final int  im_unselected = 2130838065;
	/**
	 * left_arrow_0 to _3 are 2130838066 to 2130838069, a contiguous run like the arrow_righ_ one.
	 * Each left_arrow_n is 560 above arrow_righ_n (2130838066 − 2130837506).
	 */
	public static final int  left_arrow_0 = 2130838066;
	public static final int  left_arrow_1 = 2130838067;
	public static final int  left_arrow_2 = 2130838068;
	public static final int  left_arrow_3 = 2130838069;
	 public static final int  line = 2130838070;
	 public static final int  loc_centericon = 2130838071;
	 public static final int  loc_popuo_default = 2130838072;
	 public static final int  loc_searchbox_search_button = 2130838073;
	 public static final int  loc_selectlocation_myloc_button = 2130838074;
	 public static final int  loc_selectlocation_zoomin_right = 2130838075;
	 public static final int  loc_selectlocation_zoomout_left = 2130838076;
	 public static final int  loc_view_flag = 2130838077;
	 /**
	  * The login_ entries run contiguously from 2130838078 to
	  * login_selector_010_alert_dialog_right_selector at 2130838104, 27 values with no holes.
	  */
	 public static final int  login_001_about_setting_bg = 2130838078;
	 public static final int  login_001_default_avatar = 2130838079;
	 public static final int  login_002_account = 2130838080;
	 public static final int  login_002_account_edit = 2130838081;
	 public static final int  login_002_account_selector = 2130838082;
	 public static final int  login_002_bg = 2130838083;
	 public static final int  login_002_default_portrait = 2130838084;
	 public static final int  login_002_dividing_line_selector = 2130838085;
	 public static final int  login_002_line = 2130838086;
	 public static final int  login_002_login_button_disabled = 2130838087;
	 public static final int  login_002_login_button_normal = 2130838088;
	 public static final int  login_002_login_button_press = 2130838089;
	 public static final int  login_002_login_button_selector = 2130838090;
	 public static final int  login_002_password = 2130838091;
	 public static final int  login_002_password_normal = 2130838092;
	 public static final int  login_002_password_selector = 2130838093;
	 public static final int  login_003_set_icon_normal = 2130838094;
	 public static final int  login_003_set_icon_press = 2130838095;
	 public static final int  login_003_set_icon_selector = 2130838096;
	 /**
	  * login_004_delete_no_internet_selector (2130838097) sorts before the normal and press
	  * entries it is grouped with (2130838099, 2130838100), so here the selector is the lowest of
	  * the three rather than the highest.
	  */
	 public static final int  login_004_delete_no_internet_selector = 2130838097;
	 public static final int  login_004_no_internet_tip = 2130838098;
	 public static final int  login_004_relogin_delete_normal = 2130838099;
	 public static final int  login_004_relogin_delete_press = 2130838100;
	 public static final int  login_005_login_textbutton_selector = 2130838101;
	 public static final int  login_006_input_box = 2130838102;
	 public static final int  login_selector_009_alert_dialog_left_selector = 2130838103;
	 public static final int  login_selector_010_alert_dialog_right_selector = 2130838104;
	 public static final int  main_001_back_normal = 2130838105;
	 public static final int  main_001_back_press = 2130838106;
	 public static final int  main_001_delete_nomal = 2130838107;
	 public static final int  main_001_delete_press = 2130838108;
	 public static final int  main_001_drawer_shadow = 2130838109;
	 public static final int  main_001_launcher_logo = 2130838110;
	 public static final int  main_001_left_menu_bottom_bg = 2130838111;
	 public static final int  main_001_more_normal = 2130838112;
	 public static final int  main_001_more_press = 2130838113;
	 public static final int  main_001_public_secretary_icon = 2130838114;
	 public static final int  main_001_setting_normal = 2130838115;
	 public static final int  main_001_setting_pressed = 2130838116;
	 public static final int  main_001_title_add_contact_normal = 2130838117;
	 public static final int  main_001_title_add_contact_press = 2130838118;
	 public static final int  main_001_uc_welcome_page_default = 2130838119;
	 public static final int  main_002_alert_dialog_public_icon = 2130838120;
	 public static final int  main_002_arrowhead_right = 2130838121;
	 public static final int  main_002_audio = 2130838122;
	 public static final int  main_002_audio_press = 2130838123;
	 public static final int  main_002_avatar_keepout = 2130838124;
	 /**
	  * main_002_busy is 2130838125 and main_002_casual_conversation is 2130838129, so 2130838126
	  * to 2130838128 belong to no field here.
	  */
	 public static final int  main_002_busy = 2130838125;
	 public static final int  main_002_casual_conversation = 2130838129;
	 public static final int  main_002_casual_conversation_bg = 2130838130;
	 public static final int  main_002_default_contact_head = 2130838131;
	 public static final int  main_002_default_contact_head_001 = 2130838132;
	 public static final int  main_002_default_contact_head_002 = 2130838133;
	 public static final int  main_002_default_contact_head_003 = 2130838134;
	/**
	 * The default contact head set runs 2130838131 to 2130838136: the plain entry, then _001 to
	 * _003, then _median and _small.
	 */
	public static final int  main_002_default_contact_head_median = 2130838135;
	 public static final int  main_002_default_contact_head_small = 2130838136;
	 public static final int  main_002_detail_apeak_line = 2130838137;
	 public static final int  main_002_detail_plane_line = 2130838138;
	 public static final int  main_002_edit_message = 2130838139;
	 public static final int  main_002_edit_text_bg = 2130838140;
	 public static final int  main_002_failure = 2130838141;
	 public static final int  main_002_floating_window_line = 2130838142;
	 public static final int  main_002_friends_recommend = 2130838143;
	 public static final int  main_002_group_avatar = 2130838144;
	 public static final int  main_002_group_sys_announcement = 2130838145;
	 public static final int  main_002_leave = 2130838146;
	 public static final int  main_002_message = 2130838147;
	 public static final int  main_002_message_notice_background = 2130838148;
	 public static final int  main_002_message_press = 2130838149;
	/**
	 * A blank final assigned 2130838150 in the static block, between main_002_message_press
	 * (2130838149) and main_002_no_content (2130838151). Like the other static-block fields, it is
	 * read at run time and cannot serve as a switch case label.
	 */
	public static final int  main_002_middle_avatar;
	 public static final int  main_002_no_content = 2130838151;
	 public static final int  main_002_offline = 2130838152;
	 public static final int  main_002_online = 2130838153;
	 public static final int  main_002_public_divide_line_bg = 2130838154;
	 public static final int  main_002_send = 2130838155;
	 public static final int  main_002_set = 2130838156;
	/**
	 * main_002_set is 2130838156, so 2130838157 has no field here before main_002_uncall at
	 * 2130838158.
	 */
	public static final int  main_002_uncall = 2130838158;
	 public static final int  main_002_unread_message = 2130838159;
	 /**
	  * Pressed variants are not a fixed step from their base. audio_press is audio + 1
	  * (2130838122, 2130838123), message_press is message + 2 (2130838147, 2130838149) and
	  * video_press is video + 4 (2130838160, 2130838164).
	  */
	 public static final int  main_002_video  = 2130838160;
	 public static final int  main_002_video_press = 2130838164;
	 /**
	  * Within the main_003_ tabs, each press entry is exactly base + 1: contact 2130838165 and
	  * 2130838166, group 2130838167 and 2130838168, metting 2130838175 and 2130838176.
	  */
	 public static final int  main_003_contact = 2130838165;
	 public static final int  main_003_contact_press = 2130838166;
	 public static final int  main_003_group = 2130838167;
	 public static final int  main_003_group_press = 2130838168;
	 public static final int  main_003_keyboard = 2130838169;
	 public static final int  main_003_keyboard_down = 2130838170;
	 public static final int  main_003_keyboard_up = 2130838171;
	 public static final int  main_003_message = 2130838172;
	 public static final int  main_003_message_point = 2130838173;
	 public static final int  main_003_message_press = 2130838174;
	 public static final int  main_003_metting = 2130838175;
	 public static final int  main_003_metting_press = 2130838176;
	 public static final int  main_004_avatar_shine = 2130838177;
	 /**
	  * The main_004_ status entries are not a fixed distance from their main_002_ namesakes.
	  * main_004_busy − main_002_busy is 2130838178 − 2130838125 = 53, while main_004_online −
	  * main_002_online is 2130838183 − 2130838153 = 30.
	  */
	 public static final int  main_004_busy = 2130838178;
	 public static final int  main_004_leave = 2130838179;
	 public static final int  main_004_logout_normal = 2130838180;
	 public static final int  main_004_logout_press = 2130838181;
	 public static final int  main_004_offline = 2130838182;
	 public static final int  main_004_online = 2130838183;
	 public static final int  main_004_setting_normal = 2130838184;
	 public static final int  main_004_setting_press = 2130838185;
	 public static final int  main_004_side_bar_blue_bg = 2130838186;
	 public static final int  main_004_side_bar_logout_normal_bg = 2130838187;
	 public static final int  main_004_side_bar_logout_press_bg = 2130838188;
	 public static final int  main_004_side_bar_normal_bg = 2130838189;
	 public static final int  main_005_guide_bg = 2130838190;
	 public static final int  main_005_guide_btn_bg = 2130838191;
	/**
	 * A blank final assigned 2130838192 in the static block, between main_005_guide_btn_bg
	 * (2130838191) and main_005_guide_multiple_chat (2130838193).
	 */
	public static final int  main_005_guide_cur_point;
	 public static final int  main_005_guide_multiple_chat = 2130838193;
	 public static final int  main_005_guide_mutilple_conference = 2130838194;
	/**
	 * A blank final assigned 2130838195 in the static block, three above main_005_guide_cur_point,
	 * because the guide_multiple_chat and guide_mutilple_conference entries sort in between.
	 */
	public static final int  main_005_guide_point;
	 public static final int  main_005_guide_start_chat = 2130838196;
	 public static final int  main_005_guide_txt_bg = 2130838197;
	 public static final int  main_006_begin_bg = 2130838198;
	 public static final int  main_006_begin_logo = 2130838199;
	 public static final int  main_bg_001_guide_text = 2130838200;
	 public static final int  main_bg_002_guide_button = 2130838201;
	 /**
	  * main_selector_001 to _016 run 2130838202 to 2130838217, so selector nnn is 2130838201 +
	  * nnn; _016 is 2130838201 + 16 = 2130838217. main_selector_text_color_001 follows at
	  * 2130838218 and does not belong to that numbering.
	  */
	 public static final int  main_selector_001_tab_uc_conversation = 2130838202;
	 public static final int  main_selector_002_tab_contacts = 2130838203;
	 public static final int  main_selector_003_tab_groups = 2130838204;
	 public static final int  main_selector_004_tab_my_meetings = 2130838205;
	 public static final int  main_selector_005_tab_keyboard_up = 2130838206;
	 public static final int  main_selector_006_tab_keyboard_down = 2130838207;
	 public static final int  main_selector_007_back = 2130838208;
	 public static final int  main_selector_008_more = 2130838209;
	 public static final int  main_selector_009_menu = 2130838210;
	 public static final int  main_selector_010_title_right_button = 2130838211;
	 public static final int  main_selector_011_title_text = 2130838212;
	 public static final int  main_selector_012_logout = 2130838213;
	 public static final int  main_selector_013_logout_bg = 2130838214;
	 public static final int  main_selector_014_setting = 2130838215;
	 public static final int  main_selector_015_setting_bg = 2130838216;
	 public static final int  main_selector_016_services_terms_link = 2130838217;
	 public static final int  main_selector_text_color_001 = 2130838218;
	 /**
	  * map_btn_now_ has two entries while the zoom buttons have three each. The values run
	  * 2130838219 to 2130838226 without holes, followed by map_titlebar_text_selector at
	  * 2130838227.
	  */
	 public static final int  map_btn_now_01 = 2130838219;
	 public static final int  map_btn_now_02 = 2130838220;
	 public static final int  map_btn_zoom_left_01 = 2130838221;
	 public static final int  map_btn_zoom_left_02 = 2130838222;
	 public static final int  map_btn_zoom_left_03 = 2130838223;
	 public static final int  map_btn_zoom_right_01 = 2130838224;
	 public static final int  map_btn_zoom_right_02 = 2130838225;
	 public static final int  map_btn_zoom_right_03 = 2130838226;
	 public static final int  map_titlebar_text_selector = 2130838227;
	 public static final int  meet_002_addcontact_batton = 2130838228;
	 public static final int  meet_002_arrowhead_01 = 2130838229;
	 public static final int  meet_002_arrowhead_02 = 2130838230;
	 public static final int  meet_002_delete = 2130838231;
	 public static final int  meet_002_select_nomal = 2130838232;
	 public static final int  meet_002_select_press = 2130838233;
	 /**
	  * The meeting_ values are widely spaced. For example, meeting_002_box_bg is 2130838246 and
	  * meeting_002_choose is 2130838261, fourteen values apart with no field between them.
	  */
	 public static final int  meeting_002_addcontact_batton_nomal = 2130838236;
	 public static final int  meeting_002_addcontact_batton_press = 2130838237;
	 public static final int  meeting_002_box_bg = 2130838246;
	 public static final int  meeting_002_choose = 2130838261;
	 public static final int  meeting_002_collapse_nomal = 2130838266;
	 public static final int  meeting_002_collapse_press = 2130838267;
	 public static final int  meeting_002_delet_nomal = 2130838275;
	 public static final int  meeting_002_delet_press = 2130838276;
	 public static final int  meeting_002_expansion_nomal = 2130838285;
	 public static final int  meeting_002_expansion_press = 2130838286;
	 public static final int  meeting_002_not_choose = 2130838315;
	 public static final int  meeting_002_part_press = 2130838319;
	 public static final int  meeting_002_return_nomal = 2130838325;
	 public static final int  meeting_002_return_press = 2130838326;
	 public static final int  meeting_002_search_in_meeting = 2130838327;
	 public static final int  meeting_002_search_nomal = 2130838328;
	 public static final int  meeting_002_search_press = 2130838329;
	 public static final int  meeting_002_title_arrowhead = 2130838337;
	 public static final int  meeting_005_search_in_meeting = 2130838346;
	 /**
	  * The meeting_selector_ numbers are not offsets. _001 is 2130838377, _009 is 2130838389 and
	  * _015 is 2130838394, each jump differing from the difference in name numbers.
	  */
	 public static final int  meeting_selector_001_title_right_text = 2130838377;
	 public static final int  meeting_selector_009_back = 2130838389;
	 public static final int  meeting_selector_015_radio_btn = 2130838394;
	 public static final int  meeting_selector_016_radio_txt = 2130838395;
	 public static final int  meeting_selector_017_right_btn = 2130838396;
	 public static final int  meeting_selector_018_search_part = 2130838397;
	 public static final int  meeting_selector_019_add_part = 2130838398;
	 public static final int  meeting_selector_020_collapse = 2130838399;
	 public static final int  meeting_selector_021_expansion = 2130838400;
	 public static final int  meeting_selector_022_checkbox = 2130838401;
	 public static final int  meeting_selector_023_delete = 2130838402;
	 /**
	  * meeting_selector_023_delete is 2130838402, so 2130838403 has no field here before the
	  * messaging_ entries start.
	  */
	 public static final int  messaging_002_elastic_frame_add = 2130838404;
	 public static final int  messaging_002_elastic_frame_delete = 2130838405;
	 public static final int  messaging_002_elastic_frame_ignore = 2130838406;
	 public static final int  messaging_bg_001_black_half_transparent = 2130838407;
	 public static final int  messaging_bg_001_show_time = 2130838408;
	 public static final int  messaging_bg_002_001_menu_item_up_default = 2130838409;
	 public static final int  messaging_bg_002_002_menu_item_down_default = 2130838410;
	 public static final int  messaging_icon_001_001_status_delivered = 2130838411;
	 public static final int  messaging_icon_001_002_status_has_been_read = 2130838412;
	 public static final int  messaging_icon_001_003_status_sent = 2130838413;
	 public static final int  messaging_icon_001_conversation_top = 2130838414;
	 /**
	  * The messaging selectors run 2130838415 to 2130838440, with _004 used twice. For _001 to
	  * _003 the value is 2130838414 + nnn. From _005 it is 2130838415 + nnn; for example, _025 is
	  * 2130838415 + 25 = 2130838440.
	  */
	 public static final int  messaging_selector_001_image_preview_title_back = 2130838415;
	 public static final int  messaging_selector_002_single_chat = 2130838416;
	 public static final int  messaging_selector_003_group_chat = 2130838417;
	 public static final int  messaging_selector_004_add_group_member = 2130838418;
	 public static final int  messaging_selector_004_delete_group_member = 2130838419;
	 public static final int  messaging_selector_005_face_input_page_indicator = 2130838420;
	 public static final int  messaging_selector_006_msg_state = 2130838421;
	 public static final int  messaging_selector_007_attach_page_indicator = 2130838422;
	 public static final int  messaging_selector_008_ptt_mic = 2130838423;
	 public static final int  messaging_selector_009_keyboard = 2130838424;
	 public static final int  messaging_selector_010_failed_retry = 2130838425;
	 public static final int  messaging_selector_011_loading_progress = 2130838426;
	 public static final int  messaging_selector_012_voice_power = 2130838427;
	 public static final int  messaging_selector_013_take_video = 2130838428;
	 public static final int  messaging_selector_014_ptt_playing_left = 2130838429;
	 public static final int  messaging_selector_015_ptt_playing_right = 2130838430;
	 public static final int  messaging_selector_016_more_functions = 2130838431;
	 public static final int  messaging_selector_017_function_item = 2130838432;
	 public static final int  messaging_selector_018_send_button = 2130838433;
	 public static final int  messaging_selector_019_send_common_bubble = 2130838434;
	 public static final int  messaging_selector_020_send_file_bubble = 2130838435;
	 public static final int  messaging_selector_021_receive_common_bubble = 2130838436;
	 public static final int  messaging_selector_022_receive_file_bubble = 2130838437;
	 public static final int  messaging_selector_023_cancel_running = 2130838438;
	 public static final int  messaging_selector_024_left_button = 2130838439;
	 public static final int  messaging_selector_025_ptt_duration = 2130838440;
	 public static final int  messaging_shape_001_round_corner = 2130838441;
	 public static final int  nav_bar_bg = 2130838442;
	 public static final int  nav_bar_gohome = 2130838443;
	 public static final int  nav_bar_gohome_normal = 2130838444;
	 public static final int  nav_bar_gohome_pressed = 2130838445;
	 public static final int  nav_bar_search = 2130838446;
	 public static final int  nav_bar_search_normal = 2130838447;
	 public static final int  nav_bar_search_pressed = 2130838448;
	 public static final int  normal = 2130838449;
	 public static final int  photogrid_list_selector = 2130838450;
	 public static final int  pres_facebook = 2130838451;
	 public static final int  pres_sina = 2130838452;
	 public static final int  pres_twitter = 2130838453;
	 public static final int  radio_normal = 2130838454;
	 public static final int  radio_selected = 2130838455;
	 public static final int  search_bar_edit = 2130838456;
	 public static final int  search_eab_contact = 2130838457;
	 public static final int  search_search = 2130838458;
	 public static final int  search_search_on = 2130838459;
	 public static final int  select = 2130838460;
	 public static final int  selected_callback_number = 2130838461;
	 public static final int  services_terms_bg = 2130838462;
	 /**
	  * The off and on entries are ordered differently in the two pairs. settings_check_off
	  * (2130838463) sits below settings_check_on (2130838464), whereas switch_button_001_on
	  * (2130838466) sits below switch_button_002_off (2130838467).
	  */
	 public static final int  settings_check_off = 2130838463;
	 public static final int  settings_check_on = 2130838464;
	 public static final int  shape = 2130838465;
	 public static final int  switch_button_001_on = 2130838466;
	 public static final int  switch_button_002_off = 2130838467;
	 public static final int  tab_bg = 2130838468;
	 public static final int  tips_button = 2130838469;
	 public static final int  tips_button_press = 2130838470;
	 public static final int  toast_prompt_bg = 2130838471;
	 public static final int  toast_send_failed = 2130838472;
	 public static final int  toast_send_failed_reason = 2130838473;
	 public static final int  toast_send_success = 2130838474;
	 /**
	  * The six sending frames are 2130838475 to 2130838480. Sending frame k is 2130838474 + k,
	  * which is also toast_send_success + k, since that entry holds 2130838474.
	  */
	 public static final int  toast_sending_01 = 2130838475;
	 public static final int  toast_sending_02 = 2130838476;
	 public static final int  toast_sending_03 = 2130838477;
	 public static final int  toast_sending_04 = 2130838478;
	 public static final int  toast_sending_05 = 2130838479;
	 public static final int  toast_sending_06 = 2130838480;
	 public static final int  ua_rlv_di_list_head = 2130838481;
	 /**
	  * The highest value in the table, 2130838482. It is 16645165 below Integer.MAX_VALUE
	  * (2147483647), so adding an offset larger than that to it would overflow int and wrap to a
	  * negative number.
	  */
	 public static final int  ua_rlv_list_head_bluearrow = 2130838482;

	static {
		// Runs once during class initialization, after the constant fields are already fixed. Each
		// of the four blank finals must be assigned exactly once by the end of this block.
		// Removing one of these assignments, or assigning a field a second time, fails
		// compilation.
		im_002_default_avata = 2130837859;
		// Fills the hole at 2130838150 between main_002_message_press and main_002_no_content.
		// Until this assignment runs, the field holds the int default, 0.
		main_002_middle_avatar = 2130838150;
		// Gives main_005_guide_cur_point 2130838192. Reading this field from another class
		// triggers this static block if the class is not yet initialized.
		main_005_guide_cur_point = 2130838192;
		// Gives main_005_guide_point 2130838195, the last of the four run-time assignments.
		// Together they leave the table's values strictly rising in alphabetical name order.
		main_005_guide_point = 2130838195;
	}
}
