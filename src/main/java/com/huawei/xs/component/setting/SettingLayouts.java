/*
 * Maps layout names to fixed int identifiers in one constant holder with no methods and no mutable
 * state, so there is nothing to call and no call order to keep; callers read the fields directly.
 * Every value shares the upper sixteen bits 0x7f03 and differs only in the low sixteen bits, and
 * the declarations run in ascending value order that also matches ASCII order of the names. Each
 * field is a static final int set from a literal, so Java treats it as a compile-time constant and
 * copies the number into every class that reads it; changing a value means rebuilding those
 * classes too.
 */
package com.huawei.xs.component.setting;

/**
 * Declared final so no subclass can extend it or hide its entries; it holds only static fields, so
 * nothing here needs an instance.
 */
public final class SettingLayouts {
    /**
     * 设置企业信息查看
     **/
    public static final int act_enterprise_structure = 0x7f030000;

    /**
     * Sits one above act_enterprise_structure (0x7f030000 + 1), so the _in_meeting variant has its
     * own distinct value rather than sharing the base entry's.
     */
    public static final int act_enterprise_structure_in_meeting = 0x7f030001;
    /**
     * 定位界面
     */
    public static final int activity_location = 0x7f030002;

    /**
     * Jumps from 0x7f030002 to 0x7f030004 because no field here holds 0x7f030003, so the low
     * sixteen bits are not a count of the fields above: this is the fourth field, yet its low part
     * is 4, not 3.
     */
    public static final int add_custom_contact = 0x7f030004;
    /**
     * Consecutive with add_custom_contact; the low part is 5, and the whole value is 2130903045 in
     * decimal, computed as 0x7f030000 (2130903040) plus 5.
     */
    public static final int add_custom_contact_item = 0x7f030005;
    /**
     * 默认布局头文件
     */
    public static final int base_xsp_dialog_001_alert_base = 0x7f030006;

    /**
     * 默认弹出1个按钮的dialog
     */
    public static final int base_xsp_dialog_002_alert_1_button = 0x7f030007;

    /**
     * 默认弹出2个按钮的dialog
     */
    public static final int base_xsp_dialog_003_alert_2_button = 0x7f030008;

    /**
     * 默认弹出带有radio的按钮
     */
    public static final int base_xsp_dialog_004_select = 0x7f030009;

    /**
     * 带有进度条的dialog
     */
    public static final int base_xsp_dialog_005_progress_with_text = 0x7f03000a;

    /**
     * 带有EditText的dialog
     */
    public static final int base_xsp_dialog_006_edit_text = 0x7f03000b;

    /**
     * 带有ListView的dialog
     */
    public static final int base_xsp_dialog_007_with_listview = 0x7f03000c;

    /**
     * 带有时间选择器的dialog
     */
    public static final int base_xsp_dialog_008_with_timepicker = 0x7f03000d;

    /**
     * 带有日历选择器的dialog
     */
    public static final int base_xsp_dialog_009_with_datepicker = 0x7f03000e;

    /**
     * 带有呼叫的dialog
     */
    public static final int base_xsp_dialog_010_call = 0x7f03000f;

    /**
     * 带有呼叫的dialog
     */
    public static final int base_xsp_dialog_011_call = 0x7f030010;

    /**
     * TextView
     */
    public static final int base_xsp_item_001_textview = 0x7f030011;

    /**
     * TextView_check
     */
    public static final int base_xsp_item_002_checktextview = 0x7f030012;

    /**
     * textview with devide line
     */
    public static final int base_xsp_item_003_textview_with_devideline = 0x7f030013;

    /**
     * pop window
     */
    public static final int base_xsp_popwindow_001_down_up = 0x7f030014;

    /**
     * pop window
     */
    public static final int base_xsp_popwindow_002_title_with_options = 0x7f030015;

    /**
     * pop window
     */
    public static final int base_xsp_popwindow_003_title_with_options_2 = 0x7f030016;

    /**
     * 提示框
     */
    public static final int base_xsp_tips_bar = 0x7f030017;

    /**
     * view：自定义EditText
     */
    public static final int base_xsp_view_001_edit_text = 0x7f030018;

