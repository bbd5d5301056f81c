/*
 * Process-wide application hook that holds push, listener and tab-frame state, reached through
 * getInstance, which returns the one instance AppHolder builds lazily. onAppCreate sets up logging
 * and the day-name resources, gives the context to GcmRegistrar, registers a PushStateReceiver for
 * local push-result broadcasts and starts the keep-alive service when some component handles it.
 * onAppTerminate removes that registration and shuts down the shared thread pool. The listener
 * list is handed out live, so additions and clears made through this object are seen by every
 * caller holding it.
 */
package com.huawei.xs.component.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.debug.DebugFloatWindow;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.base.frame.TabParams;
import com.huawei.xs.widget.base.util.TimeFormatUtil;
import com.huawei.xs.widget.push.gcm.GcmRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class AppBase implements AppLifecycleListener
{

	public static Handler handler = null;

	public boolean pushEnabled;

	/**
	 * 登录页面是否在前台（登录页面显示时置位）
	 */
	public boolean isInLoginActivity;

	/**
	 * Full class name, also read by PushStateReceiver as its log tag.
	 */
	final String tag = getClass().getName();

	/**
	 * Tab Frame参数
	 */
	public TabParams tabFrame = new TabParams(LayoutResources.main_tab_frame_content, android.R.id.tabhost, ResourceIds.realtabcontent);

	/**
	 * 数据刷新监听类的集合
	 */
	private List listeners = new ArrayList();

	/**
	 * 与Push服务相关的广播接收器
	 */
	private BroadcastReceiver pushStateReceiver = new PushStateReceiver(this);

	/**
	 * Package-private route used by AppHolder to reach the private constructor; the byte value is
	 * not read.
	 */
	AppBase(byte b)
	{
		this();
	}

	private AppBase()
	{}

	@Override
	public final void onAppCreate(Application context)
	{
		LogHelper.logDebug(this.tag, "APP_Base onCreate");

		// getVersionName returns null when the package lookup fails, so this logs "UC Client
		// Version:null" in that case.
		LogHelper.logDebug(this.tag, "UC Client Version:" + this.getVersionName(context));

		DebugFloatWindow.show(context, false, null);

		// 配置时分格式化工具中显示的文本
		TimeFormatUtil.setYesterdayResId(ComponentResourceIds.str_base_show_yesterday);
		TimeFormatUtil.setMondayResId(ComponentResourceIds.str_base_week_monday);
		TimeFormatUtil.setTuesdayResId(ComponentResourceIds.str_base_week_tuesday);
		TimeFormatUtil.setWednesdayResId(ComponentResourceIds.str_base_week_wednesday);
		TimeFormatUtil.setThursdayResId(ComponentResourceIds.str_base_week_thursday);
		TimeFormatUtil.setFridayResId(ComponentResourceIds.str_base_week_friday);
		TimeFormatUtil.setSaturdayResId(ComponentResourceIds.str_base_week_saturday);
		TimeFormatUtil.setSundayResId(ComponentResourceIds.str_base_week_sunday);

		RcsConfig.setLogLevel(1);
		RcsConfig.setLogEncrypt(true);

		// 初始化Push服务
		GcmRegistrar.setContext(context);

		try
		{
			// Registered on the local broadcast manager, so only in-process broadcasts sent
			// through LocalBroadcastManager with this action reach the receiver; onAppTerminate
			// must unregister this same object.
			LocalBroadcastManager.getInstance(context).registerReceiver(this.pushStateReceiver, new IntentFilter("com.huawei.rcs.push.PUSH_RESULT"));
		}
		catch (Exception e)
		{
			// 处理重复注册广播接收器的异常
			LogHelper.logDebug(this.tag, "pushStateChangedReceiver Already registered!");
		}

		// 如果保活服务有效，就启动保活服务
		if (ActivityNavigator.hasActionHandler(context.getApplicationContext(), "com.huawei.unico.SERVICE_KEEP_ALIVE"))
		{
			// Uses an implicit action intent; the check above keeps this from starting a service
			// that no component resolves.
			context.startService(new Intent("com.huawei.unico.SERVICE_KEEP_ALIVE"));
		}
	}

	@Override
	public final void onAppTerminate(Application context)
	{
		// Pairs with the registration in onAppCreate and uses the same receiver object.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this.pushStateReceiver);

		// 关闭线程池
		ThreadPoolUtil.getInstance().shutdown();
	}

	/**
	 * Reads versionName of this app's own package, with flag 0 asking for no extra package data;
	 * returns null when the name is not found or the info is null.
	 */
	private String getVersionName(Application context)
	{
		PackageInfo packageInfo = null;

		try
		{
			PackageManager packageManager = context.getPackageManager();

			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			LogHelper.logDebug(this.tag, e.getMessage());
		}

		if (packageInfo == null)
		{
			LogHelper.logDebug(this.tag, "The packageInfo is NULL!");
			return null;
		}
		else
		{
			return packageInfo.versionName;
		}
	}

	/**
	 * 取得数据刷新监听类的集合
	 */
	public final List getListeners()
	{
		// Returns the backing list itself, not a copy.
		return this.listeners;
	}

	/**
	 * 添加监听类
	 * 
	 * @param arg 监听类
	 */
	public final void addListener(MeetingInfo arg)
	{
		this.listeners.add(arg);
	}

	/**
	 * 清除监听类
	 */
	public final void clearListeners()
	{
		this.listeners.clear();
	}

	public static AppBase getInstance()
	{
		// The first call triggers AppHolder's class initialisation, which the JVM runs once, so
		// every caller shares one instance.
		return AppHolder.INSTANCE;
	}

}
