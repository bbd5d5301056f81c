/*
 * Activity that captures the screen into an ImageReader through a MediaProjection virtual display
 * and passes each frame's raw RGBA bytes to native code. setParameters stores the permission
 * result, projection manager, metrics and display in static fields, and setScreenCapParameters
 * stores the capture size. Both must be called before startProjection or onActivityResult builds
 * the projection, because createVirtualDisplay reads those values. stopProjection tears things
 * down in the reverse order of creation.
 */
package com.huawei.videoengine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.ImageReader.OnImageAvailableListener;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.nio.ByteBuffer;

public class ScreenCaptureImageActivity extends Activity {
	private static final String TAG = ScreenCaptureImageActivity.class.getName();
	private static final int REQUEST_CODE = 100;
	private static final String SCREENCAP_NAME = "screencap";
	private static final int VIRTUAL_DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
	/**
	 * Counts frames handed to native code; it is incremented on frame delivery and never reset.
	 */
	private static int IMAGES_PRODUCED;
	private static MediaProjection sMediaProjection;
	private static MediaProjectionManager mProjectionManager;
	private static DisplayMetrics metrics;
	/**
	 * Result code and Intent of the capture permission grant, replayed by startProjection.
	 */
	private static int mResultCode = 0;
	private static Intent mResultData = null;
	int mWidth;
	int mHeight;
	private RotationListener mOrientationChangeCallback;
	int mRotation;
	static Display mDisplay;

	private int mDensity;
	private int mFrameRate;

	/**
	 * These are the objects required to capture Android screen and hand off to native
	 * layer for processing.
	 */
	ImageReader mImageReader;
	VirtualDisplay mVirtualDisplay;
    /**
     * Must run before startProjection; without an earlier call the manager and metrics are null
     * when startProjection uses them.
     */
    public static void setParameters(int resultCode, Intent resultData, MediaProjectionManager projManager, DisplayMetrics mdisplay, Display displayApp)
	{
		mDisplay = displayApp;
		metrics = mdisplay;
		mProjectionManager = projManager;
		mResultCode = resultCode;
		mResultData = resultData;
		Log.e(TAG,"mProjectionManager:" + mProjectionManager);
	}

	private Handler mHandler;
	private Context mContext;
	private static String STORE_DIRECTORY;

	/**
	 * @param width,  width of Android screen for which the screen capture needs to be taken.
	 * @param height, height of Android screen for which the screen capture needs to be taken.
	 */
	public void setScreenCapParameters(int width, int height, int framerate) {
		Log.e(TAG,"width:" + width + "height:"+ height + "framerate:" +framerate);
		// Width and height size both the ImageReader and the virtual display, so they must be set
		// before projection starts.
		this.mWidth = width;
		this.mHeight = height;
		this.mFrameRate = framerate;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for REQUEST_CODE are handled, and the projection is built from the returned
		// grant, not the stored one.
		if (requestCode == REQUEST_CODE) {
			sMediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
			if (sMediaProjection != null) {
				mDensity = metrics.densityDpi;
				createVirtualDisplay(); // create virtual display depending on device width / height
				sMediaProjection.registerCallback(new ProjectionCallback(), mHandler);
			}
		}
	}

	/**
	 * Same setup as onActivityResult, but it uses the grant stored by setParameters, for callers
	 * that already hold permission.
	 */
	void startProjection()
	{
		Log.e(TAG,"mProjectionManager:" + mProjectionManager);
		sMediaProjection = mProjectionManager.getMediaProjection(mResultCode, mResultData);
		if (sMediaProjection != null) {
			mDensity = metrics.densityDpi;
			createVirtualDisplay(); // create virtual display depending on device width / height
			sMediaProjection.registerCallback(new ProjectionCallback(), mHandler);
		}
	}

	/**
	 * Requires a projection from a successful start. It releases the display, then detaches the
	 * frame listener and closes the reader, then stops the projection.
	 */
	void stopProjection() {
		if (mVirtualDisplay != null) mVirtualDisplay.release();
		if (mImageReader != null) {
			mImageReader.setOnImageAvailableListener(null, null);
			mImageReader.close();
		}
		if(mOrientationChangeCallback != null)
		{
			mOrientationChangeCallback.disable();
		}
		sMediaProjection.stop();
	}

	final void createVirtualDisplay() {
		// RGBA_8888 with at most 2 images held; a 720x1280 capture gives 720*1280*4 = 3,686,400
		// bytes per frame before any row padding.
		mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
		// The reader's surface is the display's output, so the reader must exist before the
		// display is created.
		mVirtualDisplay = sMediaProjection.createVirtualDisplay(SCREENCAP_NAME, mWidth, mHeight,
				mDensity, VIRTUAL_DISPLAY_FLAGS, mImageReader.getSurface(), null, mHandler);
		mImageReader.setOnImageAvailableListener(new ScreenImageListener(), mHandler);
	}

	private class ScreenImageListener implements OnImageAvailableListener {

		@Override
		public void onImageAvailable(ImageReader reader) {
			Image image = null;
			try {
				// acquireLatestImage discards older queued frames, so a slow consumer sees only
				// the newest one; null means no frame is ready.
				image = mImageReader.acquireLatestImage();
				if(image == null)
				{
					return;
				}

				final Image.Plane[] planes = image.getPlanes();
				final ByteBuffer buffer = planes[0].getBuffer();

				// Copies the whole remaining plane buffer, which includes row padding when the row
				// stride exceeds width*4, so len can exceed width*height*4.
				byte[] data = new byte[buffer.limit() - buffer.position()];
				buffer.get(data);
				IMAGES_PRODUCED++;

				ProvideScreenFrame(data, data.length);
				buffer.clear();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (image != null) {
					// Closing returns the image to the reader; unclosed images would quickly use
					// up its two slots.
					image.close();
				}
			}
		}
	}

	/**
	 * Implemented in native code, which must be loaded before the first frame arrives; each call
	 * gets a freshly allocated array.
	 */
	native void ProvideScreenFrame(byte[] data, int len);

	private class ProjectionCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
		}
	}

}
