/*
 * Single-choice list over all contacts from ContactManager, shown through RadioContactAdapter. A
 * tap sets the tapped row's check view and stores that row's contact, taken from the adapter, in
 * selectedItem. The context is cast to Activity for the adapter, so a context that is not an
 * Activity throws ClassCastException.
 */
package com.huawei.xs.component.contact.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.adapter.RadioContactAdapter;
import com.huawei.xs.component.contact.service.ContactManager;

import java.util.ArrayList;

/**
 * single choice contact list view with an overlay text view
 * 
 * 
 */
public class XSPUCContactsSingleSelectListWithOverlay extends RelativeLayout
        implements AdapterView.OnItemClickListener {

    /**
     * Null until the first tap, and after that it holds the contact from the most recent tap.
     */
    com.huawei.xs.component.base.itf.contact.UcContact selectedItem;

    ArrayList contacts;

    TextView overlayView;

    ListView listView;

    RadioContactAdapter adapter;

    /**
     * XSPUCContactsSingleSelectListWithOverlay
     * 
     * @param context
     * @param attrs
     */
    public XSPUCContactsSingleSelectListWithOverlay(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        contacts = ContactManager.getInstance()
                .getAllContacts();
        LayoutInflater.from(getContext()).inflate(
                LayoutResources.contact_listview_001_with_overlay,
                this, true);
        overlayView = (TextView) findViewById(ResourceIds.overlay);
        listView = (ListView) findViewById(ResourceIds.listview);
        adapter = new RadioContactAdapter((Activity) getContext(), contacts);
        // Single mode lets the ListView hold at most one checked position.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CheckedTextView item = (CheckedTextView) view
                .findViewById(ResourceIds.ctv_contact_item);
        // Only the tapped row's view is set here; this method does not uncheck any other row's
        // view.
        item.setChecked(true);
        // The contact comes from the adapter by position, not from the contacts field.
        this.selectedItem = adapter.getContact(position);
    }
}
