/*
 * Gathers view ID values from the generated R.id class into one final class of public static final
 * int fields, and each field carries exactly the name of the R.id entry it copies. The file has no
 * import, so every R.id reference resolves to the R class of com.huawei.xs.component, never to the
 * platform's android.R. There are no methods and no changing state: the values are set once, in
 * declaration order, when the class is initialized. No initializer reads another field of this
 * class, so that order changes no value. A field compiles only while some resource still declares
 * an ID of that name, and renaming the resource breaks the matching line here.
 */
package com.huawei.xs.component;

/**
 * 控件资源ID常量
 */
public final class ResourceIds
{

    /**
     * The value is read from the package's R.id.home_layout when ResourceIds initializes, with no
     * offset or mapping added, so this field and R.id.home_layout hold the same int. Either can be
     * passed where a view ID is expected, such as View.findViewById, which returns null when the
     * searched hierarchy holds no view carrying that ID.
     */
    public static final int home_layout = R.id.home_layout;

    public static final int bottom_bar_text = R.id.bottom_bar_text;

    public static final int message_tips_bar = R.id.message_tips_bar;

    /**
     * Several nearby names differ only slightly, and each is a separate R.id entry with its own
     * value. text, textView, textView1, textContent, textMsg, tvText and txt_content are seven
     * distinct constants. Swapping one for another still compiles, but a lookup then finds a
     * different view or nothing.
     */
    public static final int text = R.id.text;

    public static final int contact_photo = R.id.contact_photo;

    public static final int blank_view = R.id.blank_view;

    /**
     * fl_fragment_container, contact_fragment_container, fragment_layout and realtabcontent are
     * four separate R.id entries. The int alone does not say which layout declares the view, so a
     * lookup with any of them succeeds only in a hierarchy that actually contains that ID.
     */
    public static final int fl_fragment_container = R.id.fl_fragment_container;

    /**
     * Java identifiers are case-sensitive and the field name keeps the exact case of the resource
     * entry. gridView and face_page_gridview are therefore unrelated constants, and changing the
     * case of the declared ID would stop this line from compiling until the field is renamed to
     * match.
     */
    public static final int gridView = R.id.gridView;

    public static final int item_view_pager = R.id.item_view_pager;

    public static final int iv_drawer_up_icon = R.id.iv_drawer_up_icon;

    public static final int iv_drawer_down_icon = R.id.iv_drawer_down_icon;

    /**
     * tv_selected_contacts, f_selected_contacts and f_selected_contacts_manager share most of
     * their name but come from three independent R.id entries. Nothing in this class links their
     * values, so each must be referenced by its own name.
     */
    public static final int tv_selected_contacts = R.id.tv_selected_contacts;

    public static final int button_preview = R.id.button_preview;

    public static final int button_send = R.id.button_send;

    public static final int contact_more_rl = R.id.contact_more_rl;

    public static final int iv_left_arrow = R.id.iv_left_arrow;

    public static final int tv_quick_send_call = R.id.tv_quick_send_call;

    /**
     * callLogNumber belongs to a wide family of number-related IDs: contact_number, tv_number,
     * tv_num, number, rightNum, call_contact_num and dial_contact_number. All are distinct R.id
     * entries, so a value read through one of them never equals another.
     */
    public static final int callLogNumber = R.id.callLogNumber;

    public static final int callLogImage = R.id.callLogImage;

    public static final int im_webview = R.id.im_webview;

    public static final int layout = R.id.layout;

    /**
     * exListView is one of many list IDs in this class, alongside listView, listview, listView1,
     * groupListView, gallerylistView, popwin_listView and popupwindow_listview. Because each has
     * its own R.id entry, code expecting one of them will not find a view declared with another.
     */
    public static final int exListView = R.id.exListView;

    public static final int rl_pinned_header_touch_view = R.id.rl_pinned_header_touch_view;

    public static final int index_bar = R.id.index_bar;

    /**
     * One of several cancel IDs. btn_search_cancel, buttonSearchCancel, search_cancel, btn_cancel,
     * tv_cancel, delete_cancel and dialog_button_cancel each come from a separate R.id entry.
     * Replacing one with another compiles without complaint yet points at a different view.
     */
    public static final int btn_search_cancel = R.id.btn_search_cancel;

    public static final int select_group_list_top_line = R.id.select_group_list_top_line;

    /**
     * listView1, listview and listView differ only by a trailing digit or by letter case. Java
     * treats them as three identifiers and the resource compiler gives them three separate values,
     * so the exact spelling decides which view a lookup reaches.
     */
    public static final int listView1 = R.id.listView1;

    /**
     * xSWLetterWidget and letterWidget are separate R.id entries. The prefix is part of the
     * resource name as declared, and the field keeps it unchanged so that the right-hand R.id
     * reference resolves.
     */
    public static final int xSWLetterWidget = R.id.xSWLetterWidget;

    /**
     * The bare name is one of many name-related IDs: txt_name, tv_name, tvw_name, contact_name,
     * tv_contact_name, tvContactName, name_contact, native_name, call_contact_name and
     * dial_contact_name. Each maps to its own R.id value, so none of them can stand in for
     * another.
     */
    public static final int name = R.id.name;

    public static final int xSPNativeContactList1 = R.id.xSPNativeContactList1;

    public static final int right_layout = R.id.right_layout;

    public static final int tv_title_layout = R.id.tv_title_layout;

    public static final int listview = R.id.listview;

    public static final int view1 = R.id.view1;

    public static final int view2 = R.id.view2;

    public static final int img_edit = R.id.img_edit;

    /**
     * tv_title, tvTitle, tv_title_layout, titleLayout, titleBar, v_titlebar and view_titlebar are
     * seven separate entries that differ in case, separator or suffix. Under a static import of
     * ResourceIds, an editor's completion can easily offer the wrong one.
     */
    public static final int tv_title = R.id.tv_title;

    public static final int line = R.id.line;

    /**
     * Because the file imports nothing, R.id.checkbox here is the package's own entry, not
     * android.R.id.checkbox from the platform. checkbox and checkBox, declared later, differ only
     * by case and are two independent IDs with different values.
     */
    public static final int checkbox = R.id.checkbox;

    public static final int ctv_contact_item = R.id.ctv_contact_item;

    public static final int txt_name = R.id.txt_name;

    public static final int tv_empty_contact_alert = R.id.tv_empty_contact_alert;

    public static final int f_selected_contacts = R.id.f_selected_contacts;

    public static final int scrollViewDetail = R.id.scrollViewDetail;

    public static final int edit_top_line = R.id.edit_top_line;

    public static final int bottom_frame_view = R.id.bottom_frame_view;

    public static final int contact_fragment_container = R.id.contact_fragment_container;

    public static final int surfaceView = R.id.surfaceView;

    public static final int ll_outgoing_frame = R.id.ll_outgoing_frame;

    /**
     * tvTime, tv_time, time, msg_tv_time, tv_call_time, callLogTime and tvInnerTime are all
     * separate R.id entries. A view declared with one of them is not found through any other.
     */
    public static final int tvTime = R.id.tvTime;

    /**
     * xSPSearchBar is one of many search bar IDs: layoutSearchBar, layout_searchBar, ll_searchbar,
     * ll_search_bar, rl_search_bar, search_bar and view_searchbar. Each resolves to a different
     * value, so the whole name has to match the ID declared in the layout being searched.
     */
    public static final int xSPSearchBar = R.id.xSPSearchBar;

    public static final int tv_peernum = R.id.tv_peernum;

    public static final int lv_messagelog = R.id.lv_messagelog;

    public static final int tv_ower = R.id.tv_ower;

    public static final int ly_meeting_detail = R.id.ly_meeting_detail;

    public static final int tv_dialog_msg = R.id.tv_dialog_msg;

    public static final int tv_time = R.id.tv_time;

    public static final int ivInnerBackground = R.id.ivInnerBackground;

    public static final int tvInnerTime = R.id.tvInnerTime;

    public static final int group_set_name = R.id.group_set_name;

    public static final int callLogTime = R.id.callLogTime;

    public static final int relay = R.id.relay;

    public static final int tv_hungup = R.id.tv_hungup;

    public static final int lv_signature = R.id.lv_signature;

    public static final int txt_name_layout = R.id.txt_name_layout;

    public static final int ll_send = R.id.ll_send;

    public static final int view_mask_layer = R.id.view_mask_layer;

    public static final int tvReceiveMessage = R.id.tvReceiveMessage;

    /**
     * content_frame_view, content_frame, content_view, content_layout and content are five
     * distinct R.id entries. The shared word "content" ties their names together but not their
     * values.
     */
    public static final int content_frame_view = R.id.content_frame_view;

    public static final int txt_content = R.id.txt_content;

    public static final int tips_message_detail = R.id.tips_message_detail;

    public static final int select_img = R.id.select_img;

    public static final int pbFileSend = R.id.pbFileSend;

    public static final int tvFileSendProgressValue = R.id.tvFileSendProgressValue;

    public static final int contact_number = R.id.contact_number;

    public static final int rightNum = R.id.rightNum;

    public static final int btn_termcall = R.id.btn_termcall;

    public static final int tvTitle = R.id.tvTitle;

    public static final int et_search_content = R.id.et_search_content;

    public static final int content_layout = R.id.content_layout;

    public static final int rl_left_frame = R.id.rl_left_frame;

    public static final int tv_left_button = R.id.tv_left_button;

    public static final int tv_right_button = R.id.tv_right_button;

    public static final int frame_enterprise_structure = R.id.frame_enterprise_structure;

    public static final int top_frame_view = R.id.top_frame_view;

    /**
     * mobilePhone, phone, otherPhone, other_phone, fix_phone, telephone and homephone are separate
     * constants. Note that otherPhone and other_phone differ only in style, and each copies the
     * R.id entry spelled exactly like itself.
     */
    public static final int mobilePhone = R.id.mobilePhone;

    public static final int lvMessageList = R.id.lvMessageList;

    public static final int flTalkRecordingTag = R.id.flTalkRecordingTag;

    public static final int call_black_screen = R.id.call_black_screen;

    public static final int tvTalkEndTime = R.id.tvTalkEndTime;

    public static final int btn_cancel = R.id.btn_cancel;

    public static final int groups = R.id.groups;

    public static final int group_line = R.id.group_line;

    public static final int layout_edit = R.id.layout_edit;

    public static final int contact_more = R.id.contact_more;

    public static final int tablelayout = R.id.tablelayout;

    public static final int edt_content = R.id.edt_content;

    /**
     * avatarLayout and avatar_layout, declared further down, differ only in naming style but are
     * two resource entries with two values. Choose the one whose spelling matches the layout's
     * declared ID.
     */
    public static final int avatarLayout = R.id.avatarLayout;

    public static final int tv_call_status = R.id.tv_call_status;

    public static final int call_qos_title = R.id.call_qos_title;

    public static final int geo_location_flag = R.id.geo_location_flag;

    public static final int locationView = R.id.locationView;

    public static final int btn_add_contact = R.id.btn_add_contact;

    public static final int meeting_history_titleLayout = R.id.meeting_history_titleLayout;

    public static final int title_enterprise_announcement = R.id.title_enterprise_announcement;

    public static final int childContacts = R.id.childContacts;

    public static final int detail_address = R.id.detail_address;

    /**
     * The trailing _id belongs to the resource name itself. The field copies
     * R.id.big_small_exchange_id as written, and its value is an ordinary resource ID like every
     * other field here.
     */
    public static final int big_small_exchange_id = R.id.big_small_exchange_id;

    public static final int txt_verification = R.id.txt_verification;

    public static final int call_contact_name_num = R.id.call_contact_name_num;

    public static final int imageView = R.id.imageView;

