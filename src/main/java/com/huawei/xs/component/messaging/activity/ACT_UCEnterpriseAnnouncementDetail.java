/*
 * Shows one enterprise announcement. initViews sets the detail layout and finds the title bar and
 * the title and content text views. initListeners gives the title bar a click listener, and
 * initData reads the title, content and message extras from the launching intent, so both depend
 * on the views initViews has found.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.messaging.adapter.listener.ActionCallback;
import com.huawei.xs.component.messaging.adapter.listener.ForwardCallback;
import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 *  Enterprise announcement detail
 *
 */
public class ACT_UCEnterpriseAnnouncementDetail extends ACT_Base {

    private XSPTitlebarView titleBar;
    TextView titleView;
    TextView contentView;
    BaseMessage announcement;
    /**
     * The three callbacks are each built with this activity when it is constructed, before any
     * view exists.
     */
    ForwardCallback messageListener = new DetailSendListener(this);
    private ActionCallback announcementListener = new DetailEmptyListener(this);
    private ResultCallback frameListener = new DetailActivityResultListener(this);

    @Override
    protected final void initViews() {
        setContentView(LayoutResources.messaging_activity_011_enterprise_announcement_detail);
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.title_enterprise_announcement);
        titleView = (TextView) findViewById(ResourceIds.tv_announcement_title);
        contentView = (TextView) findViewById(ResourceIds.tv_announcement_content);
    }

    @Override
    protected final void initListeners() {

        titleBar.setOnTitleBarClickEvent(new AnnouncementDetailTitleBarListener(this));
    }

    @Override
    protected final void initData() {

        Intent intent = getIntent();
        String announcementContent = intent
                .getStringExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_CONTENT");
        String announcementTitle = intent
                .getStringExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_TITLE");
        // The message object is only stored in the field; the texts shown come from the two string
        // extras, not from it.
        announcement = (BaseMessage) intent
                .getSerializableExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_MESSAGE");

        // getStringExtra returns null for an absent extra, and that null is what is passed on to
        // the views.
        titleView.setText(announcementTitle);
        contentView.setText(announcementContent);
    }

}
