/*
 * Adapter that shows two lists as one list: every item of contacts comes first, then every item of
 * rcsContacts, and getCount and getItem both map a position across that boundary. bindView fetches
 * the item for a position and sends UcContact items to bindContact and all other items to
 * bindObject. Subclasses override these two methods and call super first, then adjust the same
 * holder. Each bind ends by giving the portrait a ContactListPortraitClickListener for that
 * position. setPortraitLoader has to be called before UcContact, ContactSummary or ContactNumber
 * rows are bound, because those paths call portraitLoader without a null check.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;

public class ContactListAdapter extends ContactItemAdapter {
    /**
     * First block of rows, held by reference, so later changes to the caller's list show up in
     * getCount and getItem; null counts as an empty list.
     */
    ArrayList             contacts;
    /**
     * Second block of rows, placed after all of contacts; null also counts as empty.
     */
    ArrayList             rcsContacts;
    private XSContactPortraitLoader portraitLoader;

    public ContactListAdapter(Context context, ArrayList list, ArrayList list2) {
        this.context = context;
        setData(list, list2);
    }

    public final void setData(ArrayList list, ArrayList list2) {
        this.contacts    = list;
        this.rcsContacts = list2;
    }

    public final void setContacts(final ArrayList contacts) {
        this.contacts = contacts;
    }

    public final void setRcsContacts(final ArrayList rcsContacts) {
        this.rcsContacts = rcsContacts;
    }

    public final void setPortraitLoader(final XSContactPortraitLoader portraitLoader) {
        this.portraitLoader = portraitLoader;
    }

    private int getContactCount() {
        if (contacts == null) {
            return 0;
        }
        return contacts.size();
    }

    private int getRcsContactCount() {
        if (rcsContacts == null) {
            return 0;
        }
        return rcsContacts.size();
    }

    @Override
    public int getCount() {
        return getContactCount() + getRcsContactCount();
    }

    /**
     * Contacts come first, followed by the RCS contacts.
     */
    @Override
    public Object getItem(int i) {
        Object obj = null;
        int contactSize  = getContactCount();
        // Example: with 3 contacts and 2 RCS contacts, i = 1 returns contacts.get(1), i = 4 gives
        // rcsIndex 1 and returns rcsContacts.get(1), and i = 5 or any negative i returns null.
        boolean isUccType = (i >= 0) && (i < contactSize);
        if (isUccType) {
            obj = contacts.get(i);
        } else {
            int rcsSize  = getRcsContactCount();
            int rcsIndex = i - contactSize;
            boolean isRcsType = (rcsIndex >= 0) && (rcsIndex < rcsSize);
            if (isRcsType) {
                obj = rcsContacts.get(rcsIndex);
            }
        }
        return obj;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the same item gets a different id once the lists change.
        return i;
    }

    @Override
    protected final void bindView(final int position, final View view, final ViewGroup parent, final ViewHolder viewHolder) {
        Object obj = getItem(position);
        // The cast requires the base adapter to pass the holder made by createHolder, which must
        // be a ContactViewHolder.
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        if (obj instanceof UcContact) {
            bindContact((UcContact) obj, position, view, parent, holder);
            return;
        }
        bindObject(obj, position, view, parent, holder);
    }

    protected void bindContact(UcContact contact, final int position, final View view, final ViewGroup parent, final ContactViewHolder holder) {
        ContactNumber rcsContact = null;
        // The title is the remark name if one is set. Otherwise it is the contact name, cleaned by
        // getContactName when it is a CN address. If the name is still empty, the domain is
        // stripped from contact.name, and if that is empty too the title is "".
        String title = ContactDataUtil.getContactRemarkName(contact.uri);
        if (TextUtils.isEmpty(title)) {
            title = contact.name;
            if (!TextUtils.isEmpty(title)) {
                if (ContactDataUtil.isCnAddress(title)) {
                    title = ContactUtil.getContactName(title);
                    String name = contact.name;
                    // The cleaned name is written back to the contact and to ContactManager only
                    // when the stored name does not contain it. After one write-back, name equals
                    // title, so later binds do not update again.
                    if (!name.contains(title)) {
                        contact.name = title;
                        ContactManager.getInstance().updateContactItem(contact);
                    }
                }
            }
            if (TextUtils.isEmpty(title)) {
                title = ContactUtil.stripCnDomain(contact.name);
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        holder.nameText.setText(FaceManager.getInstance(context).formatText(title, 1));
        String signText = getSignText(contact.uri);
        holder.subtitle.setText(FaceManager.getInstance(context).formatText(signText, 0));
        // contactType 1 hides the status icon but keeps its space. All other types show the icon
        // for the contact's status.
        if (contact.contactType == 1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ContactDataUtil.setStatusIcon(contact.status, holder.icon);
            LogHelper.logDebug("ADA_ContactsNormal", "contact.account = " + contact.account + ",state code=" + contact.status + ",******,0 meaning online;4 meaning offline,9527 sign");
        } 
        String uri = contact.uri;
        // The portrait comes from the cache, looked up by uri. If nothing is cached, rcsContact
        // stays null, the portrait tag is not set, and the loader is asked for a portrait of null.
        rcsContact = ContactCache.getInstance().getPhone(uri);
        if (rcsContact != null) {
          holder.portrait.setTag(Long.valueOf(rcsContact.getPhotoId()));
        }
        holder.portrait.setImageBitmap(portraitLoader.getPortrait(rcsContact));
        holder.portrait.setOnClickListener(new ContactListPortraitClickListener(this, position));
    }

    protected final String getSignText(String uri) {
        String sign = ContactDataUtil.getContactAlias(uri);
        // An empty alias gives the default sign string. Otherwise the item-sign prefix string is
        // put in front of the alias.
        return TextUtils.isEmpty(sign) ? context.getString(ComponentResourceIds.str_contact_sign_default_009_001) : context.getString(ComponentResourceIds.str_contact_item_sign_006_001) + sign;
    }

    protected void bindObject(Object obj, final int position, final View view, final ViewGroup parent, final ContactViewHolder holder) {
        String displayName = getDisplayName(obj);
        Long objId = getObjectId(obj);
        long id = objId.longValue();
        // getObjectId returns -1 only for objects that are neither ContactSummary nor
        // ContactNumber. So the fallback name is used only for those two types, and only when
        // their display name is empty.
        boolean hasId  = (id != -1);
        boolean isNameEmpty = TextUtils.isEmpty(displayName);
        boolean needsFallbackName = hasId && isNameEmpty;
        if (needsFallbackName) {
            displayName = context.getString(ComponentResourceIds.some_string);
        }
        // Only ContactNumber rows set the subtitle here. For other objects the subtitle is left as
        // it was, and subclasses set or hide it.
        if (obj instanceof ContactNumber) {
            ContactNumber conNumber = (ContactNumber) obj;
            String number = conNumber.getNumber();
            holder.subtitle.setText(number);
        }
        holder.nameText.setText(displayName);
        holder.icon.setVisibility(View.GONE);
        Long objectId = getObjectId(obj);
        // The tag is the contact id for a ContactSummary, the photo id for a ContactNumber, and -1
        // otherwise.
        holder.portrait.setTag(objectId);
        // Objects of any other type get no new portrait bitmap.
        if (obj instanceof ContactSummary) {
            Bitmap portrait =  portraitLoader.getPortrait((ContactSummary) obj);
            holder.portrait.setImageBitmap(portrait);
        } else {
            if (obj instanceof ContactNumber) {
                Bitmap portrait =  portraitLoader.getPortrait((ContactNumber) obj);
                holder.portrait.setImageBitmap(portrait);
            }
        }
        holder.portrait.setOnClickListener(new ContactListPortraitClickListener(this, position));
    }

    private static Long getObjectId(Object obj) {
        long id = -1L;
        if (obj instanceof ContactSummary) {
            ContactSummary summary = (ContactSummary) obj;
            return Long.valueOf(summary.getContactId());
        }
        if (obj instanceof ContactNumber) {
            ContactNumber conNumber = (ContactNumber) obj;
            return Long.valueOf(conNumber.getPhotoId());
        }
        return Long.valueOf(id);
    }

    /**
     * A ContactSummary gives its display name and a ContactNumber gives its normalized number. Any
     * other object gives null.
     */
    protected static String getDisplayName(Object obj) {
        String displayName = null;
        if (obj instanceof ContactSummary) {
            ContactSummary summary = (ContactSummary) obj;
            displayName = summary.getDisplayName();
        } else {
            if (obj instanceof ContactNumber) {
                ContactNumber conNumber = (ContactNumber) obj;
                displayName = conNumber.getNormalizedNumber();
            }
        }
        return displayName;
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.contact_item_020_contact_base_with_underline;
    }

    @Override
    protected final Context getContext() {
        return context;
    }
}
