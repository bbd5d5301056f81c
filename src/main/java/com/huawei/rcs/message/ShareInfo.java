/*
 * Public holder for a share entry's count, enabled flag, name and path.
 */
package com.huawei.rcs.message;

public final class ShareInfo {
    public int count;
    public boolean enabled;
    public String name;
    public String path;
}
