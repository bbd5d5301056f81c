/*
 * Picks a storage root for the RCS directory and provides file helpers for zipping, copying,
 * creating, deleting, listing and finding a free name. Free space on external, sdcard2, emmc and
 * internal storage is measured with StatFs, and each probe returns 0 instead of failing.
 * getRcsDirPath compares the probes through maxOfThree on SDKs below 19, or walks the app's
 * external files dirs on 19 and above. listFiles and collectFiles share the static fileList, so
 * collectFiles must only run after listFiles resets it. Most I/O errors are logged through SciLog
 * and swallowed, except in createFile.
 */
package com.huawei.rcs.core;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.RCSApplication;
import com.huawei.sci.SciLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils2
{
	private static final String TAG = FileUtils2.class.getSimpleName();
    /**
     * Result list shared by listFiles and collectFiles; each listFiles call replaces it, so a list
     * returned earlier is no longer appended to.
     */
    private static List fileList;
    
    public static String getExternalStoragePath()
    {
    	String storagePathStr = Environment.getExternalStorageDirectory().getAbsolutePath();
    	return storagePathStr + File.separator;
    }
    
    public static String getRcsDirPath()
    {
    	String pathStr = null;
    	// SDK 19 and above use the per-volume app files dirs; older releases compare three fixed
    	// mount points.
    	if (Build.VERSION.SDK_INT >= 19)
        {
        	pathStr = getKitKatRootDirPath();
    	}
        else
        {
            long extStorageAvailableSpace = getExternalStorageAvailableSpace();
            long sdcard2AvailableSpace = getSdcard2AvailableSpace();
            long emmcAvailableSpace = getEmmcAvailableSpace();
            long maxAvailableSpace = maxOfThree(extStorageAvailableSpace, sdcard2AvailableSpace, emmcAvailableSpace);
            // Ties are broken in the order external, sdcard2, emmc: with 0, 5000 and 5000 bytes
            // free, maxOfThree returns 5000 and the sdcard2 branch wins.
            if (maxAvailableSpace == extStorageAvailableSpace)
            {
            	pathStr = Environment.getExternalStorageDirectory().getAbsolutePath();
            	
            } else if (maxAvailableSpace == sdcard2AvailableSpace)
            {
            	pathStr = "/mnt/sdcard2";
            } else if (maxAvailableSpace == emmcAvailableSpace)
            {
            	pathStr = "/mnt/emmc";
            }
            // When every probe returned 0, the external branch above matched (0 == 0); here it is
            // replaced by the app's internal files dir if the application context is set.
            if ((RCSApplication.getAppContext() != null) && (0L == maxAvailableSpace))
            {
            	pathStr = RCSApplication.getAppContext().getFilesDir().getAbsolutePath();
            }
        }
        // The result has no trailing separator, e.g. a chosen root of /mnt/emmc gives
        // /mnt/emmc/RCS.
        return pathStr + File.separator + "RCS";
    }
    
    public static boolean hasAvailableSpace()
    {
    	return getMaxAvailableSpace() > 0L;
    }
    
    public static long getMaxAvailableSpace()
    {
    	long extStorageAvailableSpace = getExternalStorageAvailableSpace();
    	long sdcard2AvailableSpace = getSdcard2AvailableSpace();
    	long emmcAvailableSpace = getEmmcAvailableSpace();
    	long maxAvailableSpace = maxOfThree(extStorageAvailableSpace, sdcard2AvailableSpace, emmcAvailableSpace);
    	return maxAvailableSpace;
    }
    
    /**
     * Carries the running maximum through the parameters: for 3, 7, 5 the first test fails, the
     * second copies 7 into the last slot, and 7 is returned.
     */
    private static long maxOfThree(long extStorageAvailableSpace, long sdcard2AvailableSpace, long emmcAvailableSpace)
    {
    	if (extStorageAvailableSpace > sdcard2AvailableSpace)
    	{
    		sdcard2AvailableSpace = extStorageAvailableSpace;
    	}
    	if (sdcard2AvailableSpace > emmcAvailableSpace)
    	{
    		emmcAvailableSpace = sdcard2AvailableSpace;
    	}
    	return emmcAvailableSpace;
    }
    
    private static long getExternalStorageAvailableSpace()
    {
    	// Returns 0 when storage is not mounted, the directory is missing, or StatFs rejects the
    	// path.
    	long availableBlocks = 0;
    	long availableSpace = 0L;
    	if (Environment.getExternalStorageState().equals("mounted"))
    	{
    		File externalStorageDirectory = Environment.getExternalStorageDirectory();
    		if (externalStorageDirectory.exists())
    		{
    			try
    			{
    				SciLog.e(TAG, "getExternaltStorageAvailableSpace start tyr catch");
    				StatFs statFs = new StatFs(externalStorageDirectory.getPath());
    				long blockSize = statFs.getBlockSize();
    				availableBlocks = statFs.getAvailableBlocks();
    				// blockSize is already a long, so 4096 bytes times 3,000,000 blocks gives
    				// 12,288,000,000 without int overflow.
    				availableSpace = blockSize * availableBlocks;
    			}
    			catch (IllegalArgumentException e)
    			{
    				SciLog.e(TAG, "getExternaltStorageAvailableSpace IllegalArgumentException:" + e.getMessage());
    			}
    		}
    	}
    	return availableSpace;
    }
    
    private static long getSdcard2AvailableSpace()
    {
    	long availableBlocks = 0;
    	long availableSpace = 0L;
    	// Needs the primary external storage to be mounted as well as /mnt/sdcard2 to exist;
    	// otherwise the result is 0.
    	if (Environment.getExternalStorageState().equals("mounted") && new File("/mnt/sdcard2").exists())
    	{
    		try
    		{
    			SciLog.e(TAG, "getSdcard2StorageAvailableSpace start tyr catch");
    			StatFs statFs = new StatFs("/mnt/sdcard2");
    			long blockSize = statFs.getBlockSize();
    			availableBlocks = statFs.getAvailableBlocks();
            	availableSpace = blockSize * availableBlocks;
    		}
    		catch (IllegalArgumentException e)
    		{
    			SciLog.e(TAG, "getSdcard2StorageAvailableSpace IllegalArgumentException:" + e.getMessage());
    		}
    	}
    	return availableSpace;
    }
    
    private static long getEmmcAvailableSpace()
    {
    	long availableBlocks = 0;
    	long availableSpace = 0L;
    	// Unlike the other probes, this one checks only that /mnt/emmc exists, not the external
    	// storage state.
    	if (new File("/mnt/emmc").exists())
    	{
    		try
    		{
    			SciLog.e(TAG, "getEmmcStorageAvailableSpace start tyr catch");
    			StatFs statFs = new StatFs("/mnt/emmc");
    			long blockSize = statFs.getBlockSize();
    			availableBlocks = statFs.getAvailableBlocks();
            	availableSpace = blockSize * availableBlocks;
    		} catch (IllegalArgumentException e)
    		{
    			SciLog.e(TAG, "getEmmcStorageAvailableSpace IllegalArgumentException:" + e.getMessage());
    		}
    	}
    	return availableSpace;
    }
    
    // Returns the external files dir whose storage volume has the most free space.
    private static String getKitKatRootDirPath()
    {
    	String pathStr = null;
    	if (RCSApplication.getAppContext() == null)
        {
    		SciLog.e(TAG, "The Application is not init by RCSApplication!!");
    	}
        else
        {
        	// One entry per storage volume; an entry can be null for a volume that is not
        	// available, and the loop skips those.
        	File[] externalFilesDirs = RCSApplication.getAppContext().getExternalFilesDirs(null);
        	if (externalFilesDirs == null)
            {
        		pathStr = null;
        	}
            else
            {
        		long maxAvailableSpace = 0L;
                for (File filesDir : externalFilesDirs)
                {
                	String absolutePath;
                	if (filesDir != null && filesDir.exists())
                    {
                		absolutePath = filesDir.getAbsolutePath();
                		// Takes the path before the first "Android" as the volume root:
                		// /storage/emulated/0/Android/data/pkg/files gives /storage/emulated/0/;
                		// entries without it are skipped.
                		int lastIndexOf = absolutePath.indexOf("Android");
                		if (lastIndexOf != -1)
                        {
                			String substring = absolutePath.substring(0, lastIndexOf);
                			long availiableSpace = 0L;
                            
                			// Space is measured only while the primary external storage is
                			// mounted; otherwise this volume counts as 0.
                			if (Environment.getExternalStorageState().equals("mounted"))
                            {
                            	File file = new File(substring);
                            	if (file.exists())
                                {
                            		StatFs statFs = new StatFs(substring);
                            		long blockSize = statFs.getBlockSize();
                            		long availableBlocks = statFs.getAvailableBlocks();
                            		availiableSpace = blockSize * availableBlocks;
                            	}
                            }
                            // The <= lets later entries win ties, so if every volume measures 0
                            // the last qualifying entry is kept. The full files dir is stored, not
                            // the measured root, and null stays only when no entry qualifies.
                            if (maxAvailableSpace <= availiableSpace)
                            {
                            	maxAvailableSpace = availiableSpace;
                            	pathStr = absolutePath;
                            }
                        }
                    }
                }
        	}
        }
        
		return pathStr;
    }
    
    public static long getInternalAvailableSpace() 
    {
        // Returns 0 when no application context is set or the internal files dir does not exist.
        long availableSpace = 0L;
        String str = null;
        if (RCSApplication.getAppContext() != null)
        {
        	str = RCSApplication.getAppContext().getFilesDir().getAbsolutePath();
        }
        if (TextUtils.isEmpty(str))
        {
        	availableSpace = 0L;
        	return availableSpace;
        }
        File file = new File(str);
        if (!file.exists())
        {
        	return availableSpace;
        }
        StatFs statFs = new StatFs(str);
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        availableSpace = blockSize * availableBlocks;
        return availableSpace;
    }
    
    /**
     * Writes each file of fileArr as a top-level entry named by its file name only. A file that
     * fails is logged and skipped by addFileToZip, so the archive can hold fewer entries; a
     * failure opening destFile writes nothing.
     */
    public static void zipFiles(File[] fileArr, File destFile)
    {
        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try
        {
        	fileOutputStream = new FileOutputStream(destFile);
        	zipOutputStream = new ZipOutputStream(fileOutputStream);
        	for (int i = 0; i < fileArr.length; i++)
        	{
        		File file = fileArr[i];
        		addFileToZip(file, zipOutputStream);
        	}
        	// Closing here finishes the archive and closes the file stream under it; the repeated
        	// closes in finally then have no effect.
        	zipOutputStream.close();
        }
        catch (IOException ioe)
        {
        	SciLog.e(TAG, "output zip file stream exception:" + ioe.getMessage());
        }
        finally
        {
        	try
        	{
        		if (zipOutputStream != null)
        		{
        			zipOutputStream.close();
        			zipOutputStream = null;
        		}
        		if (fileOutputStream != null)
        		{
        			fileOutputStream.close();
        			fileOutputStream = null;
        		}
        	}
        	catch (IOException e)
    		{
        		SciLog.e(TAG, "output stream close exception:" + e.getMessage());
        	}
        }
    }
    
    private static void addFileToZip(File file, ZipOutputStream outputStream)
    {
    	FileInputStream fileInputStream = null;
    	byte[] tmpBuf = new byte[1024];
        try
        {
        	fileInputStream = new FileInputStream(file);
        	// The input is opened first, so a missing or unreadable file adds no entry. A second
        	// file with the same name makes putNextEntry throw a ZipException, an IOException
        	// caught below, so it is skipped.
        	outputStream.putNextEntry(new ZipEntry(file.getName()));
            int len = 0;
            while ((len = fileInputStream.read(tmpBuf)) > 0)
            {
            	outputStream.write(tmpBuf, 0, len);
            }
            outputStream.closeEntry();
        }
        catch (IOException ioe)
        {
        	SciLog.e(TAG, "input file stream exception:" + ioe.getMessage());
        }
        finally
        {
        	try
        	{
        		if (fileInputStream != null)
        		{
        			fileInputStream.close();
        			fileInputStream = null;
        		}
        	}
        	catch (IOException e)
    		{
        		SciLog.e(TAG, "input stream close exception:" + e.getMessage());
        	}
        }
    }
    
    public static File createFile(String filePath)
        throws IOException
    {
    	if (TextUtils.isEmpty(filePath))
    	{
    		SciLog.d(TAG, "filePath is null.");
    		return null;
    	}
    	// Collapses doubled separators, e.g. /sdcard//RCS//a.txt becomes /sdcard/RCS/a.txt.
    	String replaceString = filePath.replaceAll(File.separator + File.separator, File.separator);
    	File file = new File(replaceString);
    	boolean mkdirs = true;
		if (!file.getParentFile().exists()) 
		{
			mkdirs = file.getParentFile().mkdirs();
		}
		// A failed mkdirs is only logged; createNewFile below then throws IOException to the
		// caller.
		if (!mkdirs)
		{
			SciLog.e(TAG, "createFile mkdirs failed");
		}
		// The File is returned whether it was created now or already existed; createNewFile gives
		// false in the second case.
		boolean newFile = file.createNewFile();
		if (newFile) {
			Log.i(TAG, "make success");
		} else {
			Log.i(TAG, "the file is exits");
		}
		return file;
    }
    
    public static void deleteFile(String filePathStr)
    {
    	Log.d(TAG, "deleteFile() filePath:" + filePathStr);
    	if (filePathStr != null) 
    	{
    		File file = new File(filePathStr);
    		// A directory is removed only if empty; a failure is logged, not reported to the
    		// caller.
    		boolean delete = file.delete();
    		if (!delete) 
    		{
    			SciLog.e(TAG, "deleteFile failed");
    		}
    	}
    }
    
    public static boolean isFileExists(String filePathStr)
    {
    	if (TextUtils.isEmpty(filePathStr))
    	{
    		return false;
    	}
    	return new File(filePathStr).exists();
    }
    
    public static List listFiles(String directory, String extension, boolean flag)
    {
    	File directory2;
        // Starts a new result list before the walk; recursion is always on because collectFiles
        // gets true.
        fileList = new ArrayList();
        directory2 = new File(directory);
        return collectFiles(directory2, extension, true);
    }
    
    private static List collectFiles(File file, String fileType, boolean flag)
    {
    	String absolutePath;
    	String extension;
    	
        // A directory that cannot be listed (listFiles returns null) contributes nothing; a plain
        // file given as the start is tested itself.
        if (file.isDirectory() && flag)
        {
        	File[] listFiles = file.listFiles();
        	if (listFiles == null)
        	{
        		return fileList;
        	}
        	for (int i = 0; i < listFiles.length; i++)
        	{
        		collectFiles(listFiles[i], fileType, flag);
        	}
        }
        else
        {
        	absolutePath = file.getAbsolutePath();
            if (fileType != null && !fileType.equals(""))
            {
            	// The extension is what follows the last dot of the absolute path, compared
            	// case-sensitively: /a/b.tar.gz matches "gz" but not "tar.gz", and a path with no
            	// dot gets "".
            	int lastIndexOf = absolutePath.lastIndexOf(".");
            	if (lastIndexOf != -1)
            	{
            		extension = absolutePath.substring(lastIndexOf + 1, absolutePath.length());
            	} else {
            		extension = "";
            	}
            	if (extension.equals(fileType))
            	{
            		fileList.add(absolutePath);
            	}
            }
            else
            {
            	// A null or empty type collects every file found.
            	fileList.add(absolutePath);
            }
        }
        return fileList;
    }
    
    /**
     * Returns false, leaving destFile untouched, unless srcFile is a readable regular file. Write
     * errors inside writeToOutFile are logged there, and the result is false unless destFile ends
     * up as a regular file of the same length as srcFile.
     */
    public static boolean copyFile(File srcFile, File destFile, boolean overwrite)
    {
    	boolean copyResult = false;
    	boolean mkdirs = true;
    	boolean delete = true;
    	FileInputStream fileInputStream = null;
    	if (srcFile.exists() && srcFile.isFile() && srcFile.canRead())
    	{
    		// A failed mkdirs is only logged; opening the output then fails inside writeToOutFile
    		// and the result stays false.
    		if (!destFile.getParentFile().exists())
    		{
    			mkdirs = destFile.getParentFile().mkdirs();
    		}
    		if (!mkdirs)
    		{
    			SciLog.e(TAG, "copyfile mkdirs failed");
    		}
    		// overwrite only decides whether an existing destFile is deleted first; writeToOutFile
    		// opens it without append, so old contents are replaced either way.
    		if (destFile.exists())
    		{
    			if (overwrite)
    			{
    				delete = destFile.delete();
    			}
    		}
    		if (!delete)
    		{
    			SciLog.e(TAG, "copyfile delete failed");
    		}
    		try
    		{
    			fileInputStream = new FileInputStream(srcFile);
    			writeToOutFile(destFile, fileInputStream);
    			copyResult = destFile.isFile() && destFile.length() == srcFile.length();
    		}
    		catch (IOException e)
    		{
    			SciLog.e(TAG, "copyfile:" + e.getMessage());
    		}
    		finally
    		{
    			try
    			{
    				if (fileInputStream != null)
    				{
    					fileInputStream.close();
    					fileInputStream = null;
    				}
    			}
    			catch (Exception ex)
    			{
    				SciLog.e(TAG, "copyfile:" + ex.getMessage());
    			}
    		}
    	}
    	return copyResult;
    }
    
    private static void writeToOutFile(File destFile, FileInputStream fileInputStream)
    {
        FileOutputStream fos = null;
        try
        {
        	// Opened in truncate mode, so a shorter copy keeps no trailing bytes of an older file.
        	fos = new FileOutputStream(destFile);
        	byte[] tmpBuf = new byte[1024];
        	int len = 0;
        	// Copies in 1024-byte chunks until read returns -1; errors are logged, and copyFile
        	// learns of them only through its length check.
        	while ((len = fileInputStream.read(tmpBuf)) > 0)
        	{
        		fos.write(tmpBuf, 0, len);
        	}
        }
        catch (IOException e)
        {
        	SciLog.e(TAG, "writeToOutFile:" + e.getMessage());
        }
        finally
        {
        	try
        	{
        		if (fos != null)
        		{
        			fos.close();
        		}
        	}
        	catch (Exception e)
    		{
        		SciLog.e(TAG, "writeToOutFile:" + e.getMessage());
        	}
        }
    }
    
    public static String existThenRenameFile(String filePathStr)
    {
    	if (TextUtils.isEmpty(filePathStr))
    	{
    		SciLog.e(TAG, "existThenRenameFile filePath is empty.");
    		return null;
    	}
    	File file = new File(filePathStr);
    	boolean existFlag = file.exists();
    	String name = file.getName();
    	String fileNameStr = name;
    	String baseNameStr = null;
    	String fileTypeStr = null;
    	// Splits on the last dot: archive.tar.gz gives base archive.tar and type gz, so the first
    	// name tried is archive.tar(1).gz.
    	int lastIndexOf = fileNameStr.lastIndexOf(".");
		if (-1 != lastIndexOf)
    	{
			baseNameStr = fileNameStr.substring(0, lastIndexOf);
			fileTypeStr = fileNameStr.substring(lastIndexOf + 1);
		} else
		{
			baseNameStr = fileNameStr;
			fileTypeStr = "";
		}
		int i = 0;
    	// Counts up from 1 until a name is free and only probes names, creating nothing: with
    	// /a/b.txt and /a/b(1).txt present, the result is /a/b(2).txt; a path that does not exist
    	// comes back unchanged.
    	while (existFlag)
    	{
    		i++;
    		if (-1 != lastIndexOf)
    		{
    			fileNameStr = baseNameStr + "(" + i + ")" + "." + fileTypeStr;
    		} else
    		{
    			fileNameStr = baseNameStr + "(" + i + ")";
    		}
    		file = new File(file.getParent(), fileNameStr);
    		existFlag = file.exists();
    	}
    	return file.getParent() + File.separator + fileNameStr;
    }
}
