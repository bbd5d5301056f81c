/*
 * Singleton, held by LoginManagerHolder, that wires login commands and status parsing together.
 * Both register methods map three keys to the same unpackers. They differ in the parsers
 * registered for login.IMSLogin and login.UportalLogin. registerReceivers and unregisterReceivers
 * are reference counted, so the two status receivers are attached once on the first register call
 * and detached only when the count falls back to zero. The receivers reach uportalDispatcher
 * through the instance they are given, so they dispatch to whatever parsers were registered last.
 */
package com.huawei.xs.component.login.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.UnpackerRegistry;

/**
 * 登陆状态处理器
 * 
 */
public final class LoginManager {

    /** 处理命令的注册表 */
    private UnpackerRegistry unpackerRegistry = UnpackerRegistry.getInstance();

    /** 解析分发结果 */
    IntentResultDispatcher uportalDispatcher = IntentResultDispatcher.getInstance();

    /** ims状态接收器 */
    private BroadcastReceiver imsReceiver = new ImsStatusReceiver(this);
    
    /** uportal状态接收器 */
    private BroadcastReceiver uportalReceiver = new UportalStatusReceiver(this);
    
    /** The app and the login widget share these receivers: they stay until both have let go. */
    private int receiverUsers;
    
    /**
     * @return 单例
     */
    public static LoginManager getInstance() {
        return LoginManagerHolder.instance;
    }

    /**
     * 注册命令
     */
    public final void registerDispatchers() {
        unpackerRegistry.register("login.IMSLogin", new LoginCommand());
        unpackerRegistry.register("login.UportalLogin", new RefreshTokenCommand());
        unpackerRegistry.register("grab.UporalLogin", new LogoutCommand());
        uportalDispatcher.register("login.IMSLogin", new ImsReasonParser());
        uportalDispatcher.register("login.UportalLogin", new ImsStatusParser());
        // The grab key is spelled UporalLogin here and in UportalStatusReceiver; both must match
        // for dispatch to find this parser.
        uportalDispatcher.register("grab.UporalLogin", new UportalStatusParser());
    }

    /**
     * 替换注册命令
     */
    public final void registerAltDispatchers() {
        unpackerRegistry.register("login.IMSLogin", new LoginCommand());
        unpackerRegistry.register("login.UportalLogin", new RefreshTokenCommand());
        unpackerRegistry.register("grab.UporalLogin", new LogoutCommand());
        // Unlike registerDispatchers, IMS results are parsed with ImsStatusParserAlt and uPortal
        // login results with ConnectStatusParser.
        uportalDispatcher.register("login.IMSLogin", new ImsStatusParserAlt());
        uportalDispatcher.register("login.UportalLogin", new ConnectStatusParser());
        uportalDispatcher.register("grab.UporalLogin", new UportalStatusParser());
    }

    /**
     * 注册登陆状态监听
     * 
     * @param context Context
     */
    public final void registerReceivers(Context context) {
        // Post-increment: the first call sees 0, raises the count to 1 and registers; later calls
        // only raise the count.
        if (receiverUsers++ > 0) {
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(imsReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context).registerReceiver(uportalReceiver,
                new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
    }
    
    /**
     * 注销登陆状态监听
     * 
     * @param context Context
     */
    public final void unregisterReceivers(Context context) {
        // Example: after two registers the count is 2; the first unregister leaves 1 and returns,
        // and the second reaches 0 and detaches. At 0 the call returns without decrementing.
        if (receiverUsers == 0 || --receiverUsers > 0) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(imsReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(uportalReceiver);
    }
}
