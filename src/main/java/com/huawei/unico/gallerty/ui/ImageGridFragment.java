/*
 * Fragment that shows the photos of one album in a grid, with send and preview buttons and a
 * selection count. onCreate loads the albums, picks the one at the hosting activity's position,
 * and builds the adapter and a thumbnail loader. onCreateView wires the grid, buttons and title
 * bar to the listener classes, and onResume reselects the album and refreshes the grid. The
 * adapter and listeners read this fragment's package fields directly, so images, currentGallery,
 * imageLoader and selectedCountView must be set before they fire. Selection is held in
 * GallerySelection and cleared when the fragment is destroyed.
 */
package com.huawei.unico.gallerty.ui;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.unico.DimenRes;
import com.huawei.unico.DrawableResources;
import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.model.Album;
import com.huawei.unico.gallerty.util.GallerySelection;
import com.huawei.unico.gallerty.util.ImageCacheParams;
import com.huawei.unico.gallerty.util.ImageFetcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener{

    /**
     * Thumbnail edge and gap in pixels, taken from dimension resources; GridLayoutListener adds
     * them to get a column width.
     */
    int thumbnailSize;
    int thumbnailSpacing;
    ImageFetcher imageLoader;
    ImageGridAdapter gridAdapter;
    private List galleries;
    /**
     * Photos of currentGallery. It stays null when no album was found, which the adapter treats as
     * a grid of header cells only.
     */
    List images;
    boolean previewing;
    Album currentGallery;
    ArrayList selectedImages;
    TextView selectedCountView;

    /**
     * Empty constructor as per the Fragment documentation
     */
    public ImageGridFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        galleries = GallerySelection.loadBuckets(getActivity());
        if (galleries != null && !galleries.isEmpty()) {
            int position = ((ImageGridActivity) getActivity()).getPosition();
            // A position of -1 reverses the album list and takes its new first entry; other
            // positions index the list as loaded.
            if (position == -1) {
                Collections.reverse(galleries);
            }
            currentGallery = ((Album) galleries
                    .get(position == -1 ? 0 : position));
            images = currentGallery.getPhotos();
        }

        thumbnailSize = getResources().getDimensionPixelSize(
                DimenRes.image_thumbnail_size);
        thumbnailSpacing = getResources().getDimensionPixelSize(
                DimenRes.image_thumbnail_spacing);

        gridAdapter = new ImageGridAdapter(this, getActivity());

        ImageCacheParams cacheParams = new ImageCacheParams(getActivity(),
                "thumbs");
        cacheParams.setMemCacheSizePercent(0.25f);

        // create ImageFetcher
        imageLoader = new ImageFetcher(getActivity(), thumbnailSize);
        imageLoader.setLoadingImage(DrawableResources.empty_photo);
        imageLoader.setImageCache(getActivity().getSupportFragmentManager(),
                cacheParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View v = inflater.inflate(LayoutResources.image_grid_fragment,
                container, false);

        final GridView gridView = (GridView) v
                .findViewById(ViewIds.gridView);
        Button sendButton = (Button) v.findViewById(ViewIds.button_send);
        Button previewButton = (Button) v
                .findViewById(ViewIds.button_preview);
        GallertyTitlebarView titleBar = (GallertyTitlebarView) v
                .findViewById(ViewIds.titleLayout);
        
        selectedCountView = (TextView) v
                .findViewById(ViewIds.tvw_img_num);
        // The count text is shown before any listener can change the selection.
        GallerySelection.showSelectedCount(selectedCountView);
        sendButton.setOnClickListener(new GridSendClickListener(this));
        previewButton.setOnClickListener(new GridPreviewClickListener(this));
        titleBar.setOnTitleBarClickEvent(new GridTitleBarListener(this));

        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);

        gridView.setOnScrollListener(new GridScrollListener(this));

        // Cell size can only be worked out after layout, once the grid has a width.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GridLayoutListener(this, gridView));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes setPauseWork(true) from onPause, so loading resumes on return.
        imageLoader.setPauseWork(false);
        if (galleries != null && !galleries.isEmpty()) {
            // The list is not reversed again here, so with position -1 index 0 is still the album
            // chosen in onCreate.
            int position = ((ImageGridActivity) getActivity()).getPosition();
            currentGallery = ((Album) galleries
                    .get(position == -1 ? 0 : position));
            images = currentGallery.getPhotos();
        }
        // Refreshes cells and checkboxes, since the detail screen's title bar can change the
        // shared selection.
        gridAdapter.notifyDataSetChanged();
        GallerySelection.showSelectedCount(selectedCountView);
    }

    @Override
    public void onPause() {
        super.onPause();
        imageLoader.setPauseWork(true);
        // Pending cache work is flushed whenever the screen leaves the foreground; onDestroy
        // closes the cache.
        imageLoader.flushCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageLoader.closeCache();
        // Destroying the grid clears the shared selection, so selections do not outlive it.
        GallerySelection.clearAll();
    }

    @Override
    @TargetApi(16)
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        final Intent i = new Intent(getActivity(), ImageDetailActivity.class);
        previewing = false;
        i.putExtra("is_priview", previewing);
        // The adapter's item id is the image index with headers removed.
        i.putExtra("extra_image", (int) id);
        i.putExtra("extra_images", ((ImageGridActivity) getActivity()).getPosition() == -1 ? 0 : ((ImageGridActivity) getActivity()).getPosition());
        // Use ActivityOptions to specify custom animation where available
        final boolean useThumbnailAnimation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        
        // From API 16 the start goes through the activity so the scale-up animation can be used,
        // which means the request 1 result reaches the activity rather than this fragment, unlike
        // the fallback branch.
        if (useThumbnailAnimation) {
            // The animation grows from the tapped cell's bounds.
            final ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
            getActivity().startActivityForResult(i, 1, options.toBundle());
        } else {
            startActivityForResult(i, 1);
        }
    }
}
