package com.huawei.xs.component.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.widget.base.util.DensityUtil;

/**
 * Waiting dialog: a spinner with a message while a request runs. Each request gets a timeout under
 * its own code; when it runs out the dialog closes and the TimeOutListener is told the code.
 * Stopping a timeout (the request answered) keeps the listener from hearing of it. The state is
 * the last progress or result the page set.
 */
public class XSWWaitDialog extends Dialog {

    /**
     * The message under the spinner.
     */
    public TextView messageView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final SparseArray<Runnable> timeouts = new SparseArray<Runnable>();

    private TimeOutListener timeOutListener;

    private int state = 0;

    private String tag;

    public XSWWaitDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dipToPx(context, 16f);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setTimeOutListener(TimeOutListener listener) {
        this.timeOutListener = listener;
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setWaitMessage(int resId) {
        setMessage(resId);
    }

    public void setWaitText(int resId) {
        setMessage(resId);
    }

    /**
     * Starts (or restarts) the timeout of the request with this code.
     */
    public void setTimeout(int millis, final int code) {
        stopTimeout(code);
        Runnable expiry = new Runnable() {
            @Override
            public void run() {
                timeouts.remove(code);
                if (isShowing()) {
                    dismiss();
                }
                if (timeOutListener != null) {
                    timeOutListener.onTimeOut(code);
                }
            }
        };
        timeouts.put(code, expiry);
        handler.postDelayed(expiry, millis);
    }

    public void startTimeout(int millis, int code) {
        setTimeout(millis, code);
    }

    public void startTimeOut(int millis, int code) {
        setTimeout(millis, code);
    }

    public void startTimer(int millis, int code) {
        setTimeout(millis, code);
    }

    public void stopTimeout(int code) {
        Runnable expiry = timeouts.get(code);
        if (expiry != null) {
            handler.removeCallbacks(expiry);
            timeouts.remove(code);
        }
    }

    public void cancelTimeout(int code) {
        stopTimeout(code);
    }

    public void stopTimer(int code) {
        stopTimeout(code);
    }

    public void stopAllTimeouts() {
        for (int i = 0; i < timeouts.size(); i++) {
            handler.removeCallbacks(timeouts.valueAt(i));
        }
        timeouts.clear();
    }

    public void cancelAllTimeouts() {
        stopAllTimeouts();
    }

    public void stopTimeOut() {
        stopAllTimeouts();
    }

    public void stopTimer() {
        stopAllTimeouts();
    }

    public void stopProgress() {
        stopAllTimeouts();
    }

    /**
     * Stops the timeouts and closes the dialog.
     */
    public void stopWaiting() {
        stopAllTimeouts();
        if (isShowing()) {
            dismiss();
        }
    }

    public void cancelWaiting() {
        stopWaiting();
    }

    public void finishWaiting() {
        stopWaiting();
    }

    /**
     * Closes the dialog and shows the message as a toast.
     */
    public void finishWithMessage(int resId) {
        stopWaiting();
        com.huawei.xs.widget.base.util.ToastHelper.showToast(getContext(), resId);
    }

    /**
     * Stops the timeout of this code and closes the dialog.
     */
    public void hideView(int code) {
        stopTimeout(code);
        if (isShowing()) {
            dismiss();
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int state) {
        setState(state);
    }

    public void setResultCode(int state) {
        setState(state);
    }

    public void setProgress(int state) {
        setState(state);
    }

    public void onResult(int state) {
        setState(state);
    }

    /**
     * A failed request: state -1, timeouts stopped.
     */
    public void setFailed() {
        stopAllTimeouts();
        state = -1;
    }

    /**
     * Back to the first state, with no timeout running.
     */
    public void reset() {
        stopAllTimeouts();
        state = 0;
    }

    public void resetState() {
        reset();
    }

    public void initView() {
        reset();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOwnerTag(String tag) {
        setTag(tag);
    }

    public void setLogTag(String tag) {
        setTag(tag);
    }
}
