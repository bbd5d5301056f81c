/*
 * Holds integer identifiers for string resources as public static final fields, grouped loosely by
 * feature: base actions and labels, calls, contacts, groups, meetings, messaging, settings and
 * upgrade checks, map and location, and Google Play services prompts. The class has no methods and
 * no mutable state, so callers read the fields directly. Every field except map_title is
 * initialized with a literal, which makes it a compile-time constant that the compiler copies into
 * each class that uses it. map_title is a blank final set in the static initializer, so it is read
 * from this class at run time, and its first read triggers class initialization.
 */
package com.huawei.rcs.resources2;

/**
 * 字符串资源ID常量，相当于R.java中的string部分
 */
public final class ResourceIds{
	/**
	 * Keep each value equal to the matching entry in the generated resource table. A wrong number
	 * points at a different string or at none, and the compiler cannot catch it, because any int
	 * is accepted.
	 */
	public final static int some_string = 2131296256;
	public final static int content_des = 2131296257;

	
	/**
	 * logout (2131296393) and str_login_confirm_logout (2131296397) are separate entries, so
	 * changing one has no effect on the other.
	 */
	public final static int logout = 2131296393;
	
	/**
	 * 设置语言代码
	 */
	public final static int setting_languaes_code = 2131296335;
	
	/**
	 * The field holds only the resource ID. The save path text is whatever string that ID resolves
	 * to, so editing the path means editing the resource, not this number.
	 */
	public final static int im_image_save_path = 2131296349;
	/************************************** message service ****************************************/
	
	/** 会话标题   */
	public final static int str_messaging_page_title_uc_conversation_001_001 = 2131296386;
	
	/************************************** contact service ***************************************/
	
	/** 联系人标题 */
	public final static int str_contact_page_title_contacts_001_001 = 2131296387;
	
	/*********************************** group service *********************************************/
	
	/**  ua_common */
	public final static int common_blank_list_tips = 2131296418;
	
	/**
	 * Declaration order does not follow value order: common_blank_list_tips (2131296418) is
	 * declared before common_loading (2131296417). Never work out an ID from its neighbour's
	 * value.
	 */
	public final static int common_loading = 2131296417 ;
	
	public final static int login_country_code = 2131296424 ;
	
	public final static int email_fault_toast = 2131296420 ;
	
	public final static int contact_admin_for_pwd_reset = 2131296421 ; // 请联系管理员重置密码
	
	public final static int login_country_code_sim = 2131296423 ;
	/**
	 * The three login country entries take adjacent values, with 2131296422 here, 2131296423 for
	 * the SIM variant and 2131296424 for login_country_code. Each name still maps to exactly one
	 * entry.
	 */
	public final static int login_country_add_countryAbbre = 2131296422 ;
	
	/**
	 * Like every literal field here, this value is copied into referencing classes at compile
	 * time. After renumbering, recompile every class that uses it, or those classes keep the old
	 * number.
	 */
	public final static int dial_audio_ctd_caller_null = 2131296419 ;
	
	
	public final static int str_app_begin_page_copyright_002_006 = 2131296398 ;
	public final static int face_key = 2131296425 ;
	/**
	 * The 012_002 suffix is part of the name only, and the value 2131296363 carries no relation to
	 * it.
	 */
	public final static int str_messaging_text_show_out_of_limit_012_002 = 2131296363;
	public final static int str_download_stop_successfully = 2131296415; 
	public final static int str_sdcard_no_memory = 2131296416;
	public final static int str_download_fail = 2131296413;
	public final static int str_install_not_complete = 2131296412;
	
	
	/**
	 * These four upgrade entries and the four download/install entries above share the block
	 * 2131296409 to 2131296416, split across two groups of lines.
	 */
	public final static int str_title_upgrade = 2131296409;
	public final static int str_upgrade_detecting = 2131296410;
	public final static int str_upgrade_download_version_corrupted = 2131296411;
	public final static int str_download_timeout = 2131296414;

