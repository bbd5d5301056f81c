/*
 * Holds a flat table of named int constants as public static final fields of one final class that
 * has no methods and no changing state. Callers read a field by its qualified name, for example
 * SettingResourceIds.btn_ok, and get back the fixed literal written here. Nothing maps a value
 * back to its name and nothing has to be called first. Because each field is a constant variable
 * in the Java sense, javac copies the literal into every class that reads it. A changed value
 * therefore reaches a caller only when that caller is compiled again.
 */
package com.huawei.xs.component.setting;

/**
 * Declared final, so no subclass can add or shadow fields. Each field is a compile-time constant,
 * so it can serve as a switch case label; two fields with equal values in one switch fail to
 * compile as duplicate case labels. Renaming a field breaks its callers at compile time, while
 * changing only its value breaks nothing at compile time.
 */
public final class SettingResourceIds {
    /**
     * The name begins with a capital letter like a type name. If this class is static-imported
     * into code that also uses a type with this simple name, a bare HorizontalScrollView there is
     * read as this int field, because Java prefers a variable over a type when a name could be
     * either. The qualified form avoids that.
     */
    public static final int HorizontalScrollView = 2131558887;
    /**
     * The values of the IM_ fields run from IM_table 2131559690 through IM_su 2131559691, IM_fail
     * 2131559692, IM_out 2131559693 and IM_total 2131559694 to IM_srate 2131559695. The text order
     * of the names therefore differs from the order of their values.
     */
    public static final int IM_fail = 2131559692;
    public static final int IM_out = 2131559693;
    public static final int IM_srate = 2131559695;
    public static final int IM_su = 2131559691;
    public static final int IM_table = 2131559690;
    public static final int IM_total = 2131559694;
    /**
     * ImAttachPageFlagZero is 2131559542, one below this field's 2131559543, although the file
     * lists One first because of text order.
     */
    public static final int ImAttachPageFlagOne = 2131559543;
    public static final int ImAttachPageFlagZero = 2131559542;
    public static final int about_set = 2131559588;
    public static final int about_titleLayout = 2131559620;
    public static final int action_settings = 2131559755;
    public static final int addChatMenu = 2131559337;
    public static final int addFaceView = 2131559536;
    public static final int addFaceViewBg = 2131559535;
    public static final int addKeyboardButton = 2131559336;
    public static final int addVoiceButton = 2131559335;
    public static final int add_custom_edit_content = 2131558468;
    public static final int add_custom_note_text = 2131558467;
    /**
     * addr (2131558787), addr_line (2131558788) and address (2131558465) are three separate
     * constants with unrelated values. Code that passes one where another is meant still compiles
     * and only fails when the wrong id is used.
     */
    public static final int addr = 2131558787;
    public static final int addr_line = 2131558788;
    public static final int address = 2131558465;
    /**
     * The alert_dialog_ fields together with whit_scrollbar fill 2131558470 to 2131558475 with no
     * gap: message 470, message_whit_scroll 471, whit_scrollbar 472, large_message_whit_scroll
     * 473, button_1 474, button_2 475.
     */
    public static final int alert_dialog_button_1 = 2131558474;
    public static final int alert_dialog_button_2 = 2131558475;
    public static final int alert_dialog_large_message_whit_scroll = 2131558473;
    public static final int alert_dialog_message = 2131558470;
    public static final int alert_dialog_message_whit_scroll = 2131558471;
    /**
     * A field and its _line partner do not always sit one apart. allcommnum is 2131558459 and
     * allcommnum_line is 2131558772, a gap of 313. A _line id cannot be derived by adding to the
     * base field.
     */
    public static final int allcommnum = 2131558459;
    public static final int allcommnum_line = 2131558772;
    public static final int auto_start_set = 2131559610;
    public static final int auto_video_start = 2131559619;
    public static final int avatar = 2131559527;
    /**
     * avatarLayout (2131559341) and avatar_layout (2131558857) differ only in an underscore and a
     * capital. Java treats them as unrelated fields, so the spelling at each call site picks which
     * value is used.
     */
    public static final int avatarLayout = 2131559341;
    public static final int avatar_layout = 2131558857;
    public static final int base_set = 2131559582;
    public static final int base_set_titleLayout = 2131559608;
    /**
     * The three base_xsp_view_006_refresh_list_header_ fields hold 2131558546, 2131558547 and
     * 2131558548, in the same order as they are listed.
     */
    public static final int base_xsp_view_006_refresh_list_header_contentLayout = 2131558546;
    public static final int base_xsp_view_006_refresh_list_header_emptyCircleView = 2131558547;
    public static final int base_xsp_view_006_refresh_list_header_tipsTextView = 2131558548;
    public static final int bigImge = 2131559494;
    public static final int blank_view = 2131558794;
    public static final int blog = 2131558843;
    public static final int blogItem = 2131558844;
    public static final int bmapView = 2131558440;
    public static final int bottomLayout = 2131559357;
    public static final int bottom_bar_text = 2131559334;
    /**
     * btnSetting (2131558999) and btn_setting (2131559023) are distinct constants. Mixing them up
     * still compiles and yields the other value.
     */
    public static final int btnSetting = 2131558999;
    public static final int btnStartVideo = 2131559365;
    /**
     * btn_1 to btn_5 step by one: btn_N equals 2131558515 plus N, so btn_5 is 2131558520.
     * 2131558515 itself is the value of textView. This spacing is only a property of the literals
     * as written. Nothing in the class enforces it, so code that picks these ids by arithmetic
     * depends on every literal staying as it is.
     */
    public static final int btn_1 = 2131558516;
    public static final int btn_2 = 2131558517;
    public static final int btn_3 = 2131558518;
    public static final int btn_4 = 2131558519;
    public static final int btn_5 = 2131558520;
    public static final int btn_add_by_number = 2131559248;
    public static final int btn_add_contact = 2131558824;
    public static final int btn_add_contact_to_friend = 2131558793;
    public static final int btn_add_to_contact = 2131558724;
    public static final int btn_add_to_nativecontact = 2131558722;
    public static final int btn_add_to_uccontact = 2131558723;
    public static final int btn_agree = 2131559384;
    public static final int btn_agree_add_him = 2131559513;
    public static final int btn_back = 2131559247;
    public static final int btn_back_to_uccontact = 2131559246;
    /**
     * btn_call (2131559047), button_call (2131558866), btn_call_contact (2131558830) and
     * btn_call_native_contact (2131558847) are four separate values. Choose the one whose exact
     * name the caller needs, because none is an alias of another.
     */
    public static final int btn_call = 2131559047;
    public static final int btn_call_contact = 2131558830;
    public static final int btn_call_contact_in_meeting = 2131558826;
    public static final int btn_call_native_contact = 2131558847;
    /**
     * btn_cancel (2131558506) and btn_confirm (2131558507) are a different pair from
     * dialog_button_cancel (2131558502) and dialog_button_confirm (2131558503), and from
     * tv_cancel_button, so each cancel or confirm name must be used as written.
     */
    public static final int btn_cancel = 2131558506;
    public static final int btn_collapse = 2131558834;
    public static final int btn_confirm = 2131558507;
    public static final int btn_delete_contact = 2131558792;
    public static final int btn_dialog_one = 2131559311;
    public static final int btn_dialog_two = 2131559312;
    public static final int btn_expand = 2131558833;
    public static final int btn_handle_collapse_in_meeting = 2131559238;
    public static final int btn_handle_expansion_in_meeting = 2131559239;
    public static final int btn_lougout = 2131559024;
    public static final int btn_ok = 2131559512;
    public static final int btn_refuse = 2131559385;
    /**
     * Several names differ only in prefix or casing for a cancel-search control: btn_search_cancel
     * 2131558713, buttonSearchCancel 2131558727 and search_cancel 2131558563. Each holds a
     * different value.
     */
    public static final int btn_search_cancel = 2131558713;
    public static final int btn_search_enterprise_contact = 2131558737;
    public static final int btn_serch_enterpries = 2131559229;
    public static final int btn_setting = 2131559023;
    public static final int btn_sure = 2131559754;
    public static final int btn_unread = 2131559330;
    public static final int btn_video_rerecord = 2131559368;
    /**
     * buttonIM, buttonAudioCall and buttonVideoCall hold 2131558893 to 2131558895. Their variants
     * ending in 2 hold 2131558896 to 2131558898, each three above its partner: 2131558894 plus 3
     * gives buttonAudioCall2.
     */
    public static final int buttonAudioCall = 2131558894;
    public static final int buttonAudioCall2 = 2131558897;
    public static final int buttonEnterEab = 2131558872;
    public static final int buttonEnterEabContacs = 2131558805;
    public static final int buttonEnterNativeContacs = 2131558804;
    public static final int buttonIM = 2131558893;
    public static final int buttonIM2 = 2131558896;
    public static final int buttonSearchCancel = 2131558727;
    /**
     * buttonSend (2131559533) and button_send (2131558979) are separate constants, so a send
     * control referenced through the wrong spelling gets the other id.
     */
    public static final int buttonSend = 2131559533;
    public static final int buttonVideoCall = 2131558895;
    public static final int buttonVideoCall2 = 2131558898;
    public static final int button_call = 2131558866;
    public static final int button_preview = 2131558981;
    public static final int button_send = 2131558979;
    /**
     * callLogImage, callLogNumber and callLogTime hold 2131559486, 2131559487 and 2131559488,
     * consecutive in listing order.
     */
    public static final int callLogImage = 2131559486;
    public static final int callLogNumber = 2131559487;
    public static final int callLogTime = 2131559488;
    public static final int callback = 2131559725;
    public static final int callback_setting_titleLayout = 2131559729;
    public static final int callback_text = 2131559726;
    public static final int callways_setting_titleLayout = 2131559736;
    public static final int call_black_screen = 2131559324;
    public static final int call_contact_icon = 2131558879;
    public static final int call_contact_icon_layout = 2131558882;
    public static final int call_contact_name = 2131558880;
    public static final int call_contact_name_num = 2131558883;
    public static final int call_contact_num = 2131558881;
    /**
     * The call_ group runs from call_table 2131559672 through call_su, call_fail, call_out and
     * call_total to call_srate 2131559677. It follows the same table, su, fail, out, total, srate
     * order of values as the IM_ group.
     */
    public static final int call_fail = 2131559674;
    public static final int call_out = 2131559675;
    public static final int call_set = 2131559583;
    public static final int call_setting_titleLayout = 2131559724;
    /**
     * call_sound_notify 2131559656 and call_vibrate_notify 2131559657 sit next to each other. The
     * sms_sound_notify and sms_vibrate_notify pair is separate, at 2131559652 and 2131559653.
     */
    public static final int call_sound_notify = 2131559656;
    public static final int call_srate = 2131559677;
    public static final int call_su = 2131559673;
    public static final int call_table = 2131559672;
    public static final int call_total = 2131559676;
    public static final int call_vibrate_notify = 2131559657;
    public static final int call_ways = 2131559727;
    public static final int call_ways_text = 2131559728;
    public static final int cancelDownload = 2131559499;
    public static final int cancelVideoDownload = 2131559373;
    public static final int cb_choose = 2131559237;
    public static final int cbk_peernum = 2131558863;
    public static final int chatMenu = 2131558709;
    public static final int chatMenu_top_line = 2131558708;
    public static final int chat_blank_list_icon = 2131559557;
    public static final int chat_blank_list_tips = 2131559558;
    public static final int chat_list_portrait_group = 2131559396;
    public static final int chat_video_start = 2131559474;
    /**
     * checkBox (2131559560) and checkbox (2131558817) differ only in the case of one letter. Java
     * identifiers are case-sensitive, so both exist side by side and a wrong capital at a call
     * site silently gives the other value.
     */
    public static final int checkBox = 2131559560;
    public static final int checkbox = 2131558817;
    public static final int childContacts = 2131558835;
    public static final int composingText = 2131559325;
    public static final int confirm_linearlayout = 2131558951;
    public static final int confirm_new_password = 2131559601;
    /**
     * contact_table to contact_srate run 2131559696 to 2131559701. With the login, meet, call,
     * group, setting and IM groups this forms one unbroken run from 2131559660 to 2131559701.
     */
    public static final int contact_fail = 2131559698;
    public static final int contact_fragment_container = 2131558751;
    public static final int contact_out = 2131559699;
    public static final int contact_photo = 2131558837;
    public static final int contact_srate = 2131559701;
    public static final int contact_su = 2131559697;
    public static final int contact_table = 2131559696;
    public static final int contact_total = 2131559700;
    /**
     * content (2131558798), content_frame (2131558545) and content_view (2131559018) have
     * unrelated values despite the shared stem.
     */
    public static final int content = 2131558798;
    public static final int content_frame = 2131558545;
    public static final int content_view = 2131559018;
    public static final int count_titleLayout = 2131559711;
    public static final int ctd = 2131559737;
    public static final int ctv_contact_item = 2131558822;
    public static final int custom_contact_title = 2131558450;
    public static final int damageBigImge = 2131559495;
    public static final int defalut_portrait = 2131558452;
    public static final int delete_avatar = 2131559529;
    /**
     * delete_btn (2131559012) and delete_button (2131558952) are separate constants; the shorter
     * name is not an alias of the longer.
     */
    public static final int delete_btn = 2131559012;
    public static final int delete_button = 2131558952;
    public static final int delete_cancel = 2131558950;
    public static final int delete_group = 2131558971;
    public static final int department = 2131558458;
    public static final int dept = 2131558765;
    public static final int dept_line = 2131558766;
    public static final int detail_address = 2131559572;
    public static final int detail_listView = 2131559723;
    public static final int detail_titleLayout = 2131559722;
    public static final int dialog_button_cancel = 2131558502;
    public static final int dialog_button_confirm = 2131558503;
    /**
     * dialog_select_item_N steps by two: 2131558480 plus 2 times (N minus 1), so N = 10 gives
     * 2131558498. Text order places _10 between _1 and _2 here, so the position in the file is not
     * the numeric order.
     */
    public static final int dialog_select_item_1 = 2131558480;
    public static final int dialog_select_item_10 = 2131558498;
    public static final int dialog_select_item_2 = 2131558482;
    public static final int dialog_select_item_3 = 2131558484;
    public static final int dialog_select_item_4 = 2131558486;
    public static final int dialog_select_item_5 = 2131558488;
    public static final int dialog_select_item_6 = 2131558490;
    public static final int dialog_select_item_7 = 2131558492;
    public static final int dialog_select_item_8 = 2131558494;
    public static final int dialog_select_item_9 = 2131558496;
    public static final int dialog_timePicker = 2131558505;
    public static final int divide_line_1 = 2131559609;
    public static final int divider_line = 2131558814;
    /**
     * The lower row of fields runs from downrow 2131559552 through down_left_element,
     * down_center_element1, down_center_element2 and down_right_element to 2131559556. It directly
     * follows the upper row, which ends with up_right_element at 2131559551.
     */
    public static final int down_center_element1 = 2131559554;
    public static final int down_center_element2 = 2131559555;
    public static final int down_left_element = 2131559553;
    public static final int down_right_element = 2131559556;
    public static final int download_video_size_and_time = 2131559370;
    public static final int downrow = 2131559552;
    public static final int drop_menu_image = 2131559644;
    public static final int drop_menu_view = 2131559647;
    public static final int duty = 2131558457;
    /**
     * e_mail (2131558464), email (2131558781) and edi_email (2131559218) are three distinct
     * values; only the exact spelling decides which one a caller gets.
     */
    public static final int e_mail = 2131558464;
    public static final int edi_email = 2131559218;
    public static final int edi_nick = 2131559220;
    public static final int edi_phone = 2131559216;
    public static final int edit = 2131558531;
    public static final int edit_top_line = 2131558705;
    public static final int edt_content = 2131558534;
    public static final int edt_new_group_name = 2131558501;
    public static final int email = 2131558781;
    public static final int employeeID = 2131558769;
    public static final int employeeID_line = 2131558770;
    /**
     * enterpriseMulipleSearch through enterpriseSingleSearch hold 2131558400 to 2131558403. They
     * begin an unbroken run up to terrain at 2131558433 that also covers insert, the multiple and
     * single names, none, one, two, the style and type names, horizontal, vertical, hybrid and
     * satellite.
     */
    public static final int enterpriseMulipleSearch = 2131558400;
    public static final int enterpriseMulipleWithPeernumSearch = 2131558401;
    public static final int enterpriseNormalSearch = 2131558402;
    public static final int enterpriseSingleSearch = 2131558403;
    public static final int et_des_can_edit = 2131559574;
    public static final int et_search_content = 2131559563;
    public static final int exListView = 2131558800;
    public static final int explain_titleLayout = 2131559708;
    public static final int explanation = 2131559710;
    public static final int extension = 2131559733;
    public static final int extension_text = 2131559734;
    public static final int f_multi_select_contact = 2131558740;
    public static final int f_native_contacts = 2131558731;
    public static final int f_recommended_btn = 2131558733;
    public static final int f_recommended_contacts = 2131558732;
    public static final int f_selected_contacts = 2131558745;
    public static final int f_selected_contacts_manager = 2131558741;
    public static final int f_single_select_contact_with_btn = 2131559222;
    public static final int f_single_select_contact_with_call_btn = 2131558750;
    public static final int f_uc_contacts = 2131558743;
    public static final int faceInput = 2131559544;
    public static final int face_Text = 2131559538;
    public static final int face_page_gridview = 2131559534;
    public static final int face_page_num_layout = 2131559537;
    public static final int fail_code = 2131559705;
    public static final int favorite_image = 2131559643;
    public static final int favorite_view = 2131559646;
    /**
     * fax is 2131558462 and fax_line is 2131558782, a gap of 320. This is another case where a
     * _line id has to be read by name rather than computed from its base field.
     */
    public static final int fax = 2131558462;
    public static final int fax_line = 2131558782;
    public static final int feedback_content = 2131559631;
    public static final int feedback_set = 2131559591;
    public static final int feedback_terms_link = 2131559638;
    public static final int feedback_titleLayout = 2131559630;
    public static final int feedbakc_contact_info = 2131559633;
    public static final int fix_phone = 2131558461;
    public static final int flTalkRecordingTag = 2131559522;
    public static final int fl_contacts_results = 2131558809;
    public static final int fl_enterprise_contacts_results = 2131558811;
    public static final int fl_fragment_container = 2131558748;
    public static final int fl_search_results = 2131559017;
    public static final int flag = 2131559399;
    public static final int forgetpassword_web_progress = 2131558990;
    public static final int fra_multi_select_participants_in_meeting = 2131558747;
    /**
     * Each fragment_ field here is one above a matching ll_ view field: ll_contacts_view
     * 2131559029 and fragment_contacts 2131559030, ll_contacts_by_group_view 2131559031 and
     * fragment_contacts_by_group 2131559032, ll_empty_contacts_view 2131559033 and
     * fragment_empty_contacts 2131559034.
     */
    public static final int fragment_contacts = 2131559030;
    public static final int fragment_contacts_by_group = 2131559032;
    public static final int fragment_empty_contacts = 2131559034;
    public static final int fragment_layout = 2131558752;
    public static final int fragment_personal_info = 2131558718;
    public static final int fragment_search_result = 2131558716;
    public static final int frame_enterprise_structure = 2131558435;
    public static final int framelayout = 2131558823;
    public static final int galleryName = 2131558984;
    public static final int gallerylistView = 2131558982;
    /**
     * gender_item 2131558454, gender_note 2131558455 and gender 2131558456 are consecutive. sex
     * (2131558763) and sex_line (2131558764) are a separate pair, so the two stems never share a
     * value.
     */
    public static final int gender = 2131558456;
    public static final int gender_item = 2131558454;
    public static final int gender_note = 2131558455;
    public static final int geo_location_flag = 2131559752;
    public static final int gridView = 2131558889;
    /**
     * groupName (2131558960) and group_name (2131558972) are different constants, as are groups
     * and group_line.
     */
    public static final int groupName = 2131558960;
    public static final int group_chat_status = 2131559528;
    /**
     * The group_contact_portrait_ fields fill 2131558553 to 2131558560: single_member 553, 00 554,
     * 00_diagonal 555, 01 556, 02 557, 10 558, 11 559, 11_diagonal 560.
     */
    public static final int group_contact_portrait_00 = 2131558554;
    public static final int group_contact_portrait_00_diagonal = 2131558555;
    public static final int group_contact_portrait_01 = 2131558556;
    public static final int group_contact_portrait_02 = 2131558557;
    public static final int group_contact_portrait_10 = 2131558558;
    public static final int group_contact_portrait_11 = 2131558559;
    public static final int group_contact_portrait_11_diagonal = 2131558560;
    public static final int group_contact_portrait_single_member = 2131558553;
    /**
     * group_table to group_srate hold 2131559678 to 2131559683 in the same value order as the
     * call_ group, which ends at 2131559677 just below.
     */
    public static final int group_fail = 2131559680;
    public static final int group_line = 2131558757;
    public static final int group_management_title = 2131558813;
    public static final int group_msg_setting = 2131558933;
    public static final int group_name = 2131558972;
    public static final int group_name_list = 2131558815;
    public static final int group_out = 2131559681;
    public static final int group_srate = 2131559683;
    public static final int group_su = 2131559679;
    public static final int group_table = 2131559678;
    public static final int group_total = 2131559682;
    public static final int groups = 2131558756;
    public static final int handle = 2131558799;
    public static final int head_search = 2131558710;
    public static final int header_image = 2131558552;
    public static final int home_layout = 2131559516;
    /**
     * Here the _line field is one below its base, not above: homephone_line is 2131558777 and
     * homephone is 2131558778. otherPhone_line 2131558783 and otherPhone 2131558784 follow the
     * same reversed pattern.
     */
    public static final int homephone = 2131558778;
    public static final int homephone_line = 2131558777;
    public static final int horizontal = 2131558429;
    public static final int hybrid = 2131558431;
    public static final int ibtn_del = 2131559539;
    public static final int ibtn_left = 2131559349;
    public static final int ibtn_video_play = 2131559366;
    public static final int imContactIcon = 2131559427;
    public static final int imMessage = 2131559532;
    public static final int im_group_chat_Avatar = 2131559530;
    public static final int im_group_layout_root = 2131559340;
    /**
     * The im_item_ names mostly end in _stub, but im_item_im_send_vs (2131559405) and
     * im_item_geo_receive_group_sb (2131559504) do not. Each is a separate value from its _stub
     * neighbour, such as im_item_im_send_stub 2131559421 and im_item_geo_receive_group_stub
     * 2131559501.
     */
    public static final int im_item_call_log_stub = 2131559416;
    public static final int im_item_chat_notice_stub = 2131559413;
    public static final int im_item_file_receive_group_stub = 2131559507;
    public static final int im_item_file_receive_stub = 2131559409;
    public static final int im_item_file_send_stub = 2131559426;
    public static final int im_item_geo_receive_group_sb = 2131559504;
    public static final int im_item_geo_receive_group_stub = 2131559501;
    public static final int im_item_geo_receive_stub = 2131559407;
    public static final int im_item_geo_send_stub = 2131559425;
    public static final int im_item_group_receive_stub = 2131559414;
    public static final int im_item_im_send_stub = 2131559421;
    public static final int im_item_im_send_vs = 2131559405;
    public static final int im_item_image_receive_group_stub = 2131559502;
    public static final int im_item_image_receive_stub = 2131559408;
    public static final int im_item_image_send_stub = 2131559419;
    public static final int im_item_play_send_stub = 2131559423;
    public static final int im_item_ptt_receive_group_stub = 2131559500;
    public static final int im_item_ptt_receive_stub = 2131559406;
    public static final int im_item_ptt_send_stub = 2131559420;
    public static final int im_item_search_mode_message_stub = 2131559415;
    public static final int im_item_sms_receive_group_stub = 2131559505;
    public static final int im_item_sms_receive_stub = 2131559412;
    public static final int im_item_sms_send_stub = 2131559411;
    public static final int im_item_vcard_receive_group_stub = 2131559503;
    public static final int im_item_vcard_receive_stub = 2131559410;
    public static final int im_item_vcard_send_stub = 2131559422;
    public static final int im_item_video_receive_group_stub = 2131559506;
    public static final int im_item_video_send_stub = 2131559424;
    public static final int im_show_image_view_pager = 2131559350;
    public static final int im_talk_timer = 2131559051;
    public static final int im_webview = 2131558975;
    public static final int image = 2131558983;
    public static final int imageDialog = 2131558856;
    public static final int imageView = 2131558976;
    public static final int imageView1 = 2131558730;
    public static final int imageView2 = 2131558985;
    public static final int image_button = 2131558858;
    public static final int img_edit = 2131558538;
    public static final int imgbtn_cancel = 2131559470;
    /**
     * The ims_ and uportal_ fields alternate in value: uportal_times 2131559714, ims_times
     * 2131559715, uportal_success 2131559716, ims_success 2131559717, uportal_fail 2131559718,
     * ims_fail 2131559719, uportal_info 2131559720, ims_info 2131559721.
     */
    public static final int ims_fail = 2131559719;
    public static final int ims_info = 2131559721;
    public static final int ims_success = 2131559717;
    public static final int ims_times = 2131559715;
    public static final int index_bar = 2131559245;
    public static final int input_name = 2131558453;
    public static final int input_new_password = 2131559600;
    public static final int input_old_password = 2131559597;
    public static final int insert = 2131558404;
    public static final int insertSearch = 2131558405;
    public static final int introduction_titleLayout = 2131559629;
    public static final int item_view_pager = 2131558855;
    public static final int items_container = 2131558476;
    public static final int ivChatInnerStart = 2131559439;
    public static final int ivIcon = 2131559387;
    public static final int ivInnerBackground = 2131559438;
    public static final int ivMapLocation = 2131559464;
    public static final int ivPTTPlay = 2131559448;
    public static final int ivReceiveFileContent = 2131559482;
    public static final int ivReceiveImageContent = 2131559469;
    public static final int ivReceiveVideoContent = 2131559472;
    public static final int ivSendFileContent = 2131559457;
    public static final int ivSendImageContent = 2131559431;
    public static final int ivSendState = 2131559429;
    public static final int ivSendVideoContent = 2131559436;
    public static final int ivStartVideo = 2131559374;
    public static final int ivTalkChange = 2131559523;
    public static final int ivTalkTimerCancel = 2131559524;
    public static final int ivVCardAvatar = 2131559451;
    public static final int ivVideoTimeFlag = 2131559362;
    public static final int iv_add_button = 2131558888;
    public static final int iv_contact_header = 2131558838;
    public static final int iv_contact_header_image = 2131558876;
    public static final int iv_content_process_bg = 2131559432;
    public static final int iv_divider_line = 2131558854;
    public static final int iv_drawer_down_icon = 2131558891;
    public static final int iv_drawer_up_icon = 2131558890;
    public static final int iv_ear_mode = 2131559327;
    public static final int iv_expression = 2131558706;
    public static final int iv_image = 2131559052;
    public static final int iv_left_arrow = 2131558852;
    public static final int iv_mask = 2131558995;
    public static final int iv_menu_icon = 2131559545;
    public static final int iv_set_portrait = 2131559519;
    public static final int iv_tab_icon = 2131559048;
    public static final int iv_top_icon = 2131559403;
    public static final int iv_uc_online = 2131559020;
    public static final int iv_video_process = 2131559442;
    public static final int iv_video_process_bg = 2131559437;
    public static final int ivw_file = 2131559456;
    public static final int ivw_length = 2131559447;
    public static final int ivw_line = 2131559381;
    public static final int ivw_msg_icon = 2131559400;
    public static final int ivw_notice_head = 2131559377;
    public static final int ivw_right = 2131559485;
    public static final int language_select = 2131559613;
    public static final int language_select_block = 2131559614;
    public static final int language_setting = 2131559612;
    public static final int last_divider_line = 2131558974;
    public static final int layout = 2131559323;
    public static final int layout1 = 2131558595;
    public static final int layout2 = 2131558818;
    public static final int layoutMapBackground = 2131559463;
    public static final int layoutPortrait = 2131558994;
    /**
     * layoutSearchBar (2131558726) and layout_searchBar (2131558712) differ in an underscore and a
     * capital. ll_search_bar, ll_searchbar, search_bar, rl_search_bar, view_searchbar and
     * xSPSearchBar are yet more distinct values.
     */
    public static final int layoutSearchBar = 2131558726;
    public static final int layout_about = 2131559587;
    public static final int layout_base_setting = 2131559581;
    public static final int layout_contact = 2131558828;
    public static final int layout_dept = 2131558827;
    public static final int layout_dialog_title = 2131558469;
    public static final int layout_edit = 2131558753;
    public static final int layout_info_set = 2131559577;
    public static final int layout_myinfo_edit = 2131558759;
    public static final int layout_searchBar = 2131558712;
    public static final int layout_select_dialog_title = 2131558477;
    public static final int left_menu = 2131559019;
    public static final int left_menu_frame = 2131558544;
    public static final int left_single_text = 2131558536;
    public static final int left_text = 2131558550;
    public static final int left_two_lable_view = 2131558532;
    public static final int letterWidget = 2131558867;
    public static final int lin = 2131559467;
    public static final int line = 2131558820;
    public static final int line_001 = 2131559611;
    public static final int linearLayout = 2131558993;
    public static final int linearLayout1 = 2131558892;
    /**
     * listView (2131558735) and listview (2131558715) differ only in letter case and are unrelated
     * values. Java resolves whichever spelling is written.
     */
    public static final int listView = 2131558735;
    public static final int listView_enterpriseConact = 2131558795;
    public static final int listView_group = 2131558739;
    public static final int listview = 2131558715;
    public static final int llImReceived = 2131559417;
    public static final int llList = 2131559328;
    public static final int llpttReceived = 2131559478;
    public static final int ll_call_area = 2131559046;
    public static final int ll_call_notify = 2131559655;
    public static final int ll_center = 2131559510;
    public static final int ll_constacts_head = 2131558874;
    public static final int ll_contacts_by_group_view = 2131559031;
    public static final int ll_contacts_view = 2131559029;
    public static final int ll_empty_contacts_view = 2131559033;
    public static final int ll_item = 2131559404;
    public static final int ll_item_info = 2131558860;
    public static final int ll_loading_map = 2131559570;
    public static final int ll_new_msg = 2131559331;
    public static final int ll_new_notify = 2131559651;
    public static final int ll_right = 2131559511;
    public static final int ll_search_bar = 2131558875;
    public static final int ll_searchbar = 2131558802;
    public static final int ll_send = 2131558978;
    public static final int ll_show_location = 2131558443;
    public static final int ll_top = 2131558948;
    public static final int ll_upload_run_log = 2131559634;
    public static final int loading_adress_name = 2131559748;
    public static final int locationView = 2131558997;
    public static final int location_detail = 2131558445;
    public static final int location_detail_geo = 2131558987;
    public static final int location_detail_marker = 2131558986;
    public static final int location_edit = 2131558447;
    public static final int location_edit_show = 2131558446;
    public static final int location_layout = 2131558441;
    public static final int location_progressBar = 2131558444;
    public static final int loginProgressbar = 2131559025;
    public static final int loginText = 2131559026;
    public static final int login_btn = 2131559011;
    public static final int login_btn_login = 2131559008;
    public static final int login_divide_line = 2131559005;
    /**
     * Each clear field is one above its edit field: login_edit_account 2131559003 and
     * login_edit_account_clear 2131559004, login_edit_password 2131559006 and
     * login_edit_password_clear 2131559007. login_divide_line takes 2131559005 between them.
     */
    public static final int login_edit_account = 2131559003;
    public static final int login_edit_account_clear = 2131559004;
    public static final int login_edit_password = 2131559006;
    public static final int login_edit_password_clear = 2131559007;
    /**
     * The login group does not use the _su and _table endings of the other groups. Its values are
     * logintable 2131559660, login_sus 2131559661, login_fail 2131559662, login_out 2131559663,
     * login_total 2131559664 and login_srate 2131559665.
     */
    public static final int login_fail = 2131559662;
    public static final int login_out = 2131559663;
    public static final int login_page = 2131559002;
    public static final int login_srate = 2131559665;
    public static final int login_sus = 2131559661;
    public static final int login_total = 2131559664;
    public static final int login_widget = 2131558992;
    public static final int logintable = 2131559660;
    public static final int lrAttachPageFlagPar = 2131559541;
    public static final int lvEnterpriseStructure = 2131558901;
    public static final int lvMessageList = 2131559517;
    public static final int lv_bottom = 2131559228;
    public static final int lv_contact_peernums = 2131558821;
    public static final int lv_layout_five = 2131558786;
    public static final int lv_layout_five_line = 2131558791;
    public static final int lv_layout_fore = 2131558780;
    public static final int lv_layout_fore_line = 2131558785;
    /**
     * lv_layout_three (2131558771) and lv_layout_three_line (2131558779) are eight apart. The fore
     * and five pairs are five apart (2131558780 and 2131558785, 2131558786 and 2131558791), so no
     * fixed offset links a layout field to its _line field.
     */
    public static final int lv_layout_three = 2131558771;
    public static final int lv_layout_three_line = 2131558779;
    public static final int lv_line = 2131559013;
    public static final int lv_line2 = 2131559014;
    public static final int lv_local_contact = 2131559244;
    public static final int lv_lone_line = 2131559250;
    public static final int lv_search = 2131559227;
    public static final int lv_signature = 2131558758;
    public static final int lv_uc_contact = 2131559249;
    public static final int lvw_notification = 2131559386;
    public static final int ly_add_contact = 2131558436;
    public static final int ly_dialog = 2131559310;
    public static final int ly_local_contact = 2131559224;
    public static final int ly_time_out = 2131559275;
    public static final int ly_title = 2131559215;
    public static final int main = 2131558529;
    public static final int mainlayout = 2131559561;
    public static final int manually_enter_fragment = 2131558744;
    /**
     * meet_table to meet_srate hold 2131559666 to 2131559671, directly after the login group and
     * directly before the call group.
     */
    public static final int meet_fail = 2131559668;
    public static final int meet_out = 2131559669;
    public static final int meet_srate = 2131559671;
    public static final int meet_su = 2131559667;
    public static final int meet_table = 2131559666;
    public static final int meet_total = 2131559670;
    public static final int meeting_set = 2131559585;
    public static final int meeting_set_titleLayout = 2131559618;
    public static final int menupages = 2131559540;
    public static final int messageSearch = 2131559343;
    public static final int messagingInput = 2131559339;
    public static final int messagingListView = 2131559329;
    public static final int middle_portrait = 2131558899;
    /**
     * mobile (2131559730), mobilePhone (2131558773), mobile_text and select_mobile are four
     * separate values with no alias between them.
     */
    public static final int mobile = 2131559730;
    public static final int mobilePhone = 2131558773;
    public static final int mobilePhone_line = 2131558774;
    public static final int mobile_text = 2131559731;
    public static final int modify_pwd_titleLayout = 2131559594;
    public static final int msg_tv_time = 2131559492;
    public static final int mulipleSearch = 2131558406;
    public static final int multiple = 2131558407;
    public static final int multipleWithPeernum = 2131558408;
    public static final int multipleWithPeernumSearch = 2131558409;
    public static final int my_info_set = 2131559578;
    public static final int name = 2131558840;
    public static final int name_contact = 2131559394;
    public static final int name_or_number = 2131559491;
    public static final int native_line = 2131558762;
    public static final int native_name = 2131558761;
    public static final int network_tip_bar = 2131559028;
    public static final int new_password = 2131559599;
    public static final int new_password_tip = 2131559602;
    /**
     * none, one and two hold 2131558419, 2131558420 and 2131558421 inside the unbroken run that
     * starts at 2131558400.
     */
    public static final int none = 2131558419;
    public static final int normal = 2131558410;
    public static final int normalSearch = 2131558411;
    public static final int notReadPtt = 2131559480;
    public static final int noteNone = 2131559326;
    public static final int notify_set = 2131559586;
    public static final int number = 2131558842;
    public static final int number_list_layout = 2131558878;
    public static final int old_password = 2131559596;
    public static final int old_password_tip = 2131559598;
    public static final int one = 2131558420;
    public static final int oneUIPageLogin1 = 2131558996;
    public static final int oper_info = 2131559746;
    public static final int oper_name = 2131559743;
    public static final int oper_net = 2131559744;
    public static final int oper_result = 2131559745;
    public static final int oper_suggest = 2131559707;
    public static final int oper_time = 2131559742;
    /**
     * otherPhone (2131558784) and other_phone (2131558463) differ only in spelling style and are
     * unrelated values.
     */
    public static final int otherPhone = 2131558784;
    public static final int otherPhone_line = 2131558783;
    public static final int other_phone = 2131558463;
    public static final int overlay = 2131558868;
    public static final int pager = 2131558977;
    public static final int pbFileSend = 2131559461;
    public static final int pbImageSend = 2131559433;
    public static final int pbImsending = 2131559428;
    public static final int pbLocationSending = 2131559466;
    public static final int pbPttSending = 2131559449;
    public static final int pbVcardSending = 2131559454;
    public static final int pbVideoSend = 2131559444;
    public static final int pb_file = 2131559459;
    public static final int phone = 2131558688;
    public static final int phone_part = 2131558877;
    public static final int phonetype = 2131558689;
    public static final int photo_name = 2131558451;
    public static final int point_layout = 2131559641;
    public static final int pop_layout = 2131558514;
    public static final int popupwindow_listview = 2131558504;
    public static final int popwin_listView = 2131558526;
    public static final int portal_set = 2131559584;
    public static final int portal_setting_titleLayout = 2131559615;
    public static final int portal_setting_web = 2131559616;
    public static final int portrait = 2131558845;
    public static final int portrait_layout = 2131558836;
    public static final int portrait_location = 2131558819;
    public static final int post = 2131558767;
    public static final int post_line = 2131558768;
    public static final int pressImage = 2131559497;
    public static final int preview_send_video = 2131559355;
    public static final int progressBar1 = 2131559531;
    public static final int progressbar = 2131558499;
    /**
     * By value the order is pwd_strength 2131559603, pwd_weak 2131559604, pwd_medium 2131559605,
     * pwd_strong 2131559606. Text order lists medium first, so the file order here says nothing
     * about the numeric order.
     */
    public static final int pwd_medium = 2131559605;
    public static final int pwd_set = 2131559580;
    public static final int pwd_strength = 2131559603;
    public static final int pwd_strong = 2131559606;
    public static final int pwd_weak = 2131559604;
    public static final int pwdlocationView = 2131559607;
    public static final int pwdscrollLayout = 2131559595;
    public static final int quitGroupChat = 2131559345;
    public static final int radio_button = 2131558846;
    public static final int rcs_mood = 2131558841;
    public static final int rcs_online = 2131558839;
    public static final int realtabcontent = 2131559045;
    public static final int reason = 2131559706;
    public static final int receive_file_progress = 2131559518;
    public static final int recommend_layout = 2131559520;
    public static final int relay = 2131559481;
    public static final int relin = 2131559479;
    public static final int relogin_tip = 2131559009;
    public static final int remain_words_tip = 2131559632;
    public static final int remark_line = 2131558755;
    public static final int remarks = 2131558754;
    public static final int remarks_temp = 2131558790;
    public static final int remarks_temp_line = 2131558789;
    public static final int remove = 2131558412;
    public static final int removeWithPeernum = 2131558413;
    public static final int request = 2131558448;
    public static final int result_info = 2131559709;
    public static final int retry_content = 2131559010;
    public static final int rightNum = 2131558707;
    public static final int right_image_btn = 2131558551;
    public static final int right_layout = 2131558537;
    public static final int rlReceiveVideoContent = 2131559471;
    public static final int rlSendVideoContent = 2131559435;
    public static final int rlVideoTimer = 2131559361;
    public static final int rl_detail_title = 2131559223;
    public static final int rl_file = 2131559455;
    public static final int rl_image_title = 2131559348;
    public static final int rl_pinned_header_touch_view = 2131558801;
    public static final int rl_search_bar = 2131559225;
    public static final int rl_send_video = 2131559354;
    public static final int rl_show_location_parent = 2131559568;
    public static final int rl_title_view = 2131558749;
    public static final int rl_title_view_in_meeting = 2131558746;
    public static final int rl_top = 2131559376;
    public static final int rotateTextView = 2131559515;
    public static final int satellite = 2131558432;
    public static final int scrollLayout = 2131558991;
    public static final int scrollView = 2131558717;
    public static final int search_bar = 2131558439;
    public static final int search_cancel = 2131558563;
    public static final int search_clear = 2131558562;
    public static final int search_edit = 2131558561;
    public static final int search_hint = 2131558711;
    public static final int search_icon = 2131558871;
    public static final int sel_loc = 2131558437;
    public static final int sel_loc_centergap_base = 2131559569;
    public static final int sel_loc_mapview = 2131559564;
    public static final int sel_loc_myloc_btn = 2131559565;
    public static final int sel_loc_search = 2131559562;
    public static final int sel_loc_zoomin_btn = 2131559567;
    public static final int sel_loc_zoomout_btn = 2131559566;
    public static final int select_ctd = 2131559738;
    public static final int select_dialog_title = 2131558478;
    public static final int select_extension = 2131559735;
    public static final int select_group_item = 2131558831;
    public static final int select_group_item_divide_line = 2131558832;
    public static final int select_group_list_bottom_line = 2131558869;
    public static final int select_group_list_top_line = 2131558738;
    public static final int select_image_view = 2131559347;
    public static final int select_img = 2131558510;
    public static final int select_item = 2131558512;
    /**
     * select_layout_item_N is always one below dialog_select_item_N for N from 1 to 10. For
     * example select_layout_item_1 is 2131558479 and dialog_select_item_1 is 2131558480, so the
     * two families interleave in steps of two.
     */
    public static final int select_layout_item_1 = 2131558479;
    public static final int select_layout_item_10 = 2131558497;
    public static final int select_layout_item_2 = 2131558481;
    public static final int select_layout_item_3 = 2131558483;
    public static final int select_layout_item_4 = 2131558485;
    public static final int select_layout_item_5 = 2131558487;
    public static final int select_layout_item_6 = 2131558489;
    public static final int select_layout_item_7 = 2131558491;
    public static final int select_layout_item_8 = 2131558493;
    public static final int select_layout_item_9 = 2131558495;
    public static final int select_mobile = 2131559732;
    public static final int select_no_longer_notify = 2131558509;
    public static final int select_text = 2131558511;
    public static final int select_voip = 2131559740;
    public static final int sendPttMessage = 2131559445;
    public static final int server_address = 2131559000;
    public static final int server_port = 2131559001;
    public static final int service_agreement = 2131559625;
    public static final int service_terms = 2131559636;
    public static final int setGroupMsgLayout = 2131559344;
    public static final int setGroupName = 2131559342;
    public static final int setting_about_autorization = 2131559628;
    public static final int setting_about_copyright = 2131559626;
    public static final int setting_about_copyright_comment = 2131559627;
    public static final int setting_about_image = 2131559621;
    public static final int setting_about_title = 2131559622;
    /**
     * setting_table to setting_srate hold 2131559684 to 2131559689, between the group_ and IM_
     * groups in the same value order.
     */
    public static final int setting_fail = 2131559686;
    public static final int setting_header_image = 2131559579;
    public static final int setting_item_view = 2131558549;
    public static final int setting_out = 2131559687;
    public static final int setting_srate = 2131559689;
    public static final int setting_su = 2131559685;
    public static final int setting_table = 2131559684;
    public static final int setting_total = 2131559688;
    public static final int sex = 2131558763;
    public static final int sex_line = 2131558764;
    public static final int short_divider_line = 2131558973;
    public static final int short_number = 2131558776;
    public static final int show_message = 2131559747;
    public static final int show_video_time = 2131559352;
    public static final int showvideo_time_and_size = 2131559356;
    public static final int sign = 2131558760;
    public static final int single = 2131558414;
    public static final int singleSearch = 2131558415;
    public static final int singleUCContactWithPeernumInMeeting = 2131558416;
    public static final int singleWithPeernum = 2131558417;
    public static final int singleWithPeernumInMeeting = 2131558418;
    public static final int sliding_drawer = 2131558797;
    public static final int sliding_pane_layout = 2131558543;
    public static final int sms_call_notify = 2131559649;
    public static final int sms_sound_notify = 2131559652;
    public static final int sms_vibrate_notify = 2131559653;
    public static final int start_button = 2131559640;
    public static final int statistics_email = 2131559702;
    public static final int statistics_titleLayout = 2131559658;
    public static final int street_address = 2131559571;
    /**
     * styleDefault, styleDelete, styleMultiple and styleSingle hold 2131558422 to 2131558425 in
     * text order, inside the unbroken run that begins at 2131558400.
     */
    public static final int styleDefault = 2131558422;
    public static final int styleDelete = 2131558423;
    public static final int styleMultiple = 2131558424;
    public static final int styleSingle = 2131558425;
    public static final int suggest_table = 2131559704;
    public static final int suggest_title = 2131559753;
    public static final int suggest_titleLayout = 2131559703;
    public static final int surfaceView = 2131559351;
    public static final int svTakeVideo = 2131559358;
    public static final int table = 2131559659;
    public static final int tableRow1 = 2131559712;
    public static final int table_login = 2131559713;
    public static final int tablelayout = 2131558725;
    public static final int take_video_preview_image = 2131559360;
    public static final int takevideo_time_and_size = 2131559364;
    public static final int telephone = 2131558460;
    public static final int telephone_line = 2131558775;
    public static final int terms_service_content = 2131559576;
    public static final int terms_title_layout = 2131559575;
    public static final int terrain = 2131558433;
    public static final int test = 2131559593;
    public static final int text = 2131558530;
    public static final int textEabView = 2131558873;
    public static final int textMsg = 2131558508;
    public static final int textView = 2131558515;
    public static final int textView1 = 2131558998;
    public static final int textView_nodata = 2131558736;
    public static final int time = 2131559402;
    /**
     * tips_message_title (2131558527) and tips_message_detail (2131558528) are adjacent values,
     * while tip (2131559741) is unrelated. tip also sits after the tips_ names even though it is
     * the shorter string.
     */
    public static final int tips_message_detail = 2131558528;
    public static final int tips_message_title = 2131558527;
    public static final int tip = 2131559741;
    public static final int titleBar = 2131559375;
    public static final int titleLayout = 2131558438;
    public static final int title_enterprise_announcement = 2131559391;
    public static final int title_pop_layout = 2131558521;
    public static final int titlebar_notify = 2131559648;
    public static final int tvContactName = 2131559418;
    public static final int tvDeptName = 2131558829;
    public static final int tvDownloadFailed = 2131559496;
    public static final int tvFileSendProgressValue = 2131559462;
    public static final int tvIMItemDate = 2131559490;
    public static final int tvIMItemDateLayout = 2131559489;
    public static final int tvImageSendProgressValue = 2131559434;
    public static final int tvInnerSize = 2131559475;
    public static final int tvInnerSizeSend = 2131559441;
    public static final int tvInnerTime = 2131559476;
    public static final int tvInnerTimeSend = 2131559440;
    public static final int tvItemDetail = 2131559395;
    public static final int tvMapDetailLocation = 2131559465;
    public static final int tvNoticeMessage = 2131559493;
    public static final int tvPTTDuration = 2131559446;
    public static final int tvProgress = 2131559498;
    public static final int tvReceiveMessage = 2131559468;
    public static final int tvSMSSendContent = 2131559430;
    public static final int tvTalkCancle = 2131559526;
    public static final int tvTalkEndTime = 2131559525;
    public static final int tvText = 2131559390;
    public static final int tvTime = 2131559388;
    /**
     * tvTitle (2131559389) and tv_title (2131558541) are different constants, like tvTime and
     * time, so the naming style at the call site selects the value.
     */
    public static final int tvTitle = 2131559389;
    /**
     * The capitalisation differs between tvVCardNumber (2131559453) and tvVcardName (2131559452),
     * and each must be written exactly. ivVCardAvatar (2131559451) is the next value below them.
     */
    public static final int tvVCardNumber = 2131559453;
    public static final int tvVcardName = 2131559452;
    public static final int tvVideoProgress = 2131559372;
    public static final int tvVideoSendProgressValue = 2131559443;
    public static final int tvVideoTime = 2131559363;
    public static final int tv_alert_info = 2131558806;
    public static final int tv_announcement_content = 2131559393;
    public static final int tv_announcement_title = 2131559392;
    public static final int tv_call_notify = 2131559654;
    public static final int tv_cancel = 2131559226;
    public static final int tv_cancel_button = 2131559057;
    public static final int tv_checked_map_detail = 2131559750;
    public static final int tv_checked_map_street = 2131559749;
    public static final int tv_des_cannot_edit = 2131559573;
    public static final int tv_dialog_msg = 2131559309;
    public static final int tv_dialog_title = 2131559308;
    public static final int tv_email_flag = 2131559219;
    public static final int tv_empty_contact_alert = 2131558810;
    public static final int tv_empty_enterprise_contact_alert = 2131558812;
    public static final int tv_from = 2131559236;
    public static final int tv_geo_description = 2131559751;
    public static final int tv_left_button = 2131558539;
    public static final int tv_mediaType = 2131558513;
    public static final int tv_menu_name = 2131559546;
    public static final int tv_msg = 2131559053;
    public static final int tv_msg1 = 2131559054;
    public static final int tv_msg2 = 2131559055;
    public static final int tv_name = 2131559095;
    public static final int tv_new_notify = 2131559650;
    public static final int tv_nick_flag = 2131559221;
    public static final int tv_num = 2131559131;
    public static final int tv_peernum = 2131558864;
    public static final int tv_phone_flag = 2131559217;
    public static final int tv_quick_send_call = 2131558853;
    public static final int tv_right_button = 2131558540;
    public static final int tv_search_edit = 2131558803;
    public static final int tv_selected_contacts = 2131558886;
    public static final int tv_tab_flag = 2131559050;
    public static final int tv_tab_name = 2131559049;
    public static final int tv_tips_down = 2131559277;
    public static final int tv_tips_up = 2131559276;
    public static final int tv_title = 2131558541;
    public static final int tv_title_layout = 2131558542;
    public static final int tv_video_progress_value = 2131559477;
    public static final int tvw_img_num = 2131558980;
    public static final int tvw_msg = 2131559333;
    public static final int tvw_msg_type = 2131559401;
    public static final int tvw_name = 2131559332;
    public static final int tvw_notice_desc = 2131559379;
    public static final int tvw_notice_sub_title = 2131559378;
    public static final int tvw_notice_time = 2131559509;
    public static final int tvw_notice_title = 2131559508;
    public static final int tvw_play_time = 2131559359;
    public static final int tvw_process_txt = 2131559460;
    public static final int tvw_process_value = 2131559458;
    public static final int tvw_result = 2131559514;
    public static final int tvw_service_terms = 2131559637;
    public static final int tvw_verification = 2131559383;
    public static final int tvw_verification_layout = 2131559380;
    public static final int two = 2131558421;
    public static final int txt1 = 2131558522;
    public static final int txt2 = 2131558523;
    public static final int txt3 = 2131558524;
    public static final int txt4 = 2131558525;
    public static final int txt_account = 2131559021;
    public static final int txt_add_to_new_group = 2131558870;
    public static final int txt_added_contact = 2131558825;
    public static final int txt_content = 2131558533;
    public static final int txt_count = 2131559521;
    public static final int txt_info = 2131558862;
    public static final int txt_message = 2131558500;
    public static final int txt_name = 2131558861;
    public static final int txt_native_contact = 2131558816;
    public static final int txt_note = 2131558535;
    public static final int txt_sign = 2131559022;
    public static final int txt_vcard = 2131559450;
    public static final int txt_verification = 2131559382;
    /**
     * typeNativeContact, typeOther and typeUCContact hold 2131558426 to 2131558428, followed by
     * horizontal 2131558429 and vertical 2131558430.
     */
    public static final int typeNativeContact = 2131558426;
    public static final int typeOther = 2131558427;
    public static final int typeUCContact = 2131558428;
    public static final int uc_my_info = 2131559592;
    public static final int uc_online = 2131558859;
    public static final int unico_release_date = 2131559624;
    public static final int unico_version = 2131559623;
    public static final int unreadcallcount = 2131559397;
    public static final int unreadcount = 2131559398;
    /**
     * The upper row runs from uprow 2131559547 through up_left_element, up_center_element1 and
     * up_center_element2 to up_right_element 2131559551. Its values climb in listing order even
     * though text order splits it from the lower row.
     */
    public static final int up_center_element1 = 2131559549;
    public static final int up_center_element2 = 2131559550;
    public static final int up_left_element = 2131559548;
    public static final int up_right_element = 2131559551;
    public static final int update_set = 2131559590;
    public static final int upload_run_log = 2131559635;
    public static final int uportal_fail = 2131559718;
    public static final int uportal_info = 2131559720;
    public static final int uportal_success = 2131559716;
    public static final int uportal_times = 2131559714;
    public static final int uprow = 2131559547;
    public static final int v_foot_dividing_line = 2131558885;
    public static final int v_header_dividing_line = 2131558884;
    public static final int v_titlebar = 2131558434;
    /**
     * vertical (2131558430) is one above horizontal (2131558429), and hybrid, satellite and
     * terrain follow at 2131558431 to 2131558433.
     */
    public static final int vertical = 2131558430;
    public static final int videoShowBigImage = 2131559369;
    public static final int videoShowPressImage = 2131559371;
    public static final int video_inner_background = 2131559473;
    public static final int video_send_button = 2131559367;
    public static final int videoplay = 2131559353;
    public static final int view_accept = 2131559483;
    public static final int view_contact_results = 2131558807;
    public static final int view_decline = 2131559484;
    public static final int view_enterprise_contact_result = 2131558808;
    public static final int view_fuction = 2131558719;
    public static final int view_local_data = 2131558734;
    public static final int view_mask_layer = 2131559016;
    public static final int view_pager = 2131559639;
    public static final int view_searchbar = 2131559056;
    public static final int view_titlebar = 2131558742;
    public static final int view_underline = 2131558865;
    public static final int voip = 2131559739;
    public static final int voiceButton = 2131559338;
    public static final int webView = 2131558989;
    public static final int web_progress = 2131559617;
    public static final int welcome_image = 2131559642;
    public static final int welcome_set = 2131559589;
    public static final int welcome_view = 2131559645;
    public static final int where_location = 2131558442;
    /**
     * whit_scrollbar is 2131558472, between alert_dialog_message_whit_scroll (2131558471) and
     * alert_dialog_large_message_whit_scroll (2131558473), despite sitting far from them in the
     * file.
     */
    public static final int whit_scrollbar = 2131558472;
    public static final int xSPChatList1 = 2131559027;
    public static final int xSPContactEmail = 2131558721;
    /**
     * xSPContactNumbers1 is 2131558720 and xSPContactEmail is 2131558721. Text order lists Email
     * first, the reverse of their values.
     */
    public static final int xSPContactNumbers1 = 2131558720;
    public static final int xSPNativeContactList1 = 2131558728;
    public static final int xSPSearchBar = 2131558714;
    public static final int xSPUCContactsList = 2131558796;
    public static final int xSWLetterWidget = 2131558729;
    public static final int xsp_chat_list = 2131559346;
    /**
     * zip_code is 2131558466, between address (2131558465) and add_custom_note_text (2131558467).
     * Its place at the end of the file comes from text order, not from its value.
     */
    public static final int zip_code = 2131558466;
}
