/*
 * Adapter for a grid of group members that appends action cells after the member list: one add
 * cell, plus a delete cell when the grid's enableDelete is set. Member cells show an avatar and a
 * resolved display name. In delete mode they also show a delete icon tagged with the contact. Each
 * bound avatar view is cached by position, so getItemRect can report its on-screen bounds from
 * itemWidth and itemHeight, and notifyDataSetChanged clears that cache.
 */
package com.huawei.xs.component.messaging.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.component.messaging.util.MessageUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public final class GridAdapter extends BaseAdapter
{

	/**
	 * Maps each position to the avatar view last bound there. Keys are autoboxed Integers, which
	 * is why the UseSparseArrays lint warning is suppressed.
	 */
	private Map viewCache;
	private LayoutInflater inflater;
	final XSWGridViewNoScroll grid;
	/**
	 * Cell size used by getItemRect. While the width is not positive, each getView call registers
	 * an ItemLayoutListener for the cell it binds.
	 */
	int itemWidth;
	int itemHeight;

	public GridAdapter(XSWGridViewNoScroll g, Context context)
	{
		viewCache = new HashMap();
		grid = g;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		viewCache.clear();
	}

	/**
	 * Member count plus the action cells: 4 members give 5 cells, or 6 with enableDelete.
	 */
	public final int getCount()
	{
		int size = grid.members.size();
		if (grid.enableDelete)
			size += 2;
		else
			size++;
		return size;
	}

	/**
	 * Returns the member at position; the action-cell positions lie past the end of the member
	 * list.
	 */
	public final Object getItem(int position)
	{
		return grid.members.get(position);
	}

	public final long getItemId(int position)
	{
		return (long)position;
	}

	/**
	 * Clearing the cache before rebinding drops views cached for positions that may no longer
	 * exist.
	 */
	public final void notifyDataSetChanged()
	{
		viewCache.clear();
		super.notifyDataSetChanged();
	}

	public final Rect getItemRect(int position)
	{
		// Returns null until the cell at position has been bound since the last data change.
		Object view = (View)viewCache.get(position);
		Rect rect;
		if (view == null)
		{
			rect = null;
		} else
		{
			int pos[] = new int[2];
			((View) (view)).getLocationOnScreen(pos);
			// An avatar at screen (40, 300) with a 96 by 120 cell gives Rect(40, 300, 136, 420).
			rect = new Rect(pos[0], pos[1], pos[0] + itemWidth, pos[1] + itemHeight);
		}
		return rect;
	}

	@SuppressLint("NewApi")
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		GridItemHolder holder;
		if (convertView == null)
		{
			view = inflater.inflate(LayoutResources.messaging_view_005_group_chat_headerview_favorites, null);
			holder = new GridItemHolder(grid, (byte)0);
			holder.avatar = (XSWPortraitViewSmall)view.findViewById(ResourceIds.avatar);
			holder.deleteIcon = (ImageView)view.findViewById(ResourceIds.delete_avatar);
			holder.nameText = (TextView)view.findViewById(ResourceIds.name);
			holder.statusIcon = (ImageView)view.findViewById(ResourceIds.group_chat_status);
			view.setTag(holder);
		} else
		{
			holder = (GridItemHolder)view.getTag();
		}
		holder.avatar.setTag(null);
		// The listener is registered on every bind until the width is known, so several can be
		// pending at once.
		if (itemWidth <= 0)
		{
			XSWPortraitViewSmall icon = holder.avatar;
			ViewTreeObserver vto = icon.getViewTreeObserver();
			OnGlobalLayoutListener globalLayoutListener = new ItemLayoutListener(this, holder);
			vto.addOnGlobalLayoutListener(globalLayoutListener);
		}
		// INVISIBLE keeps the cell's space.
		holder.avatar.setVisibility(View.VISIBLE);
		// Position equal to the member count is the add cell. It stays blank but keeps its place
		// when delete mode is on or adding is disabled.
		if (grid.members.size() == position) {
			if (grid.deleteModel)
				holder.avatar.setVisibility(View.INVISIBLE);
			else if (!grid.enableAdd)
				holder.avatar.setVisibility(View.INVISIBLE);
			else
			{
				holder.avatar.setBackgroundResource(DrawableResourceIds.messaging_selector_004_add_group_member);
				holder.avatar.setImageResource(DrawableResourceIds.messaging_selector_004_add_group_member);
			}
			// Action cells clear the name, status and delete icon, since a recycled view may still
			// show a member's.
			holder.nameText.setText("");
			holder.statusIcon.setVisibility(View.GONE);
			holder.deleteIcon.setVisibility(View.GONE);
		}
		else if (grid.members.size() == position - 1 && grid.enableDelete)
		{
			// This branch is position members + 1, e.g. 5 with 4 members: the delete cell, which
			// exists only with enableDelete and is hidden while delete mode is on.
			if (grid.deleteModel)
			{
				holder.avatar.setVisibility(View.INVISIBLE);
			}
			else
			{
 				holder.avatar.setBackgroundResource(DrawableResourceIds.messaging_selector_004_delete_group_member);
				holder.avatar.setImageResource(DrawableResourceIds.messaging_selector_004_delete_group_member);
			}
			holder.nameText.setText("");
			holder.statusIcon.setVisibility(View.GONE);
			holder.deleteIcon.setVisibility(View.GONE);
		}
		else
		{
			String contact = (String)grid.members.get(position);
			// Removes any add or delete background left by a recycled action cell.
			holder.avatar.setBackgroundResource(0);
			// A member string that contains the signed-in account shows the user's own profile
			// photo, or a default avatar when there is none. Any other member is converted to a
			// URI and its avatar is looked up with a default head.
			if (contact.contains(UportalApi.getUserAccount()))
			{
				ContactApi.getMyInfo();
				if (MyProfile.getContactPhoto(grid.context) == null)
				{
					holder.avatar.setImageResource(DrawableResourceIds.main_002_middle_avatar);
				}
				else
				{
					XSWPortraitViewSmall avatar = holder.avatar;
					ContactApi.getMyInfo();
					avatar.setImageBitmap(MyProfile.getContactPhoto(grid.context));
				}
			}
			else
			{
				// From here on the converted URI, not the raw member string, feeds the name lookup
				// and the delete-icon tag.
				contact = NumberUtils.toUri(contact);
				holder.avatar.setImageBitmap(ContactInfoUtil.getAvatar(grid.context, contact, DrawableResourceIds.main_002_default_contact_head));
			}
			// Falls back to the contact string when no name resolves. Face codes are then
			// converted, and only the user part is shown.
			String name = MessageUtil.resolveContactName(contact);
			if (TextUtils.isEmpty(name))
			{
				name = contact;
			}
			CharSequence faceText = FaceManager.getInstance(grid.context).convertFaces(name, 0);
			holder.nameText.setText(ContactInfoUtil.extractUserPart(faceText.toString()));
			ImageView imageDelete = holder.deleteIcon;
			int deleteVisibility;
			// The delete icon shows only in delete mode and never at position 0, so the first
			// member gets no delete icon.
			if (position == 0 || !grid.deleteModel)
				deleteVisibility = View.GONE;
			else
				deleteVisibility = View.VISIBLE;
			imageDelete.setVisibility(deleteVisibility);
			// The contact tag identifies which member a delete-icon view belongs to.
			holder.deleteIcon.setTag(contact);
		}
		// Cached for every cell type, action cells included, so getItemRect answers for any bound
		// position.
		viewCache.put(position, holder.avatar);
		return view;
	}
}
