/*
 * Supplies a fixed table of named int constants as public static final fields of one final class,
 * with no methods and no state that changes after class initialization. The fields come in two
 * forms. Those given a value where they are declared are compile-time constants, which the
 * compiler copies into every class that reads them. Those declared bare are blank finals that the
 * single static block at the end fills in; reading one of them makes the JVM initialize this
 * class, running that block once, before the value is returned. All values lie between 2131296256
 * and 2131297474, so they are positive and well below Integer.MAX_VALUE (2147483647). Most runs of
 * consecutive values belong to fields that share a name prefix.
 */
package com.huawei.xs.component;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one; an instance would hold nothing, because every member is static.
 */
public final class ComponentResourceIds
{
    /**
     * A field initialized by a literal like this is a constant variable. Code that reads it gets
     * 2131296460 compiled into its own class file, so changing the number here has no effect on a
     * caller until that caller is recompiled too. Such a field can serve as a switch case label or
     * an annotation value. Declarations are sorted by name, not by value: action_settings sits one
     * above app_name (2131296459) and one below hello_world (2131296461).
     */
    public static final int action_settings = 2131296460;
    /**
     * A blank final with no initializer. The language requires exactly one assignment to it in the
     * static block, which gives it 2131296588. Because it is not a constant expression, it cannot
     * be a switch case label or an annotation value, and any read from another class first
     * triggers initialization of this class. Its value falls between search_and_add_eab_contact
     * (2131296587) and custom_contact (2131296589), which also get their values in the static
     * block.
     */
    public static final int add_custom_contact;
    /**
     * 2131296796 belongs to a run that reaches from str_login_progress_text at 2131296795 to
     * button_preview at 2131296803. Apart from app_description, the run holds clear_cache_menu,
     * clear_cache_complete_toast, imageview_description, no_network_connection_toast and the two
     * title_activity fields. Because declarations are alphabetical, neighbours by value are
     * scattered through the file.
     */
    public static final int app_description = 2131296796;
    public static final int app_name = 2131296459;
    /**
     * audio_call and video_call interleave by value. audio_call is 2131296479, video_call is
     * 2131296480, audio_call_002 is 2131296481 and video_call_002 is 2131296482. Each _002 variant
     * is therefore two above its base field, not one.
     */
    public static final int audio_call = 2131296479;
    public static final int audio_call_002 = 2131296481;
    /**
     * The auth_client_* values 2131296452 to 2131296457 close a run that starts at 2131296432. The
     * run holds the common_google_play_services_* fields (2131296432 to 2131296449), then the two
     * common_signin_button_* fields (2131296450 and 2131296451), and ends with
     * location_client_powered_by_google at 2131296458. That makes 27 consecutive values, all
     * assigned inline, with none left unused.
     */
    public static final int auth_client_needs_enabling_title = 2131296453;
    public static final int auth_client_needs_installation_title = 2131296454;
    public static final int auth_client_needs_update_title = 2131296455;
    public static final int auth_client_play_services_err_notification_msg = 2131296456;
    public static final int auth_client_requested_by_msg = 2131296457;
    public static final int auth_client_using_bad_version_title = 2131296452;
    public static final int button_preview = 2131296803;
    /**
     * cannot_get_map (2131296467) lies in a run from 2131296464 to 2131296477. The run starts with
     * map_position_title, map_cannot_use_notify and map_title (2131296464 to 2131296466) and takes
     * in the location, GPS and address fields up to geo_location_loading at 2131296477.
     * comm_network_unavailable (2131296474) is inside this run too, although its name does not
     * match the others.
     */
    public static final int cannot_get_map = 2131296467;
    /**
     * This is assigned 2131296789 in the static block. The next five values, 2131296790 to
     * 2131296794, belong to im_max_number_words, set_speaker_mode, set_receiver_mode,
     * has_been_speaker_mode and has_been_receiver_mode, and all five are blank finals as well. The
     * inline str_login_progress_text follows at 2131296795.
     */
    public static final int chat_blank_list_tips;
    /**
     * clear_cache_menu (2131296797) is one below clear_cache_complete_toast (2131296798), the
     * reverse of their declaration order, which is alphabetical.
     */
    public static final int clear_cache_complete_toast = 2131296798;
    public static final int clear_cache_menu = 2131296797;
    public static final int comm_network_unavailable = 2131296474;
    /**
     * Within the run 2131296417 to 2131296421, the form of a field does not follow its value.
     * common_loading (2131296417), common_blank_list_tips (2131296418) and
     * dial_audio_ctd_caller_null (2131296419) are inline. email_fault_toast (2131296420) and
     * contact_admin_for_pwd_reset (2131296421) are set in the static block. Only the first three
     * can appear in a switch case label.
     */
    public static final int common_blank_list_tips = 2131296418;
    public static final int common_google_play_services_enable_button = 2131296438;
    public static final int common_google_play_services_enable_text = 2131296437;
    public static final int common_google_play_services_enable_title = 2131296436;
    public static final int common_google_play_services_install_button = 2131296435;
    public static final int common_google_play_services_install_text_phone = 2131296433;
    public static final int common_google_play_services_install_text_tablet = 2131296434;
    public static final int common_google_play_services_install_title = 2131296432;
    public static final int common_google_play_services_invalid_account_text = 2131296444;
    public static final int common_google_play_services_invalid_account_title = 2131296443;
    public static final int common_google_play_services_network_error_text = 2131296442;
    public static final int common_google_play_services_network_error_title = 2131296441;
    public static final int common_google_play_services_unknown_issue = 2131296445;
    public static final int common_google_play_services_unsupported_date_text = 2131296448;
    public static final int common_google_play_services_unsupported_text = 2131296447;
    public static final int common_google_play_services_unsupported_title = 2131296446;
    public static final int common_google_play_services_update_button = 2131296449;
    public static final int common_google_play_services_update_text = 2131296440;
    public static final int common_google_play_services_update_title = 2131296439;
    public static final int common_loading = 2131296417;
    public static final int common_signin_button_text = 2131296450;
    public static final int common_signin_button_text_long = 2131296451;
    /**
     * Assigned 2131296421 in the static block. Switching it to an inline initializer would make it
     * a compile-time constant, and the matching static-block line would then have to go, since a
     * final field cannot be assigned twice.
     */
    public static final int contact_admin_for_pwd_reset;
    /**
     * 2131296257 is one above some_string, whose 2131296256 is the smallest value in the class. It
     * is one below str_base_action_next at 2131296258, where the str_base_action_* run begins.
     */
    public static final int content_des = 2131296257;
    public static final int custom_contact;
    /**
     * custom_contact_name begins a run from 2131296590 to 2131296597: other_phone_number 591,
     * home_phone_number 592, edit 593, group_manage 594, edit_group 595, delete_group 596 and
     * delete_group_note 597. edit and group_manage are blank finals, so a switch over these values
     * could not name them as case labels.
     */
    public static final int custom_contact_name = 2131296590;
    public static final int delete_group = 2131296596;
    public static final int delete_group_note = 2131296597;
    /**
     * The dial_audio_* fields cover 2131297050 to 2131297066, seventeen values without a gap, in
     * this order: voip, ctd, voip_call, ctd_call, call_continue, call_cancle, txt_msg_001,
     * txt_msg_002, txt_item, ctd_success, ctd_cancle, ctd_fail, ctd_caller_invalid,
     * ctd_caller_noright, ctd_system_erro, ctd_other_erro, ctd_comfirm. Only voip, ctd, voip_call,
     * txt_msg_001 and ctd_cancle are inline. The other twelve, this one included, are set in the
     * static block.
     */
    public static final int dial_audio_call_cancle;
    public static final int dial_audio_call_continue;
    public static final int dial_audio_ctd = 2131297051;
    public static final int dial_audio_ctd_call;
    public static final int dial_audio_ctd_caller_invalid;
    public static final int dial_audio_ctd_caller_noright;
    /**
     * The one dial_audio_* field outside the 2131297050 to 2131297066 run. It holds 2131296419,
     * next to common_blank_list_tips (2131296418) and email_fault_toast (2131296420).
     */
    public static final int dial_audio_ctd_caller_null = 2131296419;
    public static final int dial_audio_ctd_cancle = 2131297060;
    public static final int dial_audio_ctd_comfirm;
    public static final int dial_audio_ctd_fail;
    public static final int dial_audio_ctd_other_erro;
    public static final int dial_audio_ctd_success;
    public static final int dial_audio_ctd_system_erro;
    public static final int dial_audio_txt_item;
    public static final int dial_audio_txt_msg_001 = 2131297056;
    public static final int dial_audio_txt_msg_002;
    public static final int dial_audio_voip = 2131297050;
    public static final int dial_audio_voip_call = 2131297052;
    /**
     * Assigned 2131296593 in the static block. str_base_action_edit (2131296277) and
     * str_contact_action_edit_nick_name_004_016 (2131296522) hold different values, so none of
     * these can stand in for another.
     */
    public static final int edit;
    public static final int edit_group;
    public static final int email_fault_toast;
    /**
     * face_key (2131296425) sits just before the six ua_rlv_list_* fields, which fill 2131296426
     * to 2131296431.
     */
    public static final int face_key = 2131296425;
    public static final int forget_password = 2131297014;
    public static final int geo_location_edit = 2131296476;
    public static final int geo_location_loading = 2131296477;
    public static final int get_location_failed = 2131296469;
    public static final int group_manage;
    /**
     * These four form one run ordered speaker before receiver: set_speaker_mode 2131296791,
     * set_receiver_mode 2131296792, has_been_speaker_mode 2131296793, has_been_receiver_mode
     * 2131296794. All four are blank finals assigned in the static block.
     */
    public static final int has_been_receiver_mode;
    public static final int has_been_speaker_mode;
    public static final int hello_world = 2131296461;
    public static final int home_phone_number = 2131296592;
    /**
     * The im_* fields do not share one run. Their values are 2131296349 (im_image_save_path),
     * 2131296353 (this one), 2131296470 (im_please_enter_address), 2131296735 to 2131296737 (the
     * im_send_file_* fields), 2131296790 (im_max_number_words) and 2131297038 (im_share_location).
     */
    public static final int im_file_received_failed_tip;
    public static final int im_image_save_path = 2131296349;
    public static final int im_max_number_words;
    public static final int im_please_enter_address = 2131296470;
    public static final int im_send_file_send_fail;
    public static final int im_send_file_send_yet = 2131296737;
    public static final int im_send_file_sending = 2131296736;
    public static final int im_share_location = 2131297038;
    public static final int imageview_description = 2131296799;
    public static final int location_2g_alert = 2131296472;
    public static final int location_client_powered_by_google = 2131296458;
    public static final int location_obtain_map = 2131296475;
    public static final int location_send_button = 2131296473;
    /**
     * The login-related fields run from 2131297001 to 2131297037. login is 2131297005, between
     * login_hint_password (2131297004) and login_msg_loging (2131297006). The same run holds the
     * str_login_*, try_login_* and str_grab_login_* fields.
     */
    public static final int login = 2131297005;
    public static final int login_btn_content = 2131297013;
    public static final int login_country_add_countryAbbre = 2131296422;
    public static final int login_country_code = 2131296424;
    public static final int login_country_code_sim = 2131296423;
    public static final int login_hint_account = 2131297003;
    public static final int login_hint_password = 2131297004;
    /**
     * login_msg_cancel_login (2131297008) and login_msg_loging (2131297006) sit on either side of
     * the inline logouting (2131297007). Both are blank finals.
     */
    public static final int login_msg_cancel_login;
    public static final int login_msg_loging;
    public static final int login_network_unavailable;
    /**
     * login_relogin_content (2131297012) and login_btn_content (2131297013) are adjacent, with
     * forget_password next at 2131297014.
     */
    public static final int login_relogin_content = 2131297012;
    public static final int login_userinfo_null;
    public static final int login_username_or_password_null;
    public static final int login_username_overlength = 2131297029;
    /**
     * logout gets 2131296393 in the static block, far from logouting at 2131297007. The two names
     * share a stem but their values do not.
     */
    public static final int logout;
    public static final int logouting = 2131297007;
    public static final int map_cannot_use_notify = 2131296465;
    public static final int map_position_title = 2131296464;
    public static final int map_title = 2131296466;
    public static final int message_location_obtaining = 2131296468;
    /**
     * The three values 2131296461 (hello_world), 2131296462 (yes) and 2131296463 (no) are
     * consecutive. str_base_action_yes (2131296268) and str_base_action_no (2131296273) are
     * separate fields with other values.
     */
    public static final int no = 2131296463;
    public static final int no_network_connection_toast = 2131296800;
    public static final int open_the_gps_alert = 2131296471;
    public static final int other_phone_number = 2131296591;
    /**
     * Assigned 2131296587, one below add_custom_contact (2131296588) and two below custom_contact
     * (2131296589). All three are blank finals.
     */
    public static final int search_and_add_eab_contact;
    public static final int send_message = 2131296478;
    public static final int set_receiver_mode;
    public static final int set_speaker_mode;
    /**
     * setting_languaes_code (2131296335) comes right after the weekday run, which ends at
     * 2131296334. The str_base_ellipsis, str_base_tips, str_base_unable_connect_server and
     * str_base_non_wifi_environment_Statement fields follow at 2131296336 to 2131296339.
     */
    public static final int setting_languaes_code = 2131296335;
    /**
     * The static block gives this 2131296256, the smallest value in the class. No field here holds
     * a value below it.
     */
    public static final int some_string;
    /**
     * 2131296398 sits between str_login_confirm_logout (2131296397) and
     * str_group_action_set_admin_002_008 (2131296399).
     */
    public static final int str_app_begin_page_copyright_002_006 = 2131296398;
    /**
     * The 28 str_base_action_* fields fill 2131296258 to 2131296285 exactly, in value order: next,
     * delete, cancel, search, back, add, continue, save, save_to, save_failed, yes, confirm, done,
     * refuse, agree, no, copy, join, send, edit, share, exit, show_file_folder, decline, accept,
     * ok, other_ok, other_ok_1. Accept (2131296282) is inline, but its neighbour ok (2131296283)
     * is a blank final.
     */
    public static final int str_base_action_accept = 2131296282;
    public static final int str_base_action_add = 2131296263;
    public static final int str_base_action_agree;
    public static final int str_base_action_back = 2131296262;
    public static final int str_base_action_cancel;
    public static final int str_base_action_confirm;
    public static final int str_base_action_continue = 2131296264;
    public static final int str_base_action_copy;
    public static final int str_base_action_decline = 2131296281;
    public static final int str_base_action_delete;
    public static final int str_base_action_done;
    public static final int str_base_action_edit;
    public static final int str_base_action_exit = 2131296279;
    public static final int str_base_action_join;
    public static final int str_base_action_next;
    public static final int str_base_action_no;
    public static final int str_base_action_ok;
    public static final int str_base_action_other_ok;
    public static final int str_base_action_other_ok_1;
    public static final int str_base_action_refuse;
    public static final int str_base_action_save = 2131296265;
    public static final int str_base_action_save_failed;
    public static final int str_base_action_save_to;
    public static final int str_base_action_search = 2131296261;
    public static final int str_base_action_send = 2131296276;
    public static final int str_base_action_share = 2131296278;
    public static final int str_base_action_show_file_folder;
    public static final int str_base_action_yes;
    /**
     * str_base_ellipsis is 2131296336. It is inline while str_base_tips (2131296337), the next
     * value, is a blank final.
     */
    public static final int str_base_ellipsis = 2131296336;
    /**
     * Assigned 2131296339 in the static block. This is the last of the four str_base_* values
     * after setting_languaes_code.
     */
    public static final int str_base_non_wifi_environment_Statement;
    /**
     * The 38 str_base_show_* fields fill 2131296287 to 2131296324 exactly. The run starts with
     * no_sd_card and ends with edit_page. Only tomorrow, min, added, joined, agreed, declined,
     * size, me and app_crashed are inline. The rest get their values in the static block, so most
     * of this group cannot serve as switch case labels.
     */
    public static final int str_base_show_added = 2131296304;
    public static final int str_base_show_agreed = 2131296306;
    public static final int str_base_show_app_crashed = 2131296323;
    public static final int str_base_show_characters;
    public static final int str_base_show_declined = 2131296307;
    public static final int str_base_show_duration;
    public static final int str_base_show_edit_page;
    public static final int str_base_show_file_cannot_open;
    public static final int str_base_show_file_size;
    /**
     * The time units run in increasing order by value: str_base_show_time 2131296299, hour
     * 2131296300, min 2131296301, min2 2131296302, sec 2131296303. Only min is inline.
     */
    public static final int str_base_show_hour;
    public static final int str_base_show_init_camera_failed;
    public static final int str_base_show_insufficient_memory;
    public static final int str_base_show_joined = 2131296305;
    public static final int str_base_show_left;
    public static final int str_base_show_length;
    public static final int str_base_show_max_input_characters;
    public static final int str_base_show_me = 2131296316;
    public static final int str_base_show_min = 2131296301;
    public static final int str_base_show_min2;
    public static final int str_base_show_name;
    public static final int str_base_show_network_disconnect;
    public static final int str_base_show_no_result;
    public static final int str_base_show_no_sd_card;
    public static final int str_base_show_please_insert_sd_card;
    public static final int str_base_show_poor_network;
    public static final int str_base_show_sd_card_space_not_enough;
    public static final int str_base_show_sec;
    public static final int str_base_show_send_failed;
    public static final int str_base_show_send_success;
    public static final int str_base_show_size = 2131296313;
    public static final int str_base_show_status;
    public static final int str_base_show_time;
    /**
     * Day words run yesterday 2131296295, today 2131296296, tomorrow 2131296297, tomorrow2
     * 2131296298. Only tomorrow is inline, so code that switches on these values can name
     * str_base_show_tomorrow as a case label but not the other three.
     */
    public static final int str_base_show_today;
    public static final int str_base_show_tomorrow = 2131296297;
    public static final int str_base_show_tomorrow2;
    public static final int str_base_show_type;
    public static final int str_base_show_wait;
    public static final int str_base_show_yesterday;
    public static final int str_base_tips;
    /**
     * 2131296326 lies between str_base_title_select (2131296325) and str_base_title_tips
     * (2131296327). It is the only inline one of the three.
     */
    public static final int str_base_title_details = 2131296326;
    public static final int str_base_title_select;
    public static final int str_base_title_tips;
    public static final int str_base_unable_connect_server;
    /**
     * The weekday values run Monday first: monday 2131296328, tuesday 2131296329, wednesday
     * 2131296330, thursday 2131296331, friday 2131296332, saturday 2131296333, sunday 2131296334.
     * The declarations start with friday only because they are alphabetical. All seven are blank
     * finals.
     */
    public static final int str_base_week_friday;
    public static final int str_base_week_monday;
    public static final int str_base_week_saturday;
    public static final int str_base_week_sunday;
    public static final int str_base_week_thursday;
    public static final int str_base_week_tuesday;
    public static final int str_base_week_wednesday;
    /**
     * The call actions from 2131297042 to 2131297049 run term_call, answer, answer_video,
     * answer_audio, end_and_answer, hold_and_answer, call_transfer, to_3pty. end_and_answer and
     * hold_and_answer are the static-block ones in this span.
     */
    public static final int str_call_action_answer_002_004 = 2131297043;
    public static final int str_call_action_answer_audio_002_006 = 2131297045;
    public static final int str_call_action_answer_video_002_005 = 2131297044;
    /**
     * call_select_002_008 (2131296373), direct_call_002_001 (2131296374) and uc_call_002_002
     * (2131296375) sit in the 2131296xxx range, away from the other call actions at 2131297042
     * onward. make_call_002_007 is 2131296368.
     */
    public static final int str_call_action_call_select_002_008;
    public static final int str_call_action_call_transfer_002_011 = 2131297048;
    public static final int str_call_action_direct_call_002_001;
    public static final int str_call_action_end_and_answer_002_009;
    public static final int str_call_action_hold_and_answer_002_010;
    public static final int str_call_action_make_call_002_007;
    public static final int str_call_action_term_call_002_003 = 2131297042;
    public static final int str_call_action_to_3pty_002_012 = 2131297049;
    public static final int str_call_action_uc_call_002_002;
    /**
     * By value the call log types run miss 2131297087, out 2131297088, in 2131297089. This matches
     * their suffixes _005_001 to _005_003, not the alphabetical declaration order.
     */
    public static final int str_call_log_type_in_005_003;
    public static final int str_call_log_type_miss_005_001;
    public static final int str_call_log_type_out_005_002;
    /**
     * Both number-type groups run home, mobile, work, other in value and suffix order.
     * call_number_type_* take 2131296364 to 2131296367 and email_number_type_* take 2131296369 to
     * 2131296372. str_call_action_make_call_002_007 sits in the gap at 2131296368.
     */
    public static final int str_call_number_type_home_003_001;
    public static final int str_call_number_type_mobile_003_002;
    public static final int str_call_number_type_other_003_004;
    public static final int str_call_number_type_work_003_003;
    /**
     * Call page titles are split: call_log_detail 2131297040 and call_records 2131297041, but
     * dial_keyboard 2131296390.
     */
    public static final int str_call_page_title_call_log_detail_001_002;
    public static final int str_call_page_title_call_records_001_003;
    public static final int str_call_page_title_dial_keyboard_001_001;
    public static final int str_call_qos_quality_bad_001_001;
    /**
     * no_call_history_006_001 is 2131297090 and no_match_item1_006_002 is 2131297091.
     * no_match_item2 and no_match_item3 both end in _006_003 yet hold 2131296395 and 2131296396,
     * so the trailing digits do not single out a value.
     */
    public static final int str_call_show_no_call_history_006_001 = 2131297090;
    public static final int str_call_show_no_match_item1_006_002 = 2131297091;
    public static final int str_call_show_no_match_item2_006_003 = 2131296395;
    public static final int str_call_show_no_match_item3_006_003 = 2131296396;
    /**
     * The status fields with suffixes _004_001 to _004_016 hold 2131297067 plus the suffix number.
     * For example, calling _004_001 is 2131297068 and holding _004_015 is 2131297082. Because
     * _004_017 lies elsewhere (2131296380), request_transfer_fail_004_018 takes 2131297084, one
     * below that pattern. The run then ends at request_hold_fail_004_020, 2131297086. That gives
     * 19 consecutive values for 20 status fields.
     */
    public static final int str_call_status_alerting_004_009 = 2131297076;
    public static final int str_call_status_audio_incoming_004_002;
    public static final int str_call_status_calling_004_001;
    public static final int str_call_status_helding_004_012;
    public static final int str_call_status_holding_004_011;
    public static final int str_call_status_holding_004_015;
    public static final int str_call_status_idle_004_007;
    public static final int str_call_status_incoming_004_008 = 2131297075;
    public static final int str_call_status_meeting_incoming_004_013;
    public static final int str_call_status_request_hold_fail_004_020;
    public static final int str_call_status_request_switch_calling_004_016;
    /**
     * The one call_status field outside the 2131297068 to 2131297086 run. It holds 2131296380,
     * between str_group_detail_item_set_group_name_003_010 (2131296379) and
     * str_notification_delete_friends_failed003_003 (2131296381).
     */
    public static final int str_call_status_request_transfer_fail_004_017 = 2131296380;
    public static final int str_call_status_request_transfer_fail_004_018;
    public static final int str_call_status_request_transfer_success_004_019 = 2131297085;
    public static final int str_call_status_talking_004_010;
    public static final int str_call_status_talking_004_014;
    public static final int str_call_status_video_incoming_004_003;
    public static final int str_call_status_video_request_incoming_004_005;
    public static final int str_call_status_video_request_refused_004_006;
    public static final int str_call_status_video_requesting_004_004 = 2131297071;
    /**
     * str_calling_with_selected_num (2131297098) follows str_three_party_call (2131297097). Both
     * follow the three str_network_disconnected_error_* fields at 2131297094 to 2131297096.
     */
    public static final int str_calling_with_selected_num;
    /**
     * The contact actions run from add_contact_004_002 at 2131296506 to
     * add_custom_contact_fail_no_phone at 2131296527. Add-as-contact, native and custom take
     * 2131296507 to 2131296509. The three add_custom_contact_fail* values end the run at
     * 2131296525 to 2131296527.
     */
    public static final int str_contact_action_add_as_contact_004_003 = 2131296507;
    public static final int str_contact_action_add_as_custom_contact_004_003 = 2131296509;
    public static final int str_contact_action_add_as_native_contact_004_003 = 2131296508;
    public static final int str_contact_action_add_contact_004_002 = 2131296506;
    public static final int str_contact_action_add_custom_contact_fail = 2131296525;
    public static final int str_contact_action_add_custom_contact_fail_no_name;
    public static final int str_contact_action_add_custom_contact_fail_no_phone;
    public static final int str_contact_action_add_to_new_group_004_006;
    /**
     * check_uc_contacts_004_013 (2131296519) comes one before check_nativie_contacts_004_014
     * (2131296520), following the suffixes.
     */
    public static final int str_contact_action_check_nativie_contacts_004_014 = 2131296520;
    public static final int str_contact_action_check_uc_contacts_004_013 = 2131296519;
    public static final int str_contact_action_create_new_contact_004_007 = 2131296513;
    public static final int str_contact_action_ddd_to_existing_contact_004_008 = 2131296514;
    public static final int str_contact_action_delete_contact_004_004;
    public static final int str_contact_action_delete_contact_content_description_004_009;
    /**
     * edit_nick_name_004_016 (2131296522) and modify_remark_name_004_016 (2131296524) share the
     * trailing _004_016 yet differ by two. edit_signature004_017 (2131296523) sits between them.
     */
    public static final int str_contact_action_edit_nick_name_004_016 = 2131296522;
    public static final int str_contact_action_edit_signature004_017;
    public static final int str_contact_action_make_call_004_005 = 2131296511;
    public static final int str_contact_action_modify_remark_name_004_016;
    /**
     * Assigned 2131296286, right after str_base_action_other_ok_1 (2131296285) and outside the
     * contact action run, which starts at 2131296506.
     */
    public static final int str_contact_action_search_contacts_004_001;
    public static final int str_contact_action_search_enterprise_contacts_004_011 = 2131296517;
    public static final int str_contact_action_search_native_contacts_004_010 = 2131296516;
    public static final int str_contact_action_search_uc_contacts_004_012 = 2131296518;
    public static final int str_contact_action_searching_004_015;
    /**
     * The sixteen str_contact_alert_008_* fields fill 2131296560 to 2131296575, each value being
     * 2131296559 plus its last three digits. For example, _008_012 is 2131296571. Only _003, _005,
     * _006, _007 and _012 are inline; the other eleven are set in the static block.
     */
    public static final int str_contact_alert_008_001;
    public static final int str_contact_alert_008_002;
    public static final int str_contact_alert_008_003 = 2131296562;
    public static final int str_contact_alert_008_004;
    public static final int str_contact_alert_008_005 = 2131296564;
    public static final int str_contact_alert_008_006 = 2131296565;
    public static final int str_contact_alert_008_007 = 2131296566;
    public static final int str_contact_alert_008_008;
    public static final int str_contact_alert_008_009;
    public static final int str_contact_alert_008_010;
    public static final int str_contact_alert_008_011;
    public static final int str_contact_alert_008_012 = 2131296571;
    public static final int str_contact_alert_008_013;
    public static final int str_contact_alert_008_014;
    public static final int str_contact_alert_008_015;
    public static final int str_contact_alert_008_016;
    /**
     * 2131296559 sits directly below str_contact_alert_008_001 (2131296560) and directly above
     * str_contact_show_modify_profile_picture_failed_006_009 (2131296558).
     */
    public static final int str_contact_drawer_selected_count_007_001 = 2131296559;
    public static final int str_contact_enter_search_keywords_006_008;
    public static final int str_contact_enterprise_existed;
    public static final int str_contact_existed;
    /**
     * The contact group fields are split. Title 2131296504 and default group 2131296505 precede
     * the contact actions, while str_contact_group_fail_001 and _002 are 2131296384 and
     * 2131296385.
     */
    public static final int str_contact_group_default_group_003_002 = 2131296505;
    public static final int str_contact_group_fail_001;
    public static final int str_contact_group_fail_002;
    public static final int str_contact_group_title_003_001 = 2131296504;
    public static final int str_contact_input_none_001;
    /**
     * The contact item labels fill 2131296528 to 2131296548, starting with remark_name_005_001 and
     * ending with allcomm_num_005_020. zip_code_005_017 (2131296544) and remarks_005_017
     * (2131296545) share a suffix but not a value. telephone_005_018 and employee_id_005_019
     * follow at 2131296546 and 2131296547.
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
    /**
     * By value the sex labels run sex 2131296533, male 2131296534, female 2131296535, matching
     * suffixes _005_006 to _005_008. male and female are blank finals.
     */
    public static final int str_contact_item_sex_female_005_008;
    public static final int str_contact_item_sex_male_005_007;
    public static final int str_contact_item_short_number_005_013 = 2131296540;
    public static final int str_contact_item_sign_005_003 = 2131296530;
    /**
     * The sign fields do not share a value: item_sign_005_003 is 2131296530, item_sign_006_001 is
     * 2131296549 and sign_default_009_001 is 2131296576.
     */
    public static final int str_contact_item_sign_006_001;
    public static final int str_contact_item_zip_code_005_017 = 2131296544;
    /**
     * The contact page titles run from uc_contact_owner_detail_002_001 at 2131296483 to
     * vcard_detail_001_015 at 2131296500. contacts_001_001 alone lies at 2131296387.
     */
    public static final int str_contact_page_title_contacts_001_001;
    public static final int str_contact_page_title_eab_contacts_001_004 = 2131296487;
    public static final int str_contact_page_title_groups_001_014 = 2131296498;
    public static final int str_contact_page_title_input_new_group_name_001_010 = 2131296493;
    public static final int str_contact_page_title_native_contact_detail_001_003;
    public static final int str_contact_page_title_native_contacts_001_004;
    public static final int str_contact_page_title_recommend_contacts_001_013 = 2131296496;
    public static final int str_contact_page_title_recommend_friend_001_008;
    public static final int str_contact_page_title_select_contact_001_013;
    public static final int str_contact_page_title_select_group_001_009 = 2131296492;
    public static final int str_contact_page_title_select_mulit_contact_001_012;
    public static final int str_contact_page_title_select_mulit_native_contact_001_011 = 2131296494;
    public static final int str_contact_page_title_select_mulit_uc_contacts_001_006;
    public static final int str_contact_page_title_select_single_native_contact_001_005;
    public static final int str_contact_page_title_select_single_uc_contact_001_007;
    public static final int str_contact_page_title_uc_contact_detail_001_002;
    public static final int str_contact_page_title_uc_contact_detail_error_001_014;
    public static final int str_contact_page_title_uc_contact_owner_detail_002_001 = 2131296483;
    public static final int str_contact_page_title_vcard_detail_001_015;
    /**
     * recommend_friend_next_001 (2131296578) and recommend_friend_no_more_002 (2131296579) are
     * adjacent, just after str_contact_input_none_001 (2131296577).
     */
    public static final int str_contact_recommend_friend_next_001 = 2131296578;
    public static final int str_contact_recommend_friend_no_more_002;
    /**
     * 2131296356 lies between str_contact_existed (2131296355) and str_contact_enterprise_existed
     * (2131296357). All three are blank finals.
     */
    public static final int str_contact_self;
    /**
     * The contact show fields fill 2131296550 to 2131296558. group_name_cannot_be_null_006_001
     * (2131296550) and you_have_no_contact_006_001 (2131296551) share a suffix.
     */
    public static final int str_contact_show_already_have_the_group_name_006_006;
    public static final int str_contact_show_group_name_cannot_be_null_006_001;
    public static final int str_contact_show_modify_profile_picture_failed_006_009 = 2131296558;
    public static final int str_contact_show_modify_remark_name_failed_006_007;
    public static final int str_contact_show_you_cannot_find_contacts_006_003 = 2131296552;
    public static final int str_contact_show_you_have_no_contact_006_001 = 2131296551;
    public static final int str_contact_show_you_have_no_result_of_searching_contacts_006_004;
    public static final int str_contact_show_you_have_no_result_of_searching_enterprise_contacts_006_005;
    public static final int str_contact_sign_default_009_001;
    public static final int str_contact_telephone_005_018 = 2131296546;
    /**
     * The contact types run uc_contact 2131296501, native_contact 2131296502, uc_group 2131296503.
     * native_contact and uc_group both end in _002_003. unknown_name_002_001 is far away at
     * 2131296350.
     */
    public static final int str_contact_type_native_contact_002_003 = 2131296502;
    public static final int str_contact_type_uc_contact_002_002;
    public static final int str_contact_type_uc_group_002_003 = 2131296503;
    public static final int str_contact_type_unknown_name_002_001;
    /**
     * Assigned 2131296361, between str_loadbad_timeout_003_009 (2131296360) and
     * str_loadbad_try_timeout_003_010 (2131296362).
     */
    public static final int str_create_contact_group_fail_001;
    public static final int str_custom_message_contact_add_content;
    /**
     * The download values run fail 2131296413, timeout 2131296414, stop_successfully 2131296415.
     * Only the last is a blank final.
     */
    public static final int str_download_fail = 2131296413;
    public static final int str_download_stop_successfully;
    public static final int str_download_timeout = 2131296414;
    public static final int str_email_number_type_home_003_001;
    public static final int str_email_number_type_mobile_003_002;
    public static final int str_email_number_type_other_003_004;
    public static final int str_email_number_type_work_003_003;
    /**
     * The grab-login fields are spread across the login run: timeout 2131297034, tips 2131297036,
     * fail 2131297037. try_login_login_long_time_tips takes 2131297035 between them.
     */
    public static final int str_grab_login_fail = 2131297037;
    public static final int str_grab_login_timeout;
    public static final int str_grab_login_tips;
    /**
     * Most str_group_action_* fields fill 2131297338 (join_group_002_001) to 2131297363, but some
     * lie elsewhere. set_admin_002_008 is 2131296399 and delete_member_002_009 is 2131296400.
     * delete_member_008_001 is 2131296407. creating_group_002_024, delete_member_failed_002_028
     * and delete_member_002_028 are 2131296784 to 2131296786.
     */
    public static final int str_group_action_apply_to_join_002_005 = 2131297342;
    public static final int str_group_action_create_group_002_003;
    public static final int str_group_action_create_group_exceed_max_count_002_023;
    public static final int str_group_action_create_group_failed_002_018;
    public static final int str_group_action_create_group_succeed_002_017;
    public static final int str_group_action_creating_group_002_024;
    /**
     * Four differently suffixed delete-member fields hold four values: 2131296400, 2131296786,
     * 2131296407 and, for delete_member_failed_002_028, 2131296785. The
     * deleting_group_member_002_027 field adds 2131297361, and set_delete_menbers_toast_002_030
     * adds 2131297364.
     */
    public static final int str_group_action_delete_member_002_009;
    public static final int str_group_action_delete_member_002_028;
    public static final int str_group_action_delete_member_008_001;
    public static final int str_group_action_delete_member_failed_002_028;
    public static final int str_group_action_deleting_group_member_002_027 = 2131297361;
    public static final int str_group_action_dimiss_group_002_006;
    public static final int str_group_action_invite_members_002_020 = 2131297355;
    public static final int str_group_action_invite_new_members_002_004;
    public static final int str_group_action_join_group_002_001 = 2131297338;
    public static final int str_group_action_join_group_failed_002_016;
    public static final int str_group_action_join_group_succeed_002_015;
    public static final int str_group_action_joining_group_002_022;
    public static final int str_group_action_member_state_007_001 = 2131297405;
    public static final int str_group_action_modify_group_name_002_012;
    public static final int str_group_action_quit_group_002_007;
    public static final int str_group_action_search_group_002_002;
    public static final int str_group_action_search_group_002_010;
    public static final int str_group_action_search_group_failed_002_013 = 2131297348;
    public static final int str_group_action_search_no_result_002_014 = 2131297349;
    public static final int str_group_action_send_add_member_exceed_max_num_002_026;
    public static final int str_group_action_send_add_member_failed_002_025;
    public static final int str_group_action_send_add_member_succeed_002_019;
    public static final int str_group_action_sending_002_011;
    /**
     * set_admin_002_008 is 2131296399 while set_admin_002_021 is 2131297356. The two suffix toasts
     * _002_028 and _002_029 are 2131297362 and 2131297363.
     */
    public static final int str_group_action_set_admin_002_008;
    public static final int str_group_action_set_admin_002_021 = 2131297356;
    public static final int str_group_action_set_admin_suc_toast_002_028;
    public static final int str_group_action_set_admin_suc_toast_002_029;
    public static final int str_group_action_set_delete_menbers_toast_002_030;
    /**
     * The group detail items run from need_group_name_003_001 at 2131297365 to group_prefix at
     * 2131297374. group_msg_set_003_008 (2131296348) and set_group_name_003_010 (2131296379) sit
     * far from that run.
     */
    public static final int str_group_detail_item_admin_bracket_003_003;
    public static final int str_group_detail_item_announcement_003_006 = 2131297370;
    public static final int str_group_detail_item_group_admin_003_002 = 2131297366;
    public static final int str_group_detail_item_group_chat_log_003_007 = 2131297371;
    public static final int str_group_detail_item_group_id_003_011;
    public static final int str_group_detail_item_group_member_003_004;
    public static final int str_group_detail_item_group_msg_set_003_008 = 2131296348;
    public static final int str_group_detail_item_group_prefix;
    public static final int str_group_detail_item_identity_verify_003_009;
    public static final int str_group_detail_item_need_group_name_003_001 = 2131297365;
    public static final int str_group_detail_item_set_group_name_003_010;
    public static final int str_group_detail_item_summary_003_005 = 2131297369;
    /**
     * All three verify options end in _004_001 but hold different values. By value they run
     * allow_anyone_join 2131297375, need_identity_verify_join 2131297376, do_not_allow_anyone_join
     * 2131297377, which is not their declaration order.
     */
    public static final int str_group_identity_verify_item_allow_anyone_join_004_001;
    public static final int str_group_identity_verify_item_do_not_allow_anyone_join_004_001;
    public static final int str_group_identity_verify_item_need_identity_verify_join_004_001;
    /**
     * The group message settings take 2131296781 (receive_and_notice), 2131296782
     * (only_diplay_msg_count) and 2131296783 (do_not_notice_any_more), following their suffixes
     * _005_001 to _005_003.
     */
    public static final int str_group_msg_set_item_do_not_notice_any_more_005_003;
    public static final int str_group_msg_set_item_only_diplay_msg_count_005_002;
    public static final int str_group_msg_set_item_receive_and_notice_005_001;
    /**
     * The group page titles run from search_group_001_002 at 2131297330 to
     * join_group_identify_info_001_009 at 2131297337. main_001_001 alone lies at 2131296388.
     */
    public static final int str_group_page_title_base_info_001_003;
    public static final int str_group_page_title_edit_group_announcement_001_007;
    public static final int str_group_page_title_edit_group_summary_001_006;
    public static final int str_group_page_title_group_detail_001_008;
    public static final int str_group_page_title_identity_verify_001_004;
    public static final int str_group_page_title_join_group_identify_info_001_009;
    public static final int str_group_page_title_main_001_001;
    public static final int str_group_page_title_member_list_001_005;
    public static final int str_group_page_title_search_group_001_002 = 2131297330;
    /**
     * The group show fields fill 2131297378 to 2131297404. The run starts with
     * have_no_any_group_006_001 and ends with have_reached_the_last_page_006_026.
     * str_group_action_member_state_007_001 follows at 2131297405.
     */
    public static final int str_group_show_anyone_can_view_group_announcement_006_007 = 2131297385;
    public static final int str_group_show_anyone_can_view_group_summary_006_006 = 2131297384;
    public static final int str_group_show_are_you_sure_to_dimiss_group_006_003;
    public static final int str_group_show_are_you_sure_to_quit_group_006_004;
    public static final int str_group_show_cannot_join_group_006_012 = 2131297390;
    public static final int str_group_show_enter_valid_group_name_006_018 = 2131297397;
    public static final int str_group_show_exit_multi_party_chat_006_014 = 2131297393;
    /**
     * fail_006_001 is 2131297379 and have_no_any_group_006_001 is 2131297378.
     * cannot_join_group_006_012 (2131297390) and please_input_identify_info_006_012 (2131297391)
     * likewise share a suffix with different values.
     */
    public static final int str_group_show_fail_006_001;
    public static final int str_group_show_group_message_or_not_006_016 = 2131297395;
    public static final int str_group_show_group_name_is_null_please_input_again_006_002;
    public static final int str_group_show_have_joined_group_006_010 = 2131297388;
    public static final int str_group_show_have_no_any_group_006_001;
    public static final int str_group_show_have_no_group_announcement_006_005;
    public static final int str_group_show_have_no_group_summary_006_019;
    public static final int str_group_show_have_no_joined_group_006_008 = 2131297386;
    public static final int str_group_show_have_reached_the_last_page_006_026;
    public static final int str_group_show_identify_info_null_006_013 = 2131297392;
    public static final int str_group_show_join_group_timeout_006_022;
    public static final int str_group_show_modify_info_failed_006_025;
    public static final int str_group_show_modify_info_success_006_024;
    public static final int str_group_show_number_zero_006_011 = 2131297389;
    public static final int str_group_show_please_input_identify_info_006_012 = 2131297391;
    public static final int str_group_show_release_admin_permission_006_017 = 2131297396;
    public static final int str_group_show_search_group_timeout_006_021 = 2131297400;
    public static final int str_group_show_select_member_to_invite_006_015 = 2131297394;
    public static final int str_group_show_send_group_timeout_006_023;
    public static final int str_group_show_start_call_failed_006_020 = 2131297399;
    public static final int str_group_show_the_operation_when_have_no_group_006_009 = 2131297387;
    /**
     * 2131296412 follows the three upgrade fields at 2131296409 to 2131296411 and precedes
     * str_download_fail at 2131296413.
     */
    public static final int str_install_not_complete;
    /**
     * str_loadbad_timeout_003_009 is 2131296360 and str_loadbad_try_timeout_003_010 is 2131296362.
     * str_create_contact_group_fail_001 takes 2131296361 between them.
     */
    public static final int str_loadbad_timeout_003_009 = 2131296360;
    public static final int str_loadbad_try_timeout_003_010 = 2131296362;
    /**
     * Each login error title sits one below its details: remote 2131297017 and 2131297018,
     * account_password 2131297019 and 2131297020, system_busy 2131297021 and 2131297022,
     * network_connect_failed 2131297023 and 2131297024. Every title is inline and every details
     * field is a blank final.
     */
    public static final int str_login_account_password_error_details;
    public static final int str_login_account_password_error_title = 2131297019;
    public static final int str_login_confirm_logout;
    public static final int str_login_handle_login_error_lock_current_user;
    /**
     * tip_pref (2131297025) and tip_suf (2131297026) are adjacent. The lock_current_user
     * (2131297027) and unlock_current_user (2131297028) fields follow them.
     */
    public static final int str_login_handle_login_error_tip_pref = 2131297025;
    public static final int str_login_handle_login_error_tip_suf = 2131297026;
    public static final int str_login_handle_login_error_unlock_current_user = 2131297028;
    public static final int str_login_network_connect_failed_details;
    public static final int str_login_network_connect_failed_title = 2131297023;
    public static final int str_login_otherterminal_login_error_details;
    public static final int str_login_otherterminal_login_state;
    public static final int str_login_otherterminal_loginout_notify;
    /**
     * forget_password_001_001 and login_setting_001_002 hold 2131297001 and 2131297002, the first
     * two values of the login run.
     */
    public static final int str_login_page_title_forget_password_001_001;
    public static final int str_login_page_title_login_setting_001_002;
    /**
     * str_login_port (2131297015) and str_login_uportal_server (2131297016) sit just after
     * forget_password (2131297014).
     */
    public static final int str_login_port = 2131297015;
    public static final int str_login_progress_text = 2131296795;
    public static final int str_login_remote_login_error_details;
    public static final int str_login_remote_login_error_title = 2131297017;
    public static final int str_login_system_busy_exception_details;
    public static final int str_login_system_busy_exception_title = 2131297021;
    public static final int str_login_uportal_server = 2131297016;
    /**
     * 2131297039 is one above im_share_location (2131297038) and one below
     * str_call_page_title_call_log_detail_001_002 (2131297040).
     */
    public static final int str_map_search = 2131297039;
    /**
     * The meeting actions run from attend_002_001 at 2131297104 to istance_meeting_002_011 at
     * 2131297116. The two save_meeting_template fields (_002_006 and _002_008) are 2131297110 and
     * 2131297111, and cancel_meeting_002_008 is 2131297113.
     */
    public static final int str_meeting_action_attend_002_001;
    public static final int str_meeting_action_attend_meeting_002_002 = 2131297105;
    public static final int str_meeting_action_cancel_meeting_002_008;
    public static final int str_meeting_action_complete_schedule_002_005 = 2131297109;
    public static final int str_meeting_action_create_instant_meeting_002_004;
    public static final int str_meeting_action_delete_meeting_template_002_007;
    public static final int str_meeting_action_end_meeting_002_009;
    public static final int str_meeting_action_exit_meeting_002_010;
    public static final int str_meeting_action_history;
    public static final int str_meeting_action_istance_meeting_002_011 = 2131297116;
    public static final int str_meeting_action_save_meeting_template_002_006;
    public static final int str_meeting_action_save_meeting_template_002_008;
    public static final int str_meeting_action_schedule_meeting_002_003;
    /**
     * Five meeting and contact values are consecutive: add_contact 2131296580, phone 2131296581,
     * email 2131296582, nick 2131296583, and str_metting_search_contacts 2131296584.
     */
    public static final int str_meeting_add_contact = 2131296580;
    /**
     * add_email_tip (2131296382) and add_nubmer_tip (2131296383) sit among call and group values
     * in the 2131296xxx range, not with the meeting run at 2131297099 and above.
     */
    public static final int str_meeting_add_email_tip;
    public static final int str_meeting_add_nubmer_tip;
    public static final int str_meeting_all_member_mute;
    public static final int str_meeting_all_member_unmute;
    public static final int str_meeting_attend;
    /**
     * 2131297311 is part of a run from 2131297306 to 2131297314: get_meeting_detail,
     * has_refreashed_to_latest_detail, message_say_to_me, message_say, local_operation, attenders,
     * chats, control and hungup.
     */
    public static final int str_meeting_attenders = 2131297311;
    public static final int str_meeting_btn_sync = 2131297299;
    public static final int str_meeting_call_all;
    /**
     * The call-all values are call_all 2131297286, call_all_btn 2131297287 and call_all_member
     * 2131297302. Only call_all_btn is inline.
     */
    public static final int str_meeting_call_all_btn = 2131297287;
    public static final int str_meeting_call_all_member;
    public static final int str_meeting_chair_secret = 2131297240;
    public static final int str_meeting_chairman_left_meeting;
    public static final int str_meeting_chairman_pemission = 2131297303;
    public static final int str_meeting_chari_mode = 2131297243;
    public static final int str_meeting_chats = 2131297312;
    public static final int str_meeting_choose_chair_tip = 2131297283;
    public static final int str_meeting_choose_free_tip = 2131297282;
    public static final int str_meeting_choose_lock_participant = 2131297284;
    public static final int str_meeting_choose_random_more = 2131297285;
    public static final int str_meeting_closed_by_chairman;
    public static final int str_meeting_control;
    /**
     * The control values are lock 2131297211, extension 2131297212, end 2131297213 and time
     * 2131297214. Only time is a blank final.
     */
    public static final int str_meeting_control_end = 2131297213;
    public static final int str_meeting_control_extension = 2131297212;
    public static final int str_meeting_control_lock = 2131297211;
    public static final int str_meeting_control_time;
    public static final int str_meeting_convene;
    public static final int str_meeting_current_chairman;
    public static final int str_meeting_detail = 2131297233;
    /**
     * The dialog items take 2131297295 (set_chair), 2131297296 (set_offline), 2131297297
     * (set_delete) and 2131297298 (set_cancel_invite).
     */
    public static final int str_meeting_dialog_item_set_cancel_invite = 2131297298;
    public static final int str_meeting_dialog_item_set_chair = 2131297295;
    public static final int str_meeting_dialog_item_set_delete;
    public static final int str_meeting_dialog_item_set_offline = 2131297296;
    public static final int str_meeting_email = 2131296582;
    public static final int str_meeting_end_by_time;
    /**
     * The five exception fields fill 2131297203 to 2131297207, following their suffixes _006_001
     * to _006_005. All five are set in the static block.
     */
    public static final int str_meeting_exception_maximum_attendees_less_than_three_006_001;
    public static final int str_meeting_exception_meetingId_or_pwd_invalid_006_004;
    public static final int str_meeting_exception_meetingId_or_pwd_invalid_006_005;
    public static final int str_meeting_exception_subject_null_006_002;
    public static final int str_meeting_exception_time_length_invalid_006_003;
    public static final int str_meeting_extend_meeting_failed;
    public static final int str_meeting_extend_meeting_success;
    public static final int str_meeting_forced_shut_down;
    public static final int str_meeting_free_mode = 2131297244;
    public static final int str_meeting_get_chair = 2131297291;
    public static final int str_meeting_get_no_meeting_detail_because_not_reserve;
    public static final int str_meeting_guest_secret = 2131297241;
    /**
     * The hands values run up 2131297326, down 2131297327, up_confirm 2131297328, down_confirm
     * 2131297329. Each confirm value is two above its plain field.
     */
    public static final int str_meeting_hands_down;
    public static final int str_meeting_hands_down_confirm;
    public static final int str_meeting_hands_up;
    public static final int str_meeting_hands_up_confirm;
    public static final int str_meeting_hungup = 2131297314;
    public static final int str_meeting_id = 2131297238;
    public static final int str_meeting_instant_conerefence;
    /**
     * The meeting items run from meeting_id_003_001 at 2131297117 to meeting_id_003_018 at
     * 2131297133. For suffixes _003_001 to _003_018 the value is 2131297116 plus the suffix,
     * attendees_003_010 being 2131297126. The run is followed by
     * str_setting_meeting_settings_auto_invite_003_019 at 2131297134.
     */
    public static final int str_meeting_item_attendees_003_010;
    public static final int str_meeting_item_default_meeting_subject_003_012;
    public static final int str_meeting_item_maximum_attendees_003_009 = 2131297125;
    public static final int str_meeting_item_meeting_chair_pwd_003_015 = 2131297130;
    public static final int str_meeting_item_meeting_date_003_006 = 2131297122;
    public static final int str_meeting_item_meeting_guest_pwd_003_016 = 2131297131;
    public static final int str_meeting_item_meeting_id_003_001 = 2131297117;
    public static final int str_meeting_item_meeting_id_003_018;
    public static final int str_meeting_item_meeting_instant_default_subject_003_017;
    public static final int str_meeting_item_meeting_pwd_003_002 = 2131297118;
    public static final int str_meeting_item_meeting_scheduler_003_014 = 2131297129;
    public static final int str_meeting_item_meeting_send_sms_003_011 = 2131297127;
    public static final int str_meeting_item_meeting_subject_003_004 = 2131297120;
    public static final int str_meeting_item_meeting_template_003_003 = 2131297119;
    public static final int str_meeting_item_meeting_type_003_005 = 2131297121;
    public static final int str_meeting_item_start_time_003_007 = 2131297123;
    public static final int str_meeting_item_time_length_003_008 = 2131297124;
    /**
     * str_meeting_local_operation (2131297310) is one below str_meeting_attenders (2131297311).
     */
    public static final int str_meeting_local_operation = 2131297310;
    public static final int str_meeting_message_say;
    public static final int str_meeting_message_say_to_me;
    public static final int str_meeting_mute_all;
    public static final int str_meeting_nick = 2131296583;
    public static final int str_meeting_num = 2131297239;
    public static final int str_meeting_ower;
    /**
     * no_meeting_008_001 (2131297246) and no_meeting_tip_008_002 (2131297247) follow
     * str_meeting_current_chairman (2131297245).
     */
    public static final int str_meeting_page_content_no_meeting_008_001 = 2131297246;
    public static final int str_meeting_page_content_no_meeting_tip_008_002 = 2131297247;
    /**
     * The meeting page titles take 2131297099 to 2131297103, while meeting_001_001 lies at
     * 2131296389.
     */
    public static final int str_meeting_page_title_attend_meeting_001_002 = 2131297099;
    public static final int str_meeting_page_title_create_instant_meeting_001_004 = 2131297101;
    public static final int str_meeting_page_title_edit_meeting_001_006 = 2131297103;
    public static final int str_meeting_page_title_meeting_001_001;
    public static final int str_meeting_page_title_meeting_detail_001_005;
    public static final int str_meeting_page_title_schedule_meeting_001_003 = 2131297100;
    public static final int str_meeting_passive_exit_meeting = 2131297215;
    public static final int str_meeting_phone = 2131296581;
    /**
     * The qos fields fill 2131297223 to 2131297232: detail, delay, jitter, ration, audio_codec,
     * audio_bitrate, then vedio_codec, vedio_speed, vedio_size and vedio_bitrate. All ten are
     * inline.
     */
    public static final int str_meeting_qos_audio_bitrate = 2131297228;
    public static final int str_meeting_qos_audio_codec = 2131297227;
    public static final int str_meeting_qos_delay = 2131297224;
    public static final int str_meeting_qos_detail = 2131297223;
    public static final int str_meeting_qos_jitter = 2131297225;
    public static final int str_meeting_qos_ration = 2131297226;
    public static final int str_meeting_qos_vedio_bitrate = 2131297232;
    public static final int str_meeting_qos_vedio_codec = 2131297229;
    public static final int str_meeting_qos_vedio_size = 2131297231;
    public static final int str_meeting_qos_vedio_speed = 2131297230;
    public static final int str_meeting_removed_from_meeting;
    public static final int str_meeting_server_exception;
    public static final int str_meeting_set_chair = 2131297290;
    /**
     * The resolution values run yes 2131297322, no 2131297323, prompt 2131297324.
     */
    public static final int str_meeting_set_resolution_no;
    public static final int str_meeting_set_resolution_prompt;
    public static final int str_meeting_set_resolution_yes;
    /**
     * The attend errors _005_052 to _005_054 hold 2131297200 to 2131297202, with schedule
     * service_error_005_050 and time_error_005_051 just below at 2131297198 and 2131297199. The
     * _001 forms of those two are 2131297138 and 2131297139.
     */
    public static final int str_meeting_show_attend_error_005_052 = 2131297200;
    public static final int str_meeting_show_attend_error_005_053;
    public static final int str_meeting_show_attend_error_005_054;
    /**
     * attend_meeting_failed_005_015 is 2131297157 and attend_meeting_failed_005_017 is 2131297162.
     * attend_meeting_success_005_016 (2131297161) shares its suffix with
     * lock_meeting_success_005_016 (2131297158).
     */
    public static final int str_meeting_show_attend_meeting_failed_005_015;
    public static final int str_meeting_show_attend_meeting_failed_005_017;
    public static final int str_meeting_show_attend_meeting_success_005_016;
    public static final int str_meeting_show_beyond_the_max_pixel_005_022;
    public static final int str_meeting_show_cancel_all_member_mute_failed_005_027;
    /**
     * From 2131297170 to 2131297197, fourteen outcome pairs each place success one below failure.
     * For example, set_all_member_mute is 2131297170 for success and 2131297171 for failure, and
     * select_part_of_all_video is 2131297196 and 2131297197. The voice control pair ends in a
     * field named success_failed at 2131297191. Inline and static forms vary within pairs, for
     * example cancel_inviting_participant_failed_005_035 is inline.
     */
    public static final int str_meeting_show_cancel_all_member_mute_success_005_026 = 2131297172;
    public static final int str_meeting_show_cancel_inviting_participant_failed_005_035 = 2131297181;
    public static final int str_meeting_show_cancel_inviting_participant_success_005_034 = 2131297180;
    /**
     * The cancel values run confirm_005_004 2131297143, success_005_005 2131297144, failed_005_006
     * 2131297145, following their suffixes.
     */
    public static final int str_meeting_show_cancel_meeting_confirm_005_004;
    public static final int str_meeting_show_cancel_meeting_failed_005_006;
    public static final int str_meeting_show_cancel_meeting_member_mute_failed_005_035;
    public static final int str_meeting_show_cancel_meeting_member_mute_success_005_034;
    public static final int str_meeting_show_cancel_meeting_success_005_005;
    public static final int str_meeting_show_conference_has_been_locked;
    public static final int str_meeting_show_data_meeting_device_perfor;
    public static final int str_meeting_show_data_meeting_login_failed_005_021;
    public static final int str_meeting_show_data_meeting_login_success_005_020;
    public static final int str_meeting_show_delete_leave_meeting_member_failed_005_029;
    public static final int str_meeting_show_delete_leave_meeting_member_success_005_028 = 2131297174;
    public static final int str_meeting_show_get_latest_meeting_detail_failed_005_003;
    public static final int str_meeting_show_get_meeting_detail = 2131297306;
    public static final int str_meeting_show_got_chairman_permission_005_018;
    public static final int str_meeting_show_hang_up_meeting_member_failed_005_039;
    public static final int str_meeting_show_hang_up_meeting_member_success_005_038 = 2131297186;
    public static final int str_meeting_show_has_refreashed_to_latest_detail;
    public static final int str_meeting_show_instant_failed_005_001;
    public static final int str_meeting_show_invite_meeting_member_failed_005_037;
    public static final int str_meeting_show_invite_meeting_member_success_005_036 = 2131297184;
    public static final int str_meeting_show_list_meeting_failed_005_007;
    public static final int str_meeting_show_lock_meeting_success_005_016;
    public static final int str_meeting_show_lost_chairman_permission_005_019;
    public static final int str_meeting_show_meeting_finished_005_009;
    public static final int str_meeting_show_meeting_started_005_008 = 2131297147;
    public static final int str_meeting_show_obtain_meeting_template_failed_005_023;
    /**
     * The template fields fill 2131297149 to 2131297156. remove_template_failed_005_013
     * (2131297152) and save_template_failed_005_013 (2131297154) share a suffix.
     * remove_template_confirm_005_014 (2131297156) closes the run after
     * save_template_failed_005_014 (2131297155).
     */
    public static final int str_meeting_show_remove_template_confirm_005_014;
    public static final int str_meeting_show_remove_template_failed_005_011;
    public static final int str_meeting_show_remove_template_failed_005_012;
    public static final int str_meeting_show_remove_template_failed_005_013;
    public static final int str_meeting_show_remove_template_success_005_010;
    public static final int str_meeting_show_save_template_failed_005_013;
    public static final int str_meeting_show_save_template_failed_005_014;
    public static final int str_meeting_show_save_template_success_005_012;
    /**
     * The schedule limit fields take participants_more_than_four_hundred 2131297315,
     * min_timelength 2131297317, date_limit 2131297318, start_time_limit 2131297319 and
     * start_time_confirm 2131297320. str_meeting_instant_conerefence fills 2131297316 between
     * them.
     */
    public static final int str_meeting_show_schedule_date_limit;
    public static final int str_meeting_show_schedule_failed_005_002;
    public static final int str_meeting_show_schedule_min_timelength;
    public static final int str_meeting_show_schedule_participants_more_than_four_hundred;
    public static final int str_meeting_show_schedule_service_error_001 = 2131297138;
    public static final int str_meeting_show_schedule_service_error_005_050;
    public static final int str_meeting_show_schedule_start_time_confirm;
    public static final int str_meeting_show_schedule_start_time_limit;
    public static final int str_meeting_show_schedule_success_005_001;
    public static final int str_meeting_show_schedule_time_error_001 = 2131297139;
    public static final int str_meeting_show_schedule_time_error_005_051;
    public static final int str_meeting_show_select_part_of_all_video_failed_005_049;
    public static final int str_meeting_show_select_part_of_all_video_success_005_048;
    public static final int str_meeting_show_set_all_member_mute_failed_005_025;
    public static final int str_meeting_show_set_all_member_mute_success_005_024 = 2131297170;
    public static final int str_meeting_show_set_fixed_broadcast_mode_failed_005_041;
    public static final int str_meeting_show_set_fixed_broadcast_mode_success_005_040;
    public static final int str_meeting_show_set_free_mode_failed_005_047;
    public static final int str_meeting_show_set_free_mode_success005_046;
    public static final int str_meeting_show_set_meeting_member_mute_failed_005_033;
    public static final int str_meeting_show_set_meeting_member_mute_success_005_032;
    public static final int str_meeting_show_set_multi_screen_failed_005_045;
    public static final int str_meeting_show_set_multi_screen_success_005_044;
    public static final int str_meeting_show_set_voice_control_mode_success_005_042 = 2131297190;
    public static final int str_meeting_show_set_voice_control_mode_success_failed_005_043;
    public static final int str_meeting_show_transfer_chairman_right_failed_005_031;
    public static final int str_meeting_show_transfer_chairman_right_success_005_030 = 2131297176;
    /**
     * Three fields end in _005_001 with different values: transfer_failed 2131297140,
     * schedule_success 2131297141 and instant_failed 2131297067.
     */
    public static final int str_meeting_show_transfer_failed_005_001 = 2131297140;
    public static final int str_meeting_show_unlock_login_failed_exit_meeting_005_018;
    public static final int str_meeting_show_unlock_meeting_success_005_017;
    /**
     * The status values are attending_007_001 2131297208, attending_007_002 2131297209 and
     * wait_007_003 2131297210. exit_meeting is 2131297292.
     */
    public static final int str_meeting_status_attending_007_001 = 2131297208;
    public static final int str_meeting_status_attending_007_002;
    public static final int str_meeting_status_exit_meeting;
    public static final int str_meeting_status_wait_007_003;
    public static final int str_meeting_theme = 2131297234;
    public static final int str_meeting_time = 2131297237;
    public static final int str_meeting_type = 2131297236;
    /**
     * By value the meeting types split in two. voice_004_001 (2131296401) and video_004_002
     * (2131296402) lie in the 2131296xxx range. voive_with_data_004_003, video_with_data_004_004
     * and data_004_005 are 2131297135 to 2131297137.
     */
    public static final int str_meeting_type_data_004_005;
    public static final int str_meeting_type_video_004_002;
    public static final int str_meeting_type_video_with_data_004_004;
    public static final int str_meeting_type_voice_004_001;
    public static final int str_meeting_type_voive_with_data_004_003;
    /**
     * The mute-related values run unmute_all 2131297288, mute_all 2131297289, voice_open
     * 2131297293, voice_close 2131297294, all_member_unmute 2131297300, all_member_mute
     * 2131297301. In each pair the unmute or open value is the lower one.
     */
    public static final int str_meeting_unmute_all;
    public static final int str_meeting_video_close = 2131297216;
    public static final int str_meeting_voice_close;
    public static final int str_meeting_voice_open;
    /**
     * The messaging actions run from to_top_006_001 at 2131296653 to group_sendemail_006_022 at
     * 2131296676. save_message_006_022 is 2131296656, so the _006_022 suffix names two values.
     */
    public static final int str_messaging_action_delete_all_conversations_006_007 = 2131296660;
    public static final int str_messaging_action_forward_message_006_003;
    public static final int str_messaging_action_group_sendemail_006_022;
    public static final int str_messaging_action_ignore_all_unread_messages_006_008;
    public static final int str_messaging_action_initiateCallMeeting_006_012;
    public static final int str_messaging_action_initiateCall_006_010;
    public static final int str_messaging_action_initiateVideoMeeting_006_013;
    public static final int str_messaging_action_initiateVideo_006_011;
    public static final int str_messaging_action_new_conversation_006_006;
    public static final int str_messaging_action_not_to_top_006_002;
    public static final int str_messaging_action_pick_photo_006_016;
    public static final int str_messaging_action_pick_video_006_014;
    public static final int str_messaging_action_ptt_send_006_019;
    public static final int str_messaging_action_ptt_talk_006_018;
    public static final int str_messaging_action_ptt_up_cancle_006_020;
    public static final int str_messaging_action_record_006_017;
    public static final int str_messaging_action_rerecord_006_009 = 2131296662;
    public static final int str_messaging_action_resend_message_006_004;
    public static final int str_messaging_action_save_message_006_022;
    public static final int str_messaging_action_send_message_006_005 = 2131296658;
    public static final int str_messaging_action_sendemail_006_021;
    public static final int str_messaging_action_take_photo_006_015;
    /**
     * take_video_006_013 (2131296667) shares its suffix with initiateVideoMeeting_006_013
     * (2131296666). pick_video_006_014 (2131296668) then comes before take_photo_006_015
     * (2131296669).
     */
    public static final int str_messaging_action_take_video_006_013;
    public static final int str_messaging_action_to_top_006_001;
    public static final int str_messaging_audio_before_call_018_001;
    public static final int str_messaging_chat_log = 2131296779;
    /**
     * The conversation types run group_005_001 2131296642, then conference_notice_005_003 to
     * _005_007 at 2131296643 to 2131296647. notice_005_002 alone lies at 2131296351.
     */
    public static final int str_messaging_conversation_type_conference_notice_005_003;
    public static final int str_messaging_conversation_type_conference_notice_005_004;
    public static final int str_messaging_conversation_type_conference_notice_005_005;
    public static final int str_messaging_conversation_type_conference_notice_005_006;
    public static final int str_messaging_conversation_type_conference_notice_005_007;
    public static final int str_messaging_conversation_type_group_005_001;
    public static final int str_messaging_conversation_type_notice_005_002;
    public static final int str_messaging_delete_and_quit = 2131296777;
    public static final int str_messaging_delete_show_confirm_delete_all_016_001;
    /**
     * The download fields take progress_010_001 2131296704 to cancel_download_010_004 2131296707,
     * following their suffixes.
     */
    public static final int str_messaging_download_show_cancel_download_010_004;
    public static final int str_messaging_download_show_image_download_failed_010_002;
    public static final int str_messaging_download_show_progress_010_001;
    public static final int str_messaging_download_show_video_download_failed_010_003;
    /**
     * The file fields run from file_select_015_001 at 2131296723 to file_info_before_send_015_007
     * at 2131296729. str_messaging_file_show_file_folder lies at 2131296731, after
     * vcard_info_before_send at 2131296730.
     */
    public static final int str_messaging_file_show_all_files_015_003 = 2131296725;
    public static final int str_messaging_file_show_beyond_file_size_015_006;
    public static final int str_messaging_file_show_file_folder;
    public static final int str_messaging_file_show_file_info_before_send_015_007;
    public static final int str_messaging_file_show_file_select_015_001;
    public static final int str_messaging_file_show_file_select_error_015_002 = 2131296724;
    public static final int str_messaging_file_show_folder_no_opened_permissions_015_005 = 2131296727;
    public static final int str_messaging_file_show_phone_memory_files_015_004 = 2131296726;
    public static final int str_messaging_friends_recommend = 2131296748;
    /**
     * The group chat fields fill 2131296684 to 2131296696. show_left_008_006 is 2131296689 and
     * show_left_008_008 is 2131296691. show_delete_008_008 and show_delete_reason_008_008 are
     * 2131296692 and 2131296693. group_chat_Suffix closes the run at 2131296696.
     */
    public static final int str_messaging_group_chat_Suffix;
    public static final int str_messaging_group_chat_invite_member_max_008_009;
    public static final int str_messaging_group_chat_invite_member_max_008_010;
    public static final int str_messaging_group_chat_show_delete_008_008;
    public static final int str_messaging_group_chat_show_delete_reason_008_008 = 2131296693;
    public static final int str_messaging_group_chat_show_end_008_001;
    public static final int str_messaging_group_chat_show_invite_aft_008_005;
    public static final int str_messaging_group_chat_show_invite_pre_008_004;
    public static final int str_messaging_group_chat_show_invited_008_002;
    public static final int str_messaging_group_chat_show_invited_with_008_003;
    public static final int str_messaging_group_chat_show_join_008_007;
    public static final int str_messaging_group_chat_show_left_008_006;
    public static final int str_messaging_group_chat_show_left_008_008;
    /**
     * dissupport_gmap_014_002 (2131296721) is a blank final and dissupport_gmap_014_003
     * (2131296722) is inline. location_cannot_found_014_001 precedes both at 2131296720.
     */
    public static final int str_messaging_location_show_dissupport_gmap_014_002;
    public static final int str_messaging_location_show_dissupport_gmap_014_003 = 2131296722;
    public static final int str_messaging_location_show_location_cannot_found_014_001 = 2131296720;
    public static final int str_messaging_msg_setting = 2131296780;
    public static final int str_messaging_name = 2131296778;
    /**
     * The messaging notification fields run agree 2131296739, agree_yet 2131296740, refuse
     * 2131296741, refuse_yet 2131296742, add 2131296743, added 2131296744, confirm 2131296745,
     * verification 2131296746, add_group 2131296747. After str_messaging_friends_recommend at
     * 2131296748 come ended (2131296749) and canceled (2131296750). clear is 2131296391.
     */
    public static final int str_messaging_notification_add;
    public static final int str_messaging_notification_add_group;
    public static final int str_messaging_notification_added;
    public static final int str_messaging_notification_agree;
    public static final int str_messaging_notification_agree_yet;
    public static final int str_messaging_notification_canceled;
    public static final int str_messaging_notification_clear;
    public static final int str_messaging_notification_confirm = 2131296745;
    public static final int str_messaging_notification_ended;
    public static final int str_messaging_notification_refuse = 2131296741;
    public static final int str_messaging_notification_refuse_yet;
    public static final int str_messaging_notification_verification = 2131296746;
    /**
     * The messaging page titles run from message_details_001_002 at 2131296604 to
     * recommend_friends_you_may_know_001_007 at 2131296609. uc_conversation_001_001 lies at
     * 2131296386.
     */
    public static final int str_messaging_page_title_chat_setting_001_004;
    public static final int str_messaging_page_title_input_group_name_001_003 = 2131296605;
    public static final int str_messaging_page_title_make_friend_recognize_you_easier_001_006 = 2131296608;
    public static final int str_messaging_page_title_message_details_001_002 = 2131296604;
    public static final int str_messaging_page_title_recommend_friends_you_may_know_001_007 = 2131296609;
    public static final int str_messaging_page_title_set_portrait_001_005 = 2131296607;
    public static final int str_messaging_page_title_uc_conversation_001_001;
    /**
     * The ptt fields take keep_pressed_state_011_001 2131296708, duration_max_011_002 2131296709,
     * duration_left_011_005 2131296710, mode_phone_011_003 2131296711 and mode_speaker_011_004
     * 2131296712. duration_left comes before the two mode values despite its higher suffix.
     */
    public static final int str_messaging_ptt_show_duration_left_011_005;
    public static final int str_messaging_ptt_show_duration_max_011_002;
    public static final int str_messaging_ptt_show_keep_pressed_state_011_001;
    public static final int str_messaging_ptt_show_mode_phone_011_003 = 2131296711;
    public static final int str_messaging_ptt_show_mode_speaker_011_004;
    public static final int str_messaging_search_item_name_me = 2131296738;
    /**
     * 2131296603 follows str_custom_message_contact_add_content (2131296602) and precedes the
     * messaging page titles at 2131296604.
     */
    public static final int str_messaging_secretary;
    /**
     * The send_email values run single_chat_no 2131296756, fix_group_chat_no 2131296757,
     * group_chat_no 2131296758.
     */
    public static final int str_messaging_send_email_fix_group_chat_no;
    public static final int str_messaging_send_email_group_chat_no;
    public static final int str_messaging_send_email_single_chat_no;
    public static final int str_messaging_show_cannot_get_canceled_meeting_detail_005_003;
    public static final int str_messaging_show_clear_confirm_to_conversation;
    /**
     * The item titles run invite_to_voice_conference 2131296648, invite_to_video_conference
     * 2131296649, cancel_to_conference 2131296650. Only the last is inline.
     */
    public static final int str_messaging_show_item_title_cancel_to_conference = 2131296650;
    public static final int str_messaging_show_item_title_invite_to_video_conference;
    public static final int str_messaging_show_item_title_invite_to_voice_conference;
    /**
     * The message status fields fill 2131296677 to 2131296683: sending_007_001, sent_007_002,
     * read_007_003, read_007_004, failed_to_send_007_004, reciving_007_001, reciving_007_002. The
     * same suffix appears twice for _007_001 and _007_004.
     */
    public static final int str_messaging_status_failed_to_send_007_004;
    public static final int str_messaging_status_read_007_003;
    public static final int str_messaging_status_read_007_004;
    public static final int str_messaging_status_reciving_007_001;
    public static final int str_messaging_status_reciving_007_002 = 2131296683;
    public static final int str_messaging_status_sending_007_001;
    public static final int str_messaging_status_sent_007_002;
    /**
     * The take-photo fields take image_recycled_013_001 2131296716 to not_image_013_004
     * 2131296719, following their suffixes.
     */
    public static final int str_messaging_take_photo_show_get_iamge_failed_013_002;
    public static final int str_messaging_take_photo_show_image_recycled_013_001 = 2131296716;
    public static final int str_messaging_take_photo_show_init_iamge_failed_013_003;
    public static final int str_messaging_take_photo_show_not_image_013_004 = 2131296719;
    /**
     * The take-video fields take sure_to_send_009_001 2131296697 to beyond_video_size_009_007
     * 2131296703, each value being 2131296696 plus the suffix.
     */
    public static final int str_messaging_take_video_show_back_and_discard_video_009_006;
    public static final int str_messaging_take_video_show_beyond_video_size_009_007;
    public static final int str_messaging_take_video_show_beyond_video_time_009_004;
    public static final int str_messaging_take_video_show_can_not_take_video_009_002;
    public static final int str_messaging_take_video_show_max_take_video_length_009_003;
    public static final int str_messaging_take_video_show_rerecord_video_009_005;
    public static final int str_messaging_take_video_show_sure_to_send_009_001;
    /**
     * The text fields take has_saved_by_draft_012_001 2131296713, entering_012_003 2131296714 and
     * exit_multi_party_012_004 2131296715. out_of_limit_012_002 lies at 2131296363.
     */
    public static final int str_messaging_text_show_entering_012_003;
    public static final int str_messaging_text_show_exit_multi_party_012_004;
    public static final int str_messaging_text_show_has_saved_by_draft_012_001;
    public static final int str_messaging_text_show_out_of_limit_012_002 = 2131296363;
    /**
     * The messaging type fields fill 2131296610 to 2131296641. The plain forms take 2131296610 to
     * 2131296618. The with_bracket forms take 2131296619 to 2131296632, followed by
     * custom_add_contact at 2131296633. The in_details forms take 2131296634 to 2131296641. The
     * one exception is draft_with_bracket_003_008, which lies at 2131296352.
     */
    public static final int str_messaging_type_audio_incoming_with_bracket_003_010;
    public static final int str_messaging_type_audio_missing_with_bracket_003_009;
    public static final int str_messaging_type_audio_outgoing_with_bracket_003_011;
    public static final int str_messaging_type_conference_notice_with_bracket_003_015;
    public static final int str_messaging_type_custom_add_contact_003_016;
    public static final int str_messaging_type_draft_002_008 = 2131296617;
    public static final int str_messaging_type_draft_with_bracket_003_008;
    public static final int str_messaging_type_expression_002_009;
    public static final int str_messaging_type_file_002_001;
    /**
     * The file hand-up fields take 2131296729 plus their final suffix: accept_018_022 2131296751
     * through waiting_018_026 2131296755. The two rejected fields, _018_023 and _018_025, are
     * 2131296752 and 2131296754.
     */
    public static final int str_messaging_type_file_hand_up_accept_018_022 = 2131296751;
    public static final int str_messaging_type_file_hand_up_accepted_018_024;
    public static final int str_messaging_type_file_hand_up_rejected_018_023;
    public static final int str_messaging_type_file_hand_up_rejected_018_025 = 2131296754;
    public static final int str_messaging_type_file_hand_up_waiting_018_026;
    public static final int str_messaging_type_file_in_details_004_008;
    public static final int str_messaging_type_file_with_bracket_003_001;
    public static final int str_messaging_type_im_in_details_004_002;
    public static final int str_messaging_type_image_002_003;
    public static final int str_messaging_type_image_in_details_004_004;
    public static final int str_messaging_type_image_with_bracket_003_003;
    public static final int str_messaging_type_location_002_002;
    public static final int str_messaging_type_location_in_details_004_005;
    public static final int str_messaging_type_location_with_bracket_003_002;
    public static final int str_messaging_type_no_msg_002_007 = 2131296616;
    public static final int str_messaging_type_no_msg_with_bracket_003_007;
    public static final int str_messaging_type_ptt_002_004 = 2131296613;
    public static final int str_messaging_type_ptt_in_details_004_003;
    public static final int str_messaging_type_ptt_with_bracket_003_004;
    public static final int str_messaging_type_sms_in_details_004_001;
    public static final int str_messaging_type_vcard_002_006;
    public static final int str_messaging_type_vcard_in_details_004_006;
    public static final int str_messaging_type_vcard_with_bracket_003_006;
    public static final int str_messaging_type_video_002_005;
    public static final int str_messaging_type_video_in_details_004_007;
    public static final int str_messaging_type_video_incoming_with_bracket_003_013;
    public static final int str_messaging_type_video_missing_with_bracket_003_012;
    public static final int str_messaging_type_video_outgoing_with_bracket_003_014;
    public static final int str_messaging_type_video_with_bracket_003_005;
    /**
     * image_info_before_send_017_001 (2131296732) is two above vcard_info_before_send_016_001
     * (2131296730), with str_messaging_file_show_file_folder between them.
     */
    public static final int str_messaging_vcard_show_image_info_before_send_017_001 = 2131296732;
    public static final int str_messaging_vcard_show_vcard_info_before_send_016_001 = 2131296730;
    public static final int str_messaging_video_before_call_019_001;
    /**
     * The str_metting_* fields fill 2131297248 to 2131297270. The run starts with
     * insufficient_resource_please_try_again_later and ends with join_password_error.
     * number_not_exist (2131296405), search_contacts (2131296584) and the two microphone fields
     * (2131297406, 2131297407) lie outside it.
     */
    public static final int str_metting_already_attended_metting;
    public static final int str_metting_already_open_the_speaker;
    public static final int str_metting_call_failed;
    public static final int str_metting_call_failed_for_reasons_unknown;
    public static final int str_metting_call_no_answer;
    public static final int str_metting_calling;
    /**
     * chairman_appointed_video is the only inline field inside the 2131297248 to 2131297270 run.
     * It holds 2131297256.
     */
    public static final int str_metting_chairman_appointed_video = 2131297256;
    public static final int str_metting_chairman_not_exist;
    public static final int str_metting_determine_the_end_of_the_meeting;
    public static final int str_metting_determine_the_exit_meeting_1;
    public static final int str_metting_finish_failed;
    public static final int str_metting_finish_successful;
    public static final int str_metting_insufficient_resource;
    public static final int str_metting_insufficient_resource_please_try_again_later;
    public static final int str_metting_join_password_error;
    public static final int str_metting_no_decode_method;
    public static final int str_metting_no_permission;
    public static final int str_metting_number_not_exist;
    public static final int str_metting_other_is_busy;
    public static final int str_metting_other_is_not_online;
    public static final int str_metting_party_refused_invitation;
    public static final int str_metting_search_contacts = 2131296584;
    /**
     * The two microphone fields take 2131297406 and 2131297407, just past
     * str_group_action_member_state_007_001 (2131297405). closed is lower than opened. 2131297407
     * is the largest value here except str_publicity_wating01.
     */
    public static final int str_metting_the_microphone_closed = 2131297406;
    public static final int str_metting_the_microphone_opened = 2131297407;
    public static final int str_metting_the_speaker_closed;
    public static final int str_metting_theme_length_cannot_more_than_64;
    public static final int str_metting_unsupport_decode_method;
    /**
     * The str_mmeting_* fields fill 2131297271 to 2131297281, from reconnect_sever to
     * detail_no_participants. part_no_detail alone lies at 2131296406.
     */
    public static final int str_mmeting_data_sever_exception = 2131297273;
    public static final int str_mmeting_data_sever_time_out = 2131297272;
    public static final int str_mmeting_detail_no_participants;
    public static final int str_mmeting_feature_open = 2131297274;
    public static final int str_mmeting_history_item_meeting_ower = 2131297277;
    public static final int str_mmeting_history_item_meeting_type = 2131297278;
    public static final int str_mmeting_history_no_message = 2131297280;
    public static final int str_mmeting_history_searchEditHint;
    public static final int str_mmeting_histroy_search_histroy_meeting_001 = 2131297276;
    public static final int str_mmeting_page_title_meeting_history_001;
    public static final int str_mmeting_part_no_detail;
    public static final int str_mmeting_reconnect_sever = 2131297271;
    /**
     * The network-disconnected values run title 2131297094, call_detail 2131297095, meeting_detail
     * 2131297096. The two str_network_timeout_* fields are 2131296358 and 2131296359.
     */
    public static final int str_network_disconnected_error_call_detail;
    public static final int str_network_disconnected_error_meeting_detail;
    public static final int str_network_disconnected_error_title;
    public static final int str_network_timeout_003_008;
    public static final int str_network_timeout_003_012;
    /**
     * 2131297092 is one above str_call_show_no_match_item1_006_002 (2131297091) and one below
     * str_call_qos_quality_bad_001_001 (2131297093).
     */
    public static final int str_not_open_007_001 = 2131297092;
    /**
     * The notification fields mostly fill 2131296759 to 2131296776, from
     * groups_notification_001_003 to system_update_bulletin_004_001. add_friends_failed,
     * had_been_your_friends and delete_friends_failed sit at 2131296377, 2131296378 and
     * 2131296381. friends_notification is 2131296408, added_friends is 2131296586, and the two
     * announcement fields are 2131296787 and 2131296788.
     */
    public static final int str_notification_add_friends_failed_003_007;
    public static final int str_notification_added_friends_003_004;
    public static final int str_notification_agree_me_to_join_group_002_025;
    public static final int str_notification_agree_to_join_group_002_021;
    public static final int str_notification_announcement;
    public static final int str_notification_apply_join_group_002_002;
    public static final int str_notification_decline_me_to_have_left_group_002_027;
    public static final int str_notification_decline_me_to_join_group_002_026;
    public static final int str_notification_decline_to_join_group_002_022;
    public static final int str_notification_delete_friends_failed003_003;
    public static final int str_notification_enterprise_announcement;
    public static final int str_notification_force_out_of_group_002_010 = 2131296768;
    public static final int str_notification_friends_notification_001_002;
    public static final int str_notification_group_had_dismissed_002_008;
    public static final int str_notification_groups_notification_001_003;
    public static final int str_notification_had_been_your_friends_003_006;
    public static final int str_notification_invie_you_join_group_002_001;
    public static final int str_notification_member_leave_group_002_024;
    public static final int str_notification_new_member_join_group_002_023;
    /**
     * set_me_as_group_admin_002_007 (2131296765) and set_as_group_admin_002_007 (2131296766) share
     * a suffix and are adjacent, with set_me_as first by value.
     */
    public static final int str_notification_set_as_group_admin_002_007;
    public static final int str_notification_set_me_as_group_admin_002_007;
    public static final int str_notification_system_notification_001_005 = 2131296760;
    public static final int str_notification_system_update_bulletin_004_001 = 2131296776;
    public static final int str_notification_temp_groups_notification_001_004;
    public static final int str_notification_update_notification_001_006 = 2131296762;
    public static final int str_number_invited_by_manual;
    /**
     * The 34 str_oper_type_* fields fill 2131296967 to 2131297000 with no gap: 2131297000 −
     * 2131296967 + 1 = 34. All are inline, so a switch can use every one of them as a case label.
     * No field in this class holds a value from 2131296804 to 2131296966.
     */
    public static final int str_oper_type_IMSLogin = 2131296967;
    public static final int str_oper_type_UportalLogin = 2131296968;
    public static final int str_oper_type_addCantact = 2131296981;
    public static final int str_oper_type_addMember = 2131296989;
    public static final int str_oper_type_attendMeeting = 2131296970;
    public static final int str_oper_type_callAudioHold = 2131296969;
    public static final int str_oper_type_createContactGroup = 2131296982;
    public static final int str_oper_type_createGroup = 2131296985;
    public static final int str_oper_type_createTemplate = 2131296971;
    public static final int str_oper_type_deleteContactGroup = 2131296983;
    public static final int str_oper_type_deleteMember = 2131296991;
    public static final int str_oper_type_dismissGroup = 2131296990;
    public static final int str_oper_type_displayTemplate = 2131296975;
    public static final int str_oper_type_endMeeting1 = 2131296978;
    public static final int str_oper_type_exitGroup = 2131296988;
    public static final int str_oper_type_inviteResult = 2131296993;
    public static final int str_oper_type_listTemplate = 2131296974;
    public static final int str_oper_type_modifyGroupInfo = 2131296987;
    public static final int str_oper_type_modifyGroupPermit = 2131296986;
    public static final int str_oper_type_modifyMeeting = 2131296979;
    public static final int str_oper_type_modifyPassword = 2131296984;
    public static final int str_oper_type_modifyTemplate = 2131296972;
    public static final int str_oper_type_removeMeeting = 2131296977;
    public static final int str_oper_type_removeTemplate = 2131296973;
    public static final int str_oper_type_scheduleMeeting = 2131296976;
    public static final int str_oper_type_sendFile = 2131296996;
    public static final int str_oper_type_sendImage = 2131296997;
    public static final int str_oper_type_sendLocation = 2131296994;
    public static final int str_oper_type_sendText = 2131296995;
    public static final int str_oper_type_sendVcard = 2131296998;
    public static final int str_oper_type_sendVideo = 2131297000;
    public static final int str_oper_type_sendVoice = 2131296999;
    public static final int str_oper_type_transferOwner = 2131296992;
    public static final int str_oper_type_updateCustomCantact = 2131296980;
    /** The data conference's wait text; not among the given ids, so it takes a free one. */
    public static final int str_publicity_wating01 = 2131297474;
    /**
     * str_reach_the_last_page (2131296585) and str_group_show_have_reached_the_last_page_006_026
     * (2131297404) are separate values.
     */
    public static final int str_reach_the_last_page;
    public static final int str_sdcard_no_memory;
    /**
     * The search values run str_search_all_type_contacts 2131296599,
     * str_search_reduce_the_search_range 2131296600, str_search_fail 2131296601.
     */
    public static final int str_search_all_type_contacts = 2131296599;
    public static final int str_search_fail;
    public static final int str_search_reduce_the_search_range;
    /**
     * The check-update fields take 2131296340 (already_lastest_version_003_001) to 2131296347
     * (checked_timeout_003_008), each being 2131296339 plus the suffix. have_new_version_003_011
     * breaks the pattern at 2131296354. This field is the only blank final among them.
     */
    public static final int str_setting_check_update_confirm_update_new_version_003_003;
    public static final int str_setting_check_update_result_checked_failed_003_005 = 2131296344;
    public static final int str_setting_check_update_result_checked_server_disconnect_003_006 = 2131296345;
    public static final int str_setting_check_update_result_checked_timeout_003_008 = 2131296347;
    public static final int str_setting_check_update_result_checked_unkonw_003_007 = 2131296346;
    public static final int str_setting_check_update_result_checking_003_004 = 2131296343;
    public static final int str_setting_check_update_show_already_lastest_version_003_001 = 2131296340;
    public static final int str_setting_check_update_show_have_new_version_003_002 = 2131296341;
    public static final int str_setting_check_update_show_have_new_version_003_011 = 2131296354;
    /**
     * setting_main_entrance_001 (2131296394) sits in the 2131296xxx range, while
     * meeting_settings_auto_invite_003_019 (2131297134) follows the meeting items.
     */
    public static final int str_setting_main_entrance_001 = 2131296394;
    public static final int str_setting_meeting_settings_auto_invite_003_019 = 2131297134;
    public static final int str_three_party_call;
    /**
     * The upgrade values run title 2131296409, detecting 2131296410, download_version_corrupted
     * 2131296411. All three are blank finals.
     */
    public static final int str_title_upgrade;
    public static final int str_upgrade_detecting;
    public static final int str_upgrade_download_version_corrupted;
    /**
     * title_activity_albumList (2131296801) and title_activity_multi_gallerty (2131296802) are
     * followed by button_preview at 2131296803, the highest value below the str_oper_type_* run.
     */
    public static final int title_activity_albumList = 2131296801;
    public static final int title_activity_multi_gallerty = 2131296802;
    /**
     * The two try_login tips are 2131297035 (long_time) and 2131297030. Both are set in the static
     * block.
     */
    public static final int try_login_login_long_time_tips;
    public static final int try_login_login_time_tips;
    /**
     * The ua_rlv_list_* values are ordered head_least 2131296426, head_down 2131296427, footer_up
     * 2131296428, head_waitting 2131296429, head_up 2131296430, footer_loading 2131296431. Only
     * the first and last are inline.
     */
    public static final int ua_rlv_list_footer_loading = 2131296431;
    public static final int ua_rlv_list_footer_up_update_str;
    public static final int ua_rlv_list_head_down_update_str;
    public static final int ua_rlv_list_head_least_update_str = 2131296426;
    public static final int ua_rlv_list_head_up_update_str;
    public static final int ua_rlv_list_head_waitting_update_str;
    public static final int video_call = 2131296480;
    public static final int video_call_002 = 2131296482;
    public static final int yes = 2131296462;

