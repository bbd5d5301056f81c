/*
 * Serializable pair of strings that any code can set. The class is final and its getters are
 * protected, so only code in this package can read the values back.
 */
package com.huawei.rcs.pubgroup;

import java.io.Serializable;

public final class TextPair implements Serializable {
    private String firstText;
    private String secondText;

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    protected String getFirstText() {
        return firstText;
    }

    protected String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

}
