/*
 * Meeting video screen built on XSPShowVideo. It places the remote video either in a centered 11:9
 * box or in a small corner slot, shows a thumbnail for a shared desktop or document, and shows an
 * optional assistant video that can trade places with the remote video. smallViewType records what
 * occupies the small slot, and currentViewType records which shared data is active. The
 * data-sharing calls and the remote-video moves read and rewrite both fields together with
 * deskTopShared and docShared. Assistant arrival and removal arrive as local broadcasts whose
 * receivers write this view's package-private fields. setxSPObserver must run before
 * setOpenVideoBg, rotateCamera or rotateCameraDelayed, which call the observer directly.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.util.DensityUtil;

public class XSPMeetingShowVideo extends XSPShowVideo {

    private RelativeLayout videoContainer;
    /**
     * These are the layout params of the inflated small remote container, captured in findViews.
     * The same object is passed to place both the remote video and the assistant frame in the
     * small corner size.
     */
    RelativeLayout.LayoutParams smallRemoteLayoutParams;
    /**
     * A centered box of videoWidth by videoHeight, built in initLayoutParams, which serves as the
     * remote video's normal big size.
     */
    private RelativeLayout.LayoutParams bigLayoutParams;
    private RelativeLayout remoteSmallContainer;
    private RelativeLayout dataSmallLayout;
    /**
     * Holds the occupant of the small slot. NULL means the slot is empty, which is the only state
     * in which AddAssitantReceiver puts the assistant there.
     */
    ShowType smallViewType = ShowType.NULL;
    /**
     * Records the shared data that is active. When both a desktop and a document are shared,
     * initDataView makes DESK_TOP win.
     */
    private ShowType currentViewType = ShowType.NULL;
    /**
     * Says whether the content of the small slot is currently shown; actionSmallView flips it
     * through setSmallViewVisible.
     */
    private boolean smallViewVisible = true;
    /**
     * True between setCloseVideoBg and setOpenVideoBg. The layout moves read it to choose between
     * the small and the full-size off-camera placeholder, and actionBigAssitantView does nothing
     * while it is set.
     */
    boolean videoClosed = false;
    
    public boolean deskTopShared = false;
    public boolean docShared = false;
    public boolean assitantAdded = false;

    private ImageButton switchViewButton;
    private RelativeLayout dataSmallButtonLayout;
    private RelativeLayout bigDataViewContainer;
    private RelativeLayout docSmallView;
    private ImageView dataSmallImage;
    private boolean localVideoOn = true;
    
    private RelativeLayout noRemoteVideoLayout;
    private RelativeLayout noLocalVideoLayout;

    private int videoHeight;
    private int videoWidth;
    /**
     * True while the remote video uses fullScreenParams and false while it uses bigLayoutParams.
     * switchBigSmall toggles it, and actionBigRemoteVideo resets it to false.
     */
    private boolean bigViewFlag = true;
    private RelativeLayout smallNoRemoteVideoLayout;

    /**
     * Makes setDSView run its desktop thumbnail setup once per desktop share; resetDeskTopState
     * clears it for the next share.
     */
    private boolean dsViewInited = false;
    /**
     * While this is true, setDSView and setSmallDataView keep the data thumbnail hidden even when
     * data owns the small slot.
     */
    boolean dataViewHidden = false;
    
    /**
     * True while the assistant surface fills the big remote frame and the remote surface sits in
     * the assistant's small frame.
     */
    boolean assitantBigView = false;
    /**
     * True while the assistant frame is at its larger small size and false while it is tiny;
     * switchAssitantSmallView flips it after resizing.
     */
    boolean assitantCutOn = false;
    public SurfaceView assitantSurfaceView;
    RelativeLayout assitantsView;
    RelativeLayout assitantsContainer;
    RelativeLayout assitantSmallLayout;
    ImageButton assitantSwitchButton;
    RelativeLayout assitantDataSmallLayout;
    
    ShowViewListener xspObserver;

    /**
     * Both receivers are created with this view so that they can write its fields.
     * registerReceivers and unregisterReceivers pass these same objects to the broadcast manager.
     */
    private BroadcastReceiver addAssitantReceiver = new AddAssitantReceiver(this);

    private BroadcastReceiver removeAssitantReceiver = new RemoveAssistantReceiver(this);

    public View.OnClickListener clickListener = new VideoClickListener(this);

    GestureDetector gestureDetector = new GestureDetector(getContext(), new VideoGestureListener(this));

    /**
     * GONE, rather than INVISIBLE, is used for hiding, so the three assistant views stop taking
     * layout space.
     */
    static void showAssitantViews(XSPMeetingShowVideo video, boolean show) {
        int visibility;
        if (show) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        video.assitantSurfaceView.setVisibility(visibility);
        video.assitantsView.setVisibility(visibility);
        video.assitantSmallLayout.setVisibility(visibility);
    }

    // the flag argument is ignored, the assistant always leaves the big view
    static boolean resetAssitantBigView(XSPMeetingShowVideo video, boolean bigView) {
        video.assitantBigView = false;
        return false;
    }

    /**
     * Toggles the assistant video between its small frame and the big remote frame; nothing
     * happens while the remote video is closed. Both containers are emptied before the surfaces
     * move, because a view can have only one parent at a time.
     */
    static void actionBigAssitantView(XSPMeetingShowVideo video) {
        LogHelper.logDebug("XSPMeetingShowVideo",
                "assitant--->actionBigAssitantView isBViewAssitant ==" + video.assitantBigView + "  isCloseVideo=" + video.videoClosed);
        if (!video.videoClosed) {
            if (video.assitantBigView) {
                video.restoreAssitantView();
            } else {
                // swap: remote video goes to the small assistant frame, assistant video becomes the big one
                video.assitantsContainer.removeAllViews();
                video.remoteContainer.removeAllViews();
                // After the swap the remote surface is the small one drawn over the assistant's
                // surface. It is marked as a media overlay so that it stays visible on top.
                video.remoteSurfaceView.setZOrderMediaOverlay(true);
                video.assitantsContainer.addView(video.remoteSurfaceView);
                video.assitantsView.updateViewLayout(video.assitantsContainer, video.smallRemoteLayoutParams);
                video.remoteContainer.addView(video.assitantSurfaceView);
                // The assistant surface gets fullScreenParams here. restoreAssitantView returns
                // the remote surface to bigLayoutParams.
                video.remoteFrame.updateViewLayout(video.remoteContainer, video.fullScreenParams);
                video.assitantBigView = true;
            }
        }
    }

    /**
     * Toggles the assistant frame between the small slot size and tinyLocalParams. The icon shows
     * what the next tap will do: cut_on while tiny and cut_off while small. The selected state is
     * true while the frame is tiny.
     */
    static void switchAssitantSmallView(XSPMeetingShowVideo video) {
        if (video.assitantCutOn) {
            video.assitantsView.updateViewLayout(video.assitantsContainer, video.tinyLocalParams);
            video.assitantSwitchButton.setImageResource(DrawableResourceIds.meeting_selector_002_cut_on);
        } else {
            video.assitantsView.updateViewLayout(video.assitantsContainer, video.smallRemoteLayoutParams);
            video.assitantSwitchButton.setImageResource(DrawableResourceIds.meeting_selector_003_cut_off);
        }
        video.assitantSwitchButton.setSelected(video.assitantCutOn);
        video.assitantCutOn = !video.assitantCutOn;
    }

    public XSPMeetingShowVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setxSPObserver(ShowViewListener xspObserver){
        this.xspObserver = xspObserver;
    }

    @Override
    public final int getLayoutId() {
        return LayoutResources.meeting_xsp_003_video_show;
    }

    @Override
    public final void findViews() {
        // super runs first so that the inherited frames and containers used below and in later
        // methods are already bound.
        super.findViews();
        videoContainer = (RelativeLayout) findViewById(ResourceIds.rl_video_container);
        dataSmallLayout = (RelativeLayout) findViewById(ResourceIds.rl_data_smail);
        remoteSmallContainer = (RelativeLayout) findViewById(ResourceIds.rl_remote_video_small_container);
        // The layout params object of the container is kept itself, not copied. Later
        // updateViewLayout calls therefore share one instance between the remote and assistant
        // containers.
        smallRemoteLayoutParams = (RelativeLayout.LayoutParams) remoteSmallContainer.getLayoutParams();
        switchViewButton = (ImageButton) findViewById(ResourceIds.btn_switch_view);
        dataSmallButtonLayout = (RelativeLayout) findViewById(ResourceIds.rl_btn_data_smail);
        bigDataViewContainer = (RelativeLayout) findViewById(ResourceIds.rl_big_data_view_container);
        docSmallView = (RelativeLayout) findViewById(ResourceIds.rl_view_small);
        dataSmallImage = (ImageView) findViewById(ResourceIds.img_data_small);
        noRemoteVideoLayout = (RelativeLayout) findViewById(ResourceIds.ly_noremote_video);
        noLocalVideoLayout = (RelativeLayout) findViewById(ResourceIds.ly_nolocal_video);
        smallNoRemoteVideoLayout = (RelativeLayout) findViewById(ResourceIds.rl_small_no_remote_video);
        // All of these taps go to the single clickListener created for this view.
        switchViewButton.setOnClickListener(clickListener);
        remoteSmallContainer.setOnClickListener(clickListener);
        dataSmallLayout.setOnClickListener(clickListener);
        // The local video frame is disabled in the meeting screen.
        localViewFrame.setEnabled(false);
        
        assitantsView = (RelativeLayout) findViewById(ResourceIds.rl_view_assitants);
        assitantsContainer = (RelativeLayout) findViewById(ResourceIds.rl_view_assitants_container);
        assitantSmallLayout = (RelativeLayout) findViewById(ResourceIds.rl_assitant_smail);
        assitantSmallLayout.setOnClickListener(clickListener);
        assitantDataSmallLayout = (RelativeLayout) findViewById(ResourceIds.rl_btn_data_smail_assitant);
        assitantSwitchButton = (ImageButton) findViewById(ResourceIds.btn_switch_view_assitant);
        assitantSwitchButton.setOnClickListener(clickListener);
    }
    
    
    @Override
    public final void registerReceivers() {
        super.registerReceivers();
        // The receivers are registered with LocalBroadcastManager on the application context, so
        // only broadcasts sent through that same in-process manager reach them. Unregistering must
        // use the same receiver objects, which unregisterReceivers does.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(addAssitantReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_ADDASSITANT"));
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(removeAssitantReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_RMVASSITANT"));
    }
    
    // unregister receiver
    @Override
    public final void unregisterReceivers() {
        super.unregisterReceivers();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(addAssitantReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(removeAssitantReceiver);
    }

    
    @Override
    public final void initLayoutParams() {
        // super runs first because fullScreenParams and tinyLocalParams come from it and gain
        // extra rules at the end of this method.
        super.initLayoutParams();
        
        int screenWith = DensityUtil.getScreenWidth(context);
        int screenHeight = DensityUtil.getScreenHeight(context);
        // The sides are swapped so that screenWith is always the longer one. The box is then
        // landscape in either orientation.
        if (screenWith <= screenHeight) {
            int temp = screenHeight;
            screenHeight = screenWith;
            screenWith = temp;
        }
        
        // Finds the largest 11:9 box that fits the screen by splitting each side into units and
        // using the smaller unit for both sides. For example, 1920x1080 gives heightUnit 120 and
        // widthUnit 174, so the box becomes 1320x1080.
        int heightUnit = screenHeight / 9;
        int widthUnit = screenWith / 11;
        
        // Equal units mean the screen already has the 11:9 shape. The exact screen size is then
        // used, which keeps the pixels that integer division would lose.
        if (heightUnit == widthUnit) {
            videoWidth = screenWith;
            videoHeight = screenHeight;
        } else if (widthUnit > heightUnit) {
            videoWidth = heightUnit * 11;
            videoHeight = heightUnit * 9;
        } else {
            videoWidth = widthUnit * 11;
            videoHeight = widthUnit * 9;
        }
        
        
        LogHelper.logDebug("XSPMeetingShowVideo", "meeting--->dimension:screenHeight:" + screenHeight + "  screenWith:" + screenWith 
                + "  videoHeight==" + videoHeight + "  videoWidth==" + videoWidth);

        bigLayoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        bigLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Adds centering to fullScreenParams and right alignment to tinyLocalParams. Every later
        // updateViewLayout that uses them inherits these rules.
        fullScreenParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        tinyLocalParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * Overrides the base hook with nothing. Frames are placed only by initLayoutParams and the
     * action methods below.
     */
    @Override
    public void setViewLayoutParams() {
    }

    @Override
    public final void setRemoteClick() {
        // Touches anywhere in the video container go to a VideoTouchListener bound to this view.
        videoContainer.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Moves the remote video into the small corner slot and shows the big data container, so
     * shared data becomes the main view. While the remote video is closed, the small off-camera
     * placeholder replaces the full-size one. VIDEO is then recorded as the occupant of the small
     * slot.
     */
    public final void actionSmallRemoteVideo() {
        LogHelper.logDebug("XSPMeetingShowVideo", "cycle--->actionSmallRemoteVideo---");
        remoteFrame.updateViewLayout(remoteContainer, smallRemoteLayoutParams);
        
        if (videoClosed) {
            smallNoRemoteVideoLayout.setVisibility(View.VISIBLE);
            noRemoteVideoLayout.setVisibility(View.GONE);
        }
        remoteFrame.setBackgroundResource(android.R.color.transparent);
        dataSmallLayout.setVisibility(View.GONE);
        remoteSmallContainer.setVisibility(View.VISIBLE);
        bigDataViewContainer.setVisibility(View.VISIBLE);
        smallViewType = ShowType.VIDEO;
    }

    /**
     * Reverses actionSmallRemoteVideo by returning the remote video to the centered box. The small
     * slot is handed to the shared desktop, or else to the document, or else left empty.
     */
    public final void actionBigRemoteVideo() {
        LogHelper.logDebug("XSPMeetingShowVideo", "cycle--->actionBigRemoteVideo---");
        
        if (deskTopShared) {
            dataSmallLayout.setVisibility(View.VISIBLE);
            smallViewType = ShowType.DESK_TOP;
        } else if (docShared) {
            dataSmallLayout.setVisibility(View.VISIBLE);
            smallViewType = ShowType.DOC;
        } else {
            smallViewType = ShowType.NULL;
        }
        // bigLayoutParams, not full screen, is used here, and bigViewFlag is set to match, so the
        // next switchBigSmall goes to full screen.
        remoteFrame.updateViewLayout(remoteContainer, bigLayoutParams);
        bigViewFlag = false;
        remoteSmallContainer.setVisibility(View.GONE);
        bigDataViewContainer.setVisibility(View.GONE);
        
        // The off-camera placeholder moves from the small slot to the big one, and the frame
        // background changes with it.
        if (videoClosed) {
            smallNoRemoteVideoLayout.setVisibility(View.GONE);
            noRemoteVideoLayout.setVisibility(View.VISIBLE);
            remoteFrame.setBackgroundResource(DrawableResourceIds.meeting_off_camera_full_screen_bg);
        } else {
            remoteFrame.setBackgroundResource(ColorResources.grey_light_b);
        }
    }
    
    /**
     * Undoes the swap made in actionBigAssitantView. The remote surface returns to the big frame
     * without overlay, and the assistant surface returns to its small frame as the overlay. Both
     * z-order flags are reset because the surfaces traded places.
     */
    final void restoreAssitantView() {
        assitantsContainer.removeAllViews();
        remoteContainer.removeAllViews();
        remoteContainer.addView(remoteSurfaceView);
        remoteFrame.updateViewLayout(remoteContainer, bigLayoutParams);
        remoteSurfaceView.setZOrderMediaOverlay(false);
        assitantSurfaceView.setZOrderMediaOverlay(true);
        assitantsContainer.addView(assitantSurfaceView);
        assitantsView.updateViewLayout(assitantsContainer, smallRemoteLayoutParams);
        assitantBigView = false;
    }

    /**
     * Flips the remote video between fullScreenParams and bigLayoutParams, using bigViewFlag to
     * know which one is in use.
     */
    public final void switchBigSmall() {
        if (!bigViewFlag) {
            remoteFrame.updateViewLayout(remoteContainer, fullScreenParams);
            bigViewFlag = true;
        } else {
            remoteFrame.updateViewLayout(remoteContainer, bigLayoutParams);
            bigViewFlag = false;
        }
    }

    /**
     * Hides or shows whatever sits in the small slot. A data thumbnail is simply hidden. A small
     * remote video is shrunk to tinyLocalParams instead of being removed, so its surface stays
     * attached. For NULL or ASSITANT_TYPE only the flag and the button change.
     */
    public final void actionSmallView() {
        LogHelper.logDebug("XSPMeetingShowVideo", "cycle--->actionSmallView smallViewVisiable==" + smallViewVisible);
        if (smallViewVisible) {

            if (smallViewType == ShowType.DOC || smallViewType == ShowType.DESK_TOP) {
                dataSmallLayout.setVisibility(View.GONE);
            } else if (smallViewType == ShowType.VIDEO) {
                remoteFrame.updateViewLayout(remoteContainer, tinyLocalParams);
                remoteSmallContainer.setVisibility(View.GONE);
            }
            setSmallViewVisible(false);

        } else {

            if (smallViewType == ShowType.DOC || smallViewType == ShowType.DESK_TOP) {
                dataSmallLayout.setVisibility(View.VISIBLE);
            } else if (smallViewType == ShowType.VIDEO) {
                remoteFrame.updateViewLayout(remoteContainer, smallRemoteLayoutParams);
                remoteSmallContainer.setVisibility(View.VISIBLE);
            }
            setSmallViewVisible(true);
        }

    }

    /**
     * The icon shows the next action: cut_off while the slot is visible and cut_on while it is
     * hidden. The selected state means the slot is hidden.
     */
    void setSmallViewVisible(boolean visiable) {
        smallViewVisible = visiable;
        if (visiable) {
            switchViewButton.setImageResource(DrawableResourceIds.meeting_selector_003_cut_off);
        } else {
            switchViewButton.setImageResource(DrawableResourceIds.meeting_selector_002_cut_on);
        }
        
        switchViewButton.setSelected(!visiable);
    }

    @Override
    public final boolean isLocalVisible() {
        return localVideoOn;
    }

    @Override
    public final void applyLocalVisibleLayout() {
        // The button follows the same icon and selection rule as setSmallViewVisible. localVideoOn
        // is the value that isLocalVisible reports and that switchLocalVideo tests.
        localFrame.updateViewLayout(topLocalContainer, smallLocalParams);
        bigSmallExchangeView.setImageResource(DrawableResourceIds.meeting_selector_003_cut_off);
        
        bigSmallExchangeView.setSelected(false);
        localVideoOn = true;
    }

    @Override
    public final void applyLocalHiddenLayout() {
        localFrame.updateViewLayout(topLocalContainer, hiddenLocalParams);
        bigSmallExchangeView.setImageResource(DrawableResourceIds.meeting_selector_002_cut_on);
        
        bigSmallExchangeView.setSelected(true);
        localVideoOn = false;
    }

    @Override
    public final void switchLocalVideo() {
        if (!localVideoOn) {
            applyLocalVisibleLayout();
        } else {
            applyLocalHiddenLayout();
        }
    }

    /**
     * Records a new share and chooses the current data. The shared flags only get set here; the
     * close methods clear them. A desktop takes precedence over a document, and a VIDEO occupant
     * of the small slot is kept. For example, sharing a document while the remote video is small
     * leaves smallViewType at VIDEO and sets currentViewType to DOC.
     */
    public final void initDataView(ShowType type) {
        LogHelper.logError("XSPMeetingShowVideo", "dataMeeting--->view:initDataView--type==" + type);
        
        if (type == ShowType.DESK_TOP) {
            deskTopShared = true;
        }
        if (type == ShowType.DOC) {
            docShared = true;
        }
        
        if (deskTopShared) {
            currentViewType = ShowType.DESK_TOP;
            if (smallViewType != ShowType.VIDEO) {
                smallViewType = ShowType.DESK_TOP;
            }
        } else if (docShared) {
            currentViewType = ShowType.DOC;
            if (smallViewType != ShowType.VIDEO) {
                smallViewType = ShowType.DOC;
            }
        }
    }
    
    /**
     * Shows the desktop thumbnail once per desktop share. It stays hidden if the slot holds the
     * remote video or if dataViewHidden is set. When only a document is shared, the method marks
     * itself done without changing any view.
     */
    public void setDSView() {
        if (!dsViewInited) {
            dsViewInited = true;
            
            if (deskTopShared) {
                if (smallViewType == ShowType.VIDEO || dataViewHidden) {
                    dataSmallLayout.setVisibility(View.GONE);
                } else {
                    setSmallViewVisible(true);
                    dataSmallLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Updates the visibility of the data thumbnail for the current share and reports whether the
     * combination of types is handled. Desktop in both fields only logs and returns true. Document
     * with document or with video shows the document view, and the thumbnail only in the first
     * case. Any other pair returns false, for example when currentViewType is NULL.
     */
    public final boolean setSmallDataView(Bitmap bitmap) {
        boolean result = true;
        if (currentViewType == ShowType.DESK_TOP && smallViewType == ShowType.DESK_TOP) {

            LogHelper.logError("XSPMeetingShowVideo", "dataMeeting--->setSmallDataView  mCurrentType==" + currentViewType + "  mSmallViewType==" + smallViewType);

        } else {

            LogHelper.logError("XSPMeetingShowVideo", "dataMeeting--->setDOCSmallView  mCurrentType==" + currentViewType + "  mSmallViewType==" + smallViewType);
            if (currentViewType == ShowType.DOC && smallViewType == ShowType.DOC) {
                docSmallView.setVisibility(View.VISIBLE);
                if (!dataViewHidden) {
                    dataSmallLayout.setVisibility(View.VISIBLE);

                    setSmallViewVisible(true);
                } else {

                    dataSmallLayout.setVisibility(View.GONE);
                }
            } else if (currentViewType == ShowType.DOC && smallViewType == ShowType.VIDEO) {
                docSmallView.setVisibility(View.VISIBLE);
                dataSmallLayout.setVisibility(View.GONE);
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Callers draw the shared data into this image view; onCloseDeskTop clears its bitmap.
     */
    public final ImageView getSmallDataImage() {
        return dataSmallImage;
    }

    public void setRlSmallViewInvisible(int visiable) {
        docSmallView.setVisibility(visiable);
    }

    /**
     * Shows the off-camera placeholders while the remote video is closed. If the remote video is
     * in the small slot, the small placeholder is used. Otherwise the full-size placeholder and
     * background are used. The local placeholder is shown in both cases.
     */
    public void setCloseVideoBg() {
        if (smallViewType != ShowType.VIDEO) {
            remoteFrame.setBackgroundResource(DrawableResourceIds.meeting_off_camera_full_screen_bg);
        }
        topLocalContainer.setBackgroundResource(DrawableResourceIds.meeting_off_camera_small_screen_bg);
        
        // actionSmallRemoteVideo, actionBigRemoteVideo and actionBigAssitantView read this flag,
        // so that the placeholders follow the remote video when it moves.
        videoClosed = true;
        
        if (smallViewType == ShowType.VIDEO) {
            smallNoRemoteVideoLayout.setVisibility(View.VISIBLE);
        } else {
            noRemoteVideoLayout.setVisibility(View.VISIBLE);
        }
        
        smallNoRemoteVideoLayout.setBackgroundResource(DrawableResourceIds.meeting_off_camera_small_screen_bg);
        noLocalVideoLayout.setVisibility(View.VISIBLE);
    }

    public void setCloseLocalVideo() {
        noLocalVideoLayout.setBackgroundResource(DrawableResourceIds.meeting_off_camera_small_screen_bg);
        noLocalVideoLayout.setVisibility(View.VISIBLE);
    }
    
    public void setOpenLocalView() {
        noLocalVideoLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the backgrounds and the flag are reset here. rotateCameraDelayed hides the placeholder
     * layouts after calling this.
     */
    public void setOpenVideoBg() {
        topLocalContainer.setBackgroundResource(ColorResources.black);
        smallNoRemoteVideoLayout.setBackgroundResource(android.R.color.transparent);
        
        videoClosed = false;
        
        xspObserver.onVideoShown();
    }

    @Override
    public final void ensureSurfaceViews() {
        if (remoteSurfaceView == null) {
            SurfaceView remoteSurfaceView = CallApi.createRemoteVideoView(context.getApplicationContext());
            remoteSurfaceView.setVisibility(View.VISIBLE);
            setRemotSurfaceView(remoteSurfaceView);
        }

        if (localSurfaceView == null) {
            SurfaceView localSurfaceView = CallApi.createLocalVideoView(context.getApplicationContext());

            localSurfaceView.setVisibility(View.VISIBLE);
            setLocalSurfaceView(localSurfaceView);
        }
        
        if (assitantSurfaceView == null) {
            SurfaceView surfaceView = CallApi.createAssistantVideoView(context.getApplicationContext());
            surfaceView.setVisibility(View.VISIBLE);
            assitantSurfaceView = surfaceView;
            assitantsContainer.removeAllViews();
            if (remoteSurfaceView != null) {
                // The remote surface is kept out of the overlay and on-top layers, so that
                // surfaces marked as media overlays draw over it.
                remoteSurfaceView.setZOrderMediaOverlay(false);
                remoteSurfaceView.setZOrderOnTop(false);
                assitantsContainer.addView(assitantSurfaceView);
                assitantSurfaceView.setVisibility(View.GONE);
                assitantsView.updateViewLayout(assitantsContainer, smallRemoteLayoutParams);
            }
        }
    }
    
    @Override
    public void setRemotSurfaceView(SurfaceView surfaceView) {
        remoteSurfaceView = surfaceView;
        remoteContainer.removeAllViews();
        if (remoteSurfaceView != null) {
            remoteSurfaceView.setZOrderMediaOverlay(false);
            remoteSurfaceView.setZOrderOnTop(false);
            remoteContainer.addView(remoteSurfaceView);
            if ((deskTopShared || docShared) && smallViewType == ShowType.VIDEO) {
                remoteFrame.updateViewLayout(remoteContainer, smallRemoteLayoutParams);
            } else {
                remoteFrame.updateViewLayout(remoteContainer, bigLayoutParams);
            }
        }
    }

    @Override
    public final void rotateCamera() {
        // Resets camera and render rotation to 0. It then hides and reshows the local surface,
        // brings it in front of this layout's other children, and removes the local placeholder
        // before notifying the observer.
        CallApi.setCameraRotate(0);
        CallApi.setVideoRenderRotate(0);
        LogHelper.logError("XSPMeetingShowVideo", "video--->onCameraReceiver");
        if (localSurfaceView != null) {
            localSurfaceView.setVisibility(View.GONE);
            localSurfaceView.setVisibility(View.VISIBLE);
            bringChildToFront(localSurfaceView);
        }
        noLocalVideoLayout.setVisibility(View.GONE);
        xspObserver.onDocShown();
    }

    @Override
    public final void rotateCameraDelayed() {
        // Runs the same rotation reset, notifies the observer, and then reopens the video state
        // through setOpenVideoBg. remoteFrame gets the grey background only when the remote video
        // is not in the small slot. Both no-remote placeholders are hidden.
        CallApi.setCameraRotate(0);
        CallApi.setVideoRenderRotate(0);
        LogHelper.logError("XSPMeetingShowVideo", "video--->onVideoArrived()");
        xspObserver.onDesktopShown();
        if (remoteSurfaceView != null) {
            setOpenVideoBg();
            if (smallViewType != ShowType.VIDEO) {
                remoteFrame.setBackgroundResource(ColorResources.grey_light_b);
            }
            
            noRemoteVideoLayout.setVisibility(View.GONE);
            smallNoRemoteVideoLayout.setVisibility(View.GONE);
            remoteSurfaceView.setVisibility(View.VISIBLE);
        } else {
            LogHelper.logError("XSPMeetingShowVideo", "video-->---mRemoteSurfaceView is null---");
        }
    }

    public void setNoRemoteVideoViewVisiable(boolean visiable) {
        noRemoteVideoLayout.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Reassigns the small slot when a desktop share ends. A remote video in the slot stays there
     * if a document is still shared, and otherwise returns to the big box. A desktop thumbnail
     * gives way to the document if one is shared, and otherwise the slot is emptied. Other
     * occupants leave both type fields unchanged.
     */
    public final void resetDeskTopState() {
        deskTopShared = false;
        dsViewInited = false;
        if (smallViewType == ShowType.VIDEO) {
            if (!docShared) {
                actionBigRemoteVideo();
                currentViewType = ShowType.NULL;
                docSmallView.setVisibility(View.GONE);
            } else {
                currentViewType = ShowType.DOC;
            }
        } else if (smallViewType == ShowType.DESK_TOP) {
            if (docShared) {
                smallViewType = ShowType.DOC;
                currentViewType = ShowType.DOC;
            } else {
                smallViewType = ShowType.NULL;
                currentViewType = ShowType.NULL;
                docSmallView.setVisibility(View.GONE);
            }
        }
    }

    public final void onCloseDeskTop() {
        deskTopShared = false;
        // The thumbnail bitmap is cleared before the slot is reassigned, so no stale desktop image
        // remains.
        dataSmallImage.setImageBitmap(null);
        resetDeskTopState();
    }
    
    public final void onCloseDoc() {
        docShared = false;
        // While a desktop is still shared, only the flag changes, because the desktop keeps the
        // small slot and stays the current type.
        if (!deskTopShared) {
            LogHelper.logError("XSPMeetingShowVideo", "dataMeeting--->onCloseDoc:mSmallViewType==" + smallViewType);
            if (smallViewType == ShowType.DOC) {
                docSmallView.setVisibility(View.GONE);
            } else if (smallViewType == ShowType.VIDEO) {
                actionBigRemoteVideo();
            }
            smallViewType = ShowType.NULL;
            currentViewType = ShowType.NULL;
            docSmallView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public final void switchCameraIfNeeded() {
        // The camera is switched only when getCameraState returns 2 or more. The rotation set
        // afterwards is 180 degrees per camera reported by getCameraCount; for example, 2 cameras
        // give 360.
        if (CallApi.getCameraState() >= 2) {
            CallApi.switchCamera();
            CallApi.setCameraRotate(CallApi.getCameraCount() * 180);
        }
    }
}
