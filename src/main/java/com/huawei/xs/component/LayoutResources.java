/*
 * Defines a fixed table of 324 named int constants so that other code can refer to each value by
 * name instead of by number. Every value lies in one block that starts at 0x7f030000 and keeps the
 * high half 0x7f03. The values rise by one in the same order as the names sorted by character
 * code, with 28 values in the block skipped. The class has no methods and no changing state, so
 * there is no call order to respect. Each field is a static final int set from a constant, so the
 * Java compiler copies the number into every class that reads it, and a changed value reaches
 * those classes only after they are recompiled.
 */
package com.huawei.xs.component;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it a
 * public no-argument one, but there is nothing per instance to use. Every member is read through
 * the class name, as in LayoutResources.view_title_bar.
 */
public final class LayoutResources {
    
    /**
     * This is the lowest value. The low half of any later entry gives its offset from here:
     * view_title_bar is 0x7f03015f, which is offset 0x15f, or 351. Only 324 fields exist because
     * 28 values inside that range belong to no field.
     */
    public static final int act_enterprise_structure = 0x7f030000;
    
    /**
     * The _in_meeting variant comes one value after its base name (0x7f030000 to 0x7f030001)
     * because a name that extends a shorter one sorts right after it. fra_enterprise_structure and
     * its _in_meeting variant at 0x7f030099 and 0x7f03009a follow the same rule.
     */
    public static final int act_enterprise_structure_in_meeting = 0x7f030001;
    
    public static final int activity_location = 0x7f030002;
    
    /**
     * The previous entry is 0x7f030002 and this one is 0x7f030004, so 0x7f030003 belongs to no
     * field. Code that maps a number back to a name finds nothing for it.
     */
    public static final int add_custom_contact = 0x7f030004;
    
    public static final int add_custom_contact_item = 0x7f030005;
    
    /**
     * This starts the base_ family: 27 entries from 0x7f030006 to 0x7f030020 with no gap. Inside
     * it, the dialog, item, popwindow, tips, view and xsw groups each get consecutive values
     * because their names sort together.
     */
    public static final int base_xsp_dialog_001_alert_base = 0x7f030006;
    
    public static final int base_xsp_dialog_002_alert_1_button = 0x7f030007;
    
    public static final int base_xsp_dialog_003_alert_2_button = 0x7f030008;
    
    public static final int base_xsp_dialog_004_select = 0x7f030009;
    
    public static final int base_xsp_dialog_005_progress_with_text = 0x7f03000a;
    
    public static final int base_xsp_dialog_006_edit_text = 0x7f03000b;
    
    public static final int base_xsp_dialog_007_with_listview = 0x7f03000c;
    
    public static final int base_xsp_dialog_008_with_timepicker = 0x7f03000d;
    
    public static final int base_xsp_dialog_009_with_datepicker = 0x7f03000e;
    
    public static final int base_xsp_dialog_010_call = 0x7f03000f;
    
    public static final int base_xsp_dialog_011_call = 0x7f030010;
    
    public static final int base_xsp_item_001_textview = 0x7f030011;
    
    public static final int base_xsp_item_002_checktextview = 0x7f030012;
    
    public static final int base_xsp_item_003_textview_with_devideline = 0x7f030013;
    
    public static final int base_xsp_popwindow_001_down_up = 0x7f030014;
    
    public static final int base_xsp_popwindow_002_title_with_options = 0x7f030015;
    
    public static final int base_xsp_popwindow_003_title_with_options_2 = 0x7f030016;
    
    /**
     * This entry has no numeric infix. It falls between the popwindow and view groups at
     * 0x7f030017 only because of the letter order of tips.
     */
    public static final int base_xsp_tips_bar = 0x7f030017;
    
    public static final int base_xsp_view_001_edit_text = 0x7f030018;
    
    public static final int base_xsp_view_002_info_item = 0x7f030019;
    
    public static final int base_xsp_view_003_title_bar = 0x7f03001a;
    
    public static final int base_xsp_view_004_sliding_pane_item = 0x7f03001b;
    
    public static final int base_xsp_view_005_refresh_list_footer = 0x7f03001c;
    
