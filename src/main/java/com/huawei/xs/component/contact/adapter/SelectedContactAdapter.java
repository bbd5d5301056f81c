/*
 * Image-button list of selected contacts. setRowContacts copies the given list into an
 * adapter-owned list, so the caller's later changes do not alter the rows until rows are set
 * again. The current user's contact is looked up once, at construction, from the user account.
 * Binding a UcContact sets the subtitle and hides the button when the shown name equals that
 * user's name.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.util.ContactUtil;

import java.util.ArrayList;

public final class SelectedContactAdapter extends ImageButtonContactAdapter {
    Contact           currentUser;
    ArrayList selectedContacts;

    public SelectedContactAdapter(Context context, ArrayList contacts, ArrayList rcsContacts) {
        // The base lists are null, so rows come only from setRowContacts.
        super(context, null, null);
        // Owned by the adapter and always the list handed to the parent, so the parent's
        // rowContacts never points at a caller's list.
        selectedContacts = new ArrayList();
        String pluginUri = NumberUtils.toUri(UportalApi.getUserAccount());
        // This can be null, and bindContact checks for that before comparing names.
        currentUser = EabApi.getContact(pluginUri);
    }

    @Override
    public final void setRowContacts(final ArrayList contacts) {
        // Clearing before copying replaces the rows rather than adding to them. A null argument
        // leaves an empty list, so getCount returns 0.
        selectedContacts.clear();
        if (contacts != null) {
            selectedContacts.addAll(contacts);
        }
        super.setRowContacts(selectedContacts);
    }

    @Override
    protected final void bindContact(final UcContact ucContact, final int position, final View view, final ViewGroup group, final ContactViewHolder holder) {
        super.bindContact(ucContact, position, view, group, holder);
        String selectedPeerNum  = ucContact.selectedPeerNum; 
        // The subtitle shows the selected peer number if there is one, else the account, with the
        // domain stripped in both cases.
        if (!TextUtils.isEmpty(selectedPeerNum)) {
        	    String number =  ucContact.selectedPeerNum;
        	    String numStrip = ContactUtil.stripCnDomain(number);
        	    holder.subtitle.setText(numStrip);
        } else { 
        	    String account =  ucContact.account;       
        	    String acctStrip = ContactUtil.stripCnDomain(account);
            holder.subtitle.setText(acctStrip);
        }
        holder.icon.setVisibility(View.GONE);
        // This reads the name the parent binding just set, so it has to stay after the super call.
        String shownName = holder.nameText.getText().toString();
        // Hide the button on the current user's own entry
        boolean isCurrentUser = (currentUser != null) &&(!TextUtils.isEmpty(currentUser.getName())) &&(currentUser.getName().equals(shownName));
        if (isCurrentUser) {
            ImageButtonViewHolder imgHolder = (ImageButtonViewHolder)holder;
            // INVISIBLE keeps the button's space, so the user's own row lines up with the others.
            imgHolder.button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void bindObject(final Object obj, final int i, final View view, final ViewGroup group, final ContactViewHolder holder) {
        super.bindObject(obj, i, view, group, holder);
    }
}
