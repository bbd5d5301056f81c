/*
 * Draws two matching arc strokes in a fixed 25 dp square, starting 180 degrees apart at 188 and 8
 * degrees, whose shared sweep grows with setProgress. setActualAngle sets the scale from input
 * angle to sweep, and setProgress clamps the result to 0..164 degrees before requesting a redraw.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.widget.base.util.DensityUtil;

public class XSEmptyCircleView extends View
{
    private float startAngle = 188;
    private float mirrorStartAngle = 8;
    private float sweepAngle = 0;
    
    /**
     * 实际(总是)进度条的角度与策划提供的角度的比例
     */
    private float angleScale = 2;
    
    private Paint primaryPaint = new Paint();
    private Paint secondaryPaint;
    
    private RectF arcBounds;
    
    public XSEmptyCircleView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.primaryPaint.setAntiAlias(true);
        this.primaryPaint.setStyle(Paint.Style.STROKE);
        this.primaryPaint.setStrokeWidth(2f);
        this.primaryPaint.setColor(getContext().getResources().getColor(ColorResources.title_bar_bg_color));
        // Copies every setting of the primary paint, so both arcs look identical.
        secondaryPaint = new Paint(this.primaryPaint);
        
        float rect_size = DensityUtil.dpToPx(getContext(), 25f);
        // The 2-pixel inset keeps the 2-pixel stroke, which is centered on the arc, inside the
        // square.
        arcBounds = new RectF(2f, 2f, rect_size - 2, rect_size - 2);
    }
    
    public XSEmptyCircleView(Context context)
    {
        this(context, null);
    }
    
    public XSEmptyCircleView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }
    
    public void setActualAngle(float actualAngle)
    {
        if (0 != actualAngle)
        {
            this.angleScale = 164f / actualAngle;
        }
    }
    
    /**
     * Takes effect at the next redraw.
     */
    public final void reset()
    {
        sweepAngle = 0;
    }
    
    public final void setProgress(float angle)
    {
        sweepAngle = angle * angleScale;
        if (sweepAngle < 0f)
        {
            sweepAngle = 0f;
        }
        if (sweepAngle > 164f)
        {
            sweepAngle = 164f;
        }
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawArc(this.arcBounds, startAngle, sweepAngle, false, primaryPaint);
        canvas.drawArc(this.arcBounds, mirrorStartAngle, sweepAngle, false, secondaryPaint);
        super.onDraw(canvas);
    }
}
