/*
 * Splits text into runs of ASCII letters and digits, underscore, hyphen and listed ASCII and
 * full-width punctuation; spaces and other characters end a run. Both methods share one Matcher
 * and one StringBuffer, so they are static synchronized. Flag 2 is Pattern.CASE_INSENSITIVE.
 */
package com.huawei.rcs.contact;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactSearchUtil {
	
	private static final Matcher filterMatcher = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\]\".<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？a-zA-Z_0-9//-]+", 2).matcher("");

    private static StringBuffer resultBuffer = new StringBuffer();

	public static synchronized String buildSearchKey(String key,String contact_name) {

		if (resultBuffer == null) {
			return "";
		} else {
			resultBuffer.delete(0, resultBuffer.length());
			
			filterMatcher.reset(key);
			
			String str = null;
			
			// A run contained in contact_name is kept whole, otherwise only its first character is
			// kept. With key "zhang san" and a name containing neither run, the result is "zs".
			while (filterMatcher.find()) {
				str = filterMatcher.group();
				
				if (((str != null) && !(contact_name.contains(str)))) {
					resultBuffer.append(str.substring(0, 1));
				} else {
					resultBuffer.append(str);
				}
			}

			return resultBuffer.toString();
		}
	}
	
	public static synchronized String tokenizeWithSeparator(String text, String basePinyin) {
		if (resultBuffer == null) {
			return "";
		}
		else 
		{			
			if (text == null || "".equals(text.trim())) {
				return "";
			}
			
			// Otherwise each run is followed by a backtick: "li-ming wang" gives "li-ming`wang`".
			if (text.equals(basePinyin)) {
				return text;
			} else {
				resultBuffer.delete(0,resultBuffer.length());
				
				filterMatcher.reset(text);
				
				while (filterMatcher.find()) {
					resultBuffer.append(filterMatcher.group()).append("`");
				}
				
				return resultBuffer.toString();
			}		
		}
	}
	
	
}
