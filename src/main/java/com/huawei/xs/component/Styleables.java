/*
 * Pairs each int array of identifiers with int index constants naming positions in it, so code can
 * pick one element by name, as in MapAttrs[MapAttrs_cameraZoom]. An index constant belongs to the
 * array whose name is its prefix before the last underscore-separated part, and its value runs
 * from 0 to that array's length minus one. The index fields are compile-time constants copied into
 * the classes that read them, while the arrays are built once when this class initializes and are
 * read through the class.
 */
package com.huawei.xs.component;

/**
 * Each array's index constants cover 0 up to its length minus one with no gap and no repeat, so a
 * new element needs a new index constant holding the next free position.
 */
public final class Styleables {
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * In every array here the elements appear in ascending order; for example AdsAttrs_adUnitId =
     * 2 selects 2130772011.
     */
    public static final int[] AdsAttrs = new int[]{2130772009, 2130772010, 2130772011};
    /**
     * Index constants are listed by name, not by position: MapAttrs_mapType is 0, so
     * MapAttrs[MapAttrs_mapType] is 2130772012, while MapAttrs_cameraZoom = 5 selects 2130772017.
     */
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
    public static final int[] MapAttrs = new int[]{2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025};
    public static final int RightSlideList_quickActionItem = 1;
    public static final int RightSlideList_scrollItem = 0;
    public static final int[] RightSlideList = new int[]{2130772007, 2130772008};
    /**
     * SlidingDrawer_orientation is index 0, so it reads 2130771993, the same value that the
     * one-element video array holds below.
     */
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;
    public static final int SlidingDrawer_bottomOffset = 3;
    public static final int SlidingDrawer_content = 2;
    public static final int SlidingDrawer_handle = 1;
    public static final int SlidingDrawer_orientation = 0;
    public static final int SlidingDrawer_topOffset = 4;
    public static final int[] SlidingDrawer = new int[]{2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999};
    public static final int contactList_itemStyle = 0;
    public static final int contactList_itemType = 1;
    public static final int[] contactList = new int[]{2130771984, 2130771985};
    public static final int contacts_fragmentStyle = 2;
    public static final int contacts_hasLetterWidget = 0;
    public static final int contacts_headerViewStyle = 3;
    public static final int contacts_searchEditHint = 1;
    public static final int[] contacts = new int[]{2130771968, 2130771969, 2130771970, 2130771971};
    public static final int customContact_inputHint = 1;
    public static final int customContact_note = 0;
    public static final int[] customContact = new int[]{2130772026, 2130772027};
    /**
     * gallerty_title, map_title and title give their six indices the same layout, LeftLabel 0,
     * LeftIcon 1, TitleLabel 2, TitleIcon 3, RightLabel 4, RightIcon 5, so code reading one of
     * them can use the same positions for the others.
     */
    public static final int gallerty_title_gallertyLeftIcon = 1;
    public static final int gallerty_title_gallertyLeftLabel = 0;
    public static final int gallerty_title_gallertyRightIcon = 5;
    public static final int gallerty_title_gallertyRightLabel = 4;
    public static final int gallerty_title_gallertyTitleIcon = 3;
    public static final int gallerty_title_gallertyTitleLabel = 2;
    public static final int[] gallerty_title = new int[]{2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033};
    public static final int infoItem_contentLabel = 0;
    public static final int infoItem_editMode = 4;
    public static final int infoItem_jumpMode = 5;
    public static final int infoItem_leftSingleLable = 2;
    public static final int infoItem_noteLabel = 1;
    public static final int infoItem_rightImg = 3;
    public static final int infoItem_showSingleLeft = 6;
    public static final int[] infoItem = new int[]{2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
    public static final int map_title_mapLeftIcon = 1;
    public static final int map_title_mapLeftLabel = 0;
    public static final int map_title_mapRightIcon = 5;
    public static final int map_title_mapRightLabel = 4;
    public static final int map_title_mapTitleIcon = 3;
    public static final int map_title_mapTitleLabel = 2;
    public static final int[] map_title = new int[]{2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039};
    /**
     * meetingTitle has four indices in another layout, mLeftIcon 0, mTitleLabel 1, mRightLabel 2,
     * mRightIcon 3, so the six-entry title positions do not carry over to it.
     */
    public static final int meetingTitle_mLeftIcon = 0;
    public static final int meetingTitle_mRightIcon = 3;
    public static final int meetingTitle_mRightLabel = 2;
    public static final int meetingTitle_mTitleLabel = 1;
    public static final int[] meetingTitle = new int[]{2130771980, 2130771981, 2130771982, 2130771983};
    public static final int page_hint = 1;
    public static final int page_layout = 0;
    public static final int[] page = new int[]{2130771972, 2130771973};
    /**
     * setting_isShowMiddle takes index 3, after the two drawables, so
     * setting[setting_isShowMiddle] is 2130772006.
     */
    public static final int setting_isShowMiddle = 3;
    public static final int setting_leftTag = 0;
    public static final int setting_middleDrawable = 1;
    public static final int setting_rightDrawable = 2;
    public static final int[] setting = new int[]{2130772003, 2130772004, 2130772005, 2130772006};
    public static final int switchWindow_offDrawable = 2;
    public static final int switchWindow_onDrawable = 1;
    public static final int switchWindow_switchstate = 0;
    public static final int[] switchWindow = new int[]{2130772000, 2130772001, 2130772002};
    public static final int title_leftIcon = 1;
    public static final int title_leftLabel = 0;
    public static final int title_rightIcon = 5;
    public static final int title_rightLabel = 4;
    public static final int title_titleIcon = 3;
    public static final int title_titleLabel = 2;
    public static final int[] title = new int[]{2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    /**
     * video_orientation 0 picks video[0], 2130771993, which equals
     * SlidingDrawer[SlidingDrawer_orientation], so the two arrays share that one identifier.
     */
    public static final int video_orientation = 0;
    public static final int[] video = new int[]{2130771993};
}