    public static final int base_xsp_view_006_refresh_list_header = 0x7f03001d;
    
    public static final int base_xsp_view_007_setting_item = 0x7f03001e;
    
    public static final int base_xsw_group_contact_portrait_image = 0x7f03001f;
    
    public static final int base_xsw_search_bar = 0x7f030020;
    
    /**
     * This starts the call_ family: 27 entries from 0x7f030021 to 0x7f03003b with no gap.
     */
    public static final int call_activity_000_trance = 0x7f030021;
    
    public static final int call_activity_001_main = 0x7f030022;
    
    /**
     * This entry shares the infix 001 with call_activity_001_main yet has its own value,
     * 0x7f030023 against 0x7f030022. An infix therefore does not pick out an entry; only the full
     * name or the int does.
     */
    public static final int call_activity_001_video_call = 0x7f030023;
    
    public static final int call_activity_002_calllog_detail = 0x7f030024;
    
    public static final int call_fragment_001_top_frame = 0x7f030025;
    
    public static final int call_fragment_001_top_frame_001 = 0x7f030026;
    
    public static final int call_fragment_002_content_frame_audio_outgoing = 0x7f030027;
    
    public static final int call_fragment_003_content_frame_video_outgoing = 0x7f030028;
    
    public static final int call_fragment_004_bottom_frame_outgoing = 0x7f030029;
    
    public static final int call_fragment_005_bottom_frame_audio_incoming = 0x7f03002a;
    
    public static final int call_fragment_006_bottom_frame_video_incoming = 0x7f03002b;
    
    public static final int call_fragment_007_bottom_frame_menu_layout = 0x7f03002c;
    
    public static final int call_fragment_008_call_supplement_incoming = 0x7f03002d;
    
    public static final int call_qos_info = 0x7f03002e;
    
    public static final int call_view_001_bottom_frame_menu_more = 0x7f03002f;
    
    public static final int call_xsp_001_calllog_list = 0x7f030030;
    
    public static final int call_xsp_002_calllog_list_item = 0x7f030031;
    
    public static final int call_xsp_003_calllog_detail_item = 0x7f030032;
    
    public static final int call_xsp_004_dial_keyboard = 0x7f030033;
    
    public static final int call_xsp_005_dtmf_keyboard = 0x7f030034;
    
    public static final int call_xsp_006_phone_info = 0x7f030035;
    
    public static final int call_xsp_007_video_show = 0x7f030036;
    
    /**
     * The _horizontal variant follows call_xsp_007_video_show one value higher, 0x7f030037 after
     * 0x7f030036, because it extends the same name.
     */
    public static final int call_xsp_007_video_show_horizontal = 0x7f030037;
    
    public static final int call_xsp_008_blur_relative_layout = 0x7f030038;
    
    public static final int call_xsp_009_ripple_relative_layout = 0x7f030039;
    
    public static final int call_xsp_010_calllog_detail_footer = 0x7f03003a;
    
    public static final int call_xsp_011_calllog_detail_footer = 0x7f03003b;
    
    /**
     * The common_ family has only two entries, 0x7f03003c and 0x7f03003d, between the call_ and
     * contact_ blocks.
     */
    public static final int common_activity_001_edit_text = 0x7f03003c;
    
    public static final int common_search_listview_head = 0x7f03003d;
    
    /**
     * This starts the contact_ family, the largest run: 91 entries from 0x7f03003e to 0x7f030098
     * with no gap. Its activity, fragment, group, item, listview, selected and view groups sort
     * one after another.
     */
    public static final int contact_activity_001_add_contact = 0x7f03003e;
    
    public static final int contact_activity_002_uc_contact_detail = 0x7f03003f;
    
    public static final int contact_activity_003_native_contact_detail = 0x7f030040;
    
    /**
     * This entry shares the infix 003 with contact_activity_003_native_contact_detail and sorts
     * after it, 0x7f030041 after 0x7f030040, because v follows n.
     */
    public static final int contact_activity_003_vcard_contact_detail = 0x7f030041;
    
    public static final int contact_activity_004_native_contact = 0x7f030042;
    
