/*
 * Holds the GroupBroadcastRegistry singleton; class initialization creates it once, on first
 * access.
 */
package com.huawei.xs.component.group.pubgroup;

final class GroupBroadcastRegistryHolder {
    static final GroupBroadcastRegistry instance = new GroupBroadcastRegistry();
}