    /**
     * view: 自定义info_item
     */
    public static final int base_xsp_view_002_info_item = 0x7f030019;

    /**
     * 标题栏
     */
    public static final int base_xsp_view_003_title_bar = 0x7f03001a;

    /**
     * view: 侧滑栏item
     */
    public static final int base_xsp_view_004_sliding_pane_item = 0x7f03001b;

    /**
     * 刷新页面底部
     */
    public static final int base_xsp_view_005_refresh_list_footer = 0x7f03001c;

    /**
     * 刷新页面头部
     */
    public static final int base_xsp_view_006_refresh_list_header = 0x7f03001d;

    /**
     * view：自定义SettingItem
     */
    public static final int base_xsp_view_007_setting_item = 0x7f03001e;

    /**
     * 头像
     */
    public static final int base_xsw_group_contact_portrait_image = 0x7f03001f;

    /**
     * search bar
     */
    public static final int base_xsw_search_bar = 0x7f030020;

    /**
     * The widest gap in the sequence ends here: base_xsw_search_bar above is 0x7f030020, so none
     * of the 27 values from 0x7f030021 through 0x7f03003b is declared in this class.
     */
    public static final int common_activity_001_edit_text = 0x7f03003c;

    /**
     * Resumes strict steps of one after the gap, 0x3c then 0x3d, and the contact_activity entries
     * below continue with 0x3e, 0x3f and so on.
     */
    public static final int common_search_listview_head = 0x7f03003d;

    /**
     * add contact
     */
    public static final int contact_activity_001_add_contact = 0x7f03003e;

    /**
     * uc contact detail
     */
    public static final int contact_activity_002_uc_contact_detail = 0x7f03003f;

    /**
     * native contact detail
     */
    public static final int contact_activity_003_native_contact_detail = 0x7f030040;

    /**
     * vcard contact detail
     */
    public static final int contact_activity_003_vcard_contact_detail = 0x7f030041;

    /**
     * native contacts
     */
    public static final int contact_activity_004_native_contact = 0x7f030042;
    /**
     * Shares the 004 number in its name with contact_activity_004_native_contact but has its own
     * value, one higher (0x42 to 0x43); numbers inside names repeat across entries, so only the
     * int values tell entries apart.
     */
    public static final int contact_activity_004_native_contact_new = 0x7f030043;

    /**
     * recommend friend
     */
    public static final int contact_activity_005_recommend_friend = 0x7f030044;

    /**
     * search contact
     */
    public static final int contact_activity_006_search_contact = 0x7f030045;

    /**
     * select group
     */
    public static final int contact_activity_007_select_group = 0x7f030046;

    /**
     * uc contact multi select
     */
    public static final int contact_activity_008_uc_contact_multi_select = 0x7f030047;

    /**
     * native contact single select
     */
    public static final int contact_activity_009_native_contact_single_select = 0x7f030048;

    /**
     * uc contact single select
     */
    public static final int contact_activity_010_uc_contact_single_select = 0x7f030049;

    /**
     * native contact multi select
     */
    public static final int contact_activity_011_native_contact_multi_select = 0x7f03004a;

    /**
     * meeting contact multi select
     */
    public static final int contact_activity_012_meeting_contact_multi_select = 0x7f03004b;

    /**
     * manually enter contact
     */
    public static final int contact_activity_013_manually_enter_contact = 0x7f03004c;

    /**
     * meeting contact single select
     */
    public static final int contact_activity_014_meeting_contact_single_select = 0x7f03004d;

    /**
     * native contact single select
     */
    public static final int contact_activity_015_native_contact_single_select = 0x7f03004e;

    /**
     * participants multi select in meeting
     */
    public static final int contact_activity_016_participants_multi_select_in_meeting = 0x7f03004f;

    /**
     * native contact single select
     */
    public static final int contact_activity_017_native_contact_single_select = 0x7f030050;

    /**
     * contact activity fragment container
     */
    public static final int contact_activity_fragment_container = 0x7f030051;

    /**
     * uc contact detail
     */
    public static final int contact_fragment_001_contact_info = 0x7f030052;

    /**
     * my contact detail
     */
    public static final int contact_fragment_001_my_info = 0x7f030053;

