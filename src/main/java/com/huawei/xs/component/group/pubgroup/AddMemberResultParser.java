/*
 * Turns a member-invite response intent into a ResultData whose result code is 1 when the
 * result-code extra equals 0 and 2 for any other value.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class AddMemberResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        ResultData resultData = new ResultData();
        // A missing extra reads as -1, so it falls into the code-2 branch.
        long result = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        if (0L == result) {
            resultData.setResultCode(1);
        } else {
            resultData.setResultCode(2);
        }
        return resultData;
    }

}
