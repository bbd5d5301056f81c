/*
 * Hosts the image grid fragment under android.R.id.content and keeps an int position read from the
 * launching intent. When the activity is relaunched with onNewIntent, that intent replaces the
 * current one and may update the position.
 */
package com.huawei.unico.gallerty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.huawei.unico.gallerty.util.GallerySelection;

/*
 * Activity that hosts an ImageGridFragment.
 */
public class ImageGridActivity extends FragmentActivity {

    private static final String IMENAME = "ImageGridActivity";
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GallerySelection.registerActivity(IMENAME, this);
        // The extra key is spelled "iamge_postion"; -1 stands for no position.
        position = getIntent().getIntExtra("iamge_postion", -1);
        // The lookup tag equals IMENAME, which is used when the fragment is added. After
        // recreation the fragment restored by the manager is found, so a second grid is not
        // stacked on top.
        if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {
            final FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.add(android.R.id.content, new ImageGridFragment(),
                IMENAME);
            ft.commit();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.support.v4.app.FragmentActivity#onNewIntent(android.content.
     * Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The current position is the default, so an intent without the extra leaves it unchanged.
        position = getIntent().getIntExtra("iamge_postion",
                position);
    }

    /**
     * get postion of activity
     * 
     * @return position
     */

    public final int getPosition() {
        return position;
    }

}
