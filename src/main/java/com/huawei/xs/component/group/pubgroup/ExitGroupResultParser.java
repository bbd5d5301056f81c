/*
 * Maps an exit-group response's result-code extra to ResultData code 1 when it equals 0 and code 2
 * otherwise.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ExitGroupResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        long timestamp = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        ResultData resultData = new ResultData();
        if (0L == timestamp) {
            resultData.setResultCode(1);
        } else {
            // Only failures keep the raw code through setTimestamp; a missing extra stores -1
            // here.
            resultData.setTimestamp(timestamp);
            resultData.setResultCode(2);
        }
        return resultData;
    }
}
