package com.huawei.xs.component.base.service;

import android.view.View;

/**
 * 条目点击监听
 * 
 */
public interface ItemClickListener {
    /**
     * 单击
     * 
     * @param view view
     * @param position position
     */
    public void onItemClick(View view, int position);
}
