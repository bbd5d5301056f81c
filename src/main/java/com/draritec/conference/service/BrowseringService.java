/*
 * Singleton that forwards browser-tab commands (add, delete, activate, send URL) to CBJni. Each
 * call logs its arguments, then converts every string with StringUtil.getBytes and passes the
 * bytes with their byte length, so the native side never sees String.length().
 */
package com.draritec.conference.service;

import android.util.Log;

import com.draritec.conference.domain.UrlBean;
import com.draritec.conference.jni.CBJni;
import com.draritec.conference.util.StringUtil;

public class BrowseringService {
	private static final String tag = BrowseringService.class.getSimpleName();

	private static BrowseringService instance;
	public static BrowseringService getInstance(){
		if(instance == null){
			instance = new BrowseringService();
		}
		return instance;
	}
	public void addTabItem(String strID,String strUrl){
		// A null strID or strUrl throws NullPointerException in this log line, before any native
		// call is made.
		Log.i(tag, "addTagItem" + " StrID:" + strID + " idLength:" + strID.length() 
				+ " StrUrl:" + strUrl + " urlLength:" + strUrl.length());
		CBJni.addTabItem(StringUtil.getBytes(strID),StringUtil.getBytes(strID).length,StringUtil.getBytes(strUrl),StringUtil.getBytes(strUrl).length);
	}
	public void delTabItem(String strID){
		Log.i(tag, "delTabItem" + " strID:" + strID + " length:" + strID.length());
		CBJni.delTabItem(StringUtil.getBytes(strID),StringUtil.getBytes(strID).length);
	}
	public void actTabItem(String strID){
		Log.i(tag, "delTabItem" + " strID:" + strID + " length:" + strID.length());
		CBJni.actTabItem(StringUtil.getBytes(strID),StringUtil.getBytes(strID).length);
	}
	public void sendUrl(UrlBean bean){
		// Both UUID and url must be set on the bean, since their lengths are taken first for the
		// log.
		Log.i(tag, "sendUrl" + " strID:" + bean.getUUID() + " length:" + bean.getUUID().length() 
				+ " url:" + bean.getUrl() + " length:" + bean.getUrl().length());
		CBJni.sendUrl(StringUtil.getBytes(bean.getUUID()),StringUtil.getBytes(bean.getUUID()).length,
				StringUtil.getBytes(bean.getUrl()),StringUtil.getBytes(bean.getUrl()).length);
	}
}
