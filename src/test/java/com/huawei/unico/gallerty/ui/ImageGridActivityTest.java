/*
 * Tests the gallery picker: the grid of an album's photos, its selected count, sending picks back
 * as the activity result, and previewing picks in ImageDetailActivity. openGrid registers
 * MediaProvider under the media store authority, builds ImageGridActivity and idles the main
 * looper, so the queries have loaded before any test reads the grid. Picks live in
 * GallerySelection, which the activities share through static calls. For that reason
 * clearSelection wipes it after each test, so picks cannot carry into the next test.
 */
package com.huawei.unico.gallerty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.util.GallerySelection;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageGridActivityTest
{
    /** The device's media store: one album "Camera" (bucket 7) with two photos. */
    public static class MediaProvider extends ContentProvider
    {
        @Override
        public boolean onCreate()
        {
            return true;
        }

        /**
         * Tells the two kinds of query apart by projection. One naming bucket_id is the album
         * listing, answered with a single row with a count of 2. Any other is a photo query, which
         * gets rows only when the selection is exactly "bucket_id is 7".
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
        {
            if (Arrays.asList(projection).contains("bucket_id"))
            {
                MatrixCursor buckets = new MatrixCursor(new String[] {"_id", "_data", "bucket_id", "bucket_display_name", "count"});
                buckets.addRow(new Object[] {2, "/sdcard/DCIM/b.jpg", 7, "Camera", 2});
                return buckets;
            }
            MatrixCursor photos = new MatrixCursor(new String[] {"_id", "_data", "date_added"});
            // The text must match the activity's selection string exactly; any other selection
            // gets an empty cursor.
            if ("bucket_id is 7".equals(selection))
            {
                // Rows run newest first by date_added (200 before 100), so position 0 is b.jpg and
                // position 1 is a.jpg, which the tests rely on.
                photos.addRow(new Object[] {2, "/sdcard/DCIM/b.jpg", 200L});
                photos.addRow(new Object[] {1, "/sdcard/DCIM/a.jpg", 100L});
            }
            return photos;
        }

        @Override
        public String getType(Uri uri)
        {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values)
        {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args)
        {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args)
        {
            return 0;
        }
    }

    private ImageGridActivity grid;

    @Before
    public void openGrid()
    {
        // Registered before the activity is built, so its first query reaches this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ActivityController<ImageGridActivity> controller = Robolectric.buildActivity(ImageGridActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        grid = controller.get();
    }

    @After
    public void clearSelection()
    {
        GallerySelection.clearAll();
    }

    /**
     * Passes no view to reuse, so the cell is bound again from the adapter's state alone, as when
     * a cell scrolls back into view.
     */
    private CheckBox cell(int position)
    {
        GridView gridView = (GridView) grid.findViewById(ViewIds.gridView);
        ListAdapter adapter = gridView.getAdapter();
        View view = adapter.getView(position, null, gridView);
        return (CheckBox) view.findViewById(ViewIds.checkBox);
    }

    private TextView selectedCount()
    {
        return (TextView) grid.findViewById(ViewIds.tvw_img_num);
    }

    @Test
    public void pickedPhotoIsSentBackToTheChat()
    {
        GridView gridView = (GridView) grid.findViewById(ViewIds.gridView);
        assertEquals(2, gridView.getAdapter().getCount());

        // Position 0 is b.jpg, the newest, so b.jpg is the path expected back.
        cell(0).performClick();
        assertEquals("1", selectedCount().getText().toString());

        grid.findViewById(ViewIds.button_send).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(new ArrayList<String>(Arrays.asList("/sdcard/DCIM/b.jpg")),
                shadowOf(grid).getResultIntent().getStringArrayListExtra("images"));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void samePhotoCountsOnceAndUncheckingHidesTheCount()
    {
        cell(1).performClick();
        // The cell is bound again (as on scrolling) and shows the photo still checked.
        CheckBox again = cell(1);
        assertTrue(again.isChecked());
        // Selecting the same Photo again, taken from the check box's tag, must not count it twice:
        // the shown count stays at 1.
        GallerySelection.setImageSelected((com.huawei.unico.gallerty.model.Photo) again.getTag(), true);
        GallerySelection.showSelectedCount(selectedCount());
        assertEquals("1", selectedCount().getText().toString());

        // Unchecking the only pick brings the count to zero, and the count view is then hidden
        // instead of showing 0.
        again.performClick();
        assertEquals(View.GONE, selectedCount().getVisibility());
    }

    @Test
    public void previewLetsAPickBeDroppedBeforeSending()
    {
        // Picks both photos, b.jpg first and then a.jpg.
        cell(0).performClick();
        cell(1).performClick();
        grid.findViewById(ViewIds.button_preview).performClick();
        // Robolectric only records a started activity, so the recorded Intent is used to build the
        // detail screen by hand.
        Intent previewIntent = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), previewIntent.getComponent().getClassName());

        ImageDetailActivity preview = Robolectric.buildActivity(ImageDetailActivity.class, previewIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) preview.findViewById(ViewIds.tvw_img_num);
        assertEquals("2", count.getText().toString());
        // The pager starts on the first picked photo; its title bar button drops it.
        preview.titleBar.findViewWithTag("tag_right_button").performClick();
        assertEquals("1", count.getText().toString());

        // The result is read from the grid, not the preview. Sending from the detail screen is
        // expected to set the grid's result to the one remaining pick, a.jpg.
        preview.findViewById(ViewIds.button_send).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(new ArrayList<String>(Arrays.asList("/sdcard/DCIM/a.jpg")),
                shadowOf(grid).getResultIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void detailOpenedWithoutAStartPageShowsTheFirstPhoto()
    {
        // An Intent with no start page given, so the pager must fall back to item 0.
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class,
                new Intent(grid, ImageDetailActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the title bar shows the first photo's date
        assertEquals(0, detail.viewPager.getCurrentItem());
        // Only a non-empty title is checked; the date's format is not pinned down.
        assertFalse(((TextView) detail.titleBar.findViewWithTag("tag_title_textview")).getText().toString().isEmpty());
    }

    @Test
    public void sendWithNothingPickedKeepsTheGridOpen()
    {
        // With nothing picked, send leaves the result at RESULT_CANCELED, the activity default,
        // and the grid stays open.
        grid.findViewById(ViewIds.button_send).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());
        assertFalse(grid.isFinishing());
    }
}