    public static final int contact_activity_004_native_contact_new = 0x7f030043;
    
    public static final int contact_activity_005_recommend_friend = 0x7f030044;
    
    public static final int contact_activity_006_search_contact = 0x7f030045;
    
    public static final int contact_activity_007_select_group = 0x7f030046;
    
    public static final int contact_activity_008_uc_contact_multi_select = 0x7f030047;
    
    public static final int contact_activity_009_native_contact_single_select = 0x7f030048;
    
    public static final int contact_activity_010_uc_contact_single_select = 0x7f030049;
    
    public static final int contact_activity_011_native_contact_multi_select = 0x7f03004a;
    
    public static final int contact_activity_012_meeting_contact_multi_select = 0x7f03004b;
    
    public static final int contact_activity_013_manually_enter_contact = 0x7f03004c;
    
    public static final int contact_activity_014_meeting_contact_single_select = 0x7f03004d;
    
    public static final int contact_activity_015_native_contact_single_select = 0x7f03004e;
    
    public static final int contact_activity_016_participants_multi_select_in_meeting = 0x7f03004f;
    
    /**
     * Three fields end in native_contact_single_select, with infixes 009, 015 and 017 and values
     * 0x7f030048, 0x7f03004e and 0x7f030050. A caller must name the intended one in full, because
     * the shared suffix says nothing about which value it gets.
     */
    public static final int contact_activity_017_native_contact_single_select = 0x7f030050;
    
    public static final int contact_activity_fragment_container = 0x7f030051;
    
    public static final int contact_fragment_001_contact_info = 0x7f030052;
    
    public static final int contact_fragment_001_my_info = 0x7f030053;
    
    public static final int contact_fragment_002_enterprise_contact_search_rs = 0x7f030054;
    
    public static final int contact_fragment_003_uc_contact_multi_select = 0x7f030055;
    
    public static final int contact_fragment_004_selected_contacts_manager = 0x7f030056;
    
    public static final int contact_fragment_005_uc_contact_group = 0x7f030057;
    
    public static final int contact_fragment_006_no_contact = 0x7f030058;
    
    public static final int contact_fragment_006_selected_meeting_contacts_manager = 0x7f030059;
    
    public static final int contact_fragment_007_search = 0x7f03005a;
    
    public static final int contact_fragment_007_search_001 = 0x7f03005b;
    
    public static final int contact_fragment_007_search_002 = 0x7f03005c;
    
    public static final int contact_group_management = 0x7f03005d;
    
    public static final int contact_item_001_contact_base = 0x7f03005e;
    
    public static final int contact_item_002_contact_base_with_textview = 0x7f03005f;
    
    public static final int contact_item_003_contact_base_with_checkbox = 0x7f030060;
    
    /**
     * A _001 suffix sorts right after the same name without it, so this entry is 0x7f030061, one
     * above contact_item_003_contact_base_with_checkbox at 0x7f030060. The _001 and _002 entries
     * elsewhere in this table are placed by the same rule.
     */
    public static final int contact_item_003_contact_base_with_checkbox_001 = 0x7f030061;
    
    public static final int contact_item_004_contact_base_with_radiobtn = 0x7f030062;
    
    public static final int contact_item_005_contact_base_with_add = 0x7f030063;
    
    public static final int contact_item_005_contact_base_with_add_in_meeting = 0x7f030064;
    
    public static final int contact_item_005_contact_base_with_dept = 0x7f030065;
    
    public static final int contact_item_005_contact_base_with_dept_in_meeting = 0x7f030066;
    
    public static final int contact_item_005_dept_base = 0x7f030067;
    
    public static final int contact_item_006_contact_base_with_call_btn = 0x7f030068;
    
    public static final int contact_item_006_group_select = 0x7f030069;
    
    public static final int contact_item_007_contact_base_with_expand_button = 0x7f03006a;
    
    public static final int contact_item_007_group = 0x7f03006b;
    
    public static final int contact_item_008_native_contact = 0x7f03006c;
    
    public static final int contact_item_009_native_contact_with_radiobtn = 0x7f03006d;
    
