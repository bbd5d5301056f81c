/*
 * Declares the callbacks through which a conference session reports events to the app: tab and URL
 * sync, roster changes, page, document and whiteboard switching, annotation creation and removal,
 * chat, file transfer, votes, and desktop sharing and control. An implementer receives each event
 * as a single method call with ids, flags or domain beans as arguments. Only onCanGetDataTokens
 * returns anything to the caller; every other method is void.
 */
package com.draritec.conference.callback.api;

import com.draritec.conference.domain.AnnotationBean;
import com.draritec.conference.domain.BlockBean;
import com.draritec.conference.domain.DocBean;
import com.draritec.conference.domain.DtCtrlData;
import com.draritec.conference.domain.FileBean;
import com.draritec.conference.domain.MessageBean;
import com.draritec.conference.domain.PageBean;
import com.draritec.conference.domain.UserBean;

import java.util.List;

public interface ConferenceCallback {
	/**
	 * Tab events key tabs by a String id and carry the int id of the user who acted;
	 * onSendAddNewTab also passes a display name and onSendURL the address to load.
	 */
	void	   onSendActiveTab(String tabId, int userId);
	void	   onSendAddNewTab(String tabId, String tabName, int userId);
	void	   onSendURL(String tabId, String url, int userId);
	void	   onSendRemoveTab(String tabId, int userId);
	/**
	 * Tab positions arrive as raw bytes along with two int qualifiers, dataType and isImageTab,
	 * which are left to the implementer to interpret.
	 */
	void	   onSyncTabPos(byte[] data, int dataType, int isImageTab);
	void       onReconnectServer(int	reason);
	void	   onNoConfig();
	
	/**
	 * 
	 * @return true:可以获得更多消息 false:不可以获得更多消息
	 */
	boolean	   onCanGetDataTokens(Boolean canGetDataToke); 
	/**
	 * 成员事件
	 */
	void 	   onRosterUpdate(int msgType, UserBean u);
	/**
	 * New pages and whiteboards arrive as full PageBean objects, while closing and switching
	 * identify a page only by item id and index.
	 */
	void	   onPageData(PageBean cbpage);
	void	   onNewPage(PageBean cbpage);
	void	   onNewWhiteBoard(PageBean cbpage);
	void	   onPageClose(int itemid, int index);
	void 	   onSwitchPage(int itemid, int index);
	void	   onCloseDoc(int itemid);
	void  	   onSwitchDoc(int itemid);
	/**
	 * Each annotation shape has its own creator taking the same AnnotationBean type, so the method
	 * called is what tells the shapes apart.
	 */
	void       onCreateLineAnnt(AnnotationBean annt);
	void	   onCreatePolyLineAnnt(AnnotationBean annt);
	void       onCreateRectAnnt(AnnotationBean annt);
	void       onCreateEllipseAnnt(AnnotationBean annt);
	void       onCreatePolygonAnnt(AnnotationBean annt);
	/**
	 * Removing one annotation also passes a stroke colour, while removing all of them needs only
	 * the id and page number.
	 */
	void       onRemoveAnnotation(int id, int pagenum, int strokecolor);
	void       onRemoveAllAnnotation(int id, int pagenum);
	
	/**
	 * 白板事件
	 */
	void       onCloseWhiteBoard(int pageNum, int pageId);
	/**
	 * Whiteboards are identified by both page number and page id, unlike document pages, which use
	 * item id and index.
	 */
	void       onSwitchWhiteBoard(int pageNum, int pageId);
	
	
	/**
	 * The join result is only an int status code, and its values are not defined in this
	 * interface.
	 */
	void onJoinConf(int status);
	/**
	 * 
	 * 描述 离开会议通知
	 */
	void onLeaveConference(int userId);
	
	void onInitBrowser(int len, int type);
	
	void onShareDoc(DocBean db);
	
	void onReceiveChat(MessageBean msg);
	
	/**
	 * 
	 * 描述 禁止公聊消息发送
	 */
	void onEnablePublicChat(Boolean enable);
	/**
	 * 
	 * 描述 禁止私聊消息发送
	 */
	void onEnablePrivateChat(boolean enable);
	/**
	 * 
	 * 描述 最大文件传输限制
	 */
	void setMaxFileSize(long maxFileSize);
	
	/**
	 * 
	 * 描述 设置文件传输流量限制
	 */
	void setMaxAllFileSize(long maxAllFileSize);
	/********************************************************************************/
	/**
	 * 面对面分享事件
	 * 
	 */
	void onDsAttach(int userId);
	
	/**
	 * Mirrors onDsAttach for the same user id; the Ds, DsWB, Polling, Cb, Chat, Ft and As items
	 * each come as such an attach and detach pair.
	 */
	void onDsDetach(int userId);
	
	void onDsAttachWB(int userId);
	
	void onDsDetachWB(int userId);
	
	void onPollingAttach(int userId);
	
	void onPollingDetach(int userId);
	
