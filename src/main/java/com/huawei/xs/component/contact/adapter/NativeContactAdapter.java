/*
 * Contact list that marks entries which are not UcContact items with a label view. For those
 * entries it highlights a span of the presence note in either the name view or the subtitle.
 * bindViews finds the label and hides it. bindContact keeps it hidden for UcContact rows, and
 * bindObject shows it and decides which text view gets the highlighted note.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

public class NativeContactAdapter extends ContactListAdapter {

    public NativeContactAdapter(Context context, ArrayList list, ArrayList list2) {
        super(context, list, list2);
    }

    @Override
    protected final ContactViewHolder createHolder() {
        // The byte argument only selects the package-visible constructor of
        // NativeContactViewHolder, which ignores its value.
        return new NativeContactViewHolder(this, (byte) 0);
    }

    @Override
    protected final void bindViews(View view, ContactViewHolder holder) {
        super.bindViews(view, holder);
        if (holder instanceof NativeContactViewHolder) {
            NativeContactViewHolder nativeHolder = (NativeContactViewHolder) holder;
            nativeHolder.nativeLabel = (TextView) view.findViewById(ResourceIds.txt_native_contact);
            // The label starts hidden, and bindObject is the only path that shows it.
            nativeHolder.nativeLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindContact(UcContact contact, final int position, final View view, final ViewGroup parent, final ContactViewHolder holder) {
        super.bindContact(contact, position, view, parent, holder);
        NativeContactViewHolder nativeHolder  = (NativeContactViewHolder)holder;
        // UcContact rows never show the label. They always show the subtitle set by the parent,
        // and they hide the status icon.
        nativeHolder.nativeLabel.setVisibility(View.GONE);
        nativeHolder.subtitle.setVisibility(View.VISIBLE);
        nativeHolder.icon.setVisibility(View.GONE);
    }

    @Override
    protected final void bindObject(Object obj, final int position, final View view, final ViewGroup parent, final ContactViewHolder holder) {
        super.bindObject(obj, position, view, parent, holder);
        NativeContactViewHolder nativeHolder  = (NativeContactViewHolder)holder;
        nativeHolder.nativeLabel.setVisibility(View.VISIBLE);
        String presenceNote = null;
        // The code and mode stay 0 for objects of other types. That makes them equal, so the else
        // branch hides the subtitle.
        int presenceCode  = 0;
        int presenceMode  = 0;
        if (obj instanceof ContactSummary) {
            ContactSummary summary = (ContactSummary) obj;
            presenceNote = summary.getPresenceNote();
        } else {
            if (obj instanceof ContactNumber) {
                ContactNumber conNumber = (ContactNumber) obj;
                presenceNote = conNumber.getPresenceNote();
            }
        }
        if (obj instanceof ContactSummary) {
            ContactSummary summary = (ContactSummary) obj;
            presenceCode = summary.getPresenceCode();
        } else {
            if (obj instanceof ContactNumber) {
                ContactNumber conNumber = (ContactNumber) obj;
                presenceCode = conNumber.getPresenceCode();
            }
        }
        if (obj instanceof ContactSummary) {
            ContactSummary summary = (ContactSummary) obj;
            presenceMode = summary.getPresenceMode();
        } else {
            if (obj instanceof ContactNumber) {
                ContactNumber conNumber = (ContactNumber) obj;
                presenceMode = conNumber.getPresenceMode();
            }
        }
        // Highlight the range [presenceCode, presenceMode) of the text, either in the name or in the subtitle
        if (presenceCode != presenceMode) {
            String displayName = getDisplayName(obj);
            // If the presence note equals the display name, ignoring case, the highlighted note
            // replaces the name and the subtitle is hidden. Otherwise it goes into the subtitle,
            // which is shown.
            boolean isDisplayNameNote = displayName.equalsIgnoreCase(presenceNote);
            TextView showTextView = isDisplayNameNote ? nativeHolder.nameText : nativeHolder.subtitle;
            int showViewVisibility = (isDisplayNameNote ? View.GONE : View.VISIBLE);
            nativeHolder.subtitle.setVisibility(showViewVisibility);
            Resources res = context.getResources();
            int color = res.getColor(ColorResources.lightblue);
            Object signSpan = new ForegroundColorSpan(color);
            SpannableString text = new SpannableString(presenceNote);
            int flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
            // setSpan requires 0 <= presenceCode <= presenceMode <= note length. Example: note
            // "Alice" with code 1 and mode 3 colours "li" light blue.
            text.setSpan(signSpan, presenceCode, presenceMode, flags);
            showTextView.setText(text);
        } else {
            // Equal bounds mean there is nothing to highlight, so only the name stays visible.
            nativeHolder.subtitle.setVisibility(View.GONE);
        } 
    }
    
    @Override
    protected final int getLayoutId() {
        return LayoutResources.contact_item_002_contact_base_with_textview;
    }
}
