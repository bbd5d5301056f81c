package com.huawei.xs.component.contact.activity;

import java.util.List;

/**
 * 搜索结果回调接口
 */
public interface ContactResultCallback {

    /**
     * 显示联系人列表回调方法
     */
    void showContacts(List result);
}