    /**
     * search rs
     */
    public static final int contact_fragment_002_enterprise_contact_search_rs = 0x7f030054;

    /**
     * uc contact multi select
     */
    public static final int contact_fragment_003_uc_contact_multi_select = 0x7f030055;

    /**
     * selected contacts manager
     */
    public static final int contact_fragment_004_selected_contacts_manager = 0x7f030056;

    /**
     * uc contact group
     */
    public static final int contact_fragment_005_uc_contact_group = 0x7f030057;

    /**
     * no contact
     */
    public static final int contact_fragment_006_no_contact = 0x7f030058;

    /**
     * selected meeting contacts manager
     */
    public static final int contact_fragment_006_selected_meeting_contacts_manager = 0x7f030059;

    /**
     * search
     */
    public static final int contact_fragment_007_search = 0x7f03005a;

    /**
     * The _001 suffix follows the base contact_fragment_007_search (0x7f03005a) at the next value,
     * and _002 takes 0x7f03005c, so the three form a run of adjacent values.
     */
    public static final int contact_fragment_007_search_001 = 0x7f03005b;

    /**
     * Ends the 007 search run; nothing in the class links the three entries except their names and
     * adjacent values, so each one must be referenced by its own field.
     */
    public static final int contact_fragment_007_search_002 = 0x7f03005c;

    /**
     * Has no numbered prefix, yet its value, 0x5d, still fits between the 007 search run and
     * contact_item_001 at 0x5e, because its name sorts between them.
     */
    public static final int contact_group_management = 0x7f03005d;

    /**
     * contact item base
     */
    public static final int contact_item_001_contact_base = 0x7f03005e;

    /**
     * contact item base with textview
     */
    public static final int contact_item_002_contact_base_with_textview = 0x7f03005f;

    /**
     * contact item base with checkbox
     */
    public static final int contact_item_003_contact_base_with_checkbox = 0x7f030060;

    /**
     * One above contact_item_003_contact_base_with_checkbox (0x60); both are plain int, so passing
     * one where the other is meant selects a different entry and the compiler cannot catch it.
     */
    public static final int contact_item_003_contact_base_with_checkbox_001 = 0x7f030061;

    /**
     * contact item base with radiobtn
     */
    public static final int contact_item_004_contact_base_with_radiobtn = 0x7f030062;

    /**
     * contact item base with add
     */
    public static final int contact_item_005_contact_base_with_add = 0x7f030063;

    /**
     * Follows contact_item_005_contact_base_with_add at 0x63 by exactly one, and the dept entry
     * below pairs with its _in_meeting variant the same way.
     */
    public static final int contact_item_005_contact_base_with_add_in_meeting = 0x7f030064;

    /**
     * contact item base with dept
     */
    public static final int contact_item_005_contact_base_with_dept = 0x7f030065;

    /**
     * Follows the dept entry at 0x65 by one; contact_item_005_dept_base then takes 0x67, so the
     * four 005 contact entries plus the dept base fill 0x63 to 0x67 with no gap.
     */
    public static final int contact_item_005_contact_base_with_dept_in_meeting = 0x7f030066;

    /**
     * dept base
     */
    public static final int contact_item_005_dept_base = 0x7f030067;

    /**
     * contact item base with call_btn
     */
    public static final int contact_item_006_contact_base_with_call_btn = 0x7f030068;

    /**
     * group select
     */
    public static final int contact_item_006_group_select = 0x7f030069;

    /**
     * contact item base with expand_button
     */
    public static final int contact_item_007_contact_base_with_expand_button = 0x7f03006a;

    /**
     * group
     */
    public static final int contact_item_007_group = 0x7f03006b;

    /**
     * native contact
     */
    public static final int contact_item_008_native_contact = 0x7f03006c;

    /**
     * native contact with radiobtn
     */
    public static final int contact_item_009_native_contact_with_radiobtn = 0x7f03006d;

    /**
     * searcher uc and native contact_result
     */
    public static final int contact_item_010_contact_search_uc_and_native_with_button = 0x7f03006e;

    /**
     * quick call
     */
    public static final int contact_item_011_quick_call = 0x7f030070;

