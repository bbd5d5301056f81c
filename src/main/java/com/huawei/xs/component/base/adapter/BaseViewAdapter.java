package com.huawei.xs.component.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 可以更方便获取和使用View的通用基类，完美使用ViewHolder特性
 * 
 */
public abstract class BaseViewAdapter extends BaseAdapter
{

	/**
	 * 核心方法，首次创建View时生成ViewHolder并存入Tag，复用时从Tag中取出ViewHolder，再交由实现类绑定数据。
	 * 
	 * @param position 当前项，Adapter中的getView(int position, View convertView, ViewGroup parent)
	 * @param convertView getView()中的convertView
	 * @param parent getView()中的parent
	 * @return 返回convertView对应的View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		if (null == convertView)
		{
			// Inflating with a null parent drops layout_ attributes on the item's root view.
			convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
			viewHolder = createViewHolder(convertView);
			// The holder is kept in the tag. Subclasses must not overwrite the tag, or the cast
			// below fails on reuse.
			convertView.setTag(viewHolder);
		}
		else
		{// 复用时，从ConvertView的Tag中获取到ViewHolder
			// A recycled view whose tag is not a ViewHolder throws ClassCastException here.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Runs for both new and recycled views. bindView must set every value it shows, or values
		// from an earlier position stay visible.
		bindView(position, convertView, parent, viewHolder);
		return convertView;
	}

	/**
	 * 具体实现类需要实现的方法
	 * @return 返回getView用inflate时用的Layout Id
	 */
	abstract protected int getLayoutId();

	/**
	 * 完成ViewHolder创建后，为其中View成员变量赋值，最为耗时的findViewById操作全权有具体子类实现。
	 * @param convertView 待由ViewHolder获到里面的View 
	 * @return 创建符合具体实现类需求的ViewHolder
	 */
	abstract protected ViewHolder createViewHolder(View convertView);

	/**
	 * 这是一个完整的模板方法，规范了Adapter实现需要做的事情，具体元数据更改还是有具体实现类自行操作。
	 * @param position 当前项
	 * @param convertView getView中运来的convertView
	 * @param parent getView中运来的parent
	 * @param viewHolder 持有ListView项需要使用的View
	 */
	abstract protected void bindView(int position, View convertView, ViewGroup parent, ViewHolder viewHolder);

	/**
	 * 具体实现类需要实现的方法，ListView在getView时一定需要知道Context
	 * @return 返回某个能表示ListView工作Context对象，例如this.getActivity()
	 */
	abstract protected Context getContext();

}
