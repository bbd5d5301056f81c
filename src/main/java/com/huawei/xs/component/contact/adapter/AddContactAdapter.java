/*
 * Builds list rows for an "add contact" screen, where each row shows an add button or an "already
 * added" label. createHolder supplies a ButtonViewHolder, bindViews fills in that holder's button
 * and label from the row layout, and bindContact then fills each row. It chooses the button or the
 * label from contact.isFriend, fills the subtitle and hides the portrait icon. It also hides the
 * button on the row that matches the signed-in user's own account. Each bind attaches a
 * PositionClickListener that carries the row position, so a click can be traced back to the item.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;

import java.util.ArrayList;

public final class AddContactAdapter extends ContactListAdapter
{
    public AddContactAdapter(Context context, ArrayList contactIds, ArrayList contactNmbers)
    {
        super(context, contactIds, contactNmbers);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.xs.component.contact.adapter.ContactListAdapter#createHolder()
     */
    @Override
    protected ContactViewHolder createHolder()
    {
        // The holder made here must be a ButtonViewHolder, because bindContact and bindObject cast
        // it to that type without checking.
        return new ButtonViewHolder(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.xs.component.contact.adapter.ContactListAdapter#bindViews(android.view.View,
     * com.huawei.xs.component.contact.adapter.ContactViewHolder)
     */
    @Override
    protected void bindViews(View view, ContactViewHolder holder)
    {
        super.bindViews(view, holder);
        // If the holder is of any other type, the button and label stay null, and the later casts
        // in bindContact and bindObject would fail.
        if (holder instanceof ButtonViewHolder)
        {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.button = (ImageButton) view.findViewById(ResourceIds.btn_add_contact);
            buttonViewHolder.text = (TextView) view.findViewById(ResourceIds.txt_added_contact);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.xs.component.contact.adapter.ContactListAdapter#getLayoutId()
     */
    @Override
    protected int getLayoutId()
    {
        // The layout must contain btn_add_contact and txt_added_contact, because bindViews looks
        // both up by these ids.
        return LayoutResources.contact_item_005_contact_base_with_add;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.xs.component.contact.adapter.ContactListAdapter#bindContact(com.huawei.xs.component.base.itf.contact.UcContact,
     * int, android.view.View, android.view.ViewGroup,
     * com.huawei.xs.component.contact.adapter.ContactViewHolder)
     */
    protected void bindContact(UcContact contact, int position, View convertView, ViewGroup parent,
            ContactViewHolder holder)
    {
        super.bindContact(contact, position, convertView, parent, holder);

        // The account is turned into a URI before getSignText, so the sign-text lookup uses the
        // same URI form as the self check below.
        String account = NumberUtils.toUri(contact.account);
        String signText = getSignText(account);
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        // A friend's button is set to INVISIBLE rather than GONE, so it keeps its space and the
        // row does not shift when it switches to the label. The subtitle then shows the sign text,
        // passed through FaceManager.formatFaces.
        if (contact.isFriend)
        {
            buttonViewHolder.button.setVisibility(View.INVISIBLE);
            buttonViewHolder.text.setVisibility(View.VISIBLE);
            buttonViewHolder.subtitle.setText(FaceManager.getInstance(context).formatFaces(signText, 0));
        } else
        {
            buttonViewHolder.button.setVisibility(View.VISIBLE);
            buttonViewHolder.text.setVisibility(View.INVISIBLE);
            // A blank department falls back to the user part of the account. For example, "  "
            // trims to "", so the subtitle shows extractUserPart(contact.account).
            String department = contact.department.trim();
            if (department.equals(""))
            {
                department = ContactInfoUtil.extractUserPart(contact.account);
            }
            buttonViewHolder.subtitle.setText(department);
        }

        // 添加不需要显示添加的选项:自己
        String mine = NumberUtils.toUri(UportalApi.getUserAccount());
        // This runs after the friend branch, so it hides the button on the user's own row
        // whichever branch ran before.
        if (contact.uri.equalsIgnoreCase(mine))
        {
            buttonViewHolder.button.setVisibility(View.INVISIBLE);
        }

        // The icon is hidden on every bind, so a recycled row never shows it.
        buttonViewHolder.icon.setVisibility(View.GONE);

        // A new listener is made on each bind, because a recycled row may now stand for a
        // different position.
        buttonViewHolder.button.setOnClickListener(new PositionClickListener(this, position));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.xs.component.contact.adapter.ContactListAdapter#bindObject(java.lang.Object,
     * int, android.view.View, android.view.ViewGroup,
     * com.huawei.xs.component.contact.adapter.ContactViewHolder)
     */
    protected void bindObject(Object object, int position, View convertView, ViewGroup parent,
            ContactViewHolder holder)
    {
        // Rows that are not contacts also get a position listener, and the cast assumes their
        // holder is a ButtonViewHolder as well.
        super.bindObject(object, position, convertView, parent, holder);
        ((ButtonViewHolder) holder).button.setOnClickListener(new PositionClickListener(this,
                position));
    }

}
