package com.huawei.xs.component.base.widget;

/**
 * A long action started and ended.
 */
public interface ActionStateListener {

    void onActionStart();

    void onActionEnd();
}
