/*
 * Background thread that asks for one page of the enterprise structure for the fragment's
 * keywords, at page pageIndex with 50 rows. It passes loadStartTime as the cookie that the data
 * receiver checks.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.EabApi;

final class EnterpriseStructureLoadThread extends Thread {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureLoadThread(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void run() {
		EabApi.searchEnterpriseStructure(structureFragment.loadStartTime, structureFragment.keywords, 
				structureFragment.pageIndex, 50);
	}
	

	
}
