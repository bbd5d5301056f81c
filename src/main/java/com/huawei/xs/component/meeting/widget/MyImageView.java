package com.huawei.xs.component.meeting.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.huawei.rcs.log.LogHelper;

/**
 * Shows a bitmap in matrix scale mode and lets the user drag it with one finger and pinch-zoom it
 * with two. On release it snaps the image back between fit-to-screen and five times that size. In
 * document mode, a drag that pushes the image past the screen centre asks the callback for the
 * previous or next page.
 */
public class MyImageView extends ImageView {

    private boolean moved;
    /**
     * Gesture state: 0 means no gesture, 1 means a one-finger drag and 2 means a two-finger zoom.
     */
    private int touchMode = 0;

    private Bitmap bitmap;
    private int offsetX, offsetY;
    /**
     * baseScale fits the whole bitmap on screen; zoomScale is five times the fitted size. Both are
     * recomputed for each new bitmap.
     */
    private float baseScale, zoomScale;

    private int screenWidth = 0, screenHeight = 0;
    private long downTime;
    /**
     * Set while a move stays within 10 px of the down point, so the release counts as a click and
     * not a drag.
     */
    boolean isTap = false;
    private float fitRatio = 1f, zoomRatio = 1f;

    /**
     * imageMatrix is the live transform applied to the view; savedMatrix is its snapshot at
     * gesture start, and each move rebuilds imageMatrix from that snapshot.
     */
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF downPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oldDistance;

    private boolean docMode = false;
    private ImageView smallView;
    private View.OnClickListener clickListener;

    /**
     * Taken from needSelect, set again when a page change starts, and passed to showWaitDialog.
     */
    private boolean swiping = false;
    VideoStateListener callback;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSmall(ImageView smallView) {
        this.smallView = smallView;
    }

