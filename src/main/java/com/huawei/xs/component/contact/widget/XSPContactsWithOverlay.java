/*
 * Hosts a contact ListView with an overlay text view and reads the styled itemStyle and itemType
 * attributes. The three-argument constructor reads the attributes and inflates the shared layout
 * into this view. The child views are looked up later in onFinishInflate, which hides the overlay
 * when itemStyle is 3 and registers this view as the item click handler. onFinishInflate runs only
 * when the view is inflated from XML, so listView and overlayView stay null when the view is built
 * in code.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.Styleables;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 带附加功能的通讯录列表
 * 
 */
public class XSPContactsWithOverlay extends RelativeLayout implements
        AdapterView.OnItemClickListener {

    /**
     * @see #setXSEventNty(IntentListener)
     */
    IntentListener eventListener;

    /**
     * Set in onFinishInflate, and hidden there when itemStyle is 3.
     */
    TextView overlayView;

    /**
     * Set in onFinishInflate, which also makes this view its item click handler.
     */
    ListView listView;

    /**
     * Read from the itemStyle attribute, with 0 as default. The value 3 hides the overlay.
     */
    int itemStyle;

    /**
     * Read from the itemType attribute, with 0 as default.
     */
    int itemType;

    /**
     * 设置事件监听
     * 
     * @param listener
     *            IntentListener
     */
    public void setXSEventNty(
            IntentListener listener) {
        this.eventListener = listener;
    }

    /**
     * 带附加功能的通讯录列表
     * 
     * @param context
     *            Context
     */
    public XSPContactsWithOverlay(Context context) {
        this(context, null);
    }

    /**
     * 带附加功能的通讯录列表
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public XSPContactsWithOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * 带附加功能的通讯录列表
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     * @param defStyle
     *            int
     */
    public XSPContactsWithOverlay(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, and 0 means there is no default style
        // resource.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                Styleables.contactList, defStyle, 0);
        itemStyle = ta.getInt(Styleables.contactList_itemStyle, 0);
        itemType = ta.getInt(Styleables.contactList_itemType,
                0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this view, so findViewById in onFinishInflate can reach the list and the
        // overlay.
        inflater.inflate(
                LayoutResources.contact_listview_001_with_overlay,
                this, true);
        // Both values are already copied into int fields, so recycling here loses nothing.
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) findViewById(ResourceIds.listview);
        overlayView = (TextView) findViewById(ResourceIds.overlay);
        if (3 == itemStyle) {
            overlayView.setVisibility(GONE);
        }

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

    }
}
