/*
 * Title-bar listener for ACT_UCTakeVideo in which the left and right buttons do nothing and back
 * goes through exitWithConfirm rather than finishing the activity directly.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class TakeVideoListener implements TitleBarListener {
    final ACT_UCTakeVideo activity;

    TakeVideoListener(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    @Override
    public final void onLeftClick(View view) {

    }
    
    @Override
    public final void onRightClick(View view) {
		
    }
    
    @Override
    public final void onBackClick() {
    	activity.exitWithConfirm();
    }
}