    /**
     * This alphabetical run, from enterpriseMulipleSearch down to singleWithPeernumInMeeting, is
     * made of plain R.id copies. Short names such as none, normal, single, multiple, insert and
     * remove are easy to hide: under a static import, a local variable or field with the same name
     * hides the constant, so writing ResourceIds.none keeps the reference unambiguous.
     */
    public static final int enterpriseMulipleSearch = R.id.enterpriseMulipleSearch;

    public static final int enterpriseMulipleWithPeernumSearch = R.id.enterpriseMulipleWithPeernumSearch;

    public static final int enterpriseNormalSearch = R.id.enterpriseNormalSearch;

    public static final int enterpriseSingleSearch = R.id.enterpriseSingleSearch;

    public static final int insert = R.id.insert;

    public static final int insertSearch = R.id.insertSearch;

    public static final int mulipleSearch = R.id.mulipleSearch;

    public static final int multiple = R.id.multiple;

    public static final int multipleWithPeernum = R.id.multipleWithPeernum;

    public static final int multipleWithPeernumSearch = R.id.multipleWithPeernumSearch;

    public static final int none = R.id.none;

    public static final int normal = R.id.normal;

    public static final int normalSearch = R.id.normalSearch;

    public static final int remove = R.id.remove;

    public static final int removeWithPeernum = R.id.removeWithPeernum;

    public static final int single = R.id.single;

    public static final int singleSearch = R.id.singleSearch;

    public static final int singleUCContactWithPeernumInMeeting = R.id.singleUCContactWithPeernumInMeeting;

    public static final int singleWithPeernum = R.id.singleWithPeernum;

    public static final int singleWithPeernumInMeeting = R.id.singleWithPeernumInMeeting;

    /***********************************************************************************************
     * *********************************************************************************************
     * 类型
     */
    public static final int typeNativeContact = R.id.typeNativeContact;

    /**
     * typeOther and typeUCContact belong to the same group as typeNativeContact above. The three
     * are separate R.id entries, and nothing in this class orders or ranks their values.
     */
    public static final int typeOther = R.id.typeOther;

    public static final int typeUCContact = R.id.typeUCContact;
    /**
     * one, here, and two, near the end of the file, are both resource IDs. Their names carry no
     * numeric meaning: ResourceIds.one is not 1, ResourceIds.two is not 2, and two minus one is
     * not guaranteed to be 1.
     */
    public static final int one = R.id.one;

    /**
     * unreadcallcount and unreadcount share a prefix but are two entries. A view found through one
     * is never returned for the other, even when both sit in the same layout.
     */
    public static final int unreadcallcount = R.id.unreadcallcount;

    public static final int unreadcount = R.id.unreadcount;

    public static final int ivw_msg_icon = R.id.ivw_msg_icon;

    public static final int tvw_msg_type = R.id.tvw_msg_type;

    public static final int time = R.id.time;

    public static final int tv_number = R.id.tv_number;

    public static final int scrollview_content = R.id.scrollview_content;

    public static final int meeting_template = R.id.meeting_template;

    public static final int template_dividing_line = R.id.template_dividing_line;

    public static final int btn_cancel_meeting = R.id.btn_cancel_meeting;

    public static final int layout_pwd = R.id.layout_pwd;

    public static final int tv_name = R.id.tv_name;

    public static final int tv_meeting_title = R.id.tv_meeting_title;

    /**
     * meeting_id, edt_meeting_id, lv_meeting_id and tv_id are four separate IDs. The ending _id
     * here is part of each resource name and says nothing about the kind of view.
     */
    public static final int meeting_id = R.id.meeting_id;

    public static final int edt_meeting_id = R.id.edt_meeting_id;

    public static final int meeting_chair_pwd = R.id.meeting_chair_pwd;

    /**
     * view1 through view4 are numbered only in their names. view3 and view4 are declared next to
     * meeting password entries while view1 and view2 appear earlier, but their placement in this
     * file affects neither their values nor their order.
     */
    public static final int view3 = R.id.view3;

    public static final int meeting_guest_pwd = R.id.meeting_guest_pwd;

    public static final int view4 = R.id.view4;

    public static final int fl_edit_meeting = R.id.fl_edit_meeting;

    public static final int btn_end_meeting = R.id.btn_end_meeting;

    /**
     * fl_forward_frame, fl_forward_frame_two and fl_forward_frame_three spell their ordinals in
     * words, while families such as btn_1 to btn_5 use digits. In both styles the suffix is only
     * text in the name, and the values are unrelated to it.
     */
    public static final int fl_backward_frame = R.id.fl_backward_frame;

    public static final int fl_middle_frame = R.id.fl_middle_frame;

    public static final int fl_forward_frame = R.id.fl_forward_frame;

    public static final int fl_forward_frame_two = R.id.fl_forward_frame_two;

    public static final int fl_forward_frame_three = R.id.fl_forward_frame_three;

    public static final int fl_schedule_meeting = R.id.fl_schedule_meeting;

    public static final int meeting_type = R.id.meeting_type;

    public static final int meeting_subject = R.id.meeting_subject;

    public static final int meeting_scheduler = R.id.meeting_scheduler;

    public static final int auto_invite_item = R.id.auto_invite_item;

    public static final int meeting_date = R.id.meeting_date;

    public static final int scheduler_dividing_line = R.id.scheduler_dividing_line;

    public static final int meeting_time_length = R.id.meeting_time_length;

    public static final int meeting_maximum_attendees = R.id.meeting_maximum_attendees;

    public static final int meeting_start_time = R.id.meeting_start_time;

    public static final int auto_invite = R.id.auto_invite;

    public static final int tv_cancel_invite = R.id.tv_cancel_invite;

    public static final int tv_delet_part = R.id.tv_delet_part;

    /**
     * The three base_xsp_view_006_refresh_list_header fields are linked only by their long shared
     * prefix, which is copied verbatim from the resource names. Shortening the prefix here would
     * require the same change to the declared IDs.
     */
    public static final int base_xsp_view_006_refresh_list_header_contentLayout = R.id.base_xsp_view_006_refresh_list_header_contentLayout;

    public static final int base_xsp_view_006_refresh_list_header_emptyCircleView = R.id.base_xsp_view_006_refresh_list_header_emptyCircleView;

    public static final int base_xsp_view_006_refresh_list_header_tipsTextView = R.id.base_xsp_view_006_refresh_list_header_tipsTextView;

    public static final int left_single_text = R.id.left_single_text;

    public static final int left_two_lable_view = R.id.left_two_lable_view;

    public static final int webView = R.id.webView;

    /**
     * forgetpassword_web_progress, loginProgressbar, progressbar, progressBar1 and
     * location_progressBar are five distinct progress IDs. Each resolves to a different value, so
     * they cannot be substituted for one another.
     */
    public static final int forgetpassword_web_progress = R.id.forgetpassword_web_progress;

    public static final int login_widget = R.id.login_widget;

    public static final int scrollLayout = R.id.scrollLayout;

    public static final int scrollView = R.id.scrollView;

    public static final int oneUIPageLogin1 = R.id.oneUIPageLogin1;

    public static final int login_page = R.id.login_page;

    /**
     * login_edit_account_clear and login_edit_password_clear extend the names of their base
     * entries, but the suffix creates independent IDs. Nothing ties the value of a _clear field to
     * the value of the field it is named after.
     */
    public static final int login_edit_account = R.id.login_edit_account;

    public static final int login_edit_account_clear = R.id.login_edit_account_clear;

    public static final int login_edit_password = R.id.login_edit_password;

    public static final int login_edit_password_clear = R.id.login_edit_password_clear;

    /**
     * login_btn and login_btn_login are two entries, one name being a prefix of the other. Picking
     * the shorter one by mistake still compiles and returns a different view, or none, from a
     * lookup.
     */
    public static final int login_btn = R.id.login_btn;

    public static final int login_btn_login = R.id.login_btn_login;

    public static final int lv_line = R.id.lv_line;

    public static final int relogin_tip = R.id.relogin_tip;

    public static final int retry_content = R.id.retry_content;

    public static final int server_address = R.id.server_address;

    public static final int server_port = R.id.server_port;

    /**
     * btnSetting and btn_setting, declared later, differ only in naming style and map to two R.id
     * values. Exact spelling decides which declared view a lookup finds.
     */
    public static final int btnSetting = R.id.btnSetting;

    public static final int loginProgressbar = R.id.loginProgressbar;

    public static final int loginText = R.id.loginText;

    /**
     * The field name and the R.id name are the same token. Renaming this constant alone breaks
     * nothing, but renaming the resource forces this line to change, and then every reader of the
     * field must change with it.
     */
    public static final int btn_lougout = R.id.btn_lougout;

    public static final int xSPChatList1 = R.id.xSPChatList1;

    public static final int iv_mask = R.id.iv_mask;

    /**
     * linearLayout, linearLayout1, linearLayout3, lin, lin1, lin2, lin3 and linLayout are all
     * generic container IDs. The digits are part of each name, and no constant in this class holds
     * linearLayout2.
     */
    public static final int linearLayout = R.id.linearLayout;

    public static final int layout_searchBar = R.id.layout_searchBar;

    public static final int layout_dept = R.id.layout_dept;

    public static final int layout_contact = R.id.layout_contact;

    public static final int btn_add_contact_to_friend = R.id.btn_add_contact_to_friend;

    public static final int txt_native_contact = R.id.txt_native_contact;

    public static final int contact_name = R.id.contact_name;

    public static final int f_uc_contacts = R.id.f_uc_contacts;

    public static final int local_viewframe_id = R.id.local_viewframe_id;

    public static final int im_item_call_log_stub = R.id.im_item_call_log_stub;

    public static final int phone = R.id.phone;

    /**
     * ll_searchbar and ll_search_bar differ by one underscore yet are separate constants with
     * separate values. A lookup through the wrong one returns null when the layout declares only
     * the other.
     */
    public static final int ll_searchbar = R.id.ll_searchbar;

    public static final int overlay = R.id.overlay;

    public static final int imContactIcon = R.id.imContactIcon;

    public static final int imMessage = R.id.imMessage;

    /**
     * main and mainlayout are distinct R.id entries. main is also a common identifier elsewhere in
     * Java code, so a static import of ResourceIds brings a field named main into scope beside any
     * method of that name.
     */
    public static final int main = R.id.main;

    public static final int tvReceivedMeetingMessage = R.id.tvReceivedMeetingMessage;

    public static final int tvSendTime = R.id.tvSendTime;

    public static final int tvReceivedPrivateMeetingMessage = R.id.tvReceivedPrivateMeetingMessage;

    public static final int call_animation_ripple_view = R.id.call_animation_ripple_view;

    public static final int lv_contact_peernums = R.id.lv_contact_peernums;

    public static final int btn_add_to_uccontact = R.id.btn_add_to_uccontact;

    public static final int btn_add_to_nativecontact = R.id.btn_add_to_nativecontact;

    public static final int addr = R.id.addr;

    public static final int sign = R.id.sign;

    /**
     * avatar, avatar_layout, avatarLayout and im_group_chat_Avatar each copy their own entry. The
     * last keeps an uppercase letter after an underscore exactly as declared.
     */
    public static final int avatar = R.id.avatar;

    public static final int ll_item = R.id.ll_item;

    public static final int cancelDownload = R.id.cancelDownload;

    public static final int ivw_right = R.id.ivw_right;

    public static final int cancelVideoDownload = R.id.cancelVideoDownload;

    public static final int ibtn_video_play = R.id.ibtn_video_play;

    public static final int txt_mode = R.id.txt_mode;

    public static final int txt_state = R.id.txt_state;

    public static final int groupkingIcon = R.id.groupkingIcon;

    public static final int lv_layout_three = R.id.lv_layout_three;

    public static final int ibtn_left = R.id.ibtn_left;

    public static final int svTakeVideo = R.id.svTakeVideo;

    public static final int take_video_preview_image = R.id.take_video_preview_image;

    public static final int tv_num = R.id.tv_num;

    public static final int short_number = R.id.short_number;

    public static final int sex_line = R.id.sex_line;

