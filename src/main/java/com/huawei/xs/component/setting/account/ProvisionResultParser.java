/*
 * Turns a broadcast intent into a ResultData, setting a result code only for the provision-result
 * action and a timestamp only on failure.
 */
package com.huawei.xs.component.setting.account;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ProvisionResultParser implements IntentParser {
    @Override
    public final ResultInfo parse(Intent intent) {
        ResultData resultData = new ResultData();
        // A missing status extra reads as -1, which is nonzero and so counts as a failure below.
        long status = intent.getLongExtra("status", -1L);
        // For any other action the new ResultData comes back with nothing set on it.
        if ("com.huawei.rcs.uportal.PROVISION_RESULT".equals(intent.getAction())) {
            if (0L == status) {
                resultData.setResultCode(1);
            } else {
                // A nonzero status, for example the -1 default, is stored as the timestamp with
                // result code 2.
                resultData.setTimestamp(status);
                resultData.setResultCode(2);
            }
        }
        return resultData;
    }
}
