package com.huawei.xs.widget.base.frame;

/**
 * ListItem is the data holder for a list item. It provides an abstract function for getting type
 * of item, this type is used as a id of item view, to identify a item view from other item views.
 */
public abstract class ListItem {
	
	/**
	 * Get type of list item
	 * @return
	 */
	public abstract String getType();
}
