/*
 * Builds a ResultData carrying the group info list extra as its payload and a result code derived
 * from the result-code extra.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;
import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import java.util.ArrayList;

public final class GroupInfoListResultParser implements IntentParser{

    @Override
    public ResultInfo parse(Intent intent) {
        ResultData resultData = new ResultData();
        long result = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        ArrayList infoList = (ArrayList)intent.getSerializableExtra("PARAM_PUBGROUP_GROUP_INFO_LIST");

        // The list is attached whatever the outcome and is null when the extra is absent.
        resultData.setPayload(infoList);
        // Code 1 needs both a result of 0 and PubGroupHelper.isValidGroupType returning false for
        // it; a missing extra (-1) always yields code 2.
        if (!PubGroupHelper.isValidGroupType(result) && 0L == result) {
            resultData.setResultCode(1);
        } else {
            resultData.setResultCode(2);
        }

        return resultData;
    }
}
