/*
 * Maps a search-group response's result-code extra to ResultData code 1 when it equals 0 and code
 * 2 otherwise.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class SearchGroupResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        ResultData resultData = new ResultData();
        long result = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        if (0L == result) {
            resultData.setResultCode(1);
        } else {
            // Failures keep the raw code through setTimestamp; for example, a missing extra gives
            // code 2 and timestamp -1.
            resultData.setTimestamp(result);
            resultData.setResultCode(2);
        }
        return resultData;
    }
}