    public static final int contact_item_010_contact_search_uc_and_native_with_button = 0x7f03006e;
    
    public static final int contact_item_010_phone_search_rs = 0x7f03006f;
    
    public static final int contact_item_011_quick_call = 0x7f030070;
    
    public static final int contact_item_012_contact_group = 0x7f030071;
    
    public static final int contact_item_012_viewpager = 0x7f030072;
    
    public static final int contact_item_013_phone = 0x7f030073;
    
    public static final int contact_item_014_account_rcs = 0x7f030074;
    
    public static final int contact_item_015_account_rcs_with_presence = 0x7f030075;
    
    public static final int contact_item_016_account_rcs_with_presence_and_checkbox = 0x7f030076;
    
    public static final int contact_item_017_contact_base_with_imagebtn = 0x7f030077;
    
    public static final int contact_item_018_contact_base_with_no_selector = 0x7f030078;
    
    public static final int contact_item_019_contact_number_single_select = 0x7f030079;
    
    public static final int contact_item_020_contact_base_with_underline = 0x7f03007a;
    
    public static final int contact_item_021_contact_number_single_select_call = 0x7f03007b;
    
    public static final int contact_listview_001_with_overlay = 0x7f03007c;
    
    public static final int contact_listview_002_native_contact = 0x7f03007d;
    
    public static final int contact_listview_002_with_overlay = 0x7f03007e;
    
    public static final int contact_listview_003_account_select = 0x7f03007f;
    
    public static final int contact_selected_member_item = 0x7f030080;
    
    public static final int contact_view_001_overlay = 0x7f030081;
    
    public static final int contact_view_001_select_group_footer_view = 0x7f030082;
    
    public static final int contact_view_002_search_bar = 0x7f030083;
    
    public static final int contact_view_003_listview_header = 0x7f030084;
    
    public static final int contact_view_003_listview_header_001 = 0x7f030085;
    
    public static final int contact_view_003_listview_header_002 = 0x7f030086;
    
    public static final int contact_view_003_listview_header_eab = 0x7f030087;
    
    public static final int contact_view_003_listview_header_eab_001 = 0x7f030088;
    
    public static final int contact_view_004_title_wtih_search = 0x7f030089;
    
    public static final int contact_view_005_circular_header = 0x7f03008a;
    
    public static final int contact_view_006_phonelist_container = 0x7f03008b;
    
    public static final int contact_view_007_contact_info = 0x7f03008c;
    
    public static final int contact_view_008_contact_info_no_number = 0x7f03008d;
    
    public static final int contact_view_009_drawer_handle = 0x7f03008e;
    
    public static final int contact_view_009_function_navigation = 0x7f03008f;
    
    public static final int contact_view_009_function_navigation_001 = 0x7f030090;
    
    public static final int contact_view_009_function_navigation_002 = 0x7f030091;
    
    public static final int contact_view_010_drawer_content = 0x7f030092;
    
    public static final int contact_view_010_drawer_content_001 = 0x7f030093;
    
    public static final int contact_view_010_drawer_content_002 = 0x7f030094;
    
    public static final int contact_view_010_top_info_with_middle_portrait = 0x7f030095;
    
    public static final int contact_view_011_none_contacts = 0x7f030096;
    
    public static final int contact_view_011_top_info_with_middle_portrait_call = 0x7f030097;
    
    public static final int contact_view_012_top_info_with_middle_portrait_and_call_btn = 0x7f030098;
    
    public static final int fra_enterprise_structure = 0x7f030099;
    
    public static final int fra_enterprise_structure_in_meeting = 0x7f03009a;
    
    /**
     * This starts the group_ family: 17 entries from 0x7f03009b to 0x7f0300ab.
     * group_delete_confirm falls between the activity and fragment groups because d sorts between
     * a and f.
     */
    public static final int group_activity_001_create_group = 0x7f03009b;
    
    public static final int group_activity_002_group_detail_of_member = 0x7f03009c;
    
    public static final int group_activity_003_group_detail_of_stranger = 0x7f03009d;
    
    public static final int group_activity_004_member_list = 0x7f03009e;
    
