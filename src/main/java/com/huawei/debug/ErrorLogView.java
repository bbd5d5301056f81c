/*
 * Keeps a static, bounded list of received error codes and shows it on a debug page. addError
 * stores each error and, while a page is attached, posts it through ErrorViewHandler so that
 * addErrorView adds a row on that handler's thread. attach replays the stored list and detach
 * stops the posting. getErrorReport turns the same list into plain text.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.core.RcsConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ErrorLogView extends DebugPage
{
    /**
     * Non-null only between attach and detach; addError uses it to reach the page that is showing.
     */
    private static Handler handler = null;
    /**
     * Static, so errors received while no page is attached are kept and replayed by the next
     * attach.
     */
    private static List errors = new ArrayList();
    private LinearLayout errorListLayout;
    
    @Override
    public final void attach(Activity activity)
    {
        super.attach(activity);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout linearlayout = new LinearLayout(activity);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        this.activity.setContentView(linearlayout, layoutparams);
        ScrollView scrollview = new ScrollView(activity);
        scrollview.setLayoutParams(layoutparams);
        linearlayout.addView(scrollview);
        errorListLayout = new LinearLayout(activity);
        errorListLayout.setOrientation(LinearLayout.VERTICAL);
        scrollview.addView(errorListLayout, layoutparams);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout headerLayout = new LinearLayout(activity);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        // The header must be child 0, because addErrorView inserts each error at index 1, just
        // below it.
        errorListLayout.addView(headerLayout, headerParams);
        TextView packageNameView = new TextView(activity);
        packageNameView.setText((new StringBuilder("PackgeName: ")).append(activity.getPackageName()).toString());
        packageNameView.setTextColor(0xff000000);
        headerLayout.addView(packageNameView, headerParams);
        TextView buildTimeView = new TextView(activity);
        buildTimeView.setText((new StringBuilder("SDK BuildTime: ")).append(RcsConfig.getBuildTime()).toString());
        buildTimeView.setTextColor(0xff000000);
        headerLayout.addView(buildTimeView, headerParams);
        TextView versionView = new TextView(activity);
        versionView.setText((new StringBuilder("SDK Version: ")).append(RcsConfig.getVersion()).toString());
        versionView.setTextColor(0xff000000);
        headerLayout.addView(versionView, headerParams);
        ErrorInfo errorinfo;
        // Replays the stored errors from oldest to newest. Because each one is inserted at index
        // 1, the page shows the newest first: stored A, B, C display as C, B, A.
        for(Iterator iterator = errors.iterator(); iterator.hasNext(); addErrorView(activity, errorinfo))
            errorinfo = (ErrorInfo)iterator.next();

        // Created last, so new errors are posted only after the replay. The handler is bound to
        // the looper of the thread that calls attach.
        handler = new ErrorViewHandler(this);
    }
    
    @Override
    public final void detach()
    {
        // Clearing the handler stops addError from posting rows to a detached page; errors still
        // go into the list.
        handler = null;
        super.detach();
    }
    
    public static String getErrorReport()
    {
        String report = "";
        ErrorInfo errorinfo;
        // Builds the report oldest first. Each entry starts with CRLF, followed by ErrCode,
        // ErrDesc and ErrTime lines that each end in CRLF. An empty list gives an empty string.
        for(Iterator iterator = errors.iterator(); iterator.hasNext(); report = (new StringBuilder(String.valueOf(report))).append("\r\n").append("ErrCode: ").append(errorinfo.getCode()).append("\r\n").append("ErrDesc: ").append(errorinfo.getDesc()).append("\r\n").append("ErrTime: ").append(errorinfo.getTime()).append("\r\n").toString())
            errorinfo = (ErrorInfo)iterator.next();

        return report;
    }
    
    public static void addError(String code, String time, String desc)
    {
        // Drops the oldest entries while more than 32 are held, before adding, so the list holds
        // at most 33 entries.
        for(; errors.size() > 32; errors.remove(0));
        // The stored code is the formatted one, so both the page and the report show the formatted
        // form.
        code = ErrorCodeFormatter.formatErrorCode(code);
        ErrorInfo errorinfo = new ErrorInfo(code, time, desc);
        errors.add(errorinfo);
        if(handler != null)
        {
            // 1000 is the only message code that ErrorViewHandler acts on.
            android.os.Message message = handler.obtainMessage(1000);
            message.obj = errorinfo;
            handler.sendMessage(message);
        }
    }
    
    final void addErrorView(Context context, ErrorInfo errorinfo)
    {
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        // Index 1 puts the row directly under the header, which must already be at index 0.
        errorListLayout.addView(linearlayout, 1, layoutparams);
        TextView codeView = new TextView(context);
        codeView.setText((new StringBuilder("ErrCode: ")).append(errorinfo.getCode()).toString());
        codeView.setTextColor(0xffff0000);
        codeView.setBackgroundColor(0xff00ff00);
        linearlayout.addView(codeView, layoutparams);
        TextView descView = new TextView(context);
        descView.setText((new StringBuilder("ErrDesc: ")).append(errorinfo.getDesc()).toString());
        descView.setTextColor(0xff000000);
        linearlayout.addView(descView, layoutparams);
        TextView timeView = new TextView(context);
        timeView.setText((new StringBuilder("ErrTime: ")).append(errorinfo.getTime()).append("\r\n").toString());
        timeView.setTextColor(0xff000000);
        linearlayout.addView(timeView, layoutparams);
    }
}
