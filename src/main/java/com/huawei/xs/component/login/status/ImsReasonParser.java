package com.huawei.xs.component.login.status;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

/**
 * Ims登陆状态码取值
 * 
 */
public final class ImsReasonParser implements IntentParser {

    @Override
    public final ResultInfo parse(Intent intent) {
        int key = intent.getIntExtra("new_status", -1);
        int value = intent.getIntExtra("reason", -1);
        ResultData resultData = new ResultData();
        // The raw new_status becomes the result code; the reason rides in the timestamp field and,
        // as in ImsStatusParserAlt, the size field. Both are -1 when absent.
        resultData.setResultCode(key);
        resultData.setTimestamp(value);
        resultData.setSize(value);
        return resultData;
    }
}
