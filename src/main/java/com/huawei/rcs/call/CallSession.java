package com.huawei.rcs.call;

import com.huawei.rcs.address.Address2;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCallAudioQosInfo;
import com.huawei.sci.SciCallVideoQosInfo;
import com.huawei.sci.SciLog;

import java.io.Serializable;
import java.util.List;

public final class CallSession implements Serializable
{
  public static final int ERRCODE_OK = 0;
  public static final int ERRCODE_FAILED = 1;
  public static final int ERRCODE_SERVER_DISCONNECTED = 2;
  public static final int ERRCODE_EXIST_CS_CALL = 3;
  public static final int ERRCODE_CAMERA_FAILED = 4;
  public static final int CALL_WINDOW_TYPE_BROADCAST = 0;
  public static final int CALL_WINDOW_TYPE_ATTENDEE = 1;
  public static final int STATUS_IDLE = 0;
  public static final int STATUS_OUTGOING = 1;
  public static final int STATUS_INCOMING = 2;
  public static final int STATUS_ALERTING = 3;
  public static final int STATUS_CONNECTED = 4;
  public static final int STATUS_HOLD = 5;
  public static final int STATUS_HELD = 6;
  public static final int STATUS_FORWARDED = 7;
  public static final int TYPE_AUDIO = 0;
  public static final int TYPE_VIDEO = 1;
  public static final int TYPE_VIDEO_SHARE = 2;
  public static final int TYPE_AUDIO_INCOMING = 1;
  public static final int TYPE_AUDIO_OUTGOING = 2;
  public static final int TYPE_AUDIO_MISSING = 3;
  public static final int TYPE_VIDEO_INCOMING = 4;
  public static final int TYPE_VIDEO_OUTGOING = 5;
  public static final int TYPE_VIDEO_MISSING = 6;
  public static final int TYPE_VIDEO_SHARE_INCOMING = 7;
  public static final int TYPE_VIDEO_SHARE_OUTGOING = 8;
  public static final int TYPE_VIDEO_SHARE_MISSING = 9;
  public static final int TYPE_CALL_INFO_REMOTE_AUDIO_IP = 17;
  public static final int TYPE_CALL_INFO_REMOTE_AUDIO_PORT = 18;
  public static final int TYPE_CALL_INFO_REMOTE_VIDEO_IP = 19;
  public static final int TYPE_CALL_INFO_REMOTE_VIDEO_PORT = 20;
  public static final int TYPE_CALL_INFO_H264_SEND_PAYLOAD = 21;
  public static final int TYPE_CALL_INFO_H264_RECV_PAYLOAD = 22;
  public static final int TYPE_CALL_INFO_H264_CDC_PAYLOAD = 23;
  public static final int TYPE_CALL_INFO_H264_BIT_RATE = 24;
  public static final int TYPE_CALL_INFO_H264_FRAME_RATE = 25;
  public static final int TYPE_CALL_INFO_H264_X_RES = 26;
  public static final int TYPE_CALL_INFO_H264_Y_RES = 27;
  public static final int TYPE_CALL_INFO_H264_CURR_PROFILE = 35;
  public static final int TYPE_VIDEO_INFO_H264_X_RES = 26;
  public static final int TYPE_VIDEO_INFO_H264_Y_RES = 27;
  public static final int INVALID_ID = 255;
  public static final int CALL_AUDIO_SOURCE_MIC = 0;
  public static final int CALL_AUDIO_SOURCE_HORN = 1;
  public static final int CALL_AUDIO_SOURCE_MIXED = 2;
  public static final int CALL_AUDIO_SOURCE_STEREO = 3;
  public static final String GET_PEER_USER_AGENT_PRODUCT_NAME = "productName";
  public static final String GET_PEER_USER_AGENT_PRODUCT_VERSION = "productVersion";
  public static final String GET_PEER_USER_AGENT_PRODUCT_COMMENT = "productComment";
  public static final int SIP_CONTENT_TYPE_FROM_URI = 0;
  public static final int SIP_CONTENT_TYPE_PAI_URI = 1;
  public static final int SIP_CONTENT_TYPE_CONF_INFO = 2;
  public static final int SIP_CONTENT_TYPE_PAI_SIP_URI = 3;
  public static final int SIP_CONTENT_TYPE_P_ASSERTED_SERVICE = 4;
  public static final int SIP_CONTENT_TYPE_AC_GEN_VAL = 5;
  public static final int SIP_CONTENT_TYPE_THIRD_PARTY_APP_INFO = 6;
  public static final int SIP_CONTENT_TYPE_X_CONFERENCE_ID = 7;
  public static final int SIP_CONTENT_TYPE_FROM_HEADER = 8;
  public static final int INFO_BODY_TYPE_APPLICATION = 5;
  public static final int INFO_BODY_MINOR_TYPE_XML = 44;
  private static String logTag = "CallApi";
  private long callId;
  private int callType;
  private int direction;
  private Address2 peerAccount;
  private long startTimestamp;
  private int durationSeconds = 0;
  private boolean active = true;
  private boolean incomingFlag;
  private boolean mediaActive = false;
  private boolean videoAdded = false;
  private boolean allowVideo = true;
  private boolean forwarded = false;
  private boolean remoteHold;
  private boolean inConference;
  private String forwardNumber = null;
  private long connectTime;
  private long ringTime;
  private long endTime;
  private String peerDisplayName;
  private String displayNumber;
  private String remoteName;
  private String remoteInfo;
  private int state = 0;
  private int timeoutSeconds = 15;
  private int sessionType;
  private List extraHeaders;
  private int alertType = 0;
  private int transferState = 0;
  private int errorCode;
  private int answerMode;
  private boolean nurse;

