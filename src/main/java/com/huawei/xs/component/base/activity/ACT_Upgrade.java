/*
 * Downloads the upgrade package described by the UpgradeInfo intent extra, shows its progress in a
 * horizontal dialog, checks the file's MD5 and hands it to the system package installer. initData
 * reads the extra and calls startDownload. startDownload either installs a finished file or starts
 * an UpgradeDownloader thread, which is given downloadHandler and a starting byte count.
 * Downloaded bytes, package size and MD5 are kept in the key_download store through PrefsHelper,
 * so a later run can resume or install at once. If the download ends while the activity is
 * stopped, inBackground defers installing until onRestart.
 */
package com.huawei.xs.component.base.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.app.AppController;
import com.huawei.xs.component.base.service.UpgradeDownloader;
import com.huawei.xs.component.base.service.UpgradeManager;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.util.NotificationHelper;
import com.huawei.xs.widget.base.XSWProgressDialog;
import com.huawei.xs.widget.base.util.PrefsCache;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.File;

/**
 * 下载升级功能
 * 
 */
public class ACT_Upgrade extends ACT_Base implements DialogInterface.OnClickListener {

	public static UpgradeManager upgradeManager = UpgradeManager.getInstance();
	/**
	 * Extra key set to true on the intent that opens the login screen after a forced upgrade is
	 * cancelled.
	 */
	private final String loginByLogoutAction = "ACTION_LOGIN_BY_LOGOUT";	
	/**
	 * 进度对话框
	 */
	XSWProgressDialog progressDialog = null;
	
	/**
	 * 是否安装
	 */
	private boolean installStarted = false;
	/**
	 * 是否后台
	 */
	boolean inBackground = true;
	/**
	 * 下载完成后是否等待安装
	 */
	boolean installPending = false;	
	/**
	 * 该activity是否为激活状态
	 */
	public boolean active = false;
	/**
	 * 下载线程运行中
	 */
	public volatile boolean downloadInProgress = false;
	/**
	 * 下载管理器
	 */
	UpgradeDownloader downloader = null;
	/**
	 * 升级信息
	 */
	UpgradeInfo upgradeInfo = null;
	
	/**
	 * 强制升级类型
	 */
	int forceType = 0;
	
	/**
	 * 进度对话框是否显示中
	 */
	boolean progressShowing = false;

	/**
	 * 下载handler
	 */
	private Handler downloadHandler = new UpgradeHandler(this);

	/**
	 * 保存已下载大小和apk大小
	 */
	void saveDownloadProgress(long apkSize) {
		// Calling init with key_download before writing selects the same store that startDownload
		// reads the resume offset and package size from.
		PrefsHelper.init(activity, "key_download");
		PrefsHelper.putLong("key_downsize", downloader.getDownloadedBytes());
		PrefsHelper.putLong("key_apksize", apkSize);
	}

	/**
	 * 下载成功
	 */
	void onDownloadSuccess() {
		LogHelper.logInfo("UpgradeActivity", "download success");
		if (progressShowing) {
			progressDialog.dismiss();
			progressShowing = false;
		}
		// Storing the final byte count matters because startDownload installs directly, with no
		// download, once key_downsize equals a non-zero key_apksize.
		long downloadAmount = downloader.getDownloadedBytes();
		PrefsHelper.init(activity, "key_download");
		PrefsHelper.putLong("key_downsize", downloadAmount);
		// While stopped, nothing is installed here; installPending makes onRestart run the same
		// MD5 check and install.
		if (inBackground) {
			// 在后台时等回到前台再安装
			installPending = true;
		} else if (!UpgradeManager.checkMD5(
				UpgradeManager.getApkPath(upgradeInfo.getUrl()),
				upgradeInfo.getMd5())) {
			// 文件校验失败
			UpgradeManager.getInstance().deleteDownloadedFile(this,
					upgradeInfo.getUrl());
			// A corrupted package is deleted and the app exits; there is no automatic retry.
			ToastHelper.show(activity,
					ComponentResourceIds.str_upgrade_download_version_corrupted);
			AppController.exitApp(activity);
		} else {
			installApk(UpgradeManager.getApkPath(upgradeInfo.getUrl()));
		}
	}

