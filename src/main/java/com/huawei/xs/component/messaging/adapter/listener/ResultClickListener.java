/*
 * Opens the single-contact picker for the tapped message so the message can be forwarded through a
 * ForwardCallback that the caller supplies. A click stores the message in selectedMessage and
 * registers resultCallback with the host activity. When the picker returns, ResultCallbackAdapter
 * reads selectedMessage and forwardListener back from this object. The optional dismissCallback
 * runs after each click, whether or not a message was found.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

/**
 * 选择单独联系人点击的事件响应
 * 
 */
public final class ResultClickListener implements OnClickListener {

    private Context context;

    ForwardCallback forwardListener;

    private ActionCallback dismissCallback;

    BaseMessage selectedMessage = null;

    public ResultClickListener(Context context, ForwardCallback forwardListener, ActionCallback dismissCallback) {
        this.context = context;
        this.forwardListener = forwardListener;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onClick(View v) {
        StepTables.onClickStep();
        // 获取发生事件的消息
        MessageItem msgItem = (MessageItem) v.getTag();
        BaseMessage message = msgItem.message;

        if (null == message) {
            if (dismissCallback != null) {
                dismissCallback.execute();
            }
        } else {
            selectedMessage = message;
            // The key is this instance's hash code, so each listener registers its own callback.
            // The context must be an ACT_Base and an Activity for the launch below.
            int requestCode = ((ACT_Base) context).registerResultCallback(Integer.toString(this.hashCode()), resultCallback);

            StepTables.onLaunchStep();
            ContactLauncher.selectSingleUcContact((Activity) context, requestCode);

            if (dismissCallback != null) {
                dismissCallback.execute();
            }

        }
    }

    private ResultCallback resultCallback = new ResultCallbackAdapter(this);

}