    public static final int mobilePhone_line = R.id.mobilePhone_line;

    public static final int otherPhone_line = R.id.otherPhone_line;

    public static final int native_name = R.id.native_name;

    /**
     * email, e_mail, edi_email and xSPContactEmail are four separate email-related IDs. Their
     * values differ even though the names describe similar content.
     */
    public static final int email = R.id.email;

    /**
     * sex and gender, like sex_line, gender_item and gender_note, are independent entries. Their
     * names overlapping in meaning does not make their values equal.
     */
    public static final int sex = R.id.sex;

    public static final int addr_line = R.id.addr_line;

    public static final int lv_layout_fore = R.id.lv_layout_fore;

    public static final int layout_select_dialog_title = R.id.layout_select_dialog_title;

    /**
     * dialog_select_item_1 is declared here, while items 2 to 10 appear much later in alphabetical
     * order, where _10 sorts before _2. The position in this file does not reflect any numeric
     * order of the values.
     */
    public static final int dialog_select_item_1 = R.id.dialog_select_item_1;

    public static final int select_layout_item_1 = R.id.select_layout_item_1;

    public static final int tvw_verification = R.id.tvw_verification;

    /**
     * address, addr, detail_address, street_address and where_location are separate constants.
     * addr and addr_line pair a base name with a _line suffix, a pattern repeated here with
     * sex_line, mobilePhone_line and others, yet each _line entry has its own unrelated value.
     */
    public static final int address = R.id.address;

    public static final int number = R.id.number;

    public static final int phone_part = R.id.phone_part;

    public static final int sel_loc = R.id.sel_loc;

    public static final int groupIcon = R.id.groupIcon;

    public static final int department = R.id.department;

    public static final int lv_search = R.id.lv_search;

    public static final int btn_sync = R.id.btn_sync;

    public static final int tv_audio_meeting_name = R.id.tv_audio_meeting_name;

    public static final int iv_tab_icon = R.id.iv_tab_icon;

    public static final int btn_expand = R.id.btn_expand;

    public static final int edi_phone = R.id.edi_phone;

    public static final int imgbtn_cancel = R.id.imgbtn_cancel;

    /**
     * cb_choose, cbk_peernum, checkbox and checkBox are four check-related IDs with four different
     * values. The prefixes cb and cbk are kept exactly as the resource names declare them.
     */
    public static final int cb_choose = R.id.cb_choose;

    public static final int llView = R.id.llView;

    public static final int v_header_dividing_line = R.id.v_header_dividing_line;

    public static final int pop_layout = R.id.pop_layout;

    public static final int btn_delete_contact = R.id.btn_delete_contact;

    /**
     * Because the file imports nothing, R.id.content resolves to this package's own entry, not to
     * android.R.id.content from the platform. Code that needs the platform's content root must
     * name android.R.id.content explicitly.
     */
    public static final int content = R.id.content;

    public static final int tv_attend_num = R.id.tv_attend_num;

    public static final int tv_announcement_content = R.id.tv_announcement_content;

    public static final int pressImage = R.id.pressImage;

    public static final int ivw_notice_head = R.id.ivw_notice_head;

    public static final int btn_confirm = R.id.btn_confirm;

    public static final int tv_transfer_btn = R.id.tv_transfer_btn;

    public static final int f_native_contacts = R.id.f_native_contacts;

    public static final int lv_layout_fore_line = R.id.lv_layout_fore_line;

    public static final int btn_audio_answer = R.id.btn_audio_answer;

    public static final int f_recommended_contacts = R.id.f_recommended_contacts;

    public static final int groupName = R.id.groupName;

    public static final int xSPContactNumbers1 = R.id.xSPContactNumbers1;

    /**
     * popupwindow_listview and popwin_listView are two separate list IDs with different spelling
     * and case. Each copies the entry spelled exactly like itself.
     */
    public static final int popupwindow_listview = R.id.popupwindow_listview;

    public static final int cbk_peernum = R.id.cbk_peernum;

    public static final int layout_myinfo_edit = R.id.layout_myinfo_edit;

    public static final int edi_nick = R.id.edi_nick;

    public static final int edi_email = R.id.edi_email;

    /**
     * remarks, remarks_temp, remarks_temp_line and remark_line share a stem but are four resource
     * entries. The singular form remark_line is a different name from any of the plural ones.
     */
    public static final int remarks = R.id.remarks;

    public static final int lv_uc_contact = R.id.lv_uc_contact;

    public static final int fl_contacts_results = R.id.fl_contacts_results;

    public static final int lv_detail_container = R.id.lv_detail_container;

    public static final int lvEnterpriseStructure = R.id.lvEnterpriseStructure;

    public static final int lv_bottom = R.id.lv_bottom;

    public static final int tv_checked_map_street = R.id.tv_checked_map_street;

    public static final int xsp_chat_list = R.id.xsp_chat_list;

    public static final int img_check_chari = R.id.img_check_chari;

    public static final int rl_search_bar = R.id.rl_search_bar;

    public static final int iv_set_portrait = R.id.iv_set_portrait;

    public static final int btn_unread = R.id.btn_unread;

    public static final int llImReceived = R.id.llImReceived;

    public static final int view_underline = R.id.view_underline;

    public static final int tv_call_time = R.id.tv_call_time;

    public static final int setGroupMsgLayout = R.id.setGroupMsgLayout;

    public static final int rl_view_small = R.id.rl_view_small;

    /**
     * layoutPortrait, portrait, portrait_layout, middle_portrait, defalut_portrait,
     * portrait_location and iv_set_portrait are all separate entries. Only the exact name selects
     * the intended ID.
     */
    public static final int layoutPortrait = R.id.layoutPortrait;

    public static final int recommend_layout = R.id.recommend_layout;

    public static final int btn_close = R.id.btn_close;

    public static final int divider_line = R.id.divider_line;

    public static final int head_search = R.id.head_search;

    public static final int btn_back_to_uccontact = R.id.btn_back_to_uccontact;

    public static final int linearLayout3 = R.id.linearLayout3;

    public static final int bottomBtn = R.id.bottomBtn;

    public static final int btn_instance_meeting = R.id.btn_instance_meeting;

    public static final int edit_group_announcement = R.id.edit_group_announcement;

    public static final int select_image_view = R.id.select_image_view;

    public static final int tv_audio_bitrate_tag = R.id.tv_audio_bitrate_tag;

    /**
     * delete_btn and delete_button mean the same in words but are two R.id entries. A layout
     * declaring one is not matched by a lookup using the other.
     */
    public static final int delete_btn = R.id.delete_btn;

    /**
     * btn_1 through btn_5 are five independent entries whose values the resource compiler assigns,
     * so btn_1 + 1 need not equal btn_2. Code that walks them has to list each constant, for
     * example in an int array {btn_1, btn_2, btn_3, btn_4, btn_5} of length 5.
     */
    public static final int btn_1 = R.id.btn_1;

    public static final int btn_2 = R.id.btn_2;

    public static final int btn_3 = R.id.btn_3;

    public static final int btn_4 = R.id.btn_4;

    public static final int btn_5 = R.id.btn_5;

    public static final int layout_dialog_title = R.id.layout_dialog_title;

    public static final int lin = R.id.lin;

    public static final int txt_announce_layout = R.id.txt_announce_layout;

    public static final int lin1 = R.id.lin1;

    public static final int linearLayout1 = R.id.linearLayout1;

    public static final int add_member_LL = R.id.add_member_LL;

    public static final int xSPContactEmail = R.id.xSPContactEmail;

    public static final int ivReceiveFileContent = R.id.ivReceiveFileContent;

    public static final int textContent = R.id.textContent;

    public static final int tips_message_title = R.id.tips_message_title;

    public static final int tv_delay_tag = R.id.tv_delay_tag;

    /**
     * content_frame and left_menu_frame are declared next to each other, but that placement has no
     * effect on their values. The content_frame name also differs from content_frame_view declared
     * earlier.
     */
    public static final int content_frame = R.id.content_frame;

    public static final int left_menu_frame = R.id.left_menu_frame;

    public static final int view_searchbar = R.id.view_searchbar;

    public static final int tv_mediaType = R.id.tv_mediaType;

    public static final int popwin_listView = R.id.popwin_listView;

    public static final int et_des_can_edit = R.id.et_des_can_edit;

    public static final int tv_chair_secret_tag = R.id.tv_chair_secret_tag;

    public static final int tv_guest_secret_tag = R.id.tv_guest_secret_tag;

    public static final int meeting_attendees = R.id.meeting_attendees;

    public static final int custom_contact_title = R.id.custom_contact_title;

    public static final int edit_group_summary = R.id.edit_group_summary;

    public static final int title_attend_meeting = R.id.title_attend_meeting;

    public static final int preview_send_video = R.id.preview_send_video;

    public static final int ll_have_group_view = R.id.ll_have_group_view;

    public static final int ll_top = R.id.ll_top;

    public static final int title_pop_layout = R.id.title_pop_layout;

    /**
     * tv_msg1, tv_msg, tv_msg2, tvw_msg, txt_message and tv_dialog_msg are six separate IDs. The
     * digit suffixes do not imply any relation between values.
     */
    public static final int tv_msg1 = R.id.tv_msg1;

    public static final int ivIcon = R.id.ivIcon;

    public static final int tvProgress = R.id.tvProgress;

    public static final int groupAdmin = R.id.groupAdmin;

    public static final int lv_lone_line = R.id.lv_lone_line;

    public static final int tvw_name = R.id.tvw_name;

    /**
     * horizontal and vertical, declared near the end, are resource IDs, not orientation constants.
     * They share nothing in value with android.widget.LinearLayout.HORIZONTAL or VERTICAL, which
     * are separate platform ints.
     */
    public static final int horizontal = R.id.horizontal;

    public static final int imageDialog = R.id.imageDialog;

    public static final int dept_line = R.id.dept_line;

    public static final int videoplay = R.id.videoplay;

    public static final int btn_dialog_one = R.id.btn_dialog_one;

    public static final int groupAdminInfo = R.id.groupAdminInfo;

    public static final int tv_meeting_detail = R.id.tv_meeting_detail;

    public static final int groupSummaryInfo = R.id.groupSummaryInfo;

    public static final int tvMapDetailLocation = R.id.tvMapDetailLocation;

    public static final int tv_meeting_time = R.id.tv_meeting_time;

    public static final int setting_item_view = R.id.setting_item_view;

    public static final int xSPCallLogList1 = R.id.xSPCallLogList1;

    public static final int select_text = R.id.select_text;

    public static final int meeting_records_view = R.id.meeting_records_view;

    public static final int call_contact_icon = R.id.call_contact_icon;

    public static final int tvw_notice_desc = R.id.tvw_notice_desc;

    public static final int tvw_msg = R.id.tvw_msg;

    public static final int tv_day = R.id.tv_day;

    public static final int middle_portrait = R.id.middle_portrait;

    public static final int tv_meeting_control = R.id.tv_meeting_control;

    public static final int ll_right = R.id.ll_right;

    public static final int layoutMapBackground = R.id.layoutMapBackground;
    /**
     * 搜索Bar所在的控件ID；
     */
    public static final int layoutSearchBar = R.id.layoutSearchBar;

    /**
     * 搜索Hint提示文本控件；
     */
    public static final int search_hint = R.id.search_hint;

    /**
     * Because the file imports nothing, R.id.edit resolves to the package's entry rather than
     * android.R.id.edit. The short name edit also differs from layout_edit, img_edit,
     * location_edit and edit_top_line.
     */
    public static final int edit = R.id.edit;

    /**
     * 搜索Bar中的取消搜索按钮；
     */
    public static final int buttonSearchCancel = R.id.buttonSearchCancel;

