/*
 * Holds the fields of one call log row; any class can read them, but only this package and
 * subclasses can set them, through the protected setters. numberType can be set but has no getter
 * here, and every field stays 0 or null until its setter runs.
 */
package com.huawei.rcs.call;

public class CallLogRecord
{
    private int id;
    private int type;
    private int newFlag;
    private int numberType;
    private int duration;
    private int status;
    private String number;
    private int priority;
    private int flags;

    public final int getId()
    {
	return this.id;
    }
    
    protected final void setId(int id) {
	this.id = id;
    }
    
    public final int getType()
    {
	return this.type;
    }
    
    protected final void setType(int type) {
	this.type = type;
    }
    
    public final int getNewFlag()
    {
	return this.newFlag;
    }

    protected final void setNewFlag(int newFlag)
    {
	this.newFlag = newFlag;
    }
    
    protected final void setNumberType(int numberType) {
	this.numberType = numberType;
    }
    
    public final int getDuration()
    {
	return this.duration;
    }

    protected final void setDuration(int duration)
    {
	this.duration = duration;
    }
    
    public final int getStatus()
    {
	return this.status;
    }
    
    protected final void setStatus(int status) {
	this.status = status;
    }
    
    public final String getNumber()
    {
	return this.number;
    }
    
    protected final void setNumber(String number) {
	this.number = number;
    }

    public final int getPriority()
    {
	return this.priority;
    }
    
    protected final void setPriority(int priority) {
	this.priority = priority;
    }

    public final int getFlags()
    {
	return this.flags;
    }
    
    protected final void setFlags(int flags) {
	this.flags = flags;
    }

}
