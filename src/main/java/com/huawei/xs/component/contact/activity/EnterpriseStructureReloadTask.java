package com.huawei.xs.component.contact.activity;

/**
 * Dismisses the wait dialog on whatever thread posts it.
 */
final class EnterpriseStructureReloadTask implements Runnable {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructureReloadTask(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void run() {
		FRA_EnterpriseStructure.dismissWaitDialog(structureFragment);
	}
	

	
}