    /**
     * contact group
     */
    public static final int contact_item_012_contact_group = 0x7f030071;

    /**
     * Shares the 012 prefix with contact_item_012_contact_group (0x71) and takes the next value;
     * above them, contact_item_011_quick_call starts at 0x70 because no field holds 0x7f03006f.
     */
    public static final int contact_item_012_viewpager = 0x7f030072;
    /**
     * contact number manage
     */
    public static final int contact_item_013_phone = 0x7f030073;

    /**
     * account rcs
     */
    public static final int contact_item_014_account_rcs = 0x7f030074;

    /**
     * account rcs with presence
     */
    public static final int contact_item_015_account_rcs_with_presence = 0x7f030075;

    /**
     * account rcs with presence and checkbox
     */
    public static final int contact_item_016_account_rcs_with_presence_and_checkbox = 0x7f030076;

    /**
     * contact_base_with_imagebtn
     */
    public static final int contact_item_017_contact_base_with_imagebtn = 0x7f030077;

    /**
     * contact_base_with_no_selector
     */
    public static final int contact_item_018_contact_base_with_no_selector = 0x7f030078;

    /**
     * contact number single select
     */
    public static final int contact_item_019_contact_number_single_select = 0x7f030079;

    /**
     * contact_base_with_underline
     */
    public static final int contact_item_020_contact_base_with_underline = 0x7f03007a;

    /**
     * contact_number_single_select_call
     */
    public static final int contact_item_021_contact_number_single_select_call = 0x7f03007b;

    /**
     * uc contact listview with overlay
     */
    public static final int contact_listview_001_with_overlay = 0x7f03007c;

    /**
     * native contact listview
     */
    public static final int contact_listview_002_native_contact = 0x7f03007d;

    /**
     * native contact listview with overlay
     */
    public static final int contact_listview_002_with_overlay = 0x7f03007e;

    /**
     * contact listview account select
     */
    public static final int contact_listview_003_account_select = 0x7f03007f;

    /**
     * selected items
     */
    public static final int contact_selected_member_item = 0x7f030080;

    /**
     * contact overlay view
     */
    public static final int contact_view_001_overlay = 0x7f030081;

    /**
     * footer view （select group）
     */
    public static final int contact_view_001_select_group_footer_view = 0x7f030082;

    /**
     * contact listview search bar
     */
    public static final int contact_view_002_search_bar = 0x7f030083;

    /**
     * contact list header
     */
    public static final int contact_view_003_listview_header = 0x7f030084;

    /**
     * contact list header
     */
    public static final int contact_view_003_listview_header_001 = 0x7f030085;

    /**
     * contact list header
     */
    public static final int contact_view_003_listview_header_002 = 0x7f030086;

    /**
     * contact list header(enterprise)
     */
    public static final int contact_view_003_listview_header_eab = 0x7f030087;

    /**
     * contact list header(enterprise)
     */
    public static final int contact_view_003_listview_header_eab_001 = 0x7f030088;

    /**
     * contact title bar with search button
     */
    public static final int contact_view_004_title_wtih_search = 0x7f030089;

    /**
     * contact circular header
     */
    public static final int contact_view_005_circular_header = 0x7f03008a;

    /**
     * phone list container
     */
    public static final int contact_view_006_phonelist_container = 0x7f03008b;

    /**
     * contact information constructure listview
     */
    public static final int contact_view_007_contact_info = 0x7f03008c;

    /**
     * One above contact_view_007_contact_info (0x8c) even though the number in its name differs,
     * since values follow name order rather than any number inside a name.
     */
    public static final int contact_view_008_contact_info_no_number = 0x7f03008d;

    /**
     * the handle of menu in contact detail
     */
    public static final int contact_view_009_drawer_handle = 0x7f03008e;

    /**
     * the function navigation in contact detail
     */
    public static final int contact_view_009_function_navigation = 0x7f03008f;

    /**
     * The _001 and _002 variants follow contact_view_009_function_navigation (0x8f) at 0x90 and
     * 0x91, the same base-then-suffix order the drawer content entries below use.
     */
    public static final int contact_view_009_function_navigation_001 = 0x7f030090;

