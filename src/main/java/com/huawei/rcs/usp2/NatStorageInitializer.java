/*
 * Runs UspStgNat.initial() whenever the value is asked for and always returns 0.
 */
package com.huawei.rcs.usp2;

import com.huawei.rcs.core.IntProvider;
import com.huawei.usp.UspStgNat;

public final class NatStorageInitializer implements IntProvider {

    @Override
    public final int getValue() {
        UspStgNat.initial();

        return 0;
    }
}
