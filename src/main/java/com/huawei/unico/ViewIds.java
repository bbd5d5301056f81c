/*
 * Gives each of a large set of fixed int values its own name, so that other code can refer to a
 * number through a field of this class instead of writing the literal. The class has only static
 * fields and one static initializer, with no methods, so nothing here runs except that
 * initializer. Most fields are set by a literal in their declaration and are compile-time
 * constants. The 33 others are declared blank and assigned in the static block at the end, which
 * makes them ordinary static reads that wait on class initialization. Fields are listed by name,
 * not value, so numbers that run in sequence are scattered through the listing.
 */
package com.huawei.unico;

/**
 * Because the class is final it cannot be subclassed. It declares no constructor, so Java supplies
 * a public no-argument one: new ViewIds() compiles but yields an object with no instance state,
 * and every member is reached through the class name. Field names here need not follow type-name
 * conventions. HorizontalScrollView below is an int, and the expression
 * ViewIds.HorizontalScrollView reads that int, not a type.
 */
public final class ViewIds {
	/**
	 * Names beginning with an upper-case letter come first in the listing because 'H' and 'I'
	 * precede every lower-case letter in character order. The value 2131558887 has two direct
	 * numeric neighbours: iv_add_button at 2131558888, and gridView at 2131558889, which is set in
	 * the static block. Every literal must stay at or below Integer.MAX_VALUE, 2147483647;
	 * 2131559756, for instance, leaves a margin of 15923891. So each declaration is a legal int
	 * literal and needs no long suffix.
	 */
	public static final int HorizontalScrollView = 2131558887;
	/**
	 * The six IM_ fields form one contiguous block from 2131559690 to 2131559695. In value order
	 * they run table, su, fail, out, total, srate, not the alphabetical order shown. The same
	 * six-slot layout repeats for seven families laid end to end: login at 2131559660, meet at
	 * 2131559666, call at 2131559672, group at 2131559678, setting at 2131559684, IM at 2131559690
	 * and contact at 2131559696. So within a family the srate member is its table member plus 5,
	 * e.g. 2131559690 + 5 = 2131559695.
	 */
	public static final int IM_fail = 2131559692;
	public static final int IM_out = 2131559693;
	public static final int IM_srate = 2131559695;
	public static final int IM_su = 2131559691;
	public static final int IM_table = 2131559690;
	public static final int IM_total = 2131559694;
	/**
	 * ImAttachPageFlagZero (2131559542) is one below ImAttachPageFlagOne (2131559543), even though
	 * One is listed first. lrAttachPageFlagPar at 2131559541 sits directly below both, and
	 * faceInput at 2131559544 directly above. Any arithmetic that steps between the two flags by
	 * adding or subtracting 1 depends on both literals keeping their current values.
	 */
	public static final int ImAttachPageFlagOne = 2131559543;
	public static final int ImAttachPageFlagZero = 2131559542;
	/**
	 * about_set (2131559588) belongs to an unbroken run from layout_info_set at 2131559577 through
	 * test at 2131559593. That run holds the *_set fields plus layout_about, uc_my_info and
	 * setting_header_image, and about_set is one above layout_about at 2131559587.
	 * about_titleLayout shares the prefix but is 2131559620, outside that run, so a shared prefix
	 * implies no numeric relation.
	 */
	public static final int about_set = 2131559588;
	public static final int about_titleLayout = 2131559620;
	public static final int act_schedule_meeting = 2131559062;
	public static final int action_settings = 2131559755;
	public static final int addChatMenu = 2131559337;
	public static final int addFaceView = 2131559536;
	public static final int addFaceViewBg = 2131559535;
	public static final int addKeyboardButton = 2131559336;
	public static final int addMemberInfo = 2131558927;
	public static final int addVoiceButton = 2131559335;
	/**
	 * add_custom_note_text (2131558467) is one below add_custom_edit_content (2131558468). address
	 * at 2131558465 and zip_code at 2131558466 come directly before them, so these four fill one
	 * contiguous stretch even though the listing places them far apart.
	 */
	public static final int add_custom_edit_content = 2131558468;
	public static final int add_custom_note_text = 2131558467;
	/**
	 * add_member_LL (2131558926) and addMemberInfo (2131558927) are adjacent values despite their
	 * different spelling styles. groupAdminInfo at 2131558924 and groupMemberInfo at 2131558925
	 * come just before them, so this stretch mixes camelCase and underscore names in one sequence.
	 * Java names are case-sensitive, so only the exact spellings declared here resolve.
	 */
	public static final int add_member_LL = 2131558926;
	/**
	 * A field and its _line companion are neighbours, but the offset is not fixed. addr 2131558787
	 * / addr_line 2131558788, dept 2131558765 / 2131558766, post 2131558767 / 2131558768 and sex
	 * 2131558763 / 2131558764 put the _line one above. homephone 2131558778 / homephone_line
	 * 2131558777, otherPhone 2131558784 / 2131558783 and remarks_temp 2131558790 / 2131558789 put
	 * it one below. A companion value has to be read from its own field, not computed as base plus
	 * or minus one.
	 */
	public static final int addr = 2131558787;
	public static final int addr_line = 2131558788;
	public static final int address = 2131558465;
	/**
	 * Declared without an initializer, so it is a blank final; the static block assigns it
	 * 2131558474 and gives alert_dialog_button_2 2131558475. As blank finals, neither is a
	 * constant variable, so neither may appear as a case label in a switch. Each read goes through
	 * the field at run time after ViewIds is initialized, instead of being copied into the reading
	 * class at compile time. Their inline neighbour items_container at 2131558476 has no such
	 * limit.
	 */
	public static final int alert_dialog_button_1;
	public static final int alert_dialog_button_2;
	/**
	 * Across 2131558469 to 2131558476, blank and inline fields alternate. layout_dialog_title
	 * (2131558469) and alert_dialog_message (2131558470) are set in the static block.
	 * alert_dialog_message_whit_scroll (2131558471), whit_scrollbar (2131558472) and this field
	 * (2131558473) are inline, and the two buttons (2131558474, 2131558475) are static again.
	 * Adjacent values therefore say nothing about the kind of declaration; check each field before
	 * using it where a constant expression is required.
	 */
	public static final int alert_dialog_large_message_whit_scroll = 2131558473;
	public static final int alert_dialog_message;
	public static final int alert_dialog_message_whit_scroll = 2131558471;
	/**
	 * allcommnum (2131558459) and allcommnum_line (2131558772) are 313 apart, unlike the _line
	 * pairs whose members differ by one. allcommnum sits in the run 2131558457 to 2131558466 with
	 * duty, department, telephone, fix_phone, fax, other_phone, e_mail, address and zip_code. Its
	 * companion lies between lv_layout_three (2131558771) and mobilePhone (2131558773).
	 */
	public static final int allcommnum = 2131558459;
	public static final int allcommnum_line = 2131558772;
	/**
	 * The three join options are laid out as triples of _lin, plain and _iv fields. The first is
	 * allow_anyone_join_lin 2131558939, allow_anyone_join 2131558940, allow_anyone_join_iv
	 * 2131558941; then 2131558942 to 2131558944 for the need_ triple and 2131558945 to 2131558947
	 * for not_allow_join. The plain member of triple k (0, 1 or 2) is 2131558940 + 3k. For
	 * not_allow_join, k = 2 gives 2131558946, which matches its declaration.
	 */
	public static final int allow_anyone_join = 2131558940;
	public static final int allow_anyone_join_iv = 2131558941;
	public static final int allow_anyone_join_lin = 2131558939;
	/**
	 * auto_invite_item (2131559140) is one below auto_invite (2131559141). The pair sits between
	 * meeting_scheduler at 2131559139 and meeting_date at 2131559142.
	 */
	public static final int auto_invite = 2131559141;
	public static final int auto_invite_item = 2131559140;
	public static final int auto_start_set = 2131559610;
	public static final int auto_video_start = 2131559619;
	/**
	 * avatar (2131559527), avatarLayout (2131559341) and avatar_layout (2131558857) are three
	 * separate fields. The last two differ only by an underscore and letter case. Either spelling
	 * compiles to a valid int, so swapping them is not caught by the compiler.
	 */
	public static final int avatar = 2131559527;
	public static final int avatarLayout = 2131559341;
	public static final int avatar_layout = 2131558857;
	public static final int base_set = 2131559582;
	public static final int base_set_titleLayout = 2131559608;
	/**
	 * The three refresh_list_header fields are consecutive, 2131558546 to 2131558548, in the order
	 * contentLayout, emptyCircleView, tipsTextView, which here matches name order.
	 * setting_item_view follows at 2131558549, left_text at 2131558550 and right_image_btn at
	 * 2131558551.
	 */
	public static final int base_xsp_view_006_refresh_list_header_contentLayout = 2131558546;
	public static final int base_xsp_view_006_refresh_list_header_emptyCircleView = 2131558547;
	public static final int base_xsp_view_006_refresh_list_header_tipsTextView = 2131558548;
	public static final int bigImge = 2131559494;
	public static final int big_small_exchange_id = 2131558698;
	public static final int blank_view = 2131558794;
	public static final int blog = 2131558843;
	public static final int blogItem = 2131558844;
	/**
	 * Blank final, set to 2131558440 in the static block. It lies inside the run 2131558434 to
	 * 2131558449 from v_titlebar to view_location. Ten of those sixteen values belong to
	 * static-block fields: titleLayout, search_bar, this one, location_layout, ll_show_location,
	 * location_progressBar, location_detail, location_edit_show, location_edit and request.
	 */
	public static final int bmapView;
	public static final int bottomBtn = 2131558934;
	public static final int bottomLayout = 2131559357;
	public static final int bottom_bar_text = 2131559334;
	public static final int bottom_frame_view = 2131558568;
	public static final int btnApplyToJoinGroup = 2131558937;
	public static final int btnSetting = 2131558999;
	public static final int btnStartVideo = 2131559365;
	/**
	 * btn_1 to btn_5 run from 2131558516 to 2131558520 in name order, so btn_n = 2131558515 + n
	 * for n from 1 to 5; textView holds 2131558515 itself. title_pop_layout (2131558521) and txt1
	 * to txt4 (2131558522 to 2131558525) continue the run, so txtn = 2131558521 + n.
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
	/**
	 * In value order these three are btn_all_call (2131559174), btn_hands_operation (2131559175)
	 * and btn_all_mic (2131559176), so the alphabetical listing splits them. img_pull_down at
	 * 2131559173 and lv_attent at 2131559177 bracket the run.
	 */
	public static final int btn_all_call = 2131559174;
	public static final int btn_all_mic = 2131559176;
	/**
	 * btn_termcall, btn_answer, btn_audio_answer and btn_video_answer take 2131558600 to
	 * 2131558603. The ibtn_ fields continue without a gap: ibtn_term_call 2131558604, mute
	 * 2131558605, loudspeaker 2131558606, video_switch 2131558607, more_menu 2131558608 and
	 * camera_switch 2131558609. btn_termcall and ibtn_term_call are distinct fields four apart, so
	 * a slip between the btn_ and ibtn_ prefixes still compiles and picks the other value.
	 */
	public static final int btn_answer = 2131558601;
	public static final int btn_attend_meeting = 2131559061;
	public static final int btn_audio_answer = 2131558602;
	public static final int btn_back = 2131559247;
	public static final int btn_back_to_uccontact = 2131559246;
	public static final int btn_call = 2131559047;
	public static final int btn_call_contact = 2131558830;
	public static final int btn_call_contact_in_meeting = 2131558826;
	public static final int btn_call_native_contact = 2131558847;
	public static final int btn_cancel = 2131558506;
	public static final int btn_cancel_meeting = 2131559081;
	public static final int btn_chair_mode = 2131559127;
	public static final int btn_close = 2131559102;
	public static final int btn_collapse = 2131558834;
	public static final int btn_confirm = 2131558507;
	public static final int btn_delete_contact = 2131558792;
	public static final int btn_dialog_one = 2131559311;
	public static final int btn_dialog_two = 2131559312;
	public static final int btn_end_meeting = 2131559080;
	public static final int btn_expand = 2131558833;
	public static final int btn_free_mode = 2131559125;
	public static final int btn_handle_collapse_in_meeting = 2131559238;
	public static final int btn_handle_expansion_in_meeting = 2131559239;
	public static final int btn_hands_operation = 2131559175;
	public static final int btn_instance_meeting = 2131559082;
	public static final int btn_local_cut = 2131559266;
	public static final int btn_local_handfree = 2131559264;
	/**
	 * The local menu buttons run from 2131559263 to 2131559267 in the order mic, handfree, voice,
	 * cut, network. meeting_control_remote_menu_bar follows at 2131559268. Then come three btn/tv
	 * pairs where the tv_ member is the btn_ member plus one: lock 2131559269/2131559270,
	 * extension 2131559271/2131559272 and end 2131559273/2131559274.
	 */
	public static final int btn_local_mic = 2131559263;
	public static final int btn_local_network = 2131559267;
	public static final int btn_local_voice = 2131559265;
	public static final int btn_lougout = 2131559024;
	public static final int btn_meeting_end = 2131559273;
	public static final int btn_meeting_extension = 2131559271;
	/**
	 * The bottom-bar fields form triples of rl_, btn_ and tv_ members, such as rl_meeting_group
	 * 2131559160, btn_meeting_group 2131559161, tv_meeting_group 2131559162. In the other triples
	 * the btn_ name does not match its neighbours. btn_meeting_will sits between
	 * rl_/tv_local_operation (2131559157 to 2131559159), btn_meeting_im_log between
	 * rl_/tv_meeting_chats (2131559163 to 2131559165), and btn_meeting_menu between
	 * rl_/tv_meeting_control (2131559166 to 2131559168). The hungup triple at 2131559154 to
	 * 2131559156 opens the sequence.
	 */
	public static final int btn_meeting_group = 2131559161;
	public static final int btn_meeting_hungup = 2131559155;
	public static final int btn_meeting_im_log = 2131559164;
	public static final int btn_meeting_lock = 2131559269;
	public static final int btn_meeting_menu = 2131559167;
	public static final int btn_meeting_will = 2131559158;
	public static final int btn_ok = 2131559512;
	public static final int btn_random_mode = 2131559092;
	public static final int btn_refuse = 2131559385;
	public static final int btn_schedule_meeting = 2131559068;
	public static final int btn_search_cancel = 2131558713;
	public static final int btn_search_enterprise_contact = 2131558737;
	public static final int btn_serch_enterpries = 2131559229;
	public static final int btn_setting = 2131559023;
	public static final int btn_sure = 2131559754;
	public static final int btn_switch_view = 2131559304;
	public static final int btn_switch_view_assitant = 2131559295;
	public static final int btn_sync = 2131559243;
	public static final int btn_termcall = 2131558600;
	public static final int btn_unread = 2131559330;
	public static final int btn_video_answer = 2131558603;
	public static final int btn_video_rerecord = 2131559368;
	public static final int buttonAudioCall = 2131558894;
	public static final int buttonAudioCall2 = 2131558897;
	public static final int buttonEnterEab = 2131558872;
	public static final int buttonEnterEabContacs = 2131558805;
	public static final int buttonEnterNativeContacs = 2131558804;
	public static final int buttonIM = 2131558893;
	public static final int buttonIM2 = 2131558896;
	public static final int buttonSearchCancel = 2131558727;
	public static final int buttonSend = 2131559533;
	public static final int buttonVideoCall = 2131558895;
	public static final int buttonVideoCall2 = 2131558898;
	public static final int button_call = 2131558866;
	/**
	 * Blank final, assigned 2131558981 in the static block. The run 2131558976 to 2131558984 is
	 * almost all static-block fields: imageView 2131558976, pager 2131558977, button_send
	 * 2131558979, tvw_img_num 2131558980, this field, gallerylistView 2131558982, image 2131558983
	 * and galleryName 2131558984. Only ll_send at 2131558978 in the middle is inline, so it alone
	 * of this run can be a switch label.
	 */
	public static final int button_preview;
	public static final int button_send;
	public static final int call = 2131558660;
	public static final int callLogImage = 2131559486;
	public static final int callLogNumber = 2131559487;
	public static final int callLogTime = 2131559488;
	/**
	 * call_middle_layout (2131558589) opens a contiguous run that continues with this field at
	 * 2131558590, then iv_calling_icon, fl_contact_header, iv_contact_header_call,
	 * call_video_frame, layout1 and keyboard_frame up to 2131558596. The run spans five different
	 * prefixes, so it shows only when the fields are sorted by value.
	 */
	public static final int call_animation_ripple_view = 2131558590;
	public static final int call_black_screen = 2131559324;
	public static final int call_contact_icon = 2131558879;
	public static final int call_contact_icon_layout = 2131558882;
	public static final int call_contact_name = 2131558880;
	public static final int call_contact_name_num = 2131558883;
	public static final int call_contact_num = 2131558881;
	/**
	 * The fields from dial_call_type at 2131558648 to call_last_divider at 2131558664 are
	 * consecutive. In order they are dial_contact, dial_contact_name, dial_contact_number_section,
	 * dial_contact_number, dial_is_video, dial_call_time, dial_quick_call_section,
	 * dial_quick_call, call_date_layout, call_type_text, call_date (2131558659), call, longtime,
	 * call_ymd and call_divider. The run starts right after calllog_record_list (2131558647) and
	 * ends right before dial_root_layout (2131558665).
	 */
	public static final int call_date = 2131558659;
	public static final int call_date_layout = 2131558657;
	public static final int call_divider = 2131558663;
	/**
	 * call_fail belongs to the six-slot call family at 2131559672 to 2131559677. Its value,
	 * 2131559674, is the table value 2131559672 plus 2, the same offset IM_fail (2131559692) has
	 * from IM_table.
	 */
	public static final int call_fail = 2131559674;
	public static final int call_last_divider = 2131558664;
	public static final int call_middle_layout = 2131558589;
	public static final int call_out = 2131559675;
	/**
	 * Each call_qos_ value with a _title partner sits one above it: delay_title 2131558612 / delay
	 * 2131558613, jitter 2131558614/615, lost 616/617, sendbitrate 618/619, recvbitrate 620/621,
	 * imagesize 629/630, sendframerate 631/632, recvframerate 633/634 and lostdetail 635/636 (last
	 * three digits). call_qos_del (2131558610) and call_qos_title (2131558611) open the run. Name
	 * order puts each _title after its value, so the listing reverses every pair.
	 */
	public static final int call_qos_del = 2131558610;
	public static final int call_qos_delay = 2131558613;
	public static final int call_qos_delay_title = 2131558612;
	public static final int call_qos_imagesize = 2131558630;
	public static final int call_qos_imagesize_title = 2131558629;
	public static final int call_qos_jitter = 2131558615;
	public static final int call_qos_jitter_title = 2131558614;
	public static final int call_qos_lost = 2131558617;
	public static final int call_qos_lost_title = 2131558616;
	public static final int call_qos_lostdetail = 2131558636;
	public static final int call_qos_lostdetail_title = 2131558635;
	public static final int call_qos_recvbitrate = 2131558621;
	public static final int call_qos_recvbitrate_title = 2131558620;
	public static final int call_qos_recvframerate = 2131558634;
	public static final int call_qos_recvframerate_title = 2131558633;
	public static final int call_qos_sendbitrate = 2131558619;
	public static final int call_qos_sendbitrate_title = 2131558618;
	public static final int call_qos_sendframerate = 2131558632;
	public static final int call_qos_sendframerate_title = 2131558631;
	public static final int call_qos_title = 2131558611;
	/**
	 * call_qos_video_extend (2131558628) lies between two three-member groups that each have a
	 * _flag in the middle. The first is vqm_result_title 2131558622, vqm_result_flag 2131558623,
	 * vqm_result 2131558624; the second is vqm_reason_title 2131558625, vqm_reason_flag
	 * 2131558626, vqm_reason 2131558627. In these groups the value is its title plus two, not plus
	 * one. The imagesize pair resumes at 2131558629.
	 */
	public static final int call_qos_video_extend = 2131558628;
	public static final int call_qos_vqm_reason = 2131558627;
	public static final int call_qos_vqm_reason_flag = 2131558626;
	public static final int call_qos_vqm_reason_title = 2131558625;
	public static final int call_qos_vqm_result = 2131558624;
	public static final int call_qos_vqm_result_flag = 2131558623;
	public static final int call_qos_vqm_result_title = 2131558622;
	public static final int call_set = 2131559583;
	public static final int call_setting_titleLayout = 2131559724;
	/**
	 * call_sound_notify and call_vibrate_notify (2131559656, 2131559657) close a run that starts
	 * at titlebar_notify 2131559648. Its first half is sms_call_notify, tv_new_notify,
	 * ll_new_notify, sms_sound_notify and sms_vibrate_notify (2131559649 to 2131559653). The
	 * second half is tv_call_notify, ll_call_notify and these two (2131559654 to 2131559657). In
	 * both halves each sound field is followed directly by its vibrate field.
	 */
	public static final int call_sound_notify = 2131559656;
	public static final int call_srate = 2131559677;
	public static final int call_su = 2131559673;
	public static final int call_table = 2131559672;
	public static final int call_total = 2131559676;
	public static final int call_type_text = 2131558658;
	public static final int call_vibrate_notify = 2131559657;
	public static final int call_video_frame = 2131558594;
	/**
	 * In the run from callback at 2131559725 to tip at 2131559741, each _text field is one above
	 * its base: callback 2131559725/726, call_ways 727/728, mobile 730/731, extension 733/734.
	 * select_ fields have no fixed distance. select_mobile (2131559732) and select_extension
	 * (2131559735) are two above their base, but select_ctd (2131559738) and select_voip
	 * (2131559740) are one above, because ctd and voip have no _text field.
	 */
	public static final int call_ways = 2131559727;
	public static final int call_ways_text = 2131559728;
	public static final int call_ymd = 2131558662;
	public static final int callback = 2131559725;
	public static final int callback_setting_titleLayout = 2131559729;
	public static final int callback_text = 2131559726;
	/**
	 * The call log page fields run without a gap from calllog_root_layout at 2131558640. It is
	 * followed by calllog_empty_layout, calllog_empty1 (2131558642), calllog_empty (2131558643),
	 * calllog_empty_txt, this field at 2131558645, calllog_record_list_layout and
	 * calllog_record_list at 2131558647. The suffixed calllog_empty1 is the lower of the two empty
	 * fields.
	 */
	public static final int calllog2_empty = 2131558645;
	public static final int calllog_empty = 2131558643;
	public static final int calllog_empty1 = 2131558642;
	public static final int calllog_empty_layout = 2131558641;
	public static final int calllog_empty_txt = 2131558644;
	public static final int calllog_record_list = 2131558647;
	public static final int calllog_record_list_layout = 2131558646;
	public static final int calllog_root_layout = 2131558640;
	public static final int callways_setting_titleLayout = 2131559736;
	/**
	 * cancelDownload (2131559499) and cancelVideoDownload (2131559373) are 126 apart and
	 * numerically unrelated. cancelDownload sits directly above tvProgress at 2131559498.
	 */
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
	 * Blank final, set to 2131559560 in the static block; the inline field checkbox directly below
	 * is 2131558817. The two names differ only in the case of one letter, and Java treats them as
	 * separate fields, so choosing the wrong one still compiles. Only checkbox is a constant
	 * expression: case ViewIds.checkbox is a legal switch label and case ViewIds.checkBox is not.
	 */
	public static final int checkBox;
	public static final int checkbox = 2131558817;
	public static final int childContacts = 2131558835;
	public static final int composingText = 2131559325;
	public static final int confirm_linearlayout = 2131558951;
	public static final int confirm_new_password = 2131559601;
	/**
	 * contact_ is the last of the seven six-slot families, 2131559696 to 2131559701, and
	 * statistics_email follows at 2131559702. The four fields listed here are contact_fail,
	 * contact_out, contact_srate and contact_su. They sit at offsets 2, 3, 5 and 1 from
	 * contact_table, e.g. contact_srate = 2131559696 + 5 = 2131559701.
	 */
	public static final int contact_fail = 2131559698;
	public static final int contact_fragment_container = 2131558751;
	public static final int contact_more = 2131558851;
	public static final int contact_more_rl = 2131558850;
	public static final int contact_name = 2131558848;
	public static final int contact_number = 2131558849;
	public static final int contact_out = 2131559699;
	public static final int contact_photo = 2131558837;
	public static final int contact_srate = 2131559701;
	public static final int contact_su = 2131559697;
	public static final int contact_table = 2131559696;
	public static final int contact_total = 2131559700;
	public static final int content = 2131558798;
	public static final int content_frame = 2131558545;
	public static final int content_frame_view = 2131558565;
	public static final int content_layout = 2131558967;
	public static final int content_view = 2131559018;
	public static final int count_titleLayout = 2131559711;
	public static final int ctd = 2131559737;
	public static final int ctv_contact_item = 2131558822;
	public static final int custom_contact_title = 2131558450;
	public static final int damageBigImge = 2131559495;
	public static final int defalut_portrait = 2131558452;
	public static final int delete_avatar = 2131559529;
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
	public static final int dialContactSearchListView1 = 2131559041;
	public static final int dial_backspace_button = 2131558669;
	/**
	 * The keypad buttons are listed alphabetically (eight, five, four, nine, one, …), but their
	 * values run in counting order after each row field. dial_one_to_three (2131558672) is
	 * followed by one, two, three; dial_four_to_six (676) by four, five, six; and
	 * dial_seven_to_nine (680) by seven, eight, nine. dial_star (684), dial_button_star,
	 * dial_button_zero and dial_button_sharp (687) come last. A digit is not its row field plus
	 * the digit itself: five is 2131558676 + 2.
	 */
	public static final int dial_button_eight = 2131558682;
	public static final int dial_button_five = 2131558678;
	public static final int dial_button_four = 2131558677;
	public static final int dial_button_nine = 2131558683;
	public static final int dial_button_one = 2131558673;
	public static final int dial_button_seven = 2131558681;
	public static final int dial_button_sharp = 2131558687;
	public static final int dial_button_six = 2131558679;
	public static final int dial_button_star = 2131558685;
	public static final int dial_button_three = 2131558675;
	public static final int dial_button_two = 2131558674;
	public static final int dial_button_zero = 2131558686;
	public static final int dial_call_add_to_exist_contact = 2131559043;
	public static final int dial_call_hint_msg = 2131559042;
	public static final int dial_call_time = 2131558654;
	public static final int dial_call_type = 2131558648;
	public static final int dial_callways_select = 2131558668;
	public static final int dial_contact = 2131558649;
	public static final int dial_contact_name = 2131558650;
	public static final int dial_contact_number = 2131558652;
	public static final int dial_contact_number_section = 2131558651;
	public static final int dial_dialkey = 2131558667;
	public static final int dial_four_to_six = 2131558676;
	public static final int dial_is_video = 2131558653;
	public static final int dial_keyboard_entered = 2131558670;
	public static final int dial_keyboard_layout = 2131559044;
	public static final int dial_number_keyboard = 2131558666;
	public static final int dial_number_keyboard_body = 2131558671;
	public static final int dial_one_to_three = 2131558672;
	public static final int dial_quick_call = 2131558656;
	public static final int dial_quick_call_section = 2131558655;
	public static final int dial_root_layout = 2131558665;
	public static final int dial_seven_to_nine = 2131558680;
	public static final int dial_star = 2131558684;
	/**
	 * dialog_button_cancel (2131558502) and dialog_button_confirm (2131558503) are a separate pair
	 * from btn_cancel (2131558506) and btn_confirm (2131558507). popupwindow_listview (2131558504)
	 * and dialog_timePicker (2131558505) sit between the two pairs. In both pairs cancel is
	 * exactly one below confirm.
	 */
	public static final int dialog_button_cancel = 2131558502;
	public static final int dialog_button_confirm = 2131558503;
	/**
	 * Each dialog_select_item_n is interleaved with select_layout_item_n. For n from 1 to 10,
	 * select_layout_item_n = 2131558477 + 2n and dialog_select_item_n = 2131558478 + 2n. For n = 3
	 * that gives 2131558483 and 2131558484, which match the declarations. The two bases are fields
	 * themselves: layout_select_dialog_title is 2131558477 and select_dialog_title is 2131558478.
	 * Because names compare as text, _10 is listed between _1 and _2.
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
	 * The element fields form two groups of five values. The first is uprow at 2131559547, then
	 * up_left_element, up_center_element1, up_center_element2 and up_right_element. The second is
	 * downrow at 2131559552, then down_left_element, down_center_element1, down_center_element2
	 * and down_right_element. Each down_ field is its up_ namesake plus 5: down_center_element1 =
	 * 2131559549 + 5 = 2131559554. Value order is left, center1, center2, right, while name order
	 * puts center first.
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
	public static final int e_mail = 2131558464;
	public static final int edi_email = 2131559218;
	public static final int edi_nick = 2131559220;
	public static final int edi_phone = 2131559216;
	public static final int edit = 2131558531;
	public static final int edit_group_announcement = 2131558917;
	public static final int edit_group_name = 2131558905;
	public static final int edit_group_summary = 2131558911;
	public static final int edit_group_summary_LL = 2131558928;
	public static final int edit_top_line = 2131558705;
	public static final int edt_content = 2131558534;
	public static final int edt_meeting_id = 2131559059;
	public static final int edt_meeting_pwd = 2131559060;
	public static final int edt_new_group_name = 2131558501;
	public static final int email = 2131558781;
	public static final int employeeID = 2131558769;
	public static final int employeeID_line = 2131558770;
	/**
	 * From 2131558400 to 2131558418 the values follow name order exactly, from
	 * enterpriseMulipleSearch through insert, mulipleSearch, multiple and the rest up to
	 * singleWithPeernumInMeeting. The run then continues in consecutive groups: none, one, two
	 * (419 to 421), the four style fields (422 to 425), the three type fields (426 to 428),
	 * horizontal and vertical (429, 430), and hybrid, satellite, terrain (431 to 433).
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
	public static final int f_supplement_call = 2131558570;
	public static final int f_uc_contacts = 2131558743;
	public static final int faceInput = 2131559544;
	public static final int face_Text = 2131559538;
	public static final int face_page_gridview = 2131559534;
	public static final int face_page_num_layout = 2131559537;
	public static final int fail_code = 2131559705;
	public static final int favorite_image = 2131559643;
	public static final int favorite_view = 2131559646;
	public static final int fax = 2131558462;
	public static final int fax_line = 2131558782;
	public static final int feedback_content = 2131559631;
	public static final int feedback_set = 2131559591;
	public static final int feedback_terms_link = 2131559638;
	public static final int feedback_titleLayout = 2131559630;
	public static final int feedbakc_contact_info = 2131559633;
	public static final int fix_phone = 2131558461;
	/**
	 * flTalkRecordingTag (2131559522) starts a run of five with ivTalkChange, ivTalkTimerCancel,
	 * tvTalkEndTime and tvTalkCancle (2131559526). txt_count at 2131559521 and avatar at
	 * 2131559527 bracket the run. Because the listing sorts these by their fl, iv and tv prefixes,
	 * they appear apart.
	 */
	public static final int flTalkRecordingTag = 2131559522;
	/**
	 * Five frame fields are consecutive in the order backward, middle, forward, forward_two,
	 * forward_three: fl_backward_frame 2131559087, fl_middle_frame 2131559088, fl_forward_frame
	 * 2131559089, fl_forward_frame_two 2131559090 and fl_forward_frame_three 2131559091. Name
	 * order lists _three before _two, so the declarations read top to bottom do not give value
	 * order.
	 */
	public static final int fl_backward_frame = 2131559087;
	public static final int fl_contact_header = 2131558592;
	public static final int fl_contacts_results = 2131558809;
	public static final int fl_data_view = 2131559235;
	public static final int fl_edit_meeting = 2131559084;
	public static final int fl_enterprise_contacts_results = 2131558811;
	public static final int fl_forward_frame = 2131559089;
	public static final int fl_forward_frame_three = 2131559091;
	public static final int fl_forward_frame_two = 2131559090;
	public static final int fl_fragment_container = 2131558748;
	public static final int fl_meeting_detail = 2131559071;
	public static final int fl_meeting_history_results = 2131559280;
	public static final int fl_meeting_results = 2131559559;
	public static final int fl_middle_frame = 2131559088;
	public static final int fl_schedule_meeting = 2131559067;
	public static final int fl_search_results = 2131559017;
	public static final int flag = 2131559399;
	public static final int forgetpassword_web_progress = 2131558990;
	public static final int fra_multi_select_participants_in_meeting = 2131558747;
	public static final int fragment_contacts = 2131559030;
	public static final int fragment_contacts_by_group = 2131559032;
	public static final int fragment_empty_contacts = 2131559034;
	public static final int fragment_layout = 2131558752;
	public static final int fragment_personal_info = 2131558718;
	public static final int fragment_search_result = 2131558716;
	public static final int frame_enterprise_structure = 2131558435;
	public static final int framelayout = 2131558823;
	/**
	 * Blank final, 2131558984 from the static block, the highest value in the gallery run.
	 * gallerylistView is 2131558982 and also static, and image at 2131558983 lies between them.
	 */
	public static final int galleryName;
	public static final int gallerylistView;
	public static final int gender = 2131558456;
	public static final int gender_item = 2131558454;
	public static final int gender_note = 2131558455;
	public static final int geo_location_flag = 2131559752;
	/**
	 * gridView is assigned 2131558889 in the static block, directly above the inline iv_add_button
	 * (2131558888). iv_drawer_up_icon (2131558890) and iv_drawer_down_icon (2131558891) follow.
	 * The up icon is one below the down icon, the reverse of their listing order.
	 */
	public static final int gridView;
	public static final int groupAdmin = 2131558962;
	public static final int groupAdminInfo = 2131558924;
	public static final int groupDetail = 2131558921;
	public static final int groupIcon = 2131558956;
	public static final int groupId = 2131558961;
	public static final int groupListView = 2131558949;
	public static final int groupMemberInfo = 2131558925;
	public static final int groupName = 2131558960;
	public static final int groupSummaryInfo = 2131558935;
	public static final int group_announcement_info = 2131558930;
	public static final int group_chat_status = 2131559528;
	/**
	 * The group portrait fields are consecutive from group_contact_portrait_single_member at
	 * 2131558553. They continue through 00, 00_diagonal, 01, 02, 10, 11 and 11_diagonal at
	 * 2131558560. Each _diagonal field is one above the field whose suffix it shares, so the
	 * two-digit suffixes alone do not give a value by formula.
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
	 * group_ is the fourth six-slot family, 2131559678 to 2131559683, and group_fail is
	 * 2131559680. The table-plus-offset rule gives group_total = 2131559678 + 4 = 2131559682.
	 */
	public static final int group_fail = 2131559680;
	public static final int group_identify_set_LL = 2131558931;
	public static final int group_identify_setting = 2131558932;
	public static final int group_line = 2131558757;
	public static final int group_list = 2131558953;
	public static final int group_management_title = 2131558813;
	public static final int group_msg_setting = 2131558933;
	public static final int group_name = 2131558972;
	public static final int group_name_list = 2131558815;
	public static final int group_out = 2131559681;
	public static final int group_set_name = 2131558923;
	public static final int group_srate = 2131559683;
	public static final int group_su = 2131559679;
	public static final int group_summary_info = 2131558929;
	public static final int group_table = 2131559678;
	public static final int group_total = 2131559682;
	public static final int groupkingIcon = 2131558958;
	public static final int groups = 2131558756;
	public static final int handle = 2131558799;
	public static final int haveJoined = 2131558965;
	public static final int have_group_frag = 2131559036;
	public static final int have_no_group_frag = 2131559038;
	/**
	 * Blank final, assigned 2131558710 in the static block. The inline fields around it continue
	 * the count: search_hint 2131558711, layout_searchBar 2131558712, btn_search_cancel
	 * 2131558713, xSPSearchBar 2131558714 and listview 2131558715. chatMenu_top_line and chatMenu
	 * take 2131558708 and 2131558709 just below.
	 */
	public static final int head_search;
	public static final int header_image = 2131558552;
	public static final int home_layout = 2131559516;
	public static final int homephone = 2131558778;
	public static final int homephone_line = 2131558777;
	public static final int horizontal = 2131558429;
	public static final int hybrid = 2131558431;
	public static final int ibtn_add_contact = 2131558574;
	public static final int ibtn_calling = 2131558900;
	public static final int ibtn_camera_switch = 2131558609;
	public static final int ibtn_del = 2131559539;
	public static final int ibtn_left = 2131559349;
	public static final int ibtn_loudspeaker_switch = 2131558606;
	public static final int ibtn_more_menu = 2131558608;
	public static final int ibtn_mute_switch = 2131558605;
	public static final int ibtn_term_call = 2131558604;
	public static final int ibtn_video_play = 2131559366;
	public static final int ibtn_video_switch = 2131558607;
	public static final int imContactIcon = 2131559427;
	public static final int imMessage = 2131559532;
	public static final int im_group_chat_Avatar = 2131559530;
	public static final int im_group_layout_root = 2131559340;
	public static final int im_item_call_log_stub = 2131559416;
	public static final int im_item_chat_notice_stub = 2131559413;
	public static final int im_item_file_receive_group_stub = 2131559507;
	public static final int im_item_file_receive_stub = 2131559409;
	public static final int im_item_file_send_stub = 2131559426;
	/**
	 * im_item_geo_receive_group_sb (2131559504) and im_item_geo_receive_group_stub (2131559501)
	 * are two fields whose names differ only in the final suffix. The receive_group fields fill
	 * 2131559500 to 2131559507 in the order ptt, geo_stub, image, vcard, geo_sb, sms, video, file,
	 * so geo occurs twice in that run.
	 */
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
	public static final int ima_meeting_call = 2131559213;
	public static final int ima_meeting_mic = 2131559211;
	public static final int ima_meeting_uncall = 2131559214;
	public static final int ima_meeting_video_select = 2131559210;
	/**
	 * Blank final, set to 2131558983. imageView (2131558976) is also static, but imageView1
	 * (2131558730) and imageView2 (2131558985) are inline. The numbered fields are constant
	 * expressions while the unnumbered imageView is not. imageView2 sits two above image rather
	 * than next to imageView.
	 */
	public static final int image;
	public static final int imageDialog = 2131558856;
	public static final int imageView;
	public static final int imageView1 = 2131558730;
	public static final int imageView2 = 2131558985;
	public static final int image_button = 2131558858;
	public static final int img_chair = 2131559208;
	public static final int img_check_chari = 2131559128;
	public static final int img_check_free = 2131559093;
	public static final int img_data_small = 2131559302;
	public static final int img_edit = 2131558538;
	public static final int img_logo = 2131559233;
	public static final int img_noremote_video = 2131559289;
	public static final int img_pull_down = 2131559173;
	public static final int img_small_no_local_video = 2131559306;
	public static final int img_small_no_remote_video = 2131559299;
	public static final int imgbtn_cancel = 2131559470;
	/**
	 * The ims_ and uportal_ fields interleave, uportal_ first in each pair: uportal_times
	 * 2131559714, ims_times 715, uportal_success 716, ims_success 717, uportal_fail 718, ims_fail
	 * 719, uportal_info 720, ims_info 721 (last three digits). Each ims_ field is its uportal_
	 * counterpart plus one. Moving from times to success to fail to info adds two.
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
	public static final int iv_background = 2131558699;
	public static final int iv_calling_icon = 2131558591;
	public static final int iv_contact_header = 2131558838;
	public static final int iv_contact_header_call = 2131558593;
	public static final int iv_contact_header_image = 2131558876;
	public static final int iv_content_process_bg = 2131559432;
	public static final int iv_divider_line = 2131558854;
	public static final int iv_drawer_down_icon = 2131558891;
	public static final int iv_drawer_up_icon = 2131558890;
	public static final int iv_ear_mode = 2131559327;
	public static final int iv_expression = 2131558706;
	public static final int iv_image = 2131559052;
	public static final int iv_layer1 = 2131558700;
	public static final int iv_layer2 = 2131558701;
	public static final int iv_layer3 = 2131558702;
	public static final int iv_left_arrow = 2131558852;
	public static final int iv_mask = 2131558995;
	public static final int iv_meeting_type_icon = 2131559318;
	public static final int iv_menu_icon = 2131559545;
	public static final int iv_mobile_signal = 2131558573;
	public static final int iv_set_portrait = 2131559519;
	public static final int iv_tab_icon = 2131559048;
	public static final int iv_top_icon = 2131559403;
	public static final int iv_uc_online = 2131559020;
	public static final int iv_video_default_bg = 2131558566;
	public static final int iv_video_process = 2131559442;
	public static final int iv_video_process_bg = 2131559437;
	public static final int ivw_file = 2131559456;
	public static final int ivw_length = 2131559447;
	public static final int ivw_line = 2131559381;
	public static final int ivw_msg_icon = 2131559400;
	public static final int ivw_notice_head = 2131559377;
	public static final int ivw_right = 2131559485;
	public static final int joinBtn = 2131558964;
	public static final int joinLinLayout = 2131558963;
	public static final int keyboard_frame = 2131558596;
	public static final int king_icon = 2131558969;
	/**
	 * language_setting (2131559612) comes before language_select (2131559613) and
	 * language_select_block (2131559614), the reverse of what the listing suggests. line_001
	 * precedes at 2131559611, and portal_setting_titleLayout follows at 2131559615.
	 */
	public static final int language_select = 2131559613;
	public static final int language_select_block = 2131559614;
	public static final int language_setting = 2131559612;
	public static final int last_divider_line = 2131558974;
	public static final int layout = 2131559323;
	public static final int layout1 = 2131558595;
	public static final int layout2 = 2131558818;
	public static final int layoutMapBackground = 2131559463;
	public static final int layoutPortrait = 2131558994;
	public static final int layoutSearchBar = 2131558726;
	public static final int layout_about = 2131559587;
	public static final int layout_base_setting = 2131559581;
	public static final int layout_contact = 2131558828;
	public static final int layout_dept = 2131558827;
	/**
	 * Blank final, assigned 2131558469 in the static block. It is the lowest value of the dialog
	 * run that ends at items_container (2131558476), and layout_select_dialog_title follows at
	 * 2131558477. Being static, it cannot be used where the compiler requires a constant.
	 */
	public static final int layout_dialog_title;
	public static final int layout_edit = 2131558753;
	public static final int layout_info_set = 2131559577;
	public static final int layout_myinfo_edit = 2131558759;
	public static final int layout_no_meetinglist = 2131559282;
	public static final int layout_pwd = 2131559072;
	public static final int layout_searchBar = 2131558712;
	public static final int layout_select_dialog_title = 2131558477;
	public static final int left_menu = 2131559019;
	public static final int left_menu_frame = 2131558544;
	public static final int left_single_text = 2131558536;
	public static final int left_text = 2131558550;
	public static final int left_two_lable_view = 2131558532;
	public static final int letterWidget = 2131558867;
	public static final int lin = 2131559467;
	public static final int lin1 = 2131558903;
	public static final int lin2 = 2131558909;
	public static final int lin3 = 2131558915;
	public static final int linLayout = 2131558957;
	public static final int line = 2131558820;
	public static final int line_001 = 2131559611;
	public static final int linearLayout = 2131558993;
	public static final int linearLayout1 = 2131558892;
	public static final int linearLayout3 = 2131558936;
	/**
	 * listView (2131558735) and listview (2131558715) are separate fields that differ only in
	 * letter case and are 20 apart. listView1 is 2131558571 and listView_group is 2131558739, so
	 * these similarly named fields share no numeric pattern.
	 */
	public static final int listView = 2131558735;
	public static final int listView1 = 2131558571;
	public static final int listView_enterpriseConact = 2131558795;
	public static final int listView_group = 2131558739;
	public static final int listview = 2131558715;
	public static final int llImReceived = 2131559417;
	public static final int llList = 2131559328;
	public static final int llView = 2131559251;
	public static final int ll_call_area = 2131559046;
	public static final int ll_call_notify = 2131559655;
	public static final int ll_center = 2131559510;
	public static final int ll_constacts_head = 2131558874;
	public static final int ll_contacts_by_group_view = 2131559031;
	public static final int ll_contacts_view = 2131559029;
	public static final int ll_empty_contacts_view = 2131559033;
	public static final int ll_have_group_view = 2131559035;
	public static final int ll_have_no_group_view = 2131559037;
	public static final int ll_item = 2131559404;
	public static final int ll_item_info = 2131558860;
	public static final int ll_loading_map = 2131559570;
	public static final int ll_more_menu_frame = 2131558597;
	public static final int ll_new_msg = 2131559331;
	public static final int ll_new_notify = 2131559651;
	public static final int ll_outgoing_frame = 2131558599;
	public static final int ll_right = 2131559511;
	public static final int ll_search_bar = 2131558875;
	public static final int ll_searchbar = 2131558802;
	public static final int ll_send = 2131558978;
	/**
	 * Blank final, 2131558443 from the static block. where_location just below (2131558442) is
	 * inline, and location_progressBar just above (2131558444) is static. So the declaration kind
	 * switches twice within three consecutive values.
	 */
	public static final int ll_show_location;
	public static final int ll_top = 2131558948;
	public static final int ll_top_frame = 2131558572;
	public static final int ll_upload_run_log = 2131559634;
	public static final int llpttReceived = 2131559478;
	public static final int loading_adress_name = 2131559748;
	public static final int local_viewframe_id = 2131558697;
	public static final int locationView = 2131558997;
	/**
	 * location_layout (2131558441), location_progressBar (2131558444), location_detail
	 * (2131558445), location_edit_show (2131558446) and location_edit (2131558447) are all blank
	 * finals from the static block. Of the two fields elsewhere, location_detail_geo (2131558987)
	 * is inline and location_detail_marker (2131558986) is static. A shared prefix says nothing
	 * about whether a field is a compile-time constant.
	 */
	public static final int location_detail;
	public static final int location_detail_geo = 2131558987;
	public static final int location_detail_marker;
	public static final int location_edit;
	public static final int location_edit_show;
	public static final int location_layout;
	public static final int location_progressBar;
	public static final int loginProgressbar = 2131559025;
	public static final int loginText = 2131559026;
	public static final int login_btn = 2131559011;
	/**
	 * The login fields occupy 2131559002 to 2131559014. In order they are login_page,
	 * login_edit_account, login_edit_account_clear, login_divide_line, login_edit_password,
	 * login_edit_password_clear, this field at 2131559008, relogin_tip, retry_content, login_btn,
	 * delete_btn, lv_line and lv_line2. Each _clear field is its edit field plus one.
	 */
	public static final int login_btn_login = 2131559008;
	public static final int login_divide_line = 2131559005;
	public static final int login_edit_account = 2131559003;
	public static final int login_edit_account_clear = 2131559004;
	public static final int login_edit_password = 2131559006;
	public static final int login_edit_password_clear = 2131559007;
	/**
	 * The login family names its slots differently from the other six-slot families. Its table is
	 * logintable (2131559660) and its su slot is login_sus (2131559661), so a name formed by
	 * joining the prefix with _table or _su finds no field here. Its fail member, 2131559662,
	 * still has the usual offset of two.
	 */
	public static final int login_fail = 2131559662;
	public static final int login_out = 2131559663;
	public static final int login_page = 2131559002;
	public static final int login_srate = 2131559665;
	public static final int login_sus = 2131559661;
	public static final int login_total = 2131559664;
	public static final int login_widget = 2131558992;
	public static final int logintable = 2131559660;
	public static final int longtime = 2131558661;
	public static final int lrAttachPageFlagPar = 2131559541;
	public static final int lvEnterpriseStructure = 2131558901;
	public static final int lvMessageList = 2131559517;
	public static final int lv_attent = 2131559177;
	public static final int lv_audio_bitrate = 2131559185;
	public static final int lv_audio_codec = 2131559182;
	public static final int lv_bottom = 2131559228;
	public static final int lv_contact_peernums = 2131558821;
	public static final int lv_data_view = 2131559279;
	public static final int lv_delay = 2131559188;
	public static final int lv_detail_container = 2131559070;
	/**
	 * The detail rows after ly_qos_detail (2131559178) are triples of lv_, tv_..._tag and tv_
	 * fields. The first is lv_jitter 2131559179, tv_jitter_tag 180, tv_jitter 181; then come
	 * audio_codec, audio_bitrate, delay, ration, vedio_codec, vedio_speed, vedio_size and
	 * vedio_bitrate, ending at 2131559205. In every triple the tag is the lv_ value plus one and
	 * the value field plus two. The audio bitrate value field is spelled tv_audio_bitate
	 * (2131559187), unlike its tag, so matching by name misses it.
	 */
	public static final int lv_jitter = 2131559179;
	public static final int lv_layout_five = 2131558786;
	public static final int lv_layout_five_line = 2131558791;
	public static final int lv_layout_fore = 2131558780;
	public static final int lv_layout_fore_line = 2131558785;
	public static final int lv_layout_three = 2131558771;
	public static final int lv_layout_three_line = 2131558779;
	public static final int lv_line = 2131559013;
	public static final int lv_line2 = 2131559014;
	public static final int lv_local_contact = 2131559244;
	public static final int lv_locks = 2131559132;
	public static final int lv_lone_line = 2131559250;
	/**
	 * The meeting detail rows use the same lv_/tag/value triple layout from 2131559104 to
	 * 2131559124. The first is lv_meeting_theme 104, tv_theme_tag 105, tv_theme 106; then ower,
	 * type, time, id, chair_secret (119 to 121) and guest_secret follow. The lv_ fields carry a
	 * meeting_ infix and the tv_ fields do not. So the time triple's value is tv_time
	 * (2131559115), while tv_meeting_time (2131559152) lies outside it.
	 */
	public static final int lv_meeting_chair_secret = 2131559119;
	public static final int lv_meeting_guest_secret = 2131559122;
	public static final int lv_meeting_id = 2131559116;
	public static final int lv_meeting_ower = 2131559107;
	public static final int lv_meeting_theme = 2131559104;
	public static final int lv_meeting_time = 2131559113;
	public static final int lv_meeting_type = 2131559110;
	public static final int lv_meetings = 2131559314;
	public static final int lv_messagelog = 2131559206;
	public static final int lv_ration = 2131559191;
	public static final int lv_search = 2131559227;
	public static final int lv_signature = 2131558758;
	public static final int lv_uc_contact = 2131559249;
	public static final int lv_vedio_bitrate = 2131559203;
	public static final int lv_vedio_codec = 2131559194;
	public static final int lv_vedio_size = 2131559200;
	public static final int lv_vedio_speed = 2131559197;
	public static final int lvw_notification = 2131559386;
	public static final int ly_add_contact = 2131558436;
	public static final int ly_center = 2131559171;
	public static final int ly_dialog = 2131559310;
	public static final int ly_entity = 2131559207;
	public static final int ly_local_contact = 2131559224;
	public static final int ly_meeting = 2131559209;
	public static final int ly_meeting_detail = 2131559103;
	public static final int ly_nolocal_video = 2131559305;
	public static final int ly_noremote_video = 2131559288;
	public static final int ly_qos_detail = 2131559178;
	public static final int ly_time_out = 2131559275;
	public static final int ly_title = 2131559215;
	public static final int ly_unmeeting = 2131559212;
	public static final int main = 2131558529;
	public static final int mainlayout = 2131559561;
	public static final int manually_enter_fragment = 2131558744;
	/**
	 * meet_ is the second six-slot family, 2131559666 to 2131559671, between login and call, and
	 * meet_fail is 2131559668. It shares no numbering with the meeting_ fields, whose values such
	 * as meeting_date 2131559142 lie far below.
	 */
	public static final int meet_fail = 2131559668;
	public static final int meet_out = 2131559669;
	public static final int meet_srate = 2131559671;
	public static final int meet_su = 2131559667;
	public static final int meet_table = 2131559666;
	public static final int meet_total = 2131559670;
	public static final int meeting_attendees = 2131559146;
	public static final int meeting_chair_pwd = 2131559076;
	public static final int meeting_control_local_menu = 2131559147;
	public static final int meeting_control_local_menu_bar = 2131559262;
	public static final int meeting_control_remote_menu = 2131559148;
	public static final int meeting_control_remote_menu_bar = 2131559268;
	public static final int meeting_date = 2131559142;
	public static final int meeting_detail_title = 2131559149;
	public static final int meeting_guest_pwd = 2131559078;
	public static final int meeting_history_titleLayout = 2131559278;
	public static final int meeting_id = 2131559074;
	public static final int meeting_loading = 2131559086;
	public static final int meeting_maximum_attendees = 2131559145;
	public static final int meeting_menu_bottom_bar = 2131559153;
	public static final int meeting_records_view = 2131559039;
	public static final int meeting_scheduler = 2131559139;
	public static final int meeting_set = 2131559585;
	public static final int meeting_set_titleLayout = 2131559618;
	public static final int meeting_start_time = 2131559143;
	public static final int meeting_subject = 2131559136;
	public static final int meeting_template = 2131559065;
	public static final int meeting_time_length = 2131559144;
	public static final int meeting_type = 2131559137;
	public static final int memberList = 2131558938;
	public static final int menu_exit = 2131559756;
	public static final int menupages = 2131559540;
	public static final int messageSearch = 2131559343;
	public static final int message_tips_bar = 2131559085;
	public static final int messagingInput = 2131559339;
	public static final int messagingListView = 2131559329;
	public static final int middle_portrait = 2131558899;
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
	public static final int my_data_view = 2131559241;
	public static final int my_info_set = 2131559578;
	public static final int name = 2131558840;
	public static final int name_contact = 2131559394;
	public static final int name_or_number = 2131559491;
	public static final int native_line = 2131558762;
	public static final int native_name = 2131558761;
	public static final int navigation_drawer_layout = 2131559015;
	/**
	 * need_permission_join (2131558943) and need_permission_join_iv (2131558944) follow the _lin
	 * field of their triple, need_perssion_join_lin at 2131558942, whose name is spelled
	 * differently. The allow_ and not_allow_ triples keep one spelling for all three members. So
	 * this is the one triple whose members cannot all be found by a shared name.
	 */
	public static final int need_permission_join = 2131558943;
	public static final int need_permission_join_iv = 2131558944;
	public static final int need_perssion_join_lin = 2131558942;
	public static final int network_tip_bar = 2131559028;
	public static final int new_password = 2131559599;
	public static final int new_password_tip = 2131559602;
	public static final int noPermit = 2131558966;
	public static final int none = 2131558419;
	public static final int normal = 2131558410;
	public static final int normalSearch = 2131558411;
	public static final int notReadPtt = 2131559480;
	public static final int not_allow_join = 2131558946;
	public static final int not_allow_join_iv = 2131558947;
	public static final int not_allow_join_lin = 2131558945;
	public static final int noteNone = 2131559326;
	public static final int notify_set = 2131559586;
	/**
	 * Blank final, assigned 2131558842 in the static block, between rcs_mood (2131558841) and blog
	 * (2131558843). rcs_online is 2131558839 and name is 2131558840, so this otherwise inline run
	 * has one static member. A switch that uses the neighbours as case labels cannot add number
	 * among them.
	 */
	public static final int number;
	public static final int number_list_layout = 2131558878;
	/**
	 * old_password 2131559596, input_old_password 597, old_password_tip 598, new_password 599,
	 * input_new_password 600, confirm_new_password 601 and new_password_tip 602 form one
	 * consecutive run after pwdscrollLayout (2131559595). In both halves the input field is one
	 * above its plain field. confirm_new_password sits between input_new_password and
	 * new_password_tip.
	 */
	public static final int old_password = 2131559596;
	public static final int old_password_tip = 2131559598;
	public static final int one = 2131558420;
	public static final int oneUIPageLogin1 = 2131558996;
	/**
	 * oper_time, oper_name, oper_net, oper_result and oper_info are consecutive from 2131559742 to
	 * 2131559746 in that order, with show_message after at 2131559747. oper_suggest, at
	 * 2131559707, sits next to fail_code (2131559705) and reason (2131559706), 35 below oper_time.
	 */
	public static final int oper_info = 2131559746;
	public static final int oper_name = 2131559743;
	public static final int oper_net = 2131559744;
	public static final int oper_result = 2131559745;
	public static final int oper_suggest = 2131559707;
	public static final int oper_time = 2131559742;
	public static final int otherPhone = 2131558784;
	public static final int otherPhone_line = 2131558783;
	public static final int other_phone = 2131558463;
	public static final int overlay = 2131558868;
	/**
	 * Blank final, 2131558977 from the static block, one above imageView (2131558976) and one
	 * below ll_send (2131558978). view_pager (2131559639) and item_view_pager (2131558855) are
	 * separate, inline fields.
	 */
	public static final int pager;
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
	 * The strength fields run pwd_strength 2131559603, pwd_weak 2131559604, pwd_medium 2131559605
	 * and pwd_strong 2131559606, so the values rise from weak to strong. The alphabetical listing
	 * shows medium, set, strength, strong, weak. new_password_tip at 2131559602 precedes the run,
	 * and pwdlocationView at 2131559607 follows it.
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
	/**
	 * Blank final, 2131558448, the second-highest value in the location run. view_location, which
	 * ends that run at 2131558449, is inline.
	 */
	public static final int request;
	public static final int result_info = 2131559709;
	public static final int retry_content = 2131559010;
	public static final int rightNum = 2131558707;
	public static final int right_image_btn = 2131558551;
	public static final int right_layout = 2131558537;
	public static final int rlMeetingLogView = 2131559257;
	public static final int rlReceiveVideoContent = 2131559471;
	public static final int rlSendVideoContent = 2131559435;
	public static final int rlVideoTimer = 2131559361;
	public static final int rl_assitant_smail = 2131559293;
	public static final int rl_big_data_view_container = 2131559287;
	public static final int rl_btn_data_smail = 2131559303;
	public static final int rl_btn_data_smail_assitant = 2131559294;
	public static final int rl_chari = 2131559101;
	public static final int rl_content_background = 2131558564;
	public static final int rl_data_smail = 2131559301;
	public static final int rl_data_view = 2131559240;
	public static final int rl_detail_title = 2131559223;
	public static final int rl_file = 2131559455;
	public static final int rl_first_call_info = 2131558579;
	public static final int rl_float_date_window = 2131559322;
	public static final int rl_hungup = 2131559154;
	public static final int rl_image_title = 2131559348;
	public static final int rl_left_frame = 2131559313;
	public static final int rl_local_operation = 2131559157;
	public static final int rl_meeting_chats = 2131559163;
	public static final int rl_meeting_control = 2131559166;
	public static final int rl_meeting_group = 2131559160;
	public static final int rl_meeting_title = 2131559169;
	public static final int rl_part = 2131559097;
	public static final int rl_pinned_header_touch_view = 2131558801;
	public static final int rl_remote_video_small_container = 2131559297;
	public static final int rl_search_bar = 2131559225;
	public static final int rl_second_call_info = 2131558584;
	public static final int rl_send_video = 2131559354;
	public static final int rl_show_location_parent = 2131559568;
	public static final int rl_small_no_remote_video = 2131559298;
	public static final int rl_title_view = 2131558749;
	public static final int rl_title_view_in_meeting = 2131558746;
	public static final int rl_top = 2131559376;
	/**
	 * The video call container fields are consecutive from 2131558690 to 2131558698. In order they
	 * are bottomLocalContainer, its Sub, remoteFrame, remoteContainer, localFrame,
	 * topLocalContainer, its Sub, then local_viewframe_id and big_small_exchange_id. Each Sub
	 * field is its container plus one. For the remote pair the Frame comes one below the
	 * Container, and localFrame (2131558694) follows directly after it.
	 */
	public static final int rl_videoCallView_bottomLocalContainer = 2131558690;
	public static final int rl_videoCallView_bottomLocalContainerSub = 2131558691;
	public static final int rl_videoCallView_localFrame = 2131558694;
	public static final int rl_videoCallView_remoteContainer = 2131558693;
	public static final int rl_videoCallView_remoteFrame = 2131558692;
	public static final int rl_videoCallView_topLocalContainer = 2131558695;
	public static final int rl_videoCallView_topLocalContainerSub = 2131558696;
	public static final int rl_video_container = 2131559286;
	public static final int rl_view_assitants = 2131559291;
	public static final int rl_view_assitants_container = 2131559292;
	public static final int rl_view_small = 2131559296;
	public static final int rlv_meeting_records = 2131559321;
	public static final int rotateTextView = 2131559515;
	public static final int satellite = 2131558432;
	public static final int scheduler_dividing_line = 2131559138;
	public static final int scrollLayout = 2131558991;
	public static final int scrollView = 2131558717;
	public static final int scrollViewDetail = 2131558902;
	public static final int scrollview_content = 2131559064;
	/**
	 * Blank final, assigned 2131558439. The other static search fields are elsewhere and run
	 * against name order: search_edit 2131558561, search_clear 2131558562 and search_cancel
	 * 2131558563, right after group_contact_portrait_11_diagonal (2131558560). search_hint
	 * (2131558711) and search_icon (2131558871) are inline and belong to neither set.
	 */
	public static final int search_bar;
	public static final int search_cancel;
	public static final int search_clear;
	public static final int search_edit;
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
	public static final int set_group_name_LL = 2131558922;
	public static final int setting_about_autorization = 2131559628;
	public static final int setting_about_copyright = 2131559626;
	public static final int setting_about_copyright_comment = 2131559627;
	public static final int setting_about_image = 2131559621;
	public static final int setting_about_title = 2131559622;
	/**
	 * setting_ is the fifth six-slot family, 2131559684 to 2131559689, so setting_fail is
	 * 2131559686. Other setting_ fields, such as setting_item_view (2131558549) and
	 * setting_about_image (2131559621), are outside that block and do not follow the offset rule.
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
	 * The four style fields are consecutive, from styleDefault at 2131558422 to styleSingle at
	 * 2131558425, in name order. none, one and two (2131558419 to 2131558421) precede them, and
	 * typeNativeContact, typeOther and typeUCContact (2131558426 to 2131558428) follow.
	 * Subtracting 2131558422 gives 0 to 3 for the four style fields, which holds only while their
	 * literals stay contiguous.
	 */
	public static final int styleDefault = 2131558422;
	public static final int styleDelete = 2131558423;
	public static final int styleMultiple = 2131558424;
	public static final int styleSingle = 2131558425;
	public static final int suggest_table = 2131559704;
	public static final int suggest_title = 2131559753;
	public static final int suggest_titleLayout = 2131559703;
	public static final int supplement_call_frame_view = 2131558569;
	public static final int surfaceView = 2131559351;
	/**
	 * The recording fields run from svTakeVideo at 2131559358 to btn_video_rerecord at 2131559368.
	 * Between them come tvw_play_time, take_video_preview_image, rlVideoTimer, ivVideoTimeFlag,
	 * tvVideoTime, takevideo_time_and_size, btnStartVideo, ibtn_video_play and video_send_button.
	 * bottomLayout (2131559357) precedes the run. showvideo_time_and_size (2131559356) is a
	 * separate field from takevideo_time_and_size (2131559364).
	 */
	public static final int svTakeVideo = 2131559358;
	public static final int table = 2131559659;
	public static final int tableRow1 = 2131559712;
	public static final int table_login = 2131559713;
	public static final int tablelayout = 2131558725;
	public static final int take_video_preview_image = 2131559360;
	public static final int takevideo_time_and_size = 2131559364;
	public static final int telephone = 2131558460;
	public static final int telephone_line = 2131558775;
	public static final int template_dividing_line = 2131559066;
	public static final int terms_service_content = 2131559576;
	public static final int terms_title_layout = 2131559575;
	public static final int terrain = 2131558433;
	public static final int test = 2131559593;
	public static final int text = 2131558530;
	public static final int textContent = 2131558959;
	public static final int textEabView = 2131558873;
	public static final int textMsg = 2131558508;
	public static final int textView = 2131558515;
	public static final int textView1 = 2131558998;
	public static final int textView_nodata = 2131558736;
	public static final int time = 2131559402;
	public static final int tip = 2131559741;
	public static final int tips_message_detail = 2131558528;
	public static final int tips_message_title = 2131558527;
	public static final int title = 2131558988;
	public static final int titleBar = 2131559375;
	/**
	 * Blank final, assigned 2131558438, between sel_loc (2131558437) and search_bar (2131558439).
	 * Every other field whose name ends in titleLayout, such as about_titleLayout (2131559620) or
	 * count_titleLayout (2131559711), is inline. So this is the only one of them that cannot serve
	 * as a case label.
	 */
	public static final int titleLayout;
	public static final int title_attend_meeting = 2131559058;
	public static final int title_eidt_meeting = 2131559083;
	public static final int title_enterprise_announcement = 2131559391;
	public static final int title_meeting_detail = 2131559069;
	public static final int title_pop_layout = 2131558521;
	public static final int title_schedule_meeting = 2131559063;
	public static final int titlebar_notify = 2131559648;
	public static final int top_frame_view = 2131558567;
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
	public static final int tvMessageSender = 2131559258;
	public static final int tvNoticeMessage = 2131559493;
	public static final int tvPTTDuration = 2131559446;
	public static final int tvProgress = 2131559498;
	public static final int tvReceiveMessage = 2131559468;
	public static final int tvReceivedMeetingMessage = 2131559259;
	public static final int tvReceivedPrivateMeetingMessage = 2131559260;
	public static final int tvSMSSendContent = 2131559430;
	public static final int tvSendTime = 2131559261;
	public static final int tvTalkCancle = 2131559526;
	public static final int tvTalkEndTime = 2131559525;
	public static final int tvText = 2131559390;
	public static final int tvTime = 2131559388;
	public static final int tvTitle = 2131559389;
	public static final int tvVCardNumber = 2131559453;
	public static final int tvVcardName = 2131559452;
	public static final int tvVideoProgress = 2131559372;
	public static final int tvVideoSendProgressValue = 2131559443;
	public static final int tvVideoTime = 2131559363;
	public static final int tv_add_to_custom_contacts = 2131558704;
	public static final int tv_add_to_phone_contacts = 2131558703;
	public static final int tv_alert_info = 2131558806;
	public static final int tv_announcement_content = 2131559393;
	public static final int tv_announcement_title = 2131559392;
	public static final int tv_attend_num = 2131559170;
	public static final int tv_audio_bitate = 2131559187;
	public static final int tv_audio_bitrate_tag = 2131559186;
	public static final int tv_audio_codec = 2131559184;
	public static final int tv_audio_codec_tag = 2131559183;
	public static final int tv_audio_meeting = 2131559234;
	public static final int tv_audio_meeting_long = 2131559231;
	public static final int tv_audio_meeting_name = 2131559230;
	public static final int tv_audio_meeting_who = 2131559232;
	public static final int tv_call_notify = 2131559654;
	public static final int tv_call_status = 2131558577;
	public static final int tv_call_time = 2131558578;
	public static final int tv_cancel = 2131559226;
	public static final int tv_cancel_button = 2131559057;
	public static final int tv_cancel_invite = 2131559135;
	public static final int tv_chair_secret = 2131559121;
	public static final int tv_chair_secret_tag = 2131559120;
	public static final int tv_chari_choose = 2131559129;
	public static final int tv_chari_choose_tip = 2131559130;
	public static final int tv_checked_map_detail = 2131559750;
	public static final int tv_checked_map_street = 2131559749;
	public static final int tv_contact_account = 2131558576;
	public static final int tv_contact_name = 2131558575;
	public static final int tv_create_group = 2131558955;
	public static final int tv_day = 2131559317;
	public static final int tv_delay = 2131559190;
	public static final int tv_delay_tag = 2131559189;
	public static final int tv_delet_part = 2131559134;
	public static final int tv_des_cannot_edit = 2131559573;
	public static final int tv_dialog_msg = 2131559309;
	public static final int tv_dialog_title = 2131559308;
	public static final int tv_doc_num = 2131559242;
	public static final int tv_email_flag = 2131559219;
	public static final int tv_empty_contact_alert = 2131558810;
	public static final int tv_empty_enterprise_contact_alert = 2131558812;
	public static final int tv_empty_meeting_alert = 2131559281;
	/**
	 * The call-info text fields come in three blocks of four, in the order name, account, status,
	 * time. The first runs from tv_contact_name at 2131558575 to tv_call_time at 578. The second
	 * runs from tv_first_contact_name at 580 to tv_first_call_time at 583, after
	 * rl_first_call_info (579). The third runs from tv_second_contact_name at 585 to 588, after
	 * rl_second_call_info (584). Each second_ field is its first_ counterpart plus 5:
	 * tv_second_call_status = 2131558582 + 5 = 2131558587.
	 */
	public static final int tv_first_call_status = 2131558582;
	public static final int tv_first_call_time = 2131558583;
	public static final int tv_first_contact_account = 2131558581;
	public static final int tv_first_contact_name = 2131558580;
	public static final int tv_free_choose = 2131559094;
	public static final int tv_free_choose_tip = 2131559126;
	public static final int tv_from = 2131559236;
	public static final int tv_geo_description = 2131559751;
	public static final int tv_guest_secret = 2131559124;
	public static final int tv_guest_secret_tag = 2131559123;
	public static final int tv_hungup = 2131559156;
	public static final int tv_id = 2131559118;
	public static final int tv_id_tag = 2131559117;
	public static final int tv_jitter = 2131559181;
	public static final int tv_jitter_tag = 2131559180;
	/**
	 * Blank final, set to 2131558539; tv_right_button (2131558540) and tv_title (2131558541) are
	 * blank finals too. img_edit just below (2131558538) and tv_title_layout just above
	 * (2131558542) are inline. The three static values are consecutive, in the order left, right,
	 * title, although their names are spread across the listing.
	 */
	public static final int tv_left_button;
	public static final int tv_local_operation = 2131559159;
	public static final int tv_mediaType = 2131558513;
	public static final int tv_meeting_chats = 2131559165;
	public static final int tv_meeting_control = 2131559168;
	public static final int tv_meeting_convener = 2131559320;
	public static final int tv_meeting_detail = 2131559150;
	public static final int tv_meeting_end = 2131559274;
	public static final int tv_meeting_extension = 2131559272;
	public static final int tv_meeting_group = 2131559162;
	public static final int tv_meeting_history_date_hm = 2131559254;
	public static final int tv_meeting_history_date_ymd = 2131559256;
	public static final int tv_meeting_history_ower = 2131559253;
	public static final int tv_meeting_history_title = 2131559252;
	public static final int tv_meeting_history_type = 2131559255;
	public static final int tv_meeting_lock = 2131559270;
	public static final int tv_meeting_remain_time = 2131559100;
	public static final int tv_meeting_time = 2131559152;
	public static final int tv_meeting_time_area = 2131559319;
	public static final int tv_meeting_time_name = 2131559151;
	public static final int tv_meeting_time_tip = 2131559099;
	public static final int tv_meeting_title = 2131559098;
	public static final int tv_menu_name = 2131559546;
	public static final int tv_msg = 2131559053;
	public static final int tv_msg1 = 2131559054;
	public static final int tv_msg2 = 2131559055;
	public static final int tv_name = 2131559095;
	public static final int tv_new_notify = 2131559650;
	public static final int tv_nick_flag = 2131559221;
	public static final int tv_nolocal_video = 2131559307;
	public static final int tv_noremote_video = 2131559290;
	public static final int tv_num = 2131559131;
	public static final int tv_number = 2131559096;
	public static final int tv_ower = 2131559109;
	public static final int tv_ower_tag = 2131559108;
	public static final int tv_peernum = 2131558864;
	public static final int tv_phone_flag = 2131559217;
	public static final int tv_quick_send_call = 2131558853;
	public static final int tv_ration = 2131559193;
	public static final int tv_ration_tag = 2131559192;
	public static final int tv_right_button;
	public static final int tv_search_edit = 2131558803;
	public static final int tv_search_group = 2131558954;
	public static final int tv_second_call_status = 2131558587;
	public static final int tv_second_call_time = 2131558588;
	public static final int tv_second_contact_account = 2131558586;
	public static final int tv_second_contact_name = 2131558585;
	public static final int tv_selected_contacts = 2131558886;
	public static final int tv_set_chair = 2131559133;
	public static final int tv_show_keyboard_btn = 2131558637;
	public static final int tv_small_no_remote_video = 2131559300;
	public static final int tv_switch_to_video_alert = 2131558598;
	public static final int tv_tab_flag = 2131559050;
	public static final int tv_tab_name = 2131559049;
	public static final int tv_theme = 2131559106;
	public static final int tv_theme_tag = 2131559105;
	public static final int tv_time = 2131559115;
	public static final int tv_time_tag = 2131559114;
	public static final int tv_tips_down = 2131559277;
	public static final int tv_tips_up = 2131559276;
	public static final int tv_title;
	public static final int tv_title_attend = 2131559172;
	public static final int tv_title_layout = 2131558542;
	public static final int tv_to3PTY_btn = 2131558639;
	public static final int tv_transfer_btn = 2131558638;
	public static final int tv_type = 2131559112;
	public static final int tv_type_tag = 2131559111;
	public static final int tv_vedio_bitrate = 2131559205;
	public static final int tv_vedio_bitrate_tag = 2131559204;
	public static final int tv_vedio_codec = 2131559196;
	public static final int tv_vedio_codec_tag = 2131559195;
	public static final int tv_vedio_size = 2131559202;
	public static final int tv_vedio_size_tag = 2131559201;
	public static final int tv_vedio_speed = 2131559199;
	public static final int tv_vedio_speed_tag = 2131559198;
	public static final int tv_video_progress_value = 2131559477;
	public static final int tv_year_and_month = 2131559316;
	/**
	 * Blank final, 2131558980, between button_send (2131558979) and button_preview (2131558981),
	 * both of them also static. tvw_msg (2131559333) and the other tvw_ fields are inline and lie
	 * far above.
	 */
	public static final int tvw_img_num;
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
	/**
	 * The group edit fields form three blocks of six, each starting with a lin field. The first is
	 * lin1 2131558903, txt_name_content, edit_group_name, txt_name_layout, txt_name_flag and
	 * txt_name_remainder (2131558908). lin2 starts the second block at 2131558909 and lin3 the
	 * third at 2131558915. Corresponding members differ by 6: txt_an_flag = txt_summary_flag + 6 =
	 * 2131558913 + 6 = 2131558919. Its shorter name breaks the txt_announce_ pattern of the rest
	 * of its block.
	 */
	public static final int txt_an_flag = 2131558919;
	public static final int txt_announce_content = 2131558916;
	public static final int txt_announce_layout = 2131558918;
	public static final int txt_announce_remainder = 2131558920;
	public static final int txt_attend_meeting = 2131559283;
	public static final int txt_content = 2131558533;
	public static final int txt_count = 2131559521;
	public static final int txt_info = 2131558862;
	public static final int txt_instant_meeting = 2131559285;
	public static final int txt_message = 2131558500;
	public static final int txt_mode = 2131558970;
	public static final int txt_name = 2131558861;
	public static final int txt_name_content = 2131558904;
	public static final int txt_name_flag = 2131558907;
	public static final int txt_name_layout = 2131558906;
	public static final int txt_name_remainder = 2131558908;
	public static final int txt_native_contact = 2131558816;
	public static final int txt_note = 2131558535;
	public static final int txt_schedult_meeting = 2131559284;
	public static final int txt_sign = 2131559022;
	public static final int txt_state = 2131558968;
	public static final int txt_summary_content = 2131558910;
	public static final int txt_summary_flag = 2131558913;
	public static final int txt_summary_layout = 2131558912;
	public static final int txt_summary_remainder = 2131558914;
	public static final int txt_vcard = 2131559450;
	public static final int txt_verification = 2131559382;
	public static final int typeNativeContact = 2131558426;
	public static final int typeOther = 2131558427;
	public static final int typeUCContact = 2131558428;
	public static final int uc_my_info = 2131559592;
	public static final int uc_online = 2131558859;
	public static final int unico_release_date = 2131559624;
	public static final int unico_version = 2131559623;
	public static final int unreadcallcount = 2131559397;
	public static final int unreadcount = 2131559398;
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
	public static final int v_divide_line = 2131559315;
	public static final int v_foot_dividing_line = 2131558885;
	public static final int v_header_dividing_line = 2131558884;
	public static final int v_titlebar = 2131558434;
	public static final int vertical = 2131558430;
	public static final int videoShowBigImage = 2131559369;
	public static final int videoShowPressImage = 2131559371;
	public static final int video_inner_background = 2131559473;
	public static final int video_send_button = 2131559367;
	public static final int videoplay = 2131559353;
	/**
	 * The view fields alternate with the meeting password fields. After layout_pwd (2131559072)
	 * come view1, meeting_id, view2, meeting_chair_pwd, view3, meeting_guest_pwd and view4, then
	 * btn_end_meeting, btn_cancel_meeting and btn_instance_meeting up to 2131559082. So viewN =
	 * 2131559071 + 2N; view3 = 2131559071 + 6 = 2131559077. The base 2131559071 is itself
	 * fl_meeting_detail.
	 */
	public static final int view1 = 2131559073;
	public static final int view2 = 2131559075;
	public static final int view3 = 2131559077;
	public static final int view4 = 2131559079;
	public static final int view_accept = 2131559483;
	public static final int view_contact_results = 2131558807;
	public static final int view_decline = 2131559484;
	public static final int view_enterprise_contact_result = 2131558808;
	public static final int view_fuction = 2131558719;
	public static final int view_local_data = 2131558734;
	public static final int view_location = 2131558449;
	public static final int view_mask_layer = 2131559016;
	public static final int view_pager = 2131559639;
	public static final int view_searchbar = 2131559056;
	public static final int view_titlebar = 2131558742;
	public static final int view_underline = 2131558865;
	public static final int voiceButton = 2131559338;
	public static final int voip = 2131559739;
	public static final int webView = 2131558989;
	public static final int web_progress = 2131559617;
	/**
	 * The three image fields (welcome 2131559642, favorite 2131559643, drop_menu 2131559644) are
	 * followed by the three view fields in the same order, 2131559645 to 2131559647. So each _view
	 * field is its _image field plus 3. point_layout (2131559641), start_button (2131559640) and
	 * view_pager (2131559639) come directly before.
	 */
	public static final int welcome_image = 2131559642;
	public static final int welcome_set = 2131559589;
	public static final int welcome_view = 2131559645;
	public static final int where_location = 2131558442;
	public static final int whit_scrollbar = 2131558472;
	/**
	 * The fields starting with xSP or xsp are widely spread. xSPSearchBar is 2131558714;
	 * xSPContactNumbers1, xSPContactEmail, xSPNativeContactList1 and xSWLetterWidget lie between
	 * 2131558720 and 2131558729. xSPUCContactsList is 2131558796, xSPChatList1 2131559027, this
	 * field 2131559040 and xsp_chat_list 2131559346. xSPChatList1 and xsp_chat_list are different
	 * fields 319 apart.
	 */
	public static final int xSPCallLogList1 = 2131559040;
	public static final int xSPChatList1 = 2131559027;
	public static final int xSPContactEmail = 2131558721;
	public static final int xSPContactNumbers1 = 2131558720;
	public static final int xSPNativeContactList1 = 2131558728;
	public static final int xSPSearchBar = 2131558714;
	public static final int xSPUCContactsList = 2131558796;
	public static final int xSWLetterWidget = 2131558729;
	public static final int xsp_chat_list = 2131559346;
	public static final int zip_code = 2131558466;

