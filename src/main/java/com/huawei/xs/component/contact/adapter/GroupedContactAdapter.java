package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

public final class GroupedContactAdapter extends ExpandableCheckAdapter {
    /**
     * 构造函数
     * @param context 上下文
     * @param nlist 存放ContactNumber的list
     */
    public GroupedContactAdapter(Context context, ArrayList<UcContact> list, ArrayList<ContactNumber> nlist) {
        super(context, list, nlist);
    }
    
    @Override
    protected final void bindViews(View view, ContactViewHolder holder) {
        super.bindViews(view, holder);
        
        // INVISIBLE keeps the expanded view's space, so row height stays unchanged.
        if(holder instanceof ExpandableViewHolder) {
            ((ExpandableViewHolder) holder).expandedView.setVisibility(View.INVISIBLE);
        }
    }
}
