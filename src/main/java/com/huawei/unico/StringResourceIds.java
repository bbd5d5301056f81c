/*
 * Holds integer identifiers for text entries, one public static final int per entry, grouped
 * loosely by feature area such as login, calls, meetings, messaging, groups, contacts and
 * settings. Most fields take a literal value in their declaration, which makes them compile-time
 * constants: the compiler copies the number into every class that reads them, so changing a value
 * here only reaches callers once they are recompiled. Seven fields (yes, no and five others) are
 * declared without a value and set in the static initializer at the end, so callers read them from
 * this class at run time. The class has no methods and no instance state; callers only read its
 * fields.
 */
package com.huawei.unico;

/**
 * Declared final, so it cannot be subclassed; it declares no constructor, so Java supplies a
 * public no-argument one, though nothing here depends on an instance.
 */
public final class StringResourceIds
{
    /**
     * The first two values are consecutive, 2131296256 and 2131296257, but face_key jumps to
     * 2131296425, so the fields in a visual group do not form a contiguous run of values.
     */
    public static final int some_string = 2131296256;
    public static final int content_des = 2131296257;
    public static final int face_key = 2131296425;

    /**
     * Declaration order differs from value order here: head_up is 2131296430, head_waitting is
     * 2131296429 and footer_up is 2131296428. Stepping from one field to the next by adding 1 to
     * an id would therefore land on the wrong entry.
     */
    public static final int ua_rlv_list_head_least_update_str = 2131296426;
    public static final int ua_rlv_list_head_down_update_str = 2131296427;
    public static final int ua_rlv_list_head_up_update_str = 2131296430;
    public static final int ua_rlv_list_head_waitting_update_str = 2131296429;
    public static final int ua_rlv_list_footer_up_update_str = 2131296428;
    public static final int ua_rlv_list_footer_loading = 2131296431;

    /**
     * The login entries go 2131296423, then 2131296422, then 2131296424. The four after them
     * descend from 2131296421 to 2131296417 and skip 2131296418, which belongs to
     * common_blank_list_tips much further down.
     */
    public static final int login_country_code_sim = 2131296423;
    public static final int login_country_add_countryAbbre = 2131296422;
    public static final int login_country_code = 2131296424;
    public static final int contact_admin_for_pwd_reset = 2131296421;
    public static final int email_fault_toast = 2131296420;
    public static final int dial_audio_ctd_caller_null = 2131296419;
    public static final int common_loading = 2131296417;
    /**
     * These ids rise one by one from 2131296432, with two exceptions. enable_text (2131296437) is
     * declared before enable_title (2131296436), and update_button takes 2131296449, just after
     * unsupported_date_text at 2131296448.
     */
    public static final int common_google_play_services_install_title = 2131296432;
    public static final int common_google_play_services_install_text_phone = 2131296433;
    public static final int common_google_play_services_install_text_tablet = 2131296434;
    public static final int common_google_play_services_install_button = 2131296435;
    public static final int common_google_play_services_enable_text = 2131296437;
    public static final int common_google_play_services_enable_title = 2131296436;
    public static final int common_google_play_services_enable_button = 2131296438;
    public static final int common_google_play_services_update_title = 2131296439;
    public static final int common_google_play_services_update_text = 2131296440;
    /**
     * This value is out of step with its neighbours: the next line goes back to 2131296441, while
     * 2131296449 sits directly below the sign-in entries that start at 2131296450.
     */
    public static final int common_google_play_services_update_button = 2131296449;
    public static final int common_google_play_services_network_error_title = 2131296441;
    public static final int common_google_play_services_network_error_text = 2131296442;
    public static final int common_google_play_services_invalid_account_title = 2131296443;
    public static final int common_google_play_services_invalid_account_text = 2131296444;
    public static final int common_google_play_services_unknown_issue = 2131296445;
    public static final int common_google_play_services_unsupported_title = 2131296446;
    public static final int common_google_play_services_unsupported_text = 2131296447;
    public static final int common_google_play_services_unsupported_date_text = 2131296448;
    /**
     * The sign-in and auth entries continue without gaps from 2131296450 up to 2131296457.
     */
    public static final int common_signin_button_text = 2131296450;
    public static final int common_signin_button_text_long = 2131296451;
    public static final int auth_client_using_bad_version_title = 2131296452;
    public static final int auth_client_needs_enabling_title = 2131296453;
    public static final int auth_client_needs_installation_title = 2131296454;
    public static final int auth_client_needs_update_title = 2131296455;
    public static final int auth_client_play_services_err_notification_msg = 2131296456;
    public static final int auth_client_requested_by_msg = 2131296457;

    /**
     * These two are declared without an initializer, so they are blank finals; the static
     * initializer gives yes 2131296462 and no 2131296463. Because they are not constant
     * expressions, they cannot serve as case labels in a switch, and the compiler does not copy
     * their values into calling classes.
     */
    public static final int yes;
    public static final int no;

    /**
     * cannot_get_map is 2131296467 rather than 2131296466, because 2131296466 is map_title,
     * assigned in the static initializer. The map ids are therefore spread across both styles of
     * assignment.
     */
    public static final int map_position_title = 2131296464;
    public static final int map_cannot_use_notify = 2131296465;
    public static final int cannot_get_map = 2131296467;

    /**
     * Five more blank finals, each set once in the static initializer: im_please_enter_address
     * 2131296470, message_location_obtaining 2131296468, get_location_failed 2131296469, map_title
     * 2131296466 and open_the_gps_alert 2131296471. Reading any of them from another class first
     * triggers initialization of this class; reading a literal-valued field does not.
     */
    public static final int im_please_enter_address;
    public static final int message_location_obtaining;
    public static final int get_location_failed;
    public static final int map_title;
    public static final int open_the_gps_alert;

    /**
     * These three values descend, 2131296475, 2131296473, 2131296472. The missing 2131296474 is
     * comm_network_unavailable further down, so the location ids do not form a closed range.
     */
    public static final int location_obtain_map = 2131296475;
    public static final int location_send_button = 2131296473;
    public static final int location_2g_alert = 2131296472;

    /**
     * send_message through video_call_002 take consecutive values from 2131296478 to 2131296482.
     * The meeting entry on the last line jumps to 2131297256, next to the other meeting-call
     * strings.
     */
    public static final int send_message = 2131296478;
    public static final int audio_call = 2131296479;
    public static final int video_call = 2131296480;
    public static final int audio_call_002 = 2131296481;
    public static final int video_call_002 = 2131296482;
    public static final int str_metting_chairman_appointed_video = 2131297256;

    /**
     * The dial entries span 2131297050 to 2131297066 but are declared out of order. For example,
     * dial_audio_ctd_caller_noright is 2131297063 and the next field,
     * dial_audio_ctd_caller_invalid, is 2131297062. dial_audio_ctd_caller_null, declared near the
     * top, sits apart at 2131296419.
     */
    public static final int dial_audio_ctd_caller_noright = 2131297063;
    public static final int dial_audio_ctd_caller_invalid = 2131297062;
    public static final int dial_audio_ctd_system_erro = 2131297064;
    public static final int dial_audio_ctd_other_erro = 2131297065;
    public static final int dial_audio_ctd_comfirm = 2131297066;
    public static final int dial_audio_ctd = 2131297051;
    public static final int dial_audio_voip = 2131297050;
    public static final int dial_audio_ctd_call = 2131297053;
    public static final int dial_audio_voip_call = 2131297052;
    public static final int dial_audio_ctd_success = 2131297059;
    public static final int dial_audio_ctd_cancle = 2131297060;
    public static final int dial_audio_ctd_fail = 2131297061;
    public static final int dial_audio_txt_msg_001 = 2131297056;
    public static final int dial_audio_txt_msg_002 = 2131297057;
    public static final int dial_audio_call_continue = 2131297054;
    public static final int dial_audio_call_cancle = 2131297055;
    public static final int dial_audio_txt_item = 2131297058;

    /**
     * The values here are 2131297258, 2131297260, 2131297259 and 2131297257. Fields prefixed
     * str_metting_ and str_meeting_ form separate families with separate values, so a search by
     * one prefix does not find the other.
     */
    public static final int str_metting_no_permission = 2131297258;
    public static final int str_metting_call_no_answer = 2131297260;
    public static final int str_metting_chairman_not_exist = 2131297259;
    public static final int str_metting_call_failed = 2131297257;

    /**
     * A consecutive run from 2131297262 to 2131297270. The value just below it, 2131297261, is
     * str_metting_insufficient_resource, declared in the name-ordered section near the end.
     */
    public static final int str_metting_other_is_not_online = 2131297262;
    public static final int str_metting_other_is_busy = 2131297263;
    public static final int str_metting_party_refused_invitation = 2131297264;
    public static final int str_metting_unsupport_decode_method = 2131297265;
    public static final int str_metting_no_decode_method = 2131297266;
    public static final int str_metting_calling = 2131297267;
    public static final int str_metting_already_attended_metting = 2131297268;
    public static final int str_metting_call_failed_for_reasons_unknown = 2131297269;
    public static final int str_metting_join_password_error = 2131297270;

    /**
     * str_map_search (2131297039) stands apart from the custom-contact entries that follow. Those
     * run from 2131296588 to 2131296592, with home_phone_number (2131296592) declared before
     * other_phone_number (2131296591).
     */
    public static final int str_map_search = 2131297039;
    public static final int add_custom_contact = 2131296588;
    public static final int custom_contact = 2131296589;
    public static final int custom_contact_name = 2131296590;
    public static final int home_phone_number = 2131296592;
    public static final int other_phone_number = 2131296591;

    /**
     * edit (2131296593) is declared third though its value is the lowest of the five; group_manage
     * and edit_group follow it in value at 2131296594 and 2131296595.
     */
    public static final int group_manage = 2131296594;
    public static final int edit_group = 2131296595;
    public static final int edit = 2131296593;
    public static final int delete_group = 2131296596;
    public static final int delete_group_note = 2131296597;

    /**
     * Its value, 2131296598, comes right after delete_group_note's 2131296597.
     */
    public static final int str_number_invited_by_manual = 2131296598;

    /**
     * The two search entries are declared in reverse value order: reduce_the_search_range is
     * 2131296600 and all_type_contacts is 2131296599.
     */
    public static final int str_search_reduce_the_search_range = 2131296600;
    public static final int str_search_all_type_contacts = 2131296599;

    /**
     * Continues the same run: str_search_fail is 2131296601 and the custom message entry below it
     * is 2131296602.
     */
    public static final int str_search_fail = 2131296601;

    public static final int str_custom_message_contact_add_content = 2131296602;

    /**
     * These two fill values left open by the blocks above. 2131296459 falls between the entry at
     * 2131296458 and action_settings at 2131296460, and 2131296474 falls between
     * location_send_button (2131296473) and location_obtain_map (2131296475).
     */
    public static final int app_name = 2131296459;
    public static final int comm_network_unavailable = 2131296474;

    /**
     * logout at 2131296393 is far below its neighbours, which cluster between 2131296460 and
     * 2131296477.
     */
    public static final int hello_world = 2131296461;
    public static final int logout = 2131296393;
    public static final int action_settings = 2131296460;
    public static final int geo_location_edit = 2131296476;
    public static final int geo_location_loading = 2131296477;

    /**
     * Its value, 2131296458, is the one immediately before app_name's 2131296459.
     */
    public static final int location_client_powered_by_google = 2131296458;

