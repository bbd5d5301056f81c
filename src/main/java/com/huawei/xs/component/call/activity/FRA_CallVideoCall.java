/*
 * Shows the video of the active call in an XSPShowVideo view and ties the video window to the
 * fragment lifecycle. setListeners takes the session from the active call service, prepares the
 * surface views and shows the window. onStart and onStop show and hide the window again, and
 * onDestroy releases the video view. loadData gives the view a touch listener built around this
 * fragment.
 */
package com.huawei.xs.component.call.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.util.CallHelper;

/**
 * Layout for video call with local and remote view.
 */
public class FRA_CallVideoCall extends XSCallFragment
{
    /**
	 * TAG.
	 */
	private final String TAG = "FRA_CallVideoCall";
    
    /**
     * video view.
     */
    private XSPShowVideo videoView;
    
    /**
     * the video call.
     */
    private CallSession call;
    
    /**
     * Assigned through setListener and null until then.
     */
    IntentListener listener;

	public final void setListener(IntentListener listener) {
		this.listener = listener;
	}

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.call_fragment_003_content_frame_video_outgoing;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState)
    {
        videoView = (XSPShowVideo)view.findViewById(ResourceIds.call_video_frame);
    }
    
    @Override
    protected final void loadData()
    {

        // The touch listener receives this fragment as its only argument.
        videoView.setEvent(new VideoCallTouchListener(this));
    }

    @Override
    protected final void setListeners()
    {
        LogHelper.logDebug(TAG, "FRA_CallVideoCall initDatas()");

        // When the call has ended, the activity is finished and call stays null, so the lifecycle
        // methods below do nothing.
        if (CallStateHelper.finishIfCallEnded(getActivity()))
        {
            return;
        }
        
        this.call = CallHelper.getActiveCallService().getCallSession();

        if (call != null)    
        {
            // The surface views are ensured first; only then is the window shown.
            videoView.ensureSurfaceViews();
            call.showVideoWindow();
        }
    }
    
    @Override
    public void onStart()
    {
    	super.onStart();
    	// The window is shown again each time the fragment starts, except for a call whose id is
    	// 255.
    	if (call != null && 255L != call.getCallId())
    	{
    		call.showVideoWindow();
    	}
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    	if (call != null && 255L != call.getCallId())
    	{
    		// The window is hidden while the fragment is stopped, with the same exception for id
    		// 255.
    		call.hideVideoWindow();
    	}
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	// The video view is destroyed only if setListeners bound a call.
    	if(call != null)
    	{
    		videoView.destroyVideoView();
    	}
    }

    /**
     * Returns null until initViews has run.
     */
    public final XSPShowVideo getVideoView()
    {
        return videoView;
    }
}
