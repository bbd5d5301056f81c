/*
 * Writes val to the given node and unit through UspCfg.setUint, always using the instance id from
 * UspSys.getInitialInstanceId().
 */
package com.huawei.rcs.usp;

import com.huawei.usp.UspCfg;
import com.huawei.usp.UspSys;

public final class UspCfgHelper {
	public static int setUint(int nodeId, int unitId, int val) {
		return UspCfg.setUint(UspSys.getInitialInstanceId(), nodeId, unitId, val);
	}
}
