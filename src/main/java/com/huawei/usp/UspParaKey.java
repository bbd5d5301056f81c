package com.huawei.usp;

/**
 * 参数键对象
 */
final class UspParaKey
{
    /**
     * 目前支持的种类有以下几种：<br/>
     * ·UINT - 基本类型int<br/>
     * ·STR - java.lang.String<br/>
     * ·BSTR - 数组，基本类型byte[]<br/>
     * ·HDL - 基本类型long<br/>
     * ·BDL - UspBundle
     */
	private int uiType;

	/** 参数的标识 */
	private int uiTag;

	/**
     * 用于针对同一个tag在消息体BDL中出现的次序，顺序由0开始
     */
	private int uiIdx;
	
	/** 当前Key所属的Bundle实体 */
	final UspBundle owner;

	/**
	 * The owner is kept but takes no part in equals or hashCode, so equal keys from different
	 * bundles compare equal.
	 */
	UspParaKey(UspBundle mBundl, int type, int tag, int idx)
	{
		super();
		
		owner = mBundl;
		uiType = type;
		uiTag = tag;
        uiIdx = idx;
	}

	/**
	 * @return 返回成员 type。
	 */
	public final int getType()
	{
		return uiType;
	}

	/**
	 * @return 返回成员 tag。
	 */
	public final int getTag()
	{
		return uiTag;
	}

	/**
	 * @return 返回成员 idx
	 */
	public final int getIdx()
	{
		return uiIdx;
	}

	/**
	 * key对象只有在type、tag、idx均相等的情况下，才被视为相同
	 */
	public final boolean equals(Object obj)
	{
		if (obj != null && obj instanceof UspParaKey)
		{
			final UspParaKey aKey = (UspParaKey) obj;
			// Two keys are equal only when type, tag and index all match.
			return (aKey.uiType == this.uiType && aKey.uiTag == this.uiTag && aKey.uiIdx == this.uiIdx);
		}
		else
		{
			return false;
		}
	}
	
	public final int hashCode()
	{
		// Uses the same three fields as equals, so equal keys always hash alike.
		return uiType << (uiTag + 24) << (uiIdx + 16);
	}

	public final String toString()
	{
		return "UspKey@" + uiType + "-" + uiTag + "-" + uiIdx;
	}
}
