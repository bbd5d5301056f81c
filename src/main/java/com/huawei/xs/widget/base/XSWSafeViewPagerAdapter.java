/*
 * Serves a list of views as pages, and each page's key object is the View itself.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a XSWSafeViewPager: one given view a page, in list order.
 */
public class XSWSafeViewPagerAdapter extends PagerAdapter
{
	private final List pages;

	public XSWSafeViewPagerAdapter(Context context, List pages)
	{
		this.pages = pages;
	}

	@Override
	public int getCount()
	{
		// A null list counts as zero pages.
		return pages == null ? 0 : pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// This holds because instantiateItem returns the page view as its own key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View page = (View) pages.get(position);
		// A view that already has a parent is not added again, because adding it twice throws.
		if (page.getParent() == null)
		{
			container.addView(page);
		}
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}
}
