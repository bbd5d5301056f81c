/*
 * Shows an image fitted to a screen-sized area and lets the user pan it with one finger and
 * pinch-zoom with two through a Matrix set as the image matrix. Each image setter records the
 * drawable's intrinsic size and refits the image. A gesture snapshots displayMatrix into
 * savedMatrix, builds the new transform in tempMatrix, clamps the scale, recenters and applies it.
 * While the image overflows the area, the parent is asked not to intercept touches. A tap without
 * movement sends an intent to the registered IntentListener.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.DensityUtil;

public class XSWMatrixImageView extends ImageView {
	public XSWMatrixImageView(Context ctx) {
		super(ctx);
		init(ctx);
	}

	public XSWMatrixImageView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx);
	}

	/**
	 * The listener receives only tap intents from ACTION_UP, never drag or zoom events.
	 */
	public void setEventNotifyListener(IntentListener frm) {
		eventListener = frm;
	}

	@Override
	public void setImageBitmap(Bitmap bmp) {
		// The new drawable must be installed before updateBitmapSize reads its size, and every
		// image setter refits from scratch, discarding any zoom or pan.
		super.setImageBitmap(bmp);
		updateBitmapSize();
		fitImageToView();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBitmapSize();
		fitImageToView();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		updateBitmapSize();
		fitImageToView();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		updateBitmapSize();
		fitImageToView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dist;
		Intent intent;
		// Masking drops the pointer index bits, so a second finger going down or up matches the
		// POINTER cases whatever its index.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			savedMatrix.set(displayMatrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = MODE_DRAG;
			// Claims the gesture only when the image is larger than the area, so a scrolling
			// parent still receives swipes over an image that fits.
			if (isOverflowing()) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			intent = new Intent("com.huawei.xs.widget.base.XSWMatrixView.EVENT_ACTION_ON_TOUCH");
			// A tap is a release still in drag mode with moved false; moved is set only while the
			// image overflows, so any release over an image that fits counts as a tap.
			if (null != eventListener && MODE_DRAG == touchMode && !moved) {
				eventListener.onIntentReceived(intent);
			}
			touchMode = MODE_NONE;
			break;
		// Lifting one of two fingers ends the gesture; the remaining finger does not pan until a
		// new ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = MODE_NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = getPointerDistance(event);
			LogHelper.logDebug("", "dist = " + oldDistance);
			// Spreads of 10 px or less are ignored, which keeps oldDistance from being a near-zero
			// divisor in the scale ratio below.
			if (oldDistance > 10.0f) {
				savedMatrix.set(displayMatrix);
				// The midpoint of the first two pointers becomes the fixed pivot for the whole
				// pinch.
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				touchMode = MODE_ZOOM;
			}
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (MODE_DRAG == touchMode) {
				if (isOverflowing()) {
					if (0.0f == event.getX() - startPoint.x && 0.0f == event.getY() - startPoint.y) {
						moved = false;
					} else {
						moved = true;
					}

					boolean dragY = false;
					tempMatrix.set(savedMatrix);
					// find motion width, height
					float[] coord = new float[2];
					float[] matrix = new float[9];
					savedMatrix.getValues(matrix);
					float xOrigin = matrix[0] * 0.0f + matrix[1] * 0.0f + matrix[2];
					float yOrigin = matrix[3] * 0.0f + matrix[4] * 0.0f + matrix[5];
					float xWidth = matrix[0] * bitmapWidth + matrix[1] * 0.0f + matrix[2];
					float yWidth = matrix[3] * bitmapWidth + matrix[4] * 0.0f + matrix[5];
					float xHeight = matrix[0] * 0.0f + matrix[1] * bitmapHeight + matrix[2];
					float yHeight = matrix[3] * 0.0f + matrix[4] * bitmapHeight + matrix[5];
					coord[0] = (float) Math.sqrt((xOrigin - xWidth) * (xOrigin - xWidth) + (yOrigin - yWidth) * (yOrigin - yWidth));
					coord[1] = (float) Math.sqrt((xOrigin - xHeight) * (xOrigin - xHeight) + (yOrigin - yHeight) * (yOrigin - yHeight));
					// Offsets from the gesture start are applied to the saved matrix, not
					// accumulated per event, so each move replaces the previous one.
					tempMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
					// Translate back in case the image exceeds the boundary.
					matrix = new float[9];
					// Maps the bitmap's top-left, top-right and bottom-left corners through the
					// moved matrix to test whether an edge was dragged into the area.
					tempMatrix.getValues(matrix);
					xOrigin = matrix[0] * 0.0f + matrix[1] * 0.0f + matrix[2];
					yOrigin = matrix[3] * 0.0f + matrix[4] * 0.0f + matrix[5];
					xWidth = matrix[0] * bitmapWidth + matrix[1] * 0.0f + matrix[2];
					yWidth = matrix[3] * bitmapWidth + matrix[4] * 0.0f + matrix[5];
					xHeight = matrix[0] * 0.0f + matrix[1] * bitmapHeight + matrix[2];
					yHeight = matrix[3] * 0.0f + matrix[4] * bitmapHeight + matrix[5];
					// Pulls the image back so no gap opens: with xOrigin -300, xWidth 900 and
					// viewWidth 1080 it shifts right by 180, so the right edge meets the view's
					// right edge.
					if (xOrigin < 0.0f && xWidth < viewWidth) {
						tempMatrix.postTranslate(viewWidth - xWidth, 0.0f);
						dragY = true;
					}
					if (xOrigin > 0.0f && xWidth > viewWidth) {
						tempMatrix.postTranslate(0.0f - xOrigin, 0.0f);
						dragY = true;
					}
					if (yOrigin < 0.0f && yHeight < viewHeight) {
						tempMatrix.postTranslate(0.0f, viewHeight - yHeight);
					}
					if (yOrigin > 0.0f && yHeight > viewHeight) {
						tempMatrix.postTranslate(0.0f, 0.0f - yOrigin);
					}
					// Once a horizontal edge is reached, touches are handed back to the parent, so
					// continuing the swipe can scroll the parent.
					if (dragY) {
						getParent().requestDisallowInterceptTouchEvent(false);
					}
					displayMatrix.set(tempMatrix);
				}
			} else if (MODE_ZOOM == touchMode) {
				dist = getPointerDistance(event);
				if (dist > 10.0f) {
					tempMatrix.set(savedMatrix);
					// The ratio is taken against the spread at pointer-down: fingers moving from
					// 100 px to 150 px apart give scale 1.5 on the saved matrix.
					float scale = dist / oldDistance;
					LogHelper.logDebug("", "scale = " + scale);
					tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
					displayMatrix.set(tempMatrix);
				}
			}
			break;
		}

		// Scale one more time to fix scale out of range.
		if (MODE_ZOOM == touchMode) {
			// matrix[0] is the x scale, which equals the uniform scale because only scales and
			// translations are applied. setScale replaces the whole matrix, including any
			// translation, and the centering step then repositions the image.
			float[] matrix = new float[9];
			displayMatrix.getValues(matrix);
			if (matrix[0] < minScale) {
				displayMatrix.setScale(minScale, minScale);
			}

			if (matrix[0] > maxScale) {
				displayMatrix.setScale(maxScale, maxScale, viewWidth / 2.0f, viewHeight / 2.0f);
			}
		}

		// Make sure the image is in the center and does not exceed boundary.
		centerImage(true, true);
		setImageMatrix(displayMatrix);

		// Consumes every event so that MOVE and UP keep arriving for the gesture.
		return true;
	}

	/**
	 * If there is no drawable, the previous sizes are kept.
	 */
	protected final void updateBitmapSize() {
		Drawable drawable = getDrawable();
		if (null != drawable) {
			bitmapWidth = drawable.getIntrinsicWidth();
			bitmapHeight = drawable.getIntrinsicHeight();
			LogHelper.logDebug("XSWMatrixImageView", "bmpWidth = " + bitmapWidth + " bmpHeight = " + bitmapHeight);
		}
	}

	protected final void fitImageToView() {
		// Nothing can be fitted before a drawable with a known size has been recorded.
		if (0.0f == bitmapWidth || 0.0f == bitmapHeight) {
			return;
		}

		displayMatrix = new Matrix();
		maxScale = 4.0f;
		float scaleX = viewWidth / bitmapWidth;
		float scaleY = viewHeight / bitmapHeight;
		// The image is rescaled unless the area is at least twice its size on both axes. For a
		// 1080x1920 area and a 540x1280 image, scaleX is 2.0 and scaleY is 1.5, so minScale is 1.5
		// and the image is enlarged to 810x1920. Otherwise minScale keeps its previous value.
		if (scaleX < 2.0f || scaleY < 2.0f) {
			minScale = scaleX > scaleY ? scaleY : scaleX;
			displayMatrix.postScale(minScale, minScale, viewWidth / 2.0f, viewHeight / 2.0f);
			// Multiplies the base maxScale by the fit scale: 4 × 0.5 gives 2.
			maxScale *= minScale;
		}
		centerImage(true, true);
		setImageMatrix(displayMatrix);
	}

	/**
	 * Returns the on-screen length of a horizontal segment of the given length starting at the
	 * origin. Because every scale here is uniform, passing bitmapHeight gives the displayed height
	 * too.
	 */
	private static float getMappedLength(Matrix matrix, float length) {
		float[] matrixValue = new float[9];
		matrix.getValues(matrixValue);
		float xStart = matrixValue[0] * 0.0f + matrixValue[1] * 0.0f + matrixValue[2];
		float yStart = matrixValue[3] * 0.0f + matrixValue[4] * 0.0f + matrixValue[5];
		float xLength = matrixValue[0] * length + matrixValue[1] * 0.0f + matrixValue[2];
		float yLength = matrixValue[3] * length + matrixValue[4] * 0.0f + matrixValue[5];
		return (float) Math.sqrt((yStart - yLength) * (yStart - yLength) + (xStart - xLength) * (xStart - xLength));
	}

	/**
	 * True when either displayed dimension exceeds the area; the drag and intercept logic above
	 * depend on this.
	 */
	private boolean isOverflowing() {
		return (getMappedLength(displayMatrix, bitmapWidth) > viewWidth) || (getMappedLength(displayMatrix, bitmapHeight) > viewHeight);
	}

	/**
	 * Centers any axis where the image is smaller than the area. Otherwise it closes a gap at an
	 * edge: a 1280 px-tall image with top at 100 in a 1920 px area moves up by 100. A 800 px-tall
	 * image with top at 100 moves by (1920-800)/2-100 = 460.
	 */
	private void centerImage(boolean xCentre, boolean yCentre) {
		float dx = 0.0f;
		float dy = 0.0f;

		Matrix m = new Matrix();
		m.set(displayMatrix);
		RectF r = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
		m.mapRect(r);

		float height = r.height();
		float width = r.width();

		if (height < viewHeight) {
			dy = (viewHeight - height) / 2 - r.top;
		} else if (r.top > 0) {
			dy = -r.top;
		} else if (r.bottom < viewHeight) {
			dy = viewHeight - r.bottom;
		}

		if (width < viewWidth) {
			dx = (viewWidth - width) / 2 - r.left;
		} else if (r.left > 0) {
			dx = -r.left;
		} else if (r.right < viewWidth) {
			dx = viewWidth - r.right;
		}
		displayMatrix.postTranslate(dx, dy);
	}

	private void init(Context ctx) {
		// The area is the screen size, read once at construction, not the view's measured size, so
		// layout changes or rotation do not update it.
		viewWidth = DensityUtil.getScreenWidth(ctx);
		viewHeight = DensityUtil.getScreenHeight(ctx);

		// Fits any drawable already present once the area size is known.
		updateBitmapSize();
		fitImageToView();
	}

	private Matrix displayMatrix = new Matrix();
	private Matrix tempMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private float minScale = 1.0f;
	private float maxScale = 4.0f;

	private int touchMode = 0;
	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private float oldDistance = 1.0f;
	/**
	 * Requires at least two pointers in the event, which holds for the ZOOM and POINTER_DOWN paths
	 * that call it.
	 */
	private static float getPointerDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private int viewWidth = 0;
	private int viewHeight = 0;

	private float bitmapWidth = 0.0f;
	private float bitmapHeight = 0.0f;

	private boolean moved = false;

	private IntentListener eventListener;
}