    /**
     * Closes the navigation run at 0x91; the next field, contact_view_010_drawer_content, starts a
     * new base-and-suffix run at 0x92.
     */
    public static final int contact_view_009_function_navigation_002 = 0x7f030091;

    /**
     * the content of menu in contact detail
     */
    public static final int contact_view_010_drawer_content = 0x7f030092;

    /**
     * First suffix variant of the drawer content at 0x93, which is 147 in decimal, giving
     * 2130903187 as the full int.
     */
    public static final int contact_view_010_drawer_content_001 = 0x7f030093;

    /**
     * Last of the drawer content run; top_info after it takes 0x95, so all ten values from 0x8c to
     * 0x95 belong to contact_view fields.
     */
    public static final int contact_view_010_drawer_content_002 = 0x7f030094;

    /**
     * the top of detail with middle portrait
     */
    public static final int contact_view_010_top_info_with_middle_portrait = 0x7f030095;

    /**
     * none contacts
     */
    public static final int contact_view_011_none_contacts = 0x7f030096;

    /**
     * the top of detail with middle portrait ,has call button
     */
    public static final int contact_view_011_top_info_with_middle_portrait_call = 0x7f030097;

    /**
     * enterprise fragments structure
     */
    public static final int fra_enterprise_structure = 0x7f030099;

    /**
     * Pairs with fra_enterprise_structure at 0x99, as act_enterprise_structure_in_meeting pairs
     * with its base at the top; 0x7f030098 belongs to no field, and eight values, 0x9b to 0xa2,
     * are skipped after this entry.
     */
    public static final int fra_enterprise_structure_in_meeting = 0x7f03009a;

    /**
     * delete group confirm
     */
    public static final int group_delete_confirm = 0x7f0300a3;

    /**
     * Seven values, 0xa4 through 0xaa, lie between group_delete_confirm and this entry without a
     * field of their own.
     */
    public static final int group_management_listview_item = 0x7f0300ab;

    /**
     * select pic/take photo popwindow
     **/
    public static final int im_takephoto_popwindow_001_down_up = 0x7f0300ac;

    /**
     * Falls between the im_takephoto popwindow (0xac) and image_detail_fragment (0xae), because in
     * ASCII '_' sorts before 'a' and 't' sorts before 'u'.
     */
    public static final int im_url = 0x7f0300ad;

    /**
     * image detail fragment
     **/
    public static final int image_detail_fragment = 0x7f0300ae;

    /**
     * image detail display
     **/
    public static final int image_detail_pager = 0x7f0300af;

    /**
     * image grid display
     **/
    public static final int image_grid_fragment = 0x7f0300b0;

    /***
     * image list display
     **/
    public static final int image_list_fragment = 0x7f0300b1;

    /**
     * Follows image_list_fragment at 0xb1; location_detail then takes 0xb3 and location_fragment
     * skips to 0xb5, so no field holds 0x7f0300b4.
     */
    public static final int image_list_item = 0x7f0300b2;

    /**
     * location Detail
     */
    public static final int location_detail = 0x7f0300b3;

    /**
     * location fragment
     */
    public static final int location_fragment = 0x7f0300b5;

    /**
     * Opens a run of login and logout entries from 0xb6 to 0xbd with no gap; login_activity_login
     * comes before login_activity_login_setting because the shorter name is a prefix of the longer
     * one.
     */
    public static final int login_activity_forget_password = 0x7f0300b6;

    public static final int login_activity_login = 0x7f0300b7;

    public static final int login_activity_login_setting = 0x7f0300b8;

    /**
     * After the three login_activity entries, the login_xsp group fills 0xb9 to 0xbb in
     * alphabetical order: login, simple_relogin, then state_login.
     */
    public static final int login_xsp_login = 0x7f0300b9;

    public static final int login_xsp_simple_relogin = 0x7f0300ba;

    public static final int login_xsp_state_login = 0x7f0300bb;

    /**
     * The name echoes base_xsp_dialog_001_alert_base near the top, but the values differ
     * (0x7f0300bc against 0x7f030006), so one cannot stand in for the other.
     */
    public static final int logout_dialog_001_alert_base = 0x7f0300bc;