    /**
     * The base action entries rise from 2131296258, but the first three descend (cancel
     * 2131296260, delete 2131296259, next 2131296258). confirm (2131296269) is also declared
     * before yes (2131296268).
     */
    public static final int str_base_action_cancel = 2131296260;
    public static final int str_base_action_delete = 2131296259;
    public static final int str_base_action_next = 2131296258;
    public static final int str_base_action_search = 2131296261;
    public static final int str_base_action_back = 2131296262;
    public static final int str_base_action_add = 2131296263;
    public static final int str_base_action_continue = 2131296264;
    public static final int str_base_action_save = 2131296265;
    public static final int str_base_action_save_to = 2131296266;
    public static final int str_base_action_save_failed = 2131296267;
    public static final int str_base_action_confirm = 2131296269;
    public static final int str_base_action_yes = 2131296268;
    public static final int str_base_action_done = 2131296270;
    public static final int str_base_action_refuse = 2131296271;
    public static final int str_base_action_agree = 2131296272;
    public static final int str_base_action_no = 2131296273;
    public static final int str_base_action_copy = 2131296274;
    public static final int str_base_action_join = 2131296275;
    public static final int str_base_action_send = 2131296276;
    public static final int str_base_action_edit = 2131296277;
    public static final int str_base_action_share = 2131296278;
    public static final int str_base_action_exit = 2131296279;
    public static final int str_base_action_show_file_folder = 2131296280;
    public static final int str_base_action_decline = 2131296281;
    public static final int str_base_action_accept = 2131296282;
    public static final int str_base_action_ok = 2131296283;
    public static final int str_base_action_other_ok = 2131296284;
    public static final int str_base_action_other_ok_1 = 2131296285;
    /**
     * insufficient_memory takes 2131296290 though it is declared before the sd-card entries at
     * 2131296287 to 2131296289. The value 2131296286 is str_contact_action_search_contacts_004_001
     * in the contact section, so this numeric run is shared across feature prefixes.
     */
    public static final int str_base_show_insufficient_memory = 2131296290;
    public static final int str_base_show_no_sd_card = 2131296287;
    public static final int str_base_show_please_insert_sd_card = 2131296288;
    public static final int str_base_show_sd_card_space_not_enough = 2131296289;
    public static final int str_base_show_network_disconnect = 2131296292;
    public static final int str_base_show_file_cannot_open = 2131296291;
    /**
     * no_network_connection_toast (2131296800) breaks the str_base_show run, whose neighbours here
     * are 2131296291 and 2131296293.
     */
    public static final int no_network_connection_toast = 2131296800;
    public static final int str_base_show_init_camera_failed = 2131296293;
    public static final int str_base_show_no_result = 2131296294;
    /**
     * The day words are in value order, 2131296295 to 2131296298, with tomorrow and tomorrow2 as
     * two separate entries.
     */
    public static final int str_base_show_yesterday = 2131296295;
    public static final int str_base_show_today = 2131296296;
    public static final int str_base_show_tomorrow = 2131296297;
    public static final int str_base_show_tomorrow2 = 2131296298;
    public static final int str_base_show_time = 2131296299;
    public static final int str_base_show_hour = 2131296300;
    public static final int str_base_show_min = 2131296301;
    public static final int str_base_show_min2 = 2131296302;
    public static final int str_base_show_sec = 2131296303;
    public static final int str_base_show_added = 2131296304;
    public static final int str_base_show_joined = 2131296305;
    /**
     * declined (2131296307) and agreed (2131296306) are swapped relative to value order. So are
     * duration (2131296311) and length (2131296310) a few lines down.
     */
    public static final int str_base_show_declined = 2131296307;
    public static final int str_base_show_agreed = 2131296306;
    public static final int str_base_show_type = 2131296308;
    public static final int str_base_show_status = 2131296309;
    public static final int str_base_show_duration = 2131296311;
    public static final int str_base_show_length = 2131296310;
    public static final int str_base_show_name = 2131296312;
    public static final int str_base_show_size = 2131296313;
    public static final int str_base_show_file_size = 2131296314;
    public static final int str_base_show_characters = 2131296315;
    /**
     * max_input_characters (2131296318), left (2131296317) and me (2131296316) are declared in
     * descending value order.
     */
    public static final int str_base_show_max_input_characters = 2131296318;
    public static final int str_base_show_left = 2131296317;
    public static final int str_base_show_me = 2131296316;
    public static final int str_base_show_wait = 2131296319;
    public static final int str_base_show_send_success = 2131296320;
    public static final int str_base_show_send_failed = 2131296321;
    public static final int str_base_show_poor_network = 2131296322;
    public static final int str_base_show_app_crashed = 2131296323;
    public static final int str_base_show_edit_page = 2131296324;
    public static final int str_base_title_select = 2131296325;
    public static final int str_base_title_details = 2131296326;
    public static final int str_base_title_tips = 2131296327;
    /**
     * The weekday entries are consecutive, from monday at 2131296328 to sunday at 2131296334.
     * Counting up from monday therefore matches this layout only for offsets 0 to 6; 2131296335 is
     * setting_languaes_code, not a weekday.
     */
    public static final int str_base_week_monday = 2131296328;
    public static final int str_base_week_tuesday = 2131296329;
    public static final int str_base_week_wednesday = 2131296330;
    public static final int str_base_week_thursday = 2131296331;
    public static final int str_base_week_friday = 2131296332;
    public static final int str_base_week_saturday = 2131296333;
    public static final int str_base_week_sunday = 2131296334;
    /**
     * 2131296336 comes right after 2131296335, which is setting_languaes_code, declared much
     * later. The base run ends at 2131296339.
     */
    public static final int str_base_ellipsis = 2131296336;
    public static final int str_base_tips = 2131296337;
    public static final int str_base_unable_connect_server = 2131296338;
    public static final int str_base_non_wifi_environment_Statement = 2131296339;

    /**
     * These values lie between 2131296789 and 2131296804 but follow no numeric order. For example,
     * str_app_name_001 has the highest value of the group, 2131296804, yet comes first.
     */
    public static final int str_app_name_001 = 2131296804;
    public static final int title_activity_multi_gallerty = 2131296802;
    public static final int title_activity_albumList = 2131296801;
    public static final int has_been_speaker_mode = 2131296793;
    public static final int has_been_receiver_mode = 2131296794;
    public static final int im_max_number_words = 2131296790;
    public static final int set_receiver_mode = 2131296792;
    public static final int set_speaker_mode = 2131296791;
    public static final int clear_cache_menu = 2131296797;
    public static final int clear_cache_complete_toast = 2131296798;
    public static final int imageview_description = 2131296799;
    public static final int button_preview = 2131296803;
    public static final int chat_blank_list_tips = 2131296789;

    public static final int str_app_exit_entrance_002_001 = 2131296805;
    public static final int str_app_exit_page_title_002_002 = 2131296806;
    public static final int str_app_exit_alert_information_002_003 = 2131296807;
    public static final int str_app_exit_confirm_002_004 = 2131296808;
    public static final int str_app_begin_experience_002_005 = 2131296809;
    public static final int str_app_begin_page_copyright_002_006 = 2131296398;

    /**
     * The notification ids are scattered: 2131296760, 2131296776, 2131296759, 2131296761,
     * 2131296408 and 2131296762. Trailing digit groups such as 001_005 are only part of each name
     * and have no link to the value.
     */
    public static final int str_notification_system_notification_001_005 = 2131296760;
    public static final int str_notification_system_update_bulletin_004_001 = 2131296776;
    public static final int str_notification_groups_notification_001_003 = 2131296759;
    public static final int str_notification_temp_groups_notification_001_004 = 2131296761;
    public static final int str_notification_friends_notification_001_002 = 2131296408;
    public static final int str_notification_update_notification_001_006 = 2131296762;

    /**
     * agree, agree_yet, refuse and refuse_yet are consecutive from 2131296739 to 2131296742; clear
     * drops to 2131296391.
     */
    public static final int str_messaging_notification_agree = 2131296739;
    public static final int str_messaging_notification_agree_yet = 2131296740;
    public static final int str_messaging_notification_refuse = 2131296741;
    public static final int str_messaging_notification_refuse_yet = 2131296742;
    public static final int str_messaging_notification_clear = 2131296391;

    /**
     * add_group (2131296747) is declared second but comes after verification (2131296746) in
     * value. The value 2131296748, str_messaging_friends_recommend, separates verification from
     * ended at 2131296749.
     */
    public static final int str_messaging_notification_add = 2131296743;
    public static final int str_messaging_notification_add_group = 2131296747;
    public static final int str_messaging_notification_added = 2131296744;
    public static final int str_messaging_notification_confirm = 2131296745;
    public static final int str_messaging_notification_verification = 2131296746;
    public static final int str_messaging_notification_ended = 2131296749;
    public static final int str_messaging_notification_canceled = 2131296750;

    /**
     * 2131296787 and 2131296788 are consecutive; the next value, 2131296789, is
     * chat_blank_list_tips above.
     */
    public static final int str_notification_enterprise_announcement = 2131296787;
    public static final int str_notification_announcement = 2131296788;

    /**
     * The meeting page titles are consecutive from 2131297099 to 2131297103, except the first. It
     * takes 2131296389, alongside other page titles such as the group and contact main titles at
     * 2131296388 and 2131296387.
     */
    public static final int str_meeting_page_title_meeting_001_001 = 2131296389;
    public static final int str_meeting_page_title_attend_meeting_001_002 = 2131297099;
    public static final int str_meeting_page_title_schedule_meeting_001_003 = 2131297100;
    public static final int str_meeting_page_title_create_instant_meeting_001_004 = 2131297101;
    public static final int str_meeting_page_title_meeting_detail_001_005 = 2131297102;
    public static final int str_meeting_page_title_edit_meeting_001_006 = 2131297103;
    /**
     * The actions rise from 2131297104, but save_meeting_template_002_008 is 2131297111 while
     * delete_meeting_template_002_007 is 2131297112. cancel_meeting_002_008 reuses the 002_008
     * suffix with 2131297113, so a suffix does not identify a single entry.
     */
    public static final int str_meeting_action_attend_002_001 = 2131297104;
    public static final int str_meeting_action_attend_meeting_002_002 = 2131297105;
    public static final int str_meeting_action_schedule_meeting_002_003 = 2131297106;
    public static final int str_meeting_action_create_instant_meeting_002_004 = 2131297107;
    public static final int str_meeting_action_history = 2131297108;
    public static final int str_meeting_action_complete_schedule_002_005 = 2131297109;
    public static final int str_meeting_action_save_meeting_template_002_006 = 2131297110;
    public static final int str_meeting_action_delete_meeting_template_002_007 = 2131297112;
    public static final int str_meeting_action_save_meeting_template_002_008 = 2131297111;
    public static final int str_meeting_action_cancel_meeting_002_008 = 2131297113;
    public static final int str_meeting_action_end_meeting_002_009 = 2131297114;
    public static final int str_meeting_action_exit_meeting_002_010 = 2131297115;
    public static final int str_meeting_action_istance_meeting_002_011 = 2131297116;
    /**
     * The item ids run consecutively from 2131297117 to 2131297134 in declaration order. The
     * suffix 003_013 never appears, yet no value is skipped: 003_012 is 2131297128 and 003_014 is
     * 2131297129. The str_setting_ auto-invite entry sits at the end of this run with 2131297134.
     */
    public static final int str_meeting_item_meeting_id_003_001 = 2131297117;
    public static final int str_meeting_item_meeting_pwd_003_002 = 2131297118;
    public static final int str_meeting_item_meeting_template_003_003 = 2131297119;
    public static final int str_meeting_item_meeting_subject_003_004 = 2131297120;
    public static final int str_meeting_item_meeting_type_003_005 = 2131297121;
    public static final int str_meeting_item_meeting_date_003_006 = 2131297122;
    public static final int str_meeting_item_start_time_003_007 = 2131297123;
    public static final int str_meeting_item_time_length_003_008 = 2131297124;
    public static final int str_meeting_item_maximum_attendees_003_009 = 2131297125;
    public static final int str_meeting_item_attendees_003_010 = 2131297126;
    public static final int str_meeting_item_meeting_send_sms_003_011 = 2131297127;
    public static final int str_meeting_item_default_meeting_subject_003_012 = 2131297128;
    public static final int str_meeting_item_meeting_scheduler_003_014 = 2131297129;
    public static final int str_meeting_item_meeting_chair_pwd_003_015 = 2131297130;
    public static final int str_meeting_item_meeting_guest_pwd_003_016 = 2131297131;
    public static final int str_meeting_item_meeting_instant_default_subject_003_017 = 2131297132;
    public static final int str_meeting_item_meeting_id_003_018 = 2131297133;
    public static final int str_setting_meeting_settings_auto_invite_003_019 = 2131297134;
    /**
     * This stretch mixes rising and falling runs within 2131297282 to 2131297303. The dialog items
     * rise from 2131297295 to 2131297298, the voice and chair entries fall from 2131297294 to
     * 2131297290, and str_meeting_btn_sync ends the group at 2131297299.
     */
    public static final int str_meeting_dialog_item_set_chair = 2131297295;
    public static final int str_meeting_dialog_item_set_offline = 2131297296;
    public static final int str_meeting_dialog_item_set_delete = 2131297297;
    public static final int str_meeting_dialog_item_set_cancel_invite = 2131297298;
    public static final int str_meeting_voice_open = 2131297293;
    public static final int str_meeting_voice_close = 2131297294;
    public static final int str_meeting_status_exit_meeting = 2131297292;
    public static final int str_meeting_get_chair = 2131297291;
    public static final int str_meeting_set_chair = 2131297290;
    public static final int str_meeting_mute_all = 2131297289;
    public static final int str_meeting_call_all = 2131297286;
    public static final int str_meeting_unmute_all = 2131297288;
    public static final int str_meeting_call_all_btn = 2131297287;
    /**
     * The four choose entries rise from 2131297282 to 2131297285, just below the call_all entries
     * at 2131297286 and 2131297287.
     */
    public static final int str_meeting_choose_free_tip = 2131297282;
    public static final int str_meeting_choose_chair_tip = 2131297283;
    public static final int str_meeting_choose_lock_participant = 2131297284;
    public static final int str_meeting_choose_random_more = 2131297285;
    public static final int str_meeting_all_member_unmute = 2131297300;
    public static final int str_meeting_all_member_mute = 2131297301;
    public static final int str_meeting_call_all_member = 2131297302;
    public static final int str_meeting_chairman_pemission = 2131297303;
    public static final int str_meeting_btn_sync = 2131297299;
    /**
     * The show entries start at 2131297140. schedule_success_005_001 (2131297141) is declared
     * before transfer_failed_005_001 (2131297140), two names sharing one suffix.
     * remove_template_confirm_005_014 takes 2131297156, after the save_template entries at
     * 2131297153 to 2131297155.
     */
    public static final int str_meeting_show_schedule_success_005_001 = 2131297141;
    public static final int str_meeting_show_transfer_failed_005_001 = 2131297140;
    public static final int str_meeting_show_get_latest_meeting_detail_failed_005_003 = 2131297142;
    public static final int str_meeting_show_cancel_meeting_confirm_005_004 = 2131297143;
    public static final int str_meeting_show_cancel_meeting_success_005_005 = 2131297144;
    public static final int str_meeting_show_cancel_meeting_failed_005_006 = 2131297145;
    public static final int str_meeting_show_list_meeting_failed_005_007 = 2131297146;
    public static final int str_meeting_show_meeting_started_005_008 = 2131297147;
    public static final int str_meeting_show_meeting_finished_005_009 = 2131297148;
    public static final int str_meeting_show_remove_template_success_005_010 = 2131297149;
    public static final int str_meeting_show_remove_template_failed_005_011 = 2131297150;
    public static final int str_meeting_show_remove_template_failed_005_012 = 2131297151;
    public static final int str_meeting_show_remove_template_failed_005_013 = 2131297152;
    public static final int str_meeting_show_remove_template_confirm_005_014 = 2131297156;
    public static final int str_meeting_show_save_template_success_005_012 = 2131297153;
    public static final int str_meeting_show_save_template_failed_005_013 = 2131297154;
    public static final int str_meeting_show_save_template_failed_005_014 = 2131297155;
    /**
     * attend_meeting_failed_005_015 is 2131297157. A second entry, attend_meeting_failed_005_017,
     * appears in the name-ordered section at 2131297162.
     */
    public static final int str_meeting_show_attend_meeting_failed_005_015 = 2131297157;
    public static final int str_meeting_show_lock_meeting_success_005_016 = 2131297158;
    public static final int str_meeting_show_unlock_meeting_success_005_017 = 2131297159;
    public static final int str_meeting_show_unlock_login_failed_exit_meeting_005_018 = 2131297160;
    /**
     * got_chairman_permission_005_018 shares its suffix with
     * unlock_login_failed_exit_meeting_005_018 above, but holds 2131297163 against 2131297160. The
     * two values in between belong to the attend success and failure entries declared later.
     */
    public static final int str_meeting_show_got_chairman_permission_005_018 = 2131297163;
    public static final int str_meeting_show_lost_chairman_permission_005_019 = 2131297164;

