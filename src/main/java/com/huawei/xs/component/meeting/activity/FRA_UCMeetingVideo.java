/*
 * A meeting video fragment that drives an XSPMeetingShowVideo view. It reads the meeting call
 * session from its arguments, creates the surfaces, shows the call's video window, and switches
 * the view between camera video, desktop sharing and document sharing. As the view's observer and
 * a MeetingRefreshListener, it turns close, refresh and shown events into page moves on the
 * PagerListener controller. That controller must be set before those events fire, and initViews
 * must run before any method that touches the video view.
 */
package com.huawei.xs.component.meeting.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.activity.FRA_UCVideoCall;
import com.huawei.xs.component.call.widget.OnVideoTapListener;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.widget.ShowType;
import com.huawei.xs.component.meeting.widget.ShowViewListener;
import com.huawei.xs.component.meeting.widget.XSPMeetingShowVideo;

@SuppressLint("ValidFragment")
public class FRA_UCMeetingVideo extends FRA_UCVideoCall implements MeetingRefreshListener, ShowViewListener
{
    /**
     * Receives the page moves: onPageSelected(0) on close, onPrevious on refresh, and onNext when
     * video is first shown after a launch.
     */
    PagerListener controller;
	
	/**
	 * When false, endCall shows the closed-video background instead of creating video views.
	 * Defaults to true.
	 */
	private boolean autoVideo = true;
	
	private FRA_UCMeetingData meetingData;
	
	private XSPMeetingShowVideo meetingVideoView;
	
