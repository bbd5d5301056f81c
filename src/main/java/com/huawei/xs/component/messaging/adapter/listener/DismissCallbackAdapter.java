/*
 * Lets code that holds only an ActionCallback close the owner's shared dialog, such as the resend
 * and delete listeners the owner builds.
 */
package com.huawei.xs.component.messaging.adapter.listener;

/**
 * 取消对话框事件响应处理接口对象
 * 
 */
final class DismissCallbackAdapter implements ActionCallback {

    final ImageMessageLongClickListener owner;

    DismissCallbackAdapter(ImageMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.dialog.dismissDialog();
    }
}
