/*
 * Bridges a conference SDK's callbacks to a MeetingViewCallback view and drives three flows of a
 * data meeting: joining, desktop-share frames and shared-document pages. getInstance gives a
 * process-wide instance; init and setView must run before connectMeeting, which builds the join
 * URL and hands it to a background thread, while joinMeeting blocks on mJoinResult until
 * onJoinConf or onLeaveConference posts a result or 35 seconds pass. Desktop-share frames come in
 * through onReceiveShareData, are throttled through mHandler and are decoded in handleShareMessage
 * at the size that onInitBrowser announced. Document pages are tracked in mPageState: the server's
 * page becomes the pending page, and onPageData renders a page when no desktop share is active and
 * either the view follows the server or a local turn is pending. Flags such as mHasDeskShare,
 * mDShareBreak, mIsNeedTurn and mIsNeedSync are shared by these paths and decide which image the
 * view shows.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.ScreenInfo;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.draritec.conference.callback.api.ConferenceCallback;
import com.draritec.conference.domain.AnnotationBean;
import com.draritec.conference.domain.BlockBean;
import com.draritec.conference.domain.DocBean;
import com.draritec.conference.domain.DtCtrlData;
import com.draritec.conference.domain.FileBean;
import com.draritec.conference.domain.MessageBean;
import com.draritec.conference.domain.PageBean;
import com.draritec.conference.domain.UserBean;
import com.draritec.conference.service.ConferenceService;
import com.draritec.conference.service.DocumentService;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public final class DataMeetingManager implements ConferenceCallback
{
    /**
     * Filled lazily by getInstance and set back to null by releaseInstance, so the next
     * getInstance builds a new manager with fresh state.
     */
    private static DataMeetingManager mInstance;
    
    /**
     * 数据会议对外调用的基础flag
     */
    public int baseComponentFlags = 256;
    
    /**
     * Bit flag ORed with the base and doc flags in perforRestrain when the device is not judged
     * low-performance.
     */
    public int shareComponentFlag = 2048;
    
    public int docComponentFlag = 4;
    
    /**
     * Package-private SDK service; perforRestrain reads it, so perforRestrain must only run on a
     * constructed manager.
     */
    ConferenceService mConfService;
    private DocumentService mDocService;
    
    /**
     * Screen size read in init; used as the fallback bitmap size in handleShareMessage and to size
     * document decoding in onPageData.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Desktop-share size announced by onInitBrowser; handleShareMessage compares it with the last
     * frame size to decide when to rebuild the bitmap.
     */
    private int mBrowserWidth;
    private int mBrowserHeight;
    
    /**
     * 桌面共享数据允许接收的最大长度
     */
    int mMaxDataLength;
    
    /**
     * Set when the remote share stops or its resolution overflows; while set, onReceiveShareData
     * drops incoming data and handleShareMessage draws nothing. Only init and onInitBrowser clear
     * it.
     */
    private boolean mDShareBreak = false;
    
    /**
     * Holds the current document, its pages, the server's pending page, the page last received and
     * the page shown locally, plus whether the view follows the server.
     */
    private PageState mPageState = new PageState();
    /**
     * While true, onPageData skips rendering document pages so the desktop share keeps the screen.
     */
    private boolean mHasDeskShare = false;
    private boolean mHasDocShare = false;
    /**
     * True while a document bitmap is on screen; the first desktop frame after that calls
     * onDataSharePaused once and clears it.
     */
    private boolean mIsShowDoc = false;
    
    /**
     * 同步服务端页面后，收到页面数据时恢复同步状态
     */
    private boolean mIsNeedSync = false;
    /**
     * Asks onPageData to render the next page data even when follow mode is off; set by local page
     * turns, syncServerPage and showCurrentPage, and cleared at the end of onPageData.
     */
    private boolean mIsNeedTurn = false;
    
    /**
     * 桌面共享允许的最大分辨率
     */
    int mMaxWidth;
    /**
     * Both stay 0 on a low-performance device, because perforRestrain only sets them on the
     * full-component path.
     */
    int mMaxHeight;
    
    /**
     * 1 表示低性能设备，只开启基础组件
     */
    int mPerforRes = 0;
    /**
     * Guards leaveMeeting against sending a second leave request before onLeaveConference or
     * onLeaveConferenceConfirm arrives.
     */
    private boolean mIsLeavening = false;
    /**
     * Result slot shared by the joining thread and the SDK callbacks: code 2 means the join
     * succeeded and 3 means it failed or a leave arrived, and joinMeeting logs 1 as a timeout.
     */
    private final ResultWaiter mJoinResult = new ResultWaiter();
    
    /**
     * Set through setView; the callbacks use it without a null check, so it must be set before
     * joining.
     */
    private MeetingViewCallback mCallback;
    
    /**
     * Starts at -1 so that the first frame always differs from the browser size and forces a
     * bitmap to be built.
     */
    int mLastDataWidth = -1;
    int mLastDataHeight = -1;
    
    /**
     * Delivers desktop-share frames on the thread it was bound to; onReceiveShareData keeps only
     * the latest frame pending in it.
     */
    private Handler mHandler = new MainHandler(this);
    
    /**
     * Classifies the device from screen pixels and model suffix, then tells the SDK which
     * components to enable. For example, 1280x720 is 921,600 pixels, under 2,000,000, so the
     * device gets mPerforRes 1, while 1920x1080 is 2,073,600 pixels and passes unless its model
     * matches one of the listed suffixes.
     */
    static void perforRestrain(DataMeetingManager pManager)
    {
        try
        {
            int width = ScreenInfo.getScreenWidth();
            int pixels = ScreenInfo.getScreenHeight() * width;
            String model = Build.MODEL;
            // Build.MODEL can be null, and endsWith needs a non-null string, so null becomes empty
            // and matches no suffix.
            if (model == null)
            {
                model = "";
            }
            
            if (pixels < 2000000)
            {
                pManager.mPerforRes = 1;
            }
            else if (model.endsWith("N7100") || model.endsWith("N7102") || model.endsWith("N7105") || model.endsWith("N7108")
                || model.endsWith("N719") || model.endsWith("I9220") || model.endsWith("I9228") || model.endsWith("I9220")
                || model.endsWith("I889"))
            {
                pManager.mPerforRes = 1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        if (pManager.mPerforRes == 1)
        {
            // Low-performance path: only the base component is enabled, and mMaxDataLength stays
            // 0, so onReceiveShareData drops any share data of positive length.
            pManager.mConfService.setComponet(pManager.baseComponentFlags);
        }
        else
        {
            pManager.mConfService.setComponet(pManager.baseComponentFlags | pManager.shareComponentFlag | pManager.docComponentFlag);
            pManager.mMaxWidth = 2736;
            pManager.mMaxHeight = 1824;
            // Four bytes per pixel at the maximum resolution: 2736 * 1824 = 4,990,464 pixels,
            // times 4 gives 19,961,856 bytes, the largest share payload onReceiveShareData
            // accepts.
            pManager.mMaxDataLength = pManager.mMaxHeight * pManager.mMaxWidth * 4;
            pManager.mConfService.setnMaxResolutionWidth(pManager.mMaxWidth, pManager.mMaxHeight);
        }
        // mPerforRes is reported to the view in onJoinConf and only reset to 0 there.
        LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting:perforRestrain mPerforRes==" + pManager.mPerforRes);
    }
    
    /**
     * Obtains the SDK conference and document services and starts with an empty page list.
     */
    public DataMeetingManager()
    {
        if (null == mConfService)
        {
            mConfService = ConferenceService.getInstance();
        }
        
        if (null == mDocService)
        {
            mDocService = DocumentService.getInstance();
        }
        
        mPageState.clearPages();
    }
    
    /**
     * Builds the manager on first use and returns the same object until releaseInstance clears it.
     */
    public static DataMeetingManager getInstance()
    {
        DataMeetingManager result;
        if (null != mInstance)
        {
            result = mInstance;
        }
        else
        {
            result = new DataMeetingManager();
            mInstance = result;
        }
        
        return result;
    }
    
    public static void releaseInstance()
    {
        mInstance = null;
    }
    
    /**
     * Must run before joining: it records the screen size and clears the share, sync and leave
     * flags of a previous meeting. mPageState, mIsShowDoc and the last frame size keep their
     * values.
     */
    public final void init(Context pContext)
    {
        mScreenWidth = DensityUtil.getScreenWidth(pContext);
        mScreenHeight = DensityUtil.getScreenHeight(pContext);
        
        mDShareBreak = false;
        mHasDeskShare = false;
        mHasDocShare = false;
        mIsNeedSync = false;
        mIsNeedTurn = false;
        
        mIsLeavening = false;
    }
    
    /**
     * Keeps only the host of the given URL and puts it behind an http scheme, dropping the
     * original scheme, port, path and query; a malformed URL gives null.
     */
    private static String buildHttpHost(String pHost)
    {
        String host = null;
        try
        {
            host = new URL(pHost).getHost();
            host = "http://" + host;
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        
        return host;
    }
    
    public final void setView(MeetingViewCallback pView)
    {
        this.mCallback = pView;
    }
    
    /**
     * Builds the conference join URL from pInfo, sets the server key when one is given, and starts
     * the join on a new thread so that the caller does not wait.
     */
    public final void connectMeeting(DataUrlEntry pInfo)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting:buildUrl");
        StringBuilder builder = new StringBuilder();
        
        String confUrl = buildHttpHost(pInfo.getConfURL());
        // A null host from buildHttpHost becomes empty so that URLEncoder.encode below gets a
        // non-null string.
        if (TextUtils.isEmpty(confUrl))
        {
            confUrl = "";
        }
        
        builder.append("http://");
        builder.append(pInfo.getServerAddr()).append("/conference/ci.action");
        
        // A temporary token selects the first version string; without one, the conference token is
        // used with version v1.
        String version = "V3R8C30";
        String token = pInfo.getTempToken();
        if (TextUtils.isEmpty(token))
        {
            token = pInfo.getConfToken();
            version = "v1";
        }
        
        // The conference id, token and mode are appended as they are, while subject, participant,
        // user name and config URLs go through URL encoding; encoding a null value throws, so
        // those pInfo getters must return non-null.
        String url =
            builder.append("?version=" + version)
                .append("&token=" + token)
                .append("&conferenceID=" + pInfo.getConfId())
                .append("&subject=" + URLEncoder.encode(pInfo.getDataUrl()))
                .append("&participantID=" + URLEncoder.encode(pInfo.getConfPartId()))
                .append("&userName=" + URLEncoder.encode(pInfo.getMediaUrl()))
                .append("&language=chinese")
                .append("&configURL=" + URLEncoder.encode(confUrl))
                .append("&backURL=" + URLEncoder.encode(confUrl))
                .append("&enableWebAV=false")
                .append("&confMode=" + pInfo.getConfMode())
                .append("&svnMode=1")
                .append("&httpCFG=0")
                .append("&ucNumber=111")
                .toString();
        
        {
            // The key is set before the join thread starts, so the SDK has it when joinConf runs.
            if (!TextUtils.isEmpty(pInfo.getServerUrl()))
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->loginDataMeeting setKey");
                mConfService.setKey(pInfo.getServerUrl());
            }
            else
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->loginDataMeeting key is null & not set");
            }
            
            DeferredMeetingCall call = new DeferredMeetingCall(this, url);
            new Thread(call).start();
        }
    }
    
    /**
     * Blocking join, meant for a background thread: it waits up to 35 seconds for onJoinConf or
     * onLeaveConference to post a result, then reports failure or success to the view. A timeout,
     * an unknown code or an exception is only logged.
     */
    public final void joinMeeting(String pUrl)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting:joinConfMeeting");
        try
        {
            // The slot is cleared before joinConf so that a result left over from an earlier join
            // or leave cannot be read as this one's.
            mJoinResult.clear();
            mConfService.joinConf(this, pUrl);
            // 日志中不输出token
            LogHelper.logError("dataMeeting", "dataMeeting--->url:" + (pUrl == null ? null : pUrl.replaceAll("token=[^&]*", "token=***")));
            mJoinResult.waitForResult(35000L);
            
            int result = mJoinResult.getResult();
            if (result == 1)
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting:time out.35s");
            }
            else if (result == 3)
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting:result failed");
                mCallback.onDataConfJoinFailed();
            }
            else if (result == 2)
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting: RESULT_OK");
                mCallback.onDataConfUpdated();
            }
            else
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting:other " + result);
            }
        }
        catch (InterruptedException e)
        {
            LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting: 1 error msg=" + e.getMessage());
        }
        catch (ExceptionInInitializerError e)
        {
            LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting: 2 error msg=" + e.getMessage());
        }
        catch (Exception e)
        {
            LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting: 3 error msg=" + e.getMessage());
        }
    }
    
    /**
     * This callback and most other annotation, tab, file, vote, control and attach/detach
     * callbacks below only write a log line and leave the manager's state unchanged.
     */
    @Override
    public final void onActTabItem(String arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onActTabItem arg0");
    }
    
    @Override
    public final void onAddTabItem(String arg0, String arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onAddTabItem arg0  arg1");
    }
    
    @Override
    public final void onApplyCtrl(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onApplyCtrl arg0");
    }
    
    /**
     * Lets the view decide whether data tokens may be taken; pResult is unboxed, so a null Boolean
     * would throw here.
     */
    @Override
    public final boolean onCanGetDataTokens(Boolean pResult)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCanGetDataTokens, result is " + pResult);
        
        return mCallback.onDataTokensQueried(pResult.booleanValue());
    }
    
    @Override
    public final void onCancelShareFile(int arg0, String arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCancelShareFile");
    }
    
    @Override
    public final void onCloseWhiteBoard(int arg0, int arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCloseWhiteBoard");
    }
    
    @Override
    public final void onCreateCheckAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreateCheckAnnt");
    }
    
    @Override
    public final void onCreateEllipseAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreateEllipseAnnt");
    }
    
    @Override
    public final void onCreateHilightAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreateHilightAnnt");
    }
    
    @Override
    public final void onCreateLineAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreateLineAnnt");
    }
    
    @Override
    public final void onCreatePolyLineAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreatePolyLineAnnt");
    }
    
    @Override
    public final void onCreatePolygonAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreatePolygonAnnt");
    }
    
    @Override
    public final void onCreateRectAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreateRectAnnt");
    }
    
    @Override
    public final void onCreateTextAnnt(AnnotationBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onCreateTextAnnt");
    }
    
    @Override
    public final void onDelTabItem(String arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onDelTabItem");
    }
    
    @Override
    public final void onEnablePrivateChat(boolean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onEnablePrivateChat");
    }
    
    @Override
    public final void onEnablePublicChat(Boolean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onEnablePublicChat");
    }
    
    @Override
    public final void onEndCtrl()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onEndCtrl");
    }
    
    @Override
    public final void onFileStatus(int arg0, int arg1, short arg2)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onFileStatus");
    }
    
    @Override
    public final void onGetFileData(BlockBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onGetFileData");
    }
    
    @Override
    public final void onGetFileStatus(int arg0, int arg1, int arg2, short arg3)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onGetFileStatus");
    }
    
    /**
     * Reports the join code and device class to the view, resets the class to 0, and wakes
     * joinMeeting: 0 becomes success code 2 and any other value failure code 3.
     */
    @Override
    public final void onJoinConf(int pResult)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->join data meeting--->onJoinConf-----result==" + pResult + "  mPerforRes==" + mPerforRes);
        
        mCallback.onJoinDataMeetingResult(pResult, mPerforRes);
        mPerforRes = 0;
        if (pResult == 0)
        {
            mJoinResult.notifyResult(2);
        }
        else
        {
            mJoinResult.notifyResult(3);
        }
    }
    
    /**
     * Clears the leaving guard and posts failure code 3, so a join still waiting in joinMeeting
     * returns as failed and calls onDataConfJoinFailed.
     */
    @Override
    public final void onLeaveConference(int pResult)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onLeaveConference-----result==" + pResult);
        mIsLeavening = false;
        mJoinResult.notifyResult(3);
    }
    
    @Override
    public final void onLeaveConferenceConfirm()
    {
        LogHelper.logDebug("dataMeeting", "dataMeeting--->onLeaveConferenceConfirm-----");
        mIsLeavening = false;
    }
    
    /**
     * Sends at most one leave request until a leave callback resets mIsLeavening; later calls
     * before that do nothing.
     */
    public final void leaveMeeting()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->leaveDataMeeting---leaveConf()   isLeavening==" + mIsLeavening);
        if (!mIsLeavening)
        {
            mIsLeavening = true;
            mConfService.leaveConf();
        }
    }
    
    @Override
    public final void onNavigateItem(String arg0, String arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNavigateItem");
    }
    
    @Override
    public final void onNewWhiteBoard(PageBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNewWhiteBoard");
    }
    
    @Override
    public final void onNoConfig()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNoConfig");
    }
    
    /**
     * Start of a remote desktop share: stores the frame size that handleShareMessage expects,
     * clears the break flag and marks the share active, which stops document rendering in
     * onPageData.
     */
    @Override
    public final void onInitBrowser(int pWidth, int pHeight)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onInitBrowser-----width==" + pWidth + "  height==" + pHeight);
        this.mBrowserWidth = pWidth;
        this.mBrowserHeight = pHeight;
        
        mDShareBreak = false;
        mHasDeskShare = true;
        mCallback.onDeskShareStarted(pWidth, pHeight);
    }
    
    @Override
    public final void onNotifyBrowseDtShareStart()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifyBrowseDtShareStart-----");
    }
    
    /**
     * The share exceeds the maximum resolution: frames are blocked from now on, and the current
     * document page, if any, is drawn again.
     */
    @Override
    public final void onResolutionIsOverflower(int pMaxWidth, int pMaxHeight)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onResolutionIsOverflower-----maxWidth==" + pMaxWidth + "  maxHeight==" + pMaxHeight);
        
        mDShareBreak = true;
        mHasDeskShare = false;
        mCallback.onDSResolutionOverflow();
        showCurrentPage();
    }
    
    /**
     * Filters share data on the SDK thread and hands it to mHandler. Pending frames are removed
     * first and the new one is delayed by 100 ms, so during a burst only the last frame within
     * each quiet 100 ms window gets decoded.
     */
    @Override
    public final void onReceiveShareData(int pCMD, byte[] pDataBuf, int pLen)
    {
        LogHelper.logDebug("dataMeeting", "dataMeeting--->onReceiveShareData-----length==" + pLen);
        // mMaxDataLength is 0 unless the full components were enabled, so on a low-performance
        // device every frame with data is dropped here.
        if ((pLen > mMaxDataLength) || mDShareBreak)
        {
            LogHelper.logDebug("dataMeeting", "dataMeeting--->data's length is voer maxLength.Or is stop");
            return;
        }
        else
        {
            if (pDataBuf != null)
            {
                mHandler.removeCallbacksAndMessages(null);
                Message localMessage = Message.obtain();
                localMessage.obj = pDataBuf;
                mHandler.sendMessageDelayed(localMessage, 100);
            }
        }
    }
    
    /**
     * Decodes one queued frame. The bitmap is rebuilt only when the browser size differs from the
     * last frame size; a non-positive browser size falls back to the screen size, passed height
     * first.
     */
    public final void handleShareMessage(Message pMsg)
    {
        if ((this.mLastDataWidth != this.mBrowserWidth) || (this.mLastDataHeight != this.mBrowserHeight))
        {
            this.mLastDataWidth = this.mBrowserWidth;
            this.mLastDataHeight = this.mBrowserHeight;
            if ((this.mLastDataWidth > 0) && (this.mLastDataHeight > 0))
            {
                DataImageHelper.initBitmap(this.mLastDataWidth, this.mLastDataHeight);
            }
            else
            {
                DataImageHelper.initBitmap(this.mScreenHeight, this.mScreenWidth);
            }
        }
        
        byte[] data = (byte[])pMsg.obj;
        if (data == null)
        {
            return;
        }
        
        // A frame must hold exactly width * height * 4 bytes for the recorded size, for example
        // 1280 * 720 * 4 = 3,686,400. A frame of any other length, including one from before a
        // size change, is skipped; when the recorded size is 0 by 0, every non-empty frame fails
        // this check.
        if (data.length != this.mLastDataWidth * this.mLastDataHeight * 4)
        {
            return;
        }
        
        LogHelper.logDebug("dataMeeting", "dataMeeting--->isDShareBreak==" + mDShareBreak + "  isShowDoc==" + mIsShowDoc);
        // mDShareBreak is checked again because it can be set after the frame was queued.
        if (!mDShareBreak)
        {
            // Switching from a document view to desktop frames notifies the view once, on the
            // first frame.
            if (mIsShowDoc)
            {
                mCallback.onDataSharePaused();
                mIsShowDoc = false;
            }
            
            Bitmap bitmap = DataImageHelper.decodeFrame(data);
            LogHelper.logDebug("dataMeeting",
                "dataMeeting--->length---handleDSBitmap==" + ((bitmap == null) ? 0 : bitmap.getRowBytes() * bitmap.getHeight()));
            if (bitmap != null)
            {
                mCallback.onDeskShareBitmapShown(bitmap);
            }
        }
    }
    
    /**
     * End of the remote desktop share: frames are blocked, the view is told, and the last received
     * document page is drawn again if a document is shared.
     */
    @Override
    public final void onNotifyBrowseDtShareStop()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifyBrowseDtShareStop-----");
        mHasDeskShare = false;
        mDShareBreak = true;
        mCallback.onDataShareEnded();
        showCurrentPage();
    }
    
    @Override
    public final void onNotifySharerPauseShareDt()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifySharerPauseShareDt-----");
    }
    
    @Override
    public final void onNotifySharerStartShareDt()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifySharerStartShareDt-----");
    }
    
    @Override
    public final void onNotifySharerStopShareDt()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifySharerStopShareDt-----");
    }
    
    @Override
    public final void onNotifyCtrlerCtrlState(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifyCtrlerCtrlState");
    }
    
    @Override
    public final void onNotifySharerCtrlState(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onNotifySharerCtrlState");
    }
    
    @Override
    public final void onRecApplyDtCtrl(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onRecApplyDtCtrl");
    }
    
    /**
     * Chat messages go straight to the view without changing any manager state.
     */
    @Override
    public final void onReceiveChat(MessageBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onReceiveChat");
        mCallback.onMessageReceived(arg0);
    }
    
    @Override
    public final void onReceiveCtrlDtData(DtCtrlData arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onReceiveCtrlDtData");
    }
    
    @Override
    public final void onRecieveOneVote(String arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onRecieveOneVote");
    }
    
    /**
     * The view is told after any reconnect attempt, whatever the result code is.
     */
    @Override
    public final void onReconnectServer(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onReconnectServer-----result==" + arg0);
        mCallback.onShareStateChanged();
    }
    
    @Override
    public final void onRemoveAllAnnotation(int arg0, int arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onRemoveAllAnnotation");
    }
    
    @Override
    public final void onRemoveAnnotation(int arg0, int arg1, int arg2)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onRemoveAnnotation");
    }
    
    @Override
    public final void onRosterUpdate(int arg0, UserBean arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onRosterUpdate");
    }
    
    @Override
    public final void onSendActiveTab(String arg0, int arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSendActiveTab");
    }
    
    @Override
    public final void onSendAddNewTab(String arg0, String arg1, int arg2)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSendAddNewTab");
    }
    
    @Override
    public final void onSendFile(FileBean arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSendFile");
    }
    
    @Override
    public final void onSendRemoveTab(String arg0, int arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSendRemoveTab");
    }
    
    @Override
    public final void onSendURL(String arg0, String arg1, int arg2)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSendURL");
    }
    
    @Override
    public final void onStartCtrl()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onStartCtrl");
    }
    
    /**
     * New shared document: it becomes the current one, follow mode is turned on, pages from an
     * earlier document are cleared, and page id 0 is recorded as pending until onPageData supplies
     * the real id.
     */
    @Override
    public final void onShareDoc(DocBean pDoc)
    {
        if (pDoc == null)
        {
            LogHelper.logError("dataMeeting", "dataMeeting--->doc:onShareDoc-----doc is null");
            return;
        }
        mHasDocShare = true;
        
        mPageState.setCurrentDoc(pDoc);
        
        mCallback.onShareDocCallBack();
        mPageState.setEnabled(true);
        mPageState.clearPages();
        mPageState.setPendingPage(pDoc.getDocID(), 0);
        
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onShareDoc-----info: id==" + pDoc.getDocID() + "  title==" + pDoc.getTitle() + "  pageCount==" + pDoc.getPageCount());
    }
    
    /**
     * Doc id 0 is ignored; another document turns follow mode on and becomes pending with page id
     * 0, while the document already pending is left untouched.
     */
    @Override
    public final void onSwitchDoc(int pDocId)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onSwitchDoc-----docId==" + pDocId);
        if (pDocId != 0)
        {
            PageBean pending = mPageState.getPendingPage();
            if ((pending == null ? 0 : pending.getDocID()) != (pDocId))
            {
                mPageState.setEnabled(true);
                mPageState.setPendingPage(pDocId, 0);
            }
        }
    }
    
    /**
     * Removes the document's pages; once no pages remain, document sharing counts as over and the
     * view is cleared.
     */
    @Override
    public final void onCloseDoc(int pDocId)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onCloseDoc-----docId==" + pDocId);
        
        if (mPageState != null)
        {
            mPageState.removeDoc(pDocId);
            if ((mPageState.getDocPages() == null) || (mPageState.getDocPages().size() <= 0))
            {
                mHasDocShare = false;
            }
        }
        
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onCloseDoc-----hasDocShare==" + mHasDocShare);
        if (!mHasDocShare)
        {
            mCallback.onDataCleared();
        }
    }
    
    /**
     * Pages are only collected here; getPageCount in onPageData counts them for the page
     * indicator.
     */
    @Override
    public final void onNewPage(PageBean pPage)
    {
        if (pPage != null)
        {
            LogHelper.logError("dataMeeting",
                "dataMeeting--->doc:onNewPage-----pageDocId==" + pPage.getDocID() + "pageBean id==" + pPage.getPageID() + "  page.height==" + pPage.getHeight()
                    + "  page.width==" + pPage.getWidth());
            mPageState.addPage(pPage);
        }
    }
    
    /**
     * Only records the server's current page; nothing is drawn until its data arrives in
     * onPageData, and only if follow mode or a local turn allows it.
     */
    @Override
    public final void onSwitchPage(int pDocId, int pPageId)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onSwitchPage-----docId==" + pDocId + "  pageId==" + pPageId);
        mPageState.setPendingPage(pDocId, pPageId);
    }
    
    /**
     * 判断是否需要同步切图
     * @param pDocId 文档Id
     * @param pPageId 页id
     */
    private boolean isNeedSwitch(int pDocId, int pPageId)
    {
        LogHelper.logError("dataMeeting",
            "dataMeeting--->doc:isNeedSwitch-----mPageState.isSync():" + mPageState.isEnabled() + "  isLocalSwitch==" + mIsNeedTurn);
        boolean result = mPageState.isEnabled() || mIsNeedTurn;
        return result;
    }
    
    /**
     * Handles every arriving page image. It always records the page as the last received one,
     * fills in a pending page id of 0 for the same document, and draws the page only when no
     * desktop share is active and isNeedSwitch allows it.
     */
    @Override
    public final void onPageData(PageBean pPageBean)
    {
        if (pPageBean == null)
        {
            LogHelper.logError("dataMeeting", "dataMeeting--->doc:onPageData---page is null");
            return;
        }
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onPageData-----pageBean data==" + pPageBean);
        byte[] data = pPageBean.getRawDate();
        
        // The page is stored before any check, so showCurrentPage can draw it again later even if
        // it is not rendered now.
        mPageState.setShownPage(pPageBean);
        int docId = pPageBean.getDocID();
        int pageId = pPageBean.getPageID();
        
        PageBean mPagePendingPage = mPageState.getPendingPage();
        // Resolves the pending page left by onShareDoc or onSwitchDoc: with pending (7, 0) and
        // data for doc 7 page 12, the pending page becomes (7, 12).
        if ((mPagePendingPage != null) && (mPagePendingPage.getPageID() == 0) && (docId == mPagePendingPage.getDocID()))
        {
            mPageState.setPendingPage(docId, pageId);
        }
        
        if (!mHasDeskShare && isNeedSwitch(docId, pageId))
        {
            Bitmap bitmap = null;
            if ((data == null) || (data.length == 0))
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->doc:docToBitmap-----pageBean data length:==" + 0);
            }
            else
            {
                LogHelper.logError("dataMeeting", "dataMeeting--->doc:docToBitmap-----pageBean data length:==" + data.length);
                // The decode is bounded by 1.5 times the screen width and 2.25 times the screen
                // area; on a 720x1280 screen that gives 1080 and 2,073,600.
                bitmap = DataImageHelper.decodeSampled(data, (int)(mScreenWidth * 1.5f), (int)(mScreenWidth * mScreenHeight * 1.5f * 1.5f));
            }
            
            if (bitmap != null)
            {
                mIsShowDoc = true;
                mCallback.onDocBitmapShown(bitmap);
                mPageState.setLocalPage(docId, pageId);
                int num = mPageState.getPageCount(docId);
                mCallback.onDocPageShown(pageId, num);
                // A page requested by syncServerPage has now been drawn, so follow mode is turned
                // back on, and the view learns the current mode from the next line.
                if (mIsNeedSync)
                {
                    mPageState.setEnabled(true);
                    mIsNeedSync = false;
                }
                mCallback.onFollowModeChanged(mPageState.isEnabled());
            }
            else
            {
                // Returning here skips the reset below, so mIsNeedTurn stays set when the page
                // data is empty or cannot be decoded.
                return;
            }
        }
        else
        {
            LogHelper.logError("dataMeeting", "dataMeeting--->doc:onPageData-----has deskShare or not sync  hasDeskShare:" + mHasDeskShare);
        }
        mIsNeedTurn = false;
    }
    
    /**
     * 显示当前页面
     */
    private void showCurrentPage()
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->showPageData:hasDocShare==" + mHasDocShare);
        if (mHasDocShare)
        {
            PageBean page = mPageState.getShownPage();
            if (page != null)
            {
                mIsNeedTurn = true;
                onPageData(page);
            }
        }
    }
    
    @Override
    public final void onPageClose(int arg0, int arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->doc:onPageClose-----docId==" + arg0 + "  pageId==" + arg1);
    }
    
    @Override
    public final void onSwitchWhiteBoard(int arg0, int arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSwitchWhiteBoard");
    }
    
    @Override
    public final void setMaxAllFileSize(long arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->setMaxAllFileSize");
    }
    
    @Override
    public final void setMaxFileSize(long arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->setMaxFileSize");
    }
    
    /**
     * Delegates to mPageState with direction code 0; hasPreviousPage uses code 1.
     */
    public final boolean hasNextPage()
    {
        boolean result = mPageState.canTurnPage(0);
        LogHelper.logError("dataMeeting", "dataMeeting--->hasNext---:" + result);
        return result;
    }
    
    /**
     * Local turn forward: follow mode is turned off and mIsNeedTurn is set so that the page data
     * that arrives is drawn. A page must already have been shown, because getLocalPage is
     * dereferenced; a current index of 3 requests page id 5.
     */
    public final void nextPage()
    {
        int index = mPageState.getCurPageIndex();
        int docId = mPageState.getLocalPage().getDocID();
        mPageState.setEnabled(false);
        mIsNeedTurn = true;
        switchPage(docId, index + 2);
    }
    
    public final boolean hasPreviousPage()
    {
        boolean result = mPageState.canTurnPage(1);
        LogHelper.logError("dataMeeting", "dataMeeting--->hasPrevious---:" + result);
        return result;
    }
    
    /**
     * Local turn back, mirroring nextPage: a current index of 3 requests page id 3 of the same
     * document.
     */
    public final void previousPage()
    {
        int index = mPageState.getCurPageIndex();
        int docId = mPageState.getLocalPage().getDocID();
        mPageState.setEnabled(false);
        mIsNeedTurn = true;
        switchPage(docId, index);
    }
    
    /**
     * Asks the document service for a page on this client's behalf; the image arrives later
     * through onPageData.
     */
    private void switchPage(int pDocId, int pPageId)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->switchPage:docId==" + pDocId + "  pageId==" + pPageId);
        if (null != mDocService)
        {
            mDocService.switchPageBySelf(pDocId, pPageId);
        }
    }
    
    /**
     * Returns to the server's page. If the local page already matches the pending page, only
     * follow mode is restored; otherwise, while follow mode is off, the pending page is requested
     * and mIsNeedSync lets onPageData restore follow mode once it is drawn. Returns true only when
     * a request was sent.
     */
    public final boolean syncServerPage()
    {
        boolean result = false;
        PageBean pagePending = mPageState.getPendingPage();
        if (pagePending != null)
        {
            int docId = pagePending.getDocID();
            int pageId = pagePending.getPageID();
            LogHelper.logError("dataMeeting", "dataMeeting--->sycn server page:docId==" + docId + "  pageId==" + pageId);
            if (mPageState.isLocalPageSynced())
            {
                mPageState.setEnabled(true);
                mCallback.onFollowModeChanged(true);
            }
            else if (mDocService != null && !mPageState.isEnabled())
            {
                mDocService.switchPageBySelf(docId, pageId);
                mIsNeedSync = true;
                mIsNeedTurn = true;
                result = true;
            }
        }
        
        return result;
    }
    
    @Override
    public final void OnCloseVote(String arg0, long arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnCloseVote");
    }
    
    @Override
    public final void OnEndVote(String arg0, long arg1)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnEndVote");
    }
    
    @Override
    public final void OnRecvStatistics(String arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnRecvStatistics");
    }
    
    @Override
    public final void OnUpdatePaperTime(String arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
        
    }
    
    @Override
    public final void onAsAttach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onAsDetach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onCbAttach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onCbDetach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onChatAttach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onChatDetach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onCreateTextAnnt(int arg0, int arg1, int arg2, int arg3, float[] arg4, float[] arg5, int arg6, float[] arg7, String arg8, int arg9, byte[] arg10)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->OnUpdatePaperTime");
    }
    
    @Override
    public final void onDsAttach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onDsAttach");
    }
    
    @Override
    public final void onDsAttachWB(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onDsAttachWB");
    }
    
    @Override
    public final void onDsDetach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onDsDetach");
    }
    
    @Override
    public final void onDsDetachWB(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onDsDetachWB");
    }
    
    @Override
    public final void onFtAttach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onFtAttach");
    }
    
    @Override
    public final void onFtDetach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onFtDetach");
    }
    
    @Override
    public final void onPollingAttach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onPollingAttach");
    }
    
    @Override
    public final void onPollingDetach(int arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onPollingDetach");
    }
    
    @Override
    public final void onRecieveVoteResult(String arg0)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onRecieveVoteResult");
    }
    
    @Override
    public final void onSyncTabPos(byte[] arg0, int arg1, int arg2)
    {
        LogHelper.logError("dataMeeting", "dataMeeting--->onSyncTabPos");
    }

    /**
     * Empty, so this callback neither logs nor changes any state.
     */
    @Override
    public final void onCreateTextAnntNew(int pageId, int docId, int type, List pointList, int rotation, String font, String text, int fontSize, int lineStyle, boolean shadow, boolean scratch, boolean border)
    {
    }
    
}// end of file