    public static final int group_activity_005_identity_verification_setting = 0x7f03009f;
    
    public static final int group_activity_006_search_group = 0x7f0300a0;
    
    public static final int group_activity_007_search_group_result = 0x7f0300a1;
    
    public static final int group_activity_008_send_identify_info = 0x7f0300a2;
    
    public static final int group_delete_confirm = 0x7f0300a3;
    
    public static final int group_fragment_001_main_have_group = 0x7f0300a4;
    
    public static final int group_fragment_002_main_no_group = 0x7f0300a5;
    
    public static final int group_fragment_003_search_group = 0x7f0300a6;
    
    public static final int group_item_001_group_list = 0x7f0300a7;
    
    public static final int group_item_002_search_group_result = 0x7f0300a8;
    
    public static final int group_item_003_member_list = 0x7f0300a9;
    
    public static final int group_item_004_identity_verrification = 0x7f0300aa;
    
    public static final int group_management_listview_item = 0x7f0300ab;
    
    /**
     * im_ names sort before image_ names because the underscore, character code 0x5F, comes before
     * the letter a at 0x61. That is why im_url at 0x7f0300ad precedes image_detail_fragment at
     * 0x7f0300ae.
     */
    public static final int im_takephoto_popwindow_001_down_up = 0x7f0300ac;
    
    public static final int im_url = 0x7f0300ad;
    
    public static final int image_detail_fragment = 0x7f0300ae;
    
    public static final int image_detail_pager = 0x7f0300af;
    
    public static final int image_grid_fragment = 0x7f0300b0;
    
    public static final int image_list_fragment = 0x7f0300b1;
    
    public static final int image_list_item = 0x7f0300b2;
    
    public static final int location_detail = 0x7f0300b3;
    
    /**
     * The previous entry is 0x7f0300b3 and this one is 0x7f0300b5, so 0x7f0300b4 belongs to no
     * field.
     */
    public static final int location_fragment = 0x7f0300b5;
    
    /**
     * This starts the login_ family: 6 entries from 0x7f0300b6 to 0x7f0300bb.
     */
    public static final int login_activity_forget_password = 0x7f0300b6;
    
    public static final int login_activity_login = 0x7f0300b7;
    
    public static final int login_activity_login_setting = 0x7f0300b8;
    
    public static final int login_xsp_login = 0x7f0300b9;
    
    public static final int login_xsp_simple_relogin = 0x7f0300ba;
    
    public static final int login_xsp_state_login = 0x7f0300bb;
    
    /**
     * The name looks like base_xsp_dialog_001_alert_base, but the value is far from it: 0x7f0300bc
     * against 0x7f030006. The same holds for logout_xsp_dialog_003_alert_2_button against
     * base_xsp_dialog_003_alert_2_button, so similar names never imply related numbers.
     */
    public static final int logout_dialog_001_alert_base = 0x7f0300bc;
    
    public static final int logout_xsp_dialog_003_alert_2_button = 0x7f0300bd;
    
    public static final int main_activity_001_begin = 0x7f0300be;
    
    /**
     * There is no entry with infix 002 here. The value steps from 0x7f0300be to 0x7f0300c0,
     * leaving 0x7f0300bf without a field. The main_ family therefore covers 19 values from
     * 0x7f0300be to 0x7f0300d0 but holds 18 entries.
     */
    public static final int main_activity_003_status_exception = 0x7f0300c0;
    
    public static final int main_activity_004_search = 0x7f0300c1;
    
    public static final int main_fragment_000_left_menu = 0x7f0300c2;
    
    public static final int main_fragment_001_messaging = 0x7f0300c3;
    
    public static final int main_fragment_002_contacts = 0x7f0300c4;
    
    public static final int main_fragment_003_group = 0x7f0300c5;
    
    public static final int main_fragment_004_meeting = 0x7f0300c6;
    
    public static final int main_fragment_005_call = 0x7f0300c7;
    
    public static final int main_selector_toast_dialog_circle = 0x7f0300c8;
    
    public static final int main_sliding_pane = 0x7f0300c9;
    
    public static final int main_tab_frame_content = 0x7f0300ca;
    
