/*
 * Lazily loads a pinyin table from the pinyin.txt resource beside this class into a Properties map
 * and answers per-character lookups from it. getInstance creates the single instance on first use,
 * and getPinyin reads the map that the constructor filled.
 */
package com.huawei.rcs.utils;

import android.annotation.SuppressLint;

import com.huawei.sci.SciLog;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

@SuppressLint("DefaultLocale")
public final class PinyinDictionary
{
    private static PinyinDictionary instance = null;
	private Properties pinyinProperties = null;

	private PinyinDictionary()
	{
		BufferedInputStream pinyinDictStream=null;
    	try
    	{
    		pinyinDictStream = new BufferedInputStream(this.getClass().getResourceAsStream("pinyin.txt"));
    		pinyinProperties = new Properties();
    		// On a load error the message is logged and the map keeps whatever was read, so
    		// lookups for absent keys return null.
    		pinyinProperties.load(pinyinDictStream);
    	}
    	catch (FileNotFoundException error)
    	{
			SciLog.e("ChineseToPinyin",  error.getMessage());
    	}
    	catch (IOException ex)
    	{
			SciLog.e("ChineseToPinyin",  ex.getMessage());
    	}
    	finally 
    	{
    		if (pinyinDictStream != null) {    
                try {
                	pinyinDictStream.close();
                } 
                catch (IOException ex) {

        			SciLog.e("ChineseToPinyin",  ex.getMessage());
                }    
            } 
        
		}
    	
	}

	protected final String[] getPinyin(char ch)
	{
		// The key is the char's code in uppercase hex; for example, code 0x4E2D gives "4E2D".
		String pinyinCode = Integer.toHexString(ch).toUpperCase();
		String pinyinStrings = pinyinProperties.getProperty(pinyinCode);

		boolean hasValue = 
			pinyinStrings != null &&
            !pinyinStrings.equals("(none0)") &&
            pinyinStrings.startsWith("(") &&
            pinyinStrings.endsWith(")");
		
		if (!hasValue)
		{
			return null;
		}
		// A value such as "(ab1,cd2)" loses its outer parentheses and splits into {"ab1","cd2"}.
		pinyinStrings = pinyinStrings.substring(
				pinyinStrings.indexOf("(") + 1,
                pinyinStrings.lastIndexOf(")"));
		
		return pinyinStrings.split(",");
	}

	protected static PinyinDictionary getInstance()
	{
		if (instance == null)
		{
			instance = new PinyinDictionary();
		}
		
		return instance;
	}	
}
