/*
 * Shows a floating letter hint while a contact list scrolls: onScrollStateChanged decides whether
 * the hint is visible, and onScroll sets its text from the topmost visible contact. Both use the
 * ListView, hint TextView and list given to the constructor, whose elements must be ContactNumber
 * objects in the same order as the list rows.
 */
package com.huawei.xs.component.contact.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;

import java.util.List;
import java.util.Locale;

final class LetterScrollListener implements AbsListView.OnScrollListener
{
    final XSPPhonePresSelect owner;

    private ListView listView;
    private TextView hintView;
    private List contacts;

    public LetterScrollListener(XSPPhonePresSelect builder, ListView listView, TextView letterTV,
            List list)
    {
        owner = builder;

        this.listView = listView;
        this.hintView = letterTV;
        this.contacts = list;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            hintView.setVisibility(View.GONE);
            break;
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            hintView.setVisibility(View.VISIBLE);
            break;
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            hintView.setVisibility(View.VISIBLE);
            // During a fling the hint is hidden again at either end of the list, for example when
            // the first visible position is 0, or the last one equals getCount() - 1.
            if (listView.getFirstVisiblePosition() == 0 || listView.getLastVisiblePosition() == listView.getCount() - 1)
            {
                hintView.setVisibility(View.GONE);
            }
            break;
        default:
            hintView.setVisibility(View.GONE);
            break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // An empty list leaves the hint text unchanged; otherwise firstVisibleItem must be a valid
        // index into contacts.
        if (0 < contacts.size())
        {
            String letter = ((ContactNumber) contacts.get(firstVisibleItem)).getAccountName();
            if (TextUtils.isEmpty(letter))
            {
                return;
            }
            // Only the first character is shown, upper-cased with Locale.US so the device locale
            // cannot change the result; for an account name "bob" the hint reads "B".
            letter = letter.substring(0, 1);
            hintView.setText(letter.toUpperCase(Locale.US));
        }
    }
}
