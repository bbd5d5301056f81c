/*
 * Shows the call history for one peer. initData reads peer_num, uri and call_log_type from the
 * intent and fills a list header with name, number and avatar. It then binds the records list to a
 * CallDetailAdapter and starts a CallLogLoadTask. When no name can be found, two footers for
 * adding the number to phone or custom contacts are added. A local receiver for call status
 * changes is registered at the end of initData; onDestroy removes it and cancels the running load.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.call.adapter.CallDetailAdapter;
import com.huawei.xs.component.call.qos.CallUiUtil;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCCallLogDetail extends ACT_Base {
    static final String TAG = ACT_UCCallLogDetail.class.getSimpleName();
    /**
     * Raw number from the intent extra peer_num.
     */
    String peerNum = null;
    /**
     * From the intent extra uri. When non-empty, it is used instead of peerNum for lookups and for
     * the shown number.
     */
    String uri = null;
    /**
     * The number the detail lists and calls back: the user part of the uri that the call back
     * dials, else the plain number.
     */
    String peerNumber = null;
    /**
     * Only one load is kept: loadCallLogDetail cancels the previous task before starting a new
     * one.
     */
    private CallLogLoadTask loadTask;
    /**
     * Stays -1 when the intent has no call_log_type.
     */
    int callLogType = -1;
    private TextView nameView;
    private TextView infoView;
    private ImageView avatarView;
    CallDetailAdapter logAdapter;
    /**
     * setupAdapter hands this list to the CallDetailAdapter.
     */
    List records = new ArrayList();
    private BroadcastReceiver statusReceiver = new CallLogStatusReceiver(this);
    private ListView listView;
    private XSPTitlebarView titleBar;
    private View headerView;
    private View phoneContactsFooter;
    private View customContactsFooter;
    private TextView addToPhoneContactsView;
    private TextView addToCustomContactsView;
    private ImageButton callButton;

    @Override
    protected final void initViews() {
        this.setContentView(LayoutResources.call_activity_002_calllog_detail);
        this.titleBar = (XSPTitlebarView) this.findViewById(ResourceIds.titleLayout);
        // Inflated with a null parent and added as a list header, so it scrolls with the records.
        this.headerView = LayoutInflater.from(this).inflate(
                LayoutResources.contact_view_012_top_info_with_middle_portrait_and_call_btn, null);
        this.avatarView = (ImageView) this.headerView.findViewById(ResourceIds.middle_portrait);
        this.nameView = (TextView) this.headerView.findViewById(ResourceIds.txt_name);
        this.infoView = (TextView) this.headerView.findViewById(ResourceIds.txt_info);
        this.callButton = (ImageButton) this.headerView.findViewById(ResourceIds.ibtn_calling);

        this.phoneContactsFooter = LayoutInflater.from(this).inflate(
                LayoutResources.call_xsp_010_calllog_detail_footer, null);
        this.addToPhoneContactsView = (TextView) this.phoneContactsFooter
                .findViewById(ResourceIds.tv_add_to_phone_contacts);

        this.customContactsFooter = LayoutInflater.from(this).inflate(
                LayoutResources.call_xsp_011_calllog_detail_footer, null);
        this.addToCustomContactsView = (TextView) this.customContactsFooter
                .findViewById(ResourceIds.tv_add_to_custom_contacts);

        this.listView = (ListView) this.findViewById(ResourceIds.listView1);
        // Added before setupAdapter calls setAdapter; older ListView versions reject headers added
        // after the adapter.
        this.listView.addHeaderView(this.headerView);
    }

    @Override
    protected final void initListeners() {
        this.titleBar.setOnTitleBarClickEvent(new CallLogDetailActionListener(this));
        this.callButton.setOnClickListener(new CallLogCallClickListener(this));
        this.addToPhoneContactsView.setOnClickListener(new CallLogContactClickListener(this));
        this.addToCustomContactsView.setOnClickListener(new CallLogAddCustomContactListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected final void initData() {
        this.titleBar.setTitle(this.getString(ComponentResourceIds.str_call_page_title_call_log_detail_001_002));
        Intent intent = this.getIntent();
        this.peerNum = intent.getStringExtra("peer_num");
        this.uri = intent.getStringExtra("uri");
        this.callLogType = intent.getIntExtra("call_log_type", -1);
        // An empty or null uri falls back to peerNum; otherwise the user part extracted from the
        // uri is used.
        this.peerNumber = (TextUtils.isEmpty(this.uri)) ? this.peerNum : ContactInfoUtil.extractUserPart(this.uri);

        LogHelper.logDebug(TAG, "initDatas() mPeerNum = " + this.peerNum + " , mUri = " + this.uri);

        // Name and avatar are filled only for a non-empty peerNum; otherwise the header keeps its
        // layout defaults.
        if ((this.peerNum != null) && (this.peerNum.length() > 0)) {

            Bitmap avatar = null;
            // Name lookup order: display name by uri (or by number when the uri is empty), then a
            // contact search by number, then the unknown-name string.
            String name = ContactInfoUtil.getDisplayNameOrNull((TextUtils.isEmpty(this.uri)) ? this.peerNum : this.uri);
            int portraitResId = DrawableResourceIds.main_002_middle_avatar;
            if (TextUtils.isEmpty(name)) {
                ContactSummary contact = CallUiUtil.findContact(activity, this.peerNum);
                if ((contact != null) && (contact.getDisplayName() != null)) {
                    name = contact.getDisplayName();
                    avatar = BitmapUtils.decodeBitmap(contact.getPhoto());
                }
                else {
                    name = activity.getResources().getString(ComponentResourceIds.str_contact_type_unknown_name_002_001);
                    // Both add-contact footers appear only when no name was found. They are added
                    // before setAdapter runs in setupAdapter.
                    this.listView.addFooterView(this.phoneContactsFooter);
                    this.listView.addFooterView(this.customContactsFooter);
                }
            }

            // Avatar fallback: the found contact's photo, then an avatar lookup by uri or number,
            // then the default drawable.
            if (avatar == null) {
                avatar = ContactInfoUtil.getAvatar((TextUtils.isEmpty(this.uri)) ? this.peerNum : this.uri, activity);
            }

            if (avatar == null) {
                avatar = ((BitmapDrawable) activity.getResources().getDrawable(portraitResId)).getBitmap();
            }

            if (TextUtils.isEmpty(name)) {
                this.nameView.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
            }
            else {
                this.nameView.setText(name);
            }
            this.avatarView.setImageBitmap(avatar);

        }

        // Same rule as peerNumber: the uri's user part when a uri is set, otherwise peerNum.
        this.infoView.setText((TextUtils.isEmpty(this.uri)) ? this.peerNum : ContactInfoUtil.extractUserPart(this.uri));
        // setupAdapter runs first, so logAdapter exists before the load task is started.
        this.setupAdapter();
        this.loadCallLogDetail();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver,
                new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.statusReceiver);
        // Cancels any in-flight load with interruption allowed.
        cancelTask(this.loadTask);
        super.onDestroy();
    }

    final void setupAdapter() {
        this.logAdapter = new CallDetailAdapter(this, this.records);
        this.listView.setAdapter(this.logAdapter);
    }

    final void loadCallLogDetail() {
        cancelTask(this.loadTask);
        this.loadTask = new CallLogLoadTask(this);
        this.loadTask.execute(new String[] { "" });
    }

    /**
     * Tolerates null; any exception from cancel is printed and swallowed so onDestroy and reloads
     * carry on.
     */
    private static void cancelTask(AsyncTask<?, ?, ?> thisTask) {
        try {
            if (thisTask != null) {
                thisTask.cancel(true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
