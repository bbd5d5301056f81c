/*
 * Every change of state or drawable ends in refreshDrawable, which picks the on or off resource
 * from switchState. The click listener set in the constructor is the only path that calls the
 * CheckedChangeListener. It flips the state through setSwitchState first and then reads
 * switchState, so the listener gets the new state and the image already matches it.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.Styleables;

/**
 * On/off switch: shows the on or the off drawable, and a click flips the state and tells the
 * CheckedChangeListener. Setting the state in code tells no one. The attributes of
 * Styleables.switchWindow give the first state and the two drawables; a switch given none shows
 * the common on/off switch art.
 */
public class XSWSwitchWindow extends ImageView {

    private boolean switchState;

    private int onDrawable = DrawableResourceIds.switch_button_001_on;

    private int offDrawable = DrawableResourceIds.switch_button_002_off;

    private CheckedChangeListener stateChangedListener;

    public XSWSwitchWindow(Context context) {
        this(context, null);
    }

    public XSWSwitchWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWSwitchWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle < 0 ? 0 : defStyle);
        if (attrs != null) {
            // Attributes left out of the XML keep the defaults: off for the state, and the common
            // switch art already in the two fields. The TypedArray is recycled once all three are
            // read.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.switchWindow);
            switchState = a.getBoolean(Styleables.switchWindow_switchstate, false);
            onDrawable = a.getResourceId(Styleables.switchWindow_onDrawable, onDrawable);
            offDrawable = a.getResourceId(Styleables.switchWindow_offDrawable, offDrawable);
            a.recycle();
        }
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchState(!switchState);
                if (stateChangedListener != null) {
                    stateChangedListener.onCheckedChanged(XSWSwitchWindow.this, switchState);
                }
            }
        });
        // This runs after the attributes are read, so the first image matches the state given in
        // XML. A switch built in code starts off.
        refreshDrawable();
    }

    public void setOnDrawable(int resId) {
        onDrawable = resId;
        refreshDrawable();
    }

    public void setOffDrawable(int resId) {
        offDrawable = resId;
        refreshDrawable();
    }

    public void setSwitchState(boolean on) {
        switchState = on;
        refreshDrawable();
    }

    public boolean isChecked() {
        return switchState;
    }

    public void setXSPSwitchStateChangedListenr(CheckedChangeListener listener) {
        this.stateChangedListener = listener;
    }

    private void refreshDrawable() {
        int res = switchState ? onDrawable : offDrawable;
        // A resource id of 0, such as from setOnDrawable(0), leaves the current image in place
        // rather than clearing it.
        if (res != 0) {
            setImageResource(res);
        }
    }
}
