/*
 * Hosts the remote and local video surfaces of a video call and moves the local preview between a
 * small corner window, a hidden 1x1 size and full screen. The constructor reads the orientation
 * attribute and inflates the matching layout. onFinishInflate then builds the LayoutParams, finds
 * the containers by tag, applies sizes, sets the remote click listener and registers for the
 * video-stream, camera-started and camera-switched local broadcasts. ensureSurfaceViews and
 * destroyVideoView create and delete the SurfaceViews through CallApi. The rotate and switch
 * methods feed the display rotation and the camera count into CallApi's camera and render
 * rotation. Whether the local video is visible is kept only in the background of localViewFrame.
 */
package com.huawei.xs.component.call.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.Dimens;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.Styleables;
import com.huawei.xs.widget.base.service.XSOrientationSensor;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * 视频通话的本地与远端视频显示控件
 */
public class XSPShowVideo extends RelativeLayout {
	
	private final String tag = "XSPShowVideo";
	
	public Context context;
	/**
	 * Value of the styleable video_orientation, defaulting to 1; only LinearLayout.HORIZONTAL (0)
	 * selects the landscape layout and sizes, and every other value selects the portrait ones.
	 */
	int orientation;
	public OnVideoTapListener eventListener;
	
	/**
	 * 远端视频框
	 */
	public RelativeLayout remoteFrame;
	
	/**
	 * 本地视频框
	 */
	public RelativeLayout localFrame;
	
	public SurfaceView remoteSurfaceView;
	
	public SurfaceView localSurfaceView;
	
	public ViewGroup localViewFrame;
	
	/**
	 * 远端视频容器
	 */
	public RelativeLayout remoteContainer;

	private RelativeLayout bottomLocalContainer;

	private RelativeLayout bottomLocalContainerSub;
	
	/**
	 * 本地视频容器
	 */
	public RelativeLayout topLocalContainer;
	
	public RelativeLayout topLocalContainerSub;
	
	private boolean remoteLarge = false;
	
	/**
	 * 本地视频是否在 topLocalContainer 中
	 */
	private boolean localOnTop = true;
	
	/**
	 * Read by applyLocalVisibleLayout: false restores the small corner window, and true gives the
	 * top local container full-screen params.
	 */
	private boolean localHidden = false;
	
	/**
	 * 全屏参数
	 */
	public LayoutParams fullScreenParams = null;
	
	/**
	 * 本地小窗口参数
	 */
	public LayoutParams smallLocalParams = null;
	
	/**
	 * 本地隐藏参数
	 */
	public LayoutParams hiddenLocalParams = null;
	
	/**
	 * 1x1 pixels with no alignment rules, unlike hiddenLocalParams, which stays anchored
	 * bottom-right with margins.
	 */
	public LayoutParams tinyLocalParams = null;
	
	/**
	 * remote layout params
	 */
	public LayoutParams remoteParams = null;
	
	/**
	 * local layout params
	 */
	private LayoutParams localParams = null;
	
	/**
	 * SurfaceView 的 onTouch 事件
	 */
	private OnTouchListener touchListener = new VideoTouchListener(this);
	
	private BroadcastReceiver videoStreamReceiver = new RemoteVideoArrivedReceiver(this);
	
	private BroadcastReceiver cameraStartedReceiver = new CameraStartedReceiver(this);
	
	private BroadcastReceiver cameraSwitchedReceiver = new CameraSwitchedReceiver(this);

	// 延迟更新
	private final Handler handler = new Handler();

	public XSPShowVideo(Context context) {
		this(context, null);
	}

	public XSPShowVideo(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public XSPShowVideo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.video, defStyle, 0);
		this.orientation = typedArray.getInt(Styleables.video_orientation, 1);
		
