/*
 * Chat menu action for a video call. Each click records the confirmed step, hides the chat menu
 * and starts a video call through CallLauncher to the activity's recipient. The context must be an
 * ACT_UCMessagingBase.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.widget.base.util.StepTables;

public class MenuFuncVideoCall implements OnClickListener {

	private Context context;

	public MenuFuncVideoCall(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {

        StepTables.recordStepConfirmed();
		((ACT_UCMessagingBase) context).hideChatMenu();

		String remoteNum = ((ACT_UCMessagingBase) context).recipient;
		
		CallLauncher.startVideoCall(context, remoteNum);
	}
}
