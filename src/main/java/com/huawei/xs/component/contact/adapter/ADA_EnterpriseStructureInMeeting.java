/*
 * A flat list adapter that shows department entries first and contacts after them, for picking
 * people in a meeting. setItems supplies both lists, and getItemKind splits positions by the
 * department count, which getCount, getItem and getView all rely on. getView reuses a row only
 * when its tagged holder matches the row kind. It binds department titles, or contact name, note,
 * presence icon and cached avatar. Portrait and call clicks go to listener objects built with this
 * adapter, and dispatchClick forwards a click as an Intent carrying the position to the registered
 * IntentListener.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactProfile;
import com.huawei.rcs.eab.ContactLink;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Class ADA_EnterpriseStructureInMeeting.
 */
public class ADA_EnterpriseStructureInMeeting extends BaseAdapter
{
	/**
	 * Department entries, at positions 0 to deptItems.size()-1; getView casts each one to
	 * ContactLink.
	 */
	private List deptItems;
	/**
	 * Contact entries, placed after every department entry; getView casts each one to UcContact.
	 */
	private List contacts;
	/**
	 * Kind codes returned by getItemKind and used to pick the holder class and the layout section.
	 */
	private final int typeDept = 1;
	private final int typeContact = 2;
	/**
	 * The field is private and nothing in this class changes it, so the online/offline icon branch
	 * in getView is the one taken.
	 */
	private boolean showOnlineStatus = true;
	Context context;

	/**
	 * Avatar bitmaps keyed by contact uri, filled on first bind; this class never removes entries,
	 * so later avatar changes for a cached uri are not picked up.
	 */
	HashMap portraitCache = new HashMap();

	public ADA_EnterpriseStructureInMeeting(Context context)
	{
		this.context = context;
	}

	/** The item click listener. */
	protected IntentListener itemClickListener;

	/**
	 * Sets the item click listener.
	 * 
	 * @param listener
	 *            the new item click listener
	 */
	public final void setItemClickListener(IntentListener listener)
	{
		itemClickListener = listener;
	}

	/**
	 * Sets the items.
	 * 
	 * @param deptItems
	 *            the dept items
	 * @param contacts
	 *            the contacts
	 */
	public final void setItems(ArrayList deptItems, ArrayList contacts)
	{
		// Both lists are kept by reference, not copied, and nothing here calls
		// notifyDataSetChanged, so the caller must refresh the list.
		this.deptItems = deptItems;
		this.contacts = contacts;
	}

	/**
	 * Gets the count.
	 * 
	 * @return the count
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount()
	{
		// A null list counts as zero; for example 3 departments and 5 contacts give 8 rows.
		return (deptItems == null ? 0 : deptItems.size()) + (contacts == null ? 0 : contacts.size());
	}

	/**
	 * Gets the item.
	 * 
	 * @param position
	 *            the position
	 * @return the item
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position)
	{
		Object itemObj = null;
		switch (getItemKind(position))
		{
			case typeContact:
				// The contact index is the position minus the department count; with 3
				// departments, position 4 maps to contacts index 1.
				itemObj = contacts.get(position - (deptItems == null ? 0 : deptItems.size()));
				break;
			case typeDept:
				itemObj = deptItems.get(position);
				break;
		}
		return itemObj;
	}

	/**
	 * Gets the item kind.
	 * 
	 * @param position
	 *            the position
	 * @return the item kind
	 */
	private int getItemKind(int position)
	{
		// When deptItems is null, every position is treated as a contact.
		return deptItems != null && position < deptItems.size() ? typeDept : typeContact;
	}

