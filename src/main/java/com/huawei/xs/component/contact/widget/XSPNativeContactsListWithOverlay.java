/*
 * Shows the device contact summaries in a list with a centered overlay label, and maps first
 * letters to list positions for the zh and en locales. The constructor loads the summaries,
 * inflates the layout, gives a separate copy of the list to ContactAdapter and adds the overlay.
 * It then attaches click, scroll and photo-click listener objects that are given this view.
 * contacts keeps the original list while the adapter holds its own ArrayList, so adding or
 * removing items in one list does not change the other.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.adapter.ContactAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * contact list view with a centered overlay text view and a first-letter
 * index of the contacts
 * 
 */
public class XSPNativeContactsListWithOverlay extends RelativeLayout {

    /**
     * Holds the loaded summaries, cast to ContactSummary in buildLetterIndex; it may be null.
     */
    List contacts;

    private Context context;

    /**
     * event listener
     */
    IntentListener eventListener;

    /**
     * Built over a copy of contacts in the same order, so adapter positions match contacts
     * indices.
     */
    ContactAdapter adapter;

    ListView listView;

    TextView overlayView;

    private Handler handler = new Handler();

    private AdapterView.OnItemClickListener itemClickListener = new ContactItemClickListener(
            this);

    /**
     * Keys are "#" or an upper-case first letter, and each value is the first list position for
     * that key.
     */
    private HashMap letterIndex = new HashMap();

    /**
     * XSPNativeContactsListWithOverlay
     * 
     * @param context
     * @param attrs
     */
    public XSPNativeContactsListWithOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * setEventNty eventListener
     * 
     * @param listener
     */
    public void setEventNty(IntentListener listener) {
        this.eventListener = listener;
    }

    /**
     * constructor
     * 
     * @param context
     */
    public XSPNativeContactsListWithOverlay(Context context) {
        this(context, null);
    }

    /**
     * initViews
     */
    private void initViews() {
        contacts = ContactApi
                .getContactSummaryList(1);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(LayoutResources.contact_listview_002_native_contact,
                this);

        listView = (ListView) findViewById(ResourceIds.listview);
        // Copied item by item. When contacts is null the adapter gets an empty list.
        List copy = new ArrayList();
        if (contacts != null) {
            // The index is built from the original list, and its positions stay valid for the
            // adapter because the copy keeps the same order.
            buildLetterIndex(contacts);
            int count = contacts.size();
            for (int i = 0; i < count; i++) {
                copy.add(contacts.get(i));
            }
        }
        adapter = new ContactAdapter(context, copy);
        listView.setAdapter(adapter);
        // Inflated with no parent and added below with explicit layout params.
        overlayView = (TextView) mInflater.inflate(
                LayoutResources.contact_view_001_overlay, null);

        // 100 dp in each direction is converted to pixels for the screen density.
        LayoutParams overlayLayoutParams = new LayoutParams(
                DensityUtil.dipToPx(getContext(), 100.0F),
                DensityUtil.dipToPx(getContext(), 100.0F));

        overlayLayoutParams.addRule(CENTER_IN_PARENT);
        addView(
                overlayView,
                overlayLayoutParams);

        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(new ContactScrollListener(this));
        adapter.setPhotoClickHandler(new PhotoClickListener(this));

    }

    /**
     * buildLetterIndex
     * 
     * @param contactList
     *            a list of ContactSummary
     */
    private void buildLetterIndex(List contactList) {
        // get the current language
        String currentLocale = Locale.getDefault().getLanguage();
        // For any other language the index is not rebuilt and keeps its old contents, which are
        // empty on the first build.
        if ("zh".equals(currentLocale) || "en".equals(currentLocale)) {
            if (letterIndex == null) {
                letterIndex = new HashMap();
            }
            else {
                letterIndex.clear();
            }
            // "#" always maps to position 0.
            letterIndex.put("#", 0);
            for (int i = 0; i < contactList.size(); i++) {
                String sortKey = ((ContactSummary) contactList.get(i))
                        .getSortKey();
                // Only position 0 is skipped, and only when its contact id is -1, so that entry
                // never claims a letter.
                if ((i == 0) && (-1 == ((ContactSummary) contactList.get(0))
                        .getContactId())) {
                    continue; // skip the first entry when its contact id is -1
                }

                // Null keys and keys that are blank after trimming add no letter.
                if ((sortKey != null) && (!sortKey.trim().equals(""))) {
                    // index by the upper-case first letter of the sort key
                    if (letterIndex.get(sortKey.substring(0, 1).toUpperCase(
                            Locale.US)) == null) {
                        letterIndex.put(sortKey.substring(0, 1).toUpperCase(
                                Locale.US), i);
                    }
                }
            }
        }
    }
}
