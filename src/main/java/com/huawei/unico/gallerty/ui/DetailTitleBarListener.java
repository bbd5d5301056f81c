/*
 * Title bar handler for the detail screen: the right button toggles selection of the photo on the
 * current page, and the left button returns to the grid. A toggle updates the right icon, the
 * shared selection held by GallerySelection and the album's selected index together, then
 * refreshes the count text. In preview mode the page index refers to the preview list, otherwise
 * to the full photo list.
 */
package com.huawei.unico.gallerty.ui;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.unico.DrawableResources;
import com.huawei.unico.gallerty.model.Photo;
import com.huawei.unico.gallerty.util.GallerySelection;

final class DetailTitleBarListener implements TitleBarClickEvent {
    private final ImageDetailActivity activity;
    private final TextView tvw_img_num;

    DetailTitleBarListener(ImageDetailActivity activity, TextView textView) {
        this.activity = activity;
        tvw_img_num = textView;
    }

    @Override
    public final void onRightClick() {
        if (activity.isPreview) {
            // With no preview list there is nothing to toggle, so the click is ignored.
            if (activity.previewList != null) {
                // The pager's current item is the index into the same list the pager adapter
                // builds its pages from.
                int position = activity.viewPager.getCurrentItem();
                Photo photo = (Photo) activity.previewList.get(position);
                int photoid = photo.getId();

                // Selection is looked up by photo id, so a photo already selected elsewhere in the
                // shared selection counts as selected here.
                if (GallerySelection.isImageSelected(photoid)) {
                    activity.titleBar
                            .setRightIcon(DrawableResources.im_unselected);
                    GallerySelection.setImageSelected(photo, false);
                    // The album counter moves by one per toggle; for example, with three selected,
                    // deselecting one sets it to 2.
                    activity.album.setSelectedIndex(activity.album
                            .getSelectedIndex() - 1);
                } else {
                    activity.titleBar
                            .setRightIcon(DrawableResources.im_002_photo_select_press);
                    GallerySelection.setImageSelected(photo, true);
                    activity.album.setSelectedIndex(activity.album
                            .getSelectedIndex() + 1);
                }
                GallerySelection.showSelectedCount(tvw_img_num);
            }

        } else {
            int current = activity.viewPager.getCurrentItem();
            Photo photo = (Photo) activity.photos.get(current);
            int photoid = photo.getId();

            if (GallerySelection.isImageSelected(photoid)) {
                activity.titleBar.setRightIcon(DrawableResources.im_unselected);
                GallerySelection.setImageSelected(photo, false);
                activity.album.setSelectedIndex(activity.album.getSelectedIndex() - 1);
            } else {
                activity.titleBar
                        .setRightIcon(DrawableResources.im_002_photo_select_press);
                GallerySelection.setImageSelected(photo, true);
                activity.album.setSelectedIndex(activity.album.getSelectedIndex() + 1);
            }
            GallerySelection.showSelectedCount(tvw_img_num);
        }
    }

    @Override
    public final void onLeftClick() {
        Intent i = new Intent(activity, ImageGridActivity.class);
        // REORDER_TO_FRONT brings an existing grid activity forward instead of stacking a new one,
        // and SINGLE_TOP avoids a second copy when it is already on top; finishing removes the
        // detail screen from the stack.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(i);
        activity.finish();
    }
}