    /**
     * Likewise distinct from base_xsp_dialog_003_alert_2_button at 0x7f030008, despite the shared
     * name ending.
     */
    public static final int logout_xsp_dialog_003_alert_2_button = 0x7f0300bd;

    /**
     * No field holds the next value, 0x7f0300bf, so main_activity_003_status_exception continues
     * at 0xc0.
     */
    public static final int main_activity_001_begin = 0x7f0300be;

    public static final int main_activity_003_status_exception = 0x7f0300c0;

    public static final int main_activity_004_search = 0x7f0300c1;

    /**
     * left menu fragment
     **/
    public static final int main_fragment_000_left_menu = 0x7f0300c2;

    /**
     * messaging fragment
     **/
    public static final int main_fragment_001_messaging = 0x7f0300c3;

    /**
     * Three values, 0xc5 to 0xc7, follow without a field before main_selector_toast_dialog_circle
     * at 0xc8.
     */
    public static final int main_fragment_002_contacts = 0x7f0300c4;

    public static final int main_selector_toast_dialog_circle = 0x7f0300c8;

    public static final int main_sliding_pane = 0x7f0300c9;

    public static final int main_tab_frame_content = 0x7f0300ca;

    public static final int main_tab_frame_indicator = 0x7f0300cb;

    /**
     * Values follow ASCII name order, not the number word in the name: one is 0xcc, three is 0xcd
     * and two is 0xce, so adding an offset to this field does not give the matching toast entry.
     */
    public static final int main_toast_one = 0x7f0300cc;

    public static final int main_toast_three = 0x7f0300cd;

    /**
     * Last of the toast trio because "two" sorts after "three" ('w' follows 'h').
     */
    public static final int main_toast_two = 0x7f0300ce;

    public static final int main_view_001_searchbar = 0x7f0300cf;

    /**
     * Last value before a 22-value gap: 0x7f0300d1 through 0x7f0300e6 belong to no field, and
     * meeting_fragment_006_add_part resumes at 0xe7.
     */
    public static final int main_view_002_listview_search_header = 0x7f0300d0;

    /**
     * meeting
     */
    public static final int meeting_fragment_006_add_part = 0x7f0300e7;

    /**
     * The meeting_fragment entries 006 to 012 sit at 0xe7 to 0xed, one value per step, so here the
     * name number and the value rise together; the main_toast entries show this does not hold
     * throughout the class.
     */
    public static final int meeting_fragment_007_add_uc_local = 0x7f0300e8;

    public static final int meeting_fragment_008_participant_detail = 0x7f0300e9;

    public static final int meeting_fragment_009_search_contact = 0x7f0300ea;

    public static final int meeting_fragment_010_add_number = 0x7f0300eb;

    public static final int meeting_fragment_011_add_number_in_meeting = 0x7f0300ec;

    public static final int meeting_fragment_012_add_part_in_meeting = 0x7f0300ed;

    /**
     * 0xee and 0xf0 are skipped on either side of this entry, so it is not adjacent to
     * meeting_fragment_local_contact at 0xf1.
     */
    public static final int meeting_fragment_contact_item = 0x7f0300ef;

    public static final int meeting_fragment_local_contact = 0x7f0300f1;

    public static final int meeting_fragment_native_title_bar = 0x7f0300f2;

    public static final int meeting_fragment_title_bar = 0x7f0300f3;

    public static final int meeting_fragment_uc_contact = 0x7f0300f4;

    /**
     * Sorts after meeting_fragment_uc_contact because the first differing characters are 'n' and
     * 't', which matches its value 0xf5 coming after 0xf4.
     */
    public static final int meeting_fragmet_contact_child_item = 0x7f0300f5;

    public static final int meeting_fragmet_contact_child_item_all_gone = 0x7f0300f6;

    /**
     * Nine values, 0xf7 through 0xff, belong to no field before this one, so the low part grows
     * past one byte: 0x100 is 256, and the full int is 2130903296.
     */
    public static final int meeting_view_002_title_bar = 0x7f030100;

