/*
 * Handles taps in the enterprise structure list. Rows below accountList.size() are read as
 * ContactLink departments and open a new ACT_EnterpriseStructure screen, passing the department's
 * name as keywords and its URI as deptName.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.eab.ContactLink;

final class EnterpriseStructureItemClickListener implements AdapterView.OnItemClickListener {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureItemClickListener(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Log.i(FRA_EnterpriseStructure.TAG, "position:" + position + ";id:" + id);
		// All other positions go to the fragment's onItemClicked. For example, with 3 departments,
		// position 2 drills down and position 3 is passed on.
		if (position < structureFragment.accountList.size()) {
			ContactLink contactLink = (ContactLink) parent.getItemAtPosition(position);
			Intent intent = new Intent(structureFragment.context, ACT_EnterpriseStructure.class);
			intent.putExtra("keywords", contactLink.getName());
			intent.putExtra("deptName", contactLink.getUri());
			structureFragment.context.startActivity(intent);
		} else {
			structureFragment.onItemClicked(position);
		}
	}
	

	
}
