package com.huawei.xs.widget.base.frame;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * TabParam is an data bean holding information for tab struct. It's implements Serializable so that
 * it can be put in bundle and transferred between activities/fragments.
 *
 */
public final class TabParams implements Serializable{
    /** base class properties **/
    private static final long serialVersionUID = 1L;

    /** Layout ID **/
	private int layoutId = 0;
	/** Tab host ID **/
	private int tabHostId = 0;
	/** Tab content layout id **/
	private int contentId = 0;
	/** A list of TabSpec in tab struct**/
	private transient ArrayList<TabSpec> tabs = new ArrayList<TabSpec>();
	
	/**
	 * Constructor
	 * @param layoutId
	 * @param tabHostId - ignored, android.R.id.tabhost is always used
	 * @param contentId
	 */
	public TabParams(int layoutId, int tabHostId, int contentId) {
		this.layoutId = layoutId;
		// The tabHostId argument is not used. The layout must give its FragmentTabHost the id
		// android.R.id.tabhost.
		this.tabHostId = android.R.id.tabhost;
		this.contentId = contentId;
	}
	
	/**
	 * Add tab to tabs list
	 * @param tag
	 * @param view
	 * @param clazz
	 */
	public final void addTab(String tag, View view, Class clazz) {
		// tabs is transient, so a copy that went through Java serialization has tabs == null, and
		// this throws.
		this.tabs.add(new TabSpec(tag, view, clazz));
	}
	
	/**
	 * Get tab list
	 * @return
	 */
	public final ArrayList<TabSpec> getTabs() {
		// This returns the live list. Changes made to it change these params.
		return this.tabs;
	}
	
	/**
	 * Get layout id of xml file for the instance
	 * @return
	 */
	public final int getLayoutId() {
		return this.layoutId;
	}
	
	/**
	 * Get id of tab host
	 * @return
	 */
	public final int getTabHostId() {
		return this.tabHostId;
	}
	
	/**
	 * Get id of content layout
	 * @return
	 */
	public final int getContentId() {
		return this.contentId;
	}
}
