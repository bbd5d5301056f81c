/*
 * A ViewGroup that slides a handle child between an open position at topOffset and a closed
 * position at the far edge plus bottomOffset, vertically or horizontally, with a content child
 * revealed behind it. animateToggle prepares a drawing cache of the content, calls startTracking
 * and then fling, which posts animationRunnable on the handler at 16 ms frame times; doAnimation
 * advances position and velocity under constant acceleration and calls moveTo each frame until the
 * position leaves the movable range, when open or close sets the final state and notifies
 * listeners. While tracking or animating, dispatchDraw paints the content from its cache beside
 * the handle; when settled, content is drawn only if opened. toggle switches state at once and
 * relies on a new layout pass to place the handle.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import com.huawei.xs.component.Styleables;

public class SlidingDrawer extends ViewGroup
{
    /**
     * These base values are multiplied by display density in the constructor to give touchSlop,
     * flingDistance, snapDistance, slideVelocity, maxVelocity and minVelocity, in that order.
     */
    private static final int TAP_THRESHOLD = 6;
    
    private static final float MAXIMUM_TAP_VELOCITY = 100.0f;
    
    private static final float MAXIMUM_MINOR_VELOCITY = 150.0f;
    
    private static final float MAXIMUM_MAJOR_VELOCITY = 200.0f;
    
    private static final float MAXIMUM_ACCELERATION = 2000.0f;
    
    private static final float MINIMUM_ACCELERATION = 1000.0f;
    
    /**
     * Integer division gives 16 ms per frame.
     */
    private static final int ANIMATION_FRAME_DURATION = 1000 / 60;
    
    /**
     * Sentinels passed to moveTo instead of a coordinate: the first pins the handle at topOffset,
     * the second at the closed position.
     */
    private static final int EXPANDED_FULL_OPEN = -10001;
    
    private static final int COLLAPSED_FULL_CLOSED = -10002;
    
    private final int handleId;
    
    private final int contentId;
    
    private final int touchSlop;
    
    private final int flingDistance;
    
    private final int snapDistance;
    
    private final int slideVelocity;
    
    private final int maxVelocity;
    
    private final int minVelocity;
    
    /**
     * Scratch rectangles reused by every moveTo call so no Rect is allocated per frame.
     */
    private final Rect handleRect = new Rect();
    
    private final Rect invalidRect = new Rect();
    
    boolean vertical;
    
    boolean locked;
    
    /**
     * Extra distance past the far edge at which the closed handle rests; used by onLayout, moveTo
     * and the closing test in doAnimation.
     */
    int bottomOffset;
    
    /**
     * Gap before the open handle; also taken out of the space given to the content in onMeasure
     * and prepareContent.
     */
    int topOffset;
    
    /**
     * True from startTracking until fling; while set, onLayout returns early so a layout pass
     * cannot snap the handle back mid-movement.
     */
    private boolean tracking;
    
    /**
     * Changed only by open and close, which fire the listeners on each change.
     */
    private boolean opened;
    
    private boolean allowSingleTap;
    
    boolean animateOnClick;
    
    private View handle;
    
    private View content;
    
    private int handleHeight;
    
    private int handleWidth;
    
    /**
     * Runs animationRunnable at the absolute uptime set in nextAnimationTime.
     */
    final Handler handler = new Handler();
    
    private VelocityTracker velocityTracker;
    
    long lastAnimationTime;
    
    long nextAnimationTime;
    
    /**
     * Animation state along the slide axis in pixels, pixels per second and pixels per second
     * squared; position grows toward the closed end.
     */
    float position;
    
    float velocity;
    
    float acceleration;
    
    boolean animating;
    
    private OnClickListener buttonListener;
    
    private View button;
    
    private OnDrawerOpenListener openListener;
    
    private OnDrawerCloseListener closeListener;
    
    private OnDrawerScrollListener scrollListener;
    
    private OnClickListener handleClickListener = new SlidingDrawerClickListener(this);
    
    Runnable animationRunnable = new SlidingDrawerAnimator(this);
    
    public SlidingDrawer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Read with defStyle as the default style attribute; the array is recycled once every
        // attribute has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SlidingDrawer, defStyle, 0);
        
        // 1 = vertical
        int orientation = a.getInt(Styleables.SlidingDrawer_orientation, 1);
        // Any orientation value other than 1 gives a horizontal drawer.
        vertical = (orientation == 1);
        bottomOffset = (int)a.getDimension(Styleables.SlidingDrawer_bottomOffset, 0.0f);
        topOffset = (int)a.getDimension(Styleables.SlidingDrawer_topOffset, 0.0f);
        allowSingleTap = a.getBoolean(Styleables.SlidingDrawer_allowSingleTap, true);
        animateOnClick = a.getBoolean(Styleables.SlidingDrawer_animateOnClick, true);
        
        // A missing id reads as 0 and is rejected, as is the same id used for both children, so
        // both views are required and distinct before inflation finishes.
        int handleId = a.getResourceId(Styleables.SlidingDrawer_handle, 0);
        if (handleId == 0)
        {
            throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
        }
        
        int contentId = a.getResourceId(Styleables.SlidingDrawer_content, 0);
        if (contentId == 0)
        {
            throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
        }
        
        if (handleId == contentId)
        {
            throw new IllegalArgumentException("The content and handle attributes must refer to different children.");
        }
        this.handleId = handleId;
        this.contentId = contentId;
        
        final float density = getResources().getDisplayMetrics().density;
        // Each value rounds to the nearest pixel: at density 2.0, touchSlop = (int)(6 * 2 + 0.5) =
        // 12 and maxVelocity = (int)(2000 * 2 + 0.5) = 4000.
        touchSlop = (int)(TAP_THRESHOLD * density + 0.5f);
        flingDistance = (int)(MAXIMUM_TAP_VELOCITY * density + 0.5f);
        snapDistance = (int)(MAXIMUM_MINOR_VELOCITY * density + 0.5f);
        slideVelocity = (int)(MAXIMUM_MAJOR_VELOCITY * density + 0.5f);
        maxVelocity = (int)(MAXIMUM_ACCELERATION * density + 0.5f);
        minVelocity = (int)(MINIMUM_ACCELERATION * density + 0.5f);
        
        a.recycle();
        
        // Turns off the ViewGroup cached drawing of children; dispatchDraw uses the content's own
        // drawing cache instead.
        setAlwaysDrawnWithCacheEnabled(false);
    }
    
    public SlidingDrawer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    @Override
    protected void onFinishInflate()
    {
        // Children exist only once inflation is complete, so the ids are resolved here rather than
        // in the constructor; a child not found throws.
        handle = findViewById(handleId);
        if (handle == null)
        {
            throw new IllegalArgumentException("The handle attribute is must refer to an existing child.");
        }
        handle.setOnClickListener(handleClickListener);
        
        content = findViewById(contentId);
        if (content == null)
        {
            throw new IllegalArgumentException("The content attribute is must refer to an existing child.");
        }
        // Content starts hidden; open makes it visible.
        content.setVisibility(GONE);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        
        // Sizes are derived by subtraction from the spec sizes, so both dimensions need a bound.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED)
        {
            throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
        }
        
        final View handle = this.handle;
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        
        if (vertical)
        {
            // For an 800-pixel-high drawer with a 60-pixel handle and topOffset 0, the content is
            // measured at exactly 740 pixels high.
            int height = heightSpecSize - handle.getMeasuredHeight() - topOffset;
            content.measure(MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        else
        {
            int width = widthSpecSize - handle.getMeasuredWidth() - topOffset;
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY));
        }
        
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    
    {
        // Skipped while tracking so the handle keeps the offset that moveTo gave it.
        if (tracking)
        {
            return;
        }
        
        final int width = r - l;
        final int height = b - t;
        final View handle = this.handle;
        int handleWidth = handle.getMeasuredWidth();
        int handleHeight = handle.getMeasuredHeight();
        
        int handleLeft;
        int handleTop;
        
        final View content = this.content;
        
        if (vertical)
        {
            handleLeft = (width - handleWidth) / 2;
            // Open puts the handle at topOffset; closed puts it flush with the bottom edge, pushed
            // further out by bottomOffset.
            handleTop = opened ? topOffset : height - handleHeight + bottomOffset;
            // Content is always laid out just past the open handle's position; whether it shows
            // depends on visibility and dispatchDraw, not on this placement.
            content.layout(0, topOffset + handleHeight, content.getMeasuredWidth(), topOffset + handleHeight + content.getMeasuredHeight());
        }
        else
        {
            handleLeft = opened ? topOffset : width - handleWidth + bottomOffset;
            handleTop = (height - handleHeight) / 2;
            content.layout(topOffset + handleWidth, 0, topOffset + handleWidth + content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        
        handle.layout(handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight);
        // Cached for startTracking, moveTo and prepareContent, which run outside layout.
        this.handleHeight = handle.getHeight();
        this.handleWidth = handle.getWidth();
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        return super.onInterceptTouchEvent(event);
    }
    
    /**
     * Uses the ViewGroup default; within this class, startTracking and fling are reached only
     * through animateToggle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        
        return super.onTouchEvent(event);
    }
    
    /**
     * Starts the frame loop from the given position and ends tracking; the direction is set by the
     * current state, not by the sign of velocity alone.
     */
    private void fling(int position, float velocity, boolean always)
    {
        this.position = position;
        this.velocity = velocity;
        
        // When open the acceleration pushes toward closed and a negative starting velocity is
        // dropped to 0; when closed the acceleration pulls toward topOffset and a positive
        // velocity is dropped.
        if (opened)
        {
            acceleration = maxVelocity;
            
            if (velocity < 0)
            {
                this.velocity = 0;
            }
        }
        else
        {
            acceleration = -maxVelocity;
            
            if (velocity > 0)
            {
                this.velocity = 0;
            }
        }
        
        long now = SystemClock.uptimeMillis();
        lastAnimationTime = now;
        nextAnimationTime = now + ANIMATION_FRAME_DURATION;
        animating = true;
        // Clears any pending frame so only one frame chain runs, then schedules the first frame
        // one frame duration ahead.
        handler.removeCallbacks(animationRunnable);
        handler.postAtTime(animationRunnable, nextAnimationTime);
        handle.setPressed(false);
        tracking = false;
        
        if (velocityTracker != null)
        {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
    
    /**
     * Allocates the velocity tracker that fling later recycles.
     */
    private void startTracking(int position)
    {
        tracking = true;
        velocityTracker = VelocityTracker.obtain();
        // When opening, the handle is first placed at its closed position and the frame times are
        // reset; the first frame itself is posted later by fling.
        boolean opening = !opened;
        if (opening)
        {
            
            acceleration = maxVelocity;
            velocity = slideVelocity;
            
            this.position = bottomOffset + (vertical ? getHeight() - handleHeight : getWidth() - handleWidth);
            moveTo((int)this.position);
            animating = true;
            handler.removeCallbacks(animationRunnable);
            long now = SystemClock.uptimeMillis();
            lastAnimationTime = now;
            nextAnimationTime = now + ANIMATION_FRAME_DURATION;
            animating = true;
        }
        else
        {
            // When closing, any running animation is stopped and the handle moves to the given
            // position.
            if (animating)
            {
                animating = false;
                handler.removeCallbacks(animationRunnable);
            }
            moveTo(position);
        }
    }
    
    /**
     * Advances the running animation by one frame and schedules the next one,
     * or finishes it once the handle leaves the movable range.
     */
    void doAnimation()
    {
        if (animating)
        {
            long now = SystemClock.uptimeMillis();
            // Elapsed time in seconds since the previous frame.
            float t = (now - lastAnimationTime) / 1000.0f;
            final float position = this.position;
            final float v = velocity;
            final float a = acceleration;
            // Constant-acceleration step: from position 100 with velocity 0 and acceleration 2000,
            // a 0.016 s frame gives 100 + 0.5 * 2000 * 0.000256 = 100.512, and velocity becomes
            // 32.
            this.position = position + v * t + 0.5f * a * t * t;
            velocity = t * a + v;
            lastAnimationTime = now;
            
            // Passing the far edge plus bottomOffset minus 1 ends the animation closed; dropping
            // below topOffset ends it open.
            if (this.position >= (vertical ? getHeight() : getWidth()) + bottomOffset - 1)
            {
                animating = false;
                close();
            }
            else if (this.position < topOffset)
            {
                animating = false;
                open();
            }
            else
            {
                moveTo((int)this.position);
                // The next time is stepped from the previous target rather than from now, so
                // frames keep a steady 16 ms cadence.
                nextAnimationTime += ANIMATION_FRAME_DURATION;
                handler.postAtTime(animationRunnable, nextAnimationTime);
            }
        }
    }
    
    /**
     * y is the handle's target top (or left, if horizontal) in this view's coordinates, or one of
     * the two sentinels.
     */
    void moveTo(int y)
    {
        View handle = this.handle;
        if (vertical)
        {
            if (y == EXPANDED_FULL_OPEN)
            {
                handle.offsetTopAndBottom(topOffset - handle.getTop());
                invalidate();
            }
            else if (y == COLLAPSED_FULL_CLOSED)
            {
                handle.offsetTopAndBottom(bottomOffset + getBottom() - getTop() - handleHeight - handle.getTop());
                invalidate();
            }
            else
            {
                final int top = handle.getTop();
                int deltaY = y - top;
                // The move is clamped to the range from topOffset to the closed position: with a
                // height of 800, handleHeight 60 and bottomOffset 0 the highest allowed top is
                // 740, so from top 700 a target of 900 gives deltaY 40.
                if (y < topOffset)
                {
                    deltaY = topOffset - top;
                }
                else if (deltaY > bottomOffset + getBottom() - getTop() - handleHeight - top)
                {
                    deltaY = bottomOffset + getBottom() - getTop() - handleHeight - top;
                }
                
                handle.offsetTopAndBottom(deltaY);
                
                final Rect frame = this.handleRect;
                final Rect region = this.invalidRect;
                
                handle.getHitRect(frame);
                region.set(frame);
                
                // The dirty region joins the new handle bounds, the old ones and the content strip
                // under the old handle, so both vacated and newly covered pixels are redrawn.
                region.union(frame.left, frame.top - deltaY, frame.right, frame.bottom - deltaY);
                region.union(0, frame.bottom - deltaY, getWidth(), frame.bottom - deltaY + content.getHeight());
                
                invalidate(region);
            }
        }
        else
        {
            // Horizontal mirror of the vertical branch, moving the handle's left edge instead of
            // its top.
            if (y == EXPANDED_FULL_OPEN)
            {
                handle.offsetLeftAndRight(topOffset - handle.getLeft());
                invalidate();
            }
            else if (y == COLLAPSED_FULL_CLOSED)
            {
                handle.offsetLeftAndRight(bottomOffset + getRight() - getLeft() - handleWidth - handle.getLeft());
                invalidate();
            }
            else
            {
                final int left = handle.getLeft();
                
                int deltaX = y - left;
                if (y < topOffset)
                {
                    deltaX = topOffset - left;
                }
                else if (deltaX > bottomOffset + getRight() - getLeft() - handleWidth - left)
                {
                    deltaX = bottomOffset + getRight() - getLeft() - handleWidth - left;
                }
                handle.offsetLeftAndRight(deltaX);
                
                final Rect frame = handleRect;
                final Rect region = invalidRect;
                
                handle.getHitRect(frame);
                region.set(frame);
                
                region.union(frame.left - deltaX, frame.top, frame.right - deltaX, frame.bottom);
                region.union(frame.right - deltaX, 0, frame.right - deltaX + content.getWidth(), getHeight());
                
                invalidate(region);
            }
        }
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        final long drawingTime = getDrawingTime();
        final View handle = this.handle;
        final boolean vertical = this.vertical;
        
        // The handle is drawn first, and the content after it.
        drawChild(canvas, handle, drawingTime);
        
        if (tracking || animating)
        {
            // With a cache from prepareContent, the bitmap is drawn directly after the handle, so
            // it slides with it.
            final Bitmap cache = content.getDrawingCache();
            if (cache != null)
            {
                if (vertical)
                {
                    canvas.drawBitmap(cache, 0, handle.getBottom(), null);
                }
                else
                {
                    canvas.drawBitmap(cache, handle.getRight(), 0, null);
                }
            }
            else
            {
                canvas.save();
                // Without a cache the live content is drawn shifted by how far the handle is from
                // its open position at topOffset.
                canvas.translate(vertical ? 0 : handle.getLeft() - topOffset, vertical ? handle.getTop() - topOffset : 0);
                drawChild(canvas, content, drawingTime);
                canvas.restore();
            }
        }
        else if (opened)
        {
            // When settled and closed, only the handle is drawn.
            drawChild(canvas, content, drawingTime);
        }
    }
    
    /**
     * Skipped mid-animation so a running slide keeps its existing cache.
     */
    private void prepareContent()
    {
        if (animating)
        {
            return;
        }
        
        final View content = this.content;
        // A pending layout is resolved here with the current bounds, matching the sizes onMeasure
        // would give, so the cache has the right size.
        if (content.isLayoutRequested())
        {
            if (vertical)
            {
                final int handleHeight = this.handleHeight;
                final int height = getBottom() - getTop() - handleHeight - topOffset;
                content.measure(MeasureSpec.makeMeasureSpec(getRight() - getLeft(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                content.layout(0, topOffset + handleHeight, content.getMeasuredWidth(), handleHeight + topOffset + content.getMeasuredHeight());
            }
            else
            {
                final int handleWidth = this.handle.getWidth();
                final int width = getRight() - getLeft() - handleWidth - topOffset;
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getBottom() - getTop(), MeasureSpec.EXACTLY));
                content.layout(topOffset + handleWidth, 0, handleWidth + topOffset + content.getMeasuredWidth(), content.getMeasuredHeight());
            }
        }
        
        // Runs pre-draw listeners before the content is captured into its drawing cache.
        content.getViewTreeObserver().dispatchOnPreDraw();
        content.buildDrawingCache();
        // Hidden so the live view is not drawn; the cache stands in for it until open makes it
        // visible again.
        content.setVisibility(GONE);
    }
    
    /**
     * Switches state without animation; invalidate and requestLayout make onLayout place the
     * handle for the new state.
     */
    public final void toggle()
    {
        if (!opened)
        {
            open();
        }
        else
        {
            close();
        }
        invalidate();
        requestLayout();
    }
    
    /**
     * Both branches start from the handle's current top (or left) and fling at full maxVelocity,
     * negative to open and positive to close.
     */
    public final void animateToggle()
    {
        if (!opened)
        {
            prepareContent();
            
            final int position = vertical ? handle.getTop() : handle.getLeft();
            startTracking(position);
            fling(position, -maxVelocity, true);
            // An accessibility window-state event is sent only when opening.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
        else
        {
            prepareContent();
            
            final int position = vertical ? handle.getTop() : handle.getLeft();
            startTracking(position);
            fling(position, maxVelocity, true);
        }
    }
    
    /**
     * Always moves the handle to the closed position, hides the content and frees its cache, but
     * the listener fires only on a change from open.
     */
    final void close()
    {
        moveTo(COLLAPSED_FULL_CLOSED);
        content.setVisibility(GONE);
        content.destroyDrawingCache();
        
        if (opened)
        {
            opened = false;
            
            if (closeListener != null)
            {
                closeListener.onDrawerClose();
            }
        }
    }
    
    /**
     * Always pins the handle open and shows the content; the listener fires only on a change from
     * closed.
     */
    final void open()
    {
        moveTo(EXPANDED_FULL_OPEN);
        content.setVisibility(VISIBLE);
        
        if (!opened)
        {
            opened = true;
            
            if (openListener != null)
            {
                openListener.onDrawerOpen();
            }
        }
        
    }
    
    public void setOnDrawerOpenListener(OnDrawerOpenListener onDrawerOpenListener)
    {
        openListener = onDrawerOpenListener;
    }
    
    public void setOnDrawerCloseListener(OnDrawerCloseListener onDrawerCloseListener)
    {
        closeListener = onDrawerCloseListener;
    }
    
    public void setOnDrawerScrollListener(OnDrawerScrollListener onDrawerScrollListener)
    {
        scrollListener = onDrawerScrollListener;
    }
    
    public void setButton(View button, OnClickListener buttonListener)
    {
        this.button = button;
        this.buttonListener = buttonListener;
    }
    
    public final OnClickListener getHandleClickListener()
    {
        return this.handleClickListener;
    }
}
