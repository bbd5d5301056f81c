/*
 * Inflates the shared list-with-overlay layout into itself and keeps references to its list and
 * overlay text view. No adapter or listener is attached in this class.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

/**
 * contact list view with an overlay text view
 * 
 */
public class XSPNativeContactsListSingleSelectWithOverlay extends
        RelativeLayout {

    private TextView overlayView;

    private ListView listView;

    private Context context;

    /**
     * constructor
     * 
     * @param context
     * @param attrs
     */
    public XSPNativeContactsListSingleSelectWithOverlay(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is attached to this view, so the two findViewById calls that follow can find
        // its children.
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        mInflater.inflate(
                LayoutResources.contact_listview_001_with_overlay,
                this, true);
        this.overlayView = (TextView) findViewById(ResourceIds.overlay);
        this.listView = (ListView) findViewById(ResourceIds.listview);
    }

}
