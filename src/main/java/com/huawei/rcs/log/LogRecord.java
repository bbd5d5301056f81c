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

    /** Number of log files kept */
    public long fileCount = 0L;

    /** Size of one log file in bytes */
    public long fileSize = 0L;

    /** Flag whether the log is written without cache */
    public boolean closeCache = false;
}
