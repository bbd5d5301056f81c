package com.huawei.xs.component.base.util;

/**
 * Same checks as NetworkUtil, under the name the meeting and contact pages use.
 */
public class NetworkHelper extends NetworkUtil {
}
