/*
 * Gives each of its names a fixed int identifier through public static final int fields that
 * callers read by name, for example Dimens.padding_small. Every field is initialized with an int
 * literal, so each is a compile-time constant that Java copies into any class reading it, and a
 * changed value reaches those classes only when they are recompiled as well. The class has no
 * methods and no mutable state, so the fields can be read in any order and from any thread.
 */
package com.huawei.xs.component;

/**
 * Final, so no subclass can add to or hide these names, and every member is static and reached
 * through the class name.
 */
public final class Dimens {
    /**
     * Lines follow alphabetical order of the names, not of the values: activity_horizontal_margin
     * is 2131230720 and activity_vertical_margin 2131230721, but base_tips_height jumps to
     * 2131230780. Because each initializer is a constant, moving a line changes no value.
     */
    public static final int activity_horizontal_margin = 2131230720;
    public static final int activity_vertical_margin = 2131230721;
    public static final int base_tips_height = 2131230780;
    public static final int base_tips_padding_left = 2131230781;
    /**
     * The three call_info fields do not rise in name order: call_info_text_size_001 at 2131230776
     * sits below call_info_item_height_001 at 2131230777 and call_info_item_padding_001 at
     * 2131230778.
     */
    public static final int call_info_item_height_001 = 2131230777;
    public static final int call_info_item_padding_001 = 2131230778;
    public static final int call_info_text_size_001 = 2131230776;
    /**
     * The common_listview_ fields fill every value from 2131230753 (item_min_height) through
     * 2131230771 (item_margin_top_2), but the header image entries at 2131230762, 2131230768 and
     * 2131230769 sit between item entries, so a sub-group cannot be picked out by value range
     * alone.
     */
    public static final int common_listview_header_image_item_margin_right = 2131230762;
    public static final int common_listview_header_image_item_padding_bottom = 2131230769;
    public static final int common_listview_header_image_item_padding_top = 2131230768;
    public static final int common_listview_item_margin_other_item_bottom = 2131230759;
    public static final int common_listview_item_margin_other_item_left = 2131230760;
    public static final int common_listview_item_margin_other_item_right = 2131230761;
    public static final int common_listview_item_margin_other_item_top = 2131230758;
    /**
     * Within margin_parent the values run top 2131230754, bottom 2131230755, left 2131230756,
     * right 2131230757; margin_other_item (2131230758 to 2131230761) and the item padding sides
     * (2131230764 to 2131230767) repeat that top, bottom, left, right order, which is why these
     * alphabetically sorted lines do not show ascending values.
     */
    public static final int common_listview_item_margin_parent_bottom = 2131230755;
    public static final int common_listview_item_margin_parent_left = 2131230756;
    public static final int common_listview_item_margin_parent_right = 2131230757;
    public static final int common_listview_item_margin_parent_top = 2131230754;
    public static final int common_listview_item_margin_top_1 = 2131230770;
    public static final int common_listview_item_margin_top_2 = 2131230771;
    public static final int common_listview_item_min_height = 2131230753;
    public static final int common_listview_item_padding = 2131230763;
    public static final int common_listview_item_padding_bottom = 2131230765;
    public static final int common_listview_item_padding_left = 2131230766;
    public static final int common_listview_item_padding_right = 2131230767;
    public static final int common_listview_item_padding_top = 2131230764;
    public static final int divide_line_margin_left = 2131230772;
    public static final int font_dial_keyboard_default = 2131230742;
    public static final int font_dial_keyboard_small = 2131230743;
    public static final int font_main_entrance_text = 2131230740;
    public static final int font_service_terms_text = 2131230741;
    /**
     * Values follow the numeric suffix rather than text order: font_size1 is 2131230722 and each
     * suffix up to 8 adds one, reaching 2131230729. font_size10 through font_size18 continue at
     * 2131230730 to 2131230735, while font_size0 lies apart at 2131230784; sorting by text is why
     * font_size10 appears before font_size2.
     */
    public static final int font_size0 = 2131230784;
    public static final int font_size1 = 2131230722;
    public static final int font_size10 = 2131230730;
    public static final int font_size11 = 2131230731;
    public static final int font_size12 = 2131230732;
    public static final int font_size14 = 2131230733;
    public static final int font_size16 = 2131230734;
    public static final int font_size18 = 2131230735;
    public static final int font_size2 = 2131230723;
    public static final int font_size3 = 2131230724;
    public static final int font_size4 = 2131230725;
    public static final int font_size5 = 2131230726;
    public static final int font_size6 = 2131230727;
    public static final int font_size7 = 2131230728;
    public static final int font_size8 = 2131230729;
    public static final int font_size_conversation_content = 2131230785;
    public static final int font_size_conversation_name = 2131230786;
    /**
     * font_size_dp_12 through font_size_dp_18 take 2131230736 to 2131230739, the four values right
     * after font_size18 at 2131230735.
     */
    public static final int font_size_dp_12 = 2131230736;
    public static final int font_size_dp_14 = 2131230737;
    public static final int font_size_dp_16 = 2131230738;
    public static final int font_size_dp_18 = 2131230739;
    public static final int im_chat_bottom_min_height = 2131230821;
    public static final int im_gv_face = 2131230779;
    public static final int im_item_date_marginBottom = 2131230810;
    public static final int im_item_date_marginTop = 2131230809;
    public static final int im_item_date_paddingBottom = 2131230806;
    public static final int im_item_date_paddingLeft = 2131230807;
    public static final int im_item_date_paddingRight = 2131230808;
    public static final int im_item_date_paddingTop = 2131230805;
    /**
     * By value im_item_geo_width (2131230795) comes before im_item_geo_height (2131230796), and
     * im_item_geo_image_marginTop follows at 2131230797, although height is declared first here.
     */
    public static final int im_item_geo_height = 2131230796;
    public static final int im_item_geo_image_marginTop = 2131230797;
    public static final int im_item_geo_width = 2131230795;
    public static final int im_item_im_maxWidth = 2131230794;
    public static final int im_item_image_max_length = 2131230818;
    public static final int im_item_image_min_length = 2131230819;
    public static final int im_item_magin_bottom = 2131230791;
    public static final int im_item_magin_top = 2131230790;
    public static final int im_item_margin_button = 2131230824;
    public static final int im_item_padding_common = 2131230822;
    public static final int im_item_padding_long = 2131230823;
    /**
     * The ptt entries run im_item_ptt_width 2131230811, im_item_ptt_max_width 2131230812,
     * im_item_ptt_min_width 2131230813 and im_item_ptt_heigth 2131230814, so their values do not
     * follow the sorted order of these lines.
     */
    public static final int im_item_ptt_heigth = 2131230814;
    public static final int im_item_ptt_max_width = 2131230812;
    public static final int im_item_ptt_min_width = 2131230813;
    public static final int im_item_ptt_not_read_marginLeft = 2131230839;
    public static final int im_item_ptt_textview_marginLeft_imageview = 2131230815;
    public static final int im_item_ptt_width = 2131230811;
    public static final int im_item_receive_im_marginRight = 2131230840;
    public static final int im_item_receive_pictrue_marginLeft = 2131230836;
    public static final int im_item_receive_pictrue_marginRight = 2131230837;
    public static final int im_item_receive_pictrue_width = 2131230835;
    public static final int im_item_send_im_button_height = 2131230834;
    public static final int im_item_send_im_button_width = 2131230833;
    public static final int im_item_send_im_marginLeft = 2131230831;
    public static final int im_item_send_im_paddingleft_right = 2131230832;
    public static final int im_item_send_im_width = 2131230792;
    public static final int im_item_send_marginRight = 2131230825;
    public static final int im_item_send_status_image_width = 2131230829;
    public static final int im_item_send_status_margin = 2131230827;
    public static final int im_item_send_status_marginRight = 2131230826;
    public static final int im_item_send_status_progressBar_width = 2131230828;
    public static final int im_item_sms_max_width = 2131230793;
    public static final int im_item_status_margin = 2131230820;
    /**
     * The vcard values from 2131230798 (im_item_vcard_width) to 2131230804
     * (im_item_vcard_number_textSize) form one run, but the send and receive image margins at
     * 2131230830 and 2131230838 lie outside it, next to other send and receive entries.
     */
    public static final int im_item_vcard_heigth = 2131230799;
    public static final int im_item_vcard_image_width = 2131230800;
    public static final int im_item_vcard_name_margin_image = 2131230801;
    public static final int im_item_vcard_name_maxWidth = 2131230802;
    public static final int im_item_vcard_number_marginTop = 2131230803;
    public static final int im_item_vcard_number_textSize = 2131230804;
    public static final int im_item_vcard_receive_image_marginLeft = 2131230838;
    public static final int im_item_vcard_send_image_marginLeft = 2131230830;
    public static final int im_item_vcard_width = 2131230798;
    public static final int im_item_video_height = 2131230817;
    public static final int im_item_video_width = 2131230816;
    public static final int im_talk_timer_height = 2131230783;
    /**
     * image_thumbnail_size, image_thumbnail_spacing and image_detail_pager_margin take 2131230844
     * to 2131230846, and the four video_call_local fields continue with 2131230847 to 2131230850,
     * just below the meeting block.
     */
    public static final int image_detail_pager_margin = 2131230846;
    public static final int image_thumbnail_size = 2131230844;
    public static final int image_thumbnail_spacing = 2131230845;
    /**
     * The nine info_item_view fields span 2131230744 to 2131230752: the margins come first in top,
     * bottom, left, right order, then Line_spacing at 2131230748, then the paddings in the same
     * side order.
     */
    public static final int info_item_view_Line_spacing = 2131230748;
    public static final int info_item_view_bottom_margin = 2131230745;
    public static final int info_item_view_bottom_padding = 2131230750;
    public static final int info_item_view_left_margin = 2131230746;
    public static final int info_item_view_left_padding = 2131230751;
    public static final int info_item_view_right_margin = 2131230747;
    public static final int info_item_view_right_padding = 2131230752;
    public static final int info_item_view_top_margin = 2131230744;
    public static final int info_item_view_top_padding = 2131230749;
    public static final int listview_divide_height = 2131230775;
    public static final int main_tab_height_001 = 2131230782;
    /**
     * The 22 meeting_ fields hold exactly the values 2131230851 (meeting_dialog_width) through
     * 2131230872 (meeting_im_item_sms_max_width), and 2131230872 is the highest value in the
     * class.
     */
    public static final int meeting_detail_btnclose_margin_right = 2131230853;
    public static final int meeting_detail_btnclose_padding = 2131230854;
    public static final int meeting_detail_content_padding_bottom = 2131230858;
    public static final int meeting_detail_content_padding_left = 2131230859;
    public static final int meeting_detail_content_padding_top = 2131230857;
    public static final int meeting_detail_line_height = 2131230855;
    public static final int meeting_detail_line_padding = 2131230856;
    public static final int meeting_detail_title_height = 2131230852;
    public static final int meeting_detail_tv_width = 2131230860;
    public static final int meeting_dialog_width = 2131230851;
    public static final int meeting_im_item_padding_long = 2131230871;
    public static final int meeting_im_item_sms_max_width = 2131230872;
    public static final int meeting_menu_bottom_btn_margin = 2131230869;
    public static final int meeting_menu_bottom_btn_margin_left = 2131230867;
    public static final int meeting_menu_bottom_btn_margin_right = 2131230868;
    public static final int meeting_menu_bottom_height = 2131230865;
    public static final int meeting_menu_bottom_margin = 2131230866;
    public static final int meeting_qos_title_height = 2131230861;
    public static final int meeting_qos_title_tv_margin_right = 2131230864;
    public static final int meeting_qos_title_tvtag_time_margin_right = 2131230863;
    public static final int meeting_qos_tv_tag = 2131230862;
    public static final int meeting_title_txt_size = 2131230870;
    public static final int nav_bar_im_height = 2131230842;
    public static final int nav_bar_im_height_last = 2131230843;
    public static final int nav_bar_im_minWidth = 2131230841;
    public static final int normal_reading_text_size = 2131230774;
    public static final int padding_large = 2131230789;
    public static final int padding_medium = 2131230788;
    public static final int padding_small = 2131230787;
    public static final int regular_text_size = 2131230773;
    /**
     * The values lie just under Integer.MAX_VALUE, 2147483647: adding 16252776 to the largest one
     * here, 2131230872, already wraps to a negative int, so sums or offsets built from these
     * identifiers can overflow.
     */
    public static final int video_call_local_height = 2131230848;
    public static final int video_call_local_marginBottom = 2131230850;
    public static final int video_call_local_marginRight = 2131230849;
    public static final int video_call_local_width = 2131230847;
}
