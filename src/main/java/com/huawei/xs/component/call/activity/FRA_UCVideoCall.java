/*
 * Shows the video of a call in the outgoing video layout. initViews finds the video view, loadData
 * registers a UCVideoCallTouchListener on it, and setListeners prepares the surface views and
 * shows the call's video window. The window is then shown in onStart and hidden in onStop, unless
 * the call id is 255, and the video view is destroyed in onDestroy. Everything except the view
 * lookup and the touch registration waits for the public call field to be set.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;

/**
 * Tied to the outgoing video layout; the video view is found in initViews and used by every later
 * lifecycle step.
 */
@SuppressLint("ValidFragment")
public class FRA_UCVideoCall extends XSFragment
{
    IntentListener frameListener;
    
    /**
     * Video view
     */
    public XSPShowVideo videoView;
    
    /**
     * Public and not assigned in this class; endCall, pauseVideo, resumeCall, pauseCall and
     * onDestroy do nothing while it is null.
     */
    public CallSession call;
    
    @Override
    protected int getLayoutId()
    {
        return LayoutResources.call_fragment_003_content_frame_video_outgoing;
    }
    
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState)
    {
        // loadData and setListeners both dereference videoView, so they depend on this lookup
        // having run first.
        videoView = (XSPShowVideo)rootView.findViewById(ResourceIds.call_video_frame);
    }
    
    @Override
    protected final void loadData()
    {
        setVideoEvent();
    }
    
    
    public void setVideoEvent()
    {
        videoView.setEvent(new UCVideoCallTouchListener(this));
    }
    
    @Override
    protected void setListeners()
    {
        // setListeners registers no listener here; it only runs endCall, which readies the
        // surfaces and shows the video window when a call exists.
        endCall();
    }
    
    public void endCall()
    {
        if (null != call)
        {
            videoView.ensureSurfaceViews();
            call.showVideoWindow();
        }
    }
    
    public void pauseVideo()
    {
        if (null != call)
        {
            videoView.switchCameraIfNeeded();
        }
    }
    
    
    @Override
    public void onStart()
    {
        super.onStart();
        resumeCall();
    }
    
    public void resumeCall()
    {
        // A call id of 255 is skipped here and in pauseCall, so the window is shown and hidden
        // only for other ids.
        if (null != call && 255L != call.getCallId())
        {
            call.showVideoWindow();
            
        }
    }
    
    
    /**
     * 暂停
     */
    
    
    public void pauseCall()
    {
        if (null != call && 255L != call.getCallId())
        {
            call.hideVideoWindow();
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        pauseCall();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (call != null)
        {
            videoView.destroyVideoView();
        }
    }
    
    
}
