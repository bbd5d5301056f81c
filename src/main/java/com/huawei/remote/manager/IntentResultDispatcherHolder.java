package com.huawei.remote.manager;

/*****************************************************
 * Intent结果分发器持有者
 ****************************************************/
final class IntentResultDispatcherHolder {

	// Intent结果分发器单例
	static IntentResultDispatcher instance = new IntentResultDispatcher();
}
