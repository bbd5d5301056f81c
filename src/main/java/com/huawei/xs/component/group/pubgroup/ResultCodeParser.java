/*
 * Maps the result-code extra to ResultData code 1 for 0 and code 2 otherwise.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ResultCodeParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        long result = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        ResultData resultData = new ResultData();

        if (0L == result) {
            resultData.setResultCode(1);
        } else {
            resultData.setResultCode(2);
        }

        // The raw code is stored in both branches: 0 gives code 1 and timestamp 0, and a missing
        // extra gives code 2 and timestamp -1.
        resultData.setTimestamp(result);
        return resultData;
    }
}
