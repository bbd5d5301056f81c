/*
 * An expandable search-result adapter that lists UC contacts first and native phone contacts after
 * them as groups. A UC contact with peer numbers shows an expand button, and its numbers appear in
 * a nested non-scrolling list inside the group row through a CallNumberAdapter. Expand, collapse
 * and row clicks go to SearchContactClickListener, and expandedHolder records the open row so that
 * collapseExpanded can close it. setUcContacts and setNativeContacts copy their input into
 * internal lists, and both row kinds share one portrait cache.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.widget.base.XSWNotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class ADA_SearchUCContactAndNativeInMeeting.
 */
public class ADA_SearchUCContactAndNativeInMeeting extends BaseExpandableListAdapter
{
	Context context;

	/**
	 * The row whose peer-number list is open; collapseExpanded restores its buttons, hides its
	 * list and clears this field.
	 */
	SearchHolder expandedHolder;

	/**
	 * Internal copy filled by setUcContacts; groups 0 to size-1 are UC contacts.
	 */
	private List ucContacts;

	/**
	 * Internal copy filled by setNativeContacts; these groups follow every UC contact.
	 */
	private List nativeContacts;

	/**
	 * The keys mix two forms: a converted uri for UC contacts and the string form of the photo id
	 * for native contacts.
	 */
	private HashMap portraitCache = new HashMap();

	/** The peer numbers. */
	Map peerNumbers;

	/**
	 * Instantiates a new ADA_SearchUCContactAndNativeInMeeting.
	 * 
	 * @param context
	 *            the context
	 */
	public ADA_SearchUCContactAndNativeInMeeting(Context context)
	{
		this.context = context;
	}

	/**
	 * Shows the given peer numbers in the number list of a contact.
	 */
	static void showPeerNumbers(ADA_SearchUCContactAndNativeInMeeting adapter, ArrayList numbers,
			CallNumberAdapter numberAdapter, TextView nameView, ImageView iconView, int position)
	{
		// Replaces the nested adapter's number list and refreshes it; the remaining parameters are
		// not read.
		numberAdapter.numbers = numbers;
		numberAdapter.notifyDataSetChanged();
	}

	public Object getChild(int groupPosition, int childPosition)
	{
		// Children carry no data; peer numbers are shown inside the group row instead.
		return null;
	}

	public long getChildId(int groupPosition, int childPosition)
	{
		return 0;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent)
	{
		if (null == v)
		{
			// Each child uses a layout whose content is hidden, and the holder keeps only its line
			// view.
			MeetingHeaderHolder headerHolder = new MeetingHeaderHolder(this, (byte) 0);
			v = LayoutInflater.from(context).inflate(
					LayoutResources.meeting_fragmet_contact_child_item_all_gone, null);
			headerHolder.view = v.findViewById(ResourceIds.lv_lone_line);
			v.setTag(headerHolder);
		}
		else
		{
			v.getTag();
		}
		return v;
	}

	/**
	 * Gets the children count.
	 * 
	 * @param groupPosition
	 *            the group position
	 * @return the children count
	 * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
	 */
	public int getChildrenCount(int groupPosition)
	{

		// Peer numbers are keyed by account; for example, an account mapped to a list of 3 numbers
		// gives 3 children. setUcContacts must run first, or peerNumbers is still null.
		String uri = ((UcContact) ucContacts.get(groupPosition)).account;
		if (peerNumbers.containsKey(uri))
		{
			return ((ArrayList) peerNumbers.get(uri)).size();
		}
		return 0;
	}

