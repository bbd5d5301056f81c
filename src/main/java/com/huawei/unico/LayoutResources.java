/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no state
 * that changes. Callers read a field such as LayoutResources.call_activity_001_main and pass the
 * number on to whatever code expects it; the class does no lookup of its own. The values run
 * without gaps from 2130903040 to 2130903391, going up by one per field in the order the names
 * sort as text, so no two of the 352 fields share a value. Each field is a static final int with a
 * literal initializer, which makes it a compile-time constant that the Java compiler copies into
 * every class that uses it.
 */
package com.huawei.unico;

/**
 * The class is final, so it cannot be extended. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and is read through the class name without an
 * instance. Because the fields are compile-time constants, a class compiled against an old value
 * keeps that old value until it is recompiled. The same property lets the fields serve as switch
 * case labels, and the distinct values keep such a switch free of the compile error that duplicate
 * case constants would cause.
 */
public final class LayoutResources {
	/**
	 * This is the lowest value in the table. Every later field is this value plus the number of
	 * places it sits after this one. For example, activity_location is two places on, so
	 * 2130903040 + 2 = 2130903042, and base_xsp_dialog_001_alert_base is six places on, so it is
	 * 2130903046.
	 */
	public static final int act_enterprise_structure = 2130903040;
	public static final int act_enterprise_structure_in_meeting = 2130903041;
	public static final int activity_location = 2130903042;
	/**
	 * activity_location and activity_location_gaode hold the adjacent values 2130903042 and
	 * 2130903043. The suffix only moves the name one place later in the sort order, because a name
	 * that is a prefix of another name sorts first.
	 */
	public static final int activity_location_gaode = 2130903043;
	public static final int add_custom_contact = 2130903044;
	public static final int add_custom_contact_item = 2130903045;
	/**
	 * The three-digit numbers in base_xsp_dialog_001_alert_base through base_xsp_dialog_011_call
	 * line up with value order here (2130903046 to 2130903056) only because zero padding makes
	 * them sort as text in numeric order. The value follows sort position, not the number inside
	 * the name.
	 */
	public static final int base_xsp_dialog_001_alert_base = 2130903046;
	public static final int base_xsp_dialog_002_alert_1_button = 2130903047;
	public static final int base_xsp_dialog_003_alert_2_button = 2130903048;
	public static final int base_xsp_dialog_004_select = 2130903049;
	public static final int base_xsp_dialog_005_progress_with_text = 2130903050;
	public static final int base_xsp_dialog_006_edit_text = 2130903051;
	public static final int base_xsp_dialog_007_with_listview = 2130903052;
	public static final int base_xsp_dialog_008_with_timepicker = 2130903053;
	public static final int base_xsp_dialog_009_with_datepicker = 2130903054;
	public static final int base_xsp_dialog_010_call = 2130903055;
	public static final int base_xsp_dialog_011_call = 2130903056;
	public static final int base_xsp_item_001_textview = 2130903057;
	public static final int base_xsp_item_002_checktextview = 2130903058;
	public static final int base_xsp_item_003_textview_with_devideline = 2130903059;
	/**
	 * The base_xsp_popwindow_ names fall between base_xsp_item_ and base_xsp_tips_bar because 'i'
	 * < 'p' < 't' at the letter where they differ. That gives 2130903060 to 2130903062 to the
	 * three popwindow fields.
	 */
	public static final int base_xsp_popwindow_001_down_up = 2130903060;
	public static final int base_xsp_popwindow_002_title_with_options = 2130903061;
	public static final int base_xsp_popwindow_003_title_with_options_2 = 2130903062;
	public static final int base_xsp_tips_bar = 2130903063;
	public static final int base_xsp_view_001_edit_text = 2130903064;
	public static final int base_xsp_view_002_info_item = 2130903065;
	public static final int base_xsp_view_003_title_bar = 2130903066;
	public static final int base_xsp_view_004_sliding_pane_item = 2130903067;
	public static final int base_xsp_view_005_refresh_list_footer = 2130903068;
	public static final int base_xsp_view_006_refresh_list_header = 2130903069;
	public static final int base_xsp_view_007_setting_item = 2130903070;
	public static final int base_xsw_group_contact_portrait_image = 2130903071;
	public static final int base_xsw_search_bar = 2130903072;
	public static final int call_activity_000_trance = 2130903073;
	/**
	 * Both this name and call_activity_001_video_call carry 001, yet they hold different values,
	 * 2130903074 and 2130903075. Names that repeat a number are told apart only by the text after
	 * it, and that text decides which one comes first ('m' < 'v').
	 */
	public static final int call_activity_001_main = 2130903074;
	public static final int call_activity_001_video_call = 2130903075;
	public static final int call_activity_002_calllog_detail = 2130903076;
	public static final int call_fragment_001_top_frame = 2130903077;
	/**
	 * This suffixed name comes right after call_fragment_001_top_frame because a name that is a
	 * prefix of another sorts first. It therefore takes the next value, 2130903078, ahead of
	 * call_fragment_002_content_frame_audio_outgoing at 2130903079.
	 */
	public static final int call_fragment_001_top_frame_001 = 2130903078;
	public static final int call_fragment_002_content_frame_audio_outgoing = 2130903079;
	public static final int call_fragment_003_content_frame_video_outgoing = 2130903080;
	public static final int call_fragment_004_bottom_frame_outgoing = 2130903081;
	public static final int call_fragment_005_bottom_frame_audio_incoming = 2130903082;
	public static final int call_fragment_006_bottom_frame_video_incoming = 2130903083;
	public static final int call_fragment_007_bottom_frame_menu_layout = 2130903084;
	public static final int call_fragment_008_call_supplement_incoming = 2130903085;
	public static final int call_qos_info = 2130903086;
	public static final int call_view_001_bottom_frame_menu_more = 2130903087;
	public static final int call_xsp_001_calllog_list = 2130903088;
	public static final int call_xsp_002_calllog_list_item = 2130903089;
	public static final int call_xsp_003_calllog_detail_item = 2130903090;
	public static final int call_xsp_004_dial_keyboard = 2130903091;
	public static final int call_xsp_005_dtmf_keyboard = 2130903092;
	public static final int call_xsp_006_phone_info = 2130903093;
	public static final int call_xsp_007_video_show = 2130903094;
	/**
	 * This horizontal variant takes 2130903095, one above call_xsp_007_video_show, since it
	 * extends that name. The numbering then goes on with call_xsp_008 at 2130903096, so the shared
	 * 007 costs no extra slot.
	 */
	public static final int call_xsp_007_video_show_horizontal = 2130903095;
	public static final int call_xsp_008_blur_relative_layout = 2130903096;
	public static final int call_xsp_009_ripple_relative_layout = 2130903097;
	public static final int call_xsp_010_calllog_detail_footer = 2130903098;
	public static final int call_xsp_011_calllog_detail_footer = 2130903099;
	public static final int common_activity_001_edit_text = 2130903100;
	public static final int common_search_listview_head = 2130903101;
	public static final int contact_activity_001_add_contact = 2130903102;
	public static final int contact_activity_002_uc_contact_detail = 2130903103;
	/**
	 * contact_activity_003 appears twice, with native_contact_detail at 2130903104 and
	 * vcard_contact_detail at 2130903105. Likewise contact_activity_004 covers native_contact and
	 * native_contact_new. Code that picks a layout by the number in its name alone cannot tell
	 * such pairs apart.
	 */
	public static final int contact_activity_003_native_contact_detail = 2130903104;
	public static final int contact_activity_003_vcard_contact_detail = 2130903105;
	public static final int contact_activity_004_native_contact = 2130903106;
	public static final int contact_activity_004_native_contact_new = 2130903107;
	public static final int contact_activity_005_recommend_friend = 2130903108;
	public static final int contact_activity_006_search_contact = 2130903109;
	public static final int contact_activity_007_select_group = 2130903110;
	public static final int contact_activity_008_uc_contact_multi_select = 2130903111;
	public static final int contact_activity_009_native_contact_single_select = 2130903112;
	public static final int contact_activity_010_uc_contact_single_select = 2130903113;
	public static final int contact_activity_011_native_contact_multi_select = 2130903114;
	public static final int contact_activity_012_meeting_contact_multi_select = 2130903115;
	public static final int contact_activity_013_manually_enter_contact = 2130903116;
	public static final int contact_activity_014_meeting_contact_single_select = 2130903117;
	public static final int contact_activity_015_native_contact_single_select = 2130903118;
	public static final int contact_activity_016_participants_multi_select_in_meeting = 2130903119;
	public static final int contact_activity_017_native_contact_single_select = 2130903120;
	/**
	 * contact_activity_fragment_container sorts after every contact_activity_ name that goes on
	 * with digits, because digits come before letters in character order ('0' is 48, 'f' is 102).
	 * That is why it sits at 2130903121, just after
	 * contact_activity_017_native_contact_single_select at 2130903120.
	 */
	public static final int contact_activity_fragment_container = 2130903121;
	public static final int contact_fragment_001_contact_info = 2130903122;
	public static final int contact_fragment_001_my_info = 2130903123;
	public static final int contact_fragment_002_enterprise_contact_search_rs = 2130903124;
	public static final int contact_fragment_003_uc_contact_multi_select = 2130903125;
	public static final int contact_fragment_004_selected_contacts_manager = 2130903126;
	public static final int contact_fragment_005_uc_contact_group = 2130903127;
	public static final int contact_fragment_006_no_contact = 2130903128;
	public static final int contact_fragment_006_selected_meeting_contacts_manager = 2130903129;
	public static final int contact_fragment_007_search = 2130903130;
	public static final int contact_fragment_007_search_001 = 2130903131;
	public static final int contact_fragment_007_search_002 = 2130903132;
	public static final int contact_group_management = 2130903133;
	public static final int contact_item_001_contact_base = 2130903134;
	public static final int contact_item_002_contact_base_with_textview = 2130903135;
	/**
	 * contact_item_003_contact_base_with_checkbox and its _001 variant differ only by that suffix,
	 * and they take 2130903136 and 2130903137. contact_item_005 has four names: with_add,
	 * with_add_in_meeting, with_dept and with_dept_in_meeting. Their order follows the text after
	 * 005, so 2130903139 to 2130903143 are taken in that alphabetical order.
	 */
	public static final int contact_item_003_contact_base_with_checkbox = 2130903136;
	public static final int contact_item_003_contact_base_with_checkbox_001 = 2130903137;
	public static final int contact_item_004_contact_base_with_radiobtn = 2130903138;
	public static final int contact_item_005_contact_base_with_add = 2130903139;
	public static final int contact_item_005_contact_base_with_add_in_meeting = 2130903140;
	public static final int contact_item_005_contact_base_with_dept = 2130903141;
	public static final int contact_item_005_contact_base_with_dept_in_meeting = 2130903142;
	public static final int contact_item_005_dept_base = 2130903143;
	public static final int contact_item_006_contact_base_with_call_btn = 2130903144;
	public static final int contact_item_006_group_select = 2130903145;
	public static final int contact_item_007_contact_base_with_expand_button = 2130903146;
	public static final int contact_item_007_group = 2130903147;
	public static final int contact_item_008_native_contact = 2130903148;
	public static final int contact_item_009_native_contact_with_radiobtn = 2130903149;
	public static final int contact_item_010_contact_search_uc_and_native_with_button = 2130903150;
	public static final int contact_item_010_phone_search_rs = 2130903151;
	public static final int contact_item_011_quick_call = 2130903152;
	public static final int contact_item_012_contact_group = 2130903153;
	public static final int contact_item_012_viewpager = 2130903154;
	public static final int contact_item_013_phone = 2130903155;
	public static final int contact_item_014_account_rcs = 2130903156;
	public static final int contact_item_015_account_rcs_with_presence = 2130903157;
	public static final int contact_item_016_account_rcs_with_presence_and_checkbox = 2130903158;
	public static final int contact_item_017_contact_base_with_imagebtn = 2130903159;
	public static final int contact_item_018_contact_base_with_no_selector = 2130903160;
	public static final int contact_item_019_contact_number_single_select = 2130903161;
	public static final int contact_item_020_contact_base_with_underline = 2130903162;
	public static final int contact_item_021_contact_number_single_select_call = 2130903163;
	public static final int contact_listview_001_with_overlay = 2130903164;
	public static final int contact_listview_002_native_contact = 2130903165;
	public static final int contact_listview_002_with_overlay = 2130903166;
	public static final int contact_listview_003_account_select = 2130903167;
	public static final int contact_selected_member_item = 2130903168;
	public static final int contact_view_001_overlay = 2130903169;
	public static final int contact_view_001_select_group_footer_view = 2130903170;
	public static final int contact_view_002_search_bar = 2130903171;
	public static final int contact_view_003_listview_header = 2130903172;
	public static final int contact_view_003_listview_header_001 = 2130903173;
	public static final int contact_view_003_listview_header_002 = 2130903174;
	/**
	 * contact_view_003_listview_header_eab sorts after the _001 and _002 variants because 'e'
	 * follows the digits. The result is header at 2130903172, _001 at 2130903173, _002 at
	 * 2130903174, _eab at 2130903175 and _eab_001 at 2130903176.
	 */
	public static final int contact_view_003_listview_header_eab = 2130903175;
	public static final int contact_view_003_listview_header_eab_001 = 2130903176;
	public static final int contact_view_004_title_wtih_search = 2130903177;
	public static final int contact_view_005_circular_header = 2130903178;
	public static final int contact_view_006_phonelist_container = 2130903179;
	public static final int contact_view_007_contact_info = 2130903180;
	public static final int contact_view_008_contact_info_no_number = 2130903181;
	public static final int contact_view_009_drawer_handle = 2130903182;
	public static final int contact_view_009_function_navigation = 2130903183;
	public static final int contact_view_009_function_navigation_001 = 2130903184;
	public static final int contact_view_009_function_navigation_002 = 2130903185;
	public static final int contact_view_010_drawer_content = 2130903186;
	public static final int contact_view_010_drawer_content_001 = 2130903187;
	public static final int contact_view_010_drawer_content_002 = 2130903188;
	public static final int contact_view_010_top_info_with_middle_portrait = 2130903189;
	/**
	 * The two contact_view_011 names are ordered by 'n' < 't', so none_contacts takes 2130903190
	 * and top_info_with_middle_portrait_call takes 2130903191. The same happens for
	 * contact_view_010, where the drawer_content names come before top_info_with_middle_portrait.
	 */
	public static final int contact_view_011_none_contacts = 2130903190;
	public static final int contact_view_011_top_info_with_middle_portrait_call = 2130903191;
	public static final int contact_view_012_top_info_with_middle_portrait_and_call_btn = 2130903192;
	/**
	 * fra_enterprise_structure sorts after all contact_ names ('c' < 'f') and before group_, so it
	 * does not sit beside act_enterprise_structure at 2130903040. Related names that begin
	 * differently can land far apart in the value range.
	 */
	public static final int fra_enterprise_structure = 2130903193;
	public static final int fra_enterprise_structure_in_meeting = 2130903194;
	public static final int group_activity_001_create_group = 2130903195;
	public static final int group_activity_002_group_detail_of_member = 2130903196;
	public static final int group_activity_003_group_detail_of_stranger = 2130903197;
	public static final int group_activity_004_member_list = 2130903198;
	public static final int group_activity_005_identity_verification_setting = 2130903199;
	public static final int group_activity_006_search_group = 2130903200;
	public static final int group_activity_007_search_group_result = 2130903201;
	public static final int group_activity_008_send_identify_info = 2130903202;
	public static final int group_delete_confirm = 2130903203;
	public static final int group_fragment_001_main_have_group = 2130903204;
	public static final int group_fragment_002_main_no_group = 2130903205;
	public static final int group_fragment_003_search_group = 2130903206;
	public static final int group_item_001_group_list = 2130903207;
	public static final int group_item_002_search_group_result = 2130903208;
	public static final int group_item_003_member_list = 2130903209;
	/**
	 * group_item_004_identity_verrification is used as it stands. Any code that refers to it must
	 * spell it the same way, since the field is looked up by exact name at compile time.
	 */
	public static final int group_item_004_identity_verrification = 2130903210;
	public static final int group_management_listview_item = 2130903211;
	public static final int im_takephoto_popwindow_001_down_up = 2130903212;
	public static final int im_url = 2130903213;
	public static final int image_detail_fragment = 2130903214;
	public static final int image_detail_pager = 2130903215;
	public static final int image_grid_fragment = 2130903216;
	public static final int image_list_fragment = 2130903217;
	public static final int image_list_item = 2130903218;
	public static final int location_detail = 2130903219;
	public static final int location_detail_gaode = 2130903220;
	public static final int location_fragment = 2130903221;
	public static final int login_activity_forget_password = 2130903222;
	public static final int login_activity_login = 2130903223;
	public static final int login_activity_login_setting = 2130903224;
	public static final int login_xsp_login = 2130903225;
	public static final int login_xsp_simple_relogin = 2130903226;
	public static final int login_xsp_state_login = 2130903227;
	public static final int logout_dialog_001_alert_base = 2130903228;
	public static final int logout_xsp_dialog_003_alert_2_button = 2130903229;
	public static final int main_activity_001_begin = 2130903230;
	public static final int main_activity_002_main = 2130903231;
	public static final int main_activity_003_status_exception = 2130903232;
	public static final int main_activity_004_search = 2130903233;
	public static final int main_fragment_000_left_menu = 2130903234;
	public static final int main_fragment_001_messaging = 2130903235;
	public static final int main_fragment_002_contacts = 2130903236;
	public static final int main_fragment_003_group = 2130903237;
	public static final int main_fragment_004_meeting = 2130903238;
	public static final int main_fragment_005_call = 2130903239;
	public static final int main_selector_toast_dialog_circle = 2130903240;
	public static final int main_sliding_pane = 2130903241;
	public static final int main_tab_frame_content = 2130903242;
	public static final int main_tab_frame_indicator = 2130903243;
	/**
	 * main_toast_one, main_toast_three and main_toast_two are ordered as text, not by the counting
	 * words. So three (2130903245) holds a lower value than two (2130903246), and comparing these
	 * values does not give the order the words suggest.
	 */
	public static final int main_toast_one = 2130903244;
	public static final int main_toast_three = 2130903245;
	public static final int main_toast_two = 2130903246;
	public static final int main_view_001_searchbar = 2130903247;
	public static final int main_view_002_listview_search_header = 2130903248;
	/**
	 * meeting_activity_001 is shared by attend_meeting (2130903250) and uc_contact_history
	 * (2130903251). The remaining names from 000 to 006 each take one value in turn, ending with
	 * meeting_activity_006_attends at 2130903256.
	 */
	public static final int meeting_activity_000_entrance = 2130903249;
	public static final int meeting_activity_001_attend_meeting = 2130903250;
	public static final int meeting_activity_001_uc_contact_history = 2130903251;
	public static final int meeting_activity_002_schedule_meeting = 2130903252;
	public static final int meeting_activity_003_meeting_detail = 2130903253;
	public static final int meeting_activity_004_edit_meeting = 2130903254;
	public static final int meeting_activity_005_main = 2130903255;
	public static final int meeting_activity_006_attends = 2130903256;
	public static final int meeting_choose_video_random_mode = 2130903257;
	public static final int meeting_detail_attends_item = 2130903258;
	public static final int meeting_dialog_001_mdetail = 2130903259;
	public static final int meeting_dialog_003_choose_video_mode = 2130903260;
	public static final int meeting_dialog_004_chair_choose_participants_item = 2130903261;
	public static final int meeting_dialog_005_chair_choose_participants = 2130903262;
	public static final int meeting_dialog_participant_item = 2130903263;
	public static final int meeting_fragment_001_meeting_info_detail = 2130903264;
	public static final int meeting_fragment_002_menu = 2130903265;
	/**
	 * The double underscore in meeting_fragment_003__video_outgoing_horizontal puts it first among
	 * the 003 names, because '_' (95) comes before 'a' (97) and 'q' in character order. It gets
	 * 2130903266, ahead of meeting_fragment_003_attend at 2130903267 and
	 * meeting_fragment_003_qos_detail at 2130903268.
	 */
	public static final int meeting_fragment_003__video_outgoing_horizontal = 2130903266;
	public static final int meeting_fragment_003_attend = 2130903267;
	public static final int meeting_fragment_003_qos_detail = 2130903268;
	public static final int meeting_fragment_004_message = 2130903269;
	public static final int meeting_fragment_005_attends_item = 2130903270;
	public static final int meeting_fragment_006_add_part = 2130903271;
	public static final int meeting_fragment_007_add_uc_local = 2130903272;
	public static final int meeting_fragment_008_participant_detail = 2130903273;
	public static final int meeting_fragment_009_search_contact = 2130903274;
	public static final int meeting_fragment_010_add_number = 2130903275;
	public static final int meeting_fragment_011_add_number_in_meeting = 2130903276;
	public static final int meeting_fragment_012_add_part_in_meeting = 2130903277;
	public static final int meeting_fragment_audio = 2130903278;
	public static final int meeting_fragment_contact_item = 2130903279;
	public static final int meeting_fragment_data = 2130903280;
	public static final int meeting_fragment_local_contact = 2130903281;
	public static final int meeting_fragment_native_title_bar = 2130903282;
	public static final int meeting_fragment_title_bar = 2130903283;
	public static final int meeting_fragment_uc_contact = 2130903284;
	/**
	 * meeting_fragmet_contact_child_item sorts after every meeting_fragment_ name, including
	 * meeting_fragment_uc_contact at 2130903284. The two spellings first differ where 'n' meets
	 * 't', and 'n' comes first. The _all_gone variant follows it at 2130903286.
	 */
	public static final int meeting_fragmet_contact_child_item = 2130903285;
	public static final int meeting_fragmet_contact_child_item_all_gone = 2130903286;
	public static final int meeting_item_001_meeting_contacts = 2130903287;
	public static final int meeting_item_001_meeting_history_list = 2130903288;
	public static final int meeting_item_002_message_log = 2130903289;
	public static final int meeting_listview_001_meeting_history = 2130903290;
	public static final int meeting_menu_local_control = 2130903291;
	public static final int meeting_menu_remote_control = 2130903292;
	public static final int meeting_time_out_view = 2130903293;
	public static final int meeting_view_001_meeting_history = 2130903294;
	public static final int meeting_view_001_no_meetings = 2130903295;
	public static final int meeting_view_002_title_bar = 2130903296;
	public static final int meeting_xsp_003_video_show = 2130903297;
	public static final int meeting_xsp_dialog_001_base = 2130903298;
	public static final int meeting_xsp_dialog_002_base = 2130903299;
	public static final int meeting_xsp_progress_with_text = 2130903300;
	public static final int meeting_xsp_records_list_item_layout = 2130903301;
	public static final int meeting_xsp_records_list_item_left_layout = 2130903302;
	public static final int meeting_xsp_records_list_item_right_layout = 2130903303;
	public static final int meeting_xsp_records_list_view = 2130903304;
	/**
	 * messaging_activity_009_002_notice comes before messaging_activity_009_show_notice because
	 * '0' < 's'. Both share 009 but hold 2130903313 and 2130903314.
	 */
	public static final int messaging_activity_001_chat = 2130903305;
	public static final int messaging_activity_002_chat_settting = 2130903306;
	public static final int messaging_activity_003_search = 2130903307;
	public static final int messaging_activity_004_select_image = 2130903308;
	public static final int messaging_activity_005_show_image = 2130903309;
	public static final int messaging_activity_006_show_video = 2130903310;
	public static final int messaging_activity_007_take_video = 2130903311;
	public static final int messaging_activity_008_download_video = 2130903312;
	public static final int messaging_activity_009_002_notice = 2130903313;
	public static final int messaging_activity_009_show_notice = 2130903314;
	public static final int messaging_activity_010_notify = 2130903315;
	public static final int messaging_activity_011_enterprise_announcement_detail = 2130903316;
	public static final int messaging_dialog_001_message_details = 2130903317;
	public static final int messaging_item_001_conversation = 2130903318;
	/**
	 * Three-part numbers such as 002_001_004 sort level by level because each part is padded to
	 * three digits. messaging_item_002_001_008_send_message_sms (2130903328) is followed directly
	 * by messaging_item_002_002_001_receive_sms (2130903329), and the 002_002 level begins at 001
	 * with no 000 entry.
	 */
	public static final int messaging_item_002_000_000_message = 2130903319;
	public static final int messaging_item_002_001_000_send_message = 2130903320;
	public static final int messaging_item_002_001_001_send_message_im = 2130903321;
	public static final int messaging_item_002_001_002_send_message_image = 2130903322;
	public static final int messaging_item_002_001_003_send_message_video = 2130903323;
	public static final int messaging_item_002_001_004_send_message_ptt = 2130903324;
	public static final int messaging_item_002_001_005_send_message_vcard = 2130903325;
	public static final int messaging_item_002_001_006_send_message_file = 2130903326;
	public static final int messaging_item_002_001_007_send_message_geo = 2130903327;
	public static final int messaging_item_002_001_008_send_message_sms = 2130903328;
	public static final int messaging_item_002_002_001_receive_sms = 2130903329;
	public static final int messaging_item_002_002_002_receive_image = 2130903330;
	public static final int messaging_item_002_002_003_receive_video = 2130903331;
	public static final int messaging_item_002_002_004_receive_ptt = 2130903332;
	public static final int messaging_item_002_002_005_receive_vcard = 2130903333;
	public static final int messaging_item_002_002_006_receive_file = 2130903334;
	public static final int messaging_item_002_002_007_receive_geo = 2130903335;
	public static final int messaging_item_002_003_000_calllog = 2130903336;
	public static final int messaging_item_002_004_000_time_line = 2130903337;
	public static final int messaging_item_002_005_000_search_result = 2130903338;
	public static final int messaging_item_002_006_000_notice = 2130903339;
	public static final int messaging_item_002_007_000_foot = 2130903340;
	public static final int messaging_item_003_show_image = 2130903341;
	public static final int messaging_item_004_group_receive = 2130903342;
	public static final int messaging_item_005_notice = 2130903343;
	public static final int messaging_listview_001_conversation_list = 2130903344;
	public static final int messaging_listview_002_load_more = 2130903345;
	public static final int messaging_view_001_set_portrait = 2130903346;
	public static final int messaging_view_002_friend_recommend = 2130903347;
	public static final int messaging_view_003_ptt_timer = 2130903348;
	public static final int messaging_view_004_ptt_tip = 2130903349;
	public static final int messaging_view_005_group_chat_headerview_favorites = 2130903350;
	public static final int messaging_view_005_group_chat_headview_avatars = 2130903351;
	public static final int messaging_view_006_load_more = 2130903352;
	public static final int messaging_xsp_001_message_input = 2130903353;
	/**
	 * face_gridview, face_input and face_item take 2130903354 to 2130903356 by alphabetical order
	 * of the final word, not by any grouping of their shared 002 number.
	 */
	public static final int messaging_xsp_002_face_gridview = 2130903354;
	public static final int messaging_xsp_002_face_input = 2130903355;
	public static final int messaging_xsp_002_face_item = 2130903356;
	public static final int messaging_xsp_003_chat_menu = 2130903357;
	public static final int messaging_xsp_003_chat_menu_item = 2130903358;
	public static final int messaging_xsp_003_chat_menu_more_page = 2130903359;
	public static final int messaging_xsw_blank_list_item = 2130903360;
	/**
	 * mmeting_history_fragment_001_search follows every name beginning with "me", since its second
	 * letter 'm' comes after 'e'. It therefore takes 2130903361, after
	 * messaging_xsw_blank_list_item at 2130903360 and before multi_gallerty_item at 2130903362
	 * ('m' < 'u').
	 */
	public static final int mmeting_history_fragment_001_search = 2130903361;
	public static final int multi_gallerty_item = 2130903362;
	public static final int select_location = 2130903363;
	public static final int services_terms_agreement = 2130903364;
	public static final int setting_activity_001_main = 2130903365;
	public static final int setting_activity_002_my_info = 2130903366;
	public static final int setting_activity_003_modify_password = 2130903367;
	public static final int setting_activity_004_base_settings = 2130903368;
	public static final int setting_activity_005_portal = 2130903369;
	public static final int setting_activity_006_meeting = 2130903370;
	public static final int setting_activity_007_about = 2130903371;
	public static final int setting_activity_008_func_introduction = 2130903372;
	public static final int setting_activity_009_feedback = 2130903373;
	public static final int setting_activity_010_welcome_pages = 2130903374;
	/**
	 * The three _branch_ variants extend setting_activity_010_welcome_pages and sort right after
	 * it, taking 2130903375 to 2130903377. setting_activity_011_notify then continues at
	 * 2130903378.
	 */
	public static final int setting_activity_010_welcome_pages_branch_001 = 2130903375;
	public static final int setting_activity_010_welcome_pages_branch_002 = 2130903376;
	public static final int setting_activity_010_welcome_pages_branch_003 = 2130903377;
	public static final int setting_activity_011_notify = 2130903378;
	public static final int setting_activity_012_statistics = 2130903379;
	public static final int setting_activity_013_suggest = 2130903380;
	public static final int setting_activity_014_explain = 2130903381;
	public static final int setting_activity_015_count = 2130903382;
	public static final int setting_activity_016_detail = 2130903383;
	/**
	 * The name numbers jump from 017 to 019, but the values do not. setting_activity_017_call is
	 * 2130903384 and setting_activity_019_callback_number is 2130903385, so no value is held back
	 * for a missing name.
	 */
	public static final int setting_activity_017_call = 2130903384;
	public static final int setting_activity_019_callback_number = 2130903385;
	public static final int setting_activity_020_callways = 2130903386;
	public static final int setting_detail_item = 2130903387;
	public static final int show_geo_location_description = 2130903388;
	public static final int suggest_dialog = 2130903389;
	/**
	 * time_out_view (2130903390) and meeting_time_out_view (2130903293) are separate fields with
	 * separate values. A layout meant by one cannot be reached through the other.
	 */
	public static final int time_out_view = 2130903390;
	/**
	 * This is the highest value. 2130903391 − 2130903040 = 351, which together with the first
	 * field gives the 352 fields of the table. Every value is positive and below Integer.MAX_VALUE
	 * (2147483647), so each fits an int with no sign change.
	 */
	public static final int view_title_bar = 2130903391;
}
