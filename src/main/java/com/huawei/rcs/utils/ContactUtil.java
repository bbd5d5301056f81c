/*
 * Static helpers that swap the coordinates in a map link, read a vCard file through SciVcard into
 * a VCard, and reduce a URI to its user part; they share only the logger and the map URL prefix.
 */
package com.huawei.rcs.utils;

import android.text.TextUtils;

import com.huawei.rcs.message.VCard;
import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciVcard;

public class ContactUtil {
	private static Logger logger = Logger.getLogger(ContactUtil.class.getName());
	private static String GOOGLE_MAP_URL_PRE = "http://maps.google.com/?q=";
	private static String EXCEPTION_LATITUDE = "0.0";
	private static String EXCEPTION_LONGITUDE = "0.0";
	
	/* rebuilds a Google Maps link with its two coordinates swapped */
	public static String normalizeMapUrl(String msgBodyStr) {
		// A missing second coordinate or a non-numeric part throws here and is answered by the
		// fallback link.
		try {
			/* example, maps.google.com/?q=12.3456789,45.6789012
			 * but also maps.google.com/?q=12.3456789 */
			int pos = msgBodyStr.indexOf(GOOGLE_MAP_URL_PRE) + GOOGLE_MAP_URL_PRE.length();
			
			/* further parameters may follow the coordinates, 
			 * example, http://maps.google.com/?q=12.3456789,45.6789012&z=15 */
			int posSpec = msgBodyStr.indexOf("&", pos);
			
			String locationMsgStr;
			if (posSpec == -1) {
				locationMsgStr = msgBodyStr.substring(pos);
			} else {
				locationMsgStr = msgBodyStr.substring(pos, posSpec);
			}
			
			String [] locationStrs = locationMsgStr.split(",");
			
			/* swap the two coordinates */
			String mapPath = GOOGLE_MAP_URL_PRE + Double.parseDouble(locationStrs[1]) 
					+ "," + Double.parseDouble(locationStrs[0]);
			msgBodyStr = mapPath;
			return msgBodyStr;

		} catch (Exception e) {
			logger.logError("reverseLocation fail, error: " + e.getMessage());
			try {
				// The fallback keeps the link shape, with both coordinates "0.0".
				msgBodyStr = GOOGLE_MAP_URL_PRE 
					+ EXCEPTION_LATITUDE
					+ "," + EXCEPTION_LONGITUDE;
			} catch (Exception ex) {}
			return msgBodyStr;
		}
	}
	
	public static VCard readVCard(String vcardFilePath) {
		VCard vcard = new VCard();
		// Out-parameter: loadFile is given the array, and the handle is read from element 0 for
		// every later SciVcard call.
		long[] lVcardId = {0};
		logger.logDebug("readVCard vcardFilePath = " + vcardFilePath);
		SciVcard.loadFile(lVcardId, vcardFilePath);
		logger.logDebug("readVCard lVcardId[0] = " + lVcardId[0]);
		vcard.vcardName = SciVcard.getInfo(lVcardId[0], 
        		1, 
        		"FAMILYNAME");
    	
		vcard.firstName = SciVcard.getInfo(lVcardId[0], 
        		0,
        		"FIRSTNAME");
		
		vcard.familyName = SciVcard.getInfo(lVcardId[0], 
        		0, 
        		"FAMILYNAME");
		
		vcard.middleName = SciVcard.getInfo(lVcardId[0], 
        		0, 
        		"MIDDLENAME");
		
		String homeTel = null;
		// Calls repeat until getInfo returns null; empty strings are skipped without ending the
		// loop, and the cell and work loops follow the same pattern.
		do {
			homeTel = SciVcard.getInfo(lVcardId[0], 
        		2, 
        		"HOME");
			if (null != homeTel && !TextUtils.isEmpty(homeTel)) {
				vcard.homeTelList.add(homeTel);
			}
		} while(homeTel != null);
		
		String cellTel = null;
		do {
			cellTel = SciVcard.getInfo(lVcardId[0], 
        		2, 
        		"CELL");
			if (null != cellTel && !TextUtils.isEmpty(cellTel)) {
				vcard.mobileTelList.add(cellTel);
			}
		} while(cellTel != null);
		
		String workTel = null;
		do {
			workTel = SciVcard.getInfo(lVcardId[0], 
        		2, 
        		"WORK");
			if (null != workTel && !TextUtils.isEmpty(workTel)) {
				vcard.workTelList.add(workTel);
			}
		} while(workTel != null);
		// Released only after every field has been read.
		SciVcard.delete(lVcardId[0]);
		
		// With no name part and no number at all, the result is null rather than an empty VCard.
		if (TextUtils.isEmpty(vcard.vcardName)
				&& TextUtils.isEmpty(vcard.firstName)
				&& TextUtils.isEmpty(vcard.middleName)
				&& TextUtils.isEmpty(vcard.familyName)
				&& vcard.mobileTelList.size() == 0
				&& vcard.homeTelList.size() == 0
				&& vcard.workTelList.size() == 0) {
			vcard = null;
		}
		
		return vcard;
	}
	
	/*
     * Retrieve only the userPart from uri
     */
    public static String getUserPart(String uri) {

    	String userPart = SciCfg.getUriUserPart(uri);
    	// A null or empty user part falls back to the whole URI.
    	if(!TextUtils.isEmpty(userPart)) {
    		return userPart;
    	}
    	return uri;
    }
	
}