	@Override
    protected final int getLayoutId()
    {
        return LayoutResources.meeting_fragment_003__video_outgoing_horizontal;
    }
	@Override
    protected final void setListeners()
    {
        // The session is read before super.setListeners, so it is in place when that runs. Without
        // arguments, call keeps its earlier value.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            call = (CallSession) bundle.getSerializable("com.huawei.unico.modules.call.EXTRAS_MEETING_CALL_SESSION");
        }
        super.setListeners();
    }
	/**
	 * 设置是否自动打开视频
	 */
	public final void setAutoVideo(boolean autoVideo)
	{
		this.autoVideo = autoVideo;
	}
	
	
    @Override
    protected final void initViews(View view, Bundle savedInstanceState)
    {
        super.initViews(view, savedInstanceState);
        // Runs after super.initViews so the inflated views exist. call_video_frame must be an
        // XSPMeetingShowVideo, or the cast throws.
        meetingVideoView = (XSPMeetingShowVideo) view.findViewById(ResourceIds.call_video_frame);
        meetingVideoView.setxSPObserver(this);
    }
    /**
     * 打开视频
     */
    public final void showVideo()
    {
    	
    	// The local view is opened and the no-remote-video placeholder hidden before the surfaces
    	// are created and the window shown.
    	meetingVideoView.setOpenLocalView();
        meetingVideoView.setNoRemoteVideoViewVisiable(false);
        createVideoViews();
    }

    /**
     * 创建视频窗口
     */
    private void createVideoViews()
    {
        LogHelper.logError("FRA_UCMeetingVideo", "video--->step:1.create remote&local video view.");
        // The surface views are ensured before the call's video window is shown on them.
        meetingVideoView.ensureSurfaceViews();

        LogHelper.logError("FRA_UCMeetingVideo", "video--->step:2.showVideoWindow.");
        call.showVideoWindow();
    }
    @Override
    public final void setVideoEvent()
    {
        videoView.setEvent(videoEventListener);
    }

    /**
     * 设置Controller
     * @param controller
     */
    public final void setController(PagerListener controller)
    {
        this.controller = controller;
    }

    @Override
    public final void endCall()
    {
    	
    	
        // With a call present, autoVideo chooses between creating the video views and showing the
        // closed-video background. With no call, nothing happens.
        if (null != call)
        {
        	LogHelper.logError("FRA_UCMeetingVideo", "video--->createVideoView isAntoVideo=="+autoVideo);
        	if(!autoVideo){
            	meetingVideoView.setCloseVideoBg();
        	}
        	else{
        		createVideoViews();
        	}
        }
    }

    @Override
    public final void resumeCall()
    {
        LogHelper.logError("FRA_UCMeetingVideo", "video--->onShowVideoWindow");
    }

    @Override
    public final void pauseCall()
    {
    	LogHelper.logError("FRA_UCMeetingVideo", "video--->onStopVideoWindow");
    }
    /**
     * 关闭视频
     */
    public final void closeVideo()
    {
        meetingVideoView.destroyVideoView();
        meetingVideoView.setCloseVideoBg();
    }
    /**
     * 移除本地视频
     */
    public final void removeLocalVideo()
    {
    	// The local surface is hidden, detached from the layout, released through CallApi and
    	// cleared, in that order. The closed-local state is set even when there was no surface.
    	if(meetingVideoView.localSurfaceView!=null){
            meetingVideoView.localSurfaceView.setVisibility(View.GONE);
            meetingVideoView.removeView(meetingVideoView.localSurfaceView);
            CallApi.deleteLocalVideoView(meetingVideoView.localSurfaceView);
            meetingVideoView.localSurfaceView = null;
    	}
        
        meetingVideoView.setCloseLocalVideo(); 
    }
 /* 
  * 显示大数据图文本
  */
    public final FRA_UCMeetingData showBigDataView() {
    	
    	// Returns null when the fragment has no manager, such as before it is attached. Otherwise
    	// a new data fragment, with this fragment as presenter, replaces whatever is in the
    	// big-data container. commitAllowingStateLoss lets the replacement go through even after
    	// state is saved.
    	FragmentManager manager = getFragmentManager();
        if (manager == null)
        {
            return null;
        }

        meetingData = new FRA_UCMeetingData();
        meetingData.meetingDataPresenter = this;
        manager.beginTransaction().replace(ResourceIds.rl_big_data_view_container, meetingData, "FRA_UCMeetingData").commitAllowingStateLoss();
		return meetingData;
	}
	@Override
	public final void onClose() {
		// Closing the data view returns the pager to page 0.
		controller.onPageSelected(0);
	}
	
	 /**
     * 显示桌面远程分享数据流
     */
    public final void showDeskTopShare()
    {
        meetingVideoView.initDataView(ShowType.DESK_TOP);
    }
    
    /**
     * 重置大屏幕
     */
    public final void startVideoWindow()
    {
        meetingVideoView.resetDeskTopState();
    }
    
    /**
     * 显示本地图文本
     */
    public final void showDataView()
    {
        meetingVideoView.setDSView();
    }
    /**
     * 关闭桌面共享
     */
    public final void closeDeskTop()
    {
    	meetingVideoView.onCloseDeskTop();
    }
    /***
     * 本地分享桌面
     */
    public final ImageView getLocalImageView()
    {
    	return meetingVideoView.getSmallDataImage();
    }
    /**
     * 控制小视图显示或隐藏
     * @param visiable
     */
    public final void setSmallViewInvisible(int visiable)
    {
        meetingVideoView.setRlSmallViewInvisible(visiable);
    }
    /**
     * 本地分享文档
     */
    public final void showDocShare()
    {
        // docShared is set in every case, but the document view is only initialised while no
        // desktop share holds the view.
        meetingVideoView.docShared = true;
        if(!meetingVideoView.deskTopShared)
        {
        	meetingVideoView.initDataView(ShowType.DOC);
        }	
    }
    public final void releaseVideo()
    {
        meetingVideoView.onCloseDoc();
    }
    public final boolean setVideoBitmap(Bitmap bitmap)
    {
        return meetingVideoView.setSmallDataView(bitmap);
    }
	
	@Override
	public final void onRefresh() {
		controller.onPrevious();
	}

	/** A cancelled wait of the data view closes it, as a tap on it does. */
	@Override
	public final void onDialogCancel() {
		onClose();
	}
	@Override
	public final void onVideoShown() {
		// The shared canLaunch flag lets a shown event advance the pager only while the flag is
		// false. Setting the flag to true afterwards makes later events leave the page as it is.
		MeetingSessionState state = MeetingSessionState.getInstance();
		if(!state.isCanLaunch())
			controller.onNext();
		state.setCanLaunch(true);
	}
	
	 @Override
	    public final void onDocShown()
		{
	            LogHelper.logError("FRA_UCMeetingVideo", "video--->step:3.camera receiver... Local video has been loading lover.");
	            // A document shown event is treated like a video shown event, so it can advance
	            // the pager too.
	            onVideoShown();
	    }
	    @Override
	    public final void onDesktopShown()
	    {
	    	LogHelper.logError("FRA_UCMeetingVideo", "video--->step:4.remote receiver... Remote video has been loading lover.");
	    }

	@Override
	public final void pauseVideo() {
		if(call!=null){
			meetingVideoView.switchCameraIfNeeded();
		}
	}
	public final void clearVideoView() {
		meetingVideoView.actionBigRemoteVideo();
	}
	
	
	/**
	 * Created with the fragment and handed to videoView in setVideoEvent, so video taps go to
	 * VideoRemoteClickListener.
	 */
	OnVideoTapListener videoEventListener = new VideoRemoteClickListener(FRA_UCMeetingVideo.this);

}
