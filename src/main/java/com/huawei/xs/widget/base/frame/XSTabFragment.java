package com.huawei.xs.widget.base.frame;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

import java.util.HashMap;

/**
 * XSTabFragment is a page in which there are 1 or more pages in a tab style. Extend this class to use.
 * 
 */
public class XSTabFragment extends XSFragment {
    /** Tab host for pages **/
    public FragmentTabHost tabHost;
    /** Tab widget for tab switch **/
    protected TabWidget tabWidget;
    /** A map from tag to tab view **/
	public HashMap tabViews = new HashMap();
	
	// private member
	private TabParams tabParams;
	
	/**
	 * onCreate()
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The arguments must hold a TabParams under "tab_para", or getArguments() is null and this
		// throws.
		super.onCreate(savedInstanceState);
		// get tab params
		this.tabParams = (TabParams)getArguments().getSerializable("tab_para");
	}
	
	/**
     * Get layout the instance
     * 
     * @return
     */
    @Override
    protected final int getLayoutId(){
        // This relies on onCreate() having set tabParams. onCreateView() calls it after
        // onCreate().
        return this.tabParams.getLayoutId();
    }

	/**
	 * Initialize tab host in derivation class
	 */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    	// find the tab widget and add all tabs
    	this.tabHost = (FragmentTabHost)view.findViewById(this.tabParams.getTabHostId());
    	// setup() must run before any addTab(). The child fragment manager keeps the tab pages
    	// nested in this fragment.
    	this.tabHost.setup(this.getActivity(), this.getChildFragmentManager(),
                this.tabParams.getContentId());
    	this.tabWidget = this.tabHost.getTabWidget();
    	for (int i = 0; i < this.tabParams.getTabs().size(); i++) {
    		// get tab spec
    	    TabSpec tabSpec = this.tabParams.getTabs().get(i);
    	    
    	    // remove original parent
    	    ViewGroup vp = (ViewGroup)(tabSpec.indicator.getParent());
    	    // Indicator views live in TabParams and are reused when the view is rebuilt. They are
    	    // detached from the previous tab widget and unselected so no old highlight remains.
    	    if (vp != null) {
    	        vp.removeView(tabSpec.indicator);
    	        // reset view state
    	        tabSpec.indicator.setSelected(false);
    	    }
    	    
    		// add tab
    	    this.tabHost.addTab(this.tabHost.newTabSpec(tabSpec.tag).setIndicator(tabSpec.indicator), tabSpec.contentClass, null);
    	    // A duplicate tag overwrites the indicator stored for the earlier tab.
    	    this.tabViews.put(tabSpec.tag, tabSpec.indicator);
		}
    }
    
    /**
	 * Set listeners when UI inits
	 */
	@Override
	protected void setListeners() {
	}
	
	/**
	 * Load data for page
	 */
	@Override
	protected void loadData() {
	}
}
