/*
 * Contact selection list. It loads contacts once with an empty search and shows them through
 * CheckableContactAdapter. It then passes the list, the overlay and the contacts to a letter
 * scroll listener, and sets an item click listener that is given this view. The context is cast to
 * Activity for the adapter, so a context that is not an Activity throws ClassCastException.
 */
package com.huawei.xs.component.contact.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.adapter.CheckableContactAdapter;

import java.util.List;

/**
 * contact selection list with an overlay text view
 * 
 */
public class XSPPhonePresSelect extends RelativeLayout {

    List contacts;

    private Context context;

    private Long selectedContactId;

    CheckableContactAdapter adapter;

    private ListView listView;

    private TextView overlayView;

    /**
     * constructor
     * 
     * @param context
     * @param attrs
     */
    public XSPPhonePresSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Loaded once at construction, so contacts changed later are not picked up by this view.
        contacts = ContactApi.getContactsBySearch(
                "", 1,
                false);
        adapter = new CheckableContactAdapter((Activity) this.context, contacts);
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        mInflater.inflate(
                LayoutResources.contact_listview_003_account_select,
                this, true);
        // Looked up only after inflate has attached the layout to this view.
        this.overlayView = (TextView) findViewById(ResourceIds.overlay);
        this.listView = (ListView) findViewById(ResourceIds.listview);
        this.listView.setAdapter(adapter);
        // The scroll listener is given the same contacts list as the adapter, so its positions
        // match the rows.
        listView.setOnScrollListener(new LetterScrollListener(this, listView, overlayView,
                contacts));
        listView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    public void setSelectedContactId(Long selectedContactId) {
        this.selectedContactId = selectedContactId;
    }
}
