/*
 * Shows one group notification carried in a serialized message and lets the user agree to it or
 * refuse it. onCreate parses the message subject as JSON into a NotificationInfo, fills the views
 * from it, and attaches the button listeners last. onClick then uses the same message and
 * notification: it deletes the message, passes the decision to GroupMessageUtil, reposts the
 * notification, broadcasts a change and returns the notification with result code 1 (agree) or 2
 * (refuse).
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.component.base.itf.messaging.Notifier;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.widget.base.util.ResourceUtil;

public class ACT_UCNotifyDetail extends Activity implements View.OnClickListener {
	Context context;
	/**
	 * Both are set in onCreate and read by onClick. Because the button listeners are attached only
	 * after both null checks pass, onClick never sees either one as null.
	 */
	BaseMessage message;
	NotificationInfo notification = null;

	XSPTitlebarView titleBar;
	public ImageView headImage;
	public TextView subTitleView;
	public TextView descView;
	public TextView verificationView;
	public Button agreeButton;
	public Button refuseButton;
	private View verificationLabel;
	private View dividerLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(LayoutResources.messaging_activity_009_002_notice);
		context = this;
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
		headImage = (ImageView) findViewById(ResourceIds.ivw_notice_head);
		subTitleView = (TextView) findViewById(ResourceIds.tvw_notice_sub_title);
		descView = (TextView) findViewById(ResourceIds.tvw_notice_desc);

		verificationView = (TextView) findViewById(ResourceIds.tvw_verification);
		verificationLabel = findViewById(ResourceIds.txt_verification);
		dividerLine = findViewById(ResourceIds.ivw_line);

		agreeButton = (Button) findViewById( ResourceIds.btn_agree);
		refuseButton = (Button) findViewById(ResourceIds.btn_refuse);
		titleBar.setOnTitleBarClickEvent(new DetailTitleBarListener(this));

		// If either the message or the notification is missing, both buttons stay disabled and get
		// no listener. A null message falls through to the end of onCreate, while a null
		// notification returns early.
		message = (BaseMessage) getIntent().getSerializableExtra("Message");
		if (message == null) {
			agreeButton.setEnabled(false);
			refuseButton.setEnabled(false);
			LogHelper.logError("ACT_UCNotifyDetail", "msg is null.");
		} else {
			notification = new Gson().fromJson(message.getSubject(),
					NotificationInfo.class);
			if (notification == null) {
				agreeButton.setEnabled(false);
				refuseButton.setEnabled(false);
				LogHelper.logError("ACT_UCNotifyDetail", "notification is null.");
				return;
			}
			headImage.setImageResource(DrawableResourceIds.group_002_group_detail_avatar);
			// A positive status goes through TextView.setText(int), so it is used as a string
			// resource id. Zero or a negative value shows the recipient instead.
			if (notification.getStatus() > 0) {
				subTitleView.setText(notification.getStatus());
			} else {
				subTitleView.setText(notification.getRecipient());
			}

			String remarkStr = null;
			StringBuffer strBuff = new StringBuffer();
			// The sender is looked up as a string resource name, and a missing resource (id <= 0)
			// shows the raw sender text. A found resource is formatted with an empty argument.
			// When the email is non-empty and getAvatarUrl is non-null, that value is resolved to
			// a display name, which goes in front of the text for TYPE_GROUP or in as the format
			// argument for TYPE_TEMP_GROUP. A null or empty sender gives an empty description.
			if (notification != null 
					&& notification.getSender() != null && notification.getSender().length() > 0) {
				int id = ResourceUtil.getStringId(context, notification.getSender());
				if(id <= 0) {
					remarkStr = notification.getSender();
				}else {
					strBuff.append(context.getString(id, ""));
					if(notification.getEmail() != null && notification.getEmail().length() > 0) {
						if(null != notification.getAvatarUrl() )
						{
							String gerAccount = notification.getAvatarUrl();
							String strDisplayName = ContactInfoUtil.getDisplayName(gerAccount);
							if (NotificationInfo.TYPE_GROUP.equals(notification.getTitle())) {
								strBuff.setLength(0);
								strBuff.append((strDisplayName == null) ? "" : strDisplayName);
								strBuff.append(context.getString(id));
							}else if (NotificationInfo.TYPE_TEMP_GROUP.equals(notification.getTitle())) {
								strBuff.setLength(0);
								strBuff.append(context.getString(id, 
										(strDisplayName == null) ? "" : strDisplayName));
							}
						}
						
						remarkStr = strBuff.toString();
					} else {
						remarkStr = strBuff.toString();
					}
				}
			} else {
				remarkStr = strBuff.toString();
			}
			descView.setText(remarkStr);
			// A null id and the literal compared here both become empty. A blank value, including
			// whitespace only, hides the label, the value and the divider.
			if (notification.getGroupId() == null ||"0fxx1grr2".equals(notification.getGroupId())) {
			    notification.setGroupId("");
			}
			verificationView.setText(notification.getGroupId());
			if("".equals(verificationView.getText().toString().trim())) {
				dividerLine.setVisibility(View.GONE);
				verificationLabel.setVisibility(View.GONE);
				verificationView.setVisibility(View.GONE);
			}
			agreeButton.setOnClickListener(this);
			refuseButton.setOnClickListener(this);
			if(NotificationInfo.TYPE_GROUP.equals(notification.getTitle()))
			{
				titleBar.setTitle(getString(ComponentResourceIds.str_messaging_notification_add_group));
			}
		}
	}

	@Override
	public void onClick(View v) {
		Notifier notify = new NotificationService(context);
		// This blocks a second tap on the same button before finish() takes effect.
		v.setEnabled(false);
		// The agree and refuse branches differ only in the GroupMessageUtil call, the outcome text
		// stored through setNumber, and the result code.
		if(v.getId() == ResourceIds.btn_agree) {
			message.delete();
			GroupMessageUtil.applyGroupNotice(context, notification);
			notification.setRead(false);
			notification.setNumber(getString(ComponentResourceIds.str_messaging_notification_agree_yet));
			notify.postNotification(context, notification);
			// Only receivers holding the named permission get NOTIFY_CHANGE.
			context.sendBroadcast(new Intent("NOTIFY_CHANGE"), 
            		"com.huawei.unico.permission.PLUGIN_CHANGE");
			Intent intent = new Intent();
	    	intent.putExtra("com.northcom.allcomm.modules.messaging.EXTRA_MOD_NOTIFICATION", notification);
	    	// The caller gets result code 1 and the updated notification under the
	    	// EXTRA_MOD_NOTIFICATION key.
	    	setResult(1, intent);
	        finish();
		} else if(v.getId() == ResourceIds.btn_refuse) {
			message.delete();
			GroupMessageUtil.revokeGroupNotice(context, notification);
			notification.setRead(false);
			notification.setNumber(getString(ComponentResourceIds.str_messaging_notification_refuse_yet));
			notify.postNotification(context, notification);
			context.sendBroadcast(new Intent("NOTIFY_CHANGE"), 
            		"com.huawei.unico.permission.PLUGIN_CHANGE");
			Intent intent = new Intent();
	    	intent.putExtra("com.northcom.allcomm.modules.messaging.EXTRA_MOD_NOTIFICATION", notification);
	    	setResult(2, intent);
	        finish();
		}		
	}
}