    /**
     * The values are 2131296358, 2131296359, 2131296360 and 2131296362; 2131296361 is
     * str_create_contact_group_fail_001.
     */
    public static final int str_network_timeout_003_008 = 2131296358;
    public static final int str_network_timeout_003_012 = 2131296359;
    public static final int str_loadbad_timeout_003_009 = 2131296360;
    public static final int str_loadbad_try_timeout_003_010 = 2131296362;

    /**
     * phone (2131296581) comes before email (2131296582) in value, and add_contact (2131296580),
     * declared sixth, is the lowest. The three-party and selected-number entries jump to
     * 2131297097 and 2131297098, right before the meeting page titles that start at 2131297099.
     */
    public static final int str_meeting_email = 2131296582;
    public static final int str_meeting_phone = 2131296581;
    public static final int str_meeting_nick = 2131296583;
    public static final int str_metting_search_contacts = 2131296584;
    public static final int str_reach_the_last_page = 2131296585;
    public static final int str_meeting_add_contact = 2131296580;
    public static final int str_three_party_call = 2131297097;
    public static final int str_calling_with_selected_num = 2131297098;

    /**
     * to_top through forward_message run from 2131296653 to 2131296655. resend is 2131296657,
     * which leaves 2131296656 for save_message_006_022 a few lines below.
     */
    public static final int str_messaging_action_to_top_006_001 = 2131296653;
    public static final int str_messaging_action_not_to_top_006_002 = 2131296654;
    public static final int str_messaging_action_forward_message_006_003 = 2131296655;
    public static final int str_messaging_action_resend_message_006_004 = 2131296657;
    public static final int str_messaging_action_send_message_006_005 = 2131296658;

    /**
     * 2131296780 falls between str_messaging_chat_log (2131296779) and the group message-setting
     * items that start at 2131296781.
     */
    public static final int str_messaging_msg_setting = 2131296780;

    /**
     * The invite entries are declared video first, though the voice entry holds the lower value,
     * 2131296648.
     */
    public static final int str_messaging_action_save_message_006_022 = 2131296656;
    public static final int str_messaging_show_item_title_invite_to_video_conference = 2131296649;
    public static final int str_messaging_show_item_title_invite_to_voice_conference = 2131296648;
    public static final int str_messaging_show_item_title_cancel_to_conference = 2131296650;
    public static final int str_messaging_show_cannot_get_canceled_meeting_detail_005_003 = 2131296651;
    public static final int str_messaging_show_clear_confirm_to_conversation = 2131296652;

    /**
     * sending (2131296677) and sent (2131296678) are consecutive. failed_to_send is 2131296681,
     * leaving 2131296679 and 2131296680 for the two read entries declared next.
     */
    public static final int str_messaging_status_sending_007_001 = 2131296677;
    public static final int str_messaging_status_sent_007_002 = 2131296678;
    public static final int str_messaging_status_failed_to_send_007_004 = 2131296681;

    /**
     * read_007_003 is 2131296679 and read_007_004 is 2131296680. failed_to_send above also carries
     * the suffix 007_004, with 2131296681.
     */
    public static final int str_messaging_status_read_007_003 = 2131296679;
    public static final int str_messaging_status_read_007_004 = 2131296680;
    public static final int str_messaging_vcard_show_vcard_info_before_send_016_001 = 2131296730;

    /**
     * These three are consecutive from 2131296720 to 2131296722; two of the names differ only in
     * their suffix, 014_002 or 014_003.
     */
    public static final int str_messaging_location_show_location_cannot_found_014_001 = 2131296720;
    public static final int str_messaging_location_show_dissupport_gmap_014_002 = 2131296721;
    public static final int str_messaging_location_show_dissupport_gmap_014_003 = 2131296722;

    /**
     * 2131296731 comes right after vcard_show_vcard_info_before_send at 2131296730. The audio and
     * video before-call entries continue at 2131296733 and 2131296734; 2131296732 is held by
     * vcard_show_image_info_before_send_017_001.
     */
    public static final int str_messaging_file_show_file_folder = 2131296731;
    public static final int str_messaging_audio_before_call_018_001 = 2131296733;
    public static final int str_messaging_video_before_call_019_001 = 2131296734;

    /**
     * The email entries are consecutive from 2131296756 to 2131296758; the hand_up accepted and
     * rejected entries step back to 2131296753 and 2131296754.
     */
    public static final int str_messaging_send_email_single_chat_no = 2131296756;
    public static final int str_messaging_send_email_fix_group_chat_no = 2131296757;
    public static final int str_messaging_send_email_group_chat_no = 2131296758;
    public static final int str_messaging_type_file_hand_up_accepted_018_024 = 2131296753;
    public static final int str_messaging_type_file_hand_up_rejected_018_025 = 2131296754;

    /**
     * no_msg_002_007 is declared first but holds 2131296616, the value between vcard_002_006
     * (2131296615) and draft_002_008 (2131296617). The with_bracket entries then continue from
     * 2131296619.
     */
    public static final int str_messaging_type_no_msg_002_007 = 2131296616;
    public static final int str_messaging_type_file_002_001 = 2131296610;
    public static final int str_messaging_type_location_002_002 = 2131296611;
    public static final int str_messaging_type_image_002_003 = 2131296612;
    public static final int str_messaging_type_ptt_002_004 = 2131296613;
    public static final int str_messaging_type_video_002_005 = 2131296614;
    public static final int str_messaging_type_vcard_002_006 = 2131296615;
    public static final int str_messaging_type_draft_002_008 = 2131296617;
    public static final int str_messaging_type_expression_002_009 = 2131296618;
    public static final int str_messaging_type_file_with_bracket_003_001 = 2131296619;
    public static final int str_messaging_type_location_with_bracket_003_002 = 2131296620;
    public static final int str_messaging_type_image_with_bracket_003_003 = 2131296621;
    public static final int str_messaging_type_ptt_with_bracket_003_004 = 2131296622;
    public static final int str_messaging_type_video_with_bracket_003_005 = 2131296623;
    public static final int str_messaging_type_vcard_with_bracket_003_006 = 2131296624;

    /**
     * Six call-record entries, consecutive from 2131296626 to 2131296631. The value before them,
     * 2131296625, is no_msg_with_bracket_003_007 in the name-ordered section.
     */
    public static final int str_messaging_type_audio_missing_with_bracket_003_009 = 2131296626;
    public static final int str_messaging_type_audio_incoming_with_bracket_003_010 = 2131296627;
    public static final int str_messaging_type_audio_outgoing_with_bracket_003_011 = 2131296628;
    public static final int str_messaging_type_video_missing_with_bracket_003_012 = 2131296629;
    public static final int str_messaging_type_video_incoming_with_bracket_003_013 = 2131296630;
    public static final int str_messaging_type_video_outgoing_with_bracket_003_014 = 2131296631;

    /**
     * ptt_in_details_004_003 is declared last but holds the lowest value, 2131296636; image
     * through file follow at 2131296637 to 2131296641.
     */
    public static final int str_messaging_type_image_in_details_004_004 = 2131296637;
    public static final int str_messaging_type_location_in_details_004_005 = 2131296638;
    public static final int str_messaging_type_vcard_in_details_004_006 = 2131296639;
    public static final int str_messaging_type_video_in_details_004_007 = 2131296640;
    public static final int str_messaging_type_file_in_details_004_008 = 2131296641;
    public static final int str_messaging_type_ptt_in_details_004_003 = 2131296636;

    /**
     * The values are mixed: 2131296632, 2131296633, 2131296714, 2131296715, 2131296635 and
     * 2131296732, then 2131296684 to 2131296686 for the group chat entries.
     */
    public static final int str_messaging_type_conference_notice_with_bracket_003_015 = 2131296632;
    public static final int str_messaging_type_custom_add_contact_003_016 = 2131296633;
    public static final int str_messaging_text_show_entering_012_003 = 2131296714;
    public static final int str_messaging_text_show_exit_multi_party_012_004 = 2131296715;
    public static final int str_messaging_type_im_in_details_004_002 = 2131296635;
    public static final int str_messaging_vcard_show_image_info_before_send_017_001 = 2131296732;
    public static final int str_messaging_group_chat_show_end_008_001 = 2131296684;
    public static final int str_messaging_group_chat_show_invited_008_002 = 2131296685;
    public static final int str_messaging_group_chat_show_invited_with_008_003 = 2131296686;

    /**
     * join_008_007 (2131296690) is declared after delete_008_008 (2131296692). 2131296691 is
     * left_008_008 in the name-ordered section, so left has two entries, 008_006 and 008_008.
     */
    public static final int str_messaging_conversation_type_conference_notice_005_003 = 2131296643;
    public static final int str_messaging_group_chat_show_invite_aft_008_005 = 2131296688;
    public static final int str_messaging_group_chat_show_left_008_006 = 2131296689;
    public static final int str_messaging_group_chat_show_delete_008_008 = 2131296692;
    public static final int str_messaging_group_chat_show_join_008_007 = 2131296690;

    /**
     * 2131296411 lies between str_upgrade_detecting (2131296410) and str_install_not_complete
     * (2131296412), both declared later.
     */
    public static final int str_upgrade_download_version_corrupted = 2131296411;

    /**
     * item3_006_003 holds 2131296396 and item2_006_003 holds 2131296395; the shared suffix does
     * not separate them, only the item number does.
     */
    public static final int str_call_show_no_match_item3_006_003 = 2131296396;

    /**
     * The main title is 2131296388, next to the other page titles; the rest run consecutively from
     * 2131297330 to 2131297337.
     */
    public static final int str_group_page_title_main_001_001 = 2131296388;
    public static final int str_group_page_title_search_group_001_002 = 2131297330;
    public static final int str_group_page_title_base_info_001_003 = 2131297331;
    public static final int str_group_page_title_identity_verify_001_004 = 2131297332;
    public static final int str_group_page_title_member_list_001_005 = 2131297333;
    public static final int str_group_page_title_edit_group_summary_001_006 = 2131297334;
    public static final int str_group_page_title_edit_group_announcement_001_007 = 2131297335;
    public static final int str_group_page_title_group_detail_001_008 = 2131297336;
    public static final int str_group_page_title_join_group_identify_info_001_009 = 2131297337;