	/**
	 * Gets the item id.
	 * 
	 * @param position
	 *            the position
	 * @return the item id
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position)
	{
		// The id is just the position, so ids change whenever the lists change.
		return position;
	}

	/**
	 * Gets the view.
	 * 
	 * @param position
	 *            the position
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @return the view
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;

		int kindCurrent = getItemKind(position);
		boolean holderMatches = false;

		// The list may hand over a recycled department row for a contact position or the reverse,
		// so the view is kept only when its holder class matches the kind of this position.
		if (v != null)
		{
			if (v != null)
			{
				Object holder = v.getTag();
				if (holder != null)
				{
					// The tag must be an MeetingHolderBase, or this cast throws.
					MeetingHolderBase holderBase = (MeetingHolderBase) holder;
					switch (getItemKind(position))
					{
						case typeContact:
							holderMatches = holderBase instanceof MeetingCallHolder;
							break;
						case typeDept:
							holderMatches = holderBase instanceof MeetingTitleHolder;
							break;
					}
				}
			}
			if (holderMatches)
			{
				v.getTag();
			}
			else
			{
				// Dropping a mismatched view forces a fresh inflate below, so the cast when
				// binding always sees the right holder type.
				v = null;
			}
		}

		if (v == null)
		{
			// Both kinds share one layout, and the department and contact sections are shown or
			// hidden only here. A reused view keeps the right sections only because reuse requires
			// a matching holder.
			v = LayoutInflater.from(context).inflate(LayoutResources.contact_item_005_contact_base_with_dept_in_meeting,
					null);

			Object newHolder = null;

			switch (kindCurrent)
			{
				case typeDept:
					newHolder = new MeetingTitleHolder(this);
					v.findViewById(ResourceIds.layout_dept).setVisibility(View.VISIBLE);
					v.findViewById(ResourceIds.layout_contact).setVisibility(View.GONE);
					((MeetingTitleHolder) newHolder).titleText = (TextView) v.findViewById(ResourceIds.tvDeptName);
					v.setTag(newHolder);
					break;
				case typeContact:
					newHolder = new MeetingCallHolder(this);
					v.findViewById(ResourceIds.layout_dept).setVisibility(View.GONE);
					v.findViewById(ResourceIds.layout_contact).setVisibility(View.VISIBLE);
					((MeetingCallHolder) newHolder).portrait = (XSWPortraitViewSmall) v.findViewById(ResourceIds.portrait);
					((MeetingCallHolder) newHolder).icon = (ImageView) v.findViewById(ResourceIds.uc_online);
					((MeetingCallHolder) newHolder).nameText = (TextView) v.findViewById(ResourceIds.txt_name);
					((MeetingCallHolder) newHolder).subtitle = (TextView) v.findViewById(ResourceIds.txt_info);
					((MeetingCallHolder) newHolder).callButton = (Button) v.findViewById(ResourceIds.btn_call_contact_in_meeting);
					v.setTag(newHolder);
					break;

			}

		}

		// 绑定View
		switch (kindCurrent)
		{
			case typeDept:
				MeetingTitleHolder deptHolder = (MeetingTitleHolder) v.getTag();
				ContactLink contactLink = (ContactLink) getItem(position);
				// A department row shows the link's uri as its title.
				deptHolder.titleText.setText(contactLink.getUri());
				break;
			case typeContact:
				final MeetingCallHolder holder = (MeetingCallHolder) v.getTag();
				UcContact contact = (UcContact) getItem(position);
				String uri = contact.uri;
				String name = contact.name;
				// This default of 4 remains when no phone record is found, which makes the offline
				// icon appear.
				int online = 4;

				// The remark name wins over the contact name, and a CN SIP uri has its prefix
				// stripped before face formatting.
				String reName = ContactDataUtil.getContactRemarkName(uri);
				String rename = !TextUtils.isEmpty(reName) ? reName : name;
				String cnName = !TextUtils.isEmpty(rename) && ContactUtil.isCnSipUri(rename) ? ContactUtil
						.stripSipPrefix(rename) : rename;
				holder.nameText.setText(FaceManager.getInstance(context).formatFaceText(cnName, 1));

				// The ContactCache is checked first. On a miss, ContactApi is queried and its
				// result is stored, even when that result is null.
				ContactNumber contactInfo = ContactCache.getInstance().getPhone(uri);
				if (contactInfo == null)
				{
					contactInfo = ContactApi.getContactByNumber(uri);
					ContactCache.getInstance().putPhone(uri, contactInfo);
				}

				ContactProfile profile = contactInfo != null ? contactInfo.getAttributes() : null;
				// The note is attribute 0 of the profile; a missing record, profile or value falls
				// back to the default signature string.
				String note = profile != null ? profile.getValue(0) : null;
				if (note == null)
				{
					note = context.getString(ComponentResourceIds.str_contact_sign_default_009_001);
				}

				holder.subtitle.setText(FaceManager.getInstance(context).formatFaceText(note, 0));

				if (contactInfo != null)
				{
					online = contactInfo.getFlags();
				}

				// Both names refer to the same online icon view.
				ImageView onlineView = holder.icon;
				ImageView btView = holder.icon;
				btView.setVisibility(View.VISIBLE);
				if (showOnlineStatus)
				{

					// 4 means offline, the other known codes mean online
					switch (online)
					{
						case 0:
						case 1:
						case 2:
						case 3:
						case 5:
							onlineView.setImageResource(DrawableResourceIds.main_002_online);
						    break ;
						case 4:
							onlineView.setImageResource(DrawableResourceIds.main_002_offline);
							break ;
						default:
							onlineView.setImageResource(DrawableResourceIds.main_002_offline);
							break;
					}
					// The log reports contact.status, while the icon was chosen from the phone
					// record's flags.
					LogHelper.logDebug(
							"ADA_EnterpriseStructure",
							"contact.account = " + contact.account + ",state code=" + contact.status
									+ ",******,0 meaning online;4 meaning offline,9527 sign");

				}
				else
				{
					onlineView.setImageResource(DrawableResourceIds.main_002_offline);
					LogHelper.logDebug(
							"ADA_EnterpriseStructure",
							"contact.account = " + contact.account + ",state code=" + contact.status
									+ ",******,0 meaning online;4 meaning offline,9527 sign");
				}

				Bitmap avatar;
				// The bitmap is looked up once per uri and reused on later binds from
				// portraitCache.
				if (portraitCache.containsKey(uri))
				{
					avatar = (Bitmap) portraitCache.get(uri);
				}
				else
				{
					avatar = ContactInfoUtil.getAvatar(context, uri, DrawableResourceIds.main_002_default_contact_head);
					portraitCache.put(uri, avatar);
				}
				holder.portrait.setImageBitmap(avatar);

				// A new listener is made on every bind so that it captures this row's position,
				// not that of the view's earlier occupant.
				holder.portrait.setOnClickListener(new MeetingPortraitClickListener(this, position));

				// When the note came out empty, the subtitle falls back to the account with its
				// country code stripped.
				if (TextUtils.isEmpty(holder.subtitle.getText().toString()) && !TextUtils.isEmpty(contact.account))
				{

					holder.subtitle.setText(ContactDataUtil.stripCountryCode(contact.account));

				}
				// The row ends with the online icon hidden, after the branch above set its image.
				holder.icon.setVisibility(View.GONE);

				// The listener gets the uri and holder of this bind, since recycled rows change
				// contacts.
				holder.callButton.setOnClickListener(new MeetingCallClickListener(this, uri, holder));
				break;
		}

		return v;
	}

	/**
	 * Dispatch click.
	 * 
	 * @param action
	 *            the action
	 * @param position
	 *            the clicked position
	 */
	protected final void dispatchClick(String action, int position)
	{
		// With no listener set, clicks are dropped; otherwise the position travels under the key
		// "param_click_position".
		if (itemClickListener != null)
		{
			Intent intent = new Intent(action);
			intent.putExtra("param_click_position", position);
			itemClickListener.onIntentReceived(intent);
		}
	}
}
