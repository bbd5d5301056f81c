package com.huawei.rcs.utils.log;

import com.huawei.sci.SciLog;

import java.io.Serializable;

public final class Logger implements Serializable
{
    /**
     * The Logger's trace level constants.
     * 
     * DEBUG_LEVEL = 0, default trace level.
     */
    public static final int traceLevel = 0;
    
    /**
     * Trace level definition.
     * 
     * Recommended for debugging the product.
     */
    public final static int DEBUG_LEVEL = 0;
    
    /**
     * Trace level definition.
     * 
     * Recommended for tracking the normal program flow.
     */
    public final static int INFO_LEVEL = 1;
    
    /**
     * Trace level definition.
     * 
     * Recommended for low severity warning and general runtime warnings.
     */
    public final static int WARN_LEVEL = 2;
    
    /**
     * Trace level definition.
     * 
     * Recommended for high severity warning and errors.
     */
    public final static int ERROR_LEVEL = 3;
    
    /**
     * Trace level definition.
     * 
     * Recommended for fatal program crash errors.
     */
    public final static int FATAL_LEVEL = 4;
    
    /**
     * The log tag, the simple part of the given name.
     */
    private String tag;
    
    /**
     * The tag is the text after the last dot, e.g. "com.a.Foo" gives "Foo"; a name without dots is
     * used whole.
     */
    private Logger(String name)
    {
        int index = name.lastIndexOf('.');
        if (index != -1)
        {
            name = name.substring(index + 1);
        }
        this.tag = name;
    }
    
    /**
     * Recommended to log the debug messages.
     * 
     * @param debugMsg
     *            Debug message.
     */
    public final void logDebug(String debugMsg)
    {
        SciLog.d(tag,debugMsg);
    }
    
    /**
     * Recommended to log the informational messages.
     * 
     * @param infoMsg
     *            Information message.
     */
    public final void logInfo(String infoMsg)
    {
        // Info messages are written at debug level, the same as logDebug.
        SciLog.d(tag,infoMsg);
    }
    
    /**
     * Recommended to log the error messages.
     * 
     * @param errorMsg
     *            Error message.
     */
    public final void logError(String errorMsg)
    {
        SciLog.e(tag,errorMsg);
    }
    
    /**
     * Recommended to log the error messages.
     * 
     * @param errorMsg
     *            Error message.
     * @param throwable
     *            Throwable error.
     */
    public final void logErrorWithCause(String errorMsg,Throwable throwable)
    {
        // Only the throwable's message is kept, not its stack trace.
        String msg = errorMsg + ", error:" + throwable.getMessage();
        SciLog.e(tag,msg);
    }
    
    /**
     * Create Logger instance.
     * 
     * @param logName
     *            A name, usually a full class name.
     * @return Logger instance.
     */
    public static synchronized Logger getLogger(String logName)
    {
        // Each call builds a new Logger; nothing is cached per name.
        return new Logger(logName);
    }
}