	/**
	 * 保存已下载大小和apk大小
	 */
	void saveDownloadSize(long apkSize) {
		PrefsHelper.init(activity, "key_download");
		PrefsHelper.putLong("key_downsize", downloader.getDownloadedBytes());
		PrefsHelper.putLong("key_apksize", apkSize);
	}

	/**
	 * 下载已停止
	 */
	void onDownloadStopped(long size) {
		// The partial file is deleted, so the next startDownload finds no file, resets the
		// counters and downloads from byte 0.
		UpgradeManager.getInstance().deleteDownloadedFile(this,
				upgradeInfo.getUrl());
		Toast.makeText(this,
				getString(ComponentResourceIds.str_download_stop_successfully),
				Toast.LENGTH_SHORT).show();
		// Only forceType 1 ends the session. It sets is_login_out, clears the notification and
		// call logs, logs out of login, uportal and meeting, then opens the login screen.
		if (forceType == 1) {
			// 强制升级被取消时注销并回到登录界面
			LogHelper.logInfo("UpgradeActivity",
					"***9527_\u5f3a\u5236\u5347\u7ea7\u53d6\u6d88*** forceUpgrade =1");
			PrefsCache.getPrefs(getApplicationContext(),
					"com.huawei.rcs.common.APP_UC").putBoolean("is_login_out", true);
			NotificationHelper.getInstance(getApplicationContext()).cancelNotification();
			CallLogQuery.clearCallLogs();
			LoginApi.logout();
			// If is_uportal_login was never stored, the default of true still triggers the uportal
			// logout.
			if (PrefsCache.getPrefs(getApplicationContext(),
					"com.huawei.rcs.common.APP_UC").getBoolean("is_uportal_login", true)) {
				UportalApi.logout();
			}
			MeetingManageApi.logout();
			Intent intent = new Intent();
			intent.setAction("com.huawei.unico.modules.login.ACT_UCLogin");
			// CLEAR_TOP drops any activities above an existing login screen in the task, instead
			// of stacking a new one over them.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra(loginByLogoutAction, true);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * 退出
	 */
	void cancelUpgrade() {
		AppController.exitApp(activity);
	}

	/**
	 * 显示SD卡不存在
	 */
	protected final void showNoSdCard() {
		// The dialog may never have been created if the check runs before startDownload shows it,
		// so null is tested as well as progressShowing.
		if (progressDialog != null && progressShowing) {
			progressDialog.dismiss();
			progressShowing = false;
		}

		Toast.makeText(
				this,
				getResources()
						.getString(
								ComponentResourceIds.str_base_show_no_sd_card),
				Toast.LENGTH_SHORT).show();
		
		AppController.exitApp(activity);
	}

	/**
	 * 显示SD卡存储空间不足
	 */
	protected final void showNoMemory() {
		if (progressDialog != null && progressShowing) {
			progressDialog.dismiss();
			progressShowing = false;
		}

		Toast.makeText(this,
				getResources().getString(ComponentResourceIds.str_sdcard_no_memory),
				Toast.LENGTH_SHORT).show();		
		
		AppController.exitApp(activity);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStop() {
		super.onStop();
		// Setting this flag makes onDownloadSuccess defer installing instead of launching the
		// installer from the background.
		inBackground = true;
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressShowing) {
			progressDialog.dismiss();
			progressShowing = false;
		}
		active = false;
		if (downloader != null) {
			// cancel only keeps a thread that has not started from running; a running download
			// ends at its next read.
			downloader.cancel();
			downloader.stopDownload();
		}
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onRestart() {
		super.onRestart();
		inBackground = false;
		// installStarted is set only by installApk before the installer opens, so coming back here
		// means installation did not finish, and the app exits.
		if (installStarted == true) {
			Toast.makeText(ACT_Upgrade.this,
					getString(ComponentResourceIds.str_install_not_complete),
					Toast.LENGTH_SHORT).show();
			AppController.exitApp(activity);
		} else if (installPending) {
			// 文件已经下载完成，校验后安装
			if (!UpgradeManager.checkMD5(
					UpgradeManager.getApkPath(upgradeInfo.getUrl()),
					upgradeInfo.getMd5())) {
				// 文件校验失败
				UpgradeManager.getInstance().deleteDownloadedFile(this,
						upgradeInfo.getUrl());
				ToastHelper.show(activity,
						ComponentResourceIds.str_upgrade_download_version_corrupted);
				AppController.exitApp(activity);
			} else {
				installApk(UpgradeManager.getApkPath(upgradeInfo.getUrl()));
			}
		}
	}

	/**
	 * 开始下载
	 */
	@SuppressWarnings("deprecation")
	final synchronized void startDownload() {

		// Lack of free space reuses the no-SD-card message and exits the app.
		if (!FileUtils2.hasAvailableSpace()) {
			Toast.makeText(
					this,
					getResources()
							.getString(
									ComponentResourceIds.str_base_show_no_sd_card),
					Toast.LENGTH_SHORT).show();
			AppController.exitApp(activity);
			return;
		}

		PrefsHelper.init(this.getApplicationContext(),
				"key_download");
		// The defaults ("0", 0, 0) fail the install test below on a first run. Example: stored
		// 5,000,000 of 5,000,000 bytes, file present and MD5 equal, so the package installs
		// without downloading.
		String md5 = PrefsHelper.getString("key_downmd5", "0");
		long downSize = PrefsHelper.getLong("key_downsize", 0l);
		long apkSize = PrefsHelper.getLong("key_apksize", 0l);
		String apkPath = UpgradeManager.getApkPath(upgradeInfo.getUrl());// 获取apk的路径
		File file = new File(apkPath);
		if (downSize == apkSize && apkSize != 0
				&& file.exists() && md5.equals(upgradeInfo.getMd5())) {
			// 安装
			installApk(apkPath);
		} else {
			String url;
			// A matching MD5 with the file present means the same version is partly downloaded, so
			// the stored offset is kept. Anything else deletes the file, zeroes both counts and
			// records the new MD5.
			if (md5.equals(upgradeInfo.getMd5()) && file.exists()) {
				url = upgradeInfo.getUrl();
				downSize = PrefsHelper.getLong(
						"key_downsize", 0l);
			} else {
                // 删除已经下载的文件
				UpgradeManager.getInstance().deleteDownloadedFile(this,
                        upgradeInfo.getUrl());

				downSize = 0;
				PrefsHelper.putLong("key_downsize", 0l);
				PrefsHelper.putLong("key_apksize", 0l);
				PrefsHelper.putString("key_downmd5",
						upgradeInfo.getMd5());
				url = upgradeInfo.getUrl();
			}

			// 显示下载进度
			PrefsHelper.init(activity, "key_download");
			// These values are read back after the reset above, so a fresh download shows 0.
			// Example: 2,500,000 of 10,000,000 bytes gives (0.25 * 100) = 25. A zero size skips
			// the division.
			long saved = PrefsHelper.getLong(
					"key_downsize", 0l);
			long fileLength = PrefsHelper.getLong(
					"key_apksize", 0l);

			int progress = 0;
			if (fileLength != 0) {
				progress = (int) (((float) saved / fileLength) * 100);
			}

			// The dialog is reused when installApk calls startDownload again on the same activity.
			if (progressDialog == null) {
				progressDialog = new XSWProgressDialog(this);
			}

			progressDialog
					.setProgressStyle(XSWProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setTitle(getString(ComponentResourceIds.str_title_upgrade));
			progressDialog.setMessage(getString(ComponentResourceIds.str_upgrade_detecting));

			
			progressDialog.setIndeterminate(false);
			// Back cannot dismiss it; stopping goes only through the negative button handled in
			// onClick.
			progressDialog.setCancelable(false);
			progressDialog.setButton(
					DialogInterface.BUTTON_NEGATIVE,
					getString(ComponentResourceIds.str_base_action_cancel), this);// 取消按钮
			progressDialog.setMax(100);
			progressDialog.show();
			progressShowing = true;
			progressDialog.setProgress(progress);

			// A running downloader is left alone, so a second call does not start a parallel
			// download. An idle one is cancelled before it is replaced.
			if (!(downloader != null && downloader.isDownloading())) {
				if (downloader != null) {
					downloader.cancel();
				}
				// downSize is the stored byte count, or 0 after a reset, and is handed over as the
				// starting point.
				downloader = new UpgradeDownloader(this, downloadHandler,
						url, UpgradeManager.getApkPath(upgradeInfo
								.getUrl()), downSize);
				downloader.start();
			}
		}		
	}

	/**
	 * 安装
	 * 
	 * @param apkPath
	 *            apk的路径
	 */
	@SuppressWarnings("deprecation")
	final void installApk(String apkPath) {
		File apkFile = new File(apkPath);
		// A missing file clears the download record and goes back to startDownload. That sees no
		// file, resets the counters and downloads again, so the two methods do not loop.
		if (!apkFile.exists()) {
			UpgradeManager.getInstance().deleteDownloadedFile(this,
					upgradeInfo.getUrl());
			startDownload();
		} else {
			// The flag is set before finish so onRestart can tell the installer was already
			// launched.
			installStarted = true;// 点击安装
			finish();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(
					Uri.fromFile(new File(UpgradeManager
							.getApkPath(upgradeInfo.getUrl()))),
					"application/vnd.android.package-archive");
			startActivity(intent);
			
			AppController.exitApp(activity);
		}
	}

	/**
	 * 进度对话框点击取消
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the cancel button is handled. The byte count is saved after stopDownload so the
		// stored value matches where the thread stopped; it stays 0 when no downloader exists.
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			long downloadAmount = 0;
			if (downloader != null) {
				downloader.stopDownload();
				downloadAmount = downloader.getDownloadedBytes();
			}
			PrefsHelper.init(activity, "key_download");
			PrefsHelper.putLong("key_downsize",
					downloadAmount);
		}
	}

    @Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		args.getInt("download_fail_type", 952);

		Dialog dialog = null;
		// Only id 0 is built here, as a non-cancelable alert; other ids go to the base class.
		switch (id) {
		// 需要下载
		case 0: {
			dialog = new AlertDialog.Builder(this)
					.setTitle(getString(ComponentResourceIds.str_title_upgrade))
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(false)
					.setPositiveButton(getString(ComponentResourceIds.str_base_action_ok),
							new UpgradeCancelListener(this))
					.setNegativeButton(getString(ComponentResourceIds.str_base_action_cancel),
							new UpgradeConfirmListener(this))
					.create();
			break;
		}
		default:
			dialog = super.onCreateDialog(id, args);
			break;
		}
		return dialog;
	}	

	@Override
	protected final void initViews() {
	}

	@Override
	protected final void initListeners() {
	}

	@Override
	protected final void initData() {
		this.active = true;
		// When the extra is missing, upgradeInfo stays null and forceType keeps its default of 0.
		this.upgradeInfo = (UpgradeInfo) getIntent().getSerializableExtra(
				"com.huawei.xs.component.base.constants.EXTRAS_UPGRADE_INFO");
		if (null != this.upgradeInfo) {
			this.forceType = this.upgradeInfo.getForceType();
		}
		
		// 开始下载
		this.startDownload();
		// inBackground is cleared only after startDownload returns, and onStop sets it again.
		this.inBackground = false;
	}

}
