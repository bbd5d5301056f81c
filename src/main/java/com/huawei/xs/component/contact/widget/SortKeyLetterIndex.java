/*
 * Binds an XSWLetterWidget to a ListView of UcContact items, using each item's sortkey field. The
 * constructor indexes the first position of each initial letter and registers a
 * SortKeyLetterListener, so touching a letter calls scrollToLetter, which jumps the list and shows
 * the letter in a hint view that a SortKeyHintHider hides after one second. The two
 * ContactStatusListener callbacks show or hide that hint by scroll state, or set it to the letter
 * at a given position.
 */
package com.huawei.xs.component.contact.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.service.Refreshable;
import com.huawei.xs.component.contact.service.ContactStatusListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class SortKeyLetterIndex
    implements ContactStatusListener
{
    private ListView listView;
    private List sortItems;
    /**
     * Maps an uppercase initial to the first list position with that initial; it is built only in
     * the constructor.
     */
    private HashMap letterIndex = new HashMap();
    private XSWLetterWidget letterWidget;
    TextView hintView;
    private Refreshable listener;


    public SortKeyLetterIndex(ListView listView, TextView hintView, List sortItems, XSWLetterWidget letterWidget)
    {
        super();
        this.listView = listView;
        this.hintView = hintView;
        this.sortItems = sortItems;
        this.letterWidget = letterWidget;

        buildLetterIndex(sortItems);
        this.letterWidget.setOnTouchingLetterChangedListener(new SortKeyLetterListener(this),
                this.letterWidget);
    }
    
    /**
     * Receives an AbsListView scroll state. The hint shows while the list is dragged or flinging,
     * but is hidden during a fling once the first or last row is visible.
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

	@Override
	public final void onPresenceRemoved(int index) {

		// Checks that the position is inside the list before reading it, so an index equal to or
		// past the size, such as 5 for a five-item list, does nothing.
		if (sortItems != null && sortItems.size() > 0 && sortItems.size() > index) {

			String sortkey = ((UcContact) sortItems.get(index)).sortkey;
			if (!TextUtils.isEmpty(sortkey)) {
				String letter = sortkey.substring(0, 1).toUpperCase(Locale.US);
				hintView.setText(letter);
				letterWidget.selectLetter(letter.toString());
			}
		}
	}

	/**
	 * 创建字母索引.
	 *
	 */
	private void buildLetterIndex(List list)
	{

		// Unlike ContactLetterIndex, the entire index, letters included, is built only for Chinese
		// or English locales. In any other locale the map stays empty, and scrollToLetter then
		// always lands on position 0.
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
			int len = list.size();
			int j = 0;
			for (j = 0; j < len; j++)
			{
				String sortKey = ((UcContact) list.get(j)).sortkey;

				// Keys that are null or only whitespace are skipped; for each initial only the
				// first position is kept, so "ann", "bob", "bea" give A to 0 and B to 1.
				if (sortKey != null && !sortKey.trim().equals("")) {
					if (letterIndex.get(sortKey.substring(0, 1).toUpperCase(
							Locale.US)) == null) {
						letterIndex.put(
								sortKey.substring(0, 1).toUpperCase(Locale.US),
								j);
					}
				}
			}
		}
	}

	/**
	 * Looks up the touched letter. When it is not indexed, the search moves back through the
	 * character codes to 'A' and uses the nearest indexed letter; when none is found, the list
	 * goes to position 0 and the hint shows "A". The optional Refreshable is refreshed before the
	 * list position is set.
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
		
		if (listener != null) {
			listener.refresh();
		}
        
        listView.setSelection(index);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText(hintLetter);
		// Each call posts a fresh hider on a Handler for the calling thread, which hides the hint
		// 1000 ms later.
		new Handler().postDelayed(new SortKeyHintHider(this), 1000L);
	}
    
    public final void setListener(Refreshable listener)
    {
        this.listener = listener;
    }
}
