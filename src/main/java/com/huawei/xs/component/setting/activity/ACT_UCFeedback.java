/*
 * Activity screen that gathers free-text feedback and contact details, writes them with device and
 * app details to a text file on external storage, and then asks LogHelper to upload logs.
 * initViews binds the views, initListeners hands each widget a listener object built with this
 * activity, and initData sets the title, disables the action button and registers the upload
 * receiver. uploadFeedback shows a reusable wait dialog, builds the report, saves it, then starts
 * the upload. updateProgress is the one place the wait dialog is advanced or closed, and onDestroy
 * calls it before unregistering the receiver.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWSwitchWindow;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ACT_UCFeedback extends ACT_Base {

	/**
	 * Replaced by a new instance on every showUploadConfirmDialog call.
	 */
	XSPAlertDialog alertDialog;

	/**
	 * Null until the first uploadFeedback call, then kept and reused; updateProgress returns early
	 * while it is still null.
	 */
	XSWWaitDialog waitDialog;

	/**
	 * Separate log tags keep the feedback text and the contact details apart in the LogHelper
	 * output written by uploadFeedback.
	 */
	private final String contentDescriptionTag = "feedback_content_description";

	private final String contactInfoTag = "feedback_contact_information";

	CharSequence tipText = null;

	XSPTitlebarView titleBar;

	EditText feedbackContent;

	EditText contactInfo;

	XSWSwitchWindow serviceTermsSwitch;

	private TextView termsLink;

	TextView remainWordsTip;

	private View runLogLayout;

	private View serviceTermsView;

	/**
	 * Static, so it is shared by every instance; it is only assigned in initData, and onDestroy
	 * depends on that having run.
	 */
	private static LocalBroadcastManager localBroadcastManager = null;

	@Override
	protected final void initViews() {
		// 1. set_activity_feedback
		setContentView(SettingLayouts.setting_activity_009_feedback);

		// 2.1 titleBar
		titleBar = (XSPTitlebarView) this
				.findViewById(SettingResourceIds.feedback_titleLayout);

		// 2.2 feedback_content
		this.feedbackContent = (EditText) super
				.findViewById(SettingResourceIds.feedback_content);

		// 2.3 feedback_contact_info
		this.contactInfo = (EditText) super
				.findViewById(SettingResourceIds.feedbakc_contact_info);

		// 2.4 service_terms
		this.serviceTermsSwitch = (XSWSwitchWindow) super
				.findViewById(SettingResourceIds.service_terms);

		// 2.5 feedback_terms_link
		this.termsLink = (TextView) super
				.findViewById(SettingResourceIds.feedback_terms_link);

		// 2.6 remain_words_tip
		remainWordsTip = (TextView) super
				.findViewById(SettingResourceIds.remain_words_tip);

		runLogLayout = super.findViewById(SettingResourceIds.ll_upload_run_log);
		serviceTermsView = findViewById(SettingResourceIds.tvw_service_terms);
		// Simulates a tap on the upload_run_log view during setup, so whatever that view does on
		// click runs once without user input.
		super.findViewById(SettingResourceIds.upload_run_log).performClick();
	}

	@Override
	protected final void initListeners() {

		// The listener objects take this activity, and the package-private fields and methods here
		// are reachable from classes in the same package.
		runLogLayout
				.setOnClickListener(new FeedbackRunLogClickListener(this));
		serviceTermsView
				.setOnClickListener(new FeedbackSubmitClickListener(this));

		// 1. titleBar
		this.titleBar.setOnTitleBarClickEvent(new FeedbackDialogListener(this));

		// 2. serviceTermsSwitch
		this.serviceTermsSwitch
				.setXSPSwitchStateChangedListenr(new FeedbackFocusListener(
						this));

		// 3. feedbackContent
		this.feedbackContent
				.addTextChangedListener(new FeedbackTextWatcher(this));

		// 4. termsLink
		this.termsLink.setOnClickListener(new FeedbackSubmitListener(this));
	}

	@Override
	protected final void initData() {
		this.titleBar
				.setTitle(getString(StringRes.str_setting_sub_entrance_problems_feedback_002_009));
		// Starts disabled; nothing in this class enables it again.
		this.titleBar.getActionButton().setEnabled(false);

		localBroadcastManager = LocalBroadcastManager
				.getInstance(ACT_UCFeedback.this);
		// One receiver is registered under two filters so both the UPLOAD_REQUEST and
		// UPLOAD_RESULT actions reach it; a single unregisterReceiver in onDestroy drops both
		// registrations.
		localBroadcastManager.registerReceiver(uploadResultReceiver,
				new IntentFilter("com.huawei.rcs.log.UPLOAD_REQUEST"));

		localBroadcastManager.registerReceiver(uploadResultReceiver,
				new IntentFilter("com.huawei.rcs.log.UPLOAD_RESULT"));

		// 150 is the format argument for the max-characters tip text.
		remainWordsTip.setText(getString(
				StringRes.str_base_show_max_input_characters, 150));
	}

	/**
	 * 显示上传确认对话框
	 */
	void showUploadConfirmDialog() {
		alertDialog = new XSPAlertDialog(this);
		String title = getString(StringRes.str_setting_sub_entrance_problems_feedback_002_009);
		String content = getString(StringRes.str_setting_problems_feedback_upload_prompt_content_006_004);
		String cancelText = getString(StringRes.str_base_action_cancel);
		String sendText = getString(StringRes.str_base_action_send);
		// Cancel is wired to cancelClickListener and send to sendClickListener.
		alertDialog.showTwoButtonDialog(title, content, cancelText,
				cancelClickListener, sendText, sendClickListener, false);
	}

	/**
	 * 显示等待框，把反馈信息写入文件并上传日志
	 */
	void uploadFeedback() {
		// Created once, with its timeout and cancel listeners attached only on that first call.
		if (null == waitDialog) {
			waitDialog = new XSWWaitDialog(activity);
			waitDialog.setTimeOutListener(progressListener);
			waitDialog.setOnCancelListener(cancelListener);
		}
		// Message, progress and timer are reset on every call, so a second upload starts again
		// from 0.
		waitDialog.setMessage(StringRes.str_setting_problems_feedback_upload_prompt_is_uploading_006_005);
		waitDialog.setProgress(0);
		waitDialog.startTimer(60000, 0);
		waitDialog.show();

		LogHelper.logInfo(contentDescriptionTag, "feedback content text: "
				+ feedbackContent.getText().toString());
		LogHelper.logInfo(contactInfoTag, "feedback contact information: "
				+ contactInfo.getText().toString());

		// Each line is a localized label followed by its value and a newline; for example, the
		// platform line is the label plus "Android\n".
		StringBuffer buffer = new StringBuffer();
		buffer.append(getString(StringRes.str_setting_temp_plantform))
				.append("Android\n");
		buffer.append(getString(StringRes.str_setting_temp_version_info))
				.append(getVersionName()).append("\n");
		buffer.append(getString(StringRes.str_setting_temp_device_type))
				.append(Build.MODEL).append("\n");
		buffer.append(getString(StringRes.str_setting_temp_system_version))
				.append(Build.VERSION.RELEASE).append("\n");
		// The pattern has two spaces between date and time and a trailing space; Locale.ENGLISH
		// keeps the format independent of the device language.
		buffer.append(getString(StringRes.str_setting_temp_feedback_time))
				.append(new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss ",
						Locale.ENGLISH).format(new Date(System
						.currentTimeMillis()))).append("\n");
		buffer.append(getString(StringRes.str_setting_temp_contact_information))
				.append(contactInfo.getText().toString()).append("\n");
		buffer.append(getString(StringRes.str_setting_temp_feedback_content))
				.append(feedbackContent.getText().toString()).append("\n");
		// The report is saved before uploadLog is called, so the file is in place when the upload
		// begins, even if saving failed.
		saveFeedbackToFile(buffer.toString());
		LogHelper.uploadLog(524288);
	}

	/**
	 * 描述：获取版本号.
	 * 
	 */
	final String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = this.getPackageManager();
		// Returns versionName, or null if the package lookup fails; StringBuffer.append then
		// writes the text "null" into the report line.
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packInfo = null;
		}
		String version = null;
		if (packInfo == null) {
			LogHelper.logDebug("ACT_UCFeedback",
					"The packageInfo is NULL!");
		} else {
			version = packInfo.versionName;
		}
		return version;
	}

	/**
	 * 字符串存入SD卡的 hrslog/feedback.txt 文件
	 */
	private void saveFeedbackToFile(String content) {
		try {
			// The file is written only when the storage state equals MEDIA_MOUNTED; otherwise a
			// toast is shown. Any exception is printed and swallowed, so uploadFeedback continues
			// either way.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdCardDir = Environment.getExternalStorageDirectory();
				// The path is the canonical external storage directory plus
				// "/hrslog/feedback.txt". Opening without the append flag replaces any earlier
				// report, and getBytes uses the platform default charset.
				FileOutputStream fos = new FileOutputStream(sdCardDir
						.getCanonicalPath() + "/hrslog" + "/feedback" + ".txt");
				fos.write(content.getBytes());
				fos.close();
			} else {
				showToast(activity, "SD卡不存在！！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * -1 stops the timer instead of setting progress; in both branches the dialog is then
	 * dismissed if it is showing. Calling this before any upload does nothing.
	 */
	void updateProgress(int percent) {
		if (null == waitDialog) {
			return;
		}

		if (percent == -1) {
			waitDialog.stopTimer();
		} else {
			waitDialog.setProgress(percent);
		}

		if (waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	static void showToast(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Field initializers run at construction, so these listener objects hold the activity before
	 * any of its views are bound.
	 */
	TimeOutListener progressListener = new FeedbackNetworkListener(this);

	private BroadcastReceiver uploadResultReceiver = new UploadResultReceiver(
			this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the wait dialog's timer and closes the dialog so it does not outlive the activity.
		updateProgress(-1);
		localBroadcastManager.unregisterReceiver(uploadResultReceiver);
	}

	/**
	 * Handlers for the two buttons of the upload confirmation dialog.
	 */
	View.OnClickListener cancelClickListener = new FeedbackDismissListener(this);

	View.OnClickListener sendClickListener = new FeedbackDismissAndFinishListener(
			this);

	/**
	 * Attached to the wait dialog the first time it is created in uploadFeedback.
	 */
	DialogInterface.OnCancelListener cancelListener = new FeedbackCancelListener(
			this);
}
