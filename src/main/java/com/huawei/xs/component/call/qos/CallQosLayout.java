/*
 * Builds a popup of call-quality figures for one call and keeps it refreshed. The constructor
 * inflates the call_qos_info layout, looks up its text views, prepares a focusable PopupWindow and
 * registers qosReceiver for QOS_REPORT local broadcasts. attachTo then installs a long-click
 * listener on an anchor view. updateQosInfo fills the views from either the audio or the video
 * statistics of a CallSession and shows the popup over the anchor's window if it is not already
 * showing, but it does nothing until attachTo has stored an anchor. release must be called to end
 * the broadcast registration.
 */
package com.huawei.xs.component.call.qos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallApi2;
import com.huawei.rcs.call.CallLogRecord;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.VideoQos;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

/**
 * used for call page's QOS detail layout,to show or dismiss the layout on the
 * UI.
 */
public final class CallQosLayout {

    private final String TAG = "V2OIP XSPCallQosLayout";

    /**
     * Vertical offset in pixels from the centre of the anchor's window, passed to showAtLocation:
     * the audio popup uses -150, which is 150 pixels above centre, and the video popup uses -150 /
     * 3 = -50.
     */
    private int yOffset = -150;

    private Context context;

    private LinearLayout videoExtendLayout;

    /**
     * Id of the session given to the constructor; the constructor looks the live session up again
     * through CallApi.getCallById with this id.
     */
    long callId = 0;

    /**
     * Set only by attachTo with a non-null view; updateQosInfo uses it both as the parent for
     * showAtLocation and as the sign that the popup may be filled and shown.
     */
    private View anchorView;

    TextView titleView;

    TextView delayView;

    TextView jitterView;

    TextView lostView;

    TextView sendBitrateView;

    TextView recvBitrateView;

    TextView lostDetailView;

    TextView sendFrameRateView;

    TextView recvFrameRateView;

    TextView imageSizeView;

    TextView vqmResultView;

    TextView vqmReasonView;

    PopupWindow popupWindow;

    TextView vqmResultFlagView;

    TextView vqmReasonFlagView;

    /**
     * Root of the inflated call_qos_info layout; it is both the popup content and the view whose
     * click listener is set below.
     */
    private View rootView;

    /**
     * Registered in the constructor for QOS_REPORT local broadcasts on the given context, and
     * unregistered by release.
     */
    private BroadcastReceiver qosReceiver = new QosReportReceiver(this);

    /**
     * callSession must be non-null; only its id is read here, and the session used for the figures
     * is fetched again by that id.
     */
    public CallQosLayout(Context context, CallSession callSession) {
        this.context = context;
        callId = callSession.getCallId();

        // Inflated with a null parent, so layout_* attributes on the XML root are not applied; the
        // popup sets its own WRAP_CONTENT size below.
        rootView = LayoutInflater.from(this.context)
                                 .inflate(LayoutResources.call_qos_info, null);

        // A view id missing from call_qos_info leaves its field null, and the first setText on
        // that field then throws NullPointerException.
        videoExtendLayout = (LinearLayout) rootView.findViewById(ResourceIds.call_qos_video_extend);
        titleView = (TextView) rootView.findViewById(ResourceIds.call_qos_title);
        delayView = (TextView) rootView.findViewById(ResourceIds.call_qos_delay);
        jitterView = (TextView) rootView.findViewById(ResourceIds.call_qos_jitter);
        lostView = (TextView) rootView.findViewById(ResourceIds.call_qos_lost);
        sendBitrateView = (TextView) rootView.findViewById(ResourceIds.call_qos_sendbitrate);
        recvBitrateView = (TextView) rootView.findViewById(ResourceIds.call_qos_recvbitrate);
        lostDetailView = (TextView) rootView.findViewById(ResourceIds.call_qos_lostdetail);
        sendFrameRateView = (TextView) rootView.findViewById(ResourceIds.call_qos_sendframerate);
        recvFrameRateView = (TextView) rootView.findViewById(ResourceIds.call_qos_recvframerate);
        imageSizeView = (TextView) rootView.findViewById(ResourceIds.call_qos_imagesize);
        vqmResultView = (TextView) rootView.findViewById(ResourceIds.call_qos_vqm_result);
        vqmReasonView = (TextView) rootView.findViewById(ResourceIds.call_qos_vqm_reason);
        vqmResultFlagView = (TextView) rootView.findViewById(ResourceIds.call_qos_vqm_result_flag);
        vqmReasonFlagView = (TextView) rootView.findViewById(ResourceIds.call_qos_vqm_reason_flag);

        // When no call has this id, only a debug line is logged and the views keep their layout
        // defaults.
        CallSession curCallSession = CallApi.getCallById(callId);
        if (curCallSession == null) {
            LogHelper.logDebug(TAG, "callQosLayoutLongClickListener null == callSession");
        } else {
            updateQosInfo(curCallSession);
        }

        // The window is built without content or size, so the inflated root and WRAP_CONTENT for
        // both sides are set here to size it to the layout.
        popupWindow = new PopupWindow();
        popupWindow.setContentView(rootView);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        rootView.setOnClickListener(new QosDismissClickListener(this));
        // Field initializers, including clickListener and longClickListener declared further down,
        // run before this constructor body, so the listener already exists; this call replaces the
        // listener set on the line before, since a view holds one click listener.
        rootView.setOnClickListener(clickListener);

        // Registered last, after every view field is assigned; release unregisters it through the
        // same context.
        LocalBroadcastManager.getInstance(this.context)
                             .registerReceiver(qosReceiver, new IntentFilter("com.huawei.rcs.call.QOS_REPORT"));
    }

