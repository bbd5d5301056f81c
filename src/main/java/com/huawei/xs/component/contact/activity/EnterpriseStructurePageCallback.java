/*
 * On a load-more request, this advances pageIndex and then calls loadStructure.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.OnLoadMoreListener;

final class EnterpriseStructurePageCallback implements OnLoadMoreListener {
	
	final FRA_EnterpriseStructure structureFragment;
	
	EnterpriseStructurePageCallback(FRA_EnterpriseStructure structureFragment) {
		this.structureFragment = structureFragment;
	}

	@Override
	public final void onLoadMore() {
		//加载数据
		structureFragment.pageIndex++;
	    // Since pageIndex is now above 1, the handler ends this page with stopLoadMore.
	    structureFragment.loadStructure();
	}

	
	
}
