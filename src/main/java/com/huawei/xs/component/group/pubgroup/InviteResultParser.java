/*
 * Builds a ResultData from an invite-result broadcast, passing the group ID, group name and member
 * URI extras to setLabel in that order and the opinion extra to setTimestamp.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class InviteResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        String groupUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        String uriOfInviters = intent.getStringExtra("PARAM_PUBGROUP_MEMBER_URI");
        // A missing opinion extra reads as -1.
        int opinion = intent.getIntExtra("PARAM_PUBGROUP_OPINION", -1);
        ResultData resultData = new ResultData();
        resultData.setLabel(groupUri);
        resultData.setLabel(groupName);
        resultData.setLabel(uriOfInviters);
        resultData.setTimestamp(opinion);
        // The result code is fixed at 1; nothing in the intent selects code 2.
        resultData.setResultCode(1);
        return resultData;
    }
}
