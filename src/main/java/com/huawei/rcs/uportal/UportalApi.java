/*
 * Gives static access to the portal service: init registers both callbacks and the broadcast
 * manager once, and each request allocates a USP object, then sends message 71 with a sub-code.
 * The ids of the objects for login, password change and calls are kept in static fields, so a new
 * request frees its predecessor, and SysMessageHandler frees and clears the password and call
 * objects when their results arrive. Results come back only as local broadcasts from
 * SysMessageHandler and StatusCallback. The accessors read and write items of configuration group
 * 33 on the initial instance.
 */
package com.huawei.rcs.uportal;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.huawei.rcs.RCSApplication;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciUportal;
import com.huawei.sci.SciUportalCb;
import com.huawei.usp.UspCfg;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSys;
import com.huawei.usp.UspSysCb;
import com.huawei.usp.UspUportal;

public class UportalApi
{
    final static String TAG                 = UportalApi.class.getName();
    /**
     * Reused by logout, grabLogin and cancelLogin, and replaced by each login.
     */
    private static int loginObjId           = 0;
    static int pwdObjId                     = 0;
    static int ctdObjId                     = 0;
    /**
     * Written by SysMessageHandler for message 104, consumed once by grabLogin or cancelLogin, and
     * cleared by login.
     */
    static int pendingObjId                 = 0;
    private static boolean initialized = false;
    private static SciUportalCb.Callback sciCallback = new StatusCallback();
    private static UspSysCb sysCallback = new SysMessageHandler();

    /**
     * Stays null until init succeeds with a non-null context, and both callback classes
     * dereference it on every event.
     */
    static LocalBroadcastManager broadcastManager;

    /* returns the configured URL, building and storing a default one when it is empty */
    private static String getServerUrl(int iItemId)
    {
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        String urlStr = cfg.getString(iItemId);
        String serverAddr = cfg.getString(4);
        String serverPort = cfg.getString(5);
        if (urlStr == null ||  urlStr.length() == 0)
        {   
            String portalUrl;
            String uportalPara = "https://";

            int addrType = cfg.getUint(6);
            if (0 == addrType)
            {
            	uportalPara = "http://";
            }

            if (10 == iItemId)
            {
            	portalUrl = "forgetPasswordMobile.action";
            }
            else
            {
            	portalUrl = "homePage.action";
            }

            // If the address already carries the scheme, only the page name is appended; otherwise
            // the URL is built from the scheme, the address, the item-5 port and the page.
            if (serverAddr.startsWith(uportalPara))
            {   
                urlStr = serverAddr + portalUrl;
            }
            else
            {   
                urlStr = uportalPara + serverAddr + ":" + serverPort + "/" + portalUrl;
            }
            
            // Stored once built, so later calls return the stored value, and changing the address
            // or port afterwards does not rebuild it.
            cfg.setString(iItemId, urlStr);             
        }
        
        return urlStr;
    }
      
	public static void init(Context ctx)
	{
		try
		{
			// A null context only logs and leaves initialized false, so a later call can still
			// succeed.
			if (ctx == null ) {
		    	Log.e(TAG, "init(),ctx = null");
			}
			else if (!initialized  ) {	        	
	        	UspUportal.initial();
	        	UspUportal.setCallback(sysCallback);            
	        	
	        	// A failed SciUportal.initial is only logged; setup continues and the module is
	        	// still marked initialized.
	        	if (SciUportal.initial() != 0) {
	            	Log.e(TAG, "init() SciUportal.initial failed ");
	            }
	        	SciUportalCb.setCallback(sciCallback);
	        	broadcastManager = LocalBroadcastManager.getInstance(ctx);
	        	// Set last, so an exception in any earlier step leaves the flag false and the next
	        	// call repeats the whole setup.
	        	initialized = true;
	        }
		} catch (Exception ex)	{
			Log.e(TAG, "init(),Exception e is ", ex);
		}
	}

    /**
     * Makes sure the module is initialised before a request; init does nothing when it already is.
     */
    public static void prepare()
    {
        init(RCSApplication.getAppContext());
    }

