/*
 * Plain mutable holder for a caller's display details and photos, tied to a call by sessionId; the
 * one-argument constructor sets only the number.
 */
package com.huawei.xs.component.call.service;

import android.graphics.Bitmap;

/**
 * 会话联系人信息
 */
public final class CallerInfo {

    public String name;

    public String number;
    
    public long sessionId;

    public Bitmap smallPhoto;
    
    public Bitmap largePhoto;

    public CallerInfo()
    {
    }

    public CallerInfo(String number)
    {
        this.number = number;
    }
}
