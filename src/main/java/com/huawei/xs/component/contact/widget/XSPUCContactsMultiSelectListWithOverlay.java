/*
 * Multi-choice list over all contacts from ContactManager, shown through UcCheckboxContactAdapter.
 * The constructor inflates the shared layout, sets CHOICE_MODE_MULTIPLE so the ListView tracks
 * checked rows, and registers itself for clicks. On each click, onItemClick rebuilds
 * checkedContacts from the ListView's checked positions and makes the tapped row's check view
 * match the ListView's state.
 */
package com.huawei.xs.component.contact.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.adapter.UcCheckboxContactAdapter;
import com.huawei.xs.component.contact.service.ContactChangeDispatcher;
import com.huawei.xs.component.contact.service.ContactManager;

import java.util.ArrayList;

/**
 * multiple choice contact list view with an overlay text view
 * 
 * 
 */
public class XSPUCContactsMultiSelectListWithOverlay extends RelativeLayout
        implements AdapterView.OnItemClickListener {

    /**
     * Stored as given by setSelectedUCContacts.
     */
    ArrayList selectedContacts;

    /**
     * Index i here is list position i, which onItemClick relies on.
     */
    ArrayList contacts;

    /**
     * Replaced with a new list on every click, and holds the contacts at checked positions in
     * position order.
     */
    private ArrayList checkedContacts;

    TextView overlayView;

    ListView listView;

    ContactChangeDispatcher contactService;

    UcCheckboxContactAdapter adapter;

    /**
     * XSPUCContactsMultiSelectListWithOverlay
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public XSPUCContactsMultiSelectListWithOverlay(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(
                LayoutResources.contact_listview_001_with_overlay,
                this, true);
        overlayView = (TextView) findViewById(ResourceIds.overlay);
        listView = (ListView) findViewById(ResourceIds.listview);
        // Loaded once at construction. The context must be an Activity.
        contacts = ContactManager.getInstance().getAllContacts();
        adapter = new UcCheckboxContactAdapter((Activity) getContext(),
                contacts);
        // In multiple mode the ListView toggles a row's checked state before it calls onItemClick,
        // so the state read there already includes the tap.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        contactService = ContactChangeDispatcher
                .getInstance();
    }

    /**
     * setSelectedUCContacts setSelectedUCContacts according to selectedUcContacts
     * 
     * @param selectedUcContacts
     *            ArrayList
     */
    public void setSelectedUCContacts(ArrayList selectedUcContacts) {
        this.selectedContacts = selectedUcContacts;
    }

    /**
     * XSPUCContactsMultiSelectListWithOverlay
     * 
     * @param context
     */
    public XSPUCContactsMultiSelectListWithOverlay(Context context) {
        this(context, null);
    }

    /**
     * XSPUCContactsMultiSelectListWithOverlay
     * 
     * @param context
     * @param attrs
     */
    public XSPUCContactsMultiSelectListWithOverlay(Context context,
            AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (contacts != null) {
            // Example: with positions 0 and 2 checked and 2 tapped, checkedContacts becomes
            // [contact 0, contact 2] and row 2's view is checked.
            SparseBooleanArray ss = listView.getCheckedItemPositions();
            checkedContacts = new ArrayList();
            CheckedTextView item = (CheckedTextView) view
                    .findViewById(ResourceIds.ctv_contact_item);
            // Every position is visited on each click, so a click costs time in proportion to the
            // list length.
            for (int i = 0; i < listView.getCount(); i++) {
                if (ss.get(i)) {
                    // Only the tapped row's view is changed, set to match the ListView's state for
                    // that position.
                    if (i == position) {
                        item.setChecked(true);
                    }
                    checkedContacts.add(contacts.get(i));
                }
                else if (i == position) {
                    item.setChecked(false);
                }

            }
        }

    }
}
