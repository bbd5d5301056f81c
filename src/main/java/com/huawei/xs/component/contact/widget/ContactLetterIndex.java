/*
 * Binds an XSWLetterWidget to a contact ListView. The constructor builds a map from uppercase
 * first letters to list positions and registers a ContactLetterListener, so touching a letter
 * calls scrollToLetter, which jumps the list and shows the letter in a hint view that a
 * ContactHintHider hides a second later. List entries may be ContactSummary or ContactNumber
 * objects; sortKeyOf and contactIdOf read a key and an id from either type. The two
 * ContactStatusListener callbacks keep the hint in step with scrolling: one shows or hides it by
 * scroll state, the other shows the letter at a given position.
 */
package com.huawei.xs.component.contact.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.contact.service.Refreshable;
import com.huawei.xs.component.contact.service.ContactStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class ContactLetterIndex implements ContactStatusListener
{
    private ListView listView;
    private ArrayList contacts;
    /**
     * Maps an uppercase first letter to the position of the first entry with that letter; it is
     * filled once, from the constructor, and never rebuilt.
     */
    private HashMap letterIndex;
    private XSWLetterWidget letterWidget;
    TextView hintView;
    private Refreshable listener;

    public ContactLetterIndex(ListView listView, TextView hintView, ArrayList contacts, XSWLetterWidget letterWidget)
    {
        this.letterIndex = new HashMap();
        
        this.listView = listView;
        this.hintView = hintView;
        this.letterWidget = letterWidget;
        this.contacts = contacts;

        buildLetterIndex(contacts);
        
        this.letterWidget.setOnTouchingLetterChangedListener(new ContactLetterListener(this),
                this.letterWidget);
    }
    
    /**
     * Receives an AbsListView scroll state. The hint is visible while the user drags or the list
     * flings, and hidden when the list is idle or the state is unknown.
     */
    @Override
    public final void onPresenceUpdated(int status)
    {
        switch (status)
        {
        case OnScrollListener.SCROLL_STATE_IDLE:
            hintView.setVisibility(View.GONE);

            break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            hintView.setVisibility(View.VISIBLE);
            break;
        case OnScrollListener.SCROLL_STATE_FLING:
            hintView.setVisibility(View.VISIBLE);

            // During a fling the hint is hidden as soon as either the first or the last row is on
            // screen.
            if (listView.getFirstVisiblePosition() == 0
                    || (listView.getLastVisiblePosition() == listView.getCount() - 1)) {
                hintView.setVisibility(View.GONE);
            }
            break;
        default:
            hintView.setVisibility(View.GONE);
            break;
        }
    }
    
	/**
	 * Shows the first letter of the entry at the given position in the hint view and highlights it
	 * on the letter widget; entries with an empty or null key change nothing.
	 */
	@Override
	public final void onPresenceRemoved(int index) {

		if (contacts.size() > 0) {
			String sortKey = sortKeyOf(contacts.get(index));
			if (!TextUtils.isEmpty(sortKey)) {
				String letter = sortKey.substring(0, 1).toUpperCase(Locale.US);
				hintView.setText(letter);
				letterWidget.selectLetter(letter.toString());
			}
		}
	}
	
	/**
	 * 创建字母索引.
	 *
	 */
	private void buildLetterIndex(ArrayList list)
	{

		// "#" is mapped to position 0 only for Chinese or English locales. In other locales only
		// the letters from the loop below are indexed.
		String lan = Locale.getDefault().getLanguage();
		if ("zh".equals(lan) || "en".equals(lan)) {

			if (letterIndex == null)
			{
				letterIndex = new HashMap();
			}
            else
            {
                letterIndex.clear();
            }
			
			letterIndex.put("#", 0);
		}

		int index = 0;
		
		int count = list.size();
		for (index = 0; index < count; index++)
		{
			Object contactObj = list.get(index);
			String sortKey = sortKeyOf(contactObj);
			boolean isInvalidSortKey = false;
			// The first entry is skipped when its id is -1. That includes an entry of neither
			// supported type, because contactIdOf then returns its initial -1.
			if (index == 0)
			{
				long contactId = contactIdOf(list.get(0));
				if (-1 == contactId) {
					isInvalidSortKey = true;
				}
			}

			if (isInvalidSortKey) {
				continue;
			}
			// Only the first entry for each letter is stored, so for keys "ann", "bob", "bea" at
			// positions 0 to 2 the map gets A to 0 and B to 1.
			if (sortKey != null && !sortKey.trim().equals("")) {
				if (letterIndex.get(sortKey.substring(0, 1).toUpperCase(
						Locale.US)) == null) {
					letterIndex.put(
							sortKey.substring(0, 1).toUpperCase(Locale.US),
							index);
				}
			}
		}
	}
	
    /**
     * Returns the sort key of a ContactSummary or the account name of a ContactNumber, and "" for
     * any other object.
     */
    private static String sortKeyOf(Object contact) {
        String sortKey = "";
        
        if (contact instanceof ContactSummary)
        {
            ContactSummary summary = (ContactSummary)contact;
            sortKey = summary.getSortKey();
        } else if(contact instanceof ContactNumber)
        {
            ContactNumber number = (ContactNumber)contact;
            sortKey = number.getAccountName();
        }
        
        return sortKey;
    }
    
    /**
     * Returns the contact id of a ContactSummary or the photo id of a ContactNumber, and -1 for
     * any other object.
     */
    private static long contactIdOf(Object contact) {
        long contactId = -1;
        
        if (contact instanceof ContactSummary)
        {
            ContactSummary summary = (ContactSummary)contact;
            contactId = summary.getContactId();
        } else if(contact instanceof ContactNumber)
        {
            ContactNumber number = (ContactNumber)contact;
            contactId = number.getPhotoId();
        }

        return contactId;
    }
    
	/**
	 * Finds the target position for a touched letter. When the letter is not indexed, the search
	 * steps back one character code at a time until it reaches 'A'. For example, "D" with only B
	 * mapped to 5 scrolls to 5 and shows "B". When nothing down to 'A' is found, the list goes to
	 * position 0 and the hint shows "A". A letter below 'A', such as "#" when it is not mapped,
	 * skips the loop and shows "#".
	 */
	public final void scrollToLetter(String letter)
	{

		int index = 0;
		String hintLetter = "#";

		if (letterIndex.get(letter.toUpperCase(Locale.US)) == null)
		{

			int charCode = letter.toUpperCase(Locale.US).charAt(0);

			// 向前查找最近的已索引字母
			while (charCode >= 65)
			{

				hintLetter = String.valueOf((char) charCode);
				if (letterIndex.get(hintLetter) != null)
				{

					index = (Integer)letterIndex.get(hintLetter);
					break;
				}
				charCode--;
			}
		} else
		{
			index = (Integer)letterIndex.get(letter.toUpperCase(Locale.US));
			hintLetter = "" + letter.toUpperCase(Locale.US).charAt(0);
		}
		
		// The optional Refreshable is refreshed before the list position is set.
		if (listener != null) {
			listener.refresh();
		}
        
        listView.setSelection(index);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText(hintLetter);
		// The Handler is created on the calling thread, so the hide runs there one second later;
		// each call posts its own hider.
		new Handler().postDelayed(new ContactHintHider(this), 1000L);
	}
    
    public final void setListener(Refreshable listener) {
        this.listener = listener;
    }
}
