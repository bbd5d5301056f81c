/*
 * Chat menu action that starts contact selection for sending a vCard. After hiding the chat menu,
 * it requires mounted external storage. It then registers MenuFuncSendVcardResultListener with the
 * activity under a key, records the started step, and launches single contact selection with the
 * returned request code.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.base.util.ToastHelper;

public class MenuFuncSendVcard implements OnClickListener{

	Context context ;
	public MenuFuncSendVcard(Context context){
		this.context=context;
	}
	
	@Override
	public void onClick(View v) {
		((ACT_UCMessagingBase) context).hideChatMenu();
		
		// Without external storage, only a toast and a debug log are produced and no contact
		// selection starts.
		if (!FileUtil.isExternalStorageMounted()) {
			ToastHelper.showToast(context, R.string.str_base_show_no_sd_card);
			LogHelper.logDebug(logTag, "onClick_File have not sd card");
		} else {
			// The registration key is this object's hash code as text, and the returned request
			// code links the result back to resultListener.
			int contactRequestCode = ((ACT_Base) context).registerResultCallback(Integer.toString(this.hashCode()), resultListener);
			StepTables.recordStepStarted();
			ContactLauncher.selectSingleNativeContact((Activity) context ,contactRequestCode);
		}
	}
	
	String logTag = getClass().getSimpleName();

	/**
	 * Field initializers run during construction, so this listener exists before any onClick even
	 * though it is declared below it.
	 */
	private ResultCallback resultListener = new MenuFuncSendVcardResultListener(this);
}
