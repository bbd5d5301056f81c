/*
 * Full-screen viewer for the image file named in the "imageFilePath" extra, with drag, pinch zoom
 * and tap-to-toggle bars. onCreate decodes the file at screen size, applies its EXIF rotation, and
 * sets minScale and maxScale from the screen-to-bitmap ratio. onTouch rebuilds imageMatrix from
 * savedMatrix according to mode, clamps the scale, and calls centerImage to remove gaps at the
 * screen edges.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

public class ACT_UCSelectImageView extends Activity implements View.OnTouchListener {
    private static String TAG = "IM_" + ACT_UCSelectImageView.class.getSimpleName();  
	private ImageView imageView;
	private String imagePath;
	private DisplayMetrics metrics;
	private int screenWidth;
	private int screenHeight;
	private Bitmap bitmap;
	private TextView titleText;
	private View backButton;
	/**
	 * savedMatrix is the snapshot taken when a gesture starts. Each move is applied to that
	 * snapshot, not stacked on the previous move.
	 */
	private Matrix imageMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private float minScale = 1f;
	private float maxScale = 4f;
	private View titleLayout;
	private View sendLayout;
	private int modeNone = 0;
	private int modeDrag = 1;
	private int modeZoom = 2;

	/**
	 * The first finger down sets drag mode. A second finger more than 10 px away sets zoom mode.
	 * Any finger up sets none.
	 */
	private int mode = modeNone;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private float oldDistance = 1f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutResources.messaging_activity_004_select_image);

		imageView = (ImageView) findViewById(ResourceIds.select_image_view);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		imageView.setOnTouchListener(this);

		Bundle bundle = getIntent().getExtras();
		imagePath = bundle.getString("imageFilePath");

		bitmap = BitmapUtil.decodeResizedBitmap(imagePath, screenWidth,
				screenHeight);
		bitmap = BitmapUtil.rotateBitmap(bitmap,BitmapUtil.getExifRotation(imagePath));

		// A failed decode shows a toast and stops setup here. centerImage and the ratio code below
		// read bitmap without a null check.
		if (null == bitmap) {
			ToastHelper.show(this, ComponentResourceIds.str_messaging_take_photo_show_get_iamge_failed_013_002);
			finish();
			return;
		}
		imageView.setImageBitmap(bitmap);

		centerImage();

		// Example: a 1080 screen and a 500 bitmap give 2. The remainder 80 adds 80*100/500*0.01
		// = 0.16, so bWidth is 2.16.
		float bWidth = (float) (screenWidth / bitmap.getWidth());
		float bHeight = (float) (screenHeight / bitmap.getHeight());
		double num = screenWidth % bitmap.getWidth();
		double percentWidth = (num * 100) / bitmap.getWidth() * 0.01;
		double per = screenHeight % bitmap.getHeight();
		double percentHeight = (per * 100) / bitmap.getHeight() * 0.01;

		if (percentWidth > 0) {
			bWidth = (float) (percentWidth + bWidth);
		}
		if (percentHeight > 0) {
			bHeight = (float) (percentHeight + bHeight);
		}

		// When both ratios are at least 2, the matrix stays unscaled, with minScale 1 and maxScale
		// 4. Otherwise the smaller ratio wins: with 2.16 and 1.5, minScale is 1.5, the image is
		// scaled 1.5x about the screen centre, and maxScale becomes 6.
		if (bWidth >= 2 && bHeight >= 2) {

		} else {
			if (bWidth < bHeight) {
				minScale = bWidth;
			} else {
				minScale = bHeight;
			}

			imageMatrix.postScale(minScale, minScale, (float) screenWidth / 2,
					(float) screenHeight / 2);
			maxScale = maxScale * minScale;
		}

		imageView.setImageMatrix(imageMatrix);
		LogHelper.logDebug(TAG, "imagePath = " + imagePath);
		titleText = (TextView) findViewById(ResourceIds.tv_title);
		backButton =  findViewById(ResourceIds.ibtn_left);

		titleLayout =  findViewById(ResourceIds.rl_image_title);
		sendLayout =  findViewById(ResourceIds.ll_send);
		titleText.setText("1月27日");
		backButton.setOnClickListener(new FinishClickListener(this));

	}

	public void onClick_Send(View view) {
		Intent intent = new Intent(this, ACT_UCMessagingChat.class);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(imageMatrix);
			startPoint.set(event.getX(), event.getY());
			mode = modeDrag;

			LogHelper.logDebug("", "MotionEvent.ACTION_DOWN");

			break;
		case MotionEvent.ACTION_POINTER_DOWN:

			oldDistance = spacing(event);

			LogHelper.logDebug("", "ACTION_POINTER_DOWN");
			if (spacing(event) > 10f) {
				savedMatrix.set(imageMatrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				mode = modeZoom;
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = modeNone;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == modeDrag) {
				LogHelper.logDebug("", "ACTION_MOVE mode == DRAG");
				imageMatrix.set(savedMatrix);
				imageMatrix.postTranslate(event.getX() - startPoint.x,
						event.getY() - startPoint.y);
			} else if (mode == modeZoom) {
				LogHelper.logDebug("", "ACTION_MOVE mode == ZOOM");
				float zoomDistance = spacing(event);
				if (zoomDistance > 10f) {
					imageMatrix.set(savedMatrix);
					// The scale is relative to the gesture start. Fingers moving from 100 px apart
					// to 150 px apart give 1.5x the snapshot, about their midpoint.
					float scale = zoomDistance / oldDistance;
					imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}

		float[] mScalingValue = new float[9];
		imageMatrix.getValues(mScalingValue);

		if (mode == modeZoom) {
			// Index 0 is the x scale. The clamps replace the whole matrix, dropping its
			// translation, and centerImage then places the image again.
			if (mScalingValue[0] < minScale) {
				imageMatrix.setScale(minScale, minScale);
			}

			if (mScalingValue[0] > maxScale) {
				imageMatrix.setScale(maxScale, maxScale, (float) screenWidth / 2,
						(float) screenHeight / 2);
			}

		}

		centerImage();

		imageView.setImageMatrix(imageMatrix);

		// ACTION_UP has already reset mode above, so lifting the last finger always toggles both
		// bars, even after a drag. ACTION_POINTER_UP never toggles them.
		if (modeNone == mode && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			int visibility = titleLayout.getVisibility();

			if (visibility == View.VISIBLE) {
				titleLayout.setVisibility(View.GONE);
				sendLayout.setVisibility(View.GONE);
			} else {
				titleLayout.setVisibility(View.VISIBLE);
				sendLayout.setVisibility(View.VISIBLE);
			}
		}

		return true;
	}

	/**
	 * 把图片居中
	 */
	private void centerImage() {
		float deltaX = 0;
		float deltaY = 0;

		Matrix m = new Matrix();
		m.set(imageMatrix);
		// On each axis, an image smaller than the screen is centred. For example, height 800 with
		// top 100 on a 1920 screen gives deltaY = (1920-800)/2-100 = 460. A larger image is only
		// shifted so that no gap shows at either edge.
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		if (height < screenHeight) {
			deltaY = (screenHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < screenHeight) {
			deltaY = screenHeight - rect.bottom;
		}
		if (width < screenWidth) {
			deltaX = (screenWidth - width) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < screenWidth) {
			deltaX = screenWidth - rect.right;
		}
		imageMatrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * 得到两点之间的距离
	 */
	private static float spacing(MotionEvent event) {
		// The event must carry at least two pointers. Points (0,0) and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