    /**
     * 0x7f030101 is skipped; the two meeting_xsp dialogs sit at 0x102 and 0x103, and five more
     * values, 0x104 to 0x108, pass before the messaging entries.
     */
    public static final int meeting_xsp_dialog_001_base = 0x7f030102;

    public static final int meeting_xsp_dialog_002_base = 0x7f030103;

    /**
     * chat
     **/
    public static final int messaging_activity_001_chat = 0x7f030109;

    /**
     * The messaging activity entries, 001 through 011 plus 009_002, fill 0x109 to 0x114 as twelve
     * consecutive values.
     */
    public static final int messaging_activity_002_chat_settting = 0x7f03010a;

    public static final int messaging_activity_003_search = 0x7f03010b;

    public static final int messaging_activity_004_select_image = 0x7f03010c;

    public static final int messaging_activity_005_show_image = 0x7f03010d;

    public static final int messaging_activity_006_show_video = 0x7f03010e;

    public static final int messaging_activity_007_take_video = 0x7f03010f;

    public static final int messaging_activity_008_download_video = 0x7f030110;

    /**
     * Sorts and numbers before messaging_activity_009_show_notice because '0' precedes 's' in
     * ASCII.
     */
    public static final int messaging_activity_009_002_notice = 0x7f030111;

    public static final int messaging_activity_009_show_notice = 0x7f030112;

    public static final int messaging_activity_010_notify = 0x7f030113;

    public static final int messaging_activity_011_enterprise_announcement_detail = 0x7f030114;

    public static final int messaging_dialog_001_message_details = 0x7f030115;

    public static final int messaging_item_001_conversation = 0x7f030116;

    /**
     * Starts a family numbered at three levels: the 002_001 send entries fill 0x118 to 0x120, and
     * the 002_002 receive entries fill 0x121 to 0x127, one value per step.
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
     * The receive group has no _000 entry, unlike the send group at 0x118, so its 001 lands right
     * after the send group's 008 at 0x120.
     */
    public static final int messaging_item_002_002_001_receive_sms = 0x7f030121;

    public static final int messaging_item_002_002_002_receive_image = 0x7f030122;

    public static final int messaging_item_002_002_003_receive_video = 0x7f030123;

    public static final int messaging_item_002_002_004_receive_ptt = 0x7f030124;

    public static final int messaging_item_002_002_005_receive_vcard = 0x7f030125;

    public static final int messaging_item_002_002_006_receive_file = 0x7f030126;

    public static final int messaging_item_002_002_007_receive_geo = 0x7f030127;

    /**
     * From here the middle number steps from 003 to 007 across 0x128 to 0x12c, one value each,
     * after the receive entries end at 0x127.
     */
    public static final int messaging_item_002_003_000_calllog = 0x7f030128;

    public static final int messaging_item_002_004_000_time_line = 0x7f030129;

    public static final int messaging_item_002_005_000_search_result = 0x7f03012a;

    public static final int messaging_item_002_006_000_notice = 0x7f03012b;

    public static final int messaging_item_002_007_000_foot = 0x7f03012c;

    public static final int messaging_item_003_show_image = 0x7f03012d;

    public static final int messaging_item_004_group_receive = 0x7f03012e;

    public static final int messaging_item_005_notice = 0x7f03012f;

    public static final int messaging_listview_001_conversation_list = 0x7f030130;

    public static final int messaging_listview_002_load_more = 0x7f030131;

    public static final int messaging_view_001_set_portrait = 0x7f030132;

    public static final int messaging_view_002_friend_recommend = 0x7f030133;

    public static final int messaging_view_003_ptt_timer = 0x7f030134;

    public static final int messaging_view_004_ptt_tip = 0x7f030135;

    /**
     * Both header entries carry 005; "headerview" sorts before "headview" because 'e' precedes 'v'
     * after "head", which is why favorites gets 0x136 and avatars 0x137.
     */
    public static final int messaging_view_005_group_chat_headerview_favorites = 0x7f030136;

    public static final int messaging_view_005_group_chat_headview_avatars = 0x7f030137;

    public static final int messaging_view_006_load_more = 0x7f030138;

    public static final int messaging_xsp_001_message_input = 0x7f030139;

    public static final int messaging_xsp_002_face_gridview = 0x7f03013a;

