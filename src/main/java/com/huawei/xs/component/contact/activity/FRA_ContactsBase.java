/*
 * Abstract base for the contact list fragments. It takes fragmentStyle, headerViewStyle,
 * hasLetterWidget and searchEditHint from its constructor or from XML attributes, builds the list,
 * its header views and the letter widget, picks an adapter class by fragmentStyle, and routes list
 * clicks to the abstract handlers. initViews finds the views, setListeners creates the portrait
 * loader, dispatcher, headers and adapter, and loadData attaches the click, scroll and header
 * listeners, so loadData depends on objects that setListeners made. Portrait loading follows
 * scrolling: it is shut down while the list moves and restarted for the visible rows once the list
 * settles. Each loaded bitmap goes into the ImageView tagged with its contact id.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.Styleables;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.widget.OnLoadMoreListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.contact.adapter.AddContactAdapter;
import com.huawei.xs.component.contact.adapter.CallContactAdapter;
import com.huawei.xs.component.contact.adapter.CheckableListAdapter;
import com.huawei.xs.component.contact.adapter.ContactExpandAdapter;
import com.huawei.xs.component.contact.adapter.ContactListAdapter;
import com.huawei.xs.component.contact.adapter.ContactNameAdapter;
import com.huawei.xs.component.contact.adapter.DepartmentContactAdapter;
import com.huawei.xs.component.contact.adapter.ExpandableCheckAdapter;
import com.huawei.xs.component.contact.adapter.GroupedContactAdapter;
import com.huawei.xs.component.contact.adapter.ImageButtonContactAdapter;
import com.huawei.xs.component.contact.adapter.NativeContactAdapter;
import com.huawei.xs.component.contact.adapter.NoOnlineIconAdapter;
import com.huawei.xs.component.contact.adapter.NoOnlineIconUcAdapter;
import com.huawei.xs.component.contact.adapter.NoOnlineStatusAdapter;
import com.huawei.xs.component.contact.adapter.PlainContactAdapter;
import com.huawei.xs.component.contact.adapter.SelectedContactAdapter;
import com.huawei.xs.component.contact.service.ContactChangeDispatcher;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.component.contact.service.ContactStatusListener;
import com.huawei.xs.component.contact.service.Refreshable;
import com.huawei.xs.component.contact.widget.ContactLetterIndex;
import com.huawei.xs.component.contact.widget.SortKeyLetterIndex;
import com.huawei.xs.component.contact.widget.XSWLetterWidget;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;

public abstract class FRA_ContactsBase extends XSFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, PortraitCallback {

    private static final String LOG_TAG = FRA_ContactsBase.class.getSimpleName();

    /**
     * First visible adapter index, already reduced by the header count in onScroll; it can be
     * negative while headers are on screen.
     */
    private int firstVisibleItem;
    private int visibleItemCount;
    /**
     * Cleared after the first onScroll that sees visible rows and a non-empty adapter, so the
     * first portraits load without waiting for an idle scroll state.
     */
    boolean needsInitialLoad = true;
    TextView searchEdit;

    private View searchHeaderView;
    private View contactHeaderView;
    Button enterNativeContactsButton;
	/**
	 * Set by updateLetterWidget to the current letter index; gets scroll events only when
	 * non-null.
	 */
	private ContactStatusListener scrollListener;
	/**
	 * Created in setListeners according to fragmentStyle; null before that call.
	 */
	protected ContactListAdapter adapter;
	private IntentListener adapterCallback = new ContactsBaseEventListener(FRA_ContactsBase.this);
	private Refreshable widgetListener = new ContactsBaseRefreshCallback(this);
	protected ContactChangeDispatcher contactService;

	protected XSWRefreshListView listView;
	protected XSWLetterWidget letterWidget;
	protected TextView overlayView;
	Button enterEabButton;

	/**
	 * Chooses the adapter, the click routing and the portrait-click behaviour; set by the
	 * constructor or by onInflate.
	 */
	protected int fragmentStyle;
	private int headerViewStyle;
	protected boolean hasLetterWidget;
	private String searchEditHint;
	/**
     * Portrait loader
     */
	protected XSContactPortraitLoader portraitLoader;

    public FRA_ContactsBase() {}

    public FRA_ContactsBase(int fragmentStyle, int headerViewStyle, boolean hasLetterWidget,
                            String searchEditHint) {
		this.fragmentStyle = fragmentStyle;
        this.headerViewStyle = headerViewStyle;
        this.hasLetterWidget = hasLetterWidget;
        this.searchEditHint = searchEditHint;
    }

    protected final XSContactPortraitLoader getPortraitLoader() {
        return portraitLoader;
    }

    protected final void handlePortraitClick(Intent listPositionData) {
        // The position is used directly as an adapter index, with no header adjustment, and -1
        // means the extra was absent.
        int position = listPositionData.getIntExtra("param_click_position", -1);
        LogHelper.logDebug(LOG_TAG, "onPortraitClickEvent item position ==> " + position);
        if (-1 == position) {
            return;
        }

        Object item = adapter.getItem(position);
        if (item instanceof UcContact) {
            // Styles 0, 6, 7, 8 and 13 go through openContactDetail, which subclasses can
            // override; any other style starts ACT_UCContactDetail directly and asks it to use the
            // portrait cache.
            switch (fragmentStyle) {
                case 0:
                case 6:
                case 7:
                case 8:
                case 13:
					openContactDetail((UcContact) item);
                    break;
                default:
                    Context activity = getActivity();
                    Intent intent = new Intent();
                    intent.setClass(activity, ACT_UCContactDetail.class);
                    intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", (UcContact) item);
                    intent.putExtra(ACT_UCContactDetail.EXTRA_USE_PORTRAIT_CACHE, true);
                    activity.startActivity(intent);
                    break;
            }
        } else {
            // Non-UcContact items open the native detail screen by the id from toContactId.
            ContactNavigator.openNativeContactDetail(getActivity(), toContactId(item));
        }
    }

    /**
     * Overridable so a subclass can record the contact around navigation.
     */
    public void openContactDetail(UcContact contact) {
        ContactNavigator.openContactDetail(getActivity(), contact);
    }


    @Override
    protected final int getLayoutId() {
        return LayoutResources.contact_listview_001_with_overlay;
    }

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		listView = (XSWRefreshListView) view.findViewById(ResourceIds.listview);
		letterWidget = (XSWLetterWidget) view.findViewById(ResourceIds.letterWidget);
		overlayView = (TextView) view.findViewById(ResourceIds.overlay);

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Headers are only inflated here; setListeners decides whether to add them to the list,
		// and loadData attaches their click listeners.
		searchHeaderView = inflater.inflate(LayoutResources.main_view_002_listview_search_header, null);
		searchEdit = (TextView) searchHeaderView.findViewById(ResourceIds.tv_search_edit);
		contactHeaderView = inflater.inflate(LayoutResources.contact_view_003_listview_header, null);
		enterNativeContactsButton = (Button) contactHeaderView.findViewById(ResourceIds.buttonEnterNativeContacs);
		enterEabButton = (Button) contactHeaderView.findViewById(ResourceIds.buttonEnterEab);
		// Hidden with GONE so the widget takes no space when the style has no letter index.
		letterWidget.setVisibility(hasLetterWidget ? View.VISIBLE : View.GONE);
	}

    @Override
    protected void loadData() {
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		// Only style 0 gets a real long-click listener; styles 1, 9 and 10 reach
		// handleItemLongClick through an ordinary tap in onItemClick.
		if (0 == fragmentStyle) {
			listView.setOnItemLongClickListener(new ContactsItemLongClickListener(FRA_ContactsBase.this));
		}

		// portraitLoader is created in setListeners, which must have run before this line.
		portraitLoader.setListener(this);
		searchEdit.setOnClickListener(new ContactsSyncClickListener(FRA_ContactsBase.this));
        enterNativeContactsButton.setOnClickListener(new ContactsActionClickListener(this));
        enterEabButton.setOnClickListener(new ContactsEnterpriseClickListener(this));
	}

	public final void showCallMenu(Activity activity, String number) {
		// A new dialog is built on each call; its one entry is the make-call label, handled by
		// ContactsDialogConfirmListener with the given number.
		final XSPAlertDialog confirmDialog = new XSPAlertDialog(activity);

		Integer resourceIdlist[] = new Integer[1];
		resourceIdlist[0] = ComponentResourceIds.str_call_action_make_call_002_007;

		View.OnClickListener[] onClickListenerList = new View.OnClickListener[1];

		ContactsDialogConfirmListener confirmAction = new ContactsDialogConfirmListener(FRA_ContactsBase.this, activity, number, confirmDialog);
		onClickListenerList[0] = confirmAction;
        String title = activity.getString(ComponentResourceIds.str_base_title_select);

		confirmDialog.showListDialog(title, resourceIdlist, onClickListenerList, null);
	}

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        // XML attributes replace any constructor values; the defaults are style 0, header style 0,
        // letter widget shown and no hint, and the TypedArray is recycled once read.
        TypedArray a = activity.obtainStyledAttributes(attrs, Styleables.contacts);

        fragmentStyle = a.getInt(Styleables.contacts_fragmentStyle, 0);
        headerViewStyle = a.getInt(Styleables.contacts_headerViewStyle, 0);
        hasLetterWidget = a.getBoolean(Styleables.contacts_hasLetterWidget, true);
        searchEditHint  = a.getString(Styleables.contacts_searchEditHint);
        a.recycle();
    }

	@Override
	protected void setListeners() {
		portraitLoader = new XSContactPortraitLoader(getActivity());
		contactService = ContactChangeDispatcher.getInstance();
		// The search header is added only when a hint is set and the style is neither 17 nor 18.
		if (!TextUtils.isEmpty(searchEditHint)) {
			searchEdit.setText(searchEditHint);
			if (17 != fragmentStyle && 18 != fragmentStyle) {
				listView.addHeaderView(searchHeaderView);
			}
		}

		// Any non-zero headerViewStyle adds the contact header as a non-selectable row; headers
		// are added before setAdapter, which older ListView versions require.
		switch (headerViewStyle) {
		case 0:
			break;
		default:
			listView.addHeaderView(contactHeaderView, null, false);
			break;
		}

		// Each style maps to one adapter class, and styles not listed, 0 included, get the plain
		// ContactListAdapter. Every adapter starts with null data that the subclass fills in
		// later.
		switch (fragmentStyle) {
		case 1:
			adapter = new NoOnlineIconAdapter(getActivity(), null, null);
			break;
		case 2:
			adapter = new CheckableListAdapter(getActivity(), null, null);
			break;
		case 3:
			adapter = new ExpandableCheckAdapter(getActivity(), null, null);
			break;
		case 4:
			adapter = new ImageButtonContactAdapter(getActivity(), null, null);
			break;
		case 5:
			adapter = new SelectedContactAdapter(getActivity(), null, null);
			break;
		case 6:
		case 13:
			adapter = new AddContactAdapter(getActivity(), null, null);
			break;
		case 7:
			adapter = new NativeContactAdapter(getActivity(), null, null);
			break;
		case 8:
		case 10:
		case 12:
			adapter = new ContactNameAdapter(getActivity(), null, null);
			break;
		case 9:
			adapter = new NoOnlineIconUcAdapter(getActivity(), null, null);
			break;
        case 11:
            adapter = new NoOnlineStatusAdapter(getActivity(), null, null);
            break;
        case 14:
            adapter = new PlainContactAdapter(getActivity(), null, null);
            break;
        case 15:
            adapter = new DepartmentContactAdapter(getActivity(), null, null);
            break;
        case 16:
            adapter = new GroupedContactAdapter(getActivity(), null, null);
            break;
        case 17:
			adapter = new CallContactAdapter(getActivity(), null, null);
			break;
		case 18:
			adapter = new ContactExpandAdapter(getActivity(), null, null);
			break;
		default:
			adapter = new ContactListAdapter(getActivity(), null, null);
			break;
		}
		// Adapter events go to ContactsBaseEventListener, and rows load portraits through the
		// shared loader.
		adapter.setListener(adapterCallback);
		adapter.setPortraitLoader(portraitLoader);
		listView.setAdapter(adapter);
	}

    protected final int getHeaderCount() {
        // Returns 0 before initViews has found the list.
        return listView == null ? 0 : listView.getHeaderViewsCount();
    }

	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position here includes header rows, and each handler subtracts getHeaderCount
        // itself. Styles 1, 9 and 10 treat a tap as a long click, styles 11, 12, 14 and 15 return
        // a result, and other styles, such as 2 and 3, ignore taps.
        switch (fragmentStyle) {
        case 0:
        case 6:
        case 7:
        case 13:
        	handleItemClick(position);
            break;
        case 1:
        case 9:
        case 10:
        	handleItemLongClick(position);
        	break;
        case 11:
        case 12:
        case 14:
        case 15:
	        onItemResult(position);
        	break;
        default:
        	break;
        }
	}

    public final void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        listView.setOnLoadMoreListener(onLoadMoreListener);
    }

    public final void finishRefresh() {
        listView.stopRefresh();
    }

    public final void finishLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The letter index, if present, gets every state change before any portrait work.
        if (scrollListener != null) {
            scrollListener.onPresenceUpdated(scrollState);
        }

        // When idle, portraits load for the rows recorded by the last onScroll; any other state
        // calls shutdown on the loader while the list moves.
        if (scrollState == SCROLL_STATE_IDLE) {
            // Show visible thumbnails
            loadVisiblePortraits(firstVisibleItem, visibleItemCount);
        } else {
            portraitLoader.shutdown();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onPresenceRemoved(firstVisibleItem);
        }

        listView.isSelected();
        // Stored as an adapter index; for example, first visible row 3 with 2 headers gives 1.
        // While headers are visible the value can be negative, and loadVisiblePortraits clamps it
        // to 0.
        this.firstVisibleItem = firstVisibleItem - listView.getHeaderViewsCount();
        this.visibleItemCount = visibleItemCount;
        if (needsInitialLoad && this.visibleItemCount > 0
                && adapter != null && adapter.getCount() > 0) {
            loadVisiblePortraits(this.firstVisibleItem, visibleItemCount);
            needsInitialLoad = false;
        }
    }

    /**
     * Covers the visible rows that hold data; start 3 with 5 visible loads indexes 3 to 7. UcContact
     * portraits go through the cached number for the contact's uri.
     */
    private void loadVisiblePortraits(int start, int visibleItemCount) {
        // The loop also stops at the adapter's count, so on-screen rows beyond the data are
        // skipped.
        for(int i = Math.max(start, 0); i < start + visibleItemCount && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);

            if (item instanceof UcContact) {
                ContactNumber phone = ContactCache.getInstance().getPhone(((UcContact) item).uri);
                portraitLoader.loadPortraitAsync(phone);
            } else if (item instanceof ContactSummary) {
                portraitLoader.loadPortraitAsync((ContactSummary) item);
            } else if (item instanceof ContactNumber) {
                portraitLoader.loadPortraitAsync((ContactNumber) item);
            }
        }
    }

	@Override
	public final void onPortraitLoaded(long contactId, Bitmap bitmap) {
        // Rows are found by a tag equal to the boxed contact id; if the row has scrolled away the
        // lookup gives null and the bitmap is not shown.
        View view = listView.findViewWithTag(contactId);
		if (view != null && view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		}
	}

    protected final void updateLetterWidget(ArrayList contacts, ArrayList nativeContacts) {
        // A letter index is built only when exactly one of the two lists is given: UcContacts use
        // SortKeyLetterIndex and native ones use ContactLetterIndex. With both lists or neither,
        // the previous scrollListener stays.
        if (contacts != null && nativeContacts == null) {
			SortKeyLetterIndex letterIndex = new SortKeyLetterIndex(listView, overlayView, contacts,
                    letterWidget);
            letterIndex.setListener(widgetListener);
			scrollListener = letterIndex;
		} else if (contacts == null && nativeContacts != null) {
            ContactLetterIndex letterIndex = new ContactLetterIndex(listView, overlayView, nativeContacts,
                    letterWidget);
            letterIndex.setListener(widgetListener);
			scrollListener = letterIndex;
		}
	}

    public final void hideSearchHeader(int visibility) {
        // Hides the search text view only; the header row that holds it stays in the list.
        searchEdit.setVisibility(View.GONE);
	}

    /**
     * Convert object to contact id
     *
     * @param object contact
     * @return contact id
     */
    protected static Long toContactId(Object object) {
        // A ContactSummary gives its contact id, a ContactNumber its photo id, and anything else,
        // null included, gives -1.
        return (object instanceof ContactSummary) ? Long.valueOf(((ContactSummary) object).getContactId()) :
                (object instanceof ContactNumber) ? Long.valueOf(((ContactNumber) object).getPhotoId()) : Long.valueOf(-1L);
    }

    /**
     * Handle item click event
     *
     * @param position list item position
     */
    protected abstract void handleItemClick(int position);
    /**
     * Receives the adapter's check-change intent, whose position extra is used as an adapter
     * index.
     */
    protected abstract void onItemCheckChanged(Intent listPositionData);
    /**
     * Called from onItemClick with the raw list position, headers included.
     */
    protected abstract void handleItemLongClick(int position);
    protected abstract void onItemSelected(Intent listPositionData);
    /**
     * Called from onItemClick with the raw list position; implementations subtract the header
     * count.
     */
    protected abstract void onItemResult(int position);
    protected abstract void onDataChanged();
}
