/*
 * List adapter for the album list, backed by the fragment's galleries list with one row per album.
 * Rows are recycled through a ListViewHolder kept as the view tag, and each row's thumbnail is
 * loaded through the fragment's image loader.
 */
package com.huawei.unico.gallerty.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.model.Album;

public final class GalleryListAdapter extends BaseAdapter {

    final ImageListFragment fragment;

    public GalleryListAdapter(ImageListFragment imagelistfragment) {
        super();
        this.fragment = imagelistfragment;
    }

    public final int getCount() {
        return fragment.galleries.size();
    }

    public final Object getItem(int position) {
        // The item is the album's name string, not the Album object.
        return ((Album) fragment.galleries.get(position)).getName();
    }

    public final long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder listViewHolder;
        View view = null;
        // Child views are looked up only on a fresh inflate; recycled rows reuse the holder from
        // the tag and skip repeated findViewById calls.
        if (convertView == null) {
            view = LayoutInflater
                    .from(fragment.getActivity())
                    .inflate(LayoutResources.image_list_item, null);
            listViewHolder = new ListViewHolder(this);
            listViewHolder.thumbnail = (ImageView) view
                    .findViewById(ViewIds.image);
            listViewHolder.number = (TextView) view.findViewById(ViewIds.number);
            listViewHolder.galleryName = (TextView) view
                    .findViewById(ViewIds.galleryName);
            view.setTag(listViewHolder);
        } else {
            view = convertView;
            listViewHolder = (ListViewHolder) convertView.getTag();
        }

        Album gallery = (Album) fragment.galleries
                .get(position);

        // The loader is keyed by the album's name string, the same value getItem returns.
        fragment.imageLoader
                .loadImage(
                        ((Album) fragment.galleries.get(position))
                                .getName(), listViewHolder.thumbnail);

        // The number field shows the sort order in parentheses, so 7 becomes "(7)", and the name
        // field shows the cover path.
        listViewHolder.number.setText("(" + gallery.getSortOrder() + ")");
        listViewHolder.galleryName.setText(gallery.getCoverPath());
        return view;
    }

}
