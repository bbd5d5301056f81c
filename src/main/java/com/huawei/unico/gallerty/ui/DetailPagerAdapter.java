/*
 * Pager adapter that builds one ImageDetailFragment per page from a photo's path. It reads either
 * the activity's preview list or its full photo list, depending on the activity's isPreview flag,
 * and the page count is fixed at construction.
 */
package com.huawei.unico.gallerty.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.huawei.unico.gallerty.model.Photo;

final class DetailPagerAdapter extends FragmentStatePagerAdapter {
    private final ImageDetailActivity activity;
    /**
     * Page count given by the caller; it must not exceed the length of whichever list getItem
     * reads, or get fails for the last pages.
     */
    private final int mSize;

    public DetailPagerAdapter(ImageDetailActivity activity,
            FragmentManager fm, int size) {
        super(fm);
        this.activity = activity;
        mSize = size;
    }

    public final int getCount() {
        return mSize;
    }

    public final Fragment getItem(int position) {
        // The flag is read on every call, so changing it while the pager is showing would build
        // later pages from the other list.
        if (activity.isPreview) {
            return ImageDetailFragment
                    .newInstance(((Photo) activity.previewList.get(position))
                            .getPath());
        } else {
            return ImageDetailFragment.newInstance(((Photo) activity.photos
                    .get(position)).getPath());
        }
    }
}
