/*
 * Activity that registers itself with GallerySelection under a fixed name and then adds the album
 * list fragment to its content view.
 */
package com.huawei.unico.gallerty.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.huawei.unico.gallerty.util.GallerySelection;

/**
 * Simple FragmentActivity that hosts the {@link ImageListFragment}.
 */
public class ImageListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GallerySelection.registerActivity("ImageListActivity", this);
        
        // After recreation the fragment manager restores the fragment under this tag, so it is
        // added only when absent, which avoids a duplicate list.
        if (getSupportFragmentManager().findFragmentByTag("ImageListActivity") == null) {
            final FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.add(android.R.id.content, new ImageListFragment(), "ImageListActivity");
            ft.commit();
        }
    }
}
