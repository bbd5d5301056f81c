/*
 * Holds the DM version string that RcsConfig.setDmVersion hands to SciCfg.
 */
package com.huawei.rcs.core;

public final class DmVersion
{
	public String version;
	
	public final void setVersion(String paramStr)
	{
		version = paramStr;
	}
}
