/*
 * Holds Android view and item identifiers as public static final int constants, split by comments
 * into dialog, location, base view and general sections. There are no methods; callers read each
 * field by name. Each field is a compile-time constant, so its value is copied into every class
 * that reads it, and a changed number reaches those classes only after they are recompiled. Some
 * names, such as location_detail, also appear in LayoutIds with a different value, so the class
 * name must qualify them wherever both are in scope.
 */
package com.huawei.rcs.resources;

public final class ResourceIds {
	/**
	 * These three constants carry the prefix of LayoutIds.base_xsp_view_006_refresh_list_header
	 * and run from 2131558546 to 2131558548. The shared prefix is only a naming link; nothing in
	 * this class ties the two together.
	 */
	public static final int base_xsp_view_006_refresh_list_header_contentLayout = 2131558546;
	public static final int base_xsp_view_006_refresh_list_header_emptyCircleView = 2131558547;
	public static final int base_xsp_view_006_refresh_list_header_tipsTextView = 2131558548;

	//Dialog
    public static final int btn_cancel = 2131558506;
    public static final int btn_confirm = 2131558507;
    public static final int select_no_longer_notify = 2131558509;
    public static final int popupwindow_listview = 2131558504;
    public static final int dialog_timePicker = 2131558505;
    /**
     * dialog_button_cancel and dialog_button_confirm (2131558502, 2131558503) are distinct from
     * btn_cancel and btn_confirm (2131558506, 2131558507). Swapping one pair for the other changes
     * which id is looked up.
     */
    public static final int dialog_button_cancel = 2131558502;
    public static final int dialog_button_confirm = 2131558503;
    public static final int progressbar = 2131558499;
    public static final int txt_message = 2131558500;
    public static final int textMsg = 2131558508;
    public static final int select_img = 2131558510;
    public static final int select_text = 2131558511;
    public static final int edt_new_group_name = 2131558501;
    public static final int layout_dialog_title = 2131558469;
    public static final int alert_dialog_message = 2131558470;
    /**
     * The two scroll message ids are 2131558471 and 2131558473. The value between them,
     * 2131558472, belongs to whit_scrollbar further down, so the section comments group names, not
     * numbers.
     */
    public static final int alert_dialog_message_whit_scroll = 2131558471;
    public static final int alert_dialog_large_message_whit_scroll = 2131558473;
    public static final int alert_dialog_button_1 = 2131558474;
    public static final int alert_dialog_button_2 = 2131558475;
    public static final int select_dialog_title = 2131558478;
    public static final int pop_layout = 2131558514;
    public static final int title_pop_layout = 2131558521;
    public static final int items_container = 2131558476;
    public static final int layout_select_dialog_title = 2131558477;
    public static final int textView = 2131558515;
    public static final int select_item = 2131558512;
    /**
     * btn_1 to btn_5 run from 2131558516 to 2131558520, one apart, and txt1 to txt4 run from
     * 2131558522 to 2131558525. They are separate fields with no array, so code that chooses one
     * by position must name each field itself.
     */
    public static final int btn_1 = 2131558516;
    public static final int btn_2 = 2131558517;
    public static final int btn_3 = 2131558518;
    public static final int btn_4 = 2131558519;
    public static final int btn_5 = 2131558520;
    public static final int tv_mediaType = 2131558513;
    /**
     * tv_cancel_button, at 2131559057, lies far outside the 2131558469 to 2131558528 span that the
     * rest of this dialog section uses. The section's ids therefore do not form one contiguous
     * block.
     */
    public static final int tv_cancel_button = 2131559057;
    public static final int whit_scrollbar = 2131558472;
    public static final int txt1 = 2131558522;
    public static final int txt2 = 2131558523;
    public static final int txt3 = 2131558524;
    public static final int txt4 = 2131558525;
    /**
     * The item pairs alternate, so for k from 1 to 10 select_layout_item_k is 2131558477 + 2k and
     * dialog_select_item_k is 2131558478 + 2k. For example, k = 3 gives 2131558483 and 2131558484.
     * Adding an eleventh pair would collide with 2131558499, which is taken by progressbar, so the
     * pattern cannot simply be extended.
     */
    public static final int select_layout_item_1 = 2131558479;
    public static final int dialog_select_item_1 = 2131558480;
    public static final int select_layout_item_2 = 2131558481;
    public static final int dialog_select_item_2 = 2131558482;
    public static final int select_layout_item_3 = 2131558483;
    public static final int dialog_select_item_3 = 2131558484;
    public static final int select_layout_item_4 = 2131558485;
    public static final int dialog_select_item_4 = 2131558486;
    public static final int select_layout_item_5 = 2131558487;
    public static final int dialog_select_item_5 = 2131558488;
    public static final int select_layout_item_6 = 2131558489;
    public static final int dialog_select_item_6 = 2131558490;
    public static final int select_layout_item_7 = 2131558491;
    public static final int dialog_select_item_7 = 2131558492;
    public static final int select_layout_item_8 = 2131558493;
    public static final int dialog_select_item_8 = 2131558494;
    public static final int select_layout_item_9 = 2131558495;
    public static final int dialog_select_item_9 = 2131558496;
    public static final int select_layout_item_10 = 2131558497;
    public static final int dialog_select_item_10 = 2131558498;
    public static final int tips_message_title = 2131558527;
    public static final int tips_message_detail = 2131558528;
    public static final int popwin_listView = 2131558526;
    /**
     * ly_time_out, tv_tips_up and tv_tips_down take 2131559275 to 2131559277. They share nothing
     * with the dialog ids above except the section they are declared in.
     */
    public static final int ly_time_out = 2131559275;
    public static final int tv_tips_up = 2131559276;
    public static final int tv_tips_down = 2131559277;
    