    /**
     * In the face trio (0x13a to 0x13c), input precedes item because 'n' precedes 't'.
     */
    public static final int messaging_xsp_002_face_input = 0x7f03013b;

    public static final int messaging_xsp_002_face_item = 0x7f03013c;

    /**
     * The chat menu base, _item and _more_page fill 0x13d to 0x13f; the base name is a prefix of
     * the other two, so it sorts first and gets the lowest value.
     */
    public static final int messaging_xsp_003_chat_menu = 0x7f03013d;

    public static final int messaging_xsp_003_chat_menu_item = 0x7f03013e;

    public static final int messaging_xsp_003_chat_menu_more_page = 0x7f03013f;

    /**
     * Last messaging entry; 0x7f030141 belongs to no field, and from multi_gallerty_item at 0x142
     * to view_title_bar at 0x15f every value has a field.
     */
    public static final int messaging_xsw_blank_list_item = 0x7f030140;

    /**
     * image gallery
     */
    public static final int multi_gallerty_item = 0x7f030142;

    /**
     * Distinct from activity_location (0x7f030002) and location_fragment (0x7f0300b5) even though
     * the names overlap.
     */
    public static final int select_location = 0x7f030143;

    /**
     * 通信服务条款内容
     */
    public static final int services_terms_agreement = 0x7f030144;

    /**
     * 设置
     */
    public static final int setting_activity_001_main = 0x7f030145;

    /** 个人信息界面 */
    public static final int setting_activity_002_my_info = 0x7f030146;

    /** 修改密码界面 */
    public static final int setting_activity_003_modify_password = 0x7f030147;

    /** 基础设置 */
    public static final int setting_activity_004_base_settings = 0x7f030148;

    /** 门户设置 */
    public static final int setting_activity_005_portal = 0x7f030149;

    /** 会议设置 */
    public static final int setting_activity_006_meeting = 0x7f03014a;

    /** 关于信息设置 */
    public static final int setting_activity_007_about = 0x7f03014b;

    /** 功能介绍设置 */
    public static final int setting_activity_008_func_introduction = 0x7f03014c;

    /** 反馈建议 */
    public static final int setting_activity_009_feedback = 0x7f03014d;

    /** 欢迎首页 */
    public static final int setting_activity_010_welcome_pages = 0x7f03014e;

    /**
     * The branch entries follow the 010 welcome pages base at 0x14e, taking 0x14f, 0x150 and
     * 0x151; setting_activity_011_notify then continues at 0x152.
     */
    public static final int setting_activity_010_welcome_pages_branch_001 = 0x7f03014f;

    public static final int setting_activity_010_welcome_pages_branch_002 = 0x7f030150;

    public static final int setting_activity_010_welcome_pages_branch_003 = 0x7f030151;

    /** 通知界面 */
    public static final int setting_activity_011_notify = 0x7f030152;

    /** 统计界面 */
    public static final int setting_activity_012_statistics = 0x7f030153;

    /** 建议界面 */
    public static final int setting_activity_013_suggest = 0x7f030154;

    /** 说明界面 */
    public static final int setting_activity_014_explain = 0x7f030155;

    /** 计数界面 */
    public static final int setting_activity_015_count = 0x7f030156;

    /** 详细界面 */
    public static final int setting_activity_016_detail = 0x7f030157;

    /** 拨打电话设置 */
    public static final int setting_activity_017_call = 0x7f030158;

    /** 回拨号码设置 */
    public static final int setting_activity_019_callback_number = 0x7f030159;

    /** 呼叫方式设置 */
    public static final int setting_activity_020_callways = 0x7f03015a;

    /** 详细设置 */
    public static final int setting_detail_item = 0x7f03015b;

    public static final int show_geo_location_description = 0x7f03015c;

    public static final int suggest_dialog = 0x7f03015d;

    /**
     * Next to last; view_title_bar closes the class at 0x7f03015f, which is 2130903391, so every
     * value lies between 2130903040 and that number, positive and below 2^31, and fits an int
     * without sign change.
     */
    public static final int time_out_view = 0x7f03015e;

    /*** 标题栏 */
    public static final int view_title_bar = 0x7f03015f;
}
