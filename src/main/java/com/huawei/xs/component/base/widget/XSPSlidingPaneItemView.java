/*
 * Inflates a layout holding a SlidingPaneLayout with a left menu frame and a content frame, then
 * sizes all three in pixels inside the constructor. The width comes from the screen width, and the
 * height comes from the default contact head image plus padding. The row therefore keeps the
 * height of a contact list entry, while the content frame spans the full screen above a menu one
 * third as wide.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.DensityUtil;

public class XSPSlidingPaneItemView extends LinearLayout {
    
    SlidingPaneLayout slidingPaneLayout; //页面布局
    
    FrameLayout leftMenuFrame;//左侧菜单布局
    
    FrameLayout contentFrame;//内容布局
    
    /**
     * Read only in the constructor and private with no setter, so the menu is always one third of
     * the screen width.
     */
    private int leftMenuRatio = 1;//左侧菜单宽度占屏幕宽度的三分之几
    
    /**
     * 构造XSPSlidingPaneItemView<br/>
     * 描述：默认构造函数
     * @param context 上下文
     */
    public XSPSlidingPaneItemView(Context context) {
       this(context,null);
    }

    /**
     * 构造XSPSlidingPaneItemView<br/>
     * 描述：构造函数
     * @param context 上下文
     * @param attrs 属性集
     */
    public XSPSlidingPaneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutResources.base_xsp_view_004_sliding_pane_item, this, true);
        slidingPaneLayout = (SlidingPaneLayout) findViewById(ResourceIds.sliding_pane_layout);
        leftMenuFrame = (FrameLayout) findViewById(ResourceIds.left_menu_frame);
        contentFrame =(FrameLayout) findViewById(ResourceIds.content_frame);
        Drawable drawable = getResources().getDrawable(DrawableResourceIds.main_002_default_contact_head);
        // Example: an intrinsic height of 120 px plus 20 dp at density 2 (40 px) gives a 160 px
        // row.
        int  height = drawable.getIntrinsicHeight() + DensityUtil.dpToPx(getContext(), 20.0F);
        int iScreenWidth = DensityUtil.getScreenWidth(getContext());
        // The layout params are mutated in place, which relies on the inflated views already
        // carrying params from their parent.
        slidingPaneLayout.getLayoutParams().width=iScreenWidth;
        slidingPaneLayout.getLayoutParams().height=height;
        
        // Example: with a screen 1080 px wide and a ratio of 1, the width is 1080 × 1/3 = 360 px.
        leftMenuFrame.getLayoutParams().width=(int)(iScreenWidth*(leftMenuRatio*1f/3f));
        leftMenuFrame.getLayoutParams().height=height;
        
        contentFrame.getLayoutParams().width=iScreenWidth;
        contentFrame.getLayoutParams().height=height;
        
       // Colour 0 is fully transparent, so no fade tint is drawn over the covered panel while
       // sliding.
       slidingPaneLayout.setCoveredFadeColor(0);
    }

    /**
     * 描述：设置滑动监听器
     * @param listener 监听器
     */
    public void setPanelSlideListener(SlidingPaneLayout.PanelSlideListener listener){
        // The null check covers an inflated layout that has no sliding_pane_layout id.
        if(slidingPaneLayout!=null){
            slidingPaneLayout.setPanelSlideListener(listener);
        }
    }

   
 }
