/*
 * Shows the photos of one album, or only the currently selected photos, as full-screen pages in a
 * ViewPager. Each page fragment gets its images through the shared ImageFetcher, which is set up
 * with a cache in onCreate. The fetcher is paused and flushed in onPause, resumed in onResume and
 * closed in onDestroy. The title bar shows the current photo's date and its selection mark. It is
 * refreshed through updateTitle, first for the start page and then through the page-change
 * listener. In preview mode the pager pages over a copy of the selection taken at start-up.
 */
package com.huawei.unico.gallerty.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.unico.ColorRes;
import com.huawei.unico.DimenRes;
import com.huawei.unico.DrawableResources;
import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.model.Album;
import com.huawei.unico.gallerty.model.Photo;
import com.huawei.unico.gallerty.util.GallerySelection;
import com.huawei.unico.gallerty.util.ImageCacheParams;
import com.huawei.unico.gallerty.util.ImageFetcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/*
 * This class is used as a detail activity of image
 */
public class ImageDetailActivity extends FragmentActivity implements
        View.OnClickListener {

    private static final String IMENAME = "ImageDetailActivity";

    public static final String EXTRA_IMAGE = "extra_image";
    /**
     * Created in onCreate before any early return, so the lifecycle methods can always use it.
     */
    private ImageFetcher imageFetcher;
    private DetailPagerAdapter pagerAdapter;

    ViewPager viewPager;
    List photos;
    /**
     * The live selection list as returned by GallerySelection; previewList is the copy the pager
     * actually uses.
     */
    private ArrayList previewPhotos;
    ArrayList previewList;
    GallertyTitlebarView titleBar;
    boolean isPreview = false;
    Album album;

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GallerySelection.registerActivity(IMENAME, this);
        setContentView(LayoutResources.image_detail_pager);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Half of the longest side of the display is used as the size
        // the images are loaded at.

        final int threshold = (height <= width) ? width : height;

        final int longest = threshold / 2;

        ImageCacheParams cacheParams = new ImageCacheParams(this,
                "images");
        cacheParams.setMemCacheSizePercent(0.25F);

        // The ImageFetcher takes care of loading images into our ImageView
        // children
        imageFetcher = new ImageFetcher(this, longest);
        imageFetcher.setImageCache(getSupportFragmentManager(), cacheParams);
        imageFetcher.setFadeInEnabled(false);

        // The int extra is used as an index into the loaded bucket list, defaulting to the first
        // album.
        album = (Album) GallerySelection.loadBuckets(this).get(
                getIntent().getIntExtra("extra_images", 0));
        photos = album.getPhotos();
        // The key is spelled "is_priview"; callers must pass exactly this spelling or preview mode
        // stays off.
        isPreview = getIntent().getBooleanExtra("is_priview",
                false);
        if (isPreview) {
            previewPhotos = GallerySelection.getSelectedImages();
            if (previewPhotos == null) {
                // With no selection, setup stops here: the pager gets no adapter and no title or
                // click listeners are attached.
                return;
            }
            // ArrayList.clone makes a shallow copy, so later adds or removes on the selection list
            // do not change the page count or page order.
            previewList = (ArrayList) previewPhotos.clone();
            pagerAdapter = new DetailPagerAdapter(ImageDetailActivity.this,
                    getSupportFragmentManager(), previewList.size());
        } else {
            pagerAdapter = new DetailPagerAdapter(ImageDetailActivity.this,
                    getSupportFragmentManager(), photos.size());
        }
        viewPager = (ViewPager) findViewById(ViewIds.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin((int) getResources().getDimension(
                DimenRes.image_detail_pager_margin));
        // Keeps two pages on each side of the visible one alive, so nearby images stay loaded
        // while swiping.
        viewPager.setOffscreenPageLimit(2);
        // Set up activity to go full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set the current item based on the extra passed in to this activity
        final int extraCurrentItem = getIntent().getIntExtra(EXTRA_IMAGE, -1);
        // -1 means no start page was given, and the pager stays on page 0.
        if (extraCurrentItem != -1) {
            viewPager.setCurrentItem(extraCurrentItem);
        }
        titleBar = (GallertyTitlebarView) findViewById(ViewIds.titleLayout);
        Button sendBtn = (Button) findViewById(ViewIds.button_send);
        TextView selectedNumTv = (TextView) findViewById(ViewIds.tvw_img_num);
        GallerySelection.showSelectedCount(selectedNumTv);
        // Sets the title for the start page directly; the page-change listener only runs on later
        // page changes.
        updateTitle(viewPager.getCurrentItem());
        titleBar.setOnTitleBarClickEvent(new DetailTitleBarListener(this,
                selectedNumTv));
        sendBtn.setOnClickListener(new DetailClickListener(this));

        viewPager
                .setOnPageChangeListener(new DetailPageChangeListener(
                    this));

    }

    @Override
    public void onResume() {
        super.onResume();
        imageFetcher.setPauseWork(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageFetcher.setPauseWork(true);
        imageFetcher.flushCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageFetcher.closeCache();
    }

    /* to update title */
    public final void updateTitle(int position) {
        // The position must be a valid index into whichever list the pager was built from, or get
        // throws.
        Photo photo;
        if (isPreview) {
            if (previewList == null) {
                return;
            }
            photo = (Photo) previewList.get(position);

        } else {
            if (photos == null) {
                return;
            }
            photo = (Photo) photos.get(position);
        }
        Calendar calendar = Calendar.getInstance();
        // The stored date is treated as seconds and scaled to milliseconds, so 86400 becomes
        // 86,400,000 ms, one day after the epoch. The resulting date is then formatted in the
        // device's default time zone.
        calendar.setTimeInMillis(photo.getDateTaken() * 1000L);
        // Locale.US keeps the digits and separators fixed whatever the device language.
        titleBar.setTitle(new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calendar.getTime()));
        titleBar.setTitleColor(getResources().getColor(ColorRes.black));
        titleBar.setTitlelayoutHeight(100);
        // The right icon shows the pressed or normal select image, depending on whether this
        // photo's id is in the selection.
        titleBar.setRightIcon(GallerySelection.isImageSelected(
                        Integer.valueOf(photo.getId())) ? DrawableResources.im_002_photo_select_press : 
                        DrawableResources.im_002_photo_select_normal);
    }

    /**
     * get imageFetcher
     * 
     * @return return the imageFetcher
     */
    public final ImageFetcher getImageFetcher() {
        return imageFetcher;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View v) {
        // Toggles between low-profile and visible system UI on each image tap, using the flag
        // currently set on the pager.
        final int vis = viewPager.getSystemUiVisibility();
        if ((vis & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

}
