/*
 * Preview button handler that opens the detail screen in preview mode on the current selection,
 * starting at its first page.
 */
package com.huawei.unico.gallerty.ui;

import android.content.Intent;
import android.view.View;

import com.huawei.unico.gallerty.util.GallerySelection;

final class GridPreviewClickListener implements View.OnClickListener {
    private final ImageGridFragment fragment;

    GridPreviewClickListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), ImageDetailActivity.class);
        i.putExtra("extra_image", 0);
        // A grid position of -1 is sent as 0, matching how the fragment picks its album.
        i.putExtra("extra_images", ((ImageGridActivity) fragment.getActivity()).getPosition() == -1 ? 0 : ((ImageGridActivity) fragment.getActivity()).getPosition());
        fragment.selectedImages = GallerySelection.getSelectedPaths();
        // With nothing selected the click does nothing. Otherwise it starts the preview with
        // request code 1, the same code a grid item tap uses.
        if (fragment.selectedImages != null && fragment.selectedImages.size() > 0) {
            fragment.previewing = true;
            i.putExtra("is_priview", fragment.previewing);
            fragment.startActivityForResult(i, 1);
        }
    }
}