  protected CallSession(int iRetCode, int callType, int direction, Address2 peerAddr, long callId, int sessionType, boolean isOutGoing, boolean isNeedMedia, boolean isActive, boolean hasVideoAdded, String strPeerUserAgent)
  {
    this.errorCode = iRetCode;
    this.callType = callType;
    this.direction = direction;
    this.peerAccount = peerAddr;
    this.callId = callId;
    this.sessionType = sessionType;
    this.startTimestamp = System.currentTimeMillis();
    this.incomingFlag = isOutGoing;
    this.videoAdded = isNeedMedia;
    this.state = 0;
    this.timeoutSeconds = 15;
    this.allowVideo = isActive;
    this.forwarded = false;
    this.forwardNumber = null;
  }

  protected final int updateDuration() {
    this.durationSeconds = ((int)((System.currentTimeMillis() - this.startTimestamp) / 1000L));
    return this.durationSeconds;
  }

  public final int getDuration() {
    return this.durationSeconds;
  }

  public final void accept(int callType)
  {
    switch (callType)
    {
    case TYPE_AUDIO:
      SciLog.logApi(logTag, "accept audio ID:" + this.callId);
      CallApi2.answerAudioCall(this.callId);
      break;
    case TYPE_VIDEO:
      SciLog.logApi(logTag, "accept video ID:" + this.callId);
      CallApi2.answerVideoCall(this.callId);
      break;
    default:
      SciLog.logApi(logTag, "accept invalid ID:" + this.callId);
    }
  }

  public final void terminate()
  {
    SciLog.logApi(logTag, "terminate ID:" + this.callId);
    this.active = false;
    CallApi2.terminateCall(this.callId);
  }

  public final int agreeAddAssistantVideo()
  {
    SciLog.logApi(logTag, "agreeAddAssistantVideo ID:" + this.callId);
    return SciCall.agreeAddAssistantVideo(this.callId);
  }

  public final int disagreeAddAssistantVideo()
  {
    SciLog.logApi(logTag, "disagreeAddAssistantVideo ID:" + this.callId);
    return SciCall.disagreeAddAssistantVideo(this.callId);
  }

  public final int isAssistantSupported(char c)
  {
    return SciCall.callSupportAssistant(this.callId, '\u0001');
  }

  public final int getVideoInfo(int infoType)
  {
    return SciCall.callVideoGetInfo(this.callId, infoType);
  }

  public final void hold()
  {
    SciLog.logApi(logTag, "hold ID:" + this.callId);
    SciCall.audioHold(this.callId);
  }

