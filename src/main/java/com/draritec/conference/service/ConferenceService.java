/*
 * Singleton front end for joining and running a conference through the native layer. Callers set
 * resolution limits, component set, log path and level first, since joinConf copies them into a
 * fresh CallbackImpl; joinConf then fetches the join config over the network on a worker thread
 * and waits, starts the native RT thread on another thread, pauses one second, applies the log
 * path and passes the config to ConferenceJni.onJoin. Most other methods log, encode string
 * arguments as UTF-8 where needed, and forward to ConferenceJni.
 */
package com.draritec.conference.service;

import android.os.Environment;
import android.util.Log;

import com.draritec.conference.callback.api.ConferenceCallback;
import com.draritec.conference.callback.impl.CallbackImpl;
import com.draritec.conference.jni.ConferenceJni;
import com.draritec.conference.jni.RtThreadJni;
import com.draritec.conference.util.NetUtil;

import java.io.UnsupportedEncodingException;

/**
 * conference service
 *
 */
public class ConferenceService {
	private static ConferenceService instance;
	
    /**
     * Each session type is a distinct single bit (0x4, 0x8, 0x100, 0x800, 0x1000, 0x4000), so
     * values can be combined with | into one mask.
     */
    public static final int RT_SESS_TYPE_DS 	=    0x100;
    public static final int RT_SESS_TYPE_AS 	=   0x800;
    public static final int RT_SESS_TYPE_CHAT 	= 4;
    public static final int RT_SESS_TYPE_FILETRANSFER = 8;
    public static final int RT_SESS_TYPE_POLLING=        0x1000;
    public static final int RT_SESS_TYPE_CB = 0x4000;

    // the log level
    public static final int RT_LOG_LEVEL_NONE		      = -1;
    public static final int RT_LOG_LEVEL_ERROR		      = 0;
    public static final int RT_LOG_LEVEL_WARNING	      = 1;
    public static final int RT_LOG_LEVEL_INFO		      = 2;
    public static final int RT_LOG_LEVEL_STATE	          = 3;
    public static final int RT_LOG_LEVEL_FUNC		      = 4;

	static final String tag = ConferenceService.class.getSimpleName();
	CallbackImpl callbackImpl;
	boolean isRtThread = false;
	/**
	 * Built from the external storage root when the service is created and ends in a slash;
	 * setLogPath replaces it.
	 */
	private String path = Environment.getExternalStorageDirectory().getPath()+"/ConfSDK/";

	int nMaxResolutionWidth ;
	int nMaxResolutionHeight ;
	int componetSet ;
	/**
	 * Starts at 4, the same value as RT_LOG_LEVEL_FUNC.
	 */
	private int logLevel = 4;  
	
	public static ConferenceService getInstance(){
		if(instance == null){
			instance = new ConferenceService();
		}
		return instance;
	}
	
