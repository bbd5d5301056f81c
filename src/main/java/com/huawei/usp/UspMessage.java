/*
 * Carries routing fields for one message (instance id, source and destination pid, source and
 * destination resource id, message id) together with a private UspBundle of typed parameters.
 * Routing fields are set only in the constructors and have no setters, so only the parameters
 * change afterwards. Each parameter method forwards to the bundle, and send hands the whole
 * message to UspSys.sendMessage.
 */
package com.huawei.usp;

public class UspMessage 
{
	
	/** Usp服务器实例ID */
	private int mInstId;
	
	/** 发送方进程ID */
	private int mSrcPid;
	
	/** 接收方进程ID */
	private int mDstPid;
	
	/** 发送方模块ID */
	private int mSrcResId;
	
	/** 接收方模块ID */
	private int mDstResId;
	
	/** Usp消息ID */
	private int mMsg;
	
	/**
	 * Created with the message, so add calls work at once; getters on a fresh message return null,
	 * 0 or the given default.
	 */
	private UspBundle mBundle = new UspBundle();
	
	/**
	 * This constructor fixes the source pid at 200; the six-argument one takes it as a parameter.
	 */
	public UspMessage(int instId, int dstPid,
			int srcResId, int dstResId, int msg)
	{
		mInstId = instId;
		mSrcPid = 200;
		mDstPid = dstPid;
		mSrcResId = srcResId;
		mDstResId = dstResId;
		mMsg = msg;
	}
	
	public UspMessage(int instId, int srcPid, int dstPid,
			int srcResId, int dstResId, int msg)
	{
		mInstId = instId;
		mSrcPid = srcPid;
		mDstPid = dstPid;
		mSrcResId = srcResId;
		mDstResId = dstResId;
		mMsg = msg;
	}
	
	public int getInstId()
	{
		return mInstId;
	}
	
	public int getSrcPid()
	{
		return mSrcPid;
	}

	public int getDstPid()
	{
		return mDstPid;
	}

	public int getSrcResId()
	{
		return mSrcResId;
	}

	public int getDstResId()
	{
		return mDstResId;
	}

	public int getMsg()
	{
		return mMsg;
	}
	
    /**
     * Forwards to the bundle's index-0 form, so addUint(t, v) and addUint(t, 0, v) write the same
     * slot.
     */
    public int addUint(int tag, int value)
    {
    	return mBundle.addUint(tag, value);
    }
    
    public int addString(int tag, String value)
    {
    	return mBundle.addString(tag, value);
    }
    
    public int addByteArray(int tag, byte[] value)
    {
    	return mBundle.addByteArray(tag, value);
    }
    
    public int addHandle(int tag, long value)
    {
    	return mBundle.addHandle(tag, value);
    }

    public int addBundle(int tag, UspBundle value)
    {
    	return mBundle.addBundle(tag, value);
    }

    public int getUint(int tag, int defaultValue)
    {
    	return mBundle.getUint(tag, defaultValue);
    }
    
    public String getString(int tag)
    {
    	return mBundle.getString(tag);
    }
    
    public byte[] getByteArray(int tag)
    {
    	return mBundle.getByteArray(tag);
    }
    
    public long getHandle(int tag)
    {
    	return mBundle.getHandle(tag);
    }
    
    public UspBundle getBundle(int tag)
    {
    	return mBundle.getBundle(tag);
    }

    /**
     * Indexed forms let one tag carry several values, starting at index 0.
     */
    public int addUint(int tag, int idx, int value)
    {
    	return mBundle.addUint(tag, idx, value);
    }
    
    public int addString(int tag, int idx, String s)
    {
    	return mBundle.addString(tag, idx, s);
    }
    
    public int addByteArray(int tag, int idx, byte[] sArray)
    {
    	return mBundle.addByteArray(tag, idx, sArray);
    }
    
    public int addHandle(int tag, int idx, long value)
    {
    	return mBundle.addHandle(tag, idx, value);
    }

    public int addBundle(int tag, int idx, UspBundle bdl)
    {
    	return mBundle.addBundle(tag, idx, bdl);
    }
    
    public int getUint(int tag, int idx, int defaultValue)
    {
    	return mBundle.getUint(tag, idx, defaultValue);
    }
    
    public String getString(int tag, int idx)
    {
    	return mBundle.getString(tag, idx);
    }
    
    public byte[] getByteArray(int tag, int idx)
    {
    	return mBundle.getByteArray(tag, idx);
    }
    
    public long getHandle(int tag, int idx)
    {
    	return mBundle.getHandle(tag, idx);
    }
    
    public UspBundle getBundle(int tag, int idx)
    {
    	return mBundle.getBundle(tag, idx);
    }
    
    /**
     * True if the tag is present with any type or index.
     */
    public boolean containsTag(int tag)
    {
    	return mBundle.containsTag(tag);
    }

    /**
     * Callbacks get obj unchanged and see entries in HashMap order.
     */
    public int loopGetter(Object obj, GetRunner getRunner)
    {
    	return mBundle.loopGetter(obj, getRunner);
    }
    
	/**
	 * Returns whatever UspSys.sendMessage reports; the message does not interpret the result.
	 */
	public int send()
	{
		return UspSys.sendMessage(this);
	}
}
