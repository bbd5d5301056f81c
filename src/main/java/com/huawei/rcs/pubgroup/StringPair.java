/*
 * Serializable pair of strings. The class is final and its setters are protected, so only code in
 * this package can set them, and it offers no getters.
 */
package com.huawei.rcs.pubgroup;

import java.io.Serializable;

public final class StringPair implements Serializable {
    private String firstValue;
    private String secondValue;

    protected void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    protected void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
}