    public static final int main_tab_frame_indicator = 0x7f0300cb;
    
    public static final int main_toast_one = 0x7f0300cc;
    
    /**
     * The toast entries follow spelling, not the counting words: one is 0x7f0300cc, three is
     * 0x7f0300cd and two is 0x7f0300ce. Three sorts before two because h comes before w.
     */
    public static final int main_toast_three = 0x7f0300cd;
    
    public static final int main_toast_two = 0x7f0300ce;
    
    public static final int main_view_001_searchbar = 0x7f0300cf;
    
    public static final int main_view_002_listview_search_header = 0x7f0300d0;
    
    /**
     * This starts the meeting_ family: 56 entries from 0x7f0300d1 to 0x7f030108 with no gap.
     */
    public static final int meeting_activity_000_entrance = 0x7f0300d1;
    
    public static final int meeting_activity_001_attend_meeting = 0x7f0300d2;
    
    public static final int meeting_activity_001_uc_contact_history = 0x7f0300d3;
    
    public static final int meeting_activity_002_schedule_meeting = 0x7f0300d4;
    
    public static final int meeting_activity_003_meeting_detail = 0x7f0300d5;
    
    public static final int meeting_activity_004_edit_meeting = 0x7f0300d6;
    
    public static final int meeting_activity_005_main = 0x7f0300d7;
    
    public static final int meeting_activity_006_attends = 0x7f0300d8;
    
    public static final int meeting_choose_video_random_mode = 0x7f0300d9;
    
    public static final int meeting_detail_attends_item = 0x7f0300da;
    
    public static final int meeting_dialog_001_mdetail = 0x7f0300db;
    
    public static final int meeting_dialog_003_choose_video_mode = 0x7f0300dc;
    
    public static final int meeting_dialog_004_chair_choose_participants_item = 0x7f0300dd;
    
    public static final int meeting_dialog_005_chair_choose_participants = 0x7f0300de;
    
    public static final int meeting_dialog_participant_item = 0x7f0300df;
    
    public static final int meeting_fragment_001_meeting_info_detail = 0x7f0300e0;
    
    public static final int meeting_fragment_002_menu = 0x7f0300e1;
    
    /**
     * The double underscore sorts before 003_attend because the underscore precedes every
     * lowercase letter. This entry therefore takes 0x7f0300e2, the first value among the 003
     * fragment names.
     */
    public static final int meeting_fragment_003__video_outgoing_horizontal = 0x7f0300e2;
    
    public static final int meeting_fragment_003_attend = 0x7f0300e3;
    
    public static final int meeting_fragment_003_qos_detail = 0x7f0300e4;
    
    public static final int meeting_fragment_004_message = 0x7f0300e5;
    
    public static final int meeting_fragment_005_attends_item = 0x7f0300e6;
    
    public static final int meeting_fragment_006_add_part = 0x7f0300e7;
    
    public static final int meeting_fragment_007_add_uc_local = 0x7f0300e8;
    
    public static final int meeting_fragment_008_participant_detail = 0x7f0300e9;
    
    public static final int meeting_fragment_009_search_contact = 0x7f0300ea;
    
    public static final int meeting_fragment_010_add_number = 0x7f0300eb;
    
    public static final int meeting_fragment_011_add_number_in_meeting = 0x7f0300ec;
    
    public static final int meeting_fragment_012_add_part_in_meeting = 0x7f0300ed;
    
    public static final int meeting_fragment_audio = 0x7f0300ee;
    
    public static final int meeting_fragment_contact_item = 0x7f0300ef;
    
    public static final int meeting_fragment_data = 0x7f0300f0;
    
    public static final int meeting_fragment_local_contact = 0x7f0300f1;
    
    public static final int meeting_fragment_native_title_bar = 0x7f0300f2;
    
    public static final int meeting_fragment_title_bar = 0x7f0300f3;
    
    public static final int meeting_fragment_uc_contact = 0x7f0300f4;
    
    public static final int meeting_fragmet_contact_child_item = 0x7f0300f5;
    
    public static final int meeting_fragmet_contact_child_item_all_gone = 0x7f0300f6;
    
