/*
 * Checked-change handler for a grid cell's checkbox. It adds or removes the Photo from the
 * checkbox tag in the shared selection, moves the album's selected index by one, and refreshes the
 * count text. Because it is a checked-change listener, it would also fire when code calls
 * setChecked, and not only on taps.
 */
package com.huawei.unico.gallerty.ui;

import android.widget.CompoundButton;

import com.huawei.unico.gallerty.model.Photo;
import com.huawei.unico.gallerty.util.GallerySelection;

final class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ImageGridAdapter adapter;

    ItemCheckedChangeListener(ImageGridAdapter gridAdapter) {
        adapter = gridAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        Photo photo = (Photo) checkBox.getTag();
        if (isChecked) {
            GallerySelection.setImageSelected(photo, true);
            adapter.fragment.currentGallery.setSelectedIndex(adapter.fragment.currentGallery.getSelectedIndex() + 1);
        } else {
            GallerySelection.setImageSelected(photo, false);
            adapter.fragment.currentGallery.setSelectedIndex(adapter.fragment.currentGallery.getSelectedIndex() - 1);
        }
        GallerySelection.showSelectedCount(adapter.fragment.selectedCountView);
    }
}