	/**
	 * yes (2131296462) and no (2131296463) differ from str_base_action_yes (2131296268) and
	 * str_base_action_no (2131296273). Choosing one pair or the other selects different entries.
	 */
	public final static int yes = 2131296462;
	public final static int no = 2131296463;

	
	/**
	 * The three values 2131296459 to 2131296461 are declared in the order 460, 459, 461.
	 */
	public final static int action_settings = 2131296460;
	public final static int app_name = 2131296459;
	public final static int hello_world = 2131296461;
	
	public final static int im_file_received_failed_tip = 2131296353;
	
	/**
	 * This entry (2131296458) sits directly after the auth_client block, which runs from
	 * 2131296452 to 2131296457.
	 */
	public final static int location_client_powered_by_google = 2131296458;
	
	/**
	 * The auth_client fields take consecutive values starting here at 2131296452, one per name, in
	 * declaration order.
	 */
	public final static int auth_client_using_bad_version_title = 2131296452;
	
	public final static int auth_client_needs_enabling_title = 2131296453;
	public final static int auth_client_needs_installation_title = 2131296454;
	public final static int auth_client_needs_update_title = 2131296455;
	public final static int auth_client_play_services_err_notification_msg = 2131296456;
	public final static int auth_client_requested_by_msg = 2131296457;
	
	/** 地图标题，在静态块中赋值 */
	public final static int map_title;
	/**
	 * The map and location entries fill 2131296464 to 2131296477 with no gap, because map_title
	 * supplies 2131296466 from the static block. Since map_title is not a compile-time constant,
	 * it cannot appear as a switch case label, while every other field can.
	 */
	public final static int map_position_title = 2131296464;
	public final static int map_cannot_use_notify = 2131296465;
	public final static int cannot_get_map = 2131296467;
	public final static int get_location_failed = 2131296469;
	public final static int im_please_enter_address = 2131296470;
	public final static int message_location_obtaining = 2131296468;
	public final static int open_the_gps_alert = 2131296471;
	
	public final static int location_2g_alert = 2131296472;
	public final static int location_send_button = 2131296473;
	
	
	/**
	 * 2131296474 is not the same entry as str_base_show_network_disconnect (2131296292) or
	 * str_base_unable_connect_server (2131296338). Each of the three refers to a different string.
	 */
	public final static int comm_network_unavailable = 2131296474;
	public final static int location_obtain_map = 2131296475;
	
	public final static int geo_location_edit = 2131296476;
	
	/** 加载地理位置 */
	public final static int geo_location_loading = 2131296477;
	
	
	/** Google play service 相关提示 */
	public final static int common_google_play_services_install_title = 2131296432;
	
	/**
	 * The phone and tablet texts are two entries, 2131296433 and 2131296434. Nothing in this class
	 * chooses between them; the caller must pick one.
	 */
	public final static int common_google_play_services_install_text_phone = 2131296433;
	
	public final static int common_google_play_services_install_text_tablet = 2131296434;
	
	public final static int common_google_play_services_install_button = 2131296435;
	
	public final static int common_google_play_services_enable_title = 2131296436;
	
	public final static int common_google_play_services_enable_text = 2131296437;
	
	public final static int common_google_play_services_enable_button = 2131296438;
	
	public final static int common_google_play_services_update_title = 2131296439;
	
	public final static int common_google_play_services_update_text = 2131296440;
	
	public final static int common_google_play_services_network_error_title = 2131296441;
	
	public final static int common_google_play_services_network_error_text = 2131296442;
	
	public final static int common_google_play_services_invalid_account_title = 2131296443;
	
	public final static int common_google_play_services_invalid_account_text = 2131296444;
	
	public final static int common_google_play_services_unknown_issue = 2131296445;
	
	public final static int common_google_play_services_unsupported_title = 2131296446;
	
	public final static int common_google_play_services_unsupported_text = 2131296447;
	
