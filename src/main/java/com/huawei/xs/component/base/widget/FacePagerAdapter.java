package com.huawei.xs.component.base.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The face pages of XSPFaceInput, one grid a page.
 */
final class FacePagerAdapter extends PagerAdapter {

    final XSPFaceInput faceInput;

    FacePagerAdapter(XSPFaceInput faceInput) {
        this.faceInput = faceInput;
    }

    /**
     * Pages whose grid was built (the layout may hold fewer indicators than pages).
     */
    @Override
    public final int getCount() {
        int count = 0;
        while (count < faceInput.faceGrids.length && faceInput.faceGrids[count] != null) {
            count++;
        }
        return count;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = faceInput.faceGrids[position];
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
