/*
 * Fragment that shows the device's albums as a list. onCreate loads the albums once through
 * GallerySelection and sets up a thumbnail loader with its own cache, and onCreateView binds the
 * list adapter and the row and title bar listeners. The adapter reads galleries and imageLoader
 * from this fragment, so both must be set before the view is built. On pause the loader is paused
 * and flushed, on resume it restarts, and on destroy its cache is closed.
 */
package com.huawei.unico.gallerty.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.unico.DrawableResources;
import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.util.GallerySelection;
import com.huawei.unico.gallerty.util.ImageCacheParams;
import com.huawei.unico.gallerty.util.ImageFetcher;

import java.util.List;

public class ImageListFragment extends Fragment {
    ImageFetcher imageLoader;
    /**
     * Loaded only in onCreate; onResume refreshes the rows but does not reload the albums.
     */
    List galleries;
    private GalleryListAdapter galleryAdapter;

    /**
     * Empty constructor as per the Fragment documentation
     */
    public ImageListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        galleries = GallerySelection.loadBuckets(getActivity());
        ImageCacheParams cacheParams = new ImageCacheParams(getActivity(),
                "image_list");
        cacheParams.setMemCacheSizePercent(0.25f);

        // create ImageFetcher
        imageLoader = new ImageFetcher(getActivity(), 72);
        imageLoader.setLoadingImage(DrawableResources.empty_photo);
        imageLoader.setImageCache(getActivity().getSupportFragmentManager(),
                cacheParams);

        // Created after galleries is set, because the adapter's getCount reads that list.
        galleryAdapter = new GalleryListAdapter(this);          
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutResources.image_list_fragment, container,
                false);

        ListView listView = (ListView) v.findViewById(ViewIds.gallerylistView);
        GallertyTitlebarView titleBar = (GallertyTitlebarView) v
                .findViewById(ViewIds.titleLayout);

        listView.setAdapter(galleryAdapter);
        listView.setOnItemClickListener(new ImageListItemClickListener(this));
        titleBar.setOnTitleBarClickEvent(new ListTitleBarListener(this));

        return v;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageLoader.closeCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Work is paused and the cache flushed whenever the screen leaves the foreground; onResume
        // undoes the pause and redraws the rows.
        imageLoader.setPauseWork(true);
        imageLoader.flushCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        imageLoader.setPauseWork(false);
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
