package com.huawei.xs.component.contact.eab;

import java.util.ArrayList;

/**
 * @Class description: 用于在获取到联系人列表后，通知主线程
 */
public interface ContactsCallback {
    /**
     * 发送消息，文件传输等联系人列表时有可能去获取好友
     */
    void onFriendsLoaded(final ArrayList contacts);

    /**
     * 加载列表时使用
     */
    void onListLoaded(final ArrayList contacts);
}
