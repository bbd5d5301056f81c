/*
 * Maps a hold-result broadcast to a ResultData that carries only a result code.
 */
package com.huawei.xs.component.call.hold;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class CallHoldResultParser implements IntentParser {

    @Override
    public final ResultInfo parse(Intent intent) {
        // A missing extra reads as -1, and the mapping below turns that, like any value other than
        // 0, into code 2.
        int callResult = intent.getIntExtra("call_operate_result", -1);

        ResultInfo resultData = new ResultData();
        // result code 1 when the hold operation succeeded, 2 otherwise
        ((ResultData) resultData).setResultCode(callResult == 0 ? 1 : 2);
        return resultData;
    }

}
