/*
 * Maps a status broadcast to a ResultData. Status values 1, 2 and 3 become the result code as they
 * are. Any other value, including a missing extra that reads as -10, sets no result code. The
 * stat_code extra is always stored in the size field, or -1 when absent.
 */
package com.huawei.xs.component.login.status;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

/**
 * Uportal状态码分析类
 * 
 */
public final class ConnectStatusParser implements IntentParser {

    @Override
    public final ResultInfo parse(Intent intent) {
        int status = intent.getIntExtra("new_status", -10);
        long errorCode = intent.getLongExtra("stat_code", -1);

        ResultData resultData = new ResultData();
        // Example: new_status 4 matches no case here, unlike ImsStatusParser, so only the size is
        // filled.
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
        default:
            break;
        }

        resultData.setSize(errorCode);
        return resultData;
    }
}
