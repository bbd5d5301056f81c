/*
 * Adapts every event arriving through the Callback interface into calls on one ConferenceCallback
 * listener, turning raw event arguments into Java types on the way. Byte-array text is decoded
 * into Strings, loose ints are wrapped into beans such as MessageBean, PageBean, DocBean, FileBean
 * and BlockBean, and flat float coordinate arrays become Point lists in AnnotationBean through
 * getPointArray. The listener must be installed with setConferenceCallback before events arrive,
 * because almost every handler dereferences it. A static JOINSTATE records a successful join
 * across all instances. Two handlers send converted byte buffers back out through ConferenceJni
 * and FileJni instead of to the listener.
 */
package com.draritec.conference.callback.impl;

import android.util.Log;

import com.draritec.conference.callback.Callback;
import com.draritec.conference.callback.api.ConferenceCallback;
import com.draritec.conference.domain.AnnotationBean;
import com.draritec.conference.domain.BlockBean;
import com.draritec.conference.domain.DocBean;
import com.draritec.conference.domain.DtCtrlData;
import com.draritec.conference.domain.FileBean;
import com.draritec.conference.domain.MessageBean;
import com.draritec.conference.domain.PageBean;
import com.draritec.conference.domain.Point;
import com.draritec.conference.domain.UserBean;
import com.draritec.conference.jni.ConferenceJni;
import com.draritec.conference.jni.FileJni;
import com.draritec.conference.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class CallbackImpl implements Callback {
	
	/**
	 * The three values JOINSTATE can hold; in this class onJoinConf is what moves it to JOINED.
	 */
	public final static int JOINED=0;
	public final static int NOTJOIN=1;
	public final static int JOINING=2;
	
	/**
	 * Static and public, so it is shared by every instance and readable without one; it starts at
	 * NOTJOIN, and the only write in this class is onJoinConf setting JOINED after a zero result.
	 */
	public static int JOINSTATE=NOTJOIN;
	/**
	 * The single listener that nearly every handler forwards to; each forward dereferences it, so
	 * an event arriving while it is still null throws NullPointerException.
	 */
	private ConferenceCallback conferenceCallback;
	
	/**
	 * Replaces the listener for all later events; passing null makes each forwarding handler throw
	 * on its next event.
	 */
	public void setConferenceCallback(ConferenceCallback conferenceCallback) {
		this.conferenceCallback=conferenceCallback;
	}
	/**
	 * Log tag used by most handlers, the simple class name "CallbackImpl".
	 */
	private static final String tag = CallbackImpl.class.getSimpleName();  
	
	/**
	 * Public and starting at 10; setComponetSet overwrites it.
	 */
	public int componentSet=10;
	int count=0;
	int i=0;
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onJoinConf(int)
	 */
	@Override
	public void onJoinConf(int joinResult) {
		// Zero is the only result treated as success: it sets JOINSTATE to JOINED, and then the
		// result, whatever its value, goes to the listener; any non-zero result leaves JOINSTATE
		// unchanged.
		Log.e("======================", "===================================="+joinResult);
		if (joinResult==0) {
			JOINSTATE=JOINED;
		}
		this.conferenceCallback.onJoinConf(joinResult);
	}
	
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onReceiveChat(int, int, byte[], byte[], boolean)
	 */
	@Override
	public void onReceiveChat(int nSrcSessionID, int nDstSessionID,
			byte[] sSenderName, byte[] sMessage, boolean IsPublicly) {
		Log.i("receiveChat", 		
				" sendid:"+nSrcSessionID+
				" recvid:"+nDstSessionID+
				" sender:"+sSenderName+
				" msg:"+sMessage+
				" ispublic:"+IsPublicly+
				" data:");
		// Both start as null so that a failed charset lookup hands null to the bean; because both
		// decodes share one try block, a failure on the sender name also skips the message.
		String sender=null;
		String message=null;
		try {
			// Each wide-text byte array is first passed through StringUtil.addUnicodeByteTitle and
			// then decoded with the "unicode" charset name; the same two steps are repeated for
			// every such field in this class.
			sender=new String(StringUtil.addUnicodeByteTitle(sSenderName),"unicode");
			message=new String(StringUtil.addUnicodeByteTitle(sMessage),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final MessageBean msg =new MessageBean();
		msg.setSenderId(nSrcSessionID);
		msg.setToUserId(nDstSessionID);
		msg.setSenderName(sender);
		msg.setMessage(message);
		msg.setPublic(IsPublicly);
		// No timestamp arrives with the chat event, so the bean is stamped with
		// StringUtil.getGMTTime at the moment this handler runs, not when the message was sent.
		msg.setDate(StringUtil.getGMTTime());
		this.conferenceCallback.onReceiveChat(msg);
	}

	/**
	 * Forwards the private-chat flag unchanged; the incoming method name starts with an uppercase
	 * O while the listener's starts with a lowercase o.
	 */
	@Override
	public void OnEnablePrivateChat(boolean bEnable) {
		this.conferenceCallback.onEnablePrivateChat(bEnable);
	}

	
	/**
	 * The flag is a boxed Boolean and is passed on as is, so a null reaches the listener
	 * unchanged.
	 */
	@Override
	public void onEnablePublicChat(Boolean bEnable) {
		this.conferenceCallback.onEnablePublicChat(bEnable);
	}


	@Override
	public void onPageData(int DocID, int PageID, int Width, int Height,
			int len, byte[] Buffer) {
		PageBean page = new PageBean();
		page.setDocID(DocID);
		page.setPageID(PageID);
		page.setWidth(Width);
		page.setHeight(Height);
		page.setLength(len);
		page.setRawDate(Buffer);
		
	}


	@Override
	public void onDocumentOpen(int nDocID, int DocType, String sDocTitle,
			int nPgNum) {
		DocBean doc= new DocBean();
		doc.setDocID(nDocID);
		doc.setType(DocType);
		doc.setTitle(sDocTitle);
		doc.setPageCount(nPgNum);
	}


	@Override
	public void onDocumentClose(int nDocID) {
		
	}


	@Override
	public void closeDoc(int nDocID) {

	}


	@Override
	public void onRosterUpdate(int nType, int nSessionID, byte[] sUsername,
			int nright) {
		// The session ID becomes the user's uid and nright becomes the role; nType is not
		// interpreted here and goes straight to the listener beside the bean.
		UserBean user= new UserBean();
		user.setUid(nSessionID);
		try {
			user.setUsername(new String(StringUtil.addUnicodeByteTitle(sUsername),"unicode"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("username", "username:"+user.getUsername());
		user.setRole(nright);
		this.conferenceCallback.onRosterUpdate(nType, user);
	}


	@Override
	public void onUserRole(int nSrcSessionID, int nDstSessionID, int nright) {
		
	}


	@Override
	public void onPageAnnotation(int nDocID, int nPgNum, int nType, int color,
			int nShow, byte[] lpAnno) {
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onReconnectServer(int)
	 */
	@Override
	public void onReconnectServer(int reconnectState) {
		// The reconnect state is logged and then forwarded unchanged.
		Log.i(tag, "onReconnectServer result:"+reconnectState);
		this.conferenceCallback.onReconnectServer(reconnectState);
	}



	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCanGetDataTokens(boolean)
	 */
	@Override
	public boolean onCanGetDataTokens(boolean bGet) {
		// The only forward in this class that returns a value: the caller receives exactly the
		// boolean the listener answers for bGet.
		return this.conferenceCallback.onCanGetDataTokens(bGet);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onStartCtrl()
	 */
	@Override
	public void onStartCtrl() {
		this.conferenceCallback.onStartCtrl();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onEndCtrl()
	 */
	@Override
	public void onEndCtrl() {
		this.conferenceCallback.onEndCtrl();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#getJoinStatus()
	 */
	@Override
	public int getJoinStatus() {
		return 0;
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#setJoinStatus(int)
	 */
	@Override
	public void setJoinStatus(int status) {
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onLeaveConference(int)
	 */
	@Override
	public void onLeaveConference(int result) {
		this.conferenceCallback.onLeaveConference(result);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onLeaveConferenceConfirm()
	 */
	@Override
	public void onLeaveConferenceConfirm() {
		this.conferenceCallback.onLeaveConferenceConfirm();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onApplyCtrl(int)
	 */
	@Override
	public void onApplyCtrl(int applyUserId) {
		this.conferenceCallback.onApplyCtrl(applyUserId);
	}



	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onRecApplyDtCtrl(int)
	 */
	@Override
	public void onRecApplyDtCtrl(int uid) {
		this.conferenceCallback.onRecApplyDtCtrl(uid);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onReceiveShareData(int, byte[], int)
	 */
	@Override
	public void onReceiveShareData(int type, byte[] byteData, int len) {
		// The shared-data buffer is handed over by reference with no copy made here, so the
		// listener sees the same array object and its length.
		this.conferenceCallback.onReceiveShareData(type, byteData, len);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onReceiveCtrlDtData(int, int, int, boolean)
	 */
	@Override
	public void onReceiveCtrlDtData(int x, int y, int nFlag, boolean isDbClk) {
		// The four loose values are packed into one DtCtrlData: nFlag becomes the click flag and
		// isDbClk the double-click marker, with x and y kept as given.
		DtCtrlData data=new DtCtrlData();
		data.setX(x);
		data.setY(y);
		data.setClickFlag(nFlag);
		data.setDoubleClick(isDbClk);
		this.conferenceCallback.onReceiveCtrlDtData(data);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onOpenBoard(int)
	 */
	@Override
	public void onOpenBoard(int DtId) {
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCloseBoard(int)
	 */
	@Override
	public void onCloseBoard(int DtId) {
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onShowBoard(int)
	 */
	@Override
	public void onShowBoard(int DtId) {
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifySharerStartShareDt()
	 */
	@Override
	public void onNotifySharerStartShareDt() {
		this.conferenceCallback.onNotifySharerStartShareDt();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifySharerPauseShareDt()
	 */
	@Override
	public void onNotifySharerPauseShareDt() {
		this.conferenceCallback.onNotifySharerPauseShareDt();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifySharerStopShareDt()
	 */
	@Override
	public void onNotifySharerStopShareDt() {
		// Of the three sharer notifications, only the stop event is logged before forwarding.
		Log.i(tag, "onNotifyShareStopShareDt");
		this.conferenceCallback.onNotifySharerStopShareDt();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifySharerCtrlState(int)
	 */
	@Override
	public void onNotifySharerCtrlState(int stateData) {
		this.conferenceCallback.onNotifySharerCtrlState(stateData);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifyCtrlerCtrlState(int)
	 */
	@Override
	public void onNotifyCtrlerCtrlState(int stateData) {
		this.conferenceCallback.onNotifyCtrlerCtrlState(stateData);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifyBrowseDtShareStart()
	 */
	@Override
	public void onNotifyBrowseDtShareStart() {
		this.conferenceCallback.onNotifyBrowseDtShareStart();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifyBrowseDtSharePause()
	 */
	@Override
	public void onNotifyBrowseDtSharePause() {
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNotifyBrowseDtShareStop()
	 */
	@Override
	public void onNotifyBrowseDtShareStop() {
		Log.i(tag, "SDK onNotifyBrowseDtShareStop");
		this.conferenceCallback.onNotifyBrowseDtShareStop();
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onInitBrowser(int, int)
	 */
	@Override
	public void onInitBrowser(int width, int height) {
		// Browser width and height are logged and forwarded in the same order.
		Log.i(tag, "onInitBrowser width:"+width+" height:"+height);
		this.conferenceCallback.onInitBrowser(width, height);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onShareDoc(int, java.lang.String, int)
	 */
	@Override
	public void onShareDoc(int docId, String title, int pageIds) {
		Log.i(tag, "SDK onShareDoc docId:"+docId+" title:"+title+" pageCount:"+pageIds);
		// No document type arrives with this event, so the bean carries only the ID, the title and
		// the page count, which is taken from pageIds.
		DocBean doc=new DocBean();
		doc.setDocID(docId);
		doc.setTitle(title);
		doc.setPageCount(pageIds);
		this.conferenceCallback.onShareDoc(doc);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSwitchDoc(int)
	 */
	@Override
	public void onSwitchDoc(int docId) {
		Log.i(tag, "SDK onSwitchDoc docID:"+docId);
		this.conferenceCallback.onSwitchDoc(docId);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCloseDoc(int)
	 */
	@Override
	public void onCloseDoc(int DocID) {
		Log.i(tag, "SDK onCloseDoc docID:"+DocID);
		this.conferenceCallback.onCloseDoc(DocID);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNewPage(int, int, int, int)
	 */
	@Override
	public void onNewPage(int docId, int pageId, int pageWidth, int pageHeight) {
		Log.i(tag, "SDK onNewPage docID:"+docId+" pageID:"+pageId+" pageWidth:"+pageWidth+" pageHeight"+pageHeight);
		// This event carries a page's geometry; its content arrives separately through onPageData,
		// and the listener can match the two by the shared docID and pageID.
		PageBean p=new PageBean();
		p.setDocID(docId);
		p.setPageID(pageId);
		p.setWidth(pageWidth);
		p.setHeight(pageHeight);
		this.conferenceCallback.onNewPage(p);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onPageData(int, int, int, byte[])
	 */
	@Override
	public void onPageData(int docId, int pageId, int length, byte[] byteData) {
		Log.i(tag, "onPageData docID:"+docId+" pagerID:"+pageId+" dataLenth:"+length);
		// Only length and raw bytes are set here, so width and height keep whatever defaults
		// PageBean has; the buffer is stored by reference.
		PageBean p=new PageBean();
		p.setDocID(docId);
		p.setPageID(pageId);
		p.setLength(length);
		p.setRawDate(byteData);
		this.conferenceCallback.onPageData(p);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onPageClose(int, int)
	 */
	@Override
	public void onPageClose(int docId, int pageId) {
		// Page close is forwarded with both IDs unchanged.
		this.conferenceCallback.onPageClose(docId, pageId);
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSwitchPage(int, int)
	 */
	@Override
	public void onSwitchPage(int docId, int pageId) {
		Log.i(tag, "SDK onSwitchPage docID"+docId+" pageID:"+pageId);
		this.conferenceCallback.onSwitchPage(docId, pageId);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onNewWhiteBoard(int, int, int, int)
	 */
	@Override
	public void onNewWhiteBoard(int docId, int pageId, int pageWidth, int pageHeight) {
		Log.i(tag, "SDK onNewwhiteBoard docID:"+docId+" pageID:"+pageId+" pageWidth:"+pageWidth+" pageHeight:"+pageHeight);
		// Whiteboard pages use the same PageBean type as onNewPage; setWhiteBoard(true) is the
		// only field marking the bean as a whiteboard page.
		PageBean p=new PageBean();
		p.setDocID(docId);
		p.setPageID(pageId);
		p.setWidth(pageWidth);
		p.setHeight(pageHeight);
		p.setWhiteBoard(true);
		this.conferenceCallback.onNewWhiteBoard(p);
	}



	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCloseWhiteBoard(int, int)
	 */
	@Override
	public void onCloseWhiteBoard(int docId, int pageId) {
		Log.i(tag, "onCloseWhiteBoard docID = "+docId+" pageID = "+pageId);
		// The close is logged and forwarded with both IDs unchanged.
		this.conferenceCallback.onCloseWhiteBoard(docId, pageId);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSwitchWhiteBoard(int, int)
	 */
	@Override
	public void onSwitchWhiteBoard(int docId, int pageId) {
		Log.i(tag, "onSwitchWhiteBoard docID = "+docId+" pageID = "+pageId);
		this.conferenceCallback.onSwitchWhiteBoard(docId, pageId);
	}
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onWhiteBoardScreenShotData(int, int, int, byte[])
	 */
	@Override
	public void onWhiteBoardScreenShotData(int docId, int pageId, int length,
			byte[] byteData) {
		Log.i(tag, "onWhiteBoardScreenShotData docID = "+docId+" pageID = "+pageId+" lenght = "+length);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateLineAnnt(int, int, int, int, int, int, float[])
	 */
	@Override
	public void onCreateLineAnnt(int nDocID, int nPgNum, int nAnnoID,
			int color, int nLineWidth, int fillType, float[] pLinePoint) {
		Log.i(tag, "onCreateLineAnnt annoId:"+nAnnoID);
		// Reads indexes 0 to 3 directly, so this handler needs at least four floats; a shorter
		// array throws ArrayIndexOutOfBoundsException before any bean is built.
		Log.i(tag, "points:"+pLinePoint[0]
						+","+pLinePoint[1]
				 		+","+pLinePoint[2]
				 		+","+pLinePoint[3]+
			 	 " length:"+pLinePoint.length);
		// The point conversion runs twice, once for this log line and once for the list below, so
		// each point is written to the log twice.
		Log.i(tag, "points:"+StringUtil.logPoints(this.getPointArray(pLinePoint)));
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(nDocID);
		annotation.setPageID(nPgNum);
		annotation.setAnnotationID(nAnnoID);
		annotation.setColor(color);
		annotation.setLineWidth(nLineWidth);
		// Arrays.asList returns a fixed-size list backed by the new array: the listener may
		// replace elements, but add or remove throws UnsupportedOperationException.
		List<Point> points = Arrays.asList(this.getPointArray(pLinePoint));
		annotation.setPoints(points);
		annotation.setFilltype(fillType);
		// The pattern string tells the listener which shape the shared AnnotationBean describes;
		// line, rect and ellipse also carry the fill type.
		annotation.setAnnoPattern("line");
		this.conferenceCallback.onCreateLineAnnt(annotation);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreatePolyLineAnnt(int, int, int, int, int, float[])
	 */
	@Override
	public void onCreatePolyLineAnnt(int nDocID, int nPgNum, int nAnnoID,
			int color, int nLineWidth, float[] pLinePoint) {
		Log.i(tag, "onCreatePolyAnnt annoId:"+nAnnoID);
		Log.i(tag, " points:"+StringUtil.logPoints(this.getPointArray(pLinePoint)));
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(nDocID);
		annotation.setPageID(nPgNum);
		annotation.setAnnotationID(nAnnoID);
		annotation.setColor(color);
		annotation.setLineWidth(nLineWidth);
		List<Point> points = Arrays.asList(this.getPointArray(pLinePoint));
		annotation.setPoints(points);
		// A polyline is tagged "polygon" and carries no fill type, since none arrives with this
		// event.
		annotation.setAnnoPattern("polygon");
		this.conferenceCallback.onCreatePolyLineAnnt(annotation);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateRectAnnt(int, int, int, int, int, int, float[])
	 */
	@Override
	public void onCreateRectAnnt(int nDocID, int nPgNum, int nAnnoID,
			int color, int nLineWidth, int fillType, float[] points) {
		Log.i(tag, "onCreateRectAnnt annoId:"+nAnnoID);
		Log.i(tag, "poinst:"+StringUtil.logPoints(this.getPointArray(points)));
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(nDocID);
		annotation.setPageID(nPgNum);
		annotation.setAnnotationID(nAnnoID);
		annotation.setColor(color);
		annotation.setLineWidth(nLineWidth);
		List<Point> pts =Arrays.asList(this.getPointArray(points));
		annotation.setPoints(pts);
		annotation.setFilltype(fillType);
		// Same fields as the line case, tagged "rect".
		annotation.setAnnoPattern("rect");
		this.conferenceCallback.onCreateRectAnnt(annotation);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateEllipseAnnt(int, int, int, int, int, int, float[])
	 */
	@Override
	public void onCreateEllipseAnnt(int nDocID, int nPgNum, int nAnnoID,
			int color, int nLineWidth, int fillType, float[] points) {
		Log.i(tag, "onCreateEllipseAnnt annoId:"+nAnnoID);
		Log.i(tag, "poinst:"+StringUtil.logPoints(this.getPointArray(points)));
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(nDocID);
		annotation.setPageID(nPgNum);
		annotation.setAnnotationID(nAnnoID);
		annotation.setColor(color);
		annotation.setLineWidth(nLineWidth);
		List<Point> pts =Arrays.asList(this.getPointArray(points));
		annotation.setPoints(pts);
		annotation.setFilltype(fillType);
		// Same fields as the rect case, tagged "ellipse".
		annotation.setAnnoPattern("ellipse");
		this.conferenceCallback.onCreateEllipseAnnt(annotation);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateTextAnnt(int, int, int, int, float[], float[], int, float[], java.lang.String, int, byte[])
	 */
	@Override
	public void onCreateTextAnnt(int docID, int pageID, int annID, int color,
			float[] origin, float[] vector, int iAngle, float[] screenSize,
			String fontFaceName, int iLen, byte[] data) {
		Log.i(tag, "onCreateTextAnnt docID: "+docID+" pageID: "+pageID+" annID: "+annID+" color: "+color+" iAngle: "+iAngle+" fontFaceName: "+fontFaceName+" iLen: "+iLen);
		// The decoded text is used only by the log line below; the listener receives the raw data
		// bytes and every other argument unchanged, so it must decode the text itself.
		String text="";
		try {
			text = new String(StringUtil.addUnicodeByteTitle(data),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "text: "+text);
		this.conferenceCallback.onCreateTextAnnt(docID, pageID, annID, color, origin, vector, iAngle, screenSize, fontFaceName, iLen, data);
		
	}
	
	
	
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateTextAnntNew(int, int, int, int, float[], float[], int, float[], java.lang.String, int, byte[], byte[], int, int, int, int)
	 */
	@Override
	public void onCreateTextAnntNew(int docID, int pageID, int annID,
			int color, float[] origin, float[] vector, int iAngle,
			float[] screenSize, String fontFaceName, int iLen,
			byte[] cStringText, byte[] cStringFontName, int IFontHeight,
			int IBold, int IItalic, int IUnderLine) {
		// Both start empty rather than null; if the text decode throws, the font-name decode is
		// skipped and fontFace stays empty.
		String text="";
		String fontFace="";
		try {
			text = new String(StringUtil.addUnicodeByteTitle(cStringText),"unicode");
			// The font name is decoded as UTF-8, unlike the text, and the listener receives this
			// decoded name rather than the fontFaceName argument.
			fontFace=new String(cStringFontName,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Only origin is turned into points: for example, origin {10, 20} becomes a one-element
		// list holding (10, 20); vector, iAngle and screenSize are not passed on.
		List<Point> points = Arrays.asList(this.getPointArray(origin));
		// Each style flag is an exact match: IBold must be 700, so 400 or 800 both give false;
		// IItalic must be 255 and IUnderLine must be 1.
		boolean bold=IBold==700;
		boolean italic=IItalic==255;
		boolean underline=IUnderLine==1;
		// The listener runs before the log line, so if it throws, this event is never logged.
		this.conferenceCallback.onCreateTextAnntNew(docID, pageID, annID, points, iLen, text, fontFace, color, IFontHeight, bold, italic, underline);
		Log.i(tag, "onCreateTextAnntNew " +
				"docID: "+docID+
				" pageID: "+pageID+
				" annID: "+annID+
				" color: "+color+
				" fontFaceName: "+fontFace+
				" iLen: "+iLen+
				" text:"+text+
				" typeSize:"+IFontHeight+
				" bold:"+bold+
				" italic:"+italic+
				" underline:"+underline);
	}
	
	
	/**
	 * Decodes a string made of "\\uXXXX" escape sequences into its characters.
	 */
	public static String decodeUnicode(String theString) {
        char aChar;
        StringBuffer outBuffer = new StringBuffer();
        for (int i = 0; i >= 0;) {
             int end = theString.indexOf("\\u", i+2);
             String temp;
             // With no later escape, the final chunk runs to the end of the string.
             if(-1 == end) {
                 temp = theString.substring(i+2, theString.length());
             } else {
             temp = theString.substring(i+2, end);
            }
            // Each chunk is parsed as hexadecimal, so a non-hex chunk throws
            // NumberFormatException, and input shorter than two characters throws
            // StringIndexOutOfBoundsException at the substring call.
            aChar = (char)Integer.parseInt(temp, 16);
            outBuffer.append(Character.valueOf(aChar).toString());
            i = end;
        }
        return outBuffer.toString();
    }
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreatePolygonAnnt(int, int, int, int, int, float[])
	 */
	@Override
	public void onCreatePolygonAnnt(int docID, int pageID, int annID,
			int color, int lineWidth, float[] pointArray) {
		Log.i(tag, "onCreatePolygonAnnt docID: "+docID+
				" pageID: "+pageID+
				" annID: "+annID+
				" color: "+color+
				" width: "+lineWidth);
		// Polygon beans get no pattern string and no fill type, unlike the line, rect and ellipse
		// beans.
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(docID);
		annotation.setPageID(pageID);
		annotation.setAnnotationID(annID);
		annotation.setColor(color);
		annotation.setLineWidth(lineWidth);
		List<Point> points=Arrays.asList(this.getPointArray(pointArray));
		annotation.setPoints(points);
		this.conferenceCallback.onCreatePolygonAnnt(annotation);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateCheckAnnt(int, int, int, int, int, int, float[])
	 */
	@Override
	public void onCreateCheckAnnt(int docID, int pageID, int annID, int color,
			int lineWidth, int nCheckType, float[] pointArray) {
		Log.i(tag, "onCreateCheckAnnt docID: "+docID+
				" pageID: "+pageID+
				" annID: "+annID+
				" color: "+color+
				" width: "+lineWidth+
				" checkType: "+nCheckType);
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(docID);
		annotation.setPageID(pageID);
		annotation.setAnnotationID(annID);
		annotation.setColor(color);
		annotation.setLineWidth(lineWidth);
		// Identical to the polygon case except that the check type is stored.
		annotation.setCheckType(nCheckType);
		List<Point> points=Arrays.asList(this.getPointArray(pointArray));
		annotation.setPoints(points);
		this.conferenceCallback.onCreateCheckAnnt(annotation);
		
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCreateHilightAnnt(int, int, int, int, int, int, float[])
	 */
	@Override
	public void onCreateHilightAnnt(int nDocID, int nPgNum, int nAnnoID,
			int color, int nLineWidth, int mode, float[] pLinePoint) {
		Log.i(tag, "onCreateHilightAnnt docID: "+nDocID+
				" pageID: "+nPgNum+
				" annID: "+nAnnoID+
				" color: "+color+
				" width: "+nLineWidth+
				" mode: "+mode);
		Log.i(tag, "poinst:"+StringUtil.logPoints(this.getPointArray(pLinePoint)));
		// The mode value is logged but not stored on the bean.
		AnnotationBean annotation=new AnnotationBean();
		annotation.setDocID(nDocID);
		annotation.setPageID(nPgNum);
		annotation.setAnnotationID(nAnnoID);
		annotation.setColor(color);
		annotation.setLineWidth(nLineWidth);
		List<Point> points=Arrays.asList(this.getPointArray(pLinePoint));
		annotation.setPoints(points);
		this.conferenceCallback.onCreateHilightAnnt(annotation);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onRemoveAnnotation(int, int, int)
	 */
	@Override
	public void onRemoveAnnotation(int docID, int pageID, int annotationID) {
		// Removal is forwarded by ID alone; no bean is built.
		this.conferenceCallback.onRemoveAnnotation(docID, pageID, annotationID);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onRemoveAllAnnotation(int, int)
	 */
	@Override
	public void onRemoveAllAnnotation(int docID, int pageID) {
		this.conferenceCallback.onRemoveAllAnnotation(docID, pageID);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#utf82Unicode(byte[])
	 */
	@Override
	public void utf82Unicode(byte[] buf) {
		// The converted buffer does not go back to this method's caller; it is handed with its own
		// length to ConferenceJni.utf82Unicode.
		byte[] unicodeBuf=StringUtil.utf82Unicode(buf);
		ConferenceJni.utf82Unicode(unicodeBuf, unicodeBuf.length);
	}
	
	public void unicode2Utf8(byte[] byteBuffer, int nSize) {
		// Converts through StringUtil and hands the result to FileJni.getUICode; the length passed
		// is that of the converted buffer, not nSize.
		byte[] unicodeBuf=StringUtil.unicode2Utf8(byteBuffer);
		FileJni.getUICode(unicodeBuf, unicodeBuf.length);
		
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onReturnParticipantID(byte[])
	 */
	@Override
	public void onReturnParticipantID(byte[] buf) {
	}
	
	/**
	 * Renders a byte array for logging as signed decimals, each followed by a comma: {72, -1}
	 * gives "length:2 72,-1,". A null array throws NullPointerException on the length read.
	 */
	private String getData(byte[] data){
		StringBuffer sb=new StringBuffer();
		sb.append("length:"+data.length+" ");
		for (int i = 0; i < data.length; i++) {
			sb.append(data[i]).append(",");
		}
		return sb.toString();
	}
	
	private Point[] getPointArray(float[] pLinePoint){
		// The point count is half the float count, rounded down: five floats give two points, (f0,
		// f1) and (f2, f3), with the last float dropped; an empty array gives an empty result.
		Point[] points=new Point[pLinePoint.length/2];
		for (int i = 0; i < points.length; i++) {
			// Even indexes supply x and odd indexes supply y, and each built point is logged.
			points[i]=new Point(pLinePoint[i*2], pLinePoint[i*2+1]);
			Log.i(tag, "point id:"+i+" x:"+points[i].getX()+" y:"+points[i].getY());
		}
		return points;
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onGetFileStatus(int, int, int, short)
	 */
	@Override
	public void onGetFileStatus(int nFileId, int blksize, int blkcount,
			short nPercent) {
		Log.i(tag, "onGetFileStatus fileId:"+nFileId+" blockId:"+blksize+" status:"+blkcount+" percent:"+nPercent);
		// File status values are forwarded unchanged in their original order.
		this.conferenceCallback.onGetFileStatus(nFileId, blksize, blkcount, nPercent);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSendFile(byte[], byte[], byte[], int, int, int)
	 */
	@Override
	public void onSendFile(byte[] szFileName, byte[] szFileDate,
			byte[] szUserName, int nFileID, int nFileSize, int from) {
		// All three decodes share one try block, so if one throws, those after it stay null. The
		// integer from becomes the user ID, while the decoded user name goes into the from field.
		FileBean bean=new FileBean();
		String filename = null;
		String date = null;
		String from1 = null;
		try {
			filename = new String(StringUtil.addUnicodeByteTitle(szFileName),"unicode");
			date = new String(StringUtil.addUnicodeByteTitle(szFileDate),"unicode");
			from1 = new String(StringUtil.addUnicodeByteTitle(szUserName),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		bean.setName(filename);
		bean.setDate(date);
		bean.setFrom(from1);
		bean.setFileId(nFileID);
		bean.setSize(nFileSize);
		bean.setUserId(from);
		Log.i(tag, "onSendFile filename:"+filename+" date:"+date+" from:"+from1+" fileId:"+nFileID+" size:"+nFileSize);
		this.conferenceCallback.onSendFile(bean);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCancelShareFile(int, byte[])
	 */
	@Override
	public void onCancelShareFile(int nFileID, byte[] szFileName) {
		Log.i(tag, "onCancelShareFile fileId:"+nFileID+" filename:"+szFileName);
		// The decoded file name reaches the listener, or null if the decode throws.
		String filename=null;
		try {
			filename = new String(StringUtil.addUnicodeByteTitle(szFileName),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		this.conferenceCallback.onCancelShareFile(nFileID, filename);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onGetFileData(int, int, int, byte[])
	 */
	@Override
	public void onGetFileData(int nFileID, int nBlockID, int nBufSize,
			byte[] pBuf) {
		Log.i(tag, "onGetFileData fileId:"+nFileID+" blockId:"+nBlockID+" length:"+nBufSize);
		// The block's buffer is stored by reference, with its length taken from nBufSize rather
		// than from the array.
		BlockBean block=new BlockBean();
		block.setBlockId(nBlockID);
		block.setFileId(nFileID);
		block.setLength(nBufSize);
		block.setData(pBuf);
		this.conferenceCallback.onGetFileData(block);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onFileStatus(int, int, short)
	 */
	@Override
	public void onFileStatus(int nFileID, int nStatus, short nPercent) {
		Log.i(tag, "onFileStatus fileId:"+nFileID+" status:"+nStatus+" percent:"+nPercent);
		// Status and percent are forwarded unchanged.
		this.conferenceCallback.onFileStatus(nFileID, nStatus, nPercent);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onRecieveOneVote(byte[], int)
	 */
	@Override
	public void onRecieveOneVote(byte[] data, int iVote) {
		// data must be non-null, since the log reads its length before decoding.
		Log.i(tag, "SDK onRecieveOneVote votelength:"+data.length+" length:"+iVote+" data:"+this.getData(data));
		String vote=null;
		try {
			// The whole array is decoded as UTF-8 regardless of iVote, which appears only in the
			// logs.
			vote = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "vote:"+vote+" length:"+iVote);
		this.conferenceCallback.onRecieveOneVote(vote);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#setMaxFileSize(long)
	 */
	@Override
	public void setMaxFileSize(long size) {
		Log.i(tag, "setMaxFileSize:"+size);
		this.conferenceCallback.setMaxFileSize(size);
	}

	/* （非 Javadoc）
	 * @see com.draritec.conference.callback.Callback#setMaxAllFileSize(long)
	 */
	@Override
	public void setMaxAllFileSize(long allsize) {
		Log.i(tag, "setMaxAllFileSize:"+allsize);
		this.conferenceCallback.setMaxAllFileSize(allsize);
	}
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSendAddNewTabResult(byte[], byte[], int)
	 */
	@Override
	public void onSendAddNewTabResult(byte[] szID, byte[] szURL, int result) {
        // Both start as null and share one try block, so if the ID decode throws, the URL stays
        // null too; the result goes to the listener's onSendAddNewTab.
        String strID = null;
        String strUrl=null;
		try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
			strUrl = new String(StringUtil.addUnicodeByteTitle(szURL),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "onSendAddNewTab strID:"+strID+" strUrl:"+strUrl+" result:"+result);
		this.conferenceCallback.onSendAddNewTab(strID, strUrl, result);
	}
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSendActiveTabResult(byte[], int)
	 */
	@Override
	public void onSendActiveTabResult(byte[] szID, int result) {
		// strID has no initializer, so the catch must assign null to satisfy Java's
		// definite-assignment rule before the log and the forward can use it.
		String strID;
        try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
		} catch (UnsupportedEncodingException e) {
			strID = null;
			e.printStackTrace();
		}
		Log.i(tag, "onSendActiveTab strID:"+strID+" result:"+result);
		this.conferenceCallback.onSendActiveTab(strID, result);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSendRemoveTabResult(byte[], int)
	 */
	@Override
	public void onSendRemoveTabResult(byte[] szID, int result) {
        // Same pattern as onSendActiveTabResult: the catch supplies null so strID is definitely
        // assigned.
        String strID;
        try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
		} catch (UnsupportedEncodingException e) {
			strID = null;
			e.printStackTrace();
		}
		Log.i(tag, "onSendRemoveTab strID:"+strID+" result:"+result);
		this.conferenceCallback.onSendRemoveTab(strID, result);

	}

	@Override
	public void onAddTabItem(byte[] szID, byte[] szURL) {
		Log.i(tag, "onAddTabItem");
		// Same two-field decode as onSendAddNewTabResult, forwarded as plain strings.
		String strID = null;
		String strUrl=null;
		try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
			strUrl = new String(StringUtil.addUnicodeByteTitle(szURL),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "SDK onAddTabItem strID:"+strID+" strUrl:"+strUrl);
		this.conferenceCallback.onAddTabItem(strID, strUrl);
		
	}

	@Override
	public void onDelTabItem(byte[] szID) {
		Log.i(tag, "onDelTabItem");
		// A single ID decode; the listener gets null if it throws.
		String strID=null;
		try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "onDelTabItem strID:"+strID);
		this.conferenceCallback.onDelTabItem(strID);
	}

	@Override
	public void onActTabItem(byte[] szID) {
		Log.i(tag, "onActTabItem");
		String strID=null;
		try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "onActTabItem strID:"+strID);
		this.conferenceCallback.onActTabItem(strID);
	}

	@Override
	public void onSendURLResult(byte[] szID, byte[] szURL, int result) {
        // ID and URL decode together; a failure on the ID leaves the URL null as well.
        String strID = null;
        String strUrl=null;
		try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
			strUrl = new String(StringUtil.addUnicodeByteTitle(szURL),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "onSendURL strID\uff1a"+strID+" strUrl:"+strUrl+" result:"+result);
		this.conferenceCallback.onSendURL(strID, strUrl, result);
		
	}

	@Override
	public void onNavigateItem(byte[] szID, byte[] szURL) {
		Log.i(tag, "onNavigateItem");
		// Same decode pattern as onAddTabItem, forwarded as navigation.
		String strID=null;
		String strUrl=null;
		try {
			strID = new String(StringUtil.addUnicodeByteTitle(szID),"unicode");
			strUrl = new String(StringUtil.addUnicodeByteTitle(szURL),"unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "onNavigateItem strID:"+strID +" strUrl:"+strUrl);
		this.conferenceCallback.onNavigateItem(strID, strUrl);
	}
	
	/**
	 * Writes the public componentSet field.
	 */
	public void setComponetSet(int componentSet) {
		this.componentSet = componentSet;
	}
	
	/**
	 * Public resolution bounds that start at 0 and are replaced through the two setters below.
	 */
	public int nMaxResolutionWidth=0;
	public int nMaxResolutionHeight=0;
	@Override
	public void OnResolutionIsOverflower(int dwWidth, int dwHeight) {
		// The incoming width and height are forwarded unchanged; the listener's method name starts
		// with a lowercase o.
		Log.i(tag, "onREsolutionIsOverflower width="+dwWidth+" height="+dwHeight);
		this.conferenceCallback.onResolutionIsOverflower(dwWidth, dwHeight);
	}
	public void setnMaxResolutionWidth(int nMaxResolutionWidth) {
		this.nMaxResolutionWidth = nMaxResolutionWidth;
	}
	
	
	public void setnMaxResolutionHeight(int nMaxResolutionHeight) {
		this.nMaxResolutionHeight = nMaxResolutionHeight;
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onEndVote(byte[], int, long)
	 */
	@Override
	public void onEndVote(byte[] data, int len, long time) {
		// Like onRecieveOneVote, the whole array is decoded as UTF-8 and len only appears in the
		// logs; here time is forwarded alongside the text.
		Log.i(tag, "SDK onRecieveOneVote votelength:"+data.length+" length:"+len+" data:"+this.getData(data));
		String vote=null;
		try {
			vote = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "vote:"+vote+" length:"+len);
		this.conferenceCallback.OnEndVote(vote,time);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onCloseVote(byte[], int, long)
	 */
	@Override
	public void onCloseVote(byte[] data, int len, long time) {
		// Same decode as onEndVote, sent to the listener's close handler together with time.
		Log.i(tag, "SDK onRecieveOneVote votelength:"+data.length+" length:"+len+" data:"+this.getData(data));
		String vote=null;
		try {
			vote = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "vote:"+vote+" length:"+len);
		this.conferenceCallback.OnCloseVote(vote,time);
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onUpdatePaperTime(byte[], int)
	 */
	@Override
	public void onUpdatePaperTime(byte[] data, int len) {
		// The same UTF-8 decode of the whole array; only the text is forwarded.
		Log.i(tag, "SDK onRecieveOneVote votelength:"+data.length+" length:"+len+" data:"+this.getData(data));
		String vote=null;
		try {
			vote = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "vote:"+vote+" length:"+len);
		this.conferenceCallback.OnUpdatePaperTime(vote);
	}


	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onRecvStatistics(byte[], int)
	 */
	@Override
	public void onRecvStatistics(byte[] data, int len) {
		// The same UTF-8 decode of the whole array; only the text is forwarded.
		Log.i(tag, "SDK onRecieveOneVote votelength:"+data.length+" length:"+len+" data:"+this.getData(data));
		String vote=null;
		try {
			vote = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "vote:"+vote+" length:"+len);
		this.conferenceCallback.OnRecvStatistics(vote);
	}
    
	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onSyncTabPos(byte[], int, int)
	 */
	@Override
	public void onSyncTabPos(byte[] szTag, int xPos, int yPos) {
		// Unlike the other tab handlers, the tag is forwarded as raw bytes, so the listener must
		// decode it.
		this.conferenceCallback.onSyncTabPos(szTag, xPos, yPos);
		
	}

	/* (non-Javadoc)
	 * @see com.draritec.conference.callback.Callback#onRecieveVoteResult(byte[], int)
	 */
	@Override
	public void onRecieveVoteResult(byte[] data, int len) {
		Log.i(tag, "SDK onRecieveVoteResult votelength:"+data.length+" length:"+len+" data:"+this.getData(data));
		// The whole array is decoded as UTF-8 and the resulting string is forwarded; len is only
		// logged.
		String vote=null;
		try {
			vote = new String(data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i(tag, "vote:"+data+" length:"+len);
		this.conferenceCallback.onRecieveVoteResult(vote);
	}

	@Override
	public void onAsAttach(int unionId) {
		// Each attach and detach handler from here to the end forwards unionId unchanged to the
		// listener method of the same name.
		this.conferenceCallback.onAsAttach(unionId);
	}

	@Override
	public void onAsDetach(int unionId) {
		this.conferenceCallback.onAsDetach(unionId);
	}

	@Override
	public void onChatAttach(int unionId) {
		this.conferenceCallback.onChatAttach(unionId);
	}

	@Override
	public void onChatDetach(int unionId) {
		this.conferenceCallback.onChatDetach(unionId);
	}

	@Override
	public void onPollingAttach(int unionId) {
		this.conferenceCallback.onPollingAttach(unionId);
	}
	
	@Override
	public void onPollingDetach(int unionId) {
		this.conferenceCallback.onPollingDetach(unionId);
	}

	@Override
	public void onFtAttach(int unionId) {
		this.conferenceCallback.onFtAttach(unionId);
	}

	@Override
	public void onFtDetach(int unionId) {
		this.conferenceCallback.onFtDetach(unionId);
	}

	@Override
	public void onCbAttach(int unionId) {
		this.conferenceCallback.onCbAttach(unionId);
	}

	@Override
	public void onCbDetach(int unionId) {
		this.conferenceCallback.onCbDetach(unionId);
	}

	@Override
	public void onDsAttach(int unionId) {
		this.conferenceCallback.onDsAttach(unionId);
	}

	@Override
	public void onDsDetach(int unionId) {
		this.conferenceCallback.onDsDetach(unionId);
	}

	@Override
	public void onDsAttachWB(int unionId) {
		// The whiteboard variants are separate events from onDsAttach and onDsDetach and reach
		// separate listener methods.
		this.conferenceCallback.onDsAttachWB(unionId);
	}

	@Override
	public void onDsDetachWB(int unionId) {
		this.conferenceCallback.onDsDetachWB(unionId);
	}
	
	
}
