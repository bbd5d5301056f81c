/*
 * Gives fixed names to int values that the class comment calls layout resource IDs, so callers can
 * use a name instead of a raw number. Each member is a public static final int set from a literal,
 * which makes it a compile-time constant: the compiler copies the value into each class that reads
 * it, so a changed value only reaches those classes once they are rebuilt. The class has no state
 * and no methods.
 */
package com.huawei.rcs.resources2;

/**
 * Layout Resource IDs
 * 
 */
public final class LayoutIds {

	/**
	 * Values rise in steps of one from here to base_xsw_search_bar (2130903046 to 2130903072), but
	 * later entries skip values, so adding an offset to one constant does not reliably give
	 * another.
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
	/**
	 * The run of values breaks here, jumping from 2130903072 to 2130903100, and from this point
	 * entries are sorted by name, not by value.
	 */
	public static final int common_activity_001_edit_text = 2130903100;
	public static final int common_search_listview_head = 2130903101;
	public static final int contact_view_002_search_bar = 2130903171;
	public static final int contact_view_010_top_info_with_middle_portrait = 2130903189;
	public static final int contact_view_011_top_info_with_middle_portrait_call = 2130903191;
	public static final int im_takephoto_popwindow_001_down_up = 2130903212;
	/**
	 * ViewIds.location_detail has the same name but a different value; if both classes are
	 * statically imported on demand, a bare location_detail does not compile, so qualify it with
	 * the class name.
	 */
	public static final int location_detail = 2130903219;
	public static final int location_detail_gaode = 2130903220;
	public static final int logout_dialog_001_alert_base = 2130903228;
	public static final int logout_xsp_dialog_003_alert_2_button = 2130903229;
	public static final int main_activity_001_begin = 2130903230;
	public static final int main_activity_003_status_exception = 2130903232;
	public static final int main_activity_004_search = 2130903233;
	public static final int main_fragment_000_left_menu = 2130903234;
	public static final int main_selector_toast_dialog_circle = 2130903240;
	public static final int main_sliding_pane = 2130903241;
	public static final int main_tab_frame_content = 2130903242;
	public static final int main_tab_frame_indicator = 2130903243;
	/**
	 * Name order is not value order: main_toast_one is 2130903244, main_toast_three is 2130903245
	 * and main_toast_two is 2130903246.
	 */
	public static final int main_toast_one = 2130903244;
	public static final int main_toast_three = 2130903245;
	public static final int main_toast_two = 2130903246;
	public static final int main_view_001_searchbar = 2130903247;
	public static final int main_view_002_listview_search_header = 2130903248;
	public static final int meeting_fragmet_contact_child_item = 2130903285;
	public static final int meeting_fragmet_contact_child_item_all_gone = 2130903286;
	public static final int meeting_view_002_title_bar = 2130903296;
	public static final int meeting_xsp_dialog_001_base = 2130903298;
	public static final int meeting_xsp_dialog_002_base = 2130903299;
	public static final int messaging_xsp_002_face_gridview = 2130903354;
	public static final int messaging_xsp_002_face_input = 2130903355;
	public static final int messaging_xsp_002_face_item = 2130903356;
	public static final int time_out_view = 2130903390;

	/**
	 * Kept apart from the sorted list, yet 2130903043 is the smallest value in the class. All
	 * values in this class are distinct, which a switch over them needs, since duplicate case
	 * labels do not compile.
	 */
	public static final int activity_location_gaode = 2130903043;

}
