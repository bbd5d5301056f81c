/*
 * Pager adapter that serves the views in ACT_UCWelcomePages.pages directly: instantiateItem adds
 * the view at a position to the pager and returns that view as the page key, destroyItem removes
 * the same view, and isViewFromObject matches by identity. getCount reads the list's size on each
 * call.
 */
package com.huawei.xs.component.setting.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

final class WelcomePagerAdapter extends PagerAdapter
{

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    WelcomePagerAdapter(ACT_UCWelcomePages pages)
    {
        super();
        this.pages = pages;
    }

    @Override
    public final int getCount()
    {
        // A change to the list size reaches the ViewPager only after notifyDataSetChanged is
        // called on this adapter.
        return pages.pages.size();
    }

    @Override
    public final void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView((View)pages.pages.get(position));
    }

    @Override
    public final CharSequence getPageTitle(int position)
    {
        // No page has a title.
        return null;
    }

    @Override
    public final Object instantiateItem(View container, int position)
    {
        // Each page keeps its own size and sits centred.
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewPager)container).addView((View)pages.pages.get(position), layoutParams);
        return pages.pages.get(position);
    }

    final ACT_UCWelcomePages pages;
}
