/*
 * Click handler for a grid cell's checkbox. The box has already toggled when onClick runs, so its
 * new state decides whether the tagged Photo is added to or removed from the shared selection.
 */
package com.huawei.unico.gallerty.ui;

import android.view.View;
import android.widget.CheckBox;

import com.huawei.unico.gallerty.model.Photo;
import com.huawei.unico.gallerty.util.GallerySelection;

final class ItemClickListener implements View.OnClickListener {
    private final ImageGridAdapter adapter;

    ItemClickListener(ImageGridAdapter gridAdapter) {
        adapter = gridAdapter;
    }

    @Override
    public final void onClick(View combox) {
        boolean isChecked = ((CheckBox) combox).isChecked();
        Photo photo = (Photo) combox.getTag();
        // The album's selected index follows the change: from 4, a new check makes it 5 and an
        // uncheck makes it 3.
        if (isChecked) {
            GallerySelection.setImageSelected(photo, true);
            adapter.fragment.currentGallery.setSelectedIndex(adapter.fragment.currentGallery.getSelectedIndex() + 1);
        } else {
            GallerySelection.setImageSelected(photo, false);
            adapter.fragment.currentGallery.setSelectedIndex(adapter.fragment.currentGallery.getSelectedIndex() - 1);
        }
        // The count text is refreshed after every change, whichever way it went.
        GallerySelection.showSelectedCount(adapter.fragment.selectedCountView);
    }
}
