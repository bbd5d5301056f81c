/*
 * Turns the SDK's user-status notifications into com.huawei.rcs.login.STATUS_CHANGED local
 * broadcasts. onReceive reads the status, reason and detail fields from the notification buffer
 * and branches on the new status. Connected restarts keep-alive before broadcasting, connecting
 * and disconnected are forwarded, and disconnecting is only logged. Idle splits into force logout,
 * detail reason 503 and all other cases. Disconnect reasons pass through convertReason before
 * broadcast, and every broadcast's old_status is read from SciSys when it is sent, not taken from
 * the buffer.
 */
package com.huawei.rcs.login.session;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.core.KeepAliveManager;
import com.huawei.rcs.login.LoginApi2;
import com.huawei.sci.INotifyReceiver;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciXBuffer;

public final class UserStatusNotifier implements INotifyReceiver {
    /**
     * Only the connected branch checks this for null; when it is null, keep-alive is left alone
     * but the broadcast still goes out.
     */
    private Context context;
    private LocalBroadcastManager broadcastManager;

    public UserStatusNotifier(Context context) {
        this.context = context;
        this.broadcastManager = LocalBroadcastManager.getInstance(this.context);
    }

    @Override
    public final void onReceive(int xbuf) {
        int newStatus = SciXBuffer.XBufGetFiledIntX(xbuf, 102, 0, 0);
        int reason = SciXBuffer.XBufGetFiledIntX(xbuf, 103, 0, 0);
        long detailReason = SciXBuffer.XBufGetFiledLongX(xbuf, 14, 0, 0L);
        long servertype = SciXBuffer.XBufGetFiledLongX(xbuf, 41, 0, 0L);
        long subErrCode = SciXBuffer.XBufGetFiledLongX(xbuf, 43, 0, 0L);
        String errDescription = SciXBuffer.XBufGetFiledStrX(xbuf, 42, 0, "");
        SciLog.i("NtyUserStatusChanged",
                "onReceive: detailreason = " + detailReason + " reason = " + reason + " newStatus = " + newStatus
                        + " servertype = " + servertype + " errDesc = " + errDescription + " subErrCode = "
                        + subErrCode);
        if (1 == newStatus) {
            SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: connected");

            if (null != context) {
                // On every connect, keep-alive is stopped, given a new interval from the SDK's
                // current timer length, then started again, in that order.
                KeepAliveManager.stopKeepAlive(context);

                long keepAliveTimerLen = SciSys.getKeepAliveTimerLen();
                SciLog.i("NtyUserStatusChanged", "onUserConnected inteval = " + keepAliveTimerLen);
                // keep-alive runs at 80% of the server's interval
                keepAliveTimerLen = keepAliveTimerLen * 800 / 1000;
                // Multiplying before dividing keeps precision in long arithmetic: 300 becomes 240,
                // and 301 also becomes 240 because the division truncates.
                KeepAliveManager.setKeepAliveInterval(keepAliveTimerLen);
                KeepAliveManager.startKeepAlive(context);
            }
            Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
            intent.putExtra("old_status", SciSys.getServerLoginStatus());
            intent.putExtra("new_status", 1);
            // Connected and connecting broadcasts carry reason -1 and none of the detail extras.
            intent.putExtra("reason", -1);
            broadcastManager.sendBroadcast(intent);
        } else if (3 == newStatus) {
            SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: connecting");
            Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
            intent.putExtra("old_status", SciSys.getServerLoginStatus());
            intent.putExtra("new_status", 3);
            intent.putExtra("reason", -1);
            broadcastManager.sendBroadcast(intent);
        } else if (2 == newStatus) {
            // Only this branch adds server type, sub-error code and error description to the
            // broadcast. For example, SDK reason 3 is broadcast as reason 0.
            int rasonconvert = this.convertReason(reason);
            SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnected, reason:" + rasonconvert + " detailreason:" + detailReason + " servertype:" + servertype + " subErrCode:"+subErrCode + " errDesc:" + errDescription);
            Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
            intent.putExtra("old_status", SciSys.getServerLoginStatus());
            intent.putExtra("new_status", 2);
            intent.putExtra("reason", rasonconvert);
            intent.putExtra("detailreason", detailReason);
            intent.putExtra("servertype",servertype);
            intent.putExtra("suberrorcode",subErrCode);
            intent.putExtra("errordescription",errDescription);
            broadcastManager.sendBroadcast(intent);
        } else if (4 == newStatus) {
            // No broadcast is sent for disconnecting.
            SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnecting "
                    + "reason "+ reason );

        } else if (0 == newStatus) {
            // Reason 7 is checked before the detail reason, so a force logout that also carries
            // detail 503 takes this branch.
            if (7 == reason) {
                SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnected, force logout");

                if (ClientApi.isRcsEa()) {
                    LoginApi2.clearUserCfg2();
                }
                // Notifications are cancelled through LoginApi2.context, not through the context
                // given to this object.
                NotificationManager manager = (NotificationManager) LoginApi2.context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();

                Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("old_status", SciSys.getServerLoginStatus());
                intent.putExtra("new_status", 2);
                // Reported as disconnected with a fixed reason 5, the same value convertReason
                // gives for SDK reason 7.
                intent.putExtra("reason", 5);
                broadcastManager.sendBroadcast(intent);
            } else if (503L == detailReason) {
                // detail reason 503: reported as blocked, with the expiry from the buffer
                long expire = SciXBuffer.XBufGetFiledLongX(xbuf, 17, 0, 0L);
                int rasonconvert = this.convertReason(reason);
                SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: disconnected, reason " + rasonconvert + 
                        " detailreason = " + detailReason + " expires " + expire);
                Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                intent.putExtra("old_status", SciSys.getServerLoginStatus());
                // This is the only branch that broadcasts new_status 5; the other idle cases
                // report 2.
                intent.putExtra("new_status", 5);
                intent.putExtra("reason", rasonconvert);
                intent.putExtra("detailreason", detailReason);
                intent.putExtra("expire", expire);
                broadcastManager.sendBroadcast(intent);
            } else {
                int rasonconvert = this.convertReason(reason);
                SciLog.logNty("NtyUserStatusChanged", "EVENT_LOGIN_STATUS_CHANGED: idle, reason "
                        + rasonconvert + ";detailreason:" + detailReason);

                // The raw SDK reason is tested here, not the converted one: SDK reason 3 is
                // broadcast as 0.
                if (3 == reason && ClientApi.isRcsEa()) {
                    LoginApi2.clearUserCfg2();
                }

                Intent intent = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
                intent.putExtra("old_status", SciSys.getServerLoginStatus());
                // Other idle cases are broadcast as disconnected with only the converted reason
                // and the detail reason attached.
                intent.putExtra("new_status", 2);
                intent.putExtra("reason", rasonconvert);
                intent.putExtra("detailreason", detailReason);
                broadcastManager.sendBroadcast(intent);
            }
        }
    }

    // maps the SDK's disconnect reason to the reason code broadcast to the UI
    private static int convertReason(int reason) {
        // SDK reasons 0 to 7 map to 4, 1, 2, 0, 3, 10, 8 and 5. Reasons 8 to 10 become 26 to 28,
        // and 11 becomes 7. Reasons 12, 16 to 20, 25, 29 and 31 to 38 keep their value. Anything
        // else, including 13 to 15, 21 to 24, 26 to 28, 30, negatives and values above 38, falls
        // to 6. So input 26 yields 6 while input 8 yields 26.
        switch (reason) {
            case 0 :
                return 4; 
            case 1 :
                return 1; 
            case 2 :
                return 2;
            case 3 :
                return 0;
            case 4 :
                return 3;
            case 5 :
                return 10;
            case 6 :
                return 8;
            case 7 :
                return 5;
            case 8:
                return 26;
            case 9:
                return 27;
            case 10:
                return 28;
            case 11:
                return 7;
            case 12:
                return 12;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 25:
                return 25;
            case 29:
                return 29;
            case 31:
                return 31;
            case 32:
                return 32;
            case 33:
                return 33;
            case 34:
                return 34;
            case 35:
                return 35;
            case 36:
                return 36;
            case 37:
                return 37;
            case 38:
                return 38;
            default :
                return 6; 
        }
    }
}