	/**
	 * End and close pass a vote id with a long value, while single votes and results arrive as
	 * plain strings.
	 */
	void OnEndVote(String voteID, long alltime);
	void OnCloseVote(String voteID, long fin);
	void onRecieveOneVote(String vote);
	void onRecieveVoteResult(String result);
	void OnUpdatePaperTime(String paperTime);
	/**
	 * This callback takes a short file id, whereas onCancelShareFile and onGetFileStatus take int
	 * file ids.
	 */
	void onFileStatus(int userId, int errCode, short fileId);
	/**
	 * 
	 * 描述 接收客户端状态
	 */
	void OnRecvStatistics(String data);
	
	/**
	 * 发送文件请求
	 * @param sendID
	 */
	void onSendFile(FileBean sendID);
	
	/**
	 * 申请/抢占远程桌面控制权
	 * @param userId
	 */
	void onApplyCtrl(int userId);
	
	/**
	 * 启动远程桌面控制
	 */
	void onStartCtrl();
	
	/**
	 * 结束远程桌面控制权
	 */
	void onEndCtrl();
	
	/**
	 * 根据文件ID取消分享文件
	 * @param fileId
	 */
	void onCancelShareFile(int fileId, String serverFid);
	
	/**
	 * 创建文本注释
	 */
	void onCreateTextAnntNew(int docId,
			int pageId,
			int annotId, 
			List mPoints,
			int ptStyle, 
			String text, 
			String fontName, 
			int fontColor,
			int fontSize,
			boolean fontBold, 
			boolean fontItalic, 
			boolean fontUnderline);

	/**
	 * 创建文本注释
	 * @param docId
	 * @param pageId
	 * @param annotId
	 * @param userId
	 * @param widths
	 * @param text
	 * @param size
	 * @param data
	 */
	void onCreateTextAnnt(int docId,
		int pageId,
		int userId, 
		int annotId,
		float[] xs,
		float[] ys,
		int strokecolor,
		float[] widths, 
		String text, 
		int size, 
		byte[] data);
	
	/**
	 * Check and highlight annotations arrive as AnnotationBean, like the other shapes; text
	 * annotations instead have list-based, array-based and AnnotationBean variants.
	 */
	void onCreateCheckAnnt(AnnotationBean annt);
	
	/**
	 * 创建高亮注释
	 * @param annt
	 */
	void onCreateHilightAnnt(AnnotationBean annt);
	
	/**
	 * 
	 * 描述 接收文件数据
	 */
	void onGetFileData(BlockBean block);
	
	/**
	 * 
	 * 描述 获取文件传输状态
	 */
	void onGetFileStatus(int msgCmd, int srcUserId,int nFileId, short status);
	
		
	/**
	 * 
	 * 描述 CB项
	 */
	void onCbAttach(int UserId);
	
	/**
	 * 
	 * 描述 移除CB项
	 */
	void onCbDetach(int UserId);
	
	/**
	 * 
	 * 描述 文本项
	 */
	void onChatAttach(int UserId);
	
	/**
	 * 
	 * 描述 移除文本项
	 */
	void onChatDetach(int UserId);
	
	/**
	 * 
	 * 描述 文件项
	 */
	void onFtAttach(int UserId);
	
	/**
	 * 
	 * 描述 移除文件项
	 */
	void onFtDetach(int UserId);
	
	void onAsAttach(int UserId);
	
	void onAsDetach(int UserId);
	
	/**
	 * The sharer-side pause, start and stop notifications carry no user id or other argument.
	 */
	void onNotifySharerPauseShareDt();
	
	void onNotifySharerStartShareDt();
	/**
	 * 
	 * 描述 停止分享项
	 */
	void onNotifySharerStopShareDt();
	/**
	 * Viewer-side start and stop of a desktop share, separate from the sharer-side notifications
	 * above.
	 */
	void onNotifyBrowseDtShareStart();
	void onNotifyBrowseDtShareStop();
	void onRecApplyDtCtrl(int UserId);
	/**
	 * Takes no arguments, unlike onLeaveConference, which names the user who left.
	 */
	void onLeaveConferenceConfirm();
	/**
	 * Overload of onCreateTextAnnt that takes an AnnotationBean, whereas the other overload takes
	 * raw coordinate, width and data arrays.
	 */
	void onCreateTextAnnt(AnnotationBean annt);
	/**
	 * Tab items are keyed by String user ids here, while most other callbacks use int ids.
	 */
	void onAddTabItem(String UserId, String UserName);
	void onDelTabItem(String UserId);
	void onActTabItem(String UserId);
	void onNavigateItem(String UserId, String UserName);
	void onNotifySharerCtrlState(int UserId);
	void onNotifyCtrlerCtrlState(int UserId);
	/**
	 * Both parameters are int.
	 */
	void onResolutionIsOverflower(int UserId, int UserName);
	/**
	 * Share data arrives as a byte array in the second parameter, together with the sender's int
	 * id and an int keyCode.
	 */
	void onReceiveShareData(int UserId, byte[] UserName, int keyCode); 
	void onReceiveCtrlDtData(DtCtrlData bean);

}