  public final void unHold()
  {
    SciLog.logApi(logTag, "unHold ID:" + this.callId);
    SciCall.audioUnHold(this.callId);
  }

  public final void mute()
  {
    SciLog.logApi(logTag, "mute ID:" + this.callId);
    SciCall.audioStop(this.callId);
  }

  public final void unMute()
  {
    SciLog.logApi(logTag, "unMute ID:" + this.callId);
    SciCall.audioStart(this.callId);
  }

  public final int sendDtmf(String dtmf)
  {
    SciLog.logApi(logTag, "sendDtmf ID:" + this.callId + " dtmf:" + dtmf);
    return CallApi2.sendDtmf(this.callId, dtmf);
  }

  public final void addVideo()
  {
    SciLog.logApi(logTag, "addVideo ID:" + this.callId);
    CallApi2.addVideo(this.callId);
  }

  public final void acceptAddVideo()
  {
    SciLog.logApi(logTag, "acceptAddVideo ID:" + this.callId);
    CallApi2.agreeAddVideo(this.callId);
  }

  public final void rejectAddVideo()
  {
    SciLog.logApi(logTag, "rejectAddVideo ID:" + this.callId);
    CallApi2.disagreeAddVideo(this.callId);
  }

  public final void removeVideo()
  {
    SciLog.logApi(logTag, "removeVideo ID:" + this.callId);
    CallApi2.rmvVideo(this.callId);
  }

  public final void showVideoWindow()
  {
    SciLog.logApi(logTag, "showVideoWindow ID:" + this.callId);
    CallApi2.showVideoWin(this.callId);
  }

  public final void hideVideoWindow()
  {
    SciLog.logApi(logTag, "hideVideoWindow ID:" + this.callId);
    CallApi2.hideVideoWin(this.callId);
  }

  public final int closeLocalVideo()
  {
    SciLog.logApi(logTag, "closeLocalVideo ID:" + this.callId);
    return CallApi2.closeLocalVideo(this.callId);
  }

  public final int openLocalVideo()
  {
    SciLog.logApi(logTag, "openLocalVideo ID:" + this.callId);
    return CallApi2.openLocalVideo(this.callId);
  }

  public final int getErrorCode() {
    return this.errorCode;
  }

  protected final void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  protected final void setAnswerMode(int answerMode) {
    this.answerMode = answerMode;
  }

  protected final void setNurse(boolean nurse) {
    this.nurse = nurse;
  }

  public final boolean isNurse() {
    return this.nurse;
  }

  public final int getTransferState() {
    return this.transferState;
  }

  protected final void setTransferState(int transferState) {
    this.transferState = transferState;
  }

  public final int getCallType() {
    return this.callType;
  }

  public final int getDirection()
  {
    return this.direction;
  }

  protected final void setCallType(int type) {
    this.callType = type;
  }

  protected final void setDirection(int direction) {
    this.direction = direction;
  }

  public final Address2 getPeerAccount() {
    return this.peerAccount;
  }

  protected final void setVideoAdded(boolean videoAdded) {
    this.videoAdded = videoAdded;
  }

  protected final void setAlertTypeFromInfo(long alertInfo) {
    int type = SciCall.getAlertInfoType(alertInfo);

    if (8 == type)
      this.alertType = 1;
    else if (9 == type)
      this.alertType = 2;
    else if (10 == type)
      this.alertType = 3;
    else if (11 == type)
      this.alertType = 4;
    else if (12 == type)
      this.alertType = 5;
    else if (13 == type)
      this.alertType = 6;
  }

  protected final void setState(int state)
  {
    this.state = state;
  }

  protected final void setTimeoutSeconds(int timeoutSeconds) {
    this.timeoutSeconds = timeoutSeconds;
  }

  public final int getState() {
    return this.state;
  }

  public final int getTimeoutSeconds() {
    return this.timeoutSeconds;
  }

  protected final void setExtraHeaders(List extraHeaders) {
    this.extraHeaders = extraHeaders;
  }

  protected final void setRemoteHold(boolean remoteHold) {
    this.remoteHold = remoteHold;
  }

