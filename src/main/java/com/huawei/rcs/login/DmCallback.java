/*
 * Receives messages from the device-management module, installed by LoginApi2.init through
 * UspDma.setCallback, and turns them into local broadcasts or upgrade actions. For message 100 the
 * code in field 1 picks a broadcast (terms of service, invalid MSISDN, network auth failure,
 * parameter reconfiguration) or starts OTP SMS handling. For message 101 the code in field 13
 * either reports a new version to UpgradeManager or starts an upgrade check. The class reads
 * LoginApi2.broadcastManager and LoginApi2.context, so LoginApi2.init must have run before
 * messages arrive.
 */
package com.huawei.rcs.login;

import android.content.Intent;

import com.huawei.rcs.login.session.OtpSmsHelper;
import com.huawei.rcs.upgrade.UpgradeManager;
import com.huawei.sci.SciLog;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSysCb;

final class DmCallback implements UspSysCb {
    private static final String TAG = "LoginApi";

    @Override
    public int onRecvMsg(UspMessage msg) {
        // Written before the type check, so these shared LoginApi2 fields always hold the ids of
        // the most recent DM message of any kind.
        LoginApi2.dstResId = msg.getDstResId();
        LoginApi2.srcResId = msg.getSrcResId();
        SciLog.d(TAG, "DM recv msg " + msg.getMsg());
        // Read for every message but used only under message 100, where it selects the case below.
        int ret_para = msg.getUint(1, 0);
        // Messages 100 and 101 are tested by two separate ifs; a message 100 whose field 1 matches
        // no case falls to default and sends nothing.
        if (msg.getMsg() == 100) {

            switch (ret_para) {
                // Each broadcast carries a fixed reason extra that differs from the incoming code:
                // 521 sends 40, 517 sends 25 and 511 sends 19.
                case 521: {
                    SciLog.logNty(TAG, "send Wait User Accept The Terms of Service broadcast to UI");
                    Intent intent = new Intent("com.huawei.rcs.login.ACCEPT_TERMS_OF_SERVICE");
                    intent.putExtra("reason", 40);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                case 517: {
                    SciLog.logNty(TAG, "send Msisdn Invalid broadcast to UI");
                    Intent intent = new Intent("com.huawei.rcs.login.MSISDN_INVALID");
                    intent.putExtra("reason", 25);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                case 511: {
                    SciLog.logNty(TAG, "send Network Auth Failed broadcast to UI");
                    Intent intent = new Intent("com.huawei.rcs.login.NETWORK_AUTH_FAILED");
                    intent.putExtra("reason", 19);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                // Code 512 sends no broadcast; it registers OtpSmsHelper with the stored context,
                // and LoginApi2.destroy is what unregisters it.
                case 512:
                    OtpSmsHelper.register(LoginApi2.context);
                    break;
                // Codes 513 to 516 share one shape: each fixes reason to 35, 36, 37 or 38 in that
                // order, logs the matching label and sends PARAM_RECONFIG with that reason. For
                // example 515 sets reason 37, logs "EVENT_PARAM_RECONFIG: reason
                // Reconfig_Confirm_Ack" and broadcasts reason 37.
                case 513: {
                    int reason = 35;
                    StringBuilder sb = new StringBuilder();
                    sb.append("EVENT_PARAM_RECONFIG: reason ");
                    String otpModeMsg = "Reason_Unknown";
                    switch (reason) {
                        case 35:
                            otpModeMsg = "Reconfig_Request";
                            break;
                        case 36:
                            otpModeMsg = "Reconfig_Confirm_Request";
                            break;
                        case 37:
                            otpModeMsg = "Reconfig_Confirm_Ack";
                            break;
                        case 38:
                            otpModeMsg = "Reconfig_Confirm_Notify";
                            break;
                        default:
                            break;
                    }
                    SciLog.logNty(TAG, sb.append(otpModeMsg).toString());

                    Intent intent = new Intent("com.huawei.rcs.login.PARAM_RECONFIG");
                    intent.putExtra("reason", reason);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                case 514: {
                    int reason = 36;
                    StringBuilder sb = new StringBuilder();
                    sb.append("EVENT_PARAM_RECONFIG: reason ");
                    String otpModeMsg = "Reason_Unknown";
                    switch (reason) {
                        case 35:
                            otpModeMsg = "Reconfig_Request";
                            break;
                        case 36:
                            otpModeMsg = "Reconfig_Confirm_Request";
                            break;
                        case 37:
                            otpModeMsg = "Reconfig_Confirm_Ack";
                            break;
                        case 38:
                            otpModeMsg = "Reconfig_Confirm_Notify";
                            break;
                        default:
                            break;
                    }
                    SciLog.logNty(TAG, sb.append(otpModeMsg).toString());

                    Intent intent = new Intent("com.huawei.rcs.login.PARAM_RECONFIG");
                    intent.putExtra("reason", reason);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                case 515: {
                    int reason = 37;
                    StringBuilder sb = new StringBuilder();
                    sb.append("EVENT_PARAM_RECONFIG: reason ");
                    String otpModeMsg = "Reason_Unknown";
                    switch (reason) {
                        case 35:
                            otpModeMsg = "Reconfig_Request";
                            break;
                        case 36:
                            otpModeMsg = "Reconfig_Confirm_Request";
                            break;
                        case 37:
                            otpModeMsg = "Reconfig_Confirm_Ack";
                            break;
                        case 38:
                            otpModeMsg = "Reconfig_Confirm_Notify";
                            break;
                        default:
                            break;
                    }
                    SciLog.logNty(TAG, sb.append(otpModeMsg).toString());

                    Intent intent = new Intent("com.huawei.rcs.login.PARAM_RECONFIG");
                    intent.putExtra("reason", reason);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                case 516: {
                    int reason = 38;
                    StringBuilder sb = new StringBuilder();
                    sb.append("EVENT_PARAM_RECONFIG: reason ");
                    String otpModeMsg = "Reason_Unknown";
                    switch (reason) {
                        case 35:
                            otpModeMsg = "Reconfig_Request";
                            break;
                        case 36:
                            otpModeMsg = "Reconfig_Confirm_Request";
                            break;
                        case 37:
                            otpModeMsg = "Reconfig_Confirm_Ack";
                            break;
                        case 38:
                            otpModeMsg = "Reconfig_Confirm_Notify";
                            break;
                        default:
                            break;
                    }
                    SciLog.logNty(TAG, sb.append(otpModeMsg).toString());

                    Intent intent = new Intent("com.huawei.rcs.login.PARAM_RECONFIG");
                    intent.putExtra("reason", reason);
                    LoginApi2.broadcastManager.sendBroadcast(intent);
                    break;
                }
                default:
                    break;
            }
        }
        if (101 == msg.getMsg()) {
            // Field 13 picks the branch: 0 reports a new version, any other value starts an
            // upgrade check.
            int resonCode = msg.getUint(13, 4);

            if (0 == resonCode) {
                String downloadURL = msg.getString(20);
                String upgradeStrategyId = msg.getString(14);
                String lastTime = msg.getString(15);
                String latestVersionName = msg.getString(16);
                String previousVersion = msg.getString(17);
                int fileSize = msg.getUint(18, 4);
                String md5Code = msg.getString(19);

                // Only the version name, download URL and md5 string are forwarded; the remaining
                // four arguments are passed as null or 0.
                UpgradeManager.notifyNewVersion(latestVersionName, downloadURL, md5Code, null, null, 0, null);
            } else {

                // Maps the reason to the value startUpgradeCheck takes: 1 becomes 0, 3 becomes 1,
                // and anything else, such as 2, becomes 255.
                int upgradeCode;
                switch (resonCode) {
                    case 1:
                        upgradeCode = 0;
                        break;
                    case 3:
                        upgradeCode = 1;
                        break;
                    default:
                        upgradeCode = 255;
                        break;
                }
                UpgradeManager.startUpgradeCheck(upgradeCode);
            }
        }

        // Every path returns 0, whatever the message type or field values.
        return 0;
    }
}