	/**
	 * Gets the group.
	 * 
	 * @param groupPosition
	 *            the group position
	 * @return the group
	 * @see android.widget.ExpandableListAdapter#getGroup(int)
	 */
	@Override
	public Object getGroup(int groupPosition)
	{
		// Native positions return null here, because only UC contacts are returned as group
		// objects.
		if (groupPosition < ucContacts.size())
		{
			return (UcContact) ucContacts.get(groupPosition);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Gets the group count.
	 * 
	 * @return the group count
	 * @see android.widget.ExpandableListAdapter#getGroupCount()
	 */
	public int getGroupCount()
	{
		// For example, 2 UC and 3 native contacts give 5 groups: 0 to 1 are UC and 2 to 4 are
		// native.
		int count = 0;
		count = ucContacts != null ? ucContacts.size() : 0;
		count += nativeContacts != null ? nativeContacts.size() : 0;
		return count;
	}

	/**
	 * Gets the group id.
	 * 
	 * @param groupPosition
	 *            the group position
	 * @return the group id
	 * @see android.widget.ExpandableListAdapter#getGroupId(int)
	 */
	public long getGroupId(int groupPosition)
	{
		return 0;
	}

	/**
	 * Gets the group view.
	 * 
	 * @param groupPosition
	 *            the group position
	 * @param isExpanded
	 *            the is expanded
	 * @param convertView
	 *            the convert view
	 * @param parent
	 *            the parent
	 * @return the group view
	 * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean,
	 *      android.view.View, android.view.ViewGroup)
	 */
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent)
	{
		SearchHolder holder;
		final View v;
		// The nested list and its CallNumberAdapter are made once per inflated row and travel with
		// the view when it is recycled.
		if (convertView == null)
		{
			holder = new SearchHolder(this);
			v = LayoutInflater.from(context).inflate(
					LayoutResources.contact_item_010_contact_search_uc_and_native_with_button, null);
			holder.portrait = (ImageView) v.findViewById(ResourceIds.portrait);
			holder.callButton = (Button) v.findViewById(ResourceIds.btn_call_native_contact);
			holder.nameText = (TextView) v.findViewById(ResourceIds.txt_name);
			holder.subtitle = (TextView) v.findViewById(ResourceIds.txt_info);
			holder.collapseButton = (ImageButton) v.findViewById(ResourceIds.btn_collapse);
			holder.expandButton = (ImageButton) v.findViewById(ResourceIds.btn_expand);
			holder.peerLayout = v.findViewById(ResourceIds.layout2);
			holder.peerList = (XSWNotScrollListView) v.findViewById(ResourceIds.lv_contact_peernums);
			holder.peerAdapter = new CallNumberAdapter(context, null);
			holder.peerList.setAdapter(holder.peerAdapter);
			holder.icon = (ImageView) v.findViewById(ResourceIds.uc_online);
			v.setTag(holder);
		}
		else
		{
			// Recycle convertView
			v = convertView;
			holder = (SearchHolder) v.getTag();
		}
		holder.icon.setVisibility(View.GONE);
		if (ucContacts != null)
		{
			if (groupPosition < ucContacts.size())
			{
				// A contact with peer numbers gets the expand button instead of the call button. A
				// recycled row left expanded is reset to collapsed so that an old number list does
				// not show.
				if (peerNumbers.get(((UcContact) ucContacts.get(groupPosition)).account) != null)
				{
					holder.expandButton.setVisibility(View.VISIBLE);
					if (holder.collapseButton.getVisibility() == View.VISIBLE)
					{
						holder.collapseButton.setVisibility(View.GONE);
						holder.peerLayout.setVisibility(View.GONE);
					}
					holder.callButton.setVisibility(View.GONE);
					v.setOnClickListener(new SearchContactClickListener(this,groupPosition, holder, (UcContact) ucContacts
							.get(groupPosition)));
				}
				else
				{
					holder.expandButton.setVisibility(View.GONE);
					holder.callButton.setVisibility(View.VISIBLE);
					v.setOnClickListener(null);
				}
				UcContact contactInfo = (UcContact) ucContacts.get(groupPosition);
				// The signed-in user's own row never offers expansion, whatever its peer numbers
				// are.
				String localUri = NumberUtils.toUri(UportalApi.getUserAccount());
				if (contactInfo.uri.equalsIgnoreCase(localUri))
				{
					holder.expandButton.setVisibility(View.GONE);
				}
				// The avatar key is the account converted to a uri, not contactInfo.uri.
				String uri = NumberUtils.toUri(contactInfo.account);
				String nickname = contactInfo.nickname;
				// The nickname is preferred, and the plain name is used when it is empty.
				nickname = TextUtils.isEmpty(nickname) ? contactInfo.name : nickname;
				holder.collapseButton.setOnClickListener(new SearchContactClickListener(this,groupPosition, holder, (UcContact) ucContacts
						.get(groupPosition)));
				holder.expandButton.setOnClickListener(new SearchContactClickListener(this,groupPosition, holder, (UcContact) ucContacts
						.get(groupPosition)));
				holder.nameText.setText(nickname);
				// The number falls back to the account when it is empty.
				String strNumber = contactInfo.number;
				if (TextUtils.isEmpty(strNumber))
				{
					strNumber = contactInfo.account;
				}
				// For contactType 1, the subtitle comes from the EAB record's private account, or
				// from its mobile phone when no private account exists.
				if (contactInfo.contactType == 1)
				{
					Contact mObject = EabApi.getContact(contactInfo.uri);
					if (mObject.getPrivateAccount() != null)
					{

						holder.subtitle.setText(ContactInfoUtil.extractUserPart(mObject.getPrivateAccount()));
					}
					else
					{
						holder.subtitle.setText(ContactInfoUtil.extractUserPart(mObject.getMobilePhone()));
					}
				}
				else
				{
					holder.subtitle.setText(ContactInfoUtil.extractUserPart(strNumber));
				}
				holder.subtitle.setVisibility(View.VISIBLE);

				Bitmap avatar;
				if (portraitCache.containsKey(uri))
				{
					avatar = (Bitmap) portraitCache.get(uri);
				}
				else
				{
					avatar = ContactInfoUtil.getAvatar(context, uri,
							DrawableResourceIds.main_002_default_contact_head);
					portraitCache.put(uri, avatar);
				}
				// A recycled bitmap is skipped, and the portrait keeps whatever image the view
				// held before.
				if (!avatar.isRecycled())
				{
					holder.portrait.setImageBitmap(avatar);
				}
			}
			else
			{
				v.setOnClickListener(null);
				holder.callButton.setVisibility(View.VISIBLE);
				holder.expandButton.setVisibility(View.GONE);
				// The native index is the group position minus the UC count; with 2 UC contacts,
				// group 3 maps to native index 1.
				int nativePosition = groupPosition - ucContacts.size();
				ContactNumber contactInfo = (ContactNumber) nativeContacts.get(nativePosition);
				// add colour
				boolean isShowName = contactInfo.getNormalizedNumber().equalsIgnoreCase(contactInfo.getPresenceNote());
				SpannableString ss = new SpannableString(contactInfo.getPresenceNote());
				ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.lightblue)),
						contactInfo.getPresenceCode(), contactInfo.getPresenceMode(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				if (isShowName)
				{
					holder.nameText.setText(ss);
					holder.subtitle.setText(contactInfo.getNumber());
				}
				else
				{
					holder.nameText.setText(contactInfo.getNormalizedNumber());
					holder.subtitle.setText(ss);
					holder.subtitle.setVisibility(View.VISIBLE);
				}

				Bitmap avatar;
				// Native avatars are cached by photo id, so contacts that share a photo id share
				// one bitmap, including a null one.
				if (portraitCache.containsKey(String.valueOf(contactInfo.getPhotoId())))
				{
					avatar = (Bitmap) portraitCache.get(String.valueOf(contactInfo.getPhotoId()));
				}
				else
				{
					avatar = contactInfo.getPhoto();
					portraitCache.put(String.valueOf(contactInfo.getPhotoId()), avatar);
				}
				// A null or recycled photo falls back to the default head image.
				if (avatar != null && !avatar.isRecycled())
				{
					holder.portrait.setImageBitmap(avatar);
				}
				else
				{
					holder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
				}
				holder.callButton.setOnClickListener(new SearchAddClickListener(this,holder));
			}
		}
		// Every group row gets a new touch listener on each bind.
		v.setOnTouchListener(new SearchTouchListener(this));
		return v;
	}

