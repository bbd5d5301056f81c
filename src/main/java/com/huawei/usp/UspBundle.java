/*
 * Stores typed parameters in one hash map keyed by UspParaKey, which joins a type code, a tag and
 * an index, so one tag can hold several values of a type at indices 0, 1, 2 and values of
 * different types under the same tag and index never collide. Getters rebuild the key and look it
 * up, relying on UspParaKey's equality over those three fields. loopGetter walks every entry and
 * hands each to a caller-supplied GetRunner by type.
 */
package com.huawei.usp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 目前支持以下几种数据类型：<br/>
 * ·无符号整型 - 基本类型int<br/>
 * ·字符串 - java.lang.String<br/>
 * ·字节流 - 数组，基本类型byte[]<br/>
 * ·句柄 - 即无符号长整型，目前用java的基本类型long来记录<br/>
 * ·Bundle - 自身类型UspBundle，这是一种只能通过嵌套方式进行递归的方法
 */
public class UspBundle
{
    private static final int HASH_MAP_DFT_SIZE = 16;

	/**
	 * Type codes stored in each key; loopGetter switches on them, so a new type needs a code here
	 * and a case there.
	 */
	private static final int JVAL_TYPE_UINT = 1;
	private static final int JVAL_TYPE_STR = 2;
	private static final int JVAL_TYPE_BSTR = 3;
	private static final int JVAL_TYPE_HANDLE = 4;
	private static final int JVAL_TYPE_BUNDLE = 5;
	
	/**
	 * Maps UspParaKey to a boxed Integer, a String, a byte[], a Long or a UspBundle; the add
	 * method chosen fixes both the key's type and the value's class, which the getters' casts rely
	 * on.
	 */
	private HashMap mParaHash = new HashMap(HASH_MAP_DFT_SIZE);

    public UspBundle()
    {
    	
    }
    
    /**
     * Overloads without idx use index 0, so addUint(5, 7) then getUint(5, -1) returns 7.
     */
    public int addUint(int tag, int value)
    {
    	return addUint(tag, 0, value);
    }
    
    public int addString(int tag, String value)
    {
    	return addString(tag, 0, value);
    }
    
    public int addByteArray(int tag, byte[] value)
    {
    	return addByteArray(tag, 0, value);
    }
    
    public int addHandle(int tag, long value)
    {
    	return addHandle(tag, 0, value);
    }
    
    public int addBundle(int tag, UspBundle value)
    {
    	return addBundle(tag, 0, value);
    }

    public int getUint(int tag, int defaultValue)
    {
    	return getUint(tag, 0, defaultValue);
    }

    public String getString(int tag)
    {
    	return getString(tag, 0);
    }
    
    public byte[] getByteArray(int tag)
    {
    	return getByteArray(tag, 0);
    }
    
    public long getHandle(int tag)
    {
    	return getHandle(tag, 0);
    }
    
    public UspBundle getBundle(int tag)
    {
    	return getBundle(tag, 0);
    }
    