    public void setScreenSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
    }

    /**
     * 
     * @param bitmap
     * @param isDoc
     *            是否来自文档共享
     * @param isClear
     *            是否需要视频还原到原始大小
     * @param needSelect
     *            是否需要选择,只有在文档模式才有效
     */
    public void setBitmap(Bitmap bitmap, boolean isDoc, boolean isClear, boolean needSelect) {
        // Every scale and offset below divides into the screen size, so setScreenSize must be
        // called first.
        if (screenWidth == 0 || screenHeight == 0) {
            throw new RuntimeException("please use setScreenSize method.");
        }
        this.docMode = isDoc;
        this.swiping = needSelect;
        if (this.docMode) {
            savedMatrix.reset();
            imageMatrix.reset();
        }
        if (isClear) {
            savedMatrix.reset();
            imageMatrix.reset();
        }
        // Detaches the old bitmap from the view before it is recycled, so the view never holds a
        // recycled bitmap.
        setImageBitmap(null);
        if (this.bitmap != null) {
            setSmallViewBack();
            if (!this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
            this.bitmap = null;
        }

        // A null bitmap only clears the small preview and leaves the view empty.
        if (bitmap == null) {
            setSmallViewBack();
        } else {
            if (this.callback != null) {
                this.callback.hideWaitDialog();
            }

            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            float scaleW = (float) screenWidth / imageWidth;
            float scaleH = (float) screenHeight / imageHeight;
            // Takes the smaller of the two ratios so the whole image fits on screen. Example: a
            // 1000x500 bitmap on a 1000x2000 screen gives scaleW 1 and scaleH 4, so baseScale is
            // 1.
            baseScale = scaleH > scaleW ? scaleW : scaleH;
            // 保留横竖比
            baseScale = baseScale * fitRatio;
            // 最大可放大5倍
            float widthScale = screenWidth * 5f / bitmap.getWidth();
            float heightScale = screenHeight * 5f / bitmap.getHeight();
            // Same minimum rule at five times the screen size; in the 1000x500 example this gives
            // min(5, 20) = 5.
            zoomScale = (heightScale > widthScale ? widthScale : heightScale) * fitRatio;

            float targetWidth = bitmap.getWidth() * baseScale;
            float targetHeight = bitmap.getHeight() * baseScale;
            // 居中
            offsetX = (int) (((float) screenWidth - (targetWidth * zoomRatio)) / 2);
            offsetY = (int) (((float) screenHeight - (targetHeight * zoomRatio)) / 2);
            if (this.docMode) {
                savedMatrix.setScale(baseScale, baseScale);
                savedMatrix.postTranslate(offsetX, offsetY);
            }
            // When isClear is set outside document mode, the matrix stays at the identity reset
            // above, so the bitmap is drawn at its own pixel size from the top-left corner. In
            // every other case it starts at the centred fit.
            if (!isClear) {
                savedMatrix.setScale(baseScale, baseScale);
                savedMatrix.postTranslate(offsetX, offsetY);
            }
            imageMatrix.set(savedMatrix);
            this.bitmap = bitmap;
            this.setScaleType(ScaleType.MATRIX);
            this.setImageMatrix(imageMatrix);
            this.setImageBitmap(this.bitmap);
        }
    }

    /**
     * Non-document path that never enables page selection. It optionally mirrors the bitmap it now
     * holds onto the small view.
     */
    public void setBitmap(Bitmap argbBitmap, boolean setSmallImage, boolean isClear) {
        setBitmap(argbBitmap, false, isClear, false);
        if (setSmallImage && smallView != null) {
            if (this.bitmap != null) {
                smallView.setBackgroundDrawable(new BitmapDrawable(this.bitmap));
            }
        }
    }

    /**
     * Document path. It always refits the page and never clears to pixel size.
     */
    public void setDocBitmap(Bitmap argbBitmap, boolean setSmallImage) {
        setBitmap(argbBitmap, true, false, false);
        if (setSmallImage && smallView != null) {
            if (this.bitmap != null) {
                smallView.setBackgroundDrawable(new BitmapDrawable(this.bitmap));
            }
        }
    }

    /**
     * Blanks the small preview; setBitmap calls this whenever the old bitmap is dropped or the new
     * one is null.
     */
    public void setSmallViewBack() {
        if (smallView != null) {
            smallView.setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Keeps the listener instead of passing it to the superclass, so clicks are raised only by the
     * tap test in onTouchEvent.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        // Masking strips the pointer index, so second-finger down and up events reach their own
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                isTap = false;
                // Snapshots the current transform; each drag move is applied on top of this
                // snapshot, not accumulated.
                savedMatrix.set(imageMatrix);
                downTime = System.currentTimeMillis();
                downPoint.set(event.getX(), event.getY());
                LogHelper.logDebug("myTouch", "mode=DRAG");
                touchMode = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = getDistance(event);
                LogHelper.logDebug("myTouch", "oldDist=" + oldDistance);
                // Zoom starts only if the two fingers are more than 10 px apart, which keeps the
                // scale divisor in the move step away from near-zero values.
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    touchMode = 2;
                    LogHelper.logDebug("myTouch", "mode=ZOOM");
                }
                break;

            case MotionEvent.ACTION_MOVE:
                moved = true;
                float xx = event.getX() - downPoint.x;
                float yy = event.getY() - downPoint.y;
                // Inside the 10 px radius the image does not move. A zoom gesture is never a tap.
                if (touchMode != 2 && Math.abs(xx) < 10f && Math.abs(yy) < 10f) {
                    isTap = true;
                } else {
                    isTap = false;
                    if (touchMode == 1) {
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postTranslate(xx, yy); // 创建平移矩阵
                    } else if (touchMode == 2) {
                        float newDist = getDistance(event);
                        LogHelper.logDebug("myTouch", "newDist=" + newDist);
                        if (newDist > 10f) {
                            imageMatrix.set(savedMatrix);
                            // Scale is relative to the finger spread at second-finger down.
                            // Fingers moving from 100 px to 150 px apart give 1.5, about the
                            // midpoint saved then.
                            float scale = newDist / oldDistance;
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                LogHelper.logDebug("myTouch", "mode=NONE");
                // Only a real drag or zoom snaps the image. A tap, or a down-up with no move,
                // falls to the click branch.
                if (!isTap && moved) {
                    if (bitmap != null) {
                        float curWidth = bitmap.getWidth() * zoomRatio;
                        float curHeight = bitmap.getHeight() * zoomRatio;
                        LogHelper.logDebug("MyImageView", "curWidth = " + curWidth + "curHeight = " + curHeight);
                        RectF rect = new RectF(0, 0, curWidth, curHeight);
                        imageMatrix.mapRect(rect);
                        // The mapped bitmap bounds on screen. The 0.1 margin keeps an image
                        // exactly at fit size from counting as smaller than the screen.
                        float scaleW = rect.width() + 0.1f, scaleH = rect.height() + 0.1f;
                        // Smaller than the screen in both directions: restore the centred fit.
                        if (scaleW < screenWidth && scaleH < screenHeight) { // 缩小到1倍
                            savedMatrix.reset();
                            imageMatrix.reset();
                            savedMatrix.setScale(baseScale, baseScale);
                            savedMatrix.postTranslate(offsetX, offsetY);
                            imageMatrix.set(savedMatrix);
                        } else if ((scaleW > screenWidth * 5) || (scaleH > screenHeight * 5)) {
                            savedMatrix.reset();
                            imageMatrix.reset();
                            savedMatrix.setScale(zoomScale, zoomScale);
                            savedMatrix.postTranslate(offsetX, offsetY);
                            imageMatrix.set(savedMatrix);
                        } else {
                            LogHelper.logDebug("MyImageView", rect + ", w=" + scaleW + ", h=" + scaleH);
                            LogHelper.logError("myTouch", "matrix = " + imageMatrix);

                            // 翻页
                            if (docMode) {
                                // In document mode, a left edge dragged past mid-screen requests
                                // the previous page and a right edge dragged left of mid-screen
                                // requests the next one. Each request shows the wait dialog and
                                // runs on a new thread.
                                if (rect.left > screenWidth / 2f) {
                                    if (this.callback != null) {
                                        if (this.callback.hasPrevious()) {
                                            swiping = true;
                                            this.callback.showWaitDialog(swiping);
                                            new Thread(new DeselectRunnable(this)).start();
                                        }
                                    }
                                } else if (rect.right < screenWidth / 2f) {
                                    if (this.callback != null) {
                                        if (this.callback.hasNext()) {
                                            swiping = true;
                                            this.callback.showWaitDialog(swiping);
                                            new Thread(new SelectRunnable(this)).start();
                                        }
                                    }
                                }
                            }

                            // Wider than the screen: remove any gap on one side. For example, left
                            // 100 and right 1300 on a 1000 px screen shift by -100. Narrower:
                            // centre horizontally. The vertical block below follows the same
                            // rules.
                            if (scaleW > screenWidth) {
                                if (rect.left > 0) {
                                    imageMatrix.postTranslate(-rect.left, 0);
                                } else if (rect.right < screenWidth) {
                                    imageMatrix.postTranslate(screenWidth - rect.right, 0);
                                }
                            } else {
                                imageMatrix.postTranslate((screenWidth - scaleW) / 2 - rect.left, 0);
                            }

                            if (scaleH > screenHeight) {
                                if (rect.top > 0) {
                                    imageMatrix.postTranslate(0, -rect.top);
                                } else if (rect.bottom < screenHeight) {
                                    imageMatrix.postTranslate(0, screenHeight - rect.bottom);
                                }
                            } else {
                                imageMatrix.postTranslate(0, (screenHeight - scaleH) / 2 - rect.top);
                            }
                        }
                    }
                    // In document mode the snapshot is left as is; the next down event refreshes
                    // it from imageMatrix anyway.
                    if (!docMode) {
                        savedMatrix.set(imageMatrix);
                    }
                } else {
                    // Counts as a click only if released within 800 ms of the down event.
                    if ((System.currentTimeMillis() - downTime) < 800 && clickListener != null) {
                        clickListener.onClick(this);
                    }
                }
                break;
            default:
                break;
        }
        this.setImageMatrix(imageMatrix);
        // A move still inside the tap radius returns false, so the view does not consume it; every
        // other event returns true.
        return isTap ? false : ret;
    }

    /**
     * Distance between the first two pointers, so the event must carry at least two.
     */
    private static float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    public void setCallback(VideoStateListener callback) {
        this.callback = callback;
    }

    /**
     * Unlike setBitmap, this drops the reference without recycling it and also clears this view's
     * own background.
     */
    public void setNullImage(){
    	this.setImageBitmap(null);
    	setBackgroundResource(android.R.color.transparent);
    	bitmap = null;
    	if( smallView != null )
    		smallView.setBackgroundResource(android.R.color.transparent);
    }
}