    public static final int meeting_item_001_meeting_contacts = 0x7f0300f7;
    
    public static final int meeting_item_001_meeting_history_list = 0x7f0300f8;
    
    public static final int meeting_item_002_message_log = 0x7f0300f9;
    
    public static final int meeting_listview_001_meeting_history = 0x7f0300fa;
    
    public static final int meeting_menu_local_control = 0x7f0300fb;
    
    public static final int meeting_menu_remote_control = 0x7f0300fc;
    
    /**
     * This is a separate field from time_out_view: 0x7f0300fd here against 0x7f03015e at the end
     * of the table. A caller must pick between them by full name.
     */
    public static final int meeting_time_out_view = 0x7f0300fd;
    
    public static final int meeting_view_001_meeting_history = 0x7f0300fe;
    
    public static final int meeting_view_001_no_meetings = 0x7f0300ff;
    
    public static final int meeting_view_002_title_bar = 0x7f030100;
    
    public static final int meeting_xsp_003_video_show = 0x7f030101;
    
    public static final int meeting_xsp_dialog_001_base = 0x7f030102;
    
    public static final int meeting_xsp_dialog_002_base = 0x7f030103;
    
    public static final int meeting_xsp_progress_with_text = 0x7f030104;
    
    public static final int meeting_xsp_records_list_item_layout = 0x7f030105;
    
    public static final int meeting_xsp_records_list_item_left_layout = 0x7f030106;
    
    public static final int meeting_xsp_records_list_item_right_layout = 0x7f030107;
    
    public static final int meeting_xsp_records_list_view = 0x7f030108;
    
    /**
     * This starts the messaging_ family: 56 entries from 0x7f030109 to 0x7f030140 with no gap.
     */
    public static final int messaging_activity_001_chat = 0x7f030109;
    
    public static final int messaging_activity_002_chat_settting = 0x7f03010a;
    
    public static final int messaging_activity_003_search = 0x7f03010b;
    
    public static final int messaging_activity_004_select_image = 0x7f03010c;
    
    public static final int messaging_activity_005_show_image = 0x7f03010d;
    
    public static final int messaging_activity_006_show_video = 0x7f03010e;
    
    public static final int messaging_activity_007_take_video = 0x7f03010f;
    
    public static final int messaging_activity_008_download_video = 0x7f030110;
    
    public static final int messaging_activity_009_002_notice = 0x7f030111;
    
    public static final int messaging_activity_009_show_notice = 0x7f030112;
    
    public static final int messaging_activity_010_notify = 0x7f030113;
    
    public static final int messaging_activity_011_enterprise_announcement_detail = 0x7f030114;
    
    public static final int messaging_dialog_001_message_details = 0x7f030115;
    
    public static final int messaging_item_001_conversation = 0x7f030116;
    
    /**
     * The item_002 names carry three numeric levels. 000_000 is the single base entry. 001 marks
     * send entries 000 to 008 at 0x7f030118 to 0x7f030120. 002 marks receive entries 001 to 007 at
     * 0x7f030121 to 0x7f030127. 003 to 007 mark single entries up to 0x7f03012c.
     */
    public static final int messaging_item_002_000_000_message = 0x7f030117;
    
    public static final int messaging_item_002_001_000_send_message = 0x7f030118;
    
    public static final int messaging_item_002_001_001_send_message_im = 0x7f030119;
    
    public static final int messaging_item_002_001_002_send_message_image = 0x7f03011a;
    
    public static final int messaging_item_002_001_003_send_message_video = 0x7f03011b;
    
    public static final int messaging_item_002_001_004_send_message_ptt = 0x7f03011c;
    
    public static final int messaging_item_002_001_005_send_message_vcard = 0x7f03011d;
    
    public static final int messaging_item_002_001_006_send_message_file = 0x7f03011e;
    
    public static final int messaging_item_002_001_007_send_message_geo = 0x7f03011f;
    
    public static final int messaging_item_002_001_008_send_message_sms = 0x7f030120;
    