    /*Location*/
    public static final int ll_show_location = 2131558443;
    public static final int where_location = 2131558442;
    public static final int location_detail = 2131558445;
    /**
     * location_detail_marker and location_detail_geo (2131558986, 2131558987) are far from the
     * other location ids, which all lie between 2131558437 and 2131558448.
     */
    public static final int location_detail_marker = 2131558986;
    public static final int location_detail_geo = 2131558987;
    public static final int location_layout = 2131558441;
    public static final int location_edit_show = 2131558446;
    public static final int location_edit = 2131558447;
    public static final int location_progressBar = 2131558444;
    public static final int sel_loc = 2131558437;
    public static final int request = 2131558448;
    public static final int bmapView = 2131558440;
    public static final int titleLayout = 2131558438;
    
    
    /*base_xsp_view_xxx*/
    public static final int edit = 2131558531;
    /**
     * Ids in this section are scattered across ranges from 2131558439 up to 2131559539.
     * Declaration order here follows no numeric pattern.
     */
    public static final int edit_top_line = 2131558705;
    public static final int txt_content = 2131558533;
    public static final int txt_note = 2131558535;
    public static final int img_edit = 2131558538;
    public static final int head_search = 2131558710;
    public static final int right_layout = 2131558537;
    public static final int iv_expression = 2131558706;
    public static final int main = 2131558529;
    public static final int txt_sign = 2131559022;
    public static final int iv_uc_online = 2131559020;
    public static final int tv_title = 2131558541;
    public static final int tv_title_layout = 2131558542;
    public static final int tv_left_button = 2131558539;
    public static final int tv_right_button = 2131558540;
    public static final int btn_setting = 2131559023;
    public static final int btn_lougout = 2131559024;
    public static final int right_image_btn = 2131558551;
    public static final int search_bar = 2131558439;
    public static final int ll_searchbar = 2131558802;
    public static final int tv_search_edit = 2131558803;
    /**
     * The six face constants run from 2131559534 to 2131559539 in declaration order, one apart.
     */
    public static final int face_page_gridview = 2131559534;
    public static final int addFaceViewBg = 2131559535;
    public static final int addFaceView = 2131559536;
    public static final int face_page_num_layout = 2131559537;
    public static final int face_Text = 2131559538;
    public static final int ibtn_del = 2131559539;
    public static final int txt_account = 2131559021;
    public static final int search_cancel = 2131558563;
    public static final int search_clear = 2131558562;
    public static final int search_edit = 2131558561;
    public static final int text = 2131558530;
    public static final int edt_content = 2131558534;
    public static final int left_two_lable_view = 2131558532;
    public static final int left_single_text = 2131558536;
    