    /**
     * @param anchorView every long click on which will trigger call QOS information.
     */
    public final void attachTo(View anchorView) {
        // A null anchor is ignored and any earlier anchor stays in place; a new anchor replaces
        // the stored one, but the long-click listener stays on the old view.
        if (anchorView != null) {
            this.anchorView = anchorView;
            anchorView.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Stops the QOS_REPORT updates registered in the constructor.
     */
    public final void release() {
        // Only the broadcast registration ends here; the popup is left in whatever state it is in.
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(qosReceiver);
    }

    /**
     * Built from this during field initialization, which runs before the constructor body that
     * installs it on rootView.
     */
    private View.OnClickListener clickListener = new QosCloseClickListener(this);

    /**
     * Installed on the anchor by attachTo.
     */
    private View.OnLongClickListener longClickListener = new QosLongClickListener(this);

    /**
     * Branches on the call type: 0 fills the audio rows, 1 fills the video rows, and any other
     * type changes nothing and shows no popup. It may run many times; each run rewrites the text,
     * and the popup is shown only if it is hidden.
     */
    void updateQosInfo(CallSession callSession) {
        // Before attachTo stores an anchor, or before the constructor has created the popup, the
        // method returns without touching any view.
        if (anchorView == null || popupWindow == null) {
            return;
        }
        int type = callSession.getCallType();

        switch (type) {
            // audio call
            case 0:
                // The video-only rows are hidden so the audio popup shows just the shared rows.
                videoExtendLayout.setVisibility(View.GONE);

                if (callSession != null) {

                    // extInfo is handed to CallApi2.getExtPara for this call with argument 1;
                    // slots 1 to 5 are then read for the loss detail line below.
                    int[] extInfo = new int[8];
                    CallApi2.getExtPara(callSession.getCallId(), 1, extInfo);
                    CallLogRecord qosInfo = callSession.getAudioQos();
                    String diagResultMsg = null;

                    // getState() is shown as the diagnosis result and getTimeoutSeconds() as its
                    // reason; both are turned into labels by the switches below.
                    int diagResult = callSession.getState();
                    int diagReason = callSession.getTimeoutSeconds();
                    LogHelper.logDebug(TAG, "diagResult = " + diagResult + "    diagReason = " + diagReason);

                    // Values 0 to 5 get a label; any other value leaves diagResultMsg null, which
                    // setText shows as empty text.
                    switch (diagResult) {
                        case 0:
                            diagResultMsg = "NORMAL";
                            break;
                        case 1:
                            diagResultMsg = "INACTIVE";
                            break;
                        case 2:
                            diagResultMsg = "INTERMITTENCE";
                            break;
                        case 3:
                            diagResultMsg = "LOW_VOLUME";
                            break;
                        case 4:
                            diagResultMsg = "WITH_ECHO";
                            break;
                        case 5:
                            diagResultMsg = "WITH_NOISE";
                            break;
                        default:
                            break;
                    }
                    // Any non-zero result, labelled or not, is drawn in red; only 0 uses the brown
                    // colour resource.
                    if (diagResult != 0) {
                        vqmResultView.setTextColor(Color.RED);
                        vqmResultFlagView.setTextColor(Color.RED);
                    } else {
                        vqmResultView.setTextColor(context.getResources()
                                                          .getColor(ColorResources.brown));
                        vqmResultFlagView.setTextColor(context.getResources()
                                                              .getColor(ColorResources.brown));
                    }
                    vqmResultView.setText(diagResultMsg);

                    // Reasons 0 to 14 get labels; 15 and any unlisted value keep "NONE".
                    String diagReasonMsg = "NONE";

                    switch (diagReason) {
                        case 0:
                            diagReasonMsg = "CAPTURE NO RUNNING";
                            break;
                        case 1:
                            diagReasonMsg = "RENDER NO RUNNING";
                            break;
                        case 2:
                            diagReasonMsg = "NO PACKET RECEIVED";
                            break;
                        case 3:
                            diagReasonMsg = "PACKET MASS_LOSS";
                            break;
                        case 4:
                            diagReasonMsg = "SRTP UNPACK";
                            break;
                        case 5:
                            diagReasonMsg = "MULTI STREAM";
                            break;
                        case 6:
                            diagReasonMsg = "PLAYLOAD TYPE NOT SUPPORT";
                            break;
                        case 7:
                            diagReasonMsg = "DECODE EXCEPTION";
                            break;
                        case 8:
                            diagReasonMsg = "PACKET EXCEPTION";
                            break;
                        case 9:
                            diagReasonMsg = "JITTER BUFFER DISCARD";
                            break;
                        case 10:
                            diagReasonMsg = "SIGNAL MUTE";
                            break;
                        case 11:
                            diagReasonMsg = "LOSS PACKET";
                            break;
                        case 12:
                            diagReasonMsg = "DISCARD PACKE";
                            break;
                        case 13:
                            diagReasonMsg = "RENDER BLOCK";
                            break;
                        case 14:
                            diagReasonMsg = "SIGNAL INTERMITTENCE";
                            break;
                        default:
                            break;
                    }

                    // 15 means no diagnosis reason
                    if (15 != diagReason) {
                        // Every reason except 15 is red, including unlisted values that still read
                        // "NONE"; for example 3 shows "PACKET MASS_LOSS" in red, and 15 shows
                        // "NONE" in brown.
                        vqmReasonView.setTextColor(Color.RED);
                        vqmReasonFlagView.setTextColor(Color.RED);
                    } else {
                        vqmReasonView.setTextColor(context.getResources()
                                                          .getColor(ColorResources.brown));
                        vqmReasonFlagView.setTextColor(context.getResources()
                                                              .getColor(ColorResources.brown));
                    }
                    vqmReasonView.setText(diagReasonMsg);

                    // Without audio statistics, the figure rows keep whatever text they last had,
                    // and the popup is still shown below.
                    if (qosInfo != null) {
                        // delay
                        if (qosInfo.getId() == 0) {
                            // A zero getId() is shown as "---"; otherwise the value is the delay
                            // followed by "ms", so 120 gives "120ms".
                            delayView.setText("---");
                        } else {
                            delayView.setText(new StringBuffer("").append(qosInfo.getId())
                                                                  .append("ms"));
                        }

                        // jitter
                        if (qosInfo.getType() == 0) {
                            // getType() is treated like the delay: zero shows "---", otherwise the
                            // value plus "ms".
                            jitterView.setText("---");
                        } else {
                            jitterView.setText(new StringBuffer("").append(qosInfo.getType())
                                                                   .append("ms"));
                        }

                        // lostRate
                        double lostRate = qosInfo.getNewFlag() / 100.0;
                        // getNewFlag() is read as hundredths of a percent: 250 / 100.0 = 2.5,
                        // formatted as "2.50%". String.format without a Locale uses the default
                        // locale, so the decimal separator follows it.
                        lostView.setText(String.format("%.2f", lostRate) + "%");

                        // sendBitrate
                        double sendBitrate = qosInfo.getDuration() / 1024.0;
                        // Dividing by 1024 gives the kbps figure shown: 65536 / 1024.0 gives
                        // "64.00kbps".
                        sendBitrateView.setText(String.format("%.2f", sendBitrate) + "kbps");

                        // recvBitrate
                        double recvBitrate = qosInfo.getStatus() / 1024.0;
                        // getStatus() is scaled the same way for the receive bitrate.
                        recvBitrateView.setText(String.format("%.2f", recvBitrate) + "kbps");

                        // A raw loss value below 10000, which is under 100.00%, shows extInfo
                        // slots 1 to 5 as "a (b c d) - e", for example "3 (1 0 2) - 5"; 10000 or
                        // more shows "---".
                        if (qosInfo.getNewFlag() < 10000) {
                            StringBuffer buffer = new StringBuffer("").append(extInfo[1])
                                                                      .append(" (")
                                                                      .append(extInfo[2])
                                                                      .append(" ")
                                                                      .append(extInfo[3])
                                                                      .append(" ")
                                                                      .append(extInfo[4])
                                                                      .append(") ")
                                                                      .append("- ")
                                                                      .append(extInfo[5]);
                            lostDetailView.setText(buffer);
                        } else {
                            lostDetailView.setText("---");
                        }
                    }
                }
                // Shown only when hidden, so later refreshes update the text in place; the audio
                // popup sits 150 pixels above the centre of the anchor's window.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, yOffset);
                }
                break;
            // video call
            case 1:
                // Video-only rows are made visible here, and the audio branch hides them again.
                videoExtendLayout.setVisibility(View.VISIBLE);
                if (callSession != null) {

                    // The same getExtPara call as in the audio branch; here slots 6 and 7 also
                    // supply the second term of each bitrate.
                    int[] extInfo = new int[8];
                    CallApi2.getExtPara(callSession.getCallId(), 1, extInfo);
                    VideoQos videoQos = callSession.getVideoQos();

                    // Without video statistics, the rows keep their previous text, but the popup
                    // is still shown below.
                    if (videoQos != null) {
                        // delay
                        if (videoQos.getDelay() == 0) {
                            // Delay and jitter use the same "---" for zero as the audio branch,
                            // and the zero case is also logged.
                            delayView.setText("---");
                            LogHelper.logDebug(TAG, "showVideoQosInfoData 0 == qosInfo.getDelay()");
                        } else {
                            delayView.setText(new StringBuffer("").append(videoQos.getDelay())
                                                                  .append("ms"));
                        }

                        // jitter
                        if (videoQos.getJitter() == 0) {
                            jitterView.setText("---");
                            LogHelper.logDebug(TAG, "showVideoQosInfoData 0 == qosInfo.getJitter()");
                        } else {
                            jitterView.setText(new StringBuffer("").append(videoQos.getJitter())
                                                                   .append("ms"));
                        }

                        // lostRate
                        double dLostRate = videoQos.getLostRate() / 100.0;
                        // getLostRate() is on the same scale as the audio loss value: 1234 gives
                        // "12.34%".
                        lostView.setText(String.format("%.2f", dLostRate) + "%");

                        // imageSize
                        StringBuffer imageSize = new StringBuffer("").append(callSession.getVideoInfo(26))
                                                                      .append(" x ")
                                                                      .append(callSession.getVideoInfo(27));
                        // Joins the values getVideoInfo returns for keys 26 and 27 as "A x B".
                        imageSizeView.setText(imageSize);

                        // sendFrameRate
                        StringBuffer strSendFrameRate = new StringBuffer("").append(videoQos.getSendFrameRate())
                                                                            .append("fps");
                        // Frame rates are shown as the raw values with "fps" appended.
                        sendFrameRateView.setText(strSendFrameRate);

                        // recvFrameRate
                        StringBuffer strRecvFrameRate = new StringBuffer("").append(videoQos.getRecvFrameRate())
                                                                            .append("fps");
                        recvFrameRateView.setText(strRecvFrameRate);

                        // sendBitrate
                        double videoSendBitrate = videoQos.getSendBitrate() / 1024.0;
                        StringBuffer videoSendBitrateStr = new StringBuffer(String.format("%.2f", videoSendBitrate));

                        double audioSendBitrate = extInfo[6] / 1024.0;
                        videoSendBitrateStr.append("+")
                                           .append(String.format("%.2f", audioSendBitrate))
                                           .append("kbps");
                        // The send line joins two kbps figures: getSendBitrate() 512000 and
                        // extInfo[6] 32768 give "500.00+32.00kbps".
                        sendBitrateView.setText(videoSendBitrateStr);

                        // recvBitrate
                        double videoRecvBitrate = videoQos.getRecvBitrate() / 1024.0;
                        StringBuffer videoRecvBitrateStr = new StringBuffer(String.format("%.2f", videoRecvBitrate));
                        double audioRecvBitrate = extInfo[7] / 1024.0;
                        videoRecvBitrateStr.append("+")
                                           .append(String.format("%.2f", audioRecvBitrate))
                                           .append("kbps");
                        // The receive line is built the same way from getRecvBitrate() and
                        // extInfo[7].
                        recvBitrateView.setText(videoRecvBitrateStr);

                        // Same loss-detail rule as the audio branch, tested on getLostRate().
                        if (videoQos.getLostRate() < 10000) {
                            StringBuffer buffer = new StringBuffer("").append(extInfo[1])
                                                                      .append(" (")
                                                                      .append(extInfo[2])
                                                                      .append(" ")
                                                                      .append(extInfo[3])
                                                                      .append(" ")
                                                                      .append(extInfo[4])
                                                                      .append(") ")
                                                                      .append("- ")
                                                                      .append(extInfo[5]);
                            lostDetailView.setText(buffer);
                        } else {
                            lostDetailView.setText("---");
                        }

                    }

                }
                if (!popupWindow.isShowing()) {
                    // The video popup uses yOffset / 3 = -50, which is 50 pixels above the centre
                    // of the anchor's window.
                    popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, yOffset / 3);
                }
                break;
        }
    }

}
