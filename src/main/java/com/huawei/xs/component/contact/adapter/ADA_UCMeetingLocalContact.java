package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Class ADA_UCMeetingLocalContact.
 */
public class ADA_UCMeetingLocalContact extends BaseAdapter
{

	/**
	 * This adapter shows native meeting contacts and marks the ones already selected.
	 */
	private Context context;

	private List contacts;
	private List selectedContacts;
	HashMap portraitCache = new HashMap();

	/**
	 * Instantiates a new ADA_UCMeetingLocalContact.
	 * 
	 * @param context the context
	 */
	public ADA_UCMeetingLocalContact(Context context)
	{
		this.context = context;
		contacts = new ArrayList();
	}

	/**
	 * Gets the count.
	 * 
	 * @return the count
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount()
	{
		// contacts is never null, because setContacts ignores null input.
		return contacts.size();
	}

	/**
	 * Gets the item.
	 * 
	 * @param position the position
	 * @return the item
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position)
	{
		return getContact(position);
	}

	/**
	 * Gets the contact.
	 * 
	 * @param position the position
	 * @return the contact
	 */
	public final ContactNumber getContact(int position)
	{
		// position must be within the list, or get throws.
		return (ContactNumber) contacts.get(position);
	}

	/**
	 * Gets the item id.
	 * 
	 * @param position the position
	 * @return the item id
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position)
	{
		// Every item id is 0.
		return 0;
	}

	/**
	 * Gets the view.
	 * 
	 * @param position the position
	 * @param convertView the convert view
	 * @param parent the parent
	 * @return the view
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LocalContactHolder holder;
		if (convertView == null)
		{
			holder = new LocalContactHolder(this);
			convertView = LayoutInflater.from(context).inflate(LayoutResources.meeting_fragment_contact_item, null);
			holder.portrait = (XSWPortraitViewSmall) convertView.findViewById(ResourceIds.portrait);
			holder.nameText = (TextView) convertView.findViewById(ResourceIds.tv_name);
			holder.numberText = (TextView) convertView.findViewById(ResourceIds.tv_num);
			holder.checkIcon = (ImageView) convertView.findViewById(ResourceIds.cb_choose);
			convertView.setTag(holder);
		}
		else
		{
			holder = (LocalContactHolder) convertView.getTag();
		}
		boolean isSelect = false;

		ContactNumber contact = getContact(position);
		String contactId = contact.getNumber();

		// A contact counts as selected when its number equals a selected entry's subject. This is
		// a linear scan per row.
		if (selectedContacts != null && !TextUtils.isEmpty(contactId))
		{
			int size = selectedContacts.size();
			for (int i = 0; i < size; i++)
			{
				MeetingInfo selectedContact = (MeetingInfo) selectedContacts.get(i);
				
				if (contactId.equals(selectedContact.getSubject()))
				{
					isSelect = true;
					break;
				}
			}
		}

		holder.selected = isSelect;
		String name = contact.getNormalizedNumber();
		// A contact with a photo id other than -1 and an empty name gets a placeholder string.
		if (contact.getPhotoId() != -1 && TextUtils.isEmpty(name))
		{
			name = context.getString(ComponentResourceIds.some_string);
		}
		holder.nameText.setText(name);
		holder.numberText.setText(contact.getNumber());

		holder.checkIcon.setSelected(holder.selected);
		Bitmap avatar;
		// The cache key is the photo id. All contacts sharing an id, such as -1, share the first
		// bitmap cached for it.
		if (portraitCache.containsKey(String.valueOf(contact.getPhotoId())))
		{
			avatar = (Bitmap) portraitCache.get(String.valueOf(contact.getPhotoId()));
		}
		else
		{
			avatar = contact.getPhoto();
			portraitCache.put(String.valueOf(contact.getPhotoId()), avatar);
		}
		if (avatar != null)
			holder.portrait.setImageBitmap(avatar);
		else
		{
			holder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
		}
		return convertView;
	}

	/**
	 * Sets the contacts.
	 * 
	 * @param mContactDatas the new contacts
	 */
	public final void setContacts(List mContactDatas)
	{
		// Null input is logged and the current list is kept.
		if (mContactDatas == null)
		{
			LogHelper.logError("debug", "contact--->mLocalContacts is null");
		}
		else
		{
			if (contacts == null)
			{
				contacts = new ArrayList();
			}
			else
			{
				contacts.clear();
			}
			contacts.addAll(mContactDatas);
			
			LogHelper.logError("debug", "contact--->mLocalContacts list size==" + contacts.size());
			notifyDataSetChanged();
		}

	}

	/**
	 * Sets the selected contacts.
	 * 
	 * @param contacts the new selected contacts
	 */
	public final void setSelectedContacts(List contacts)
	{
		// Null input keeps the current selection. Otherwise a copy is taken and the list
		// refreshes.
		if (contacts != null)
		{
			if (selectedContacts == null)
			{
				selectedContacts = new ArrayList();
			}
			else
			{
				selectedContacts.clear();
			}
			selectedContacts.addAll(contacts);
			notifyDataSetChanged();
		}
	}
}
