/*
 * On any tap, starts the activity registered for the action
 * com.huawei.unico.modules.setting.UCMyInfo with an implicit intent that carries no extras; the
 * tapped view is ignored.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class MyImSendHeadOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImSendHeadOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("com.huawei.unico.modules.setting.UCMyInfo");
        this.context.startActivity(intent);
    }
}
