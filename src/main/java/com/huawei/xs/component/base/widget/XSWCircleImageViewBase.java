/*
 * Draws an ImageView's bitmap, cropped to a circle unless disabled, at the intrinsic size of a
 * placeholder drawable. Each setImage call also resizes the view's layout params to that size. The
 * placeholder is loaded lazily from getDefaultDrawableRes, which subclasses may override, unless
 * setmDrawable supplies one first. Drawing and layout therefore share one size source, the
 * placeholder, rather than the view's own measured size.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.widget.base.util.BitmapUtil;

/**
 *  描述：圆形图形抽象类
 *
 */
public abstract class XSWCircleImageViewBase extends ImageView
{

    Drawable placeholderDrawable;
    
    private boolean needCircle = true; //是否显示圆型标志位 true 显示原型 false 非原型显示
    
    /**
     * 构造XSWCircleImageViewBase
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyle 默认样式
     */
    public XSWCircleImageViewBase(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * 构造XSWCircleImageViewBase
     * @param context 上下文
     */
    public XSWCircleImageViewBase(Context context)
    {
        this(context,null);
    }

    /**
     * 构造XSWCircleImageViewBase
     * @param context 上下文
     * @param attrs 属性集
     */
    public XSWCircleImageViewBase(Context context, AttributeSet attrs)
    {
        // A defStyle of 0 means no default style attribute is applied.
        this(context, attrs,0); 
        
    }
    
    /**
     * 描述：按默认图片大小绘制（可裁剪为圆形的）位图
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        Drawable drawable = getDrawable();
        // A width or height of zero occurs before the first layout pass, when there is nothing to
        // draw into.
        if(null==drawable||getWidth()==0||getHeight()==0){
            return;
        }
        Bitmap bitmap = null;
        // Only BitmapDrawable content is drawn; for any other drawable type the view stays blank.
        if (drawable instanceof BitmapDrawable)
        {
            bitmap=((BitmapDrawable)drawable).getBitmap();
        }
        if (null == bitmap)
        {
            return;
        }
        // The crop and the scale are redone on every draw, and super.onDraw is never called, so
        // scaleType and padding have no effect.
        Bitmap tmpBitmap = needCircle ? BitmapUtils.cropCircleBitmap(bitmap) : bitmap;
        // The target size is the placeholder's size, not the view's: with a 96×96 placeholder in a
        // 200×200 view, a 96×96 bitmap is drawn at the top-left corner.
        Bitmap dstBitmap = BitmapUtil.scaleBitmap(tmpBitmap, getPlaceholderWidth(),getPlaceholderHeight());
        if (dstBitmap == null || dstBitmap.isRecycled())
        {
            return;
        }
        canvas.drawBitmap(dstBitmap, 0, 0, null);
    }
    
    /**
     * 设置图像实例<br/>
     * @param drawable 图像实例
     */
    @Override
    public void setImageDrawable(Drawable drawable)
    {
        // The params are resized before the image reaches super; mutating them does not request
        // layout by itself, so the new size takes effect on the next layout pass.
        updateLayoutSize();
        super.setImageDrawable(drawable);
    }
    
    /**
     * 数据设置Bitmap属性<br/>
     * @param bm 位图
     */
    @Override
    public void setImageBitmap(Bitmap bm)
    {
        updateLayoutSize();
        super.setImageBitmap(bm);
       
    }

    /**
     * 数据设置
     * @param resId 资源Id
     */
    @Override
    public void setImageResource(int resId)
    {
        updateLayoutSize();
		super.setImageResource(resId);
    }
    
	public void setNeedCircle(boolean value) {
		this.needCircle = value;
    }
    
    /**
     * 描述：更新布局大小
     */
    private void updateLayoutSize(){
         // A view that is not yet attached to a parent has no params, so its size is left to
         // whatever params it receives later.
         if (getLayoutParams()!=null)
         {
             getLayoutParams().width = getPlaceholderWidth();
             getLayoutParams().height = getPlaceholderHeight();
         }
    }

    
	/**
	 * 描述：获取布局宽度
	 */
    private int getPlaceholderWidth(){
        // The placeholder is shared with getPlaceholderHeight, so only the first call loads it.
        if (placeholderDrawable==null)
        {
            placeholderDrawable = loadDefaultDrawable();
        }
        
        return placeholderDrawable.getIntrinsicWidth();
    }

	/**
	 * 描述：获取布局高度
	 */
    private int getPlaceholderHeight(){
        if (placeholderDrawable==null)
        {
            placeholderDrawable = loadDefaultDrawable();
        }
        return placeholderDrawable.getIntrinsicHeight();
    }
    
    /**
     * 设置默认显示图片<br/>
     * @param value 图片对象
     */
    public void setmDrawable(Drawable value)
    {
        // A replacement takes effect on the next draw and on the next image set; this method does
        // not invalidate the view or resize it.
        this.placeholderDrawable = value;
    }
    
    /**
     * Subclasses override this to change the placeholder, and with it the drawn and laid-out size.
     */
    protected int getDefaultDrawableRes(){
        return DrawableResourceIds.main_002_default_contact_head;
    }
    
    private Drawable loadDefaultDrawable(){
        return getResources().getDrawable(getDefaultDrawableRes());
    }
}
