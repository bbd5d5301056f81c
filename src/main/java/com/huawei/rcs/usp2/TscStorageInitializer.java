/*
 * Runs UspStgTsc.initial() whenever the value is asked for and always returns 0.
 */
package com.huawei.rcs.usp2;

import com.huawei.rcs.core.IntProvider;
import com.huawei.usp.UspStgTsc;

public final class TscStorageInitializer implements IntProvider {

    @Override
    public final int getValue() {
        UspStgTsc.initial();

        return 0;
    }
}
