/*
 * Starts the client once per process. It launches a looper thread that publishes apiHandler,
 * configures logging from UpLogApi, initialises SciSys with one retry, then initialises the Usp
 * modules in a fixed order and starts keep-alive and the memory-info task. The static context, the
 * initialized flag and apiHandler are shared with destroy. destroy stops keep-alive, tears SciSys
 * down, quits the handler thread's looper and clears the flag so initiate can run again.
 */
package com.huawei.rcs.client;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.core.KeepAliveManager;
import com.huawei.rcs.log2.UpLogApi;
import com.huawei.rcs.utils.SysInfo;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogCfg;
import com.huawei.sci.SciSys;
import com.huawei.usp.UspDma;
import com.huawei.usp.UspHttp;
import com.huawei.usp.UspLogin;
import com.huawei.usp.UspProtocol;
import com.huawei.usp.UspSip;
import com.huawei.usp.UspStg;
import com.huawei.usp.UspStun;
import com.huawei.usp.UspSys;
import com.huawei.uspos.android.UspOsAndroid;

import java.io.File;

public final class ClientApi
{  
    private static Context  	context     = null;
   
    private static boolean 		initialized = false;
	/**
	 * Assigned by SaThread once its looper is prepared, so it can still be null just after
	 * initiate starts that thread; destroy quits the looper but keeps the reference.
	 */
	public static  Handler 		apiHandler  = null;
 
    public static void initiate(final Context context,final String devId)    
	{
				
		// The flag is set only at the end of initiate and cleared by destroy, so while the client
		// runs every later call returns here.
		if( initialized)
		{
			Log.d("SA", "initiateApi has been initial." );
			return;			
		}
		SaThread saThread = new SaThread();
		saThread.start();

		SciLogCfg  logCfg = new SciLogCfg();		
		logCfg.fileCount  = UpLogApi.getConfig().fileCount;
		logCfg.fileSize   = UpLogApi.getConfig().fileSize;
		logCfg.fileName   = UpLogApi.getConfig().fileName;
		logCfg.filePath   = null;
		logCfg.closeCache = UpLogApi.getConfig().closeCache;

		// mkdir creates only the last folder, and a failure is only logged, so initialisation
		// continues without the directory.
		File logSDPath = new File(FileUtils2.getExternalStoragePath() + "hrslog");		

        if (!logSDPath.exists())
        {
            boolean result = logSDPath.mkdir();
            
            if (result == false)
            {            
                SciLog.e("ClientApi", "initiateApi() failed." 
                        + "Exception error msg : logSDPath.mkdir() failed");
            }            
        }
        
		int ret = SciSys.init(context, devId, logCfg, -1);
		
		SciLog.d("ClientApi", "ClentApi initiateApi result = " + ret);
		
		// On a non-zero result SciSys is torn down and initialised once more; the second result is
		// not checked and setup continues either way.
		if (ret != 0)
		{
			SciLog.e("ClientApi", "ClentApi initiateApi failed, try again");
			SciSys.destory();
			ret = SciSys.init(context, devId, logCfg, -1);
		}

		//internal module init

		String rootpath = FileUtils.getAppPath(context);	
		String workpath = rootpath;
		
		UspOsAndroid os = new UspOsAndroid(context);

		// Each of UspDma, UspStg and UspStun is initialised before its plugin is added to login.
		UspSys.initial( rootpath,workpath,os);
		UspProtocol.initial();
		UspHttp.initial();
		UspSip.initial();
		UspLogin.initial();

		UspDma.initial();
		UspDma.loginAddPlugin(200);	

		UspStg.initial();
		UspStg.loginAddPlugin(310);

		UspStun.initial();
		UspStun.loginAddPlugin(300);
		SciSys.initCds();

		// Kept so destroy can pass the same context to stopKeepAlive.
		ClientApi.context = context;
		initialized = true;
		
		//start Keep Alive		
		KeepAliveManager.startKeepAlive(context); 
		SciLog.d("ClientApi", "KeepAlive.startKeepAlive");
		SysInfo.startMemInfoTask();   
	}
    
	public static void destroy()
	{
		// stop Keep Alive 
		KeepAliveManager.stopKeepAlive(ClientApi.context); 
		SciSys.destory();
		if (apiHandler != null)
		{
			apiHandler.getLooper().quit();
		}
		initialized = false;
	}

	public static boolean isRcsEa()
	{
		return SciCfg.getIsRCSEA();
	}
}
