/*
 * Pass-through activity that reads the EVENT_INTENT_ACTION extra. For call, single-chat,
 * group-chat and notification events it re-sends its own launch intent to the main-module action;
 * for any other value it starts a plain main intent marked from ACT_UCBegin. It then finishes.
 */
package com.huawei.xs.component.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.xs.component.LayoutResources;

public class ACT_UCTrans extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.main_activity_001_begin);
		Intent tmpIntent = this.getIntent();
		String action = null;
		
		if (tmpIntent != null)
		{
			action = tmpIntent.getStringExtra("EVENT_INTENT_ACTION");
			// Clearing the component makes the reused intent resolve by its new action instead of
			// targeting this activity again.
			tmpIntent.setComponent(null);

			// 呼叫状态
			if ("EVENT_INTENT_TO_CALL".equals(action))
			{
				tmpIntent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
				tmpIntent.putExtra("call_session", tmpIntent.getSerializableExtra("call_session"));
				// Only the call path adds FLAG_ACTIVITY_NEW_TASK; the other paths keep the
				// intent's existing flags.
				tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(tmpIntent);
			}
			// 单聊状态
			else if ("EVENT_INTENT_TO_SINGLECHAT".equals(action))
			{
				tmpIntent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
				startActivity(tmpIntent);
			}
			// 组聊状态
			else if ("EVENT_INTENT_TO_GROUPCHAT".equals(action))
			{
				tmpIntent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
				startActivity(tmpIntent);
			}
			// 点击通知栏消息通知
			else if ("EVENT_INTENT_TO_NOTIFY".equals(action))
			{
				tmpIntent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
				startActivity(tmpIntent);
			}
			else
			{

				Intent intent = new Intent();

				intent.putExtra("from", "ACT_UCBegin");
				intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
				startActivity(intent);
			}
			finish();
		}

	}
}
