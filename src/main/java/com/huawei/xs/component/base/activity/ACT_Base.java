/*
 * Base activity that fixes the creation order for subclasses: initViews, then initListeners, then
 * initData, so data setup can use views found earlier. On every resume it shows the
 * status-exception screen while the forced-logout flag is set.
 */
package com.huawei.xs.component.base.activity;

import android.os.Bundle;
import android.view.Window;

import com.huawei.xs.component.base.itf.login.LoginLauncher;
import com.huawei.xs.widget.base.frame.XSActivity;
import com.huawei.xs.widget.base.util.PrefsCache;

public abstract class ACT_Base extends XSActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before the hooks run, so subclasses can use this.activity inside them.
		this.activity = this;
		// Must run before initViews calls setContentView. Requesting a window feature after
		// content is added throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题栏
		this.initViews();
		this.initListeners();
		this.initData();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (PrefsCache.getPrefs(this.activity, "com.huawei.rcs.common.APP_UC").getBoolean("force_logout_state", false))
		{
			LoginLauncher.showStatusException(this.activity);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	/**
	 * 页面组件初始化
	 */
	abstract protected void initViews();

	protected abstract void initListeners();

	/**
	 * 数据初始化
	 */
	abstract protected void initData();
}
