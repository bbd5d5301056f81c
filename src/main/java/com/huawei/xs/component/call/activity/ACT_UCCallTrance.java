/*
 * Reads a peer number, a call type and an optional custom contact from the launching intent and
 * passes them to CallLauncher to start a call. initViews shows a transitional layout and initData
 * does the launch. If a session is already active, or the inherited activity reference is missing,
 * the screen simply closes. onPause and onDestroy both finish the activity, so this screen does
 * not stay behind once it leaves the foreground.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.call.biz.CallEntity;
import com.huawei.xs.component.call.biz.CallLauncher;

/**
 * 跳转页面，根据传入的号码和呼叫类型发起呼叫
 */
public class ACT_UCCallTrance extends ACT_Base {

    @Override
    protected final void initViews() {
        setContentView(LayoutResources.call_activity_000_trance);
    }

    @Override
    protected final void initListeners() {
        // Do nothing
    }

    @Override
    protected final void initData() {
        // Get call parameters
        Intent originIntent = getIntent();
        // The launcher must put extras on the intent: getExtras returns null when there are none,
        // and the next line would then throw.
        Bundle extras = originIntent.getExtras();
        String peerNum = extras.getString("peerNum");

        UcContact customUCContact = (UcContact) originIntent.getSerializableExtra("custom_contact");
        // getInt returns 0 when "call_type" is absent, so a missing type is passed on as 0.
        int type = extras.getInt("call_type");

        LogHelper.logDebug("ACT_UCCallTrance", "语音呼叫选择，      peerNum = " + peerNum + ", type = " + type);

        CallEntity entity = new CallEntity(peerNum, type);
        // The launch needs the inherited activity reference and no active session from
        // CallLauncher; in any other case nothing is started and the screen closes at once.
        if (activity != null && !CallLauncher.hasActiveSession()) {
            if (customUCContact != null) {
                LogHelper.logDebug("ACT_UCCallTrance", "语音呼叫选择，   呼叫自定义联系人");
                CallLauncher.launchCallWithContact(activity, entity, customUCContact);
            } else {
                LogHelper.logDebug("ACT_UCCallTrance", "语音呼叫选择，   ucContact = null");
                CallLauncher.launchCall(activity, entity);
            }
        } else {
            LogHelper.logDebug("ACT_UCCallTrance", "语音呼叫选择，     failed");
            finish();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Finishing on pause closes this screen as soon as another screen covers it, so navigating
        // back never returns to it.
        activity.finish();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity.finish();
    }
}
