/*
 * Draws a TextView's text shifted and rotated: the constructor reads an angle and two ratios from
 * the layout attributes, and onDraw moves and turns the canvas by them before the normal text
 * drawing runs.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {

    private static final String attrNamespace = null;
    private int rotation = 315; // 旋转角度
    private float translateXRatio = 0.2f; // x方向平移系数
    private float translateYRatio = 0.8f; // y方向平移系数

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Any attribute missing from the layout keeps its default of 315 degrees, 0.2 or 0.8.
        rotation = attrs.getAttributeIntValue(attrNamespace, "rotate", 315);
        translateXRatio = attrs.getAttributeFloatValue(attrNamespace, "translateX", 0.2f);
        translateYRatio = attrs.getAttributeFloatValue(attrNamespace, "translateY", 0.8f);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The translate comes before the rotate so the text turns around the shifted origin; e.g.
        // a 100x40 view with the defaults moves the origin to (20, 32), then turns it 315 degrees.
        canvas.translate(getMeasuredWidth()*translateXRatio, getMeasuredHeight()*translateYRatio);
        canvas.rotate(rotation);

        super.onDraw(canvas);
    }
}
