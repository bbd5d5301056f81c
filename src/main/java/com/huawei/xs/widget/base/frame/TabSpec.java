package com.huawei.xs.widget.base.frame;

import android.view.View;

/**
 * TabSpec is the data bean class for a tab item, which encapsulates information about a tab
 * to be add in tab stryct
 *
 */
public final class TabSpec {
	
	/**
	 * Constructor
	 * @param tag
	 * @param indicator
	 * @param clazz
	 */
	public TabSpec(String tag, View indicator, Class clazz) {
		// indicator is a single View instance, so it can be attached to only one tab widget at a
		// time.
		this.tag = tag;
		this.indicator = indicator;
		this.contentClass = clazz;
	}
	
	/** Tag of tab **/
	public String tag;
	/** Indictor view of each tab **/
	public View indicator;
	/** Corresponding page class to be loaded when tab switch **/
	public Class contentClass;
}
