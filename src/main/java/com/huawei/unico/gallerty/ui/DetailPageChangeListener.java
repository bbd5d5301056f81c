/*
 * Pager listener that keeps the detail screen's title in step with the visible page. It handles
 * only page selection and ignores scroll progress and scroll state changes.
 */
package com.huawei.unico.gallerty.ui;

import android.support.v4.view.ViewPager;

final class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ImageDetailActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    DetailPageChangeListener(ImageDetailActivity imagedetailactivity) {
        activity = imagedetailactivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The zero-based page index is passed to the activity unchanged.
        activity.updateTitle(position);
    }
}
