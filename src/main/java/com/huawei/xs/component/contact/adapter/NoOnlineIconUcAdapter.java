/*
 * Shows contacts exactly as NativeContactAdapter does but hides the online-status icon on every
 * row, hiding it after the parent binds the row so the parent cannot make it visible again.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

public class NoOnlineIconUcAdapter extends NativeContactAdapter {
    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     */
    public NoOnlineIconUcAdapter(Context context, ArrayList<UcContact> list, ArrayList<ContactNumber> nlist) {
        super(context, list, nlist);
    }

    @Override
    protected void bindContact(UcContact contact, int position, View convertView, ViewGroup parent, ContactViewHolder holder) {
        super.bindContact(contact, position, convertView, parent, holder);
        // Runs after the parent binding, so it overrides whatever visibility the parent gave the
        // icon.
        holder.icon.setVisibility(View.GONE);
    }// end of bindContact
}
