/*
 * Maps a uPortal status broadcast to a ResultData with the same rules as ImsStatusParser. 1, 2 and
 * 3 are kept, 4 becomes 2, and anything else sets no result code. stat_code, or -1 when missing,
 * goes into the size field. Registered for grab.UporalLogin by both LoginManager register methods.
 */
package com.huawei.xs.component.login.status;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

/**
 * Uportal状态分析器
 * 
 */
public final class UportalStatusParser implements IntentParser {

    @Override
    public final ResultInfo parse(Intent intent) {
        int status = intent.getIntExtra("new_status", -1);
        long errorCode = intent.getLongExtra("stat_code", -1);

        ResultData resultData = new ResultData();
        // Example: new_status 4 with stat_code 7 yields result code 2 and size 7, while new_status
        // 5 yields only size 7.
        switch (status) {
        case 1:
            resultData.setResultCode(1);
            break;
        case 2:
            resultData.setResultCode(2);
            break;
        case 3:
            resultData.setResultCode(3);
            break;
        case 4:
            resultData.setResultCode(2);
            break;
        default:
            break;
        }

        resultData.setSize(errorCode);
        return resultData;
    }
}
