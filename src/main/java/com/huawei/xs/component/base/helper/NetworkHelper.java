package com.huawei.xs.component.base.helper;

import com.huawei.xs.component.base.util.NetworkUtil;

/**
 * Same checks as NetworkUtil, under the name the contact pages use.
 */
public class NetworkHelper extends NetworkUtil {
}