    /**
     * The action ids rise from 2131297338, except four that sit in lower ranges: set_admin_002_008
     * (2131296399), delete_member_002_009 (2131296400), creating_group_002_024 (2131296784) and
     * delete_member_failed_002_028 (2131296785).
     */
    public static final int str_group_action_join_group_002_001 = 2131297338;
    public static final int str_group_action_search_group_002_002 = 2131297339;
    public static final int str_group_action_create_group_002_003 = 2131297340;
    public static final int str_group_action_invite_new_members_002_004 = 2131297341;
    public static final int str_group_action_apply_to_join_002_005 = 2131297342;
    public static final int str_group_action_dimiss_group_002_006 = 2131297343;
    public static final int str_group_action_quit_group_002_007 = 2131297344;
    public static final int str_group_action_set_admin_002_008 = 2131296399;
    public static final int str_group_action_delete_member_002_009 = 2131296400;
    public static final int str_group_action_search_group_002_010 = 2131297345;
    public static final int str_group_action_sending_002_011 = 2131297346;
    public static final int str_group_action_modify_group_name_002_012 = 2131297347;
    public static final int str_group_action_search_group_failed_002_013 = 2131297348;
    public static final int str_group_action_search_no_result_002_014 = 2131297349;
    public static final int str_group_action_join_group_succeed_002_015 = 2131297350;
    public static final int str_group_action_join_group_failed_002_016 = 2131297351;
    public static final int str_group_action_create_group_succeed_002_017 = 2131297352;
    public static final int str_group_action_create_group_failed_002_018 = 2131297353;
    public static final int str_group_action_send_add_member_succeed_002_019 = 2131297354;
    public static final int str_group_action_invite_members_002_020 = 2131297355;
    public static final int str_group_action_set_admin_002_021 = 2131297356;
    public static final int str_group_action_joining_group_002_022 = 2131297357;
    public static final int str_group_action_create_group_exceed_max_count_002_023 = 2131297358;
    public static final int str_group_action_creating_group_002_024 = 2131296784;
    public static final int str_group_action_send_add_member_failed_002_025 = 2131297359;
    public static final int str_group_action_send_add_member_exceed_max_num_002_026 = 2131297360;
    public static final int str_group_action_deleting_group_member_002_027 = 2131297361;
    /**
     * The two set_admin_suc_toast entries differ only in suffix: 002_028 is 2131297362 and 002_029
     * is 2131297363. The suffix 002_028 also ends delete_member_failed below and
     * str_group_action_delete_member_002_028 in the name-ordered section.
     */
    public static final int str_group_action_set_admin_suc_toast_002_028 = 2131297362;
    public static final int str_group_action_set_admin_suc_toast_002_029 = 2131297363;
    public static final int str_group_action_set_delete_menbers_toast_002_030 = 2131297364;
    public static final int str_group_action_delete_member_failed_002_028 = 2131296785;

    /**
     * The detail items run from 2131297365 to 2131297374, with identity_verify_003_009
     * (2131297372) declared after group_prefix (2131297374). msg_set and set_group_name drop to
     * 2131296348 and 2131296379.
     */
    public static final int str_group_detail_item_need_group_name_003_001 = 2131297365;
    public static final int str_group_detail_item_group_admin_003_002 = 2131297366;
    public static final int str_group_detail_item_admin_bracket_003_003 = 2131297367;
    public static final int str_group_detail_item_group_member_003_004 = 2131297368;
    public static final int str_group_detail_item_summary_003_005 = 2131297369;
    public static final int str_group_detail_item_announcement_003_006 = 2131297370;
    public static final int str_group_detail_item_group_chat_log_003_007 = 2131297371;
    public static final int str_group_detail_item_group_id_003_011 = 2131297373;
    public static final int str_group_detail_item_group_prefix = 2131297374;
    public static final int str_group_detail_item_identity_verify_003_009 = 2131297372;
    public static final int str_group_detail_item_group_msg_set_003_008 = 2131296348;
    public static final int str_group_detail_item_set_group_name_003_010 = 2131296379;

    /**
     * Declared in the order need, do-not-allow, allow, with values 2131297376, 2131297377 and
     * 2131297375.
     */
    public static final int str_group_identity_verify_item_need_identity_verify_join_004_001 = 2131297376;
    public static final int str_group_identity_verify_item_do_not_allow_anyone_join_004_001 = 2131297377;
    public static final int str_group_identity_verify_item_allow_anyone_join_004_001 = 2131297375;

    /**
     * The show ids span 2131297378 to 2131297404. fail_006_001 is declared mid-block yet holds
     * 2131297379, and send_group_timeout_006_023 drops to 2131296376.
     */
    public static final int str_group_show_have_no_any_group_006_001 = 2131297378;
    public static final int str_group_show_group_name_is_null_please_input_again_006_002 = 2131297380;
    public static final int str_group_show_are_you_sure_to_dimiss_group_006_003 = 2131297381;
    public static final int str_group_show_are_you_sure_to_quit_group_006_004 = 2131297382;
    public static final int str_group_show_have_no_group_announcement_006_005 = 2131297383;
    public static final int str_group_show_anyone_can_view_group_summary_006_006 = 2131297384;
    public static final int str_group_show_anyone_can_view_group_announcement_006_007 = 2131297385;
    public static final int str_group_show_have_no_joined_group_006_008 = 2131297386;
    public static final int str_group_show_the_operation_when_have_no_group_006_009 = 2131297387;
    public static final int str_group_show_have_joined_group_006_010 = 2131297388;
    public static final int str_group_show_number_zero_006_011 = 2131297389;
    /**
     * please_input_identify_info_006_012 (2131297391) and cannot_join_group_006_012 (2131297390)
     * share a suffix and are declared in reverse value order.
     */
    public static final int str_group_show_please_input_identify_info_006_012 = 2131297391;
    public static final int str_group_show_cannot_join_group_006_012 = 2131297390;
    public static final int str_group_show_identify_info_null_006_013 = 2131297392;
    public static final int str_group_show_exit_multi_party_chat_006_014 = 2131297393;
    public static final int str_group_show_select_member_to_invite_006_015 = 2131297394;
    public static final int str_group_show_release_admin_permission_006_017 = 2131297396;
    public static final int str_group_show_fail_006_001 = 2131297379;
    public static final int str_group_show_enter_valid_group_name_006_018 = 2131297397;
    public static final int str_group_show_group_message_or_not_006_016 = 2131297395;
    public static final int str_group_show_have_no_group_summary_006_019 = 2131297398;
    public static final int str_group_show_start_call_failed_006_020 = 2131297399;
    public static final int str_group_show_search_group_timeout_006_021 = 2131297400;
    public static final int str_group_show_join_group_timeout_006_022 = 2131297401;
    public static final int str_group_show_send_group_timeout_006_023 = 2131296376;
    public static final int str_group_show_modify_info_success_006_024 = 2131297402;
    public static final int str_group_show_modify_info_failed_006_025 = 2131297403;
    public static final int str_group_show_have_reached_the_last_page_006_026 = 2131297404;

    /**
     * 2131297216 and 2131297220 bracket the exit and removal entries at 2131297215 to 2131297219,
     * which are declared further down.
     */
    public static final int str_meeting_video_close = 2131297216;
    public static final int str_meeting_chairman_left_meeting = 2131297220;

    /**
     * The qos ids are consecutive from 2131297223 to 2131297232. The detail fields that follow
     * continue to 2131297245, with num (2131297239) before id (2131297238), guest_secret before
     * chair_secret, and free_mode before chari_mode, each pair in reverse value order.
     */
    public static final int str_meeting_qos_detail = 2131297223;
    public static final int str_meeting_qos_delay = 2131297224;
    public static final int str_meeting_qos_jitter = 2131297225;
    public static final int str_meeting_qos_ration = 2131297226;
    public static final int str_meeting_qos_audio_codec = 2131297227;
    public static final int str_meeting_qos_audio_bitrate = 2131297228;
    public static final int str_meeting_qos_vedio_codec = 2131297229;
    public static final int str_meeting_qos_vedio_speed = 2131297230;
    public static final int str_meeting_qos_vedio_size = 2131297231;
    public static final int str_meeting_qos_vedio_bitrate = 2131297232;
    public static final int str_meeting_detail = 2131297233;
    public static final int str_meeting_theme = 2131297234;
    public static final int str_meeting_ower = 2131297235;
    public static final int str_meeting_type = 2131297236;
    public static final int str_meeting_time = 2131297237;
    public static final int str_meeting_num = 2131297239;
    public static final int str_meeting_id = 2131297238;
    public static final int str_meeting_guest_secret = 2131297241;
    public static final int str_meeting_chair_secret = 2131297240;
    public static final int str_meeting_convene = 2131297242;
    public static final int str_meeting_free_mode = 2131297244;
    public static final int str_meeting_chari_mode = 2131297243;
    public static final int str_meeting_current_chairman = 2131297245;

    /**
     * Its value, 2131297255, comes right after already_open_the_speaker's 2131297254, though it is
     * declared earlier.
     */
    public static final int str_metting_the_speaker_closed = 2131297255;

    /**
     * These six are consecutive from 2131297248 to 2131297253, in declaration order.
     */
    public static final int str_metting_insufficient_resource_please_try_again_later = 2131297248;
    public static final int str_metting_theme_length_cannot_more_than_64 = 2131297249;
    public static final int str_metting_determine_the_end_of_the_meeting = 2131297250;
    public static final int str_metting_finish_successful = 2131297251;
    public static final int str_metting_finish_failed = 2131297252;
    public static final int str_metting_determine_the_exit_meeting_1 = 2131297253;

    public static final int str_metting_already_open_the_speaker = 2131297254;

    /**
     * opened (2131297407) is declared before closed (2131297406).
     */
    public static final int str_metting_the_microphone_opened = 2131297407;
    public static final int str_metting_the_microphone_closed = 2131297406;

    /**
     * A mixed group. say is 2131297309. passive_exit, closed_by_chairman, end_by_time and removed
     * hold 2131297215, 2131297218, 2131297219 and 2131297217. The remaining lines draw on
     * unrelated ranges such as 2131297095 and 2131296971.
     */
    public static final int str_meeting_message_say = 2131297309;
    public static final int str_meeting_passive_exit_meeting = 2131297215;
    public static final int str_meeting_closed_by_chairman = 2131297218;
    public static final int str_meeting_end_by_time = 2131297219;
    public static final int str_meeting_removed_from_meeting = 2131297217;
    public static final int str_network_disconnected_error_call_detail = 2131297095;
    /**
     * createTemplate (2131296971) and modifyTemplate (2131296972) belong to the str_oper_type
     * range from 2131296967 to 2131297000. That range is split across these lines, the block below
     * and the name-ordered section.
     */
    public static final int str_oper_type_createTemplate = 2131296971;
    public static final int str_oper_type_modifyTemplate = 2131296972;
    public static final int str_meeting_add_nubmer_tip = 2131296383;
    public static final int str_meeting_hungup = 2131297314;

    /**
     * addCantact through sendVideo are consecutive from 2131296981 to 2131297000. The login,
     * template, meeting and hold operations after them go back to 2131296967 through 2131296978.
     */
    public static final int str_oper_type_addCantact = 2131296981;
    public static final int str_oper_type_createContactGroup = 2131296982;
    public static final int str_oper_type_deleteContactGroup = 2131296983;
    public static final int str_oper_type_modifyPassword = 2131296984;
    public static final int str_oper_type_createGroup = 2131296985;
    public static final int str_oper_type_modifyGroupPermit = 2131296986;
    public static final int str_oper_type_modifyGroupInfo = 2131296987;
    public static final int str_oper_type_exitGroup = 2131296988;
    public static final int str_oper_type_addMember = 2131296989;
    public static final int str_oper_type_dismissGroup = 2131296990;
    public static final int str_oper_type_deleteMember = 2131296991;
    public static final int str_oper_type_transferOwner = 2131296992;
    public static final int str_oper_type_inviteResult = 2131296993;
    public static final int str_oper_type_sendLocation = 2131296994;
    public static final int str_oper_type_sendText = 2131296995;
    public static final int str_oper_type_sendFile = 2131296996;
    public static final int str_oper_type_sendImage = 2131296997;
    public static final int str_oper_type_sendVcard = 2131296998;
    public static final int str_oper_type_sendVoice = 2131296999;
    public static final int str_oper_type_sendVideo = 2131297000;
    public static final int str_oper_type_UportalLogin = 2131296968;
    public static final int str_oper_type_IMSLogin = 2131296967;
    public static final int str_oper_type_removeTemplate = 2131296973;
    public static final int str_oper_type_endMeeting1 = 2131296978;
    public static final int str_oper_type_scheduleMeeting = 2131296976;
    public static final int str_oper_type_removeMeeting = 2131296977;
    public static final int str_oper_type_attendMeeting = 2131296970;
    public static final int str_oper_type_displayTemplate = 2131296975;
    public static final int str_oper_type_listTemplate = 2131296974;
    public static final int str_oper_type_callAudioHold = 2131296969;

