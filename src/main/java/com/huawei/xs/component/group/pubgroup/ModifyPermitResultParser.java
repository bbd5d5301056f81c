/*
 * Maps a permit-change response's result-code extra to ResultData code 1 when it is 0 and code 2
 * for any other value.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ModifyPermitResultParser implements IntentParser {

    @Override
    public ResultInfo parse(Intent intent) {
        ResultData resultData = new ResultData();
        // The long extra is narrowed to int for the switch; a missing extra gives -1 and so code
        // 2.
        int result = (int)intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1L);
        switch(result) {
        case 0:
            resultData.setResultCode(1);
            break;
        default:
            resultData.setResultCode(2);
            break;
        }
        return resultData;
    }

}
