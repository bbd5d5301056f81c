/*
 * Static bridge from Java into the native conference library: loading the class loads the library,
 * and almost every method is a native static call covering joining and leaving, desktop sharing
 * and remote control, chat, votes, proxy settings and keys. The only Java logic is onJoin, which
 * supplies the config length to the native join, plus a lazily created instance and a static
 * Callback slot that the shown methods only store and return.
 */
package com.draritec.conference.jni;

import android.util.Log;

import com.draritec.conference.callback.Callback;
import com.draritec.conference.domain.DtCtrlData;

public class ConferenceJni {
	private static ConferenceJni instance;
	private static Callback  sCallback;
	public static Callback getsCallback() {
		return sCallback;
	}

	public static void setsCallback(Callback sCallback) {
		ConferenceJni.sCallback = sCallback;
	}

	static{
		// Runs once when the class is first initialized; if the library cannot be found,
		// UnsatisfiedLinkError is thrown and none of the native methods can be used.
		System.loadLibrary("Jni");
	}
	
	public static ConferenceJni getInstance(){
		if (instance==null) {
			instance = new ConferenceJni();
		}
		return instance;
	}
	
	/**
	 * config must be non-null because its length is read here; the native side receives the
	 * callback, the bytes and that byte count.
	 */
	public static int onJoin(Callback callback,byte[] config){
		Log.i("conf JNI", "joinConf");
		return joinConf(callback,config,config.length);
	}
	private static native int joinConf(Callback callback,byte[] url,int len);
	
	public static native int getOrReleaseDataTokens(int nTokens);
	
	public static native boolean startShareDt();
	
	public static native boolean pauseShareDt();
	
	public static native boolean stopShareDt();
	
	public static native void initShareDt(int nWidth, int nHeight, int nType);
	
	public static native void stopRemoteCtrl();
	
	public static native void applyDtCtrl();
	
	public static native void sendCtrlDtData(DtCtrlData dtCtrlData);
	
	public static native void sendChatData(byte[] sub,int subLen, byte[] content,  int contentLen ,int nType, boolean isToAll);
	
	public static native int sendShareDtData(byte[] data,int len);
	
	private static native int sendAnnotation(int type, byte[] data);
	
	public static native void setProxyInfo(String strHost, int nPort, String strUser, String strPass, int nType);
	
	public static native void DeleteProxyInfo();
	
	public static native int getSelfID();
	
	public static native int setKey(byte[] private_key,int length);
	
	public static native void leaveConf();
	
	public static native void utf82Unicode(byte[] url,int len);
	
	public static native void isCanGetDataTokens();

	public static native void setAutoReconnect(boolean value,int timeBetweenReconnect);

	public static native void forceLeaveConf(long nTimeout);
	
	public static native void sendVoteResult(byte[] data,int length);
	
	public static native void sendNewVote(byte[] data,int length);
	
	public static native void publishVoteResults(byte[] data,int length);
	
	public static native void sendUpdateVoteTime(byte[] data,int length,int time);
	
	public static native void endVote(byte[] data,int length);
	
	public static native void finishVote(byte[] data,int length);
	
	public static native void dynamicLoadComponents(int nSet);
	
    public static native int allocPaperID();
    
    public static native int joinConfAgain();
    
	public static native void SendChatPermission(int userId,int nType);
	
	public static native void setSec(boolean enable);
}