	public final static int common_google_play_services_unsupported_date_text = 2131296448;
	
	public final static int common_google_play_services_update_button = 2131296449;
	
	/**
	 * The six ua_rlv entries cover 2131296426 to 2131296431 but are declared in the order 426,
	 * 427, 430, 429, 428, 431.
	 */
	public final static int ua_rlv_list_head_least_update_str = 2131296426;
	public final static int ua_rlv_list_head_down_update_str = 2131296427;
	public final static int ua_rlv_list_head_up_update_str = 2131296430;
	public final static int ua_rlv_list_head_waitting_update_str = 2131296429;
	public final static int ua_rlv_list_footer_up_update_str = 2131296428;
	public final static int ua_rlv_list_footer_loading = 2131296431;
	
	/**
	 * The short and long sign-in texts (2131296450 and 2131296451) directly follow the last Google
	 * Play services entry, 2131296449.
	 */
	public final static int common_signin_button_text = 2131296450;
	public final static int common_signin_button_text_long = 2131296451;

	public final static int str_base_non_wifi_environment_Statement = 2131296339;
	
	/**
	 * From here the str_base fields are sorted by name, not by value. For example, accept is
	 * 2131296282 and is listed before add at 2131296263.
	 */
	public final static int str_base_action_accept = 2131296282;
	public final static int str_base_action_add = 2131296263;
	public final static int str_base_action_agree = 2131296272;
	public final static int str_base_action_back = 2131296262;
	public final static int str_base_action_cancel = 2131296260;
	public final static int str_base_action_confirm = 2131296269;
	public final static int str_base_action_continue = 2131296264;
	public final static int str_base_action_copy = 2131296274;
	public final static int str_base_action_decline = 2131296281;
	public final static int str_base_action_delete = 2131296259;
	public final static int str_base_action_done = 2131296270;
	public final static int str_base_action_edit = 2131296277;
	public final static int str_base_action_exit = 2131296279;
	public final static int str_base_action_join = 2131296275;
	public final static int str_base_action_next = 2131296258;
	public final static int str_base_action_no = 2131296273;
	public final static int str_base_action_ok = 2131296283;
	public final static int str_base_action_other_ok = 2131296284;
	public final static int str_base_action_other_ok_1 = 2131296285;
	public final static int str_base_action_refuse = 2131296271;
	public final static int str_base_action_save = 2131296265;
	public final static int str_base_action_save_failed = 2131296267;
	public final static int str_base_action_save_to = 2131296266;
	public final static int str_base_action_search = 2131296261;
	public final static int str_base_action_send = 2131296276;
	public final static int str_base_action_share = 2131296278;
	public final static int str_base_action_show_file_folder = 2131296280;
	public final static int str_base_action_yes = 2131296268;
	/**
	 * ellipsis (2131296336), tips (2131296337) and unable_connect_server (2131296338) are
	 * consecutive values even though their declarations are spread among the show entries.
	 */
	public final static int str_base_ellipsis = 2131296336;
	public final static int str_base_show_added = 2131296304;
	public final static int str_base_show_agreed = 2131296306;
	public final static int str_base_show_app_crashed = 2131296323;
	public final static int str_base_show_characters = 2131296315;
	public final static int str_base_show_declined = 2131296307;
	public final static int str_base_show_duration = 2131296311;
	public final static int str_base_show_edit_page = 2131296324;
	public final static int str_base_show_file_cannot_open = 2131296291;
	public final static int str_base_show_file_size = 2131296314;
	public final static int str_base_show_hour = 2131296300;
	public final static int str_base_show_init_camera_failed = 2131296293;
	public final static int str_base_show_insufficient_memory = 2131296290;
	public final static int str_base_show_joined = 2131296305;
	public final static int str_base_show_left = 2131296317;
	public final static int str_base_show_length = 2131296310;
	public final static int str_base_show_max_input_characters = 2131296318;
	public final static int str_base_show_me = 2131296316;
	public final static int str_base_show_min = 2131296301;
	/**
	 * Numbered variants such as min2 or tomorrow2 are distinct entries with their own values
	 * (2131296302 versus 2131296301 for min), not aliases.
	 */
	public final static int str_base_show_min2 = 2131296302;
	public final static int str_base_show_name = 2131296312;
	public final static int str_base_show_network_disconnect = 2131296292;
	public final static int str_base_show_no_result = 2131296294;
	public final static int str_base_show_no_sd_card = 2131296287;
	public final static int str_base_show_please_insert_sd_card = 2131296288;
	public final static int str_base_show_poor_network = 2131296322;
	public final static int str_base_show_sd_card_space_not_enough = 2131296289;
	public final static int str_base_show_sec = 2131296303;
	public final static int str_base_show_send_failed = 2131296321;
	public final static int str_base_show_send_success = 2131296320;
	public final static int str_base_show_size = 2131296313;
	public final static int str_base_show_status = 2131296309;
	public final static int str_base_show_time = 2131296299;
	public final static int str_base_show_today = 2131296296;
	public final static int str_base_show_tomorrow = 2131296297;
	public final static int str_base_show_tomorrow2 = 2131296298;
	public final static int str_base_show_type = 2131296308;
	public final static int str_base_show_wait = 2131296319;
	public final static int str_base_show_yesterday = 2131296295;
	public final static int str_base_tips = 2131296337;
	public final static int str_base_title_details = 2131296326;
	public final static int str_base_title_select = 2131296325;
	public final static int str_base_title_tips = 2131296327;
	public final static int str_base_unable_connect_server = 2131296338;
	/**
	 * The weekday values run in week order from Monday (2131296328) through Sunday (2131296334),
	 * while the declarations are alphabetical, Friday first.
	 */
	public final static int str_base_week_friday = 2131296332;
	public final static int str_base_week_monday = 2131296328;
	public final static int str_base_week_saturday = 2131296333;
	public final static int str_base_week_sunday = 2131296334;
	public final static int str_base_week_thursday = 2131296331;
	public final static int str_base_week_tuesday = 2131296329;
	public final static int str_base_week_wednesday = 2131296330;
	/**
	 * Numeric suffixes can repeat across features. For example, 002_008 appears here with
	 * 2131296373 and on str_group_action_set_admin with 2131296399, so a suffix never identifies
	 * an entry by itself.
	 */
	public final static int str_call_action_call_select_002_008 = 2131296373;
	public final static int str_call_action_direct_call_002_001 = 2131296374;
	public final static int str_call_action_make_call_002_007 = 2131296368;
	public final static int str_call_action_uc_call_002_002 = 2131296375;
	public final static int str_call_number_type_home_003_001 = 2131296364;
	public final static int str_call_number_type_mobile_003_002 = 2131296365;
	public final static int str_call_number_type_other_003_004 = 2131296367;
	public final static int str_call_number_type_work_003_003 = 2131296366;
	public final static int str_call_page_title_dial_keyboard_001_001 = 2131296390;
	public final static int str_call_show_no_match_item2_006_003 = 2131296395;
	public final static int str_call_show_no_match_item3_006_003 = 2131296396;
	public final static int str_call_status_request_transfer_fail_004_017 = 2131296380;
	/**
	 * This contact entry (2131296286) falls inside the range used by the str_base show entries,
	 * for instance 2131296287 for str_base_show_no_sd_card.
	 */
	public final static int str_contact_action_search_contacts_004_001 = 2131296286;
	public final static int str_contact_enterprise_existed = 2131296357;
	public final static int str_contact_existed = 2131296355;
	public final static int str_contact_group_fail_001 = 2131296384;
	public final static int str_contact_group_fail_002 = 2131296385;
	public final static int str_contact_self = 2131296356;
	public final static int str_contact_type_unknown_name_002_001 = 2131296350;
	public final static int str_create_contact_group_fail_001 = 2131296361;
	public final static int str_email_number_type_home_003_001 = 2131296369;
	public final static int str_email_number_type_mobile_003_002 = 2131296370;
	public final static int str_email_number_type_other_003_004 = 2131296372;
	public final static int str_email_number_type_work_003_003 = 2131296371;
	public final static int str_group_action_delete_member_002_009 = 2131296400;
	public final static int str_group_action_delete_member_008_001 = 2131296407;
	public final static int str_group_action_set_admin_002_008 = 2131296399;
	public final static int str_group_detail_item_group_msg_set_003_008 = 2131296348;
	public final static int str_group_detail_item_set_group_name_003_010 = 2131296379;
	public final static int str_group_page_title_main_001_001 = 2131296388;
	public final static int str_group_show_send_group_timeout_006_023 = 2131296376;
	public final static int str_loadbad_timeout_003_009 = 2131296360;
	public final static int str_loadbad_try_timeout_003_010 = 2131296362;
	public final static int str_login_confirm_logout = 2131296397;
	public final static int str_meeting_add_email_tip = 2131296382;
	public final static int str_meeting_add_nubmer_tip = 2131296383;
	public final static int str_meeting_attend = 2131296404;
	public final static int str_meeting_page_title_meeting_001_001 = 2131296389;
	public final static int str_meeting_show_schedule_failed_005_002 = 2131296403;
	public final static int str_meeting_type_video_004_002 = 2131296402;
	public final static int str_meeting_type_voice_004_001 = 2131296401;
	public final static int str_messaging_conversation_type_notice_005_002 = 2131296351;
	public final static int str_messaging_delete_show_confirm_delete_all_016_001 = 2131296392;
	public final static int str_messaging_notification_clear = 2131296391;
	public final static int str_messaging_type_draft_with_bracket_003_008 = 2131296352;
	public final static int str_metting_number_not_exist = 2131296405;
	public final static int str_mmeting_part_no_detail = 2131296406;
	/**
	 * These two timeout entries differ only by suffix and take adjacent values, 2131296358 and
	 * 2131296359.
	 */
	public final static int str_network_timeout_003_008 = 2131296358;
	public final static int str_network_timeout_003_012 = 2131296359;
	public final static int str_notification_add_friends_failed_003_007 = 2131296377;
	public final static int str_notification_delete_friends_failed003_003 = 2131296381;
	public final static int str_notification_friends_notification_001_002 = 2131296408;
	public final static int str_notification_had_been_your_friends_003_006 = 2131296378;
	/**
	 * The update-check entries with suffixes 003_001 to 003_008 fill 2131296340 to 2131296347.
	 * have_new_version_003_011 stands apart at 2131296354.
	 */
	public final static int str_setting_check_update_confirm_update_new_version_003_003 = 2131296342;
	public final static int str_setting_check_update_result_checked_failed_003_005 = 2131296344;
	public final static int str_setting_check_update_result_checked_server_disconnect_003_006 = 2131296345;
	public final static int str_setting_check_update_result_checked_timeout_003_008 = 2131296347;
	public final static int str_setting_check_update_result_checked_unkonw_003_007 = 2131296346;
	public final static int str_setting_check_update_result_checking_003_004 = 2131296343;
	public final static int str_setting_check_update_show_already_lastest_version_003_001 = 2131296340;
	public final static int str_setting_check_update_show_have_new_version_003_002 = 2131296341;
	public final static int str_setting_check_update_show_have_new_version_003_011 = 2131296354;
	/**
	 * 2131296394 is the last literal field. Any entry added below it is still a compile-time
	 * constant only if it gets a literal initializer.
	 */
	public final static int str_setting_main_entrance_001 = 2131296394;

	static {
		// A blank final static must be assigned exactly once during class initialization. Removing
		// this assignment, or also giving map_title an initializer where it is declared, fails
		// compilation.
		map_title = 2131296466;
	}
}
