/*
 * Row tap listener for update notices; its onClick does nothing, so tapping the row has no effect.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.view.View;

final class UpdateDetailClickListener implements android.view.View.OnClickListener {

     final UpdateNoticeHolder owner;

     UpdateDetailClickListener(UpdateNoticeHolder owner) {
         super();
         this.owner = owner;
     }

     @Override
     public final void onClick(View v) {}
}
