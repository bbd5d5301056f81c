/*
 * Pairs int arrays of attribute ids with int index constants. A constant prefixed with an array's
 * name is a position in that array, so SlidingDrawer_content, 2, picks SlidingDrawer's third
 * entry. Each index set runs from zero to the array's length minus one, with no gap or repeat.
 */
package com.huawei.xs.widget;

public final class Styleable {
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    /**
     * MapAttrs indices are not alphabetical: mapType is 0, the camera ones take 1 to 5, the ui
     * ones 6 to 11, then useViewLifecycle 12 and zOrderOnTop 13, one for each of the 14 entries.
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
    /**
     * SlidingDrawer_orientation, index 0, addresses 2130771993, the same id that video holds.
     */
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;
    public static final int SlidingDrawer_bottomOffset = 3;
    public static final int SlidingDrawer_content = 2;
    public static final int SlidingDrawer_handle = 1;
    public static final int SlidingDrawer_orientation = 0;
    public static final int SlidingDrawer_topOffset = 4;
    public static final int contactList_itemStyle = 0;
    public static final int contactList_itemType = 1;
    public static final int contacts_fragmentStyle = 2;
    public static final int contacts_hasLetterWidget = 0;
    public static final int contacts_headerViewStyle = 3;
    public static final int contacts_searchEditHint = 1;
    public static final int infoItem_contentLabel = 0;
    public static final int infoItem_editMode = 4;
    public static final int infoItem_jumpMode = 5;
    public static final int infoItem_leftSingleLable = 2;
    public static final int infoItem_noteLabel = 1;
    public static final int infoItem_rightImg = 3;
    public static final int infoItem_showSingleLeft = 6;
    public static final int meetingTitle_mLeftIcon = 0;
    public static final int meetingTitle_mRightIcon = 3;
    public static final int meetingTitle_mRightLabel = 2;
    public static final int meetingTitle_mTitleLabel = 1;
    public static final int page_hint = 1;
    public static final int page_layout = 0;
    public static final int setting_isShowMiddle = 3;
    public static final int setting_leftTag = 0;
    public static final int setting_middleDrawable = 1;
    public static final int setting_rightDrawable = 2;
    public static final int switchWindow_offDrawable = 2;
    public static final int switchWindow_onDrawable = 1;
    public static final int switchWindow_switchstate = 0;
    /**
     * The title indices pair label before icon: leftLabel 0, leftIcon 1, titleLabel 2, titleIcon
     * 3, rightLabel 4, rightIcon 5.
     */
    public static final int title_leftIcon = 1;
    public static final int title_leftLabel = 0;
    public static final int title_rightIcon = 5;
    public static final int title_rightLabel = 4;
    public static final int title_titleIcon = 3;
    public static final int title_titleLabel = 2;
    public static final int video_orientation = 0;

    /**
     * These finals have no initializer, so the language requires the static block to assign each
     * one exactly once. final fixes only the reference, so a write into an element is seen by
     * every reader.
     */
    public static final int[] AdsAttrs;
    public static final int[] MapAttrs;
    /**
     * scrollItem 0 and quickActionItem 1 address RightSlideList's two entries.
     */
    public static final int RightSlideList_quickActionItem = 1;
    public static final int RightSlideList_scrollItem = 0;
    public static final int[] RightSlideList;
    public static final int[] SlidingDrawer;
    public static final int[] contactList;
    public static final int[] contacts;
    public static final int[] infoItem;
    public static final int[] meetingTitle;
    public static final int[] page;
    public static final int[] setting;
    public static final int[] switchWindow;
    public static final int[] title;
    /**
     * video is the only array filled at its declaration, and its single entry equals
     * SlidingDrawer's first.
     */
    public static final int[] video = new int[]{2130771993};

    static {
        // Each array lists its ids in ascending order, and the index constants rely on that order:
        // moving an entry changes what each index after it points to.
        AdsAttrs = new int[]{2130772009, 2130772010, 2130772011};
        MapAttrs = new int[]{2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025};
        RightSlideList = new int[]{2130772007, 2130772008};
        SlidingDrawer = new int[]{2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999};
        contactList = new int[]{2130771984, 2130771985};
        contacts = new int[]{2130771968, 2130771969, 2130771970, 2130771971};
        infoItem = new int[]{2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
        meetingTitle = new int[]{2130771980, 2130771981, 2130771982, 2130771983};
        page = new int[]{2130771972, 2130771973};
        setting = new int[]{2130772003, 2130772004, 2130772005, 2130772006};
        switchWindow = new int[]{2130772000, 2130772001, 2130772002};
        title = new int[]{2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    }
}