    /**
     * The JVM runs this block once, when the class is first initialized. That happens on the first
     * read of any blank field from outside, or on other first active use, but not on reads of the
     * inline constants, which callers hold as copies. The JVM's class initialization lock means
     * threads that read a field afterwards see the assigned value. Each line writes a different
     * field from an int literal, so the block cannot throw and the order of its lines does not
     * change any result.
     */
    static
    {
        // Each assignment here pairs with one bare declaration above. Renaming a field means
        // changing both lines. Deleting only this line leaves a blank final unassigned, and adding
        // a value to the declaration as well would assign it twice; the compiler rejects both.
        add_custom_contact = 2131296588;
        chat_blank_list_tips = 2131296789;
        contact_admin_for_pwd_reset = 2131296421;
        custom_contact = 2131296589;
        dial_audio_call_cancle = 2131297055;
        dial_audio_call_continue = 2131297054;
        dial_audio_ctd_call = 2131297053;
        dial_audio_ctd_caller_invalid = 2131297062;
        dial_audio_ctd_caller_noright = 2131297063;
        dial_audio_ctd_comfirm = 2131297066;
        dial_audio_ctd_fail = 2131297061;
        dial_audio_ctd_other_erro = 2131297065;
        dial_audio_ctd_success = 2131297059;
        dial_audio_ctd_system_erro = 2131297064;
        dial_audio_txt_item = 2131297058;
        dial_audio_txt_msg_002 = 2131297057;
        edit = 2131296593;
        edit_group = 2131296595;
        email_fault_toast = 2131296420;
        group_manage = 2131296594;
        has_been_receiver_mode = 2131296794;
        has_been_speaker_mode = 2131296793;
        im_file_received_failed_tip = 2131296353;
        im_max_number_words = 2131296790;
        im_send_file_send_fail = 2131296735;
        login_msg_cancel_login = 2131297008;
        login_msg_loging = 2131297006;
        login_network_unavailable = 2131297009;
        login_userinfo_null = 2131297010;
        login_username_or_password_null = 2131297011;
        logout = 2131296393;
        search_and_add_eab_contact = 2131296587;
        set_receiver_mode = 2131296792;
        set_speaker_mode = 2131296791;
        // 2131296256 is the smallest value in the class, one below content_des (2131296257).
        some_string = 2131296256;
        // These 17 str_base_action_* assignments cover the blank half of the 2131296258 to
        // 2131296285 run. The other 11 fields of that run have literal initializers in their
        // declarations.
        str_base_action_agree = 2131296272;
        str_base_action_cancel = 2131296260;
        str_base_action_confirm = 2131296269;
        str_base_action_copy = 2131296274;
        str_base_action_delete = 2131296259;
        str_base_action_done = 2131296270;
        str_base_action_edit = 2131296277;
        str_base_action_join = 2131296275;
        str_base_action_next = 2131296258;
        str_base_action_no = 2131296273;
        str_base_action_ok = 2131296283;
        str_base_action_other_ok = 2131296284;
        str_base_action_other_ok_1 = 2131296285;
        str_base_action_refuse = 2131296271;
        str_base_action_save_failed = 2131296267;
        str_base_action_save_to = 2131296266;
        str_base_action_show_file_folder = 2131296280;
        str_base_action_yes = 2131296268;
        str_base_non_wifi_environment_Statement = 2131296339;
        str_base_show_characters = 2131296315;
        str_base_show_duration = 2131296311;
        str_base_show_edit_page = 2131296324;
        str_base_show_file_cannot_open = 2131296291;
        str_base_show_file_size = 2131296314;
        str_base_show_hour = 2131296300;
        str_base_show_init_camera_failed = 2131296293;
        str_base_show_insufficient_memory = 2131296290;
        str_base_show_left = 2131296317;
        str_base_show_length = 2131296310;
        str_base_show_max_input_characters = 2131296318;
        str_base_show_min2 = 2131296302;
        str_base_show_name = 2131296312;
        str_base_show_network_disconnect = 2131296292;
        str_base_show_no_result = 2131296294;
        str_base_show_no_sd_card = 2131296287;
        str_base_show_please_insert_sd_card = 2131296288;
        str_base_show_poor_network = 2131296322;
        str_base_show_sd_card_space_not_enough = 2131296289;
        str_base_show_sec = 2131296303;
        str_base_show_send_failed = 2131296321;
        str_base_show_send_success = 2131296320;
        str_base_show_status = 2131296309;
        str_base_show_time = 2131296299;
        str_base_show_today = 2131296296;
        str_base_show_tomorrow2 = 2131296298;
        str_base_show_type = 2131296308;
        str_base_show_wait = 2131296319;
        str_base_show_yesterday = 2131296295;
        str_base_tips = 2131296337;
        str_base_title_select = 2131296325;
        str_base_title_tips = 2131296327;
        str_base_unable_connect_server = 2131296338;
        str_base_week_friday = 2131296332;
        str_base_week_monday = 2131296328;
        str_base_week_saturday = 2131296333;
        str_base_week_sunday = 2131296334;
        str_base_week_thursday = 2131296331;
        str_base_week_tuesday = 2131296329;
        str_base_week_wednesday = 2131296330;
        // The call assignments mix two ranges. call_select, direct_call, uc_call and make_call get
        // 2131296368 to 2131296375, while end_and_answer and hold_and_answer get 2131297046 and
        // 2131297047, next to the inline answer fields.
        str_call_action_call_select_002_008 = 2131296373;
        str_call_action_direct_call_002_001 = 2131296374;
        str_call_action_end_and_answer_002_009 = 2131297046;
        str_call_action_hold_and_answer_002_010 = 2131297047;
        str_call_action_make_call_002_007 = 2131296368;
        str_call_action_uc_call_002_002 = 2131296375;
        str_call_log_type_in_005_003 = 2131297089;
        str_call_log_type_miss_005_001 = 2131297087;
        str_call_log_type_out_005_002 = 2131297088;
        str_call_number_type_home_003_001 = 2131296364;
        str_call_number_type_mobile_003_002 = 2131296365;
        str_call_number_type_other_003_004 = 2131296367;
        str_call_number_type_work_003_003 = 2131296366;
        str_call_page_title_call_log_detail_001_002 = 2131297040;
        str_call_page_title_call_records_001_003 = 2131297041;
        str_call_page_title_dial_keyboard_001_001 = 2131296390;
        str_call_qos_quality_bad_001_001 = 2131297093;
        str_call_status_audio_incoming_004_002 = 2131297069;
        str_call_status_calling_004_001 = 2131297068;
        str_call_status_helding_004_012 = 2131297079;
        str_call_status_holding_004_011 = 2131297078;
        str_call_status_holding_004_015 = 2131297082;
        str_call_status_idle_004_007 = 2131297074;
        str_call_status_meeting_incoming_004_013 = 2131297080;
        str_call_status_request_hold_fail_004_020 = 2131297086;
        str_call_status_request_switch_calling_004_016 = 2131297083;
        str_call_status_request_transfer_fail_004_018 = 2131297084;
        str_call_status_talking_004_010 = 2131297077;
        str_call_status_talking_004_014 = 2131297081;
        str_call_status_video_incoming_004_003 = 2131297070;
        str_call_status_video_request_incoming_004_005 = 2131297072;
        str_call_status_video_request_refused_004_006 = 2131297073;
        str_calling_with_selected_num = 2131297098;
        str_contact_action_add_custom_contact_fail_no_name = 2131296526;
        str_contact_action_add_custom_contact_fail_no_phone = 2131296527;
        str_contact_action_add_to_new_group_004_006 = 2131296512;
        str_contact_action_delete_contact_004_004 = 2131296510;
        str_contact_action_delete_contact_content_description_004_009 = 2131296515;
        str_contact_action_edit_signature004_017 = 2131296523;
        str_contact_action_modify_remark_name_004_016 = 2131296524;
        str_contact_action_search_contacts_004_001 = 2131296286;
        str_contact_action_searching_004_015 = 2131296521;
        // Eleven of the sixteen contact alert values are assigned here. The missing numbers _003,
        // _005, _006, _007 and _012 are the inline ones, so the run 2131296560 to 2131296575 is
        // complete only when both forms are counted.
        str_contact_alert_008_001 = 2131296560;
        str_contact_alert_008_002 = 2131296561;
        str_contact_alert_008_004 = 2131296563;
        str_contact_alert_008_008 = 2131296567;
        str_contact_alert_008_009 = 2131296568;
        str_contact_alert_008_010 = 2131296569;
        str_contact_alert_008_011 = 2131296570;
        str_contact_alert_008_013 = 2131296572;
        str_contact_alert_008_014 = 2131296573;
        str_contact_alert_008_015 = 2131296574;
        str_contact_alert_008_016 = 2131296575;
        str_contact_enter_search_keywords_006_008 = 2131296557;
        str_contact_enterprise_existed = 2131296357;
        str_contact_existed = 2131296355;
        str_contact_group_fail_001 = 2131296384;
        str_contact_group_fail_002 = 2131296385;
        str_contact_input_none_001 = 2131296577;
        str_contact_item_sex_female_005_008 = 2131296535;
        str_contact_item_sex_male_005_007 = 2131296534;
        str_contact_item_sign_006_001 = 2131296549;
        str_contact_page_title_contacts_001_001 = 2131296387;
        str_contact_page_title_native_contact_detail_001_003 = 2131296485;
        str_contact_page_title_native_contacts_001_004 = 2131296486;
        str_contact_page_title_recommend_friend_001_008 = 2131296491;
        str_contact_page_title_select_contact_001_013 = 2131296497;
        str_contact_page_title_select_mulit_contact_001_012 = 2131296495;
        str_contact_page_title_select_mulit_uc_contacts_001_006 = 2131296489;
        str_contact_page_title_select_single_native_contact_001_005 = 2131296488;
        str_contact_page_title_select_single_uc_contact_001_007 = 2131296490;
        str_contact_page_title_uc_contact_detail_001_002 = 2131296484;
        str_contact_page_title_uc_contact_detail_error_001_014 = 2131296499;
        str_contact_page_title_vcard_detail_001_015 = 2131296500;
        str_contact_recommend_friend_no_more_002 = 2131296579;
        str_contact_self = 2131296356;
        str_contact_show_already_have_the_group_name_006_006 = 2131296555;
        str_contact_show_group_name_cannot_be_null_006_001 = 2131296550;
        str_contact_show_modify_remark_name_failed_006_007 = 2131296556;
        str_contact_show_you_have_no_result_of_searching_contacts_006_004 = 2131296553;
        str_contact_show_you_have_no_result_of_searching_enterprise_contacts_006_005 = 2131296554;
        str_contact_sign_default_009_001 = 2131296576;
        str_contact_type_uc_contact_002_002 = 2131296501;
        str_contact_type_unknown_name_002_001 = 2131296350;
        str_create_contact_group_fail_001 = 2131296361;
        str_custom_message_contact_add_content = 2131296602;
        str_download_stop_successfully = 2131296415;
        str_email_number_type_home_003_001 = 2131296369;
        str_email_number_type_mobile_003_002 = 2131296370;
        str_email_number_type_other_003_004 = 2131296372;
        str_email_number_type_work_003_003 = 2131296371;
        str_grab_login_timeout = 2131297034;
        str_grab_login_tips = 2131297036;
        // Group action values in this stretch range from 2131296399 to 2131297364. Several share a
        // stem but not a value, so a change meant for one of them must name the exact field.
        str_group_action_create_group_002_003 = 2131297340;
        str_group_action_create_group_exceed_max_count_002_023 = 2131297358;
        str_group_action_create_group_failed_002_018 = 2131297353;
        str_group_action_create_group_succeed_002_017 = 2131297352;
        str_group_action_creating_group_002_024 = 2131296784;
        str_group_action_delete_member_002_009 = 2131296400;
        str_group_action_delete_member_002_028 = 2131296786;
        str_group_action_delete_member_008_001 = 2131296407;
        str_group_action_delete_member_failed_002_028 = 2131296785;
        str_group_action_dimiss_group_002_006 = 2131297343;
        str_group_action_invite_new_members_002_004 = 2131297341;
        str_group_action_join_group_failed_002_016 = 2131297351;
        str_group_action_join_group_succeed_002_015 = 2131297350;
        str_group_action_joining_group_002_022 = 2131297357;
        str_group_action_modify_group_name_002_012 = 2131297347;
        str_group_action_quit_group_002_007 = 2131297344;
        str_group_action_search_group_002_002 = 2131297339;
        str_group_action_search_group_002_010 = 2131297345;
        str_group_action_send_add_member_exceed_max_num_002_026 = 2131297360;
        str_group_action_send_add_member_failed_002_025 = 2131297359;
        str_group_action_send_add_member_succeed_002_019 = 2131297354;
        str_group_action_sending_002_011 = 2131297346;
        str_group_action_set_admin_002_008 = 2131296399;
        str_group_action_set_admin_suc_toast_002_028 = 2131297362;
        str_group_action_set_admin_suc_toast_002_029 = 2131297363;
        str_group_action_set_delete_menbers_toast_002_030 = 2131297364;
        str_group_detail_item_admin_bracket_003_003 = 2131297367;
        str_group_detail_item_group_id_003_011 = 2131297373;
        str_group_detail_item_group_member_003_004 = 2131297368;
        str_group_detail_item_group_prefix = 2131297374;
        str_group_detail_item_identity_verify_003_009 = 2131297372;
        str_group_detail_item_set_group_name_003_010 = 2131296379;
        str_group_identity_verify_item_allow_anyone_join_004_001 = 2131297375;
        str_group_identity_verify_item_do_not_allow_anyone_join_004_001 = 2131297377;
        str_group_identity_verify_item_need_identity_verify_join_004_001 = 2131297376;
        str_group_msg_set_item_do_not_notice_any_more_005_003 = 2131296783;
        str_group_msg_set_item_only_diplay_msg_count_005_002 = 2131296782;
        str_group_msg_set_item_receive_and_notice_005_001 = 2131296781;
        str_group_page_title_base_info_001_003 = 2131297331;
        str_group_page_title_edit_group_announcement_001_007 = 2131297335;
        str_group_page_title_edit_group_summary_001_006 = 2131297334;
        str_group_page_title_group_detail_001_008 = 2131297336;
        str_group_page_title_identity_verify_001_004 = 2131297332;
        str_group_page_title_join_group_identify_info_001_009 = 2131297337;
        str_group_page_title_main_001_001 = 2131296388;
        str_group_page_title_member_list_001_005 = 2131297333;
        str_group_show_are_you_sure_to_dimiss_group_006_003 = 2131297381;
        str_group_show_are_you_sure_to_quit_group_006_004 = 2131297382;
        str_group_show_fail_006_001 = 2131297379;
        str_group_show_group_name_is_null_please_input_again_006_002 = 2131297380;
        str_group_show_have_no_any_group_006_001 = 2131297378;
        str_group_show_have_no_group_announcement_006_005 = 2131297383;
        str_group_show_have_no_group_summary_006_019 = 2131297398;
        str_group_show_have_reached_the_last_page_006_026 = 2131297404;
        str_group_show_join_group_timeout_006_022 = 2131297401;
        str_group_show_modify_info_failed_006_025 = 2131297403;
        str_group_show_modify_info_success_006_024 = 2131297402;
        str_group_show_send_group_timeout_006_023 = 2131296376;
        str_install_not_complete = 2131296412;
        str_login_account_password_error_details = 2131297020;
        str_login_confirm_logout = 2131296397;
        str_login_handle_login_error_lock_current_user = 2131297027;
        str_login_network_connect_failed_details = 2131297024;
        str_login_otherterminal_login_error_details = 2131297031;
        str_login_otherterminal_login_state = 2131297033;
        str_login_otherterminal_loginout_notify = 2131297032;
        str_login_page_title_forget_password_001_001 = 2131297001;
        str_login_page_title_login_setting_001_002 = 2131297002;
        str_login_remote_login_error_details = 2131297018;
        str_login_system_busy_exception_details = 2131297022;
        // The meeting assignments cover values from 2131296382 (add_email_tip) to 2131297329
        // (hands_down_confirm). Which meeting fields are inline does not follow their value, so a
        // field's form must be checked at its declaration before it is used as a case label.
        str_meeting_action_attend_002_001 = 2131297104;
        str_meeting_action_cancel_meeting_002_008 = 2131297113;
        str_meeting_action_create_instant_meeting_002_004 = 2131297107;
        str_meeting_action_delete_meeting_template_002_007 = 2131297112;
        str_meeting_action_end_meeting_002_009 = 2131297114;
        str_meeting_action_exit_meeting_002_010 = 2131297115;
        str_meeting_action_history = 2131297108;
        str_meeting_action_save_meeting_template_002_006 = 2131297110;
        str_meeting_action_save_meeting_template_002_008 = 2131297111;
        str_meeting_action_schedule_meeting_002_003 = 2131297106;
        str_meeting_add_email_tip = 2131296382;
        str_meeting_add_nubmer_tip = 2131296383;
        str_meeting_all_member_mute = 2131297301;
        str_meeting_all_member_unmute = 2131297300;
        str_meeting_attend = 2131296404;
        str_meeting_call_all = 2131297286;
        str_meeting_call_all_member = 2131297302;
        str_meeting_chairman_left_meeting = 2131297220;
        str_meeting_closed_by_chairman = 2131297218;
        str_meeting_control = 2131297313;
        str_meeting_control_time = 2131297214;
        str_meeting_convene = 2131297242;
        str_meeting_current_chairman = 2131297245;
        str_meeting_dialog_item_set_delete = 2131297297;
        str_meeting_end_by_time = 2131297219;
        str_meeting_exception_maximum_attendees_less_than_three_006_001 = 2131297203;
        str_meeting_exception_meetingId_or_pwd_invalid_006_004 = 2131297206;
        str_meeting_exception_meetingId_or_pwd_invalid_006_005 = 2131297207;
        str_meeting_exception_subject_null_006_002 = 2131297204;
        str_meeting_exception_time_length_invalid_006_003 = 2131297205;
        str_meeting_extend_meeting_failed = 2131297305;
        str_meeting_extend_meeting_success = 2131297304;
        str_meeting_forced_shut_down = 2131297221;
        str_meeting_get_no_meeting_detail_because_not_reserve = 2131297325;
        str_meeting_hands_down = 2131297327;
        str_meeting_hands_down_confirm = 2131297329;
        str_meeting_hands_up = 2131297326;
        str_meeting_hands_up_confirm = 2131297328;
        str_meeting_instant_conerefence = 2131297316;
        str_meeting_item_attendees_003_010 = 2131297126;
        str_meeting_item_default_meeting_subject_003_012 = 2131297128;
        str_meeting_item_meeting_id_003_018 = 2131297133;
        str_meeting_item_meeting_instant_default_subject_003_017 = 2131297132;
        str_meeting_message_say = 2131297309;
        str_meeting_message_say_to_me = 2131297308;
        str_meeting_mute_all = 2131297289;
        str_meeting_ower = 2131297235;
        str_meeting_page_title_meeting_001_001 = 2131296389;
        str_meeting_page_title_meeting_detail_001_005 = 2131297102;
        str_meeting_removed_from_meeting = 2131297217;
        str_meeting_server_exception = 2131297222;
        str_meeting_set_resolution_no = 2131297323;
        str_meeting_set_resolution_prompt = 2131297324;
        str_meeting_set_resolution_yes = 2131297322;
        str_meeting_show_attend_error_005_053 = 2131297201;
        str_meeting_show_attend_error_005_054 = 2131297202;
        str_meeting_show_attend_meeting_failed_005_015 = 2131297157;
        str_meeting_show_attend_meeting_failed_005_017 = 2131297162;
        str_meeting_show_attend_meeting_success_005_016 = 2131297161;
        str_meeting_show_beyond_the_max_pixel_005_022 = 2131297168;
        str_meeting_show_cancel_all_member_mute_failed_005_027 = 2131297173;
        str_meeting_show_cancel_meeting_confirm_005_004 = 2131297143;
        str_meeting_show_cancel_meeting_failed_005_006 = 2131297145;
        str_meeting_show_cancel_meeting_member_mute_failed_005_035 = 2131297183;
        str_meeting_show_cancel_meeting_member_mute_success_005_034 = 2131297182;
        str_meeting_show_cancel_meeting_success_005_005 = 2131297144;
        str_meeting_show_conference_has_been_locked = 2131297321;
        str_meeting_show_data_meeting_device_perfor = 2131297166;
        str_meeting_show_data_meeting_login_failed_005_021 = 2131297167;
        str_meeting_show_data_meeting_login_success_005_020 = 2131297165;
        str_meeting_show_delete_leave_meeting_member_failed_005_029 = 2131297175;
        str_meeting_show_get_latest_meeting_detail_failed_005_003 = 2131297142;
        str_meeting_show_got_chairman_permission_005_018 = 2131297163;
        str_meeting_show_hang_up_meeting_member_failed_005_039 = 2131297187;
        str_meeting_show_has_refreashed_to_latest_detail = 2131297307;
        str_meeting_show_instant_failed_005_001 = 2131297067;
        str_meeting_show_invite_meeting_member_failed_005_037 = 2131297185;
        str_meeting_show_list_meeting_failed_005_007 = 2131297146;
        str_meeting_show_lock_meeting_success_005_016 = 2131297158;
        str_meeting_show_lost_chairman_permission_005_019 = 2131297164;
        str_meeting_show_meeting_finished_005_009 = 2131297148;
        str_meeting_show_obtain_meeting_template_failed_005_023 = 2131297169;
        str_meeting_show_remove_template_confirm_005_014 = 2131297156;
        str_meeting_show_remove_template_failed_005_011 = 2131297150;
        str_meeting_show_remove_template_failed_005_012 = 2131297151;
        str_meeting_show_remove_template_failed_005_013 = 2131297152;
        str_meeting_show_remove_template_success_005_010 = 2131297149;
        str_meeting_show_save_template_failed_005_013 = 2131297154;
        str_meeting_show_save_template_failed_005_014 = 2131297155;
        str_meeting_show_save_template_success_005_012 = 2131297153;
        str_meeting_show_schedule_date_limit = 2131297318;
        str_meeting_show_schedule_failed_005_002 = 2131296403;
        str_meeting_show_schedule_min_timelength = 2131297317;
        str_meeting_show_schedule_participants_more_than_four_hundred = 2131297315;
        str_meeting_show_schedule_service_error_005_050 = 2131297198;
        str_meeting_show_schedule_start_time_confirm = 2131297320;
        str_meeting_show_schedule_start_time_limit = 2131297319;
        str_meeting_show_schedule_success_005_001 = 2131297141;
        str_meeting_show_schedule_time_error_005_051 = 2131297199;
        str_meeting_show_select_part_of_all_video_failed_005_049 = 2131297197;
        str_meeting_show_select_part_of_all_video_success_005_048 = 2131297196;
        str_meeting_show_set_all_member_mute_failed_005_025 = 2131297171;
        str_meeting_show_set_fixed_broadcast_mode_failed_005_041 = 2131297189;
        str_meeting_show_set_fixed_broadcast_mode_success_005_040 = 2131297188;
        str_meeting_show_set_free_mode_failed_005_047 = 2131297195;
        str_meeting_show_set_free_mode_success005_046 = 2131297194;
        str_meeting_show_set_meeting_member_mute_failed_005_033 = 2131297179;
        str_meeting_show_set_meeting_member_mute_success_005_032 = 2131297178;
        str_meeting_show_set_multi_screen_failed_005_045 = 2131297193;
        str_meeting_show_set_multi_screen_success_005_044 = 2131297192;
        str_meeting_show_set_voice_control_mode_success_failed_005_043 = 2131297191;
        str_meeting_show_transfer_chairman_right_failed_005_031 = 2131297177;
        str_meeting_show_unlock_login_failed_exit_meeting_005_018 = 2131297160;
        str_meeting_show_unlock_meeting_success_005_017 = 2131297159;
        str_meeting_status_attending_007_002 = 2131297209;
        str_meeting_status_exit_meeting = 2131297292;
        str_meeting_status_wait_007_003 = 2131297210;
        str_meeting_type_data_004_005 = 2131297137;
        str_meeting_type_video_004_002 = 2131296402;
        str_meeting_type_video_with_data_004_004 = 2131297136;
        str_meeting_type_voice_004_001 = 2131296401;
        str_meeting_type_voive_with_data_004_003 = 2131297135;
        str_meeting_unmute_all = 2131297288;
        str_meeting_voice_close = 2131297294;
        str_meeting_voice_open = 2131297293;
        // These messaging assignments fill the blank half of the 2131296642 to 2131296734 span.
        // The inline messaging fields such as send_message_006_005 (2131296658) fill the values
        // skipped here.
        str_messaging_action_forward_message_006_003 = 2131296655;
        str_messaging_action_group_sendemail_006_022 = 2131296676;
        str_messaging_action_ignore_all_unread_messages_006_008 = 2131296661;
        str_messaging_action_initiateCallMeeting_006_012 = 2131296665;
        str_messaging_action_initiateCall_006_010 = 2131296663;
        str_messaging_action_initiateVideoMeeting_006_013 = 2131296666;
        str_messaging_action_initiateVideo_006_011 = 2131296664;
        str_messaging_action_new_conversation_006_006 = 2131296659;
        str_messaging_action_not_to_top_006_002 = 2131296654;
        str_messaging_action_pick_photo_006_016 = 2131296670;
        str_messaging_action_pick_video_006_014 = 2131296668;
        str_messaging_action_ptt_send_006_019 = 2131296673;
        str_messaging_action_ptt_talk_006_018 = 2131296672;
        str_messaging_action_ptt_up_cancle_006_020 = 2131296674;
        str_messaging_action_record_006_017 = 2131296671;
        str_messaging_action_resend_message_006_004 = 2131296657;
        str_messaging_action_save_message_006_022 = 2131296656;
        str_messaging_action_sendemail_006_021 = 2131296675;
        str_messaging_action_take_photo_006_015 = 2131296669;
        str_messaging_action_take_video_006_013 = 2131296667;
        str_messaging_action_to_top_006_001 = 2131296653;
        str_messaging_audio_before_call_018_001 = 2131296733;
        str_messaging_conversation_type_conference_notice_005_003 = 2131296643;
        str_messaging_conversation_type_conference_notice_005_004 = 2131296644;
        str_messaging_conversation_type_conference_notice_005_005 = 2131296645;
        str_messaging_conversation_type_conference_notice_005_006 = 2131296646;
        str_messaging_conversation_type_conference_notice_005_007 = 2131296647;
        str_messaging_conversation_type_group_005_001 = 2131296642;
        str_messaging_conversation_type_notice_005_002 = 2131296351;
        str_messaging_delete_show_confirm_delete_all_016_001 = 2131296392;
        str_messaging_download_show_cancel_download_010_004 = 2131296707;
        str_messaging_download_show_image_download_failed_010_002 = 2131296705;
        str_messaging_download_show_progress_010_001 = 2131296704;
        str_messaging_download_show_video_download_failed_010_003 = 2131296706;
        str_messaging_file_show_beyond_file_size_015_006 = 2131296728;
        str_messaging_file_show_file_folder = 2131296731;
        str_messaging_file_show_file_info_before_send_015_007 = 2131296729;
        str_messaging_file_show_file_select_015_001 = 2131296723;
        str_messaging_group_chat_Suffix = 2131296696;
        str_messaging_group_chat_invite_member_max_008_009 = 2131296694;
        str_messaging_group_chat_invite_member_max_008_010 = 2131296695;
        str_messaging_group_chat_show_delete_008_008 = 2131296692;
        str_messaging_group_chat_show_end_008_001 = 2131296684;
        str_messaging_group_chat_show_invite_aft_008_005 = 2131296688;
        str_messaging_group_chat_show_invite_pre_008_004 = 2131296687;
        str_messaging_group_chat_show_invited_008_002 = 2131296685;
        str_messaging_group_chat_show_invited_with_008_003 = 2131296686;
        str_messaging_group_chat_show_join_008_007 = 2131296690;
        str_messaging_group_chat_show_left_008_006 = 2131296689;
        str_messaging_group_chat_show_left_008_008 = 2131296691;
        str_messaging_location_show_dissupport_gmap_014_002 = 2131296721;
        str_messaging_notification_add = 2131296743;
        str_messaging_notification_add_group = 2131296747;
        str_messaging_notification_added = 2131296744;
        str_messaging_notification_agree = 2131296739;
        str_messaging_notification_agree_yet = 2131296740;
        str_messaging_notification_canceled = 2131296750;
        str_messaging_notification_clear = 2131296391;
        str_messaging_notification_ended = 2131296749;
        str_messaging_notification_refuse_yet = 2131296742;
        str_messaging_page_title_chat_setting_001_004 = 2131296606;
        str_messaging_page_title_uc_conversation_001_001 = 2131296386;
        str_messaging_ptt_show_duration_left_011_005 = 2131296710;
        str_messaging_ptt_show_duration_max_011_002 = 2131296709;
        str_messaging_ptt_show_keep_pressed_state_011_001 = 2131296708;
        str_messaging_ptt_show_mode_speaker_011_004 = 2131296712;
        str_messaging_secretary = 2131296603;
        str_messaging_send_email_fix_group_chat_no = 2131296757;
        str_messaging_send_email_group_chat_no = 2131296758;
        str_messaging_send_email_single_chat_no = 2131296756;
        str_messaging_show_cannot_get_canceled_meeting_detail_005_003 = 2131296651;
        str_messaging_show_clear_confirm_to_conversation = 2131296652;
        str_messaging_show_item_title_invite_to_video_conference = 2131296649;
        str_messaging_show_item_title_invite_to_voice_conference = 2131296648;
        str_messaging_status_failed_to_send_007_004 = 2131296681;
        str_messaging_status_read_007_003 = 2131296679;
        str_messaging_status_read_007_004 = 2131296680;
        str_messaging_status_reciving_007_001 = 2131296682;
        str_messaging_status_sending_007_001 = 2131296677;
        str_messaging_status_sent_007_002 = 2131296678;
        str_messaging_take_photo_show_get_iamge_failed_013_002 = 2131296717;
        str_messaging_take_photo_show_init_iamge_failed_013_003 = 2131296718;
        str_messaging_take_video_show_back_and_discard_video_009_006 = 2131296702;
        str_messaging_take_video_show_beyond_video_size_009_007 = 2131296703;
        str_messaging_take_video_show_beyond_video_time_009_004 = 2131296700;
        str_messaging_take_video_show_can_not_take_video_009_002 = 2131296698;
        str_messaging_take_video_show_max_take_video_length_009_003 = 2131296699;
        str_messaging_take_video_show_rerecord_video_009_005 = 2131296701;
        str_messaging_take_video_show_sure_to_send_009_001 = 2131296697;
        str_messaging_text_show_entering_012_003 = 2131296714;
        str_messaging_text_show_exit_multi_party_012_004 = 2131296715;
        str_messaging_text_show_has_saved_by_draft_012_001 = 2131296713;
        str_messaging_type_audio_incoming_with_bracket_003_010 = 2131296627;
        str_messaging_type_audio_missing_with_bracket_003_009 = 2131296626;
        str_messaging_type_audio_outgoing_with_bracket_003_011 = 2131296628;
        str_messaging_type_conference_notice_with_bracket_003_015 = 2131296632;
        str_messaging_type_custom_add_contact_003_016 = 2131296633;
        str_messaging_type_draft_with_bracket_003_008 = 2131296352;
        str_messaging_type_expression_002_009 = 2131296618;
        str_messaging_type_file_002_001 = 2131296610;
        str_messaging_type_file_hand_up_accepted_018_024 = 2131296753;
        str_messaging_type_file_hand_up_rejected_018_023 = 2131296752;
        str_messaging_type_file_hand_up_waiting_018_026 = 2131296755;
        str_messaging_type_file_in_details_004_008 = 2131296641;
        str_messaging_type_file_with_bracket_003_001 = 2131296619;
        str_messaging_type_im_in_details_004_002 = 2131296635;
        str_messaging_type_image_002_003 = 2131296612;
        str_messaging_type_image_in_details_004_004 = 2131296637;
        str_messaging_type_image_with_bracket_003_003 = 2131296621;
        str_messaging_type_location_002_002 = 2131296611;
        str_messaging_type_location_in_details_004_005 = 2131296638;
        str_messaging_type_location_with_bracket_003_002 = 2131296620;
        str_messaging_type_no_msg_with_bracket_003_007 = 2131296625;
        str_messaging_type_ptt_in_details_004_003 = 2131296636;
        str_messaging_type_ptt_with_bracket_003_004 = 2131296622;
        str_messaging_type_sms_in_details_004_001 = 2131296634;
        str_messaging_type_vcard_002_006 = 2131296615;
        str_messaging_type_vcard_in_details_004_006 = 2131296639;
        str_messaging_type_vcard_with_bracket_003_006 = 2131296624;
        str_messaging_type_video_002_005 = 2131296614;
        str_messaging_type_video_in_details_004_007 = 2131296640;
        str_messaging_type_video_incoming_with_bracket_003_013 = 2131296630;
        str_messaging_type_video_missing_with_bracket_003_012 = 2131296629;
        str_messaging_type_video_outgoing_with_bracket_003_014 = 2131296631;
        str_messaging_type_video_with_bracket_003_005 = 2131296623;
        str_messaging_video_before_call_019_001 = 2131296734;
        // Every str_metting_* assignment here lies in 2131297248 to 2131297270, except
        // number_not_exist at 2131296405.
        str_metting_already_attended_metting = 2131297268;
        str_metting_already_open_the_speaker = 2131297254;
        str_metting_call_failed = 2131297257;
        str_metting_call_failed_for_reasons_unknown = 2131297269;
        str_metting_call_no_answer = 2131297260;
        str_metting_calling = 2131297267;
        str_metting_chairman_not_exist = 2131297259;
        str_metting_determine_the_end_of_the_meeting = 2131297250;
        str_metting_determine_the_exit_meeting_1 = 2131297253;
        str_metting_finish_failed = 2131297252;
        str_metting_finish_successful = 2131297251;
        str_metting_insufficient_resource = 2131297261;
        str_metting_insufficient_resource_please_try_again_later = 2131297248;
        str_metting_join_password_error = 2131297270;
        str_metting_no_decode_method = 2131297266;
        str_metting_no_permission = 2131297258;
        str_metting_number_not_exist = 2131296405;
        str_metting_other_is_busy = 2131297263;
        str_metting_other_is_not_online = 2131297262;
        str_metting_party_refused_invitation = 2131297264;
        str_metting_the_speaker_closed = 2131297255;
        str_metting_theme_length_cannot_more_than_64 = 2131297249;
        str_metting_unsupport_decode_method = 2131297265;
        str_mmeting_detail_no_participants = 2131297281;
        str_mmeting_history_searchEditHint = 2131297279;
        str_mmeting_page_title_meeting_history_001 = 2131297275;
        str_mmeting_part_no_detail = 2131296406;
        str_network_disconnected_error_call_detail = 2131297095;
        str_network_disconnected_error_meeting_detail = 2131297096;
        str_network_disconnected_error_title = 2131297094;
        str_network_timeout_003_008 = 2131296358;
        str_network_timeout_003_012 = 2131296359;
        // The notification assignments span 2131296377 to 2131296788. Together with the two inline
        // fields at 2131296760 and 2131296762 and the three at 2131296768, 2131296776 and
        // 2131296762, they complete the 2131296759 to 2131296776 run.
        str_notification_add_friends_failed_003_007 = 2131296377;
        str_notification_added_friends_003_004 = 2131296586;
        str_notification_agree_me_to_join_group_002_025 = 2131296773;
        str_notification_agree_to_join_group_002_021 = 2131296769;
        str_notification_announcement = 2131296788;
        str_notification_apply_join_group_002_002 = 2131296764;
        str_notification_decline_me_to_have_left_group_002_027 = 2131296775;
        str_notification_decline_me_to_join_group_002_026 = 2131296774;
        str_notification_decline_to_join_group_002_022 = 2131296770;
        str_notification_delete_friends_failed003_003 = 2131296381;
        str_notification_enterprise_announcement = 2131296787;
        str_notification_friends_notification_001_002 = 2131296408;
        str_notification_group_had_dismissed_002_008 = 2131296767;
        str_notification_groups_notification_001_003 = 2131296759;
        str_notification_had_been_your_friends_003_006 = 2131296378;
        str_notification_invie_you_join_group_002_001 = 2131296763;
        str_notification_member_leave_group_002_024 = 2131296772;
        str_notification_new_member_join_group_002_023 = 2131296771;
        str_notification_set_as_group_admin_002_007 = 2131296766;
        str_notification_set_me_as_group_admin_002_007 = 2131296765;
        str_notification_temp_groups_notification_001_004 = 2131296761;
        str_number_invited_by_manual = 2131296598;
        str_reach_the_last_page = 2131296585;
        str_sdcard_no_memory = 2131296416;
        str_search_fail = 2131296601;
        str_search_reduce_the_search_range = 2131296600;
        str_setting_check_update_confirm_update_new_version_003_003 = 2131296342;
        str_three_party_call = 2131297097;
        str_title_upgrade = 2131296409;
        str_upgrade_detecting = 2131296410;
        str_upgrade_download_version_corrupted = 2131296411;
        try_login_login_long_time_tips = 2131297035;
        try_login_login_time_tips = 2131297030;
        ua_rlv_list_footer_up_update_str = 2131296428;
        ua_rlv_list_head_down_update_str = 2131296427;
        ua_rlv_list_head_up_update_str = 2131296430;
        // This is the last of the static assignments. When this line has run, every blank final
        // declared above holds its value.
        ua_rlv_list_head_waitting_update_str = 2131296429;
    }
}