  protected final void setInConference(boolean inConference) {
    this.inConference = inConference;
  }

  public final boolean isInConference() {
    return this.inConference;
  }

  public final long getCallId() {
    return this.callId;
  }

  protected final void setCallId(long callId) {
    this.callId = callId;
  }

  public final int getSessionType()
  {
    return this.sessionType;
  }

  protected final void setSessionType(int sessionType) {
    this.sessionType = sessionType;
  }

  public final long getConnectTime()
  {
    return this.connectTime;
  }

  protected final void setConnectTime(long connectTime) {
    this.connectTime = connectTime;
  }

  public final long getRingTime()
  {
    return this.ringTime;
  }

  protected final void setRingTime(long ringTime) {
    this.ringTime = ringTime;
  }

  public final long getEndTime()
  {
    return this.endTime;
  }

  protected final void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public final String getDisplayNumber()
  {
    return this.displayNumber;
  }

  protected final void setDisplayNumber(String displayNumber) {
    this.displayNumber = displayNumber;
  }

  public final String getRemoteName()
  {
    return this.remoteName;
  }

  protected final void setRemoteName(String remoteName) {
    this.remoteName = remoteName;
  }

  public final long getStartTimestamp()
  {
    return this.startTimestamp;
  }

  protected final void setStartTimestamp(long startTimestamp) {
    this.startTimestamp = startTimestamp;
  }

  protected final boolean isIncoming() {
    return this.incomingFlag;
  }

  protected final boolean isActive() {
    return this.active;
  }

  protected final void setMediaActive(boolean mediaActive) {
    this.mediaActive = mediaActive;
  }

  public final boolean isVideoAdded() {
    return this.videoAdded;
  }

  public final boolean isAllowVideo()
  {
    return this.allowVideo;
  }

  public final boolean isForwarded() {
    return this.forwarded;
  }

  public final int getAlertType() {
    return this.alertType;
  }

  public final CallLogRecord getAudioQos()
  {
    CallLogRecord audioQos = new CallLogRecord();

    SciCallAudioQosInfo[] audioQosInfo = new SciCallAudioQosInfo[1];
    audioQosInfo[0] = new SciCallAudioQosInfo();
    SciCall.getAudioQoS((int)this.callId, audioQosInfo);
    if (null == audioQosInfo[0]) {
      SciLog.e("V2OIP", "CallSession getAudioQos scCallAudioQos is empty");
      audioQos = null;
    } else {
      audioQos.setId(audioQosInfo[0].delay);
      audioQos.setType(audioQosInfo[0].jitter);
      audioQos.setNewFlag(audioQosInfo[0].lostRatio);
      audioQos.setNumberType(audioQosInfo[0].sendLostRatio);
      audioQos.setStatus(audioQosInfo[0].recvBitRate);
      audioQos.setDuration(audioQosInfo[0].sendBitRate);
      audioQos.setNumber(String.valueOf(audioQosInfo[0].codec));
      audioQos.setPriority(audioQosInfo[0].upMeanSpeechLevel);
      audioQos.setFlags(audioQosInfo[0].downMeanSpeechLevel);
      SciLog.i(logTag, "getAudioQos upMeanSpeechLevel : " + audioQos.getPriority() + " downMeanSpeechLevel : " + audioQos.getFlags());
    }
    return audioQos;
  }

