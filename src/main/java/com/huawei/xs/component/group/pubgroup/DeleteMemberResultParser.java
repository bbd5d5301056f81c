/*
 * Builds a ResultData from a delete-member response, recording the member URI extra as its source
 * and mapping the result-code extra to code 1 for 0, else 2.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class DeleteMemberResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        long timestamp = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        String uriOfMember = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");

        ResultData resultData = new ResultData();
        resultData.setSource(uriOfMember);
        // Nonzero codes, including the -1 default for a missing extra, are also kept through
        // setTimestamp.
        if (timestamp == 0L) {
            resultData.setResultCode(1);
        } else {
            resultData.setTimestamp(timestamp);
            resultData.setResultCode(2);
        }
        return resultData;
    }
}
