/*
 * ViewPager adapter for a full-screen image list. Every page inflates the same layout, and the
 * page view itself serves as the key object. destroyItem removes the view and logs the sizes of
 * two image caches.
 */
package com.huawei.xs.component.messaging.adapter_showimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;

import java.util.List;

public class ShowImagePagerAdapter extends PagerAdapter
{
    private static String TAG = ShowImagePagerAdapter.class.getSimpleName();

    /**
     * A quarter of the heap limit in kilobytes, the unit that ShowImageCache.sizeOf uses; a 64 MB
     * limit gives 16384.
     */
    private static final int CACHE_SIZE = Math.round(0.25f * Runtime.getRuntime().maxMemory() / 1024);
    
    private ShowImageCache bigCache;
    private ShowImageCache previewCache;
    
    private Context context;
    
    // 图片列表
    List images;
    
    @Override
    public int getCount()
    {
        // images must be set before the pager asks for a count.
        return images.size();
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
    
    @Override
    public Object instantiateItem(View container, int position)
    {
        View view = LayoutInflater.from(container.getContext()).inflate(LayoutResources.messaging_item_003_show_image, null);
        ((ViewPager)container).addView(view);
        return view;
    }
    
    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged
        // instead of keeping existing views.
        return POSITION_NONE;
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
    
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        LogHelper.logDebug(TAG, "destroyItem() " + "position=" + position + ", mBigImageCache=" + (bigCache == null ? 0 : bigCache.size())
            + ", mPreviewImageCache=" + (previewCache == null ? 0 : previewCache.size()));
        ((ViewPager)container).removeView((View)object);
    }
}