    public static final int tv_msg = R.id.tv_msg;
    public static final int addFaceViewBg = R.id.addFaceViewBg;
    /**
     * Written as final static rather than static final. Java treats modifier order as
     * insignificant, so this field, confirm_linearlayout, action_settings and set_group_name_LL
     * behave exactly like the others.
     */
    public final static int down_center_element1 = R.id.down_center_element1;
    public static final int gender_item = R.id.gender_item;
    public static final int btn_back = R.id.btn_back;
    public static final int chat_list_portrait_group = R.id.chat_list_portrait_group;
    public final static int confirm_linearlayout = R.id.confirm_linearlayout;
    public final static int action_settings = R.id.action_settings;

    /**
     * call_contact_num and call_contact_name_num are separate entries. The longer name is not a
     * combination of this one and call_contact_name, and its value is independent of both.
     */
    public static final int call_contact_num = R.id.call_contact_num;

    public static final int ivw_length = R.id.ivw_length;

    public static final int img_small_no_local_video = R.id.img_small_no_local_video;

    public static final int tvw_process_txt = R.id.tvw_process_txt;

    /**
     * Despite the name, groupId holds R.id.groupId, a resource ID for a view. It is not an
     * identifier computed or stored by this class.
     */
    public static final int groupId = R.id.groupId;

    public static final int zip_code = R.id.zip_code;

    public static final int defalut_portrait = R.id.defalut_portrait;

    public static final int portrait_location = R.id.portrait_location;

    public static final int blogItem = R.id.blogItem;

    public static final int fragment_layout = R.id.fragment_layout;
    public static final int btn_search_enterprise_contact = R.id.btn_search_enterprise_contact;

    public static final int show_message = R.id.show_message;

    public static final int supplement_call_frame_view = R.id.supplement_call_frame_view;

    public static final int f_supplement_call = R.id.f_supplement_call;

    /**
     * call_date, call_ymd, call_date_layout and dial_call_time are distinct entries. Nothing in
     * this class derives any of them from another.
     */
    public static final int call_date = R.id.call_date;
    /**
     * calllog2_empty, calllog_empty, calllog_empty1, calllog_empty_layout and calllog_empty_txt
     * are five separate IDs. The digit appears mid-name in one and at the end in another, and each
     * constant copies its own exact spelling.
     */
    public static final int calllog2_empty = R.id.calllog2_empty;

    public static final int tv_show_keyboard_btn = R.id.tv_show_keyboard_btn;

    public static final int call_type_text = R.id.call_type_text;

    public static final int call_date_layout = R.id.call_date_layout;

    public static final int calllog_record_list_layout = R.id.calllog_record_list_layout;
    public static final int longtime = R.id.longtime;

    public static final int number_list_layout = R.id.number_list_layout;

    public static final int call_qos_video_extend = R.id.call_qos_video_extend;

    public static final int call_qos_imagesize = R.id.call_qos_imagesize;

    public static final int calllog_root_layout = R.id.calllog_root_layout;

    public static final int dial_contact = R.id.dial_contact;

    /**
     * call, btn_call, button_call, btn_call_contact, ibtn_calling and buttonAudioCall are
     * independent IDs. The bare name call is also easy to hide under a static import by any local
     * variable of the same name.
     */
    public static final int call = R.id.call;

    public static final int calllog_record_list = R.id.calllog_record_list;

    public static final int calllog_empty1 = R.id.calllog_empty1;

    public static final int call_divider = R.id.call_divider;

    public static final int call_last_divider = R.id.call_last_divider;

    public static final int calllog_empty_layout = R.id.calllog_empty_layout;

    public static final int other_phone = R.id.other_phone;

    public static final int ibtn_add_contact = R.id.ibtn_add_contact;

    /**
     * The dial key fields are spread across the file: dial_button_two to dial_button_zero appear
     * here, but dial_button_one is declared further down. Code that collects all twelve keys must
     * reference each by name.
     */
    public static final int dial_dialkey = R.id.dial_dialkey;

    public static final int dial_keyboard_entered = R.id.dial_keyboard_entered;

    public static final int dial_number_keyboard_body = R.id.dial_number_keyboard_body;

    public static final int dial_backspace_button = R.id.dial_backspace_button;

    public static final int dial_callways_select = R.id.dial_callways_select;

    public static final int dial_one_to_three = R.id.dial_one_to_three;

    public static final int dial_button_two = R.id.dial_button_two;

    public static final int dial_button_three = R.id.dial_button_three;

    public static final int dial_four_to_six = R.id.dial_four_to_six;

    public static final int dial_button_four = R.id.dial_button_four;

    public static final int dial_button_five = R.id.dial_button_five;

    public static final int dial_button_six = R.id.dial_button_six;

    public static final int dial_seven_to_nine = R.id.dial_seven_to_nine;

    public static final int dial_button_seven = R.id.dial_button_seven;

    public static final int dial_button_eight = R.id.dial_button_eight;

    public static final int dial_button_nine = R.id.dial_button_nine;

    public static final int dial_star = R.id.dial_star;

    public static final int dial_button_star = R.id.dial_button_star;

    public static final int dial_button_zero = R.id.dial_button_zero;

    public static final int dial_button_sharp = R.id.dial_button_sharp;

    public static final int dial_number_keyboard = R.id.dial_number_keyboard;

    public static final int dial_root_layout = R.id.dial_root_layout;

    public static final int dial_quick_call = R.id.dial_quick_call;

    public static final int dial_quick_call_section = R.id.dial_quick_call_section;

    public static final int dial_contact_number_section = R.id.dial_contact_number_section;

    /**
     * The call_qos fields mostly come in pairs, a base name and a _title variant such as
     * call_qos_jitter and call_qos_jitter_title, and each of the pair has its own value.
     * call_qos_del and call_qos_delay are also two different entries.
     */
    public static final int call_qos_sendbitrate = R.id.call_qos_sendbitrate;

    public static final int call_qos_recvbitrate = R.id.call_qos_recvbitrate;

    public static final int call_qos_lost = R.id.call_qos_lost;

    public static final int call_qos_jitter = R.id.call_qos_jitter;

    public static final int call_qos_jitter_title = R.id.call_qos_jitter_title;

    public static final int call_qos_delay = R.id.call_qos_delay;

    public static final int call_qos_del = R.id.call_qos_del;

    public static final int call_qos_delay_title = R.id.call_qos_delay_title;

    public static final int call_qos_lost_title = R.id.call_qos_lost_title;

    public static final int call_qos_sendbitrate_title = R.id.call_qos_sendbitrate_title;

    public static final int call_qos_recvbitrate_title = R.id.call_qos_recvbitrate_title;

    public static final int call_qos_vqm_result = R.id.call_qos_vqm_result;

    public static final int call_qos_vqm_result_title = R.id.call_qos_vqm_result_title;

    public static final int call_qos_vqm_result_flag = R.id.call_qos_vqm_result_flag;

    public static final int call_qos_vqm_reason = R.id.call_qos_vqm_reason;

    public static final int call_qos_vqm_reason_title = R.id.call_qos_vqm_reason_title;

    public static final int call_qos_vqm_reason_flag = R.id.call_qos_vqm_reason_flag;

    public static final int call_qos_lostdetail_title = R.id.call_qos_lostdetail_title;

    public static final int call_qos_imagesize_title = R.id.call_qos_imagesize_title;

    public static final int call_qos_recvframerate_title = R.id.call_qos_recvframerate_title;

    public static final int call_qos_sendframerate_title = R.id.call_qos_sendframerate_title;

    public static final int call_qos_sendframerate = R.id.call_qos_sendframerate;

    public static final int call_qos_recvframerate = R.id.call_qos_recvframerate;

    public static final int call_qos_lostdetail = R.id.call_qos_lostdetail;

    /**
     * downrow and uprow are a pair by name only. Their values come from two R.id entries and have
     * no relation to down_left_element or up_left_element.
     */
    public static final int downrow = R.id.downrow;
    public static final int uprow = R.id.uprow;
    public static final int addFaceView = R.id.addFaceView;

    public static final int faceInput = R.id.faceInput;

    public static final int txt_count = R.id.txt_count;

    /**
     * Most view stub IDs end in _stub, but im_item_geo_receive_group_sb and im_item_im_send_vs end
     * differently. Each field keeps its own ending, so reaching one by guessing a common suffix
     * fails to compile.
     */
    public static final int im_item_chat_notice_stub = R.id.im_item_chat_notice_stub;

    public static final int group_chat_status = R.id.group_chat_status;

    public static final int delete_avatar = R.id.delete_avatar;

    public static final int bigImge = R.id.bigImge;

    public static final int damageBigImge = R.id.damageBigImge;

    public static final int ivChatInnerStart = R.id.ivChatInnerStart;

    public static final int delete_group = R.id.delete_group;

    /**
     * set_group_name_LL, setGroupName, group_set_name, group_name, groupName, edit_group_name and
     * edt_new_group_name are seven separate entries. This one uses final static modifier order,
     * which has no effect.
     */
    public final static int set_group_name_LL = R.id.set_group_name_LL;

    public static final int ll_contacts_view = R.id.ll_contacts_view;

    public static final int f_multi_select_contact = R.id.f_multi_select_contact;

    public static final int ll_contacts_by_group_view = R.id.ll_contacts_by_group_view;

    public static final int ll_empty_contacts_view = R.id.ll_empty_contacts_view;

    public static final int have_group_frag = R.id.have_group_frag;

    public static final int group_name = R.id.group_name;

    public static final int tv_search_group = R.id.tv_search_group;

    public static final int edit_group_name = R.id.edit_group_name;

    public static final int edit_group_summary_LL = R.id.edit_group_summary_LL;

    public static final int lvw_notification = R.id.lvw_notification;

    public static final int linLayout = R.id.linLayout;

    public static final int pb_file = R.id.pb_file;

