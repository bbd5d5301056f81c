/*
 * Maps an IMS status broadcast to a ResultData with at most three result codes. Codes 1 and 3 are
 * kept, and every other value becomes 2. The int reason extra goes into the size field.
 * LoginManager.registerAltDispatchers registers it for login.IMSLogin.
 */
package com.huawei.xs.component.login.status;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

/**
 * Ims状态分析器
 * 
 */
public final class ImsStatusParserAlt implements IntentParser {

    @Override
    public final ResultInfo parse(Intent intent) {
        int status = intent.getIntExtra("new_status", -1);
        int value = intent.getIntExtra("reason", -1);

        ResultData resultData = new ResultData();
        switch (status) {
        case 1:
            resultData.setResultCode(1);
            break;
        case 3:
            resultData.setResultCode(3);
            break;
        // Example: a missing new_status reads as -1 and lands here, so it is reported as code 2,
        // the same as status 2 or 4.
        default:
            resultData.setResultCode(2);
            break;
        }

        resultData.setSize(value);
        return resultData;
    }
}
