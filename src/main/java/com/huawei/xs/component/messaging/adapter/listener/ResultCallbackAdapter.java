/*
 * Receives the contact picker's result for ResultClickListener. Only when the result is RESULT_OK
 * does it forward, through that listener's ForwardCallback, the message stored at its last click.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

/*
 * 选择联系人结果回调处理
 * 
 */
final class ResultCallbackAdapter implements ResultCallback {

    final ResultClickListener owner;

    ResultCallbackAdapter(ResultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 连续转发消息，仅转发onClick的消息
            ContactResultHandler.forwardToSelectedContact(data, owner.selectedMessage, owner.forwardListener);
        }
    }
}