    public static void login(String username, String password)
    {
        SciLog.logApi(TAG, "login");
        // Frees the previous login object before allocating a new one, so repeated logins keep at
        // most one object.
        if (loginObjId != 0) {
            UspUportal.objFree(loginObjId);
        }
        
        loginObjId = UspUportal.objAlloc(UspSys.getInitialInstanceId(), 0);
        pendingObjId = 0;
        
        /* set user's account and password */
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        cfg.setString(0, username);
        cfg.setString(2, username);
        cfg.setString(1, password); 
        cfg.setString(28, "TOKENINVALID");
        cfg.setString(30, "USER_CMD");
           
        UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(), 
                71, 0, 
                loginObjId, 0);
        msg.send();
    }

    public static void logout()
    {
        SciLog.logApi(TAG, "logout");
        // Reuses loginObjId as it stands, which is still 0 if login has never run.
        new UspMessage(UspSys.getInitialInstanceId(), 71, 0, loginObjId, 1).send();
    }
    
    public static int addNetChangePlugin(int uiPriority)
    {
        // The uiPriority argument is not used; the priority passed on and logged is always 100.
        int netPriority = 100;
        SciLog.logApi(TAG, new StringBuilder().append("addNetChangePlugin, uiPriority:").append(netPriority).toString());
        return UspUportal.addNetChangePlugin(netPriority);
    }

    public static int modifyPassword(String oldPassword,String newPassword)
    {
    	// An object is still held here only if no message-102 result cleared it since the previous
    	// call.
    	if (pwdObjId != 0) {
    	    UspUportal.objFree(pwdObjId);
    	}
    	pwdObjId = UspUportal.objAlloc(UspSys.getInitialInstanceId(), 0);
    	UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(), 
    			71, 0, 
    			pwdObjId, 3);
    	SciLog.i(TAG, "modifyPwd JEN_UPORTAL_MSG_MODIFYPWD : 3");
    	
    	msg.addString(3, oldPassword);
    	msg.addString(4, newPassword);
    	msg.send();
    	// Returns 0 without checking the send; the outcome arrives as a PROVISION_RESULT
    	// broadcast.
    	return 0;
    }
    
    public static int  ctdCall(String aliceUrl,String bobUrl)
    {
    	if (ctdObjId != 0) {
    	    UspUportal.objFree(ctdObjId);
    	}
    	// Same allocate-and-free pattern as modifyPassword; the result returns as message 105,
    	// which frees this object.
    	ctdObjId = UspUportal.objAlloc(UspSys.getInitialInstanceId(), 0);
    	UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(), 
    			71, 0, 
    			ctdObjId, 6);
    	SciLog.i(TAG, "ctd call JEN_UPORTAL_MSG_CTDCALL : 6");
    	
    	msg.addString(5,aliceUrl);
    	msg.addString(6, bobUrl);
    	msg.send();
    	return 0;
    }

    /**
     * Maps urlId 0 to 9 onto configuration items and parses the URL into four parts. Type 0, 1 and
     * 2 return parts 1, 2 and 3, type 3 returns part 0, and type 4 returns the whole unparsed
     * string. Type 5, any other type, an unknown urlId or a failed parse return null.
     */
    public static String getUrlPart(int urlId, int type)
    {
    	String str = null;
    	// Four slots match the indices 0 to 3 read below.
    	String[] array = {"", "", "", ""};

    	UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
    	switch(urlId)
    	{
    	case 0:
    		str = cfg.getString(20);
    		break;

    	case 1:
    		str = cfg.getString(14);
    		break;

    	case 2:
    		str = cfg.getString(15);
    		break;

    	case 3:
    		str = cfg.getString(16);
    		break;

    	case 4:
    		str = cfg.getString(13);
    		break;

    	case 5:
    		str = cfg.getString(12);
    		break;

    	case 6:
    		str = cfg.getString(17);
    		break;

    	case 7:
    		str = cfg.getString(18);
    		break;

    	case 8:
    		str = cfg.getString(21);
    		break;

    	case 9:
    		str = cfg.getString(19);
    		break;

    	default:
    		return null;
    	}
    	
    	if (SciUportal.parseHttpUrl(str, array) != 0)
    	{
    		SciLog.d(TAG, "SciUportal.parseHttpUrl is failed");
    		str = null;
    	}
    	else
    	{   
    		switch(type)
    		{
    		case 0:
    			str = array[1];
    			break;

    		case 1:
    			str = array[2];
    			break;

    		case 2:
    			str = array[3];
    			break;

    		case 3:
    			str = array[0];
    			break;

    		case 4:
    			break;

    		case 5:
    		default:
    			str = null;
    			break;
    		}
    	}       	
    	
        return str;
    }

    public static String getAccountId()
    {
    	UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        return cfg.getString(9);
    }

    public static String getDeviceId()
    {
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        return cfg.getString(23);
    }

    public static String getUserAccount()
    {
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        return cfg.getString(2);
    }

    /**
     * Same value as getUserAccount: configuration item 2, which login sets to the username.
     */
    public static String getLocalNumber()
    {
        return getUserAccount();
    }

    public static String getUserName()
    {
        return getUserAccount();
    }

    public static int setAddressField(int fieldId, String value)
    {
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);        
        // Ids 0, 1 and 4 write items 4, 5 and 6, which getServerUrl reads as address, port and
        // scheme choice (0 selects http). Other ids are ignored but still return 0.
        if (fieldId == 0)
        {
            cfg.setString(4, value);
        }
        else if (fieldId == 1)
        {
            cfg.setString(5, value);
        }
        else if (fieldId == 4)
        {
            cfg.setString(6, value);
        }
        
        return 0;
    }

    public static String getAddressField(int fieldId)
    {
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);        
        String str = null;
        if (fieldId == 0)
        {
            str = cfg.getString(4);
        }
        else if (fieldId == 1)
        {
            str = cfg.getString(5);
        }
        else if (fieldId == 4)
        {
            str = cfg.getString(6);
        }
        else if (fieldId == 2)
        {
            str = getServerUrl(10);
        }
        else if (fieldId == 3)
        {
            str = getServerUrl(11);
        }
        return str;
    }

    public static String getServiceId()
    {
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        return cfg.getString(22);
    }

    public static int grabLogin()
    {
        // pendingObjId wins once and is cleared, so a second call falls back to loginObjId.
        // Sub-code 0 matches login, but this sends without reallocating the object or rewriting
        // credentials.
        int loginObj = loginObjId;
        if (pendingObjId != 0) 
        {
            loginObj = pendingObjId;
            pendingObjId = 0;
        }
        SciLog.logApi(TAG, "grab login.");
        UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(), 
                71, 0, 
                loginObj, 0);
        msg.send();
        return 0;
    }
    
    public static int cancelLogin()
    {
        // Picks the target object by the same rule as grabLogin, but sends sub-code 5.
        int loginObj = loginObjId;
        if (pendingObjId != 0) 
        {
            loginObj = pendingObjId;
            pendingObjId = 0;
        }
        SciLog.logApi(TAG, "cancel login.");
        UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(), 
                71, 0, 
                loginObj, 5);
        msg.send();
        return 0;
    }
}
