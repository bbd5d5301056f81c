/*
 * Shows the device's contacts from ContactsRepository in a list with a letter index overlay.
 * Tapping a row opens that contact's detail, and a long press offers a call to its first number.
 * setListeners builds the adapter and portrait loader from the repository's current list. loadData
 * then wires the list listeners and the loader callback, so it needs setListeners to have run
 * first. Each ContactChangeNotifier notification rebuilds the rows and the letter index through
 * update, and portraits load only for visible rows: once on the first scroll callback, then each
 * time scrolling stops.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.contact.adapter.ContactListAdapter;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.component.contact.service.Refreshable;
import com.huawei.xs.component.contact.widget.ContactLetterIndex;
import com.huawei.xs.component.contact.widget.XSWLetterWidget;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.contacts.service.ContactChangeNotifier;
import com.huawei.xs.widget.contacts.service.ContactsRepository;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 手机联系人列表界面
 */
public class FRA_NativeContactList extends
		XSFragment implements
		OnScrollListener,
		OnItemClickListener,
		OnItemLongClickListener,
		PortraitCallback,
        Observer
{
	protected ListView listView;
	protected ContactListAdapter adapter;

	/**
	 * Created in setListeners; loadData, the scroll callbacks and loadPortraits all dereference
	 * it, so none of them may run before setListeners.
	 */
	protected XSContactPortraitLoader portraitLoader;

	/** true if the list need to load portraits. */
	boolean needsPortraitLoad = true;

	/**
	 * Visible range from the latest onScroll, with header rows subtracted from the first index,
	 * kept so onScrollStateChanged can load portraits for it once scrolling goes idle.
	 */
	private int firstVisible, visibleCount;
	
    private TextView overlayView;

    protected XSWLetterWidget letterWidget;
    
    /**
     * 用于字母索引监听器
     */
    private Refreshable contactListener  = new NativeContactListCallback(this);

    /**
     * Replaced by setupOverlay on each data refresh and null until a contact list has been seen,
     * which is why the scroll callbacks check it.
     */
    private ContactLetterIndex letterOverlay;

	@Override
	protected final int getLayoutId()
	{
		return LayoutResources.contact_listview_002_with_overlay;
	}

	@Override
	protected final void initViews(
			View v,
			Bundle savedInstanceState)
	{
		this.listView = (ListView) v.findViewById(ResourceIds.listview);
		this.letterWidget  = (XSWLetterWidget) v.findViewById(ResourceIds.letterWidget);
        this.overlayView = (TextView) v.findViewById(ResourceIds.overlay);
	}

	@Override
	protected final void loadData()
	{
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		listView.setOnItemLongClickListener(this);
		portraitLoader.setListener(this);
        //register observer for data chage notify
	    ContactChangeNotifier.getInstance().addObserver(this);
	}

	@Override
	protected final void setListeners()
	{
        // The repository result is cast to ArrayList; a null list leaves the letter index unset
        // until the next update.
        ArrayList<ContactSummary> currentContacts = (ArrayList<ContactSummary>)ContactsRepository.getInstance().getContacts();
		adapter = new ContactListAdapter(getActivity(), null, currentContacts);
		listView.setAdapter(adapter);
		
		portraitLoader = new XSContactPortraitLoader(getActivity());
		adapter.setPortraitLoader(portraitLoader);
		
		if (currentContacts != null)
			setupOverlay(currentContacts);
	}

	/**
	 * Runs on each ContactChangeNotifier notification once loadData has registered it: rereads the
	 * repository, swaps the adapter data, redraws the rows and builds a fresh letter index from
	 * the same list.
	 */
	@Override
    public void update(Observable observable, Object data)
    {
	    ArrayList<ContactSummary> currentContacts = (ArrayList<ContactSummary>)ContactsRepository.getInstance().getContacts();
        adapter.setData(null, currentContacts);
        adapter.notifyDataSetChanged();
        setupOverlay(currentContacts);
    }

    @Override
	public void onResume()
	{
	    // In the shown code the rows change only through update, so reloaded data appears when the
	    // notifier reports it.
	    ContactsRepository.getInstance().loadContacts();
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		// Unregistering stops the singleton notifier from calling update on a destroyed fragment
		// and from keeping a reference to it.
		ContactChangeNotifier.getInstance().deleteObserver(this);
		super.onDestroy();
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Implements AbsListView.OnItemClickListener
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void onItemClick(
			AdapterView parent,
			View v,
			final int position,
			long id)
	{

		ContactSummary contact = (ContactSummary) adapter.getItem(position);
		ContactNavigator.openNativeContactDetail(getActivity(), contact.getContactId());
	}

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id)
    {
        ContactSummary contactSummary = (ContactSummary) adapter.getItem(position);
        ContactInfo2 contactInfo = ContactApi.getContact(contactSummary.getContactId());
        // Contacts with no record or no numbers get no dialog, yet true is still returned so the
        // long press is consumed.
        if (contactInfo == null || contactInfo.getNumbers() == null || contactInfo.getNumbers().size() == 0)
        {
            return true;
        }
        // Only the first stored number is offered for the call action.
        String number = ((ContactNumber) contactInfo.getNumbers().get(0)).getNumber();
        Activity activity = getActivity();
        
        // The dialog has a single entry, the make-call action, whose listener receives the number
        // and the dialog itself.
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        dialog.showListDialog(activity.getString(ComponentResourceIds.str_base_title_select),
                new Integer[] { ComponentResourceIds.str_call_action_make_call_002_007 },
                new OnClickListener[] { new NativeContactDialogClickListener(this, activity, number, dialog) }, null);
        return true;
    }
	
	///////////////////////////////////////////////////////////////////////////
	// Implements AbsListView.OnScrollListener
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (letterOverlay != null)
			letterOverlay.onPresenceUpdated(scrollState);
		// Idle loads portraits for the range saved by the last onScroll; any other state stops
		// pending loads so rows flung past do not queue work.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			loadPortraits(firstVisible, visibleCount);
		} else {
			// pause portrait loading while the list is moving
			portraitLoader.shutdown();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (letterOverlay != null)
			letterOverlay.onPresenceRemoved(firstVisibleItem);

		listView.isSelected();
		// Example: with two header rows and list position 5 at the top, firstVisible becomes 3,
		// the adapter index of that row.
		firstVisible = firstVisibleItem - listView.getHeaderViewsCount();
		visibleCount = visibleItemCount;

		// The first callback that sees visible rows and a non-empty adapter triggers one load and
		// clears the flag; later loads happen only when scrolling stops.
		if (!needsPortraitLoad || visibleCount <= 0 || adapter == null || adapter.getCount() <= 0)
		{
			return;
		}
		
		// This first load passes the raw list position, while the idle path passes the
		// header-adjusted firstVisible.
		loadPortraits(firstVisibleItem, visibleItemCount);
		needsPortraitLoad = false;
	}
	
	/**
	 * Requests a portrait for each adapter item from firstVisibleItem up to but excluding
	 * firstVisibleItem + visibleItemCount, skipping null items; results come back through
	 * onPortraitLoaded.
	 */
	private void loadPortraits(int firstVisibleItem, int visibleItemCount)
	{
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
			final ContactSummary c = (ContactSummary)adapter.getItem(i);
			if (c == null)
			{
				continue;
			}
			portraitLoader.loadPortraitAsync(c);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// PortraitCallback
	///////////////////////////////////////////////////////////////////////////
	@Override
	public final void onPortraitLoaded(long objectId, Bitmap bitmap)
	{
		// findViewWithTag compares tags with equals on the boxed Long, so only a view tagged with
		// that same id gets the bitmap; if no such view is found the result is dropped.
		View view = listView.findViewWithTag(objectId);
		if (view != null && view instanceof ImageView) {
			ImageView iv = (ImageView) view;
			iv.setImageBitmap(bitmap);
		}
	}
	
    /**
     * Each call builds a new letter index over the list, overlay text and side widget, replacing
     * the previous one and reattaching contactListener.
     */
    private void setupOverlay(ArrayList presenceList)
    {
        letterOverlay = new ContactLetterIndex(listView, overlayView, presenceList, letterWidget);
        letterOverlay.setListener(contactListener);
    }
    
}