		// Inflated into this view before the TypedArray is recycled; the layout id depends on the
		// orientation read just above.
		LayoutInflater.from(context).inflate(getLayoutId(), this, true);
		typedArray.recycle();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// onFinishInflate runs when this view is itself inflated from XML; a view built only in
		// code never reaches this setup, and every field set below stays null. Order matters here:
		// params must exist before setViewLayoutParams applies them, and views must be found
		// before their listeners are set.
		if (!isInEditMode()) {
		    // 初始化布局参数
	        initLayoutParams();
	        
	        // 寻找布局视图
	        findViews();
	        
	        // 设置视图的布局参数
	        setViewLayoutParams();
	        
	        // 设置远端被点击事件
			setRemoteClick();
			
			// 注册广播监听
			registerReceivers();
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * onFinishInflate hands it to setRemoteClick.
	 */
	public OnClickListener remoteClickListener = new RemoteFrameClickListener(this);
	
	public int getLayoutId() {
		// Orientation 0 (LinearLayout.HORIZONTAL) selects the horizontal layout; 1 or any other
		// value selects the portrait one.
		return orientation == LinearLayout.HORIZONTAL ? 
				LayoutResources.call_xsp_007_video_show_horizontal :
					LayoutResources.call_xsp_007_video_show;
	}
	
	/**
	 * 初始化View布局
	 */
	public void initLayoutParams(){
		// context must be an Activity; the default display size is used for the full-size remote
		// and local containers.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		
		// 小窗口参数初始化, 竖屏和横屏尺寸不同
		int height, width;
		// The corner window is 140x115 dp in landscape and 120x160 dp in portrait, converted to
		// pixels for the current density.
		if (orientation == LinearLayout.HORIZONTAL) {
			height = 115;
			width = 140;
		} else {
			height = 160;
			width = 120;
		}
		smallLocalParams = createLocalParams(DensityUtil.dipToPx(context.getApplicationContext(), width), DensityUtil.dipToPx(context.getApplicationContext(), height));
		
		// At 1x1 pixels the container stays in place instead of being removed, anchored at the
		// same corner with the same margins as the small window.
		hiddenLocalParams = createLocalParams(1, 1);		
		
		// 全屏参数初始化
		fullScreenParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		tinyLocalParams = new LayoutParams(1, 1);
		
		int displayWidth = display.getWidth();
		int displayHeight = display.getHeight();
		
		// Wrapping a MarginLayoutParams gives params of exactly display width by height with zero
		// margins, centered in the parent; the size is fixed in pixels when this runs, so a later
		// rotation does not change it.
		remoteParams = new LayoutParams(new MarginLayoutParams(displayWidth, displayHeight));
		remoteParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// Same size and centering, applied to bottomLocalContainer by setViewLayoutParams.
		localParams = new LayoutParams(new MarginLayoutParams(displayWidth, displayHeight));
		localParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}
	
	/**
	 * 跟据tag寻找View
	 */
	public void findViews() {
		// Every tag other than rl_videoCallView_topLocalContainer is used without a null check, so
		// a missing one leaves its field null and its first use throws.
		localFrame = (RelativeLayout) this.findViewWithTag("rl_videoCallView_localFrame");
		
		localViewFrame = (ViewGroup) this.findViewWithTag("local_viewframe_id");
		
		bigSmallExchangeView = (ImageView) findViewWithTag("big_small_exchange_id");
		// The exchange button gets its click listener here, once per inflation.
		bigSmallExchangeView.setOnClickListener(new VideoPlayClickListener(this));
		
		topLocalContainer = (RelativeLayout) this.findViewWithTag("rl_videoCallView_topLocalContainer");
        if (topLocalContainer != null) {
            // This is the only container that is null-checked; when present, it is marked as
            // selected.
            topLocalContainer.setSelected(true);
        }
		
		topLocalContainerSub = (RelativeLayout) this.findViewWithTag("rl_videoCallView_topLocalContainerSub");
		
		bottomLocalContainer = (RelativeLayout) this.findViewWithTag("rl_videoCallView_bottomLocalContainer");
		
		bottomLocalContainerSub = (RelativeLayout) this.findViewWithTag("rl_videoCallView_bottomLocalContainerSub");
		
		remoteFrame = (RelativeLayout) this.findViewWithTag("rl_videoCallView_remoteFrame");
		
		remoteContainer = (RelativeLayout) this.findViewWithTag("rl_videoCallView_remoteContainer");
	}
	
	/**
	 * 为View设置布局参数
	 */
	public void setViewLayoutParams() {
		// 设置对端最大尺寸
		remoteContainer.setLayoutParams(remoteParams);
		
		// Both containers take the display-sized, centered params built in initLayoutParams, so
		// initLayoutParams must run first; otherwise setLayoutParams is handed null.
		bottomLocalContainer.setLayoutParams(localParams);
	}
	
	/**
	 * 切换本地视频的显示
	 */
	public void switchLocalVideo() {
		// Toggles on the state held in localViewFrame's background and swaps the exchange icon to
		// match: the cutout selector after showing, the cuton selector after hiding.
		if (!isLocalVisible()) {
			applyLocalVisibleLayout();
			bigSmallExchangeView.setBackgroundResource(DrawableResourceIds.dial_video_003_cutout_nomal_selector);
		}
		else {
			applyLocalHiddenLayout();
			bigSmallExchangeView.setBackgroundResource(DrawableResourceIds.dial_video_003_cuton_nomal_selector);
		}
	}
	
	/**
	 * 远端被点击事件
	 */
	public void setRemoteClick() {
		remoteFrame.setOnClickListener(remoteClickListener);
	}
	
	/**
	 * Anchors the window at the bottom-right of the parent with the given pixel size.
	 */
	private LayoutParams createLocalParams(int width, int height) {
		LayoutParams layoutParams = new LayoutParams(width, height);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// 若为横屏, 则设置间距为13dp, 否则使用尺寸资源
		boolean isHorizontalScreen = orientation == LinearLayout.HORIZONTAL;
		// Landscape uses 13 dp for both margins; portrait uses the dimen resources, with 5 dp
		// added to the bottom margin only.
		layoutParams.bottomMargin = isHorizontalScreen ? DensityUtil.dipToPx(context.getApplicationContext(), 13.0F) : 
			getResources().getDimensionPixelSize(Dimens.video_call_local_marginBottom)
			+ DensityUtil.dipToPx(context.getApplicationContext(), 5.0F);
		layoutParams.rightMargin = isHorizontalScreen ? DensityUtil.dipToPx(context.getApplicationContext(), 13.0F) : 
			getResources().getDimensionPixelSize(Dimens.video_call_local_marginRight);
		
		return layoutParams;
	}
	
	public boolean isLocalVisible() {
		// A non-null background means visible: applyLocalVisibleLayout sets a transparent color,
		// which still counts as a background drawable, and applyLocalHiddenLayout sets null.
		return localViewFrame.getBackground() == null ? false : true;
	}
	
	/**
	 * 设置本地显示布局可见
	 */
	public void applyLocalVisibleLayout() {
		// 如果本地视频在localFrame
		if (localOnTop) {
			// 当前为小窗口
			if (!localHidden) {
				// With the preview in the top container, localHidden chooses between the corner
				// window and full screen; otherwise it is the remote container that is restored to
				// full screen.
				localFrame.updateViewLayout(topLocalContainer, smallLocalParams);
			}
			// 当前为全屏
			else {
				localFrame.updateViewLayout(topLocalContainer, fullScreenParams);
			}
		}
		else {
			remoteFrame.updateViewLayout(remoteContainer, fullScreenParams);
		}
		
		// Reset local backGround
		localViewFrame.setBackgroundColor(Color.TRANSPARENT);
        // Enabled only while visible; applyLocalHiddenLayout disables it again.
        localViewFrame.setEnabled(true);
	}
	
	/**
	 * 设置本地视频显示布局不可见
	 */
	public void applyLocalHiddenLayout() {
		if (localOnTop) {
			// Shrinks the container to hiddenLocalParams (1x1) instead of removing it, so its
			// surface view stays attached and can be restored.
			localFrame.updateViewLayout(topLocalContainer, hiddenLocalParams);
		}
		else {
			remoteFrame.updateViewLayout(remoteContainer, hiddenLocalParams);
		}

        // Hide local backGround
		localViewFrame.setBackgroundDrawable(null);
        localViewFrame.setEnabled(false);
	}
	
	/**
	 * 设置localsurfaceview
	 */
	public void setLocalSurfaceView(SurfaceView view) {
		this.localSurfaceView = view;
		
		// Both sub-containers are cleared first, so a view added earlier to either one is detached
		// and can be added again without addView failing on an existing parent; a null argument
		// just empties them.
		topLocalContainerSub.removeAllViews();
		bottomLocalContainerSub.removeAllViews();

        if (localSurfaceView != null) {
	        // Kept below the window's own views; the media-overlay flag then places the preview
	        // above the remote surface only when it sits in the top container.
	        localSurfaceView.setZOrderOnTop(false);
	        if (localOnTop) {
	            // localview在上, 设置本地局部在最前
	            localSurfaceView.setZOrderMediaOverlay(true);
	            topLocalContainerSub.addView(localSurfaceView);
	        }
	        else {
	            localSurfaceView.setZOrderMediaOverlay(false);
	            bottomLocalContainerSub.addView(localSurfaceView);
	        }
        }
	}
	
	public void setRemotSurfaceView(SurfaceView view) {
		this.remoteSurfaceView = view;

		// Any earlier remote view is removed first; with both z-order flags false, the remote
		// surface sits behind the window and behind the local overlay.
		remoteContainer.removeAllViews();
		if (remoteSurfaceView != null) {
	        remoteSurfaceView.setZOrderMediaOverlay(false);
	        remoteSurfaceView.setZOrderOnTop(false);
	        remoteContainer.addView(this.remoteSurfaceView);
		}
	}
	
	/**
	 * 确保SurfaceView已初始化
	 */
	public void ensureSurfaceViews() {
	    // Each view is created only when its field is null, so repeated calls do nothing once both
	    // exist; both views use the application context and share touchListener.
	    if (remoteSurfaceView == null) {
            SurfaceView remoteView = CallApi.createRemoteVideoView(context.getApplicationContext());
            remoteView.setVisibility(View.VISIBLE);
            remoteView.setOnTouchListener(touchListener);
            setRemotSurfaceView(remoteView);
	    }
	    
	    if (localSurfaceView == null) {
	        SurfaceView localView = CallApi.createLocalVideoView(context.getApplicationContext());
	        localView.setVisibility(View.VISIBLE);
	        localView.setOnTouchListener(touchListener);
	        setLocalSurfaceView(localView);
	    }
	}
	
    /**
     * 销毁本地与远端视频视图
     */
    public final void destroyVideoView() {
        LogHelper.logDebug(tag, "--->destroyVideoView()");
        
        if (localSurfaceView != null) {
            localSurfaceView.setVisibility(View.GONE);
            // Removed from both sub-containers because, depending on localOnTop, it may be in
            // either one.
            topLocalContainerSub.removeView(localSurfaceView);
            bottomLocalContainerSub.removeView(localSurfaceView);
            // Released through CallApi and the field nulled, so a later ensureSurfaceViews creates
            // a new view.
            CallApi.deleteLocalVideoView(localSurfaceView);
            localSurfaceView = null;
        }
        
        if (remoteSurfaceView != null) {
            remoteSurfaceView.setVisibility(View.GONE);
            remoteContainer.removeView(remoteSurfaceView);
            CallApi.deleteRemoteVideoView(remoteSurfaceView);
            remoteSurfaceView = null;
        }
    }
	
	/**
	 * Uses the application context's LocalBroadcastManager; this runs once from onFinishInflate
	 * and is undone on every detach, so after a detach the receivers stay off unless this is
	 * called again.
	 */
	public void registerReceivers() {
	    // 收到对端视频流	    
	    LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(videoStreamReceiver, 
                new IntentFilter("com.huawei.rcs.call.VIDEO_STREAM_ARRIVED"));
	    
	    // 摄像头已启动	    
	    LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(cameraStartedReceiver, 
                new IntentFilter("com.huawei.rcs.call.CAMERA_STARTED"));
	    
	    // 摄像头已切换	    
	    LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(cameraSwitchedReceiver, 
                new IntentFilter("com.huawei.rcs.call.CAMERA_SWITCHED"));
	}
	
    @Override
    protected void onDetachedFromWindow() {
        unregisterReceivers();
        super.onDetachedFromWindow();
    }
    
    /**
     * 反注册广播
     */
    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(videoStreamReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(cameraStartedReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(cameraSwitchedReceiver);
    }
    
    public void rotateCamera() {
        // 自适应摄像头
        int displayRotation = XSOrientationSensor.getDisplayRotation(context);
        // The display rotation value is multiplied by 90, so 1 gives a render rotation of 90
        // degrees and 3 gives 270.
        CallApi.setVideoRenderRotate(displayRotation * 90);
        setCameraRotation(displayRotation, CallApi.getCameraCount());
        
        if (localSurfaceView != null) {
            localSurfaceView.setVisibility(View.GONE);
            // Setting GONE and then VISIBLE on the preview surface requests a new layout pass for
            // it after the rotation change.
            localSurfaceView.setVisibility(View.VISIBLE);
            bringChildToFront(localSurfaceView);
        }
    }
    
    public ImageView bigSmallExchangeView;
    
    public void rotateCameraDelayed() {
        // 自适应摄像头
        int displayRotation = XSOrientationSensor.getDisplayRotation(context);
        CallApi.setVideoRenderRotate(displayRotation * 90);
        setCameraRotation(displayRotation, CallApi.getCameraCount());
        
        // Same rotation steps as rotateCamera, but the follow-up work is posted to handler, which
        // runs it on the thread that built this view once the current message has finished.
        handler.post(new DelayedVideoInitRunnable(this));
    }
    
    public void switchCameraIfNeeded() {
        // Does nothing while the camera state is below 2; otherwise the camera is switched and the
        // rotation is recomputed from the display rotation and the camera count.
        if (CallApi.getCameraState() < 2) {
            return;
        }
        
        CallApi.switchCamera();
        
        // 自适应摄像头
        int displayRotation = XSOrientationSensor.getDisplayRotation(context);
        
        // 获取摄像机数量
        int cameraCount = CallApi.getCameraCount();
        
        setCameraRotation(displayRotation, cameraCount);
    }
	
	/**
	 * 按照 orientation 设置摄像头方向
	 */
	public final void applyCameraRotation(int orientation) {
		// 重新设置参数
		setCameraRotation(orientation, CallApi.getCameraCount());
	}
	
	/**
	 * 按照 orientation 设置摄像头方向
	 */
	public final void applyOrientation(int orientation) {
		// 重新设置参数
		setCameraRotation(orientation, CallApi.getCameraCount());
	}
	
	/**
	 * 根据orientation，由本接口设置摄像头的旋转参数
	 * 
	 * @param orientation 方向
	 * @param cameraRotation 参与计算旋转角度的摄像头参数
	 * @see #applyOrientation(int)
	 */
	private static void setCameraRotation(int orientation, int cameraRotation) {
		// Every caller here passes CallApi.getCameraCount() as cameraRotation. Orientation 0 gives
		// (270 + count*180) % 360, which is 90 with one camera and 270 with two. Orientation 2
		// gives 270 with one camera and 90 with two. Orientation 3 always gives 180, and 1 or any
		// other value leaves 0.
		int rotation = 0;
		switch(orientation) {
			case 0:
				rotation = (270 + cameraRotation * 180) % 360;
				break;
			case 2:
				rotation = (90 + cameraRotation * 180) % 360;
				break;
			case 3:
				rotation = 180;
				break;
			default:;
		}
		
		CallApi.setCameraRotate(rotation);
	}
	
	/**
	 * 设置远程点击事件
	 */
	public void setEvent(OnVideoTapListener listener) {
		// Stores the listener in the public eventListener field, replacing any earlier one.
		this.eventListener = listener;
	}
}