    public int addUint(int tag, int idx, int value)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_UINT, tag, idx);
    	// An equal key replaces the earlier value, so adding the same type, tag and idx twice
    	// keeps only the last one. Every add returns 0.
    	this.mParaHash.put(tmpKey, value);
		return 0;
	}
    
    public int addString(int tag, int idx, String value)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_STR, tag, idx);
    	this.mParaHash.put(tmpKey, value);
		return 0;
	}
    
    public int addByteArray(int tag, int idx, byte[] byArray)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_BSTR, tag, idx);
    	// The array reference itself is stored, so later changes by the caller show through
    	// getByteArray.
    	this.mParaHash.put(tmpKey, byArray);
		return 0;
	}
    
    public int addHandle(int tag, int idx, long value)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_HANDLE, tag, idx);
    	this.mParaHash.put(tmpKey, value);
		return 0;
	}
    
    public int addBundle(int tag, int idx, UspBundle value)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_BUNDLE, tag, idx);
    	this.mParaHash.put(tmpKey, value);
		return 0;
	}
    
    public int getUint(int tag, int idx, int defaultValue)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_UINT, tag, idx);
    	// A missing key gives null and so the default: after addUint(3, 1, 9), getUint(3, 0, -1)
    	// returns -1 because the idx differs.
    	Integer tmpVal = (Integer)(this.mParaHash.get(tmpKey));
    	
    	return (tmpVal != null ? tmpVal.intValue() : defaultValue);
	}
    
    public String getString(int tag, int idx)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_STR, tag, idx);
    	return (String)(this.mParaHash.get(tmpKey));
	}
    
    public byte[] getByteArray(int tag, int idx)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_BSTR, tag, idx);
    	return (byte[])(this.mParaHash.get(tmpKey));
	}
    
    public long getHandle(int tag, int idx)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_HANDLE, tag, idx);
    	Long tmpVal = ((Long)(this.mParaHash.get(tmpKey)));
    	
    	// No default is taken here: an absent handle reads as 0, the same as a stored 0.
    	return (tmpVal != null ? tmpVal.longValue() : 0);
	}
    
    public UspBundle getBundle(int tag, int idx)
    {
    	UspParaKey tmpKey = new UspParaKey(this, JVAL_TYPE_BUNDLE, tag, idx);
    	return (UspBundle)(this.mParaHash.get(tmpKey));
	}
    
    
    /**
     * Matches on tag alone, ignoring type and idx, by scanning every entry.
     */
    public boolean containsTag(int tag)
    {
    	Set tmpSet = this.mParaHash.entrySet();
    	
    	for (Iterator iter=tmpSet.iterator(); iter.hasNext();)
    	{
    		Map.Entry tmpEntry = (Map.Entry)iter.next();
    		UspParaKey tmpKey = (UspParaKey)tmpEntry.getKey();
    		
    		if (tag == tmpKey.getTag())
    		{
    			return true;
    		}
    	}
    	
    	return false;
    }

    /**
     * 遍历所有参数，按参数类型调用GetRunner中对应的方法
     * @param obj - 外部对象，本方法会将其原样传递给GetRunner的各方法
     * @param getRunner - 调用者需要对GetRunner进行实现
     * @return 始终为0
     */
    public int loopGetter(Object obj, GetRunner getRunner)
    {
    	Set tmpSet = this.mParaHash.entrySet();
    	
    	for (Iterator iter=tmpSet.iterator(); iter.hasNext();)
    	{
    		Map.Entry tmpEntry = (Map.Entry)iter.next();
    		UspParaKey tmpKey = (UspParaKey)tmpEntry.getKey();
    		
    		int valType = tmpKey.getType();
    		// Entries come in HashMap iteration order, not insertion order.
    		switch (valType)
    		{
    			case JVAL_TYPE_UINT:
    				getRunner.doUint(obj, tmpKey.getTag(), tmpKey
    						.getIdx(), ((Integer) (tmpEntry.getValue())).intValue());
    					break;
    				
    			case JVAL_TYPE_STR:
    				getRunner.doString(obj, tmpKey.getTag(),
    						tmpKey.getIdx(), (String) (tmpEntry.getValue()));
    				break;
    				
    			case JVAL_TYPE_BSTR:
    				getRunner.doByteArray(obj, tmpKey.getTag(),
    						tmpKey.getIdx(), (byte[]) (tmpEntry.getValue()));
    				break;
    				
    			case JVAL_TYPE_HANDLE:
    				getRunner.doHandle(obj, tmpKey.getTag(), tmpKey
    						.getIdx(), ((Long) (tmpEntry.getValue()))
    						.longValue());
    				break;
    				
    			case JVAL_TYPE_BUNDLE:
    				getRunner.doBundle(obj, tmpKey.getTag(), tmpKey
    						.getIdx(), (UspBundle) (tmpEntry.getValue()));
    				break;
    			
    			// The add methods only use codes 1 to 5, so this branch is never reached.
    			default:
    				break;
    		}
    	}
    			
    	return 0;
    }
}
