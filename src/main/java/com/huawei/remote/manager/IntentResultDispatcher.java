/*
 * Routes a result Intent by source name. A registered IntentParser turns it into a ResultInfo, and
 * the listener of the matching pending request in RequestTracker receives it. Success and failure
 * results are recorded in EventLog and end the pending request, while progress results keep it
 * pending.
 */
package com.huawei.remote.manager;

import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.remote.model.EventLog;
import com.huawei.remote.model.PendingRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/*****************************************************
 * Intent结果分发器
 ****************************************************/
public final class IntentResultDispatcher {

	// 结果解析器列表
	private HashMap handlers = new HashMap();

	/**
	 * 获取单例
	 */
	public static IntentResultDispatcher getInstance() {
		return IntentResultDispatcherHolder.instance;
	}

	/**
	 * 注册Intent解析器
	 */
	public final int register(String srcName, IntentParser resultHandler) {
		// Returns 0 when either argument is null, else 1; a later registration for the same name
		// replaces the earlier parser.
		if ((resultHandler == null) || (srcName == null)) {
			return 0;
		}
		handlers.put(srcName, resultHandler);
		return 1;
	}

	/**
	 * 分发请求结果
	 */
	// resultHandler 可为空
	public final void dispatch(String srcName, Intent resultIntent) {
		String time;
		EventLog eventLog;
		PendingRequest req;
		IntentParser resultHandler = (IntentParser) handlers.get(srcName);
		if(resultHandler == null){
			LogHelper.logDebug("RemoteResultHandlerManager","remoteResultHandler is null");
		}else{
			ResultInfo info = resultHandler.parse(resultIntent);
		
			ResultListener listener = RequestTrackerHolder.instance.getListener(srcName);
			
			// With no pending request under this name, as after a timeout or an earlier final
			// result, the result is dropped and nothing is logged.
			if (listener == null) {
				return;
			}
	
			eventLog = EventLog.getInstance();
			switch (info.getResultCode()) {
			// Code 1 is success. For example, source "s" at 14:03:07 on Wifi logs
			// "s.14:03:07.success.0.Wifi", and a network code that setNetworkType did not map puts
			// "null" in the last place.
			case 1:
				// 格式化当前时间
				time = (new SimpleDateFormat("HH:mm:ss")).format(new Date());
				
				//获取网络类型
				req=RequestTrackerHolder.instance.getPending(srcName);
				
				// 缓存执行结果
				eventLog.append((srcName + '.' + time + ".success.0."
						+ req.getNetworkType()));
	
				// 移除待决队列中的项
				RequestTrackerHolder.instance.cancel(srcName);
	
				// 通知回调接口
				listener.onSuccess(info);
				break;
	
			// Code 2 is failure and logs the result's own timestamp where success logs 0.
			case 2:
				// 格式化当前时间
				time = (new SimpleDateFormat("HH:mm:ss")).format(new Date());
				//获取网络类型
				req=RequestTrackerHolder.instance.getPending(srcName);
	
				// 缓存执行结果
				eventLog.append((srcName + '.' + time + ".fail."
						+ info.getTimestamp() + '.'+req.getNetworkType()));
	
				// 移除待决队列中的项
				RequestTrackerHolder.instance.cancel(srcName);
	
				// 通知回调接口
				listener.onFailure(info);
				break;
	
			case 3:
				// 通知回调接口
				listener.onProgress(info);
				break;
	
			default:
				break;
			}
		}
	}
}