    /**
     * This int field shares its simple name with the platform class
     * android.widget.HorizontalScrollView. Where both are in scope through a static import of
     * ResourceIds, the name used as an expression refers to this field, while the same name used
     * as a type still refers to the class.
     */
    public static final int HorizontalScrollView = R.id.HorizontalScrollView;
    /**
     * ImAttachPageFlagOne and ImAttachPageFlagZero spell numbers in their names, but their values
     * are resource IDs assigned by the resource compiler. Neither equals 1 or 0 by design.
     */
    public static final int ImAttachPageFlagOne = R.id.ImAttachPageFlagOne;
    public static final int ImAttachPageFlagZero = R.id.ImAttachPageFlagZero;
    public static final int act_schedule_meeting = R.id.act_schedule_meeting;
    public static final int addChatMenu = R.id.addChatMenu;
    public static final int addKeyboardButton = R.id.addKeyboardButton;
    public static final int addMemberInfo = R.id.addMemberInfo;
    public static final int addVoiceButton = R.id.addVoiceButton;
    public static final int add_custom_edit_content = R.id.add_custom_edit_content;
    public static final int add_custom_note_text = R.id.add_custom_note_text;
    /**
     * alert_dialog_button_1 and alert_dialog_button_2 are independent entries. The message IDs
     * that follow, including the _whit_scroll variants, are copied with the names exactly as
     * declared.
     */
    public static final int alert_dialog_button_1 = R.id.alert_dialog_button_1;
    public static final int alert_dialog_button_2 = R.id.alert_dialog_button_2;
    public static final int alert_dialog_large_message_whit_scroll = R.id.alert_dialog_large_message_whit_scroll;
    public static final int alert_dialog_message = R.id.alert_dialog_message;
    public static final int alert_dialog_message_whit_scroll = R.id.alert_dialog_message_whit_scroll;
    public static final int allcommnum = R.id.allcommnum;
    public static final int allcommnum_line = R.id.allcommnum_line;
    public static final int allow_anyone_join = R.id.allow_anyone_join;
    public static final int allow_anyone_join_iv = R.id.allow_anyone_join_iv;
    public static final int allow_anyone_join_lin = R.id.allow_anyone_join_lin;
    public static final int avatar_layout = R.id.avatar_layout;
    public static final int blog = R.id.blog;
    public static final int bmapView = R.id.bmapView;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int btnApplyToJoinGroup = R.id.btnApplyToJoinGroup;
    public static final int btnStartVideo = R.id.btnStartVideo;
    public static final int btn_add_by_number = R.id.btn_add_by_number;
    public static final int btn_add_to_contact = R.id.btn_add_to_contact;
    public static final int btn_agree = R.id.btn_agree;
    public static final int btn_agree_add_him = R.id.btn_agree_add_him;
    public static final int btn_all_call = R.id.btn_all_call;
    public static final int btn_all_mic = R.id.btn_all_mic;
    public static final int btn_answer = R.id.btn_answer;
    public static final int btn_attend_meeting = R.id.btn_attend_meeting;
    public static final int btn_call = R.id.btn_call;
    public static final int btn_call_contact = R.id.btn_call_contact;
    public static final int btn_call_contact_in_meeting = R.id.btn_call_contact_in_meeting;
    public static final int btn_call_native_contact = R.id.btn_call_native_contact;
    public static final int btn_chair_mode = R.id.btn_chair_mode;
    public static final int btn_collapse = R.id.btn_collapse;
    public static final int btn_dialog_two = R.id.btn_dialog_two;
    public static final int btn_free_mode = R.id.btn_free_mode;
    public static final int btn_handle_collapse_in_meeting = R.id.btn_handle_collapse_in_meeting;
    public static final int btn_handle_expansion_in_meeting = R.id.btn_handle_expansion_in_meeting;
    public static final int btn_hands_operation = R.id.btn_hands_operation;
    public static final int btn_local_cut = R.id.btn_local_cut;
    public static final int btn_local_handfree = R.id.btn_local_handfree;
    public static final int btn_local_mic = R.id.btn_local_mic;
    public static final int btn_local_network = R.id.btn_local_network;
    public static final int btn_local_voice = R.id.btn_local_voice;
    public static final int btn_meeting_end = R.id.btn_meeting_end;
    public static final int btn_meeting_extension = R.id.btn_meeting_extension;
    public static final int btn_meeting_group = R.id.btn_meeting_group;
    public static final int btn_meeting_hungup = R.id.btn_meeting_hungup;
    public static final int btn_meeting_im_log = R.id.btn_meeting_im_log;
    public static final int btn_meeting_lock = R.id.btn_meeting_lock;
    public static final int btn_meeting_menu = R.id.btn_meeting_menu;
    public static final int btn_meeting_will = R.id.btn_meeting_will;
    public static final int btn_ok = R.id.btn_ok;
    public static final int btn_random_mode = R.id.btn_random_mode;
    public static final int btn_refuse = R.id.btn_refuse;
    public static final int btn_schedule_meeting = R.id.btn_schedule_meeting;
    public static final int btn_serch_enterpries = R.id.btn_serch_enterpries;
    public static final int btn_setting = R.id.btn_setting;
    public static final int btn_switch_view = R.id.btn_switch_view;
    public static final int btn_switch_view_assitant = R.id.btn_switch_view_assitant;
    public static final int btn_video_answer = R.id.btn_video_answer;
    public static final int btn_video_rerecord = R.id.btn_video_rerecord;
    /**
     * buttonAudioCall and buttonAudioCall2, like buttonIM and buttonIM2 and buttonVideoCall and
     * buttonVideoCall2, pair a name with a copy ending in 2. The two IDs in each pair hold
     * different values, and the digit says nothing about them.
     */
    public static final int buttonAudioCall = R.id.buttonAudioCall;
    public static final int buttonAudioCall2 = R.id.buttonAudioCall2;
    public static final int buttonEnterEab = R.id.buttonEnterEab;
    public static final int buttonEnterEabContacs = R.id.buttonEnterEabContacs;
    public static final int buttonEnterNativeContacs = R.id.buttonEnterNativeContacs;
    public static final int buttonIM = R.id.buttonIM;
    public static final int buttonIM2 = R.id.buttonIM2;
    public static final int buttonSend = R.id.buttonSend;
    public static final int buttonVideoCall = R.id.buttonVideoCall;
    public static final int buttonVideoCall2 = R.id.buttonVideoCall2;
    public static final int button_call = R.id.button_call;
    public static final int call_contact_icon_layout = R.id.call_contact_icon_layout;
    public static final int call_contact_name = R.id.call_contact_name;
    public static final int call_middle_layout = R.id.call_middle_layout;
    public static final int call_video_frame = R.id.call_video_frame;
    public static final int call_ymd = R.id.call_ymd;
    public static final int calllog_empty = R.id.calllog_empty;
    public static final int calllog_empty_txt = R.id.calllog_empty_txt;
    public static final int chatMenu = R.id.chatMenu;
    public static final int chatMenu_top_line = R.id.chatMenu_top_line;
    public static final int chat_blank_list_icon = R.id.chat_blank_list_icon;
    public static final int chat_blank_list_tips = R.id.chat_blank_list_tips;
    public static final int chat_video_start = R.id.chat_video_start;
    /**
     * checkBox differs from checkbox, declared earlier, only in the case of one letter. Java keeps
     * them as two fields, and the resource compiler keeps them as two IDs.
     */
    public static final int checkBox = R.id.checkBox;
    public static final int composingText = R.id.composingText;
    public static final int content_view = R.id.content_view;
    public static final int delete_button = R.id.delete_button;
    public static final int delete_cancel = R.id.delete_cancel;
    public static final int dept = R.id.dept;
    public static final int dialContactSearchListView1 = R.id.dialContactSearchListView1;
    public static final int dial_button_one = R.id.dial_button_one;
    public static final int dial_call_add_to_exist_contact = R.id.dial_call_add_to_exist_contact;
    public static final int dial_call_hint_msg = R.id.dial_call_hint_msg;
    public static final int dial_call_time = R.id.dial_call_time;
    public static final int dial_call_type = R.id.dial_call_type;
    public static final int dial_contact_name = R.id.dial_contact_name;
    public static final int dial_contact_number = R.id.dial_contact_number;
    public static final int dial_is_video = R.id.dial_is_video;
    public static final int dial_keyboard_layout = R.id.dial_keyboard_layout;
    public static final int dialog_button_cancel = R.id.dialog_button_cancel;
    public static final int dialog_button_confirm = R.id.dialog_button_confirm;
    /**
     * dialog_select_item_10 sorts before items 2 to 9 here because the names are ordered as text.
     * Any loop over items 1 to 10 has to reference all ten fields explicitly, including
     * dialog_select_item_1 from earlier in the file.
     */
    public static final int dialog_select_item_10 = R.id.dialog_select_item_10;
    public static final int dialog_select_item_2 = R.id.dialog_select_item_2;
    public static final int dialog_select_item_3 = R.id.dialog_select_item_3;
    public static final int dialog_select_item_4 = R.id.dialog_select_item_4;
    public static final int dialog_select_item_5 = R.id.dialog_select_item_5;
    public static final int dialog_select_item_6 = R.id.dialog_select_item_6;
    public static final int dialog_select_item_7 = R.id.dialog_select_item_7;
    public static final int dialog_select_item_8 = R.id.dialog_select_item_8;
    public static final int dialog_select_item_9 = R.id.dialog_select_item_9;
    public static final int dialog_timePicker = R.id.dialog_timePicker;
    public static final int down_center_element2 = R.id.down_center_element2;
    public static final int down_left_element = R.id.down_left_element;
    public static final int down_right_element = R.id.down_right_element;
    public static final int download_video_size_and_time = R.id.download_video_size_and_time;
    public static final int duty = R.id.duty;
    public static final int e_mail = R.id.e_mail;
    public static final int edt_meeting_pwd = R.id.edt_meeting_pwd;
    public static final int edt_new_group_name = R.id.edt_new_group_name;
    public static final int employeeID = R.id.employeeID;
    public static final int employeeID_line = R.id.employeeID_line;
    public static final int f_recommended_btn = R.id.f_recommended_btn;
    public static final int f_selected_contacts_manager = R.id.f_selected_contacts_manager;
    public static final int f_single_select_contact_with_btn = R.id.f_single_select_contact_with_btn;
    public static final int f_single_select_contact_with_call_btn = R.id.f_single_select_contact_with_call_btn;
    public static final int face_Text = R.id.face_Text;
    public static final int face_page_gridview = R.id.face_page_gridview;
    public static final int face_page_num_layout = R.id.face_page_num_layout;
    public static final int fax = R.id.fax;
    public static final int fax_line = R.id.fax_line;
    public static final int fix_phone = R.id.fix_phone;
    public static final int fl_contact_header = R.id.fl_contact_header;
    public static final int fl_data_view = R.id.fl_data_view;
    public static final int fl_enterprise_contacts_results = R.id.fl_enterprise_contacts_results;
    public static final int fl_meeting_detail = R.id.fl_meeting_detail;
    public static final int fl_meeting_history_results = R.id.fl_meeting_history_results;
    public static final int fl_meeting_results = R.id.fl_meeting_results;
    public static final int fl_search_results = R.id.fl_search_results;
    public static final int flag = R.id.flag;
    public static final int fra_multi_select_participants_in_meeting = R.id.fra_multi_select_participants_in_meeting;
    public static final int fragment_contacts = R.id.fragment_contacts;
    public static final int fragment_contacts_by_group = R.id.fragment_contacts_by_group;
    public static final int fragment_empty_contacts = R.id.fragment_empty_contacts;
    public static final int fragment_personal_info = R.id.fragment_personal_info;
    public static final int fragment_search_result = R.id.fragment_search_result;
    public static final int framelayout = R.id.framelayout;
    public static final int galleryName = R.id.galleryName;
    public static final int gallerylistView = R.id.gallerylistView;
    public static final int gender = R.id.gender;
    public static final int gender_note = R.id.gender_note;
    public static final int groupDetail = R.id.groupDetail;
    public static final int groupListView = R.id.groupListView;
    public static final int groupMemberInfo = R.id.groupMemberInfo;
    public static final int group_announcement_info = R.id.group_announcement_info;
    /**
     * The group_contact_portrait family has eight entries: suffixes 00, 00_diagonal, 01, 02, 10,
     * 11, 11_diagonal and single_member. The digits are part of the names only and give no row or
     * column arithmetic on the values.
     */
    public static final int group_contact_portrait_00 = R.id.group_contact_portrait_00;
    public static final int group_contact_portrait_00_diagonal = R.id.group_contact_portrait_00_diagonal;
    public static final int group_contact_portrait_01 = R.id.group_contact_portrait_01;
    public static final int group_contact_portrait_02 = R.id.group_contact_portrait_02;
    public static final int group_contact_portrait_10 = R.id.group_contact_portrait_10;
    public static final int group_contact_portrait_11 = R.id.group_contact_portrait_11;
    public static final int group_contact_portrait_11_diagonal = R.id.group_contact_portrait_11_diagonal;
    public static final int group_contact_portrait_single_member = R.id.group_contact_portrait_single_member;
    public static final int group_identify_set_LL = R.id.group_identify_set_LL;
    public static final int group_identify_setting = R.id.group_identify_setting;
    public static final int group_list = R.id.group_list;
    public static final int group_management_title = R.id.group_management_title;
    public static final int group_msg_setting = R.id.group_msg_setting;
    public static final int group_name_list = R.id.group_name_list;
    public static final int group_summary_info = R.id.group_summary_info;
    public static final int handle = R.id.handle;
    public static final int haveJoined = R.id.haveJoined;
    public static final int have_no_group_frag = R.id.have_no_group_frag;
    public static final int header_image = R.id.header_image;
    public static final int homephone = R.id.homephone;
    public static final int homephone_line = R.id.homephone_line;
    public static final int hybrid = R.id.hybrid;
    public static final int ibtn_calling = R.id.ibtn_calling;
    public static final int ibtn_camera_switch = R.id.ibtn_camera_switch;
    public static final int ibtn_del = R.id.ibtn_del;
    public static final int ibtn_loudspeaker_switch = R.id.ibtn_loudspeaker_switch;
    public static final int ibtn_more_menu = R.id.ibtn_more_menu;
    public static final int ibtn_mute_switch = R.id.ibtn_mute_switch;
    public static final int ibtn_term_call = R.id.ibtn_term_call;
    public static final int ibtn_video_switch = R.id.ibtn_video_switch;
    public static final int im_group_chat_Avatar = R.id.im_group_chat_Avatar;
    public static final int im_group_layout_root = R.id.im_group_layout_root;
    public static final int im_item_file_receive_group_stub = R.id.im_item_file_receive_group_stub;
    public static final int im_item_file_receive_stub = R.id.im_item_file_receive_stub;
    public static final int im_item_file_send_stub = R.id.im_item_file_send_stub;
    public static final int im_item_geo_receive_group_sb = R.id.im_item_geo_receive_group_sb;
    public static final int im_item_geo_receive_group_stub = R.id.im_item_geo_receive_group_stub;
    public static final int im_item_geo_receive_stub = R.id.im_item_geo_receive_stub;
    public static final int im_item_geo_send_stub = R.id.im_item_geo_send_stub;
    public static final int im_item_group_receive_stub = R.id.im_item_group_receive_stub;
    public static final int im_item_im_send_stub = R.id.im_item_im_send_stub;
    public static final int im_item_im_send_vs = R.id.im_item_im_send_vs;
    public static final int im_item_image_receive_group_stub = R.id.im_item_image_receive_group_stub;
    public static final int im_item_image_receive_stub = R.id.im_item_image_receive_stub;
    public static final int im_item_image_send_stub = R.id.im_item_image_send_stub;
    public static final int im_item_play_send_stub = R.id.im_item_play_send_stub;
    public static final int im_item_ptt_receive_group_stub = R.id.im_item_ptt_receive_group_stub;
    public static final int im_item_ptt_receive_stub = R.id.im_item_ptt_receive_stub;
    public static final int im_item_ptt_send_stub = R.id.im_item_ptt_send_stub;
    public static final int im_item_search_mode_message_stub = R.id.im_item_search_mode_message_stub;
    public static final int im_item_sms_receive_group_stub = R.id.im_item_sms_receive_group_stub;
    public static final int im_item_sms_receive_stub = R.id.im_item_sms_receive_stub;
    public static final int im_item_sms_send_stub = R.id.im_item_sms_send_stub;
    public static final int im_item_vcard_receive_group_stub = R.id.im_item_vcard_receive_group_stub;
    public static final int im_item_vcard_receive_stub = R.id.im_item_vcard_receive_stub;
    public static final int im_item_vcard_send_stub = R.id.im_item_vcard_send_stub;
    public static final int im_item_video_receive_group_stub = R.id.im_item_video_receive_group_stub;
    public static final int im_item_video_send_stub = R.id.im_item_video_send_stub;
    public static final int im_show_image_view_pager = R.id.im_show_image_view_pager;
    public static final int im_talk_timer = R.id.im_talk_timer;
    public static final int ima_meeting_call = R.id.ima_meeting_call;
    public static final int ima_meeting_mic = R.id.ima_meeting_mic;
    public static final int ima_meeting_uncall = R.id.ima_meeting_uncall;
    public static final int ima_meeting_video_select = R.id.ima_meeting_video_select;
    public static final int image = R.id.image;
    public static final int imageView1 = R.id.imageView1;
    public static final int imageView2 = R.id.imageView2;
    public static final int image_button = R.id.image_button;
    public static final int img_chair = R.id.img_chair;
    public static final int img_check_free = R.id.img_check_free;
    public static final int img_data_small = R.id.img_data_small;
    public static final int img_logo = R.id.img_logo;
    public static final int img_noremote_video = R.id.img_noremote_video;
    public static final int img_pull_down = R.id.img_pull_down;
    public static final int img_small_no_remote_video = R.id.img_small_no_remote_video;
    public static final int input_name = R.id.input_name;
    public static final int items_container = R.id.items_container;
    public static final int ivMapLocation = R.id.ivMapLocation;
    public static final int ivPTTPlay = R.id.ivPTTPlay;
    public static final int ivReceiveImageContent = R.id.ivReceiveImageContent;
    public static final int ivReceiveVideoContent = R.id.ivReceiveVideoContent;
    public static final int ivSendFileContent = R.id.ivSendFileContent;
    public static final int ivSendImageContent = R.id.ivSendImageContent;
    public static final int ivSendState = R.id.ivSendState;
    public static final int ivSendVideoContent = R.id.ivSendVideoContent;
    public static final int ivStartVideo = R.id.ivStartVideo;
    public static final int ivTalkChange = R.id.ivTalkChange;
    public static final int ivTalkTimerCancel = R.id.ivTalkTimerCancel;
    public static final int ivVCardAvatar = R.id.ivVCardAvatar;
    public static final int ivVideoTimeFlag = R.id.ivVideoTimeFlag;
    public static final int iv_add_button = R.id.iv_add_button;
    public static final int iv_background = R.id.iv_background;
    public static final int iv_calling_icon = R.id.iv_calling_icon;
    public static final int iv_contact_header = R.id.iv_contact_header;
    public static final int iv_contact_header_call = R.id.iv_contact_header_call;
    public static final int iv_contact_header_image = R.id.iv_contact_header_image;
    public static final int iv_content_process_bg = R.id.iv_content_process_bg;
    public static final int iv_divider_line = R.id.iv_divider_line;
    public static final int iv_ear_mode = R.id.iv_ear_mode;
    public static final int iv_expression = R.id.iv_expression;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_layer1 = R.id.iv_layer1;
    public static final int iv_layer2 = R.id.iv_layer2;
    public static final int iv_layer3 = R.id.iv_layer3;
    public static final int iv_meeting_type_icon = R.id.iv_meeting_type_icon;
    public static final int iv_menu_icon = R.id.iv_menu_icon;
    public static final int iv_mobile_signal = R.id.iv_mobile_signal;
    public static final int iv_top_icon = R.id.iv_top_icon;
    public static final int iv_uc_online = R.id.iv_uc_online;
    public static final int iv_video_default_bg = R.id.iv_video_default_bg;
    public static final int iv_video_process = R.id.iv_video_process;
    public static final int iv_video_process_bg = R.id.iv_video_process_bg;
    public static final int ivw_file = R.id.ivw_file;
    public static final int ivw_line = R.id.ivw_line;
    public static final int joinBtn = R.id.joinBtn;
    public static final int joinLinLayout = R.id.joinLinLayout;
    public static final int keyboard_frame = R.id.keyboard_frame;
    public static final int king_icon = R.id.king_icon;
    public static final int last_divider_line = R.id.last_divider_line;
    public static final int layout1 = R.id.layout1;
    public static final int layout2 = R.id.layout2;
    public static final int layout_no_meetinglist = R.id.layout_no_meetinglist;
    public static final int left_menu = R.id.left_menu;
    public static final int left_text = R.id.left_text;
    public static final int letterWidget = R.id.letterWidget;
    public static final int lin2 = R.id.lin2;
    public static final int lin3 = R.id.lin3;
    /**
     * listView is the third case and suffix variant of one stem, after listView1 and listview. The
     * value comes only from R.id.listView.
     */
    public static final int listView = R.id.listView;
    public static final int listView_enterpriseConact = R.id.listView_enterpriseConact;
    public static final int listView_group = R.id.listView_group;
    public static final int llList = R.id.llList;
    public static final int ll_call_area = R.id.ll_call_area;
    public static final int ll_center = R.id.ll_center;
    public static final int ll_constacts_head = R.id.ll_constacts_head;
    public static final int ll_have_no_group_view = R.id.ll_have_no_group_view;
    public static final int ll_item_info = R.id.ll_item_info;
    public static final int ll_loading_map = R.id.ll_loading_map;
    public static final int ll_more_menu_frame = R.id.ll_more_menu_frame;
    public static final int ll_new_msg = R.id.ll_new_msg;
    public static final int ll_search_bar = R.id.ll_search_bar;
    public static final int ll_show_location = R.id.ll_show_location;
    public static final int ll_top_frame = R.id.ll_top_frame;
    public static final int llpttReceived = R.id.llpttReceived;
    public static final int loading_adress_name = R.id.loading_adress_name;
    public static final int location_detail = R.id.location_detail;
    public static final int location_detail_geo = R.id.location_detail_geo;
    public static final int location_detail_marker = R.id.location_detail_marker;
    public static final int location_edit = R.id.location_edit;
    public static final int location_edit_show = R.id.location_edit_show;
    public static final int location_layout = R.id.location_layout;
    public static final int location_progressBar = R.id.location_progressBar;
    public static final int login_divide_line = R.id.login_divide_line;
    public static final int lrAttachPageFlagPar = R.id.lrAttachPageFlagPar;
    public static final int lv_attent = R.id.lv_attent;
    /**
     * lv_audio_bitrate, tv_audio_bitate and tv_audio_bitrate_tag differ in both prefix and
     * spelling. Each copies the R.id entry spelled exactly as its own name, so the three cannot be
     * interchanged.
     */
    public static final int lv_audio_bitrate = R.id.lv_audio_bitrate;
    public static final int lv_audio_codec = R.id.lv_audio_codec;
    public static final int lv_data_view = R.id.lv_data_view;
    public static final int lv_delay = R.id.lv_delay;
    public static final int lv_jitter = R.id.lv_jitter;
    public static final int lv_layout_five = R.id.lv_layout_five;
    public static final int lv_layout_five_line = R.id.lv_layout_five_line;
    public static final int lv_layout_three_line = R.id.lv_layout_three_line;
    public static final int lv_line2 = R.id.lv_line2;
    public static final int lv_local_contact = R.id.lv_local_contact;
    public static final int lv_locks = R.id.lv_locks;
    /**
     * lv_meeting_chair_secret, tv_chair_secret and tv_chair_secret_tag form a related set by name,
     * and the guest variants mirror them. Their six values are still fully independent of one
     * another.
     */
    public static final int lv_meeting_chair_secret = R.id.lv_meeting_chair_secret;
    public static final int lv_meeting_guest_secret = R.id.lv_meeting_guest_secret;
    public static final int lv_meeting_id = R.id.lv_meeting_id;
    public static final int lv_meeting_ower = R.id.lv_meeting_ower;
    public static final int lv_meeting_theme = R.id.lv_meeting_theme;
    public static final int lv_meeting_time = R.id.lv_meeting_time;
    public static final int lv_meeting_type = R.id.lv_meeting_type;
    public static final int lv_meetings = R.id.lv_meetings;
    public static final int lv_ration = R.id.lv_ration;
    public static final int lv_vedio_bitrate = R.id.lv_vedio_bitrate;
    public static final int lv_vedio_codec = R.id.lv_vedio_codec;
    public static final int lv_vedio_size = R.id.lv_vedio_size;
    public static final int lv_vedio_speed = R.id.lv_vedio_speed;
    public static final int ly_add_contact = R.id.ly_add_contact;
    public static final int ly_center = R.id.ly_center;
    public static final int ly_dialog = R.id.ly_dialog;
    public static final int ly_entity = R.id.ly_entity;
    public static final int ly_local_contact = R.id.ly_local_contact;
    public static final int ly_meeting = R.id.ly_meeting;
    public static final int ly_nolocal_video = R.id.ly_nolocal_video;
    public static final int ly_noremote_video = R.id.ly_noremote_video;
    public static final int ly_qos_detail = R.id.ly_qos_detail;
    public static final int ly_time_out = R.id.ly_time_out;
    public static final int ly_title = R.id.ly_title;
    public static final int ly_unmeeting = R.id.ly_unmeeting;
    public static final int mainlayout = R.id.mainlayout;
    public static final int manually_enter_fragment = R.id.manually_enter_fragment;
    public static final int meeting_control_local_menu = R.id.meeting_control_local_menu;
    public static final int meeting_control_local_menu_bar = R.id.meeting_control_local_menu_bar;
    public static final int meeting_control_remote_menu = R.id.meeting_control_remote_menu;
    public static final int meeting_control_remote_menu_bar = R.id.meeting_control_remote_menu_bar;
    public static final int meeting_detail_title = R.id.meeting_detail_title;
    public static final int meeting_loading = R.id.meeting_loading;
    public static final int meeting_menu_bottom_bar = R.id.meeting_menu_bottom_bar;
    public static final int memberList = R.id.memberList;
    public static final int menupages = R.id.menupages;
    public static final int messageSearch = R.id.messageSearch;
    public static final int messagingInput = R.id.messagingInput;
    public static final int messagingListView = R.id.messagingListView;
    public static final int msg_tv_time = R.id.msg_tv_time;
    public static final int my_data_view = R.id.my_data_view;
    public static final int name_contact = R.id.name_contact;
    public static final int name_or_number = R.id.name_or_number;
    public static final int native_line = R.id.native_line;
    public static final int need_permission_join = R.id.need_permission_join;
    public static final int need_permission_join_iv = R.id.need_permission_join_iv;
    public static final int need_perssion_join_lin = R.id.need_perssion_join_lin;
    public static final int network_tip_bar = R.id.network_tip_bar;
    public static final int noPermit = R.id.noPermit;
    public static final int notReadPtt = R.id.notReadPtt;
    public static final int not_allow_join = R.id.not_allow_join;
    public static final int not_allow_join_iv = R.id.not_allow_join_iv;
    public static final int not_allow_join_lin = R.id.not_allow_join_lin;
    public static final int noteNone = R.id.noteNone;
    public static final int otherPhone = R.id.otherPhone;
    public static final int pager = R.id.pager;
    public static final int pbImageSend = R.id.pbImageSend;
    public static final int pbImsending = R.id.pbImsending;
    public static final int pbLocationSending = R.id.pbLocationSending;
    public static final int pbPttSending = R.id.pbPttSending;
    public static final int pbVcardSending = R.id.pbVcardSending;
    public static final int pbVideoSend = R.id.pbVideoSend;
    public static final int phonetype = R.id.phonetype;
    public static final int photo_name = R.id.photo_name;
    public static final int portrait = R.id.portrait;
    public static final int portrait_layout = R.id.portrait_layout;
    public static final int post = R.id.post;
    public static final int post_line = R.id.post_line;
    /**
     * progressBar1 and progressbar differ in case and in a trailing digit. Java keeps them apart,
     * as does the resource compiler, which gives each its own value.
     */
    public static final int progressBar1 = R.id.progressBar1;
    public static final int progressbar = R.id.progressbar;
    public static final int quitGroupChat = R.id.quitGroupChat;
    public static final int radio_button = R.id.radio_button;
    public static final int rcs_mood = R.id.rcs_mood;
    public static final int rcs_online = R.id.rcs_online;
    public static final int realtabcontent = R.id.realtabcontent;
    public static final int receive_file_progress = R.id.receive_file_progress;
    public static final int relin = R.id.relin;
    public static final int remark_line = R.id.remark_line;
    public static final int remarks_temp = R.id.remarks_temp;
    public static final int remarks_temp_line = R.id.remarks_temp_line;
    public static final int request = R.id.request;
    public static final int right_image_btn = R.id.right_image_btn;
    public static final int rlMeetingLogView = R.id.rlMeetingLogView;
    public static final int rlReceiveVideoContent = R.id.rlReceiveVideoContent;
    public static final int rlSendVideoContent = R.id.rlSendVideoContent;
    public static final int rlVideoTimer = R.id.rlVideoTimer;
    public static final int rl_assitant_smail = R.id.rl_assitant_smail;
    public static final int rl_big_data_view_container = R.id.rl_big_data_view_container;
    public static final int rl_btn_data_smail = R.id.rl_btn_data_smail;
    public static final int rl_btn_data_smail_assitant = R.id.rl_btn_data_smail_assitant;
    public static final int rl_chari = R.id.rl_chari;
    public static final int rl_content_background = R.id.rl_content_background;
    public static final int rl_data_smail = R.id.rl_data_smail;
    public static final int rl_data_view = R.id.rl_data_view;
    public static final int rl_detail_title = R.id.rl_detail_title;
    public static final int rl_file = R.id.rl_file;
    public static final int rl_first_call_info = R.id.rl_first_call_info;
    public static final int rl_float_date_window = R.id.rl_float_date_window;
    public static final int rl_hungup = R.id.rl_hungup;
    public static final int rl_image_title = R.id.rl_image_title;
    public static final int rl_local_operation = R.id.rl_local_operation;
    public static final int rl_meeting_chats = R.id.rl_meeting_chats;
    public static final int rl_meeting_control = R.id.rl_meeting_control;
    public static final int rl_meeting_group = R.id.rl_meeting_group;
    public static final int rl_meeting_title = R.id.rl_meeting_title;
    public static final int rl_part = R.id.rl_part;
    public static final int rl_remote_video_small_container = R.id.rl_remote_video_small_container;
    public static final int rl_second_call_info = R.id.rl_second_call_info;
    public static final int rl_send_video = R.id.rl_send_video;
    public static final int rl_show_location_parent = R.id.rl_show_location_parent;
    public static final int rl_small_no_remote_video = R.id.rl_small_no_remote_video;
    public static final int rl_title_view = R.id.rl_title_view;
    public static final int rl_title_view_in_meeting = R.id.rl_title_view_in_meeting;
    public static final int rl_top = R.id.rl_top;
    /**
     * The rl_videoCallView fields mix camel case with underscores, as in
     * rl_videoCallView_bottomLocalContainerSub. Those names must match the declared IDs exactly,
     * letter case included.
     */
    public static final int rl_videoCallView_bottomLocalContainer = R.id.rl_videoCallView_bottomLocalContainer;
    public static final int rl_videoCallView_bottomLocalContainerSub = R.id.rl_videoCallView_bottomLocalContainerSub;
    public static final int rl_videoCallView_localFrame = R.id.rl_videoCallView_localFrame;
    public static final int rl_videoCallView_remoteContainer = R.id.rl_videoCallView_remoteContainer;
    public static final int rl_videoCallView_remoteFrame = R.id.rl_videoCallView_remoteFrame;
    public static final int rl_videoCallView_topLocalContainer = R.id.rl_videoCallView_topLocalContainer;
    public static final int rl_videoCallView_topLocalContainerSub = R.id.rl_videoCallView_topLocalContainerSub;
    public static final int rl_video_container = R.id.rl_video_container;
    public static final int rl_view_assitants = R.id.rl_view_assitants;
    public static final int rl_view_assitants_container = R.id.rl_view_assitants_container;
    public static final int rlv_meeting_records = R.id.rlv_meeting_records;
    public static final int rotateTextView = R.id.rotateTextView;
    public static final int satellite = R.id.satellite;
    /**
     * search_bar, search_cancel, search_clear, search_edit and search_icon share a prefix but are
     * five resource entries. search_hint, declared earlier, belongs to the same prefix family and
     * is just as independent.
     */
    public static final int search_bar = R.id.search_bar;
    public static final int search_cancel = R.id.search_cancel;
    public static final int search_clear = R.id.search_clear;
    public static final int search_edit = R.id.search_edit;
    public static final int search_icon = R.id.search_icon;
    public static final int sel_loc_centergap_base = R.id.sel_loc_centergap_base;
    public static final int sel_loc_mapview = R.id.sel_loc_mapview;
    public static final int sel_loc_myloc_btn = R.id.sel_loc_myloc_btn;
    public static final int sel_loc_search = R.id.sel_loc_search;
    public static final int sel_loc_zoomin_btn = R.id.sel_loc_zoomin_btn;
    public static final int sel_loc_zoomout_btn = R.id.sel_loc_zoomout_btn;
    public static final int select_dialog_title = R.id.select_dialog_title;
    public static final int select_group_item = R.id.select_group_item;
    public static final int select_group_item_divide_line = R.id.select_group_item_divide_line;
    public static final int select_group_list_bottom_line = R.id.select_group_list_bottom_line;
    public static final int select_item = R.id.select_item;
    /**
     * select_layout_item_10 sorts ahead of items 2 to 9, and select_layout_item_1 sits much
     * earlier in the file. The order of the declarations never affects which value each field
     * receives.
     */
    public static final int select_layout_item_10 = R.id.select_layout_item_10;
    public static final int select_layout_item_2 = R.id.select_layout_item_2;
    public static final int select_layout_item_3 = R.id.select_layout_item_3;
    public static final int select_layout_item_4 = R.id.select_layout_item_4;
    public static final int select_layout_item_5 = R.id.select_layout_item_5;
    public static final int select_layout_item_6 = R.id.select_layout_item_6;
    public static final int select_layout_item_7 = R.id.select_layout_item_7;
    public static final int select_layout_item_8 = R.id.select_layout_item_8;
    public static final int select_layout_item_9 = R.id.select_layout_item_9;
    public static final int select_no_longer_notify = R.id.select_no_longer_notify;
    public static final int sendPttMessage = R.id.sendPttMessage;
    public static final int setGroupName = R.id.setGroupName;
    public static final int short_divider_line = R.id.short_divider_line;
    public static final int show_video_time = R.id.show_video_time;
    public static final int showvideo_time_and_size = R.id.showvideo_time_and_size;
    public static final int sliding_drawer = R.id.sliding_drawer;
    public static final int sliding_pane_layout = R.id.sliding_pane_layout;
    public static final int street_address = R.id.street_address;
    /**
     * styleDefault, styleDelete, styleMultiple and styleSingle are resource IDs, not ordinal style
     * codes. Comparing them with literals such as 0 or 1 does not test anything meaningful.
     */
    public static final int styleDefault = R.id.styleDefault;
    public static final int styleDelete = R.id.styleDelete;
    public static final int styleMultiple = R.id.styleMultiple;
    public static final int styleSingle = R.id.styleSingle;
    public static final int takevideo_time_and_size = R.id.takevideo_time_and_size;
    public static final int telephone = R.id.telephone;
    public static final int telephone_line = R.id.telephone_line;
    public static final int terrain = R.id.terrain;
    public static final int textEabView = R.id.textEabView;
    public static final int textMsg = R.id.textMsg;
    /**
     * textView and textView1 differ only by a trailing digit. Like text, tvText and textContent,
     * each copies its own entry.
     */
    public static final int textView = R.id.textView;
    public static final int textView1 = R.id.textView1;
    public static final int textView_nodata = R.id.textView_nodata;
    public static final int titleBar = R.id.titleBar;
    public static final int titleLayout = R.id.titleLayout;
    public static final int title_eidt_meeting = R.id.title_eidt_meeting;
    public static final int title_meeting_detail = R.id.title_meeting_detail;
    public static final int title_schedule_meeting = R.id.title_schedule_meeting;
    public static final int tvContactName = R.id.tvContactName;
    public static final int tvDeptName = R.id.tvDeptName;
    public static final int tvDownloadFailed = R.id.tvDownloadFailed;
    public static final int tvIMItemDate = R.id.tvIMItemDate;
    public static final int tvIMItemDateLayout = R.id.tvIMItemDateLayout;
    public static final int tvImageSendProgressValue = R.id.tvImageSendProgressValue;
    public static final int tvInnerSize = R.id.tvInnerSize;
    public static final int tvInnerSizeSend = R.id.tvInnerSizeSend;
    public static final int tvInnerTimeSend = R.id.tvInnerTimeSend;
    public static final int tvItemDetail = R.id.tvItemDetail;
    public static final int tvMessageSender = R.id.tvMessageSender;
    public static final int tvNoticeMessage = R.id.tvNoticeMessage;
    public static final int tvPTTDuration = R.id.tvPTTDuration;
    public static final int tvSMSSendContent = R.id.tvSMSSendContent;
    public static final int tvTalkCancle = R.id.tvTalkCancle;
    public static final int tvText = R.id.tvText;
    public static final int tvVCardNumber = R.id.tvVCardNumber;
    public static final int tvVcardName = R.id.tvVcardName;
    public static final int tvVideoProgress = R.id.tvVideoProgress;
    public static final int tvVideoSendProgressValue = R.id.tvVideoSendProgressValue;
    public static final int tvVideoTime = R.id.tvVideoTime;
    public static final int tv_add_to_custom_contacts = R.id.tv_add_to_custom_contacts;
    public static final int tv_add_to_phone_contacts = R.id.tv_add_to_phone_contacts;
    public static final int tv_alert_info = R.id.tv_alert_info;
    public static final int tv_announcement_title = R.id.tv_announcement_title;
    public static final int tv_audio_bitate = R.id.tv_audio_bitate;
    public static final int tv_audio_codec = R.id.tv_audio_codec;
    public static final int tv_audio_codec_tag = R.id.tv_audio_codec_tag;
    public static final int tv_audio_meeting = R.id.tv_audio_meeting;
    public static final int tv_audio_meeting_long = R.id.tv_audio_meeting_long;
    public static final int tv_audio_meeting_who = R.id.tv_audio_meeting_who;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_cancel_button = R.id.tv_cancel_button;
    public static final int tv_chair_secret = R.id.tv_chair_secret;
    public static final int tv_chari_choose = R.id.tv_chari_choose;
    public static final int tv_chari_choose_tip = R.id.tv_chari_choose_tip;
    public static final int tv_checked_map_detail = R.id.tv_checked_map_detail;
    public static final int tv_contact_account = R.id.tv_contact_account;
    public static final int tv_contact_name = R.id.tv_contact_name;
    public static final int tv_create_group = R.id.tv_create_group;
    public static final int tv_delay = R.id.tv_delay;
    public static final int tv_des_cannot_edit = R.id.tv_des_cannot_edit;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_doc_num = R.id.tv_doc_num;
    public static final int tv_email_flag = R.id.tv_email_flag;
    public static final int tv_empty_enterprise_contact_alert = R.id.tv_empty_enterprise_contact_alert;
    public static final int tv_empty_meeting_alert = R.id.tv_empty_meeting_alert;
    /**
     * The tv_first fields and tv_second fields mirror each other by name: call status, call time,
     * contact account and contact name. The eight values are all distinct, so a first field and
     * its matching second field are never equal.
     */
    public static final int tv_first_call_status = R.id.tv_first_call_status;
    public static final int tv_first_call_time = R.id.tv_first_call_time;
    public static final int tv_first_contact_account = R.id.tv_first_contact_account;
    public static final int tv_first_contact_name = R.id.tv_first_contact_name;
    public static final int tv_free_choose = R.id.tv_free_choose;
    public static final int tv_free_choose_tip = R.id.tv_free_choose_tip;
    public static final int tv_from = R.id.tv_from;
    public static final int tv_geo_description = R.id.tv_geo_description;
    public static final int tv_guest_secret = R.id.tv_guest_secret;
    public static final int tv_id = R.id.tv_id;
    public static final int tv_id_tag = R.id.tv_id_tag;
    public static final int tv_jitter = R.id.tv_jitter;
    public static final int tv_jitter_tag = R.id.tv_jitter_tag;
    public static final int tv_local_operation = R.id.tv_local_operation;
    public static final int tv_meeting_chats = R.id.tv_meeting_chats;
    public static final int tv_meeting_convener = R.id.tv_meeting_convener;
    public static final int tv_meeting_end = R.id.tv_meeting_end;
    public static final int tv_meeting_extension = R.id.tv_meeting_extension;
    public static final int tv_meeting_group = R.id.tv_meeting_group;
    public static final int tv_meeting_history_date_hm = R.id.tv_meeting_history_date_hm;
    public static final int tv_meeting_history_date_ymd = R.id.tv_meeting_history_date_ymd;
    public static final int tv_meeting_history_ower = R.id.tv_meeting_history_ower;
    public static final int tv_meeting_history_title = R.id.tv_meeting_history_title;
    public static final int tv_meeting_history_type = R.id.tv_meeting_history_type;
    public static final int tv_meeting_lock = R.id.tv_meeting_lock;
    public static final int tv_meeting_remain_time = R.id.tv_meeting_remain_time;
    public static final int tv_meeting_time_area = R.id.tv_meeting_time_area;
    public static final int tv_meeting_time_name = R.id.tv_meeting_time_name;
    public static final int tv_meeting_time_tip = R.id.tv_meeting_time_tip;
    public static final int tv_menu_name = R.id.tv_menu_name;
    public static final int tv_msg2 = R.id.tv_msg2;
    public static final int tv_nick_flag = R.id.tv_nick_flag;
    public static final int tv_nolocal_video = R.id.tv_nolocal_video;
    public static final int tv_noremote_video = R.id.tv_noremote_video;
    public static final int tv_ower_tag = R.id.tv_ower_tag;
    public static final int tv_phone_flag = R.id.tv_phone_flag;
    public static final int tv_ration = R.id.tv_ration;
    public static final int tv_ration_tag = R.id.tv_ration_tag;
    public static final int tv_search_edit = R.id.tv_search_edit;
    public static final int tv_second_call_status = R.id.tv_second_call_status;
    public static final int tv_second_call_time = R.id.tv_second_call_time;
    public static final int tv_second_contact_account = R.id.tv_second_contact_account;
    public static final int tv_second_contact_name = R.id.tv_second_contact_name;
    public static final int tv_set_chair = R.id.tv_set_chair;
    public static final int tv_small_no_remote_video = R.id.tv_small_no_remote_video;
    public static final int tv_switch_to_video_alert = R.id.tv_switch_to_video_alert;
    public static final int tv_tab_flag = R.id.tv_tab_flag;
    public static final int tv_tab_name = R.id.tv_tab_name;
    public static final int tv_theme = R.id.tv_theme;
    public static final int tv_theme_tag = R.id.tv_theme_tag;
    public static final int tv_time_tag = R.id.tv_time_tag;
    public static final int tv_tips_down = R.id.tv_tips_down;
    public static final int tv_tips_up = R.id.tv_tips_up;
    public static final int tv_title_attend = R.id.tv_title_attend;
    public static final int tv_to3PTY_btn = R.id.tv_to3PTY_btn;
    public static final int tv_type = R.id.tv_type;
    public static final int tv_type_tag = R.id.tv_type_tag;
    /**
     * Each tv_vedio field has a companion ending in _tag, and lv_vedio fields share the same
     * stems. All are copied with the spelling vedio exactly as in the resource names, and each of
     * them carries its own value.
     */
    public static final int tv_vedio_bitrate = R.id.tv_vedio_bitrate;
    public static final int tv_vedio_bitrate_tag = R.id.tv_vedio_bitrate_tag;
    public static final int tv_vedio_codec = R.id.tv_vedio_codec;
    public static final int tv_vedio_codec_tag = R.id.tv_vedio_codec_tag;
    public static final int tv_vedio_size = R.id.tv_vedio_size;
    public static final int tv_vedio_size_tag = R.id.tv_vedio_size_tag;
    public static final int tv_vedio_speed = R.id.tv_vedio_speed;
    public static final int tv_vedio_speed_tag = R.id.tv_vedio_speed_tag;
    public static final int tv_video_progress_value = R.id.tv_video_progress_value;
    public static final int tv_year_and_month = R.id.tv_year_and_month;
    public static final int tvw_img_num = R.id.tvw_img_num;
    public static final int tvw_notice_sub_title = R.id.tvw_notice_sub_title;
    public static final int tvw_notice_time = R.id.tvw_notice_time;
    public static final int tvw_notice_title = R.id.tvw_notice_title;
    public static final int tvw_play_time = R.id.tvw_play_time;
    public static final int tvw_process_value = R.id.tvw_process_value;
    public static final int tvw_result = R.id.tvw_result;
    public static final int tvw_verification_layout = R.id.tvw_verification_layout;
    /**
     * two, like one earlier, is a resource ID whose name carries no number, so ResourceIds.two is
     * not 2.
     */
    public static final int two = R.id.two;
    /**
     * txt1 through txt4 are four independent entries. Code that wants all four must name each one,
     * because their values follow no step that can be computed from txt1.
     */
    public static final int txt1 = R.id.txt1;
    public static final int txt2 = R.id.txt2;
    public static final int txt3 = R.id.txt3;
    public static final int txt4 = R.id.txt4;
    public static final int txt_account = R.id.txt_account;
    public static final int txt_add_to_new_group = R.id.txt_add_to_new_group;
    public static final int txt_added_contact = R.id.txt_added_contact;
    public static final int txt_an_flag = R.id.txt_an_flag;
    public static final int txt_announce_content = R.id.txt_announce_content;
    public static final int txt_announce_remainder = R.id.txt_announce_remainder;
    public static final int txt_attend_meeting = R.id.txt_attend_meeting;
    public static final int txt_info = R.id.txt_info;
    public static final int txt_instant_meeting = R.id.txt_instant_meeting;
    public static final int txt_message = R.id.txt_message;
    public static final int txt_name_content = R.id.txt_name_content;
    public static final int txt_name_flag = R.id.txt_name_flag;
    public static final int txt_name_remainder = R.id.txt_name_remainder;
    public static final int txt_note = R.id.txt_note;
    public static final int txt_schedult_meeting = R.id.txt_schedult_meeting;
    public static final int txt_sign = R.id.txt_sign;
    public static final int txt_summary_content = R.id.txt_summary_content;
    public static final int txt_summary_flag = R.id.txt_summary_flag;
    public static final int txt_summary_layout = R.id.txt_summary_layout;
    public static final int txt_summary_remainder = R.id.txt_summary_remainder;
    public static final int txt_vcard = R.id.txt_vcard;
    public static final int uc_online = R.id.uc_online;
    /**
     * up_center_element1, up_center_element2, up_left_element and up_right_element mirror the down
     * fields by name. Their values are unrelated to those of the down fields.
     */
    public static final int up_center_element1 = R.id.up_center_element1;
    public static final int up_center_element2 = R.id.up_center_element2;
    public static final int up_left_element = R.id.up_left_element;
    public static final int up_right_element = R.id.up_right_element;
    public static final int v_divide_line = R.id.v_divide_line;
    public static final int v_foot_dividing_line = R.id.v_foot_dividing_line;
    public static final int v_titlebar = R.id.v_titlebar;
    public static final int vertical = R.id.vertical;
    public static final int videoShowBigImage = R.id.videoShowBigImage;
    public static final int videoShowPressImage = R.id.videoShowPressImage;
    public static final int video_inner_background = R.id.video_inner_background;
    public static final int video_send_button = R.id.video_send_button;
    public static final int view_accept = R.id.view_accept;
    public static final int view_contact_results = R.id.view_contact_results;
    public static final int view_decline = R.id.view_decline;
    public static final int view_enterprise_contact_result = R.id.view_enterprise_contact_result;
    public static final int view_fuction = R.id.view_fuction;
    public static final int view_local_data = R.id.view_local_data;
    public static final int view_titlebar = R.id.view_titlebar;
    public static final int voiceButton = R.id.voiceButton;
    public static final int where_location = R.id.where_location;
    public static final int whit_scrollbar = R.id.whit_scrollbar;
    /**
     * xSPUCContactsList ends a family of xSP-prefixed IDs that includes xSPSearchBar,
     * xSPNativeContactList1, xSPChatList1, xSPContactNumbers1, xSPContactEmail and
     * xSPCallLogList1. The lowercase xsp_chat_list is yet another distinct entry. All these
     * prefixes and cases are kept exactly as the resource names declare them.
     */
    public static final int xSPUCContactsList = R.id.xSPUCContactsList;

}
