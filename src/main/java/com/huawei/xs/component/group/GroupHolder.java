package com.huawei.xs.component.group;

/**
 * 
 * Description： 单例持有者 <br>
 */

final class GroupHolder
{
    /**
     * Built once when this holder class is first used, so every caller shares the one GroupAppLifecycle.
     */
    static final GroupAppLifecycle instance = GroupAppLifecycle.getInstance();
}
