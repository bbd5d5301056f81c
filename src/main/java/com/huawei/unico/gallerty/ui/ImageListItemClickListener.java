/*
 * Album row handler that opens the grid for the tapped album and closes the list screen.
 */
package com.huawei.unico.gallerty.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ImageListItemClickListener implements AdapterView.OnItemClickListener {
    private final ImageListFragment fragment;

    ImageListItemClickListener(ImageListFragment imagelistfragment) {
        fragment = imagelistfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent i = new Intent(fragment.getActivity(),
                ImageGridActivity.class);
        // The row position is sent as the album index; the key is matched as an exact string.
        i.putExtra("iamge_postion", position);
        // REORDER_TO_FRONT reuses a grid activity already in the stack, and finishing this
        // activity leaves only the grid.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(i);
        fragment.getActivity().finish();
    }
}
