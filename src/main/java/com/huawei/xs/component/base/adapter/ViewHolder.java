/*
 * Base row holder that keeps the BaseViewAdapter passed to its constructor.
 */
package com.huawei.xs.component.base.adapter;

/**
 * 要想实现更方便使用View，实际需要实现类继承此项
 * 
 */
public class ViewHolder
{

	final BaseViewAdapter adapter;

	public ViewHolder(BaseViewAdapter adapter)
	{
		this.adapter = adapter;
	}

}
