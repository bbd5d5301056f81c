package com.huawei.sci;

/**
 * Stand-in for the native stack's log settings handed to SciSys.init.
 */
public class SciLogCfg
{
    public String filePath;
    public String fileName;
    public long fileCount;
    public long fileSize;
    public boolean closeCache;
}