    /**
     * Send and receive entries with the same type word are not a fixed distance apart.
     * send_message_sms to receive_sms is 0x7f030120 to 0x7f030121, a step of 1, while
     * send_message_image to receive_image is 0x7f03011a to 0x7f030122, a step of 8. No offset can
     * turn one kind into the other.
     */
    public static final int messaging_item_002_002_001_receive_sms = 0x7f030121;
    
    public static final int messaging_item_002_002_002_receive_image = 0x7f030122;
    
    public static final int messaging_item_002_002_003_receive_video = 0x7f030123;
    
    public static final int messaging_item_002_002_004_receive_ptt = 0x7f030124;
    
    public static final int messaging_item_002_002_005_receive_vcard = 0x7f030125;
    
    public static final int messaging_item_002_002_006_receive_file = 0x7f030126;
    
    public static final int messaging_item_002_002_007_receive_geo = 0x7f030127;
    
    public static final int messaging_item_002_003_000_calllog = 0x7f030128;
    
    public static final int messaging_item_002_004_000_time_line = 0x7f030129;
    
    public static final int messaging_item_002_005_000_search_result = 0x7f03012a;
    
    public static final int messaging_item_002_006_000_notice = 0x7f03012b;
    
    public static final int messaging_item_002_007_000_foot = 0x7f03012c;
    
    public static final int messaging_item_003_show_image = 0x7f03012d;
    
    public static final int messaging_item_004_group_receive = 0x7f03012e;
    
    public static final int messaging_item_005_notice = 0x7f03012f;
    
    public static final int messaging_listview_001_conversation_list = 0x7f030130;
    
    /**
     * Two fields end in load_more: this one at 0x7f030131 and messaging_view_006_load_more at
     * 0x7f030138. They are distinct values.
     */
    public static final int messaging_listview_002_load_more = 0x7f030131;
    
    public static final int messaging_view_001_set_portrait = 0x7f030132;
    
    public static final int messaging_view_002_friend_recommend = 0x7f030133;
    
    public static final int messaging_view_003_ptt_timer = 0x7f030134;
    
    public static final int messaging_view_004_ptt_tip = 0x7f030135;
    
    public static final int messaging_view_005_group_chat_headerview_favorites = 0x7f030136;
    
    public static final int messaging_view_005_group_chat_headview_avatars = 0x7f030137;
    
    public static final int messaging_view_006_load_more = 0x7f030138;
    
    public static final int messaging_xsp_001_message_input = 0x7f030139;
    
    public static final int messaging_xsp_002_face_gridview = 0x7f03013a;
    
    public static final int messaging_xsp_002_face_input = 0x7f03013b;
    
    public static final int messaging_xsp_002_face_item = 0x7f03013c;
    
    public static final int messaging_xsp_003_chat_menu = 0x7f03013d;
    
    public static final int messaging_xsp_003_chat_menu_item = 0x7f03013e;
    
    public static final int messaging_xsp_003_chat_menu_more_page = 0x7f03013f;
    
    public static final int messaging_xsw_blank_list_item = 0x7f030140;
    
    /**
     * This name sorts after every messaging_ name because its second letter is m. Its value,
     * 0x7f030141, therefore lies outside the meeting_ range of 0x7f0300d1 to 0x7f030108.
     */
    public static final int mmeting_history_fragment_001_search = 0x7f030141;
    
    public static final int multi_gallerty_item = 0x7f030142;
    
    public static final int select_location = 0x7f030143;
    
    /**
     * The previous entry is 0x7f030143 and this one is 0x7f03015c, so the 24 values from
     * 0x7f030144 to 0x7f03015b belong to no field. This is the largest skipped run in the block.
     */
    public static final int show_geo_location_description = 0x7f03015c;
    
    /**
     * 0x7f03015d, between this entry and show_geo_location_description, belongs to no field.
     */
    public static final int time_out_view = 0x7f03015e;
    
    /**
     * This is the last and highest value. Any number above 0x7f03015f, or any number whose high
     * half is not 0x7f03, matches none of the fields here. Several other fields also name a title
     * bar, such as base_xsp_view_003_title_bar and meeting_view_002_title_bar, and each has its
     * own value.
     */
    public static final int view_title_bar = 0x7f03015f;
}
