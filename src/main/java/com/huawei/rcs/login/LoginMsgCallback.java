/*
 * Receives messages from the login object, installed by LoginApi2.init through
 * UspLogin.setCallback, and reports them as local broadcasts. Message 101 translates the reason
 * from field 16 into the reported reason code and adds error details; 102 and 100 forward the old
 * and new status with reason -1, and 100 also restarts the keep-alive timer. Message 104
 * broadcasts how many instances are online, while 103 and any other message are only logged. Every
 * call returns 0.
 */
package com.huawei.rcs.login;

import android.content.Intent;

import com.huawei.rcs.core.KeepAliveManager;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSysCb;

final class LoginMsgCallback implements UspSysCb {
    private static final String TAG = "LoginApi";

    @Override
    public int onRecvMsg(UspMessage msg) {
        SciLog.d(TAG, "login recv msg " + msg.getMsg());

        // Fields 14 to 17 are read for every message, even those whose branch ignores them.
        int oldStatus = msg.getUint(14, 0);
        int newStatus = msg.getUint(15, 0);
        int reason = msg.getUint(16, 0);
        int serverType = msg.getUint(17, 0);

        switch (msg.getMsg()) {
            case 101: {
                int loginStatus;

                // map the native disconnect reason to the reported reason code
                switch (reason) {
                    case 1:
                        loginStatus = 1;
                        break;
                    case 2:
                        loginStatus = 2;
                        break;
                    case 3:
                        loginStatus = 0;
                        break;
                    case 4:
                        loginStatus = 3;
                        break;
                    case 5:
                        loginStatus = 10;
                        break;
                    case 6:
                        loginStatus = 4;
                        break;
                    case 7:
                        loginStatus = 5;
                        break;
                    case 8:
                        loginStatus = 8;
                        break;
                    case 9:
                        loginStatus = 26;
                        break;
                    case 10:
                        loginStatus = 27;
                        break;
                    case 11:
                        loginStatus = 28;
                        break;
                    case 14:
                        loginStatus = 16;
                        break;
                    case 15:
                        loginStatus = 17;
                        break;
                    case 16:
                        loginStatus = 18;
                        break;
                    case 17:
                        loginStatus = 7;
                        break;
                    case 18:
                        loginStatus = 29;
                        break;
                    case 19:
                        loginStatus = 33;
                        break;
                    case 20:
                        loginStatus = 34;
                        break;
                    case 28:
                        loginStatus = 31;
                        break;
                    case 29:
                        loginStatus = 32;
                        break;
                    case 31:
                        loginStatus = 41;
                        break;
                    case 32:
                        loginStatus = 42;
                        break;
                    case 100:
                        loginStatus = 12;
                        break;
                    default:
                        loginStatus = 6;
                        break;
                }
                int detailReason = msg.getUint(12, 0);
                int subErrorCode = msg.getUint(18, 0);
                String errorDescription = msg.getString(13);
                Intent it2 = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                it2.putExtra("old_status", oldStatus);
                // new_status is always 2 here regardless of field 15; the extras add the server
                // type, detail reason (field 12), sub-error code (field 18) and error text (field
                // 13).
                it2.putExtra("new_status", 2);
                it2.putExtra("reason", loginStatus);
                it2.putExtra("servertype", serverType);
                it2.putExtra("detailreason", detailReason);
                it2.putExtra("errordescription", errorDescription);
                it2.putExtra("suberrorcode", subErrorCode);

                LoginApi2.broadcastManager.sendBroadcast(it2);

                SciLog.logNty(TAG, "EVENT_LOGIN_STATUS_CHANGED: DISCONNECTED Reason:" + loginStatus + ", serverType:" + serverType
                        + ", errParam:" + detailReason + ", errDesc:" + errorDescription
                        + ", subErrPara:" + subErrorCode);
            }
            break;

            case 102: {
                Intent it = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                it.putExtra("old_status", oldStatus);
                it.putExtra("new_status", newStatus);
                // Reason -1 marks a status change that carries no failure code; the connected case
                // below uses the same value.
                it.putExtra("reason", -1);
                LoginApi2.broadcastManager.sendBroadcast(it);
                SciLog.logNty(TAG, "EVENT_LOGIN_STATUS_CHANGED: Connecting");
            }
            break;

            case 103:
                SciLog.i(TAG, "login disconnecting");
                break;

            case 100: {
                SciLog.logNty(TAG, "EVENT_LOGIN_STATUS_CHANGED: connected");

                // Stop, set interval, start: each connect restarts the timer with the current
                // keep-alive length from SciSys; skipped when init has not stored a context.
                if (LoginApi2.context != null) {
                    // restart the keep-alive timer
                    KeepAliveManager.stopKeepAlive(LoginApi2.context);
                    KeepAliveManager.setKeepAliveInterval(SciSys.getKeepAliveTimerLen());
                    KeepAliveManager.startKeepAlive(LoginApi2.context);
                }

                Intent it = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                it.putExtra("old_status", oldStatus);
                it.putExtra("new_status", newStatus);
                it.putExtra("reason", -1);
                LoginApi2.broadcastManager.sendBroadcast(it);

            }
            break;

            case 104: {
                // Field 26 holds the online instance count, sent as extra PARAM_INSTANCE_AMOUNT.
                int currentOnlineInstanceAmount = msg.getUint(26, 0);
                Intent it2 = new Intent("com.huawei.rcs.login.EVENT_INSTANCE_AMOUNT_CHANGED");
                it2.putExtra("PARAM_INSTANCE_AMOUNT", currentOnlineInstanceAmount);
                LoginApi2.broadcastManager.sendBroadcast(it2);
                SciLog.logNty(TAG, "EVENT_INSTANCE_AMOUNT_CHANGED "
                        + "current online instance amount : " + currentOnlineInstanceAmount);
            }
            break;

            default:
                SciLog.i(TAG, "login recv undeal msg " + msg.getMsg());
                break;
        }
        return 0;
    }
}
