/*
 * Holds attribute id arrays, one per custom styled view, and for each array a set of int constants
 * giving the position of one attribute inside it. A caller reads styled attributes with one of the
 * arrays and then indexes the result with the matching constants, so an array and its constants
 * must change together. Most constants are compile-time constants with inline initialisers. The
 * title-bar indexes for the gallery and map screens are instead blank finals that the static block
 * fills in when the class is initialised.
 */
package com.huawei.unico;

/**
 * Styleable attribute arrays and the indexes of their attributes.
 */
public final class AttrIds {
    /**
     * Array order fixes the indexes below: adSize reads slot 0, adSizes slot 1 and adUnitId slot
     * 2.
     */
    public static final int[] AdsAttrs = {
        2130772009, 2130772010, 2130772011
    };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * The MapAttrs constants are declared in alphabetical order, not index order: mapType is slot
     * 0 even though it is listed after cameraZoom, which is slot 5.
     */
    public static final int[] MapAttrs = {
        2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018,
        2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025
    };
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 6;
    public static final int MapAttrs_uiRotateGestures = 7;
    public static final int MapAttrs_uiScrollGestures = 8;
    public static final int MapAttrs_uiTiltGestures = 9;
    public static final int MapAttrs_uiZoomControls = 10;
    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_useViewLifecycle = 12;
    public static final int MapAttrs_zOrderOnTop = 13;
    /**
     * Two entries; scrollItem is slot 0 and quickActionItem is slot 1.
     */
    public static final int[] RightSlideList = {
        2130772007, 2130772008
    };
    public static final int RightSlideList_quickActionItem = 1;
    public static final int RightSlideList_scrollItem = 0;
    /**
     * Seven entries indexed 0 to 6, with orientation at 0 and animateOnClick at 6.
     */
    public static final int[] SlidingDrawer = {
        2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999
    };
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;
    public static final int SlidingDrawer_bottomOffset = 3;
    public static final int SlidingDrawer_content = 2;
    public static final int SlidingDrawer_handle = 1;
    public static final int SlidingDrawer_orientation = 0;
    public static final int SlidingDrawer_topOffset = 4;
    public static final int[] contactList = {
        2130771984, 2130771985
    };
    public static final int contactList_itemStyle = 0;
    public static final int contactList_itemType = 1;
    public static final int[] contacts = {
        2130771968, 2130771969, 2130771970, 2130771971
    };
    public static final int contacts_fragmentStyle = 2;
    public static final int contacts_hasLetterWidget = 0;
    public static final int contacts_headerViewStyle = 3;
    public static final int contacts_searchEditHint = 1;
    /**
     * Note is slot 0 and inputHint is slot 1, the reverse of their declaration order.
     */
    public static final int[] customContact = {
        2130772026, 2130772027
    };
    public static final int customContact_inputHint = 1;
    public static final int customContact_note = 0;
    public static final int[] gallerty_title = {
        2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033
    };
    /**
     * Blank final with no initialiser; its value comes only from the static block, so it is not a
     * compile-time constant and callers read it at run time rather than inlining it.
     */
    public static final int gallerty_title_gallertyLeftIcon;
    public static final int gallerty_title_gallertyLeftLabel;
    public static final int gallerty_title_gallertyRightIcon;
    public static final int gallerty_title_gallertyRightLabel;
    public static final int gallerty_title_gallertyTitleIcon;
    public static final int gallerty_title_gallertyTitleLabel;
    public static final int[] infoItem = {
        2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992
    };
    public static final int infoItem_contentLabel = 0;
    public static final int infoItem_editMode = 4;
    public static final int infoItem_jumpMode = 5;
    public static final int infoItem_leftSingleLable = 2;
    public static final int infoItem_noteLabel = 1;
    public static final int infoItem_rightImg = 3;
    public static final int infoItem_showSingleLeft = 6;
    /**
     * Same six-slot layout as gallerty_title: label and icon pairs for left (0, 1), title (2, 3)
     * and right (4, 5).
     */
    public static final int[] map_title = {
        2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039
    };
    /**
     * Blank final set in the static block, like the gallerty_title indexes.
     */
    public static final int map_title_mapLeftIcon;
    public static final int map_title_mapLeftLabel;
    public static final int map_title_mapRightIcon;
    public static final int map_title_mapRightLabel;
    public static final int map_title_mapTitleIcon;
    public static final int map_title_mapTitleLabel;
    public static final int[] meetingTitle = {
        2130771980, 2130771981, 2130771982, 2130771983
    };
    public static final int meetingTitle_mLeftIcon = 0;
    public static final int meetingTitle_mRightIcon = 3;
    public static final int meetingTitle_mRightLabel = 2;
    public static final int meetingTitle_mTitleLabel = 1;
    public static final int[] page = {
        2130771972, 2130771973
    };
    public static final int page_hint = 1;
    public static final int page_layout = 0;
    public static final int[] setting = {
        2130772003, 2130772004, 2130772005, 2130772006
    };
    public static final int setting_isShowMiddle = 3;
    public static final int setting_leftTag = 0;
    public static final int setting_middleDrawable = 1;
    public static final int setting_rightDrawable = 2;
    public static final int[] switchWindow = {
        2130772000, 2130772001, 2130772002
    };
    public static final int switchWindow_offDrawable = 2;
    public static final int switchWindow_onDrawable = 1;
    public static final int switchWindow_switchstate = 0;
    /**
     * The same left, title and right label/icon layout as the gallery and map title bars, but with
     * labels and icons in a different order: left label 0, left icon 1, title label 2, title icon
     * 3, right label 4, right icon 5.
     */
    public static final int[] title = {
        2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979
    };
    public static final int title_leftIcon = 1;
    public static final int title_leftLabel = 0;
    public static final int title_rightIcon = 5;
    public static final int title_rightLabel = 4;
    public static final int title_titleIcon = 3;
    public static final int title_titleLabel = 2;
    /**
     * Its single id is the same number as the first entry of SlidingDrawer, so video_orientation
     * and SlidingDrawer_orientation both read that attribute at slot 0.
     */
    public static final int[] video = {
        2130771993
    };
    public static final int video_orientation = 0;

    static {
        // Java requires each blank static final to be assigned exactly once before initialisation
        // ends, and this block does that. The values follow the same slot layout as the title
        // array: label first, then icon, for left, title and right.
        map_title_mapTitleLabel = 2;
        map_title_mapTitleIcon = 3;
        map_title_mapRightLabel = 4;
        map_title_mapRightIcon = 5;
        map_title_mapLeftLabel = 0;
        map_title_mapLeftIcon = 1;
        // Same slot numbers as the map title bar, because both six-entry arrays are laid out the
        // same way.
        gallerty_title_gallertyTitleLabel = 2;
        gallerty_title_gallertyTitleIcon = 3;
        gallerty_title_gallertyRightLabel = 4;
        gallerty_title_gallertyRightIcon = 5;
        gallerty_title_gallertyLeftLabel = 0;
        gallerty_title_gallertyLeftIcon = 1;
    }
}