	/**
	 * Checks for stable ids.
	 * 
	 * @return true, if successful
	 * @see android.widget.ExpandableListAdapter#hasStableIds()
	 */
	public boolean hasStableIds()
	{
		return false;
	}

	/**
	 * Checks if is child selectable.
	 * 
	 * @param groupPosition
	 *            the group position
	 * @param childPosition
	 *            the child position
	 * @return true, if is child selectable
	 * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	/**
	 * Sets the local contacts.
	 * 
	 * @param contacts
	 *            the new local contacts
	 */
	public final void setNativeContacts(List contacts)
	{
		// A null argument leaves the current list untouched; otherwise the contents are replaced
		// in place. No refresh is triggered.
		if (contacts != null)
		{
			if (nativeContacts == null)
			{
				nativeContacts = new ArrayList();
			}
			else
			{
				nativeContacts.clear();
			}
			nativeContacts.addAll(contacts);
		}
	}

	/**
	 * Sets the uc contacts.
	 * 
	 * @param contacts
	 *            the contacts
	 * @param numbers
	 *            the numbers
	 */
	public final void setUcContacts(List contacts, Map numbers)
	{
		// A null contacts list changes nothing. Otherwise numbers must be non-null, since
		// HashMap.putAll throws on null. Both collections are cleared before refilling, so old
		// peer numbers never linger.
		if (contacts != null)
		{
			if (ucContacts == null)
			{
				ucContacts = new ArrayList();
			}
			else
			{
				ucContacts.clear();
			}
			if (peerNumbers == null)
			{
				peerNumbers = new HashMap();
			}
			else
			{
				peerNumbers.clear();
			}

			ucContacts.addAll(contacts);
            
            peerNumbers.putAll(numbers);
		}
	}

	/**
	 * Collapse expanded.
	 */
	public final void collapseExpanded()
	{
		// Does nothing when no row is open; otherwise the row returns to collapsed with its expand
		// button showing.
		if (expandedHolder != null)
		{
			expandedHolder.peerLayout.setVisibility(View.GONE);

			View expand = expandedHolder.expandButton;
			View collapse = expandedHolder.collapseButton;
			expand.setVisibility(View.VISIBLE);
			collapse.setVisibility(View.GONE);
			expandedHolder = null;
		}
	}
}
