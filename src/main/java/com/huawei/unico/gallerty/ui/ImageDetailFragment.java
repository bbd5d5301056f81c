package com.huawei.unico.gallerty.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.util.GallerySelection;
import com.huawei.unico.gallerty.util.ImageFetcher;
import com.huawei.unico.gallerty.util.ImageLoader;

/**
 * This fragment will populate the children of the ViewPager from
 * {@link ImageDetailActivity}.
 */

public class ImageDetailFragment extends Fragment {

    private String imageData;

    private ImageFetcher imageFetcher;

    private ImageView imageView;

    /**
     * Factory method to generate a new instance of the fragment given an image
     * number.
     * 
     * @param imageData
     *            The image data (presumably in a uri string)
     * @return A new instance of ImageDetailFragment with bundle arguments
     */

    public static ImageDetailFragment newInstance(String imageData) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("extra_image_data", imageData);
        f.setArguments(args);
        return f;
    }

    /**
     * The framework re-creates fragments through this empty public constructor, so it must stay;
     * pass data through newInstance instead.
     */
    public ImageDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageData is null when the fragment was created without arguments.
        imageData = getArguments() != null ? getArguments().getString(
                "extra_image_data") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View v = inflater.inflate(LayoutResources.image_detail_fragment, container,
                false);
        imageView = (ImageView) v
                .findViewById(ViewIds.imageView);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image loads only when the host is ImageDetailActivity; under any other host the view
        // stays empty.
        if (ImageDetailActivity.class.isInstance(getActivity())) {
            imageFetcher = ((ImageDetailActivity) getActivity())
                    .getImageFetcher();
            imageFetcher.loadImage(imageData, imageView);

        }
        // Pass clicks on the ImageView to the parent activity to handle
        if (View.OnClickListener.class.isInstance(getActivity())
                && GallerySelection.hasHoneycomb()) {
            // Clicks are forwarded only on Honeycomb and later, because the handler uses system UI
            // visibility flags added in that release.
            imageView.setOnClickListener((View.OnClickListener) getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageView != null) {
            // Cancels any pending load for this view and drops the drawable so the bitmap is not
            // held after the fragment is gone.
            ImageLoader.cancelWork(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
