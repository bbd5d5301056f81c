/*
 * A group-management list adapter built on BaseViewAdapter, which calls getLayoutId,
 * createViewHolder and bindView to produce each row. Each row shows a ContactGroup's name and
 * picks a short or a full divider depending on whether it is the last row. Its delete button is
 * wired to a GroupSelectListener for that group.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;

import java.util.List;

public class ADA_GroupManagement extends BaseViewAdapter {
	private List groups;
	private Context context;
	/**
	 * The selection callback is package-visible and is set through setCallback; this class itself
	 * does not call it.
	 */
	OnContactSelectedListener callback;
	
	public ADA_GroupManagement(Context context) {
		this.context = context;
	}

	/**
	 * Sets the groups.
	 * 
	 * @param groups
	 *            the new groups
	 */
	public final void setGroups(List groups) {
		// The list is stored by reference and no refresh is triggered here.
		this.groups = groups;
	}

	public final void setCallback(OnContactSelectedListener callback) {
		this.callback = callback;
	}

	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	public Object getItem(int position) {
		return getGroup(position);
	}

	/**
	 * Gets the group.
	 * 
	 * @param position
	 *            the position
	 * @return the group
	 */
	public final ContactGroup getGroup(int position) {
		// Returns null when the list is null or empty, or when position is at or past the end.
		return groups != null && groups.size() > 0 && position < getCount() ? (ContactGroup) groups
				.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	protected final int getLayoutId() {
		return LayoutResources.group_management_listview_item;
	}

	@Override
	protected final ViewHolder createViewHolder(View view) {
		// Holds the delete button, the name and both divider views, so that bindView avoids
		// repeated findViewById calls.
		GroupManagementHolder vh = new GroupManagementHolder(this);
		vh.checkBox = (ImageButton) view.findViewById(ResourceIds.delete_group);
		vh.nameText = (TextView) view.findViewById(ResourceIds.group_name);
		vh.firstView = view.findViewById(ResourceIds.short_divider_line);
		vh.secondView = view.findViewById(ResourceIds.last_divider_line);
		return vh;
	}

	@Override
	protected final void bindView(int position, View convertView,
			ViewGroup parent, ViewHolder holder) {
		ContactGroup group = getGroup(position);
		// Rows whose group is null, or whose holder is of another type, are left unbound.
		if (group != null && holder instanceof GroupManagementHolder) {
			
			// Only the last row swaps dividers; with 4 groups, position 3 hides the short divider
			// and shows the last one.
			boolean isLastItem = position == getCount() - 1;
			GroupManagementHolder groupManagementHolder = (GroupManagementHolder) holder;

			groupManagementHolder.nameText.setText(group.getGroupName());

			//分隔线
			groupManagementHolder.firstView.setVisibility(isLastItem?View.GONE:View.VISIBLE);
			groupManagementHolder.secondView.setVisibility(isLastItem?View.VISIBLE:View.GONE);
			
			// A new listener per bind ties the delete button to the group now shown, not to one
			// from an earlier bind of the recycled view.
			groupManagementHolder.checkBox.setOnClickListener(new GroupSelectListener(this,group));
		}

	}

	@Override
	protected final Context getContext() {
		return context;
	}
}