	static {
		// The static block runs once, when ViewIds is initialized, and supplies the 33 blank
		// finals declared above. The compiler rejects the class if any of them is left unassigned
		// or assigned twice, so dropping or duplicating an assignment fails the build rather than
		// leaving a default 0. None of these statements reads another field, so their order does
		// not matter. Reading an inline constant from another class does not trigger this block,
		// since javac copied that value in at compile time; reading any field assigned here does.
		alert_dialog_button_1 = 2131558474;
		alert_dialog_button_2 = 2131558475;
		alert_dialog_message = 2131558470;
		bmapView = 2131558440;
		button_preview = 2131558981;
		button_send = 2131558979;
		checkBox = 2131559560;
		galleryName = 2131558984;
		gallerylistView = 2131558982;
		gridView = 2131558889;
		head_search = 2131558710;
		image = 2131558983;
		imageView = 2131558976;
		layout_dialog_title = 2131558469;
		ll_show_location = 2131558443;
		location_detail = 2131558445;
		location_detail_marker = 2131558986;
		location_edit = 2131558447;
		location_edit_show = 2131558446;
		location_layout = 2131558441;
		location_progressBar = 2131558444;
		number = 2131558842;
		pager = 2131558977;
		request = 2131558448;
		search_bar = 2131558439;
		search_cancel = 2131558563;
		search_clear = 2131558562;
		search_edit = 2131558561;
		titleLayout = 2131558438;
		tv_left_button = 2131558539;
		tv_right_button = 2131558540;
		tv_title = 2131558541;
		// With this last assignment the class finishes initializing. The language's class
		// initialization procedure holds a lock until that point, so any thread that then reads
		// one of these fields sees the assigned value. Reading them needs no further
		// synchronization.
		tvw_img_num = 2131558980;
	}
}
