/*
 * Builds a ResultData from a create-group response: the group ID and group name extras are passed
 * to setLabel in that order, and the result-code extra picks code 1 for 0 or code 2 otherwise.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class CreateGroupResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        long timestamp = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        String groupUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");

        ResultData resultData = new ResultData();
        resultData.setLabel(groupUri);
        resultData.setLabel(groupName);
        if (0L == timestamp) {
            resultData.setResultCode(1);
        } else {
            // On any nonzero code, such as -1 from a missing extra, the raw value is also kept
            // through setTimestamp alongside code 2.
            resultData.setTimestamp(timestamp);
            resultData.setResultCode(2);
        }
        return resultData;
    }
}