    /**
     * From here to the end of the declarations, fields are listed largely in name order rather
     * than by feature, so consecutive lines often jump in value: app_description is 2131296796 and
     * the next field, common_blank_list_tips, is 2131296418.
     */
    public static final int app_description = 2131296796;
    public static final int common_blank_list_tips = 2131296418;
    public static final int forget_password = 2131297014;
    public static final int im_file_received_failed_tip = 2131296353;
    public static final int im_image_save_path = 2131296349;
    public static final int im_send_file_send_fail = 2131296735;
    public static final int im_send_file_send_yet = 2131296737;
    public static final int im_send_file_sending = 2131296736;
    public static final int im_share_location = 2131297038;
    public static final int login = 2131297005;
    public static final int login_btn_content = 2131297013;
    public static final int login_hint_account = 2131297003;
    public static final int login_hint_password = 2131297004;
    public static final int login_msg_cancel_login = 2131297008;
    public static final int login_msg_loging = 2131297006;
    public static final int login_network_unavailable = 2131297009;
    public static final int login_relogin_content = 2131297012;
    public static final int login_userinfo_null = 2131297010;
    public static final int login_username_or_password_null = 2131297011;
    public static final int login_username_overlength = 2131297029;
    public static final int logouting = 2131297007;
    public static final int search_and_add_eab_contact = 2131296587;
    public static final int setting_languaes_code = 2131296335;
    /**
     * The answer entries are answer at 2131297043, answer_audio at 2131297045 and answer_video at
     * 2131297044. make_call, direct_call, call_select and uc_call sit lower, between 2131296368
     * and 2131296375.
     */
    public static final int str_call_action_answer_002_004 = 2131297043;
    public static final int str_call_action_answer_audio_002_006 = 2131297045;
    public static final int str_call_action_answer_video_002_005 = 2131297044;
    public static final int str_call_action_call_select_002_008 = 2131296373;
    public static final int str_call_action_call_transfer_002_011 = 2131297048;
    public static final int str_call_action_direct_call_002_001 = 2131296374;
    public static final int str_call_action_end_and_answer_002_009 = 2131297046;
    public static final int str_call_action_hold_and_answer_002_010 = 2131297047;
    public static final int str_call_action_make_call_002_007 = 2131296368;
    public static final int str_call_action_term_call_002_003 = 2131297042;
    public static final int str_call_action_to_3pty_002_012 = 2131297049;
    public static final int str_call_action_uc_call_002_002 = 2131296375;
    /**
     * In value order the call log types are miss, out, in (2131297087, 2131297088, 2131297089),
     * though they are listed by name as in, miss, out.
     */
    public static final int str_call_log_type_in_005_003 = 2131297089;
    public static final int str_call_log_type_miss_005_001 = 2131297087;
    public static final int str_call_log_type_out_005_002 = 2131297088;
    /**
     * In value order the number types are home, mobile, work, other (2131296364 to 2131296367).
     * The email types at 2131296369 to 2131296372 repeat that order, with make_call_002_007 at
     * 2131296368 between the two sets.
     */
    public static final int str_call_number_type_home_003_001 = 2131296364;
    public static final int str_call_number_type_mobile_003_002 = 2131296365;
    public static final int str_call_number_type_other_003_004 = 2131296367;
    public static final int str_call_number_type_work_003_003 = 2131296366;
    public static final int str_call_page_title_call_log_detail_001_002 = 2131297040;
    public static final int str_call_page_title_call_records_001_003 = 2131297041;
    public static final int str_call_page_title_dial_keyboard_001_001 = 2131296390;
    public static final int str_call_qos_quality_bad_001_001 = 2131297093;
    public static final int str_call_show_no_call_history_006_001 = 2131297090;
    public static final int str_call_show_no_match_item1_006_002 = 2131297091;
    public static final int str_call_show_no_match_item2_006_003 = 2131296395;
    /**
     * The call status ids run from 2131297068 to 2131297086 in value, except
     * request_transfer_fail_004_017 at 2131296380. There are two transfer_fail entries, 004_017
     * and 004_018 (2131297084).
     */
    public static final int str_call_status_alerting_004_009 = 2131297076;
    public static final int str_call_status_audio_incoming_004_002 = 2131297069;
    public static final int str_call_status_calling_004_001 = 2131297068;
    public static final int str_call_status_helding_004_012 = 2131297079;
    public static final int str_call_status_holding_004_011 = 2131297078;
    public static final int str_call_status_holding_004_015 = 2131297082;
    public static final int str_call_status_idle_004_007 = 2131297074;
    public static final int str_call_status_incoming_004_008 = 2131297075;
    public static final int str_call_status_meeting_incoming_004_013 = 2131297080;
    public static final int str_call_status_request_hold_fail_004_020 = 2131297086;
    public static final int str_call_status_request_switch_calling_004_016 = 2131297083;
    public static final int str_call_status_request_transfer_fail_004_017 = 2131296380;
    public static final int str_call_status_request_transfer_fail_004_018 = 2131297084;
    public static final int str_call_status_request_transfer_success_004_019 = 2131297085;
    public static final int str_call_status_talking_004_010 = 2131297077;
    public static final int str_call_status_talking_004_014 = 2131297081;
    public static final int str_call_status_video_incoming_004_003 = 2131297070;
    public static final int str_call_status_video_request_incoming_004_005 = 2131297072;
    public static final int str_call_status_video_request_refused_004_006 = 2131297073;
    public static final int str_call_status_video_requesting_004_004 = 2131297071;
    /**
     * The contact actions span 2131296506 to 2131296527, plus search_contacts_004_001 at
     * 2131296286 inside the base run.
     */
    public static final int str_contact_action_add_as_contact_004_003 = 2131296507;
    public static final int str_contact_action_add_as_custom_contact_004_003 = 2131296509;
    public static final int str_contact_action_add_as_native_contact_004_003 = 2131296508;
    public static final int str_contact_action_add_contact_004_002 = 2131296506;
    public static final int str_contact_action_add_custom_contact_fail = 2131296525;
    public static final int str_contact_action_add_custom_contact_fail_no_name = 2131296526;
    public static final int str_contact_action_add_custom_contact_fail_no_phone = 2131296527;
    public static final int str_contact_action_add_to_new_group_004_006 = 2131296512;
    public static final int str_contact_action_check_nativie_contacts_004_014 = 2131296520;
    public static final int str_contact_action_check_uc_contacts_004_013 = 2131296519;
    public static final int str_contact_action_create_new_contact_004_007 = 2131296513;
    public static final int str_contact_action_ddd_to_existing_contact_004_008 = 2131296514;
    public static final int str_contact_action_delete_contact_004_004 = 2131296510;
    public static final int str_contact_action_delete_contact_content_description_004_009 = 2131296515;
    public static final int str_contact_action_edit_nick_name_004_016 = 2131296522;
    public static final int str_contact_action_edit_signature004_017 = 2131296523;
    public static final int str_contact_action_make_call_004_005 = 2131296511;
    public static final int str_contact_action_modify_remark_name_004_016 = 2131296524;
    public static final int str_contact_action_search_contacts_004_001 = 2131296286;
    public static final int str_contact_action_search_enterprise_contacts_004_011 = 2131296517;
    public static final int str_contact_action_search_native_contacts_004_010 = 2131296516;
    public static final int str_contact_action_search_uc_contacts_004_012 = 2131296518;
    public static final int str_contact_action_searching_004_015 = 2131296521;
    /**
     * Sixteen alert entries whose suffixes 001 to 016 map to consecutive values from 2131296560 to
     * 2131296575.
     */
    public static final int str_contact_alert_008_001 = 2131296560;
    public static final int str_contact_alert_008_002 = 2131296561;
    public static final int str_contact_alert_008_003 = 2131296562;
    public static final int str_contact_alert_008_004 = 2131296563;
    public static final int str_contact_alert_008_005 = 2131296564;
    public static final int str_contact_alert_008_006 = 2131296565;
    public static final int str_contact_alert_008_007 = 2131296566;
    public static final int str_contact_alert_008_008 = 2131296567;
    public static final int str_contact_alert_008_009 = 2131296568;
    public static final int str_contact_alert_008_010 = 2131296569;
    public static final int str_contact_alert_008_011 = 2131296570;
    public static final int str_contact_alert_008_012 = 2131296571;
    public static final int str_contact_alert_008_013 = 2131296572;
    public static final int str_contact_alert_008_014 = 2131296573;
    public static final int str_contact_alert_008_015 = 2131296574;
    public static final int str_contact_alert_008_016 = 2131296575;
    public static final int str_contact_drawer_selected_count_007_001 = 2131296559;
    public static final int str_contact_enter_search_keywords_006_008 = 2131296557;
    public static final int str_contact_enterprise_existed = 2131296357;
    public static final int str_contact_existed = 2131296355;
    public static final int str_contact_group_default_group_003_002 = 2131296505;
    public static final int str_contact_group_fail_001 = 2131296384;
    public static final int str_contact_group_fail_002 = 2131296385;
    public static final int str_contact_group_title_003_001 = 2131296504;
    public static final int str_contact_input_none_001 = 2131296577;
    /**
     * The contact items span 2131296528 to 2131296549. zip_code_005_017 (2131296544) and
     * remarks_005_017 (2131296545) share a suffix.
     */
    public static final int str_contact_item_address_005_016 = 2131296543;
    public static final int str_contact_item_allcomm_num_005_020 = 2131296548;
    public static final int str_contact_item_department_005_009 = 2131296536;
    public static final int str_contact_item_email_005_014 = 2131296541;
    public static final int str_contact_item_employee_id_005_019 = 2131296547;
    public static final int str_contact_item_fax_005_015 = 2131296542;
    public static final int str_contact_item_fix_phone_005_012 = 2131296539;
    public static final int str_contact_item_group_name_005_002 = 2131296529;
    public static final int str_contact_item_mobile_phone_005_011 = 2131296538;
    public static final int str_contact_item_native_language_name_005_005 = 2131296532;
    public static final int str_contact_item_nick_name_005_004 = 2131296531;
    public static final int str_contact_item_post_005_010 = 2131296537;
    public static final int str_contact_item_remark_name_005_001 = 2131296528;
    public static final int str_contact_item_remarks_005_017 = 2131296545;
    public static final int str_contact_item_sex_005_006 = 2131296533;
    public static final int str_contact_item_sex_female_005_008 = 2131296535;
    public static final int str_contact_item_sex_male_005_007 = 2131296534;
    public static final int str_contact_item_short_number_005_013 = 2131296540;
    public static final int str_contact_item_sign_005_003 = 2131296530;
    public static final int str_contact_item_sign_006_001 = 2131296549;
    public static final int str_contact_item_zip_code_005_017 = 2131296544;
    /**
     * The contact page titles run from 2131296483 to 2131296500, except contacts_001_001 at
     * 2131296387. Two entries carry 001_013 (recommend_contacts 2131296496 and select_contact
     * 2131296497), and two carry 001_004 (eab_contacts 2131296487 and native_contacts 2131296486).
     */
    public static final int str_contact_page_title_contacts_001_001 = 2131296387;
    public static final int str_contact_page_title_eab_contacts_001_004 = 2131296487;
    public static final int str_contact_page_title_groups_001_014 = 2131296498;
    public static final int str_contact_page_title_input_new_group_name_001_010 = 2131296493;
    public static final int str_contact_page_title_native_contact_detail_001_003 = 2131296485;
    public static final int str_contact_page_title_native_contacts_001_004 = 2131296486;
    public static final int str_contact_page_title_recommend_contacts_001_013 = 2131296496;
    public static final int str_contact_page_title_recommend_friend_001_008 = 2131296491;
    public static final int str_contact_page_title_select_contact_001_013 = 2131296497;
    public static final int str_contact_page_title_select_group_001_009 = 2131296492;
    public static final int str_contact_page_title_select_mulit_contact_001_012 = 2131296495;
    public static final int str_contact_page_title_select_mulit_native_contact_001_011 = 2131296494;
    public static final int str_contact_page_title_select_mulit_uc_contacts_001_006 = 2131296489;
    public static final int str_contact_page_title_select_single_native_contact_001_005 = 2131296488;
    public static final int str_contact_page_title_select_single_uc_contact_001_007 = 2131296490;
    public static final int str_contact_page_title_uc_contact_detail_001_002 = 2131296484;
    public static final int str_contact_page_title_uc_contact_detail_error_001_014 = 2131296499;
    public static final int str_contact_page_title_uc_contact_owner_detail_002_001 = 2131296483;
    public static final int str_contact_page_title_vcard_detail_001_015 = 2131296500;
    public static final int str_contact_recommend_friend_next_001 = 2131296578;
    public static final int str_contact_recommend_friend_no_more_002 = 2131296579;
    /**
     * str_contact_self (2131296356) sits between str_contact_existed (2131296355) and
     * str_contact_enterprise_existed (2131296357).
     */
    public static final int str_contact_self = 2131296356;
    public static final int str_contact_show_already_have_the_group_name_006_006 = 2131296555;
    public static final int str_contact_show_group_name_cannot_be_null_006_001 = 2131296550;
    public static final int str_contact_show_modify_profile_picture_failed_006_009 = 2131296558;
    public static final int str_contact_show_modify_remark_name_failed_006_007 = 2131296556;
    public static final int str_contact_show_you_cannot_find_contacts_006_003 = 2131296552;
    public static final int str_contact_show_you_have_no_contact_006_001 = 2131296551;
    public static final int str_contact_show_you_have_no_result_of_searching_contacts_006_004 = 2131296553;
    public static final int str_contact_show_you_have_no_result_of_searching_enterprise_contacts_006_005 = 2131296554;
    public static final int str_contact_sign_default_009_001 = 2131296576;
    public static final int str_contact_telephone_005_018 = 2131296546;
    public static final int str_contact_type_native_contact_002_003 = 2131296502;
    public static final int str_contact_type_uc_contact_002_002 = 2131296501;
    public static final int str_contact_type_uc_group_002_003 = 2131296503;
    public static final int str_contact_type_unknown_name_002_001 = 2131296350;
    public static final int str_create_contact_group_fail_001 = 2131296361;
    public static final int str_download_fail = 2131296413;
    public static final int str_download_stop_successfully = 2131296415;
    public static final int str_download_timeout = 2131296414;
    public static final int str_email_number_type_home_003_001 = 2131296369;
    public static final int str_email_number_type_mobile_003_002 = 2131296370;
    public static final int str_email_number_type_other_003_004 = 2131296372;
    public static final int str_email_number_type_work_003_003 = 2131296371;
    /**
     * The grab entries are listed fail, timeout, tips but hold 2131297037, 2131297034 and
     * 2131297036.
     */
    public static final int str_grab_login_fail = 2131297037;
    public static final int str_grab_login_timeout = 2131297034;
    public static final int str_grab_login_tips = 2131297036;
    public static final int str_group_action_delete_member_002_028 = 2131296786;
    public static final int str_group_action_delete_member_008_001 = 2131296407;
    public static final int str_group_action_member_state_007_001 = 2131297405;
    /**
     * The message setting items are declared in reverse value order: do_not_notice 2131296783,
     * only_diplay 2131296782, receive_and_notice 2131296781.
     */
    public static final int str_group_msg_set_item_do_not_notice_any_more_005_003 = 2131296783;
    public static final int str_group_msg_set_item_only_diplay_msg_count_005_002 = 2131296782;
    public static final int str_group_msg_set_item_receive_and_notice_005_001 = 2131296781;
    public static final int str_install_not_complete = 2131296412;
    /**
     * The login errors pair a title with details, and each title's value is one below its details.
     * For example, account_password is 2131297019 and 2131297020, network_connect_failed is
     * 2131297023 and 2131297024, remote_login is 2131297017 and 2131297018, and system_busy is
     * 2131297021 and 2131297022.
     */
    public static final int str_login_account_password_error_details = 2131297020;
    public static final int str_login_account_password_error_title = 2131297019;
    public static final int str_login_confirm_logout = 2131296397;
    /**
     * The handle_login_error entries run from 2131297025 to 2131297028 in the order tip_pref,
     * tip_suf, lock, unlock.
     */
    public static final int str_login_handle_login_error_lock_current_user = 2131297027;
    public static final int str_login_handle_login_error_tip_pref = 2131297025;
    public static final int str_login_handle_login_error_tip_suf = 2131297026;
    public static final int str_login_handle_login_error_unlock_current_user = 2131297028;
    public static final int str_login_network_connect_failed_details = 2131297024;
    public static final int str_login_network_connect_failed_title = 2131297023;
    public static final int str_login_otherterminal_login_error_details = 2131297031;
    public static final int str_login_otherterminal_login_state = 2131297033;
    public static final int str_login_otherterminal_loginout_notify = 2131297032;
    public static final int str_login_page_title_forget_password_001_001 = 2131297001;
    public static final int str_login_page_title_login_setting_001_002 = 2131297002;
    public static final int str_login_port = 2131297015;
    public static final int str_login_progress_text = 2131296795;
    public static final int str_login_remote_login_error_details = 2131297018;
    public static final int str_login_remote_login_error_title = 2131297017;
    public static final int str_login_system_busy_exception_details = 2131297022;
    public static final int str_login_system_busy_exception_title = 2131297021;
    public static final int str_login_uportal_server = 2131297016;
    public static final int str_meeting_add_email_tip = 2131296382;
    public static final int str_meeting_attend = 2131296404;
    public static final int str_meeting_attenders = 2131297311;
    public static final int str_meeting_chats = 2131297312;
    public static final int str_meeting_control = 2131297313;
    /**
     * In value order the control entries are lock 2131297211, extension 2131297212, end 2131297213
     * and time 2131297214, though they are listed by name.
     */
    public static final int str_meeting_control_end = 2131297213;
    public static final int str_meeting_control_extension = 2131297212;
    public static final int str_meeting_control_lock = 2131297211;
    public static final int str_meeting_control_time = 2131297214;
    /**
     * The exception entries run from 2131297203 to 2131297207 in suffix order.
     * meetingId_or_pwd_invalid has two entries, 006_004 and 006_005.
     */
    public static final int str_meeting_exception_maximum_attendees_less_than_three_006_001 = 2131297203;
    public static final int str_meeting_exception_meetingId_or_pwd_invalid_006_004 = 2131297206;
    public static final int str_meeting_exception_meetingId_or_pwd_invalid_006_005 = 2131297207;
    public static final int str_meeting_exception_subject_null_006_002 = 2131297204;
    public static final int str_meeting_exception_time_length_invalid_006_003 = 2131297205;
    public static final int str_meeting_extend_meeting_failed = 2131297305;
    public static final int str_meeting_extend_meeting_success = 2131297304;
    public static final int str_meeting_forced_shut_down = 2131297221;
    public static final int str_meeting_get_no_meeting_detail_because_not_reserve = 2131297325;
    /**
     * The hands entries rise as up 2131297326, down 2131297327, up_confirm 2131297328,
     * down_confirm 2131297329.
     */
    public static final int str_meeting_hands_down = 2131297327;
    public static final int str_meeting_hands_down_confirm = 2131297329;
    public static final int str_meeting_hands_up = 2131297326;
    public static final int str_meeting_hands_up_confirm = 2131297328;
    public static final int str_meeting_instant_conerefence = 2131297316;
    public static final int str_meeting_local_operation = 2131297310;
    public static final int str_meeting_message_say_to_me = 2131297308;
    public static final int str_meeting_page_content_no_meeting_008_001 = 2131297246;
    public static final int str_meeting_page_content_no_meeting_tip_008_002 = 2131297247;
    public static final int str_meeting_server_exception = 2131297222;
    /**
     * In value order the resolution entries are yes 2131297322, no 2131297323 and prompt
     * 2131297324.
     */
    public static final int str_meeting_set_resolution_no = 2131297323;
    public static final int str_meeting_set_resolution_prompt = 2131297324;
    public static final int str_meeting_set_resolution_yes = 2131297322;
    /**
     * The show entries here span 2131297161 to 2131297202. Success and failure pairs usually sit
     * one apart with success first; for example, set_all_member_mute is 2131297170 for success and
     * 2131297171 for failure.
     */
    public static final int str_meeting_show_attend_error_005_052 = 2131297200;
    public static final int str_meeting_show_attend_error_005_053 = 2131297201;
    public static final int str_meeting_show_attend_error_005_054 = 2131297202;
    public static final int str_meeting_show_attend_meeting_failed_005_017 = 2131297162;
    public static final int str_meeting_show_attend_meeting_success_005_016 = 2131297161;
    public static final int str_meeting_show_beyond_the_max_pixel_005_022 = 2131297168;
    public static final int str_meeting_show_cancel_all_member_mute_failed_005_027 = 2131297173;
    public static final int str_meeting_show_cancel_all_member_mute_success_005_026 = 2131297172;
    public static final int str_meeting_show_cancel_inviting_participant_failed_005_035 = 2131297181;
    public static final int str_meeting_show_cancel_inviting_participant_success_005_034 = 2131297180;
    public static final int str_meeting_show_cancel_meeting_member_mute_failed_005_035 = 2131297183;
    public static final int str_meeting_show_cancel_meeting_member_mute_success_005_034 = 2131297182;
    public static final int str_meeting_show_conference_has_been_locked = 2131297321;
    public static final int str_meeting_show_data_meeting_device_perfor = 2131297166;
    public static final int str_meeting_show_data_meeting_login_failed_005_021 = 2131297167;
    public static final int str_meeting_show_data_meeting_login_success_005_020 = 2131297165;
    public static final int str_meeting_show_delete_leave_meeting_member_failed_005_029 = 2131297175;
    public static final int str_meeting_show_delete_leave_meeting_member_success_005_028 = 2131297174;
    public static final int str_meeting_show_get_meeting_detail = 2131297306;
    public static final int str_meeting_show_hang_up_meeting_member_failed_005_039 = 2131297187;
    public static final int str_meeting_show_hang_up_meeting_member_success_005_038 = 2131297186;
    public static final int str_meeting_show_has_refreashed_to_latest_detail = 2131297307;
    public static final int str_meeting_show_instant_failed_005_001 = 2131297067;
    public static final int str_meeting_show_invite_meeting_member_failed_005_037 = 2131297185;
    public static final int str_meeting_show_invite_meeting_member_success_005_036 = 2131297184;
    public static final int str_meeting_show_obtain_meeting_template_failed_005_023 = 2131297169;
    public static final int str_meeting_show_schedule_date_limit = 2131297318;
    /**
     * schedule_failed_005_002 sits apart at 2131296403, beside str_meeting_attend (2131296404) and
     * the voice and video meeting types at 2131296401 and 2131296402.
     */
    public static final int str_meeting_show_schedule_failed_005_002 = 2131296403;
    public static final int str_meeting_show_schedule_min_timelength = 2131297317;
    public static final int str_meeting_show_schedule_participants_more_than_four_hundred = 2131297315;
    public static final int str_meeting_show_schedule_service_error_001 = 2131297138;
    public static final int str_meeting_show_schedule_service_error_005_050 = 2131297198;
    public static final int str_meeting_show_schedule_start_time_confirm = 2131297320;
    public static final int str_meeting_show_schedule_start_time_limit = 2131297319;
    public static final int str_meeting_show_schedule_time_error_001 = 2131297139;
    public static final int str_meeting_show_schedule_time_error_005_051 = 2131297199;
    public static final int str_meeting_show_select_part_of_all_video_failed_005_049 = 2131297197;
    public static final int str_meeting_show_select_part_of_all_video_success_005_048 = 2131297196;
    public static final int str_meeting_show_set_all_member_mute_failed_005_025 = 2131297171;
    public static final int str_meeting_show_set_all_member_mute_success_005_024 = 2131297170;
    public static final int str_meeting_show_set_fixed_broadcast_mode_failed_005_041 = 2131297189;
    public static final int str_meeting_show_set_fixed_broadcast_mode_success_005_040 = 2131297188;
    public static final int str_meeting_show_set_free_mode_failed_005_047 = 2131297195;
    public static final int str_meeting_show_set_free_mode_success005_046 = 2131297194;
    public static final int str_meeting_show_set_meeting_member_mute_failed_005_033 = 2131297179;
    public static final int str_meeting_show_set_meeting_member_mute_success_005_032 = 2131297178;
    public static final int str_meeting_show_set_multi_screen_failed_005_045 = 2131297193;
    public static final int str_meeting_show_set_multi_screen_success_005_044 = 2131297192;
    public static final int str_meeting_show_set_voice_control_mode_success_005_042 = 2131297190;
    public static final int str_meeting_show_set_voice_control_mode_success_failed_005_043 = 2131297191;
    public static final int str_meeting_show_transfer_chairman_right_failed_005_031 = 2131297177;
    public static final int str_meeting_show_transfer_chairman_right_success_005_030 = 2131297176;
    /**
     * attending_007_001, attending_007_002 and wait_007_003 are consecutive from 2131297208 to
     * 2131297210.
     */
    public static final int str_meeting_status_attending_007_001 = 2131297208;
    public static final int str_meeting_status_attending_007_002 = 2131297209;
    public static final int str_meeting_status_wait_007_003 = 2131297210;
    /**
     * voice (2131296401) and video (2131296402) sit low. The data combinations run from 2131297135
     * to 2131297137 in the order voive_with_data, video_with_data, data.
     */
    public static final int str_meeting_type_data_004_005 = 2131297137;
    public static final int str_meeting_type_video_004_002 = 2131296402;
    public static final int str_meeting_type_video_with_data_004_004 = 2131297136;
    public static final int str_meeting_type_voice_004_001 = 2131296401;
    public static final int str_meeting_type_voive_with_data_004_003 = 2131297135;
    /**
     * The messaging actions run from 2131296659 to 2131296676. In value order they are
     * new_conversation, delete_all, ignore_all, rerecord, initiateCall, initiateVideo,
     * initiateCallMeeting, initiateVideoMeeting, take_video, pick_video, take_photo, pick_photo,
     * record, ptt_talk, ptt_send, ptt_up_cancle, sendemail and group_sendemail.
     */
    public static final int str_messaging_action_delete_all_conversations_006_007 = 2131296660;
    public static final int str_messaging_action_group_sendemail_006_022 = 2131296676;
    public static final int str_messaging_action_ignore_all_unread_messages_006_008 = 2131296661;
    public static final int str_messaging_action_initiateCallMeeting_006_012 = 2131296665;
    public static final int str_messaging_action_initiateCall_006_010 = 2131296663;
    public static final int str_messaging_action_initiateVideoMeeting_006_013 = 2131296666;
    public static final int str_messaging_action_initiateVideo_006_011 = 2131296664;
    public static final int str_messaging_action_new_conversation_006_006 = 2131296659;
    public static final int str_messaging_action_pick_photo_006_016 = 2131296670;
    public static final int str_messaging_action_pick_video_006_014 = 2131296668;
    public static final int str_messaging_action_ptt_send_006_019 = 2131296673;
    public static final int str_messaging_action_ptt_talk_006_018 = 2131296672;
    public static final int str_messaging_action_ptt_up_cancle_006_020 = 2131296674;
    public static final int str_messaging_action_record_006_017 = 2131296671;
    public static final int str_messaging_action_rerecord_006_009 = 2131296662;
    public static final int str_messaging_action_sendemail_006_021 = 2131296675;
    public static final int str_messaging_action_take_photo_006_015 = 2131296669;
    public static final int str_messaging_action_take_video_006_013 = 2131296667;
    public static final int str_messaging_chat_log = 2131296779;
    /**
     * Conference notice types 005_004 to 005_007 are consecutive from 2131296644 to 2131296647,
     * continuing on from 005_003 (2131296643), which is declared earlier.
     */
    public static final int str_messaging_conversation_type_conference_notice_005_004 = 2131296644;
    public static final int str_messaging_conversation_type_conference_notice_005_005 = 2131296645;
    public static final int str_messaging_conversation_type_conference_notice_005_006 = 2131296646;
    public static final int str_messaging_conversation_type_conference_notice_005_007 = 2131296647;
    public static final int str_messaging_conversation_type_group_005_001 = 2131296642;
    public static final int str_messaging_conversation_type_notice_005_002 = 2131296351;
    public static final int str_messaging_delete_and_quit = 2131296777;
    public static final int str_messaging_delete_show_confirm_delete_all_016_001 = 2131296392;
    /**
     * In value order the download entries are progress 2131296704, image failed 2131296705, video
     * failed 2131296706 and cancel 2131296707.
     */
    public static final int str_messaging_download_show_cancel_download_010_004 = 2131296707;
    public static final int str_messaging_download_show_image_download_failed_010_002 = 2131296705;
    public static final int str_messaging_download_show_progress_010_001 = 2131296704;
    public static final int str_messaging_download_show_video_download_failed_010_003 = 2131296706;
    /**
     * The file entries follow suffix order 015_001 to 015_007, with values from 2131296723 to
     * 2131296729.
     */
    public static final int str_messaging_file_show_all_files_015_003 = 2131296725;
    public static final int str_messaging_file_show_beyond_file_size_015_006 = 2131296728;
    public static final int str_messaging_file_show_file_info_before_send_015_007 = 2131296729;
    public static final int str_messaging_file_show_file_select_015_001 = 2131296723;
    public static final int str_messaging_file_show_file_select_error_015_002 = 2131296724;
    public static final int str_messaging_file_show_folder_no_opened_permissions_015_005 = 2131296727;
    public static final int str_messaging_file_show_phone_memory_files_015_004 = 2131296726;
    public static final int str_messaging_friends_recommend = 2131296748;
    public static final int str_messaging_group_chat_Suffix = 2131296696;
    public static final int str_messaging_group_chat_invite_member_max_008_009 = 2131296694;
    public static final int str_messaging_group_chat_invite_member_max_008_010 = 2131296695;
    public static final int str_messaging_group_chat_show_delete_reason_008_008 = 2131296693;
    public static final int str_messaging_group_chat_show_invite_pre_008_004 = 2131296687;
    public static final int str_messaging_group_chat_show_left_008_008 = 2131296691;
    public static final int str_messaging_name = 2131296778;
    public static final int str_messaging_page_title_chat_setting_001_004 = 2131296606;
    public static final int str_messaging_page_title_input_group_name_001_003 = 2131296605;
    public static final int str_messaging_page_title_make_friend_recognize_you_easier_001_006 = 2131296608;
    public static final int str_messaging_page_title_message_details_001_002 = 2131296604;
    public static final int str_messaging_page_title_recommend_friends_you_may_know_001_007 = 2131296609;
    public static final int str_messaging_page_title_set_portrait_001_005 = 2131296607;
    public static final int str_messaging_page_title_uc_conversation_001_001 = 2131296386;
    /**
     * The ptt entries rise as keep_pressed 2131296708, duration_max 2131296709, duration_left
     * 2131296710, mode_phone 2131296711 and mode_speaker 2131296712.
     */
    public static final int str_messaging_ptt_show_duration_left_011_005 = 2131296710;
    public static final int str_messaging_ptt_show_duration_max_011_002 = 2131296709;
    public static final int str_messaging_ptt_show_keep_pressed_state_011_001 = 2131296708;
    public static final int str_messaging_ptt_show_mode_phone_011_003 = 2131296711;
    public static final int str_messaging_ptt_show_mode_speaker_011_004 = 2131296712;
    public static final int str_messaging_search_item_name_me = 2131296738;
    public static final int str_messaging_secretary = 2131296603;
    /**
     * The two reciving entries differ only in suffix, 2131296682 and 2131296683, and come directly
     * after failed_to_send at 2131296681.
     */
    public static final int str_messaging_status_reciving_007_001 = 2131296682;
    public static final int str_messaging_status_reciving_007_002 = 2131296683;
    public static final int str_messaging_take_photo_show_get_iamge_failed_013_002 = 2131296717;
    public static final int str_messaging_take_photo_show_image_recycled_013_001 = 2131296716;
    public static final int str_messaging_take_photo_show_init_iamge_failed_013_003 = 2131296718;
    public static final int str_messaging_take_photo_show_not_image_013_004 = 2131296719;
    /**
     * The take-video entries follow their suffixes: 009_001 is 2131296697 and 009_007 is
     * 2131296703.
     */
    public static final int str_messaging_take_video_show_back_and_discard_video_009_006 = 2131296702;
    public static final int str_messaging_take_video_show_beyond_video_size_009_007 = 2131296703;
    public static final int str_messaging_take_video_show_beyond_video_time_009_004 = 2131296700;
    public static final int str_messaging_take_video_show_can_not_take_video_009_002 = 2131296698;
    public static final int str_messaging_take_video_show_max_take_video_length_009_003 = 2131296699;
    public static final int str_messaging_take_video_show_rerecord_video_009_005 = 2131296701;
    public static final int str_messaging_take_video_show_sure_to_send_009_001 = 2131296697;
    public static final int str_messaging_text_show_has_saved_by_draft_012_001 = 2131296713;
    public static final int str_messaging_text_show_out_of_limit_012_002 = 2131296363;
    public static final int str_messaging_type_draft_with_bracket_003_008 = 2131296352;
    public static final int str_messaging_type_file_hand_up_accept_018_022 = 2131296751;
    public static final int str_messaging_type_file_hand_up_rejected_018_023 = 2131296752;
    public static final int str_messaging_type_file_hand_up_waiting_018_026 = 2131296755;
    public static final int str_messaging_type_no_msg_with_bracket_003_007 = 2131296625;
    public static final int str_messaging_type_sms_in_details_004_001 = 2131296634;
    /**
     * Three prefixes appear here and elsewhere: str_metting_, str_mmeting_ and str_meeting_. They
     * are separate fields with separate values; for example, str_mmeting_reconnect_sever is
     * 2131297271, one above str_metting_join_password_error at 2131297270.
     */
    public static final int str_metting_insufficient_resource = 2131297261;
    public static final int str_metting_number_not_exist = 2131296405;
    public static final int str_mmeting_data_sever_exception = 2131297273;
    public static final int str_mmeting_data_sever_time_out = 2131297272;
    public static final int str_mmeting_detail_no_participants = 2131297281;
    public static final int str_mmeting_feature_open = 2131297274;
    public static final int str_mmeting_history_item_meeting_ower = 2131297277;
    public static final int str_mmeting_history_item_meeting_type = 2131297278;
    public static final int str_mmeting_history_no_message = 2131297280;
    public static final int str_mmeting_history_searchEditHint = 2131297279;
    public static final int str_mmeting_histroy_search_histroy_meeting_001 = 2131297276;
    public static final int str_mmeting_page_title_meeting_history_001 = 2131297275;
    public static final int str_mmeting_part_no_detail = 2131296406;
    public static final int str_mmeting_reconnect_sever = 2131297271;
    public static final int str_more_base_settings_003_about_release_date = 2131296957;
    public static final int str_network_disconnected_error_meeting_detail = 2131297096;
    public static final int str_network_disconnected_error_title = 2131297094;
    public static final int str_not_open_007_001 = 2131297092;
    /**
     * The group notifications run from 2131296763 to 2131296775. Two set-admin entries share the
     * suffix 002_007: set_me_as_group_admin at 2131296765 and set_as_group_admin at 2131296766.
     */
    public static final int str_notification_add_friends_failed_003_007 = 2131296377;
    public static final int str_notification_added_friends_003_004 = 2131296586;
    public static final int str_notification_agree_me_to_join_group_002_025 = 2131296773;
    public static final int str_notification_agree_to_join_group_002_021 = 2131296769;
    public static final int str_notification_apply_join_group_002_002 = 2131296764;
    public static final int str_notification_decline_me_to_have_left_group_002_027 = 2131296775;
    public static final int str_notification_decline_me_to_join_group_002_026 = 2131296774;
    public static final int str_notification_decline_to_join_group_002_022 = 2131296770;
    public static final int str_notification_delete_friends_failed003_003 = 2131296381;
    public static final int str_notification_force_out_of_group_002_010 = 2131296768;
    public static final int str_notification_group_had_dismissed_002_008 = 2131296767;
    public static final int str_notification_had_been_your_friends_003_006 = 2131296378;
    public static final int str_notification_invie_you_join_group_002_001 = 2131296763;
    public static final int str_notification_member_leave_group_002_024 = 2131296772;
    public static final int str_notification_new_member_join_group_002_023 = 2131296771;
    public static final int str_notification_set_as_group_admin_002_007 = 2131296766;
    public static final int str_notification_set_me_as_group_admin_002_007 = 2131296765;
    public static final int str_oper_type_modifyMeeting = 2131296979;
    public static final int str_oper_type_updateCustomCantact = 2131296980;
    public static final int str_sdcard_no_memory = 2131296416;
    /**
     * The base settings rise as auto_start 2131296831, language_set 2131296832, simplified_chinese
     * 2131296833 and english 2131296834.
     */
    public static final int str_setting_base_settings_auto_start_app_004_001 = 2131296831;
    public static final int str_setting_base_settings_english_004_004 = 2131296834;
    public static final int str_setting_base_settings_language_set_004_002 = 2131296832;
    public static final int str_setting_base_settings_simplified_chinese_004_003 = 2131296833;
    public static final int str_setting_call_txt_msg_001 = 2131296829;
    public static final int str_setting_call_txt_msg_002 = 2131296830;
    /**
     * The check-update entries run from 2131296340 to 2131296347, with suffixes 003_001 to 003_008
     * in value order. have_new_version_003_011 sits apart at 2131296354.
     */
    public static final int str_setting_check_update_confirm_update_new_version_003_003 = 2131296342;
    public static final int str_setting_check_update_result_checked_failed_003_005 = 2131296344;
    public static final int str_setting_check_update_result_checked_server_disconnect_003_006 = 2131296345;
    public static final int str_setting_check_update_result_checked_timeout_003_008 = 2131296347;
    public static final int str_setting_check_update_result_checked_unkonw_003_007 = 2131296346;
    public static final int str_setting_check_update_result_checking_003_004 = 2131296343;
    public static final int str_setting_check_update_show_already_lastest_version_003_001 = 2131296340;
    public static final int str_setting_check_update_show_have_new_version_003_002 = 2131296341;
    public static final int str_setting_check_update_show_have_new_version_003_011 = 2131296354;
    /**
     * The count entries are consecutive from 2131296919 to 2131296931, although the suffix skips
     * 007: count_006 is 2131296924 and count_008 is 2131296925.
     */
    public static final int str_setting_count_001 = 2131296919;
    public static final int str_setting_count_002 = 2131296920;
    public static final int str_setting_count_003 = 2131296921;
    public static final int str_setting_count_004 = 2131296922;
    public static final int str_setting_count_005 = 2131296923;
    public static final int str_setting_count_006 = 2131296924;
    public static final int str_setting_count_008 = 2131296925;
    public static final int str_setting_count_009 = 2131296926;
    public static final int str_setting_count_010 = 2131296927;
    public static final int str_setting_count_011 = 2131296928;
    public static final int str_setting_count_012 = 2131296929;
    public static final int str_setting_count_013 = 2131296930;
    public static final int str_setting_count_014 = 2131296931;
    public static final int str_setting_function_introduction_fast_im_chat_009_001 = 2131296943;
    public static final int str_setting_function_introduction_fast_im_desc_009_002 = 2131296944;
    public static final int str_setting_function_introduction_multi_chat_009_003 = 2131296945;
    public static final int str_setting_function_introduction_multi_chat_desc_009_004 = 2131296946;
    public static final int str_setting_function_introduction_multi_video_meeting_009_005 = 2131296947;
    public static final int str_setting_function_introduction_multi_video_meeting_desc_009_006 = 2131296948;
    public static final int str_setting_main_entrance_001 = 2131296394;
    public static final int str_setting_meeting_settings_auto_invite_005_002 = 2131296836;
    public static final int str_setting_meeting_settings_auto_start_video_005_001 = 2131296835;
    /**
     * The password entries span 2131296849 to 2131296874, and the suffixes map to values in order,
     * from input_old_password_007_001 at 2131296849 to modifying_007_031 at 2131296874. Suffixes
     * 007_009, 007_011 and 007_018 to 007_020 do not appear, and their absence leaves no gap in
     * values.
     */
    public static final int str_setting_modify_password_commit_password_007_016 = 2131296862;
    public static final int str_setting_modify_password_confirm_new_password_007_008 = 2131296856;
    public static final int str_setting_modify_password_equal_account_or_reverse_account_007_022 = 2131296865;
    public static final int str_setting_modify_password_equal_old_pwd_or_reverse_old_pwd_007_021 = 2131296864;
    public static final int str_setting_modify_password_input_new_password_007_005 = 2131296853;
    public static final int str_setting_modify_password_input_old_password_007_001 = 2131296849;
    public static final int str_setting_modify_password_is_commit_new_password_007_023 = 2131296866;
    public static final int str_setting_modify_password_less_than_least_digits_007_017 = 2131296863;
    public static final int str_setting_modify_password_new_password_007_006 = 2131296854;
    public static final int str_setting_modify_password_new_password_commit_007_013 = 2131296859;
    public static final int str_setting_modify_password_new_password_is_invalid_007_010 = 2131296857;
    public static final int str_setting_modify_password_new_password_is_medium_007_026 = 2131296869;
    public static final int str_setting_modify_password_new_password_is_strong_007_027 = 2131296870;
    public static final int str_setting_modify_password_new_password_is_weak_007_025 = 2131296868;
    public static final int str_setting_modify_password_new_password_is_wrong_007_024 = 2131296867;
    public static final int str_setting_modify_password_new_password_modifying_007_031 = 2131296874;
    public static final int str_setting_modify_password_new_password_not_space_007_030 = 2131296873;
    public static final int str_setting_modify_password_new_password_rules_content_007_007 = 2131296855;
    public static final int str_setting_modify_password_new_password_same_as_old_password_007_028 = 2131296871;
    public static final int str_setting_modify_password_new_password_too_weak_007_029 = 2131296872;
    public static final int str_setting_modify_password_new_password_twice_input_not_same_007_012 = 2131296858;
    public static final int str_setting_modify_password_old_password_007_004 = 2131296852;
    public static final int str_setting_modify_password_old_password_can_not_empty_007_002 = 2131296850;
    public static final int str_setting_modify_password_old_password_mistake_007_003 = 2131296851;
    public static final int str_setting_modify_password_password_modify_finish_conternt_007_015 = 2131296861;
    public static final int str_setting_modify_password_password_occur_mistake_007_014 = 2131296860;
    /**
     * The feedback entries follow suffix order 006_001 to 006_012, with values from 2131296837 to
     * 2131296848.
     */
    public static final int str_setting_problems_feedback_email_phonenumber_006_003 = 2131296839;
    public static final int str_setting_problems_feedback_input_devices_006_001 = 2131296837;
    public static final int str_setting_problems_feedback_read_and_agreed_services_terms_006_012 = 2131296848;
    public static final int str_setting_problems_feedback_upload_failed_006_007 = 2131296843;
    public static final int str_setting_problems_feedback_upload_log_006_002 = 2131296838;
    public static final int str_setting_problems_feedback_upload_net_unavailable_006_009 = 2131296845;
    public static final int str_setting_problems_feedback_upload_prompt_content_006_004 = 2131296840;
    public static final int str_setting_problems_feedback_upload_prompt_is_uploading_006_005 = 2131296841;
    public static final int str_setting_problems_feedback_upload_server_got_request_006_010 = 2131296846;
    public static final int str_setting_problems_feedback_upload_success_006_006 = 2131296842;
    public static final int str_setting_problems_feedback_upload_timeout_006_008 = 2131296844;
    public static final int str_setting_problems_feedback_upload_unkow_mistake_006_011 = 2131296847;
    /**
     * The about-page entries run from 2131296936 to 2131296942 in suffix order 008_001 to 008_007.
     */
    public static final int str_setting_software_about_autorization_comment_008_007 = 2131296942;
    public static final int str_setting_software_about_copyright_comment_008_005 = 2131296940;
    public static final int str_setting_software_about_copyright_comment_english_008_006 = 2131296941;
    public static final int str_setting_software_about_services_terms_comment_008_002 = 2131296937;
    public static final int str_setting_software_about_services_terms_content_008_003 = 2131296938;
    public static final int str_setting_software_about_services_terms_link_008_001 = 2131296936;
    public static final int str_setting_software_about_services_terms_title_008_004 = 2131296939;
    /**
     * Statistics detail 000 to 009 are 2131296884 to 2131296893; explain_000 follows at 2131296894
     * and email at 2131296895. The gather entries come before them, from the title at 2131296875
     * to gather_008 at 2131296883.
     */
    public static final int str_setting_statistics_detail_000 = 2131296884;
    public static final int str_setting_statistics_detail_001 = 2131296885;
    public static final int str_setting_statistics_detail_002 = 2131296886;
    public static final int str_setting_statistics_detail_003 = 2131296887;
    public static final int str_setting_statistics_detail_004 = 2131296888;
    public static final int str_setting_statistics_detail_005 = 2131296889;
    public static final int str_setting_statistics_detail_006 = 2131296890;
    public static final int str_setting_statistics_detail_007 = 2131296891;
    public static final int str_setting_statistics_detail_008 = 2131296892;
    public static final int str_setting_statistics_detail_009 = 2131296893;
    public static final int str_setting_statistics_email = 2131296895;
    public static final int str_setting_statistics_explain_000 = 2131296894;
    public static final int str_setting_statistics_gather_001 = 2131296876;
    public static final int str_setting_statistics_gather_002 = 2131296877;
    public static final int str_setting_statistics_gather_003 = 2131296878;
    public static final int str_setting_statistics_gather_004 = 2131296879;
    public static final int str_setting_statistics_gather_005 = 2131296880;
    public static final int str_setting_statistics_gather_006 = 2131296881;
    public static final int str_setting_statistics_gather_007 = 2131296882;
    public static final int str_setting_statistics_gather_008 = 2131296883;
    public static final int str_setting_statistics_gather_title = 2131296875;
    /**
     * Reason entries 000 to 014 are consecutive from 2131296896 to 2131296910, directly followed
     * by suggest_001 at 2131296911.
     */
    public static final int str_setting_statistics_reason_000 = 2131296896;
    public static final int str_setting_statistics_reason_001 = 2131296897;
    public static final int str_setting_statistics_reason_002 = 2131296898;
    public static final int str_setting_statistics_reason_003 = 2131296899;
    public static final int str_setting_statistics_reason_004 = 2131296900;
    public static final int str_setting_statistics_reason_005 = 2131296901;
    public static final int str_setting_statistics_reason_006 = 2131296902;
    public static final int str_setting_statistics_reason_007 = 2131296903;
    public static final int str_setting_statistics_reason_008 = 2131296904;
    public static final int str_setting_statistics_reason_009 = 2131296905;
    public static final int str_setting_statistics_reason_010 = 2131296906;
    public static final int str_setting_statistics_reason_011 = 2131296907;
    public static final int str_setting_statistics_reason_012 = 2131296908;
    public static final int str_setting_statistics_reason_013 = 2131296909;
    public static final int str_setting_statistics_reason_014 = 2131296910;
    /**
     * The suggest suffixes jump from 005 to 012 but the values do not: suggest_005 is 2131296915
     * and suggest_012 is 2131296916.
     */
    public static final int str_setting_statistics_suggest_001 = 2131296911;
    public static final int str_setting_statistics_suggest_002 = 2131296912;
    public static final int str_setting_statistics_suggest_003 = 2131296913;
    public static final int str_setting_statistics_suggest_004 = 2131296914;
    public static final int str_setting_statistics_suggest_005 = 2131296915;
    public static final int str_setting_statistics_suggest_012 = 2131296916;
    public static final int str_setting_statistics_suggest_013 = 2131296917;
    public static final int str_setting_statistics_suggest_014 = 2131296918;
    /**
     * The sub-entrance entries run in suffix order from my_information_002_001 (2131296810) to
     * voip_002_020 (2131296828). The exceptions are country_code_settings_002_014 at 2131296966
     * and the feed_back and notify sub-entries at 2131296949 to 2131296956.
     */
    public static final int str_setting_sub_ctd_002_019 = 2131296827;
    public static final int str_setting_sub_entrance_about_002_006 = 2131296815;
    public static final int str_setting_sub_entrance_base_settings_002_003 = 2131296812;
    public static final int str_setting_sub_entrance_call_settings_002_004 = 2131296813;
    public static final int str_setting_sub_entrance_call_ways_settings_002_016 = 2131296824;
    public static final int str_setting_sub_entrance_callback_settings_002_015 = 2131296823;
    public static final int str_setting_sub_entrance_check_update_002_008 = 2131296817;
    public static final int str_setting_sub_entrance_country_code_settings_002_014 = 2131296966;
    public static final int str_setting_sub_entrance_data_statistics_002_012 = 2131296821;
    public static final int str_setting_sub_entrance_feed_back_agree_the_software_license_and_service_agreement_012_007 = 2131296955;
    public static final int str_setting_sub_entrance_feed_back_conent_can_not_null_012_008 = 2131296956;
    public static final int str_setting_sub_entrance_function_introduction_002_007 = 2131296816;
    public static final int str_setting_sub_entrance_meeting_settings_002_005 = 2131296814;
    public static final int str_setting_sub_entrance_modify_password_002_002 = 2131296811;
    public static final int str_setting_sub_entrance_my_information_002_001 = 2131296810;
    public static final int str_setting_sub_entrance_notify_settings_002_011 = 2131296820;
    public static final int str_setting_sub_entrance_notify_settings_alert_sound_011_006 = 2131296954;
    public static final int str_setting_sub_entrance_notify_settings_call_011_003 = 2131296951;
    public static final int str_setting_sub_entrance_notify_settings_sms_call_011_001 = 2131296949;
    public static final int str_setting_sub_entrance_notify_settings_sms_new_011_002 = 2131296950;
    public static final int str_setting_sub_entrance_notify_settings_vibrate_011_005 = 2131296953;
    public static final int str_setting_sub_entrance_notify_settings_voice_011_004 = 2131296952;
    public static final int str_setting_sub_entrance_portal_settings_002_013 = 2131296822;
    public static final int str_setting_sub_entrance_problems_feedback_002_009 = 2131296818;
    public static final int str_setting_sub_entrance_welcome_pages_002_010 = 2131296819;
    public static final int str_setting_sub_extension_002_018 = 2131296826;
    public static final int str_setting_sub_mobile_002_017 = 2131296825;
    public static final int str_setting_sub_voip_002_020 = 2131296828;
    /**
     * suggest_000 to suggest_003 are consecutive from 2131296932 to 2131296935, right after
     * str_setting_count_014 at 2131296931.
     */
    public static final int str_setting_suggest_000 = 2131296932;
    public static final int str_setting_suggest_001 = 2131296933;
    public static final int str_setting_suggest_002 = 2131296934;
    public static final int str_setting_suggest_003 = 2131296935;
    /**
     * The temp entries run from 2131296958 to 2131296965. In value order they are update_desc,
     * plantform, version_info, device_type, system_version, feedback_time, contact_information and
     * feedback_content.
     */
    public static final int str_setting_temp_contact_information = 2131296964;
    public static final int str_setting_temp_device_type = 2131296961;
    public static final int str_setting_temp_feedback_content = 2131296965;
    public static final int str_setting_temp_feedback_time = 2131296963;
    public static final int str_setting_temp_plantform = 2131296959;
    public static final int str_setting_temp_system_version = 2131296962;
    public static final int str_setting_temp_update_desc = 2131296958;
    public static final int str_setting_temp_version_info = 2131296960;
    /**
     * The upgrade entries sit at 2131296409 and 2131296410, beside
     * str_upgrade_download_version_corrupted (2131296411), which is declared earlier.
     */
    public static final int str_title_upgrade = 2131296409;
    public static final int str_upgrade_detecting = 2131296410;
    /**
     * The two try_login entries hold 2131297035 and 2131297030, inside the login range from
     * 2131297001 to 2131297037.
     */
    public static final int try_login_login_long_time_tips = 2131297035;
    public static final int try_login_login_time_tips = 2131297030;

    // These ids are assigned at class initialization rather than declared as compile-time constants.
    static {
        // Each of the seven blank finals declared above must be assigned exactly once here; a
        // missing or repeated assignment is a compile error. Because these are not constant
        // variables, a read from another class triggers initialization of this class and fetches
        // the value at run time. A read of a literal-valued field does neither.
        get_location_failed = 2131296469;
        im_please_enter_address = 2131296470;
        map_title = 2131296466;
        message_location_obtaining = 2131296468;
        no = 2131296463;
        open_the_gps_alert = 2131296471;
        yes = 2131296462;
    }
}