	/**
	 * Written by the config fetch thread and read after join() returns, which makes those writes
	 * visible to the joining thread.
	 */
	byte[] config = null;
	boolean isGetConfig;
/**
 * join the conference
 * once the config to join has been fetched from the url
 * @param callback	ConferenceCallBack include the error msg
 * @throws InterruptedException
 */
	public void joinConf(final ConferenceCallback callback,final String url) throws InterruptedException{
		this.callbackImpl = new CallbackImpl();
		callbackImpl.setConferenceCallback(callback);
		callbackImpl.setnMaxResolutionHeight(nMaxResolutionHeight);
		callbackImpl.setnMaxResolutionWidth(nMaxResolutionWidth);
		callbackImpl.setComponetSet(componetSet);
		// Any URL lacking "version=v1" turns security on; a v1 URL leaves the native setting as it
		// was.
		if (!url.contains("version=v1")) {
			instance.setSec(true);
		}
		Thread getConfigThread = new Thread(){
			public void run(){
				try {
					config = NetUtil.getBytes(url,null,0);
					// The flag is set before the null check, so only a non-null config leaves it
					// true; a null one clears it and reports onNoConfig, while an exception is
					// only printed.
					isGetConfig = true;
					if (config == null) {
						Log.i(tag, "config is null");
						isGetConfig = false;
						callback.onNoConfig();
					}else{
						Log.i(tag, "config:" + config.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		try {
			getConfigThread.start();
			// Blocks the caller until the fetch finishes, so joinConf takes at least as long as
			// the network request.
			getConfigThread.join();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		if (isGetConfig) {
			new Thread() {
				@Override
				public void run() {
					isRtThread = RtThreadJni.getInstance().onStartRtThread(callbackImpl);
					Log.i("JoinService", "run result=" + isRtThread);
				}
			}.start();
			// The RT thread gets one second to start before the log path and join calls below;
			// nothing waits on isRtThread.
			Thread.sleep(1000);
			
			Log.i(tag, "setLogPath:" + path);
			RtThreadJni.SetLogPath(path.getBytes(),path.length(),logLevel);
			if(config != null){
				ConferenceJni.onJoin(callbackImpl,config);
			}
		}
	}
	
	
	public void setKey(String key){
		ConferenceJni.setKey(key.getBytes(), key.length());
	}
	
	/**
	 * leave the conference
	 */
	public void leaveConf(){
		Log.i(tag, "leaveConf()");
		// JOINSTATE 1 is treated as not in a conference; setting it after leaving makes a second
		// call only log.
		if(CallbackImpl.JOINSTATE != 1 ){
			ConferenceJni.leaveConf();
			CallbackImpl.JOINSTATE = 1;
		}else{
			Log.i(tag, "not in conf");
		}
	}
	/**
	 * force leave the conference
	 * @param nTimeout timeout passed to the native layer
	 */
	public void forceLeaveConf(long nTimeout){
		// Unlike leaveConf, this leaves CallbackImpl.JOINSTATE unchanged.
		ConferenceJni.forceLeaveConf(nTimeout);
	}
	/**
	 * get or release the data tokens
	 * @param nTokens
	 * @return
	 */
	public int getOrReleaseDataTokens(int nTokens){
		return ConferenceJni.getOrReleaseDataTokens(nTokens);
	}
	
	/**
	 *  get my own userId
	 * @return
	 */
	public int getMySelfId(){
		return ConferenceJni.getSelfID();
	}
	
	/**
	 * send the vote answer
	 * @param vote json
	 */
	public void sendAnswer(String vote){
		Log.i(tag, "vote:"+vote);
		try {
			// UTF-8 is always available in Java, so the catch only satisfies the checked
			// exception; the native call gets the byte count, not the character count.
			byte[] voteBytes = vote.getBytes("utf-8");
			ConferenceJni.sendVoteResult(voteBytes,voteBytes.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * get a vote id
	 * @return
	 */
	public int allocPaperID(){
		return ConferenceJni.allocPaperID();
	}
	
	/**
	 * send a new vote
	 * @param vote
	 */
	public void sendNewVote(String vote){
		try {
			byte[] voteBytes = vote.getBytes("utf-8");
			ConferenceJni.sendNewVote(voteBytes,voteBytes.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public void publishVoteResults(String vote){
		try {
			byte[] voteBytes = vote.getBytes("utf-8");
			ConferenceJni.publishVoteResults(voteBytes,voteBytes.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	public void SendUpdateVoteTime(String vote,int time){
		try {
			byte[] voteBytes = vote.getBytes("utf-8");
			ConferenceJni.sendUpdateVoteTime(voteBytes, voteBytes.length,time);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	public void endVote(String vote){
		try {
			byte[] voteBytes = vote.getBytes("utf-8");
			ConferenceJni.endVote(voteBytes, voteBytes.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	public void finishVote(String vote){
		try {
			byte[] voteBytes = vote.getBytes("utf-8");
			ConferenceJni.finishVote(voteBytes, voteBytes.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public void setnMaxResolutionWidth(int nMaxResolutionWidth, int nMaxResolutionHeight) {
		Log.i(tag, "nMaxResolutionWidth=" + nMaxResolutionWidth + " nMaxResolutionHeight=" + nMaxResolutionHeight);
		this.nMaxResolutionHeight = nMaxResolutionHeight;
		this.nMaxResolutionWidth = nMaxResolutionWidth;
	}
	public void setComponet(int set) {
		Log.i(tag, "setComponet " +  set);
		this.componetSet = set ;
	}
	public void setLogPath(String path){
		// The new path sits under the external storage root with no trailing slash added, and it
		// takes effect at the next joinConf, where SetLogPath is called.
		this.path = Environment.getExternalStorageDirectory().getPath()+"/"+path;
	}
	public void setLevel(int logLevel){
		// Read only in joinConf, so a change applies to the next join.
		this.logLevel = logLevel;
	}
	
	public void setAutoReconnect(boolean needReconect , int time){
		Log.i(tag, "needReconect=" + needReconect + " time=" + time);
		ConferenceJni.setAutoReconnect(needReconect,time);
	}
	public void dynamicLoadComponents(int nSet){
		Log.i(tag, "dynamicLoad=" + nSet);
		ConferenceJni.dynamicLoadComponents(nSet);
	}
	public void setSec(boolean enable){
		Log.i(tag, "setSec " + enable);
		ConferenceJni.setSec(enable);
	}
	
	//set proxy for server
	public void setProxyInfo(String host, int port , String user , String passwd , int type) {
		// The password goes to the native call but is left out of the log line.
		Log.i(tag , "host "+host + "port " + port + "user " + user + "type " + type);
		ConferenceJni.setProxyInfo(host, port , user, passwd , type );
	}
	
	//delete proxy info
	public void deleteProxyInfo() {
		Log.i(tag , "deleteProxyInfo");
		ConferenceJni.DeleteProxyInfo();
	}
}
