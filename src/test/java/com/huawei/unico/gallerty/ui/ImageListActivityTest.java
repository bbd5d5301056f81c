/*
 * Checks the album list against ImageGridActivityTest's MediaProvider. ImageListActivity must show
 * the single album, Camera, with its photo count in brackets. A tap on it must open
 * ImageGridActivity and close the list. GallerySelection is reached through static calls, so it is
 * cleared after the test.
 */
package com.huawei.unico.gallerty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.unico.ViewIds;
import com.huawei.unico.gallerty.util.GallerySelection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageListActivityTest
{
    @After
    public void clearSelection()
    {
        GallerySelection.clearAll();
    }

    @Test
    public void albumIsListedAndOpensItsGrid()
    {
        // Registered before the activity is built, so its first query sees the album.
        Robolectric.setupContentProvider(ImageGridActivityTest.MediaProvider.class, MediaStore.AUTHORITY);
        ImageListActivity albums = Robolectric.buildActivity(ImageListActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) albums.findViewById(ViewIds.gallerylistView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Camera", ((TextView) row.findViewById(ViewIds.galleryName)).getText().toString());
        assertEquals("(2)", ((TextView) row.findViewById(ViewIds.number)).getText().toString());

        // Goes through the list's item click handling as a tap would; the started Intent is only
        // recorded, not launched.
        list.performItemClick(row, 0, 0);

        Intent grid = shadowOf(albums).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        // The key is used with its spelling as it stands; row 0 passes position 0.
        assertEquals(0, grid.getIntExtra("iamge_postion", -1));
        assertTrue(albums.isFinishing());
    }
}
