/*
 * Self-starting ripple animation over three stacked image layers. The constructor hides all three
 * layers, loads one animation per layer with this view as its listener, and posts layer1Runnable.
 * When layer 1's animation starts, layer2Runnable is scheduled 300 ms later; when layer 2's
 * starts, layer3Runnable follows 300 ms after that. When layer 3's animation ends, layer1Runnable
 * is posted again, so each cycle staggers the layers 300 ms apart.
 */
package com.huawei.xs.component.call.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.xs.component.AnimResources;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

@SuppressLint("HandlerLeak")
public class XSPCallAnimationRippleView extends RelativeLayout implements
                Animation.AnimationListener
{
    ImageView layer1;

    ImageView layer2;

    ImageView layer3;

    Animation layer1Animation;

    Animation layer2Animation;

    Animation layer3Animation;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the view must be built
     * on a thread that has one, and every posted runnable runs on that thread.
     */
    Handler handler = new Handler();

    Runnable layer1Runnable = new RippleShowRunnable(this);

    Runnable layer2Runnable = new RippleHideRunnable(this);

    Runnable layer3Runnable = new RippleAnimationStarter(this);

    public XSPCallAnimationRippleView(Context context)
    {
        this(context, null);
    }

    public XSPCallAnimationRippleView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public XSPCallAnimationRippleView(Context context, AttributeSet attrs,
                    int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(
                        LayoutResources.call_xsp_009_ripple_relative_layout,
                        this,
                        true);
        layer1 = (ImageView) findViewById(ResourceIds.iv_layer1);
        layer2 = (ImageView) findViewById(ResourceIds.iv_layer2);
        layer3 = (ImageView) findViewById(ResourceIds.iv_layer3);
        layer1.setVisibility(View.GONE);
        layer2.setVisibility(View.GONE);
        layer3.setVisibility(View.GONE);

        layer1Animation = AnimationUtils.loadAnimation(getContext(),
                        AnimResources.animation_call_alpha_scale_001);
        layer1Animation.setAnimationListener(this);
        layer2Animation = AnimationUtils.loadAnimation(getContext(),
                        AnimResources.animation_call_alpha_scale_002);
        layer2Animation.setAnimationListener(this);
        layer3Animation = AnimationUtils.loadAnimation(getContext(),
                        AnimResources.animation_call_alpha_scale_003);
        layer3Animation.setAnimationListener(this);

        startRipple(0);
    }

    private void startRipple(int frame)
    {
        // Even with a delay of 0, layer1Runnable is queued as a later message, so it never runs
        // inside the constructor.
        handler.postDelayed(layer1Runnable, 0);
    }

    @Override
    public void onAnimationEnd(Animation anim)
    {
        // Each finished layer is hidden and its animation cleared; removeCallbacks also drops any
        // still-pending post of that layer's runnable.
        if(anim == layer1Animation) {
            handler.removeCallbacks(layer1Runnable);
            layer1.setVisibility(View.GONE);
            layer1.clearAnimation();
        } else if(anim == layer2Animation) {
            handler.removeCallbacks(layer2Runnable);
            layer2.setVisibility(View.GONE);
            layer2.clearAnimation();
        } else {
            // Any animation other than layer 1's or layer 2's is treated as layer 3's, since only
            // the three layer animations have this listener; its end restarts the whole cycle.
            handler.removeCallbacks(layer3Runnable);
            layer3.setVisibility(View.GONE);
            layer3.clearAnimation();
            startRipple(0);
        }
    }

    @Override
    public void onAnimationRepeat(Animation anim)
    {

    }

    @Override
    public void onAnimationStart(Animation anim)
    {
        // Only the starts of layers 1 and 2 schedule a follow-up, and the loop continues from
        // layer 3's end instead. For example, if layer 1 starts at time t, layer2Runnable runs at
        // t+300 ms, and layer3Runnable runs 300 ms after layer 2's animation starts.
        if(anim == layer1Animation) {
            handler.postDelayed(layer2Runnable, 300);
        } else if(anim == layer2Animation) {
            handler.postDelayed(layer3Runnable, 300);
        }
    }
}