  public final VideoQos getVideoQos() {
    VideoQos videoQosInfo = new VideoQos();

    SciCallVideoQosInfo[] sciVideoQosInfo = new SciCallVideoQosInfo[1];
    sciVideoQosInfo[0] = new SciCallVideoQosInfo();
    SciCall.getVideoQoS((int)this.callId, sciVideoQosInfo);
    if (null == sciVideoQosInfo[0]) {
      SciLog.e("V2OIP", "CallSession getVideoQos scCallVideoQos is empty");
      videoQosInfo = null;
    } else {
      videoQosInfo.setDelay(sciVideoQosInfo[0].delay);
      videoQosInfo.setJitter(sciVideoQosInfo[0].jitter);
      videoQosInfo.setLostRatio(sciVideoQosInfo[0].lostRatio);
      videoQosInfo.setSendLostRatio(sciVideoQosInfo[0].sendLostRatio);
      videoQosInfo.setRecvBitRate(sciVideoQosInfo[0].recvBitRate);
      videoQosInfo.setSendBitRate(sciVideoQosInfo[0].sendBitRate);
      videoQosInfo.setRecvFrameRate(sciVideoQosInfo[0].recvFramRate);
      videoQosInfo.setSendFrameRate(sciVideoQosInfo[0].sendFramRate);
      videoQosInfo.setSendResWidth(sciVideoQosInfo[0].sendResWidth);
      videoQosInfo.setSendResHeight(sciVideoQosInfo[0].sendResHeight);
      videoQosInfo.setRecvResWidth(sciVideoQosInfo[0].recvResWidth);
      videoQosInfo.setRecvResHeight(sciVideoQosInfo[0].recvResHeight);
      videoQosInfo.setKeyRedundanceRate(sciVideoQosInfo[0].keyRedundanceRate);
      videoQosInfo.setRefRedundanceRate(sciVideoQosInfo[0].refRedundanceRate);

      videoQosInfo.setNoRefRedundanceRate(sciVideoQosInfo[0].noRefRedundanceRate);
      videoQosInfo.setNetLostPktCounts(sciVideoQosInfo[0].netLostPktCounts);

      videoQosInfo.setCodec(sciVideoQosInfo[0].codec);
      SciLog.i(logTag, "getVideoQos keyRedundanceRate : " + videoQosInfo.getKeyRedundanceRate() + " refRedundanceRate : " + videoQosInfo.getRefRedundanceRate() + " noRefRedundanceRate : " + videoQosInfo.getNoRefRedundanceRate() + " netLostPktCounts : " + videoQosInfo.getNetLostPktCounts());
    }

    return videoQosInfo;
  }

  public final String getSipPeerInfo(int type) {
    String info = null;
    switch (type)
    {
    case SIP_CONTENT_TYPE_AC_GEN_VAL:
      info = SciCall.getSipPeerACGenVal(this.callId);
      break;
    case SIP_CONTENT_TYPE_P_ASSERTED_SERVICE:
      info = SciCall.getSipPeerAssertServiceId(this.callId);
      break;
    case SIP_CONTENT_TYPE_PAI_SIP_URI:
      info = SciCall.getSipPeerAsstSipUri(this.callId);
      break;
    case SIP_CONTENT_TYPE_PAI_URI:
      info = SciCall.getSipPeerAsstUri(this.callId);
      break;
    case SIP_CONTENT_TYPE_CONF_INFO:
      info = SciCall.getPeerConfInfo(this.callId);
      break;
    case SIP_CONTENT_TYPE_FROM_URI:
      info = SciCall.getSipPeerFromUri(this.callId);
      break;
    case SIP_CONTENT_TYPE_FROM_HEADER:
      info = SciCall.getSipPeerFromHdr(this.callId);
      break;
    case SIP_CONTENT_TYPE_THIRD_PARTY_APP_INFO:
      info = SciCall.getThirdPartyAppInfo(this.callId);
      break;
    case SIP_CONTENT_TYPE_X_CONFERENCE_ID:
      info = SciCall.getPeerXConfId(this.callId);
      break;
    }

    return info;
  }

  public final int callUnattendedTransfer(String toUri)
  {
    SciLog.logApi(logTag, "callUnattendedTransfer ID:" + this.callId + " number:" + toUri);
    return CallApi2.callUTransfer(this.callId, toUri);
  }

  public final int sendInfo(int bodyType, int minorType, String strBody)
  {
    SciLog.logApi(logTag, "callSendInfo ID:" + this.callId + " bodyType:" + bodyType);
    return SciCall.callSendInfo(this.callId, bodyType, minorType, strBody);
  }

  public static List getAllCalls()
  {
    return ConferenceApi.getParticipants();
  }

  protected final void setRemoteInfo(String remoteInfo) {
    this.remoteInfo = remoteInfo;
  }

  protected final void setForwardNumber(String forwardNumber) {
    this.forwardNumber = forwardNumber;
  }
}
