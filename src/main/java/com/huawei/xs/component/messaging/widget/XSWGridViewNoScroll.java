/*
 * Grid of members that measures itself to its full content height so it does not scroll on its
 * own, unless moreThan4Rows is set. bindMembers stores the member list and creates a GridAdapter
 * on first use, passing this grid to it; later calls only notify that adapter. The delete, add and
 * delete-mode flags, the members list and the event listener are package-visible state kept beside
 * it.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.List;

public class XSWGridViewNoScroll extends GridView {

    /** 是否有删除成员的功能 */
    boolean enableDelete = false;

    boolean enableAdd = true;

    private IntentListener eventListener;

    boolean deleteModel;

    /** 已邀请联系人适配器模型 */
    public GridAdapter adapter;

    Context context;

    /** 数据源参与删除的联系人 */
    List members;

    private boolean moreThan4Rows;

    private int measureSpec;

    public XSWGridViewNoScroll(Context context) {
        super(context);
        this.context = context;
    }

    public XSWGridViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public XSWGridViewNoScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public final boolean isDeleteModel() {
        return deleteModel;
    }

    public void setDeleteModel(boolean isDeleteModel) {
        this.deleteModel = isDeleteModel;
    }

    public void setEnableDelete(boolean enable) {
        enableDelete = enable;
    }

    public void setEnableAdd(boolean isEnableAdd) {
        this.enableAdd = isEnableAdd;
    }

    public final boolean isEnableAdd() {
        return enableAdd;
    }

    public void setEventNty(IntentListener listener) {
        this.eventListener = listener;
    }

    public void setmMemberList(List data) {
        this.members = data;
    }

    /**
     * Only the first call builds the adapter; later calls swap the members field and just notify
     * the existing adapter.
     */
    public final void bindMembers(List data) {
        setmMemberList(data);
        if (this.adapter == null) {

            this.adapter = new GridAdapter(this, this.context);

            setAdapter(adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unless moreThan4Rows is set, the height spec becomes AT_MOST with Integer.MAX_VALUE >> 2, a
     * size that fits the bits a MeasureSpec keeps for size. GridView then measures every row, and
     * the view takes its full content height; with the flag set, the parent's spec is passed
     * through.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (moreThan4Rows) {
            measureSpec = heightMeasureSpec;
        } else {
            measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    public final void refreshAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs bindMembers first, since adapter stays null until then.
     */
    @Override
    public int getCount() {
        return this.adapter.getCount();
    }

    /**
     * The new value is read at the next measure pass.
     */
    public void setMoreThan4Rows(boolean z) {
        this.moreThan4Rows = z;
    }

}
