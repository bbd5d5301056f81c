package com.huawei.rcs.log;

/**
 * Information about a log file
 */
public final class LogRecord {
    /** Timestamp at log file created */
    public long startTime = 0L;
    
    /** Timestamp at log file closed */
    public long endTime = 0L;
    
    /** Log file name */
    public String fileName = null;
    
    /** Path to the log file */
    public String filePath = null;
	
	/** Flag whether the log file is a compressed file */
    public boolean compressed = false;
}