    /************************************************************************/
    public static final int middle_portrait = 2131558899;
    /**
     * content_frame, sliding_pane_layout and left_menu_frame take 2131558545, 2131558543 and
     * 2131558544, so their numeric order differs from their declaration order.
     */
    public static final int content_frame = 2131558545;
    public static final int sliding_pane_layout = 2131558543;
    public static final int left_menu = 2131559019;
    public static final int left_menu_frame = 2131558544;
    public static final int view_mask_layer = 2131559016;
    public static final int lv_line2 = 2131559014;
    public static final int lv_line = 2131559013;
    public static final int fl_search_results = 2131559017;
    public static final int content_view = 2131559018;
    public static final int tv_tab_name = 2131559049;
    /**
     * From enterpriseMulipleSearch at 2131558400 down to terrain at 2131558433, each field is
     * exactly one above the one before: thirty-four ids with no gap. Short names in this run, such
     * as none, one, two, single and normal, are easy to confuse with unrelated constants, so
     * qualify them with the class name.
     */
    public static final int enterpriseMulipleSearch = 2131558400;
    public static final int enterpriseMulipleWithPeernumSearch = 2131558401;
    public static final int enterpriseNormalSearch = 2131558402;
    public static final int enterpriseSingleSearch = 2131558403;
    public static final int insert = 2131558404;
    public static final int insertSearch = 2131558405;
    public static final int mulipleSearch = 2131558406;
    public static final int multiple = 2131558407;
    public static final int multipleWithPeernum = 2131558408;
    public static final int multipleWithPeernumSearch = 2131558409;
    public static final int normal = 2131558410;
    public static final int normalSearch = 2131558411;
    public static final int remove = 2131558412;
    public static final int removeWithPeernum = 2131558413;
    public static final int single = 2131558414;
    public static final int singleSearch = 2131558415;
    public static final int singleUCContactWithPeernumInMeeting = 2131558416;
    public static final int singleWithPeernum = 2131558417;
    public static final int singleWithPeernumInMeeting = 2131558418;
    public static final int none = 2131558419;
    public static final int one = 2131558420;
    public static final int two = 2131558421;
    public static final int styleDefault = 2131558422;
    public static final int styleDelete = 2131558423;
    public static final int styleMultiple = 2131558424;
    public static final int styleSingle = 2131558425;
    public static final int typeNativeContact = 2131558426;
    public static final int typeOther = 2131558427;
    public static final int typeUCContact = 2131558428;
    public static final int horizontal = 2131558429;
    public static final int vertical = 2131558430;
    public static final int hybrid = 2131558431;
    public static final int satellite = 2131558432;
    public static final int terrain = 2131558433;
    /**
     * The eight group portrait ids run from 2131558553 to 2131558560 in declaration order. The
     * diagonal variants sit directly after the 00 and 11 entries they are named after.
     */
    public static final int group_contact_portrait_single_member = 2131558553;
    public static final int group_contact_portrait_00 = 2131558554;
    public static final int group_contact_portrait_00_diagonal = 2131558555;
    public static final int group_contact_portrait_01 = 2131558556;
    public static final int group_contact_portrait_02 = 2131558557;
    public static final int group_contact_portrait_10 = 2131558558;
    public static final int group_contact_portrait_11 = 2131558559;
    public static final int group_contact_portrait_11_diagonal = 2131558560;
	
    /**
     * chatMenu, chatMenu_top_line and rightNum are declared in descending order, 2131558709 down
     * to 2131558707.
     */
    public static final int chatMenu = 2131558709;
    public static final int chatMenu_top_line = 2131558708;
    public static final int rightNum = 2131558707;
    public static final int search_icon = 2131558871;
    public static final int header_image = 2131558552;
    public static final int left_text = 2131558550;
    public static final int setting_item_view = 2131558549;
    public static final int portrait_layout = 2131558836;
    public static final int iv_contact_header = 2131558838;
    /**
     * The five dialog ids from 2131559308 to 2131559312 are consecutive, but they are declared as
     * button one, button two, layout, title and then message rather than in numeric order.
     */
    public static final int btn_dialog_one = 2131559311;
    public static final int btn_dialog_two = 2131559312;
    public static final int ly_dialog = 2131559310;
    public static final int tv_dialog_title = 2131559308;
    public static final int tv_dialog_msg = 2131559309;
    public static final int lv_lone_line = 2131559250;
    public static final int search_hint = 2131558711;
    public static final int txt_info = 2131558862;
    public static final int txt_name = 2131558861;
    public static final int action_settings = 2131559755;
    public static final int imageView1 = 2131558730;
    public static final int portrait_location = 2131558819;
    public static final int realtabcontent = 2131559045;
    public static final int iv_tab_icon = 2131559048;
    public static final int tv_tab_flag = 2131559050;
    public static final int iv_image = 2131559052;
    public static final int im_talk_timer = 2131559051;
    public static final int tv_msg = 2131559053;
    public static final int tv_msg1 = 2131559054;
    public static final int tv_msg2 = 2131559055;
    public static final int view_searchbar = 2131559056;
    public static final int tv_num = 2131559131;
    /**
     * btn_call and ll_call_area take 2131559047 and 2131559046, next to the tab ids realtabcontent
     * (2131559045) and iv_tab_icon (2131559048).
     */
    public static final int btn_call = 2131559047;
    public static final int ll_call_area = 2131559046;
    public static final int textView1 = 2131558998;
    public static final int iv_mask = 2131558995;
    
    //resources
    public static final int cb_choose = 2131559237;
}
