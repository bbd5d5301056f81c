/*
 * Meeting wait dialog with no title bar, the toast prompt background and a layout containing a
 * progress indicator and text. The text view is stored in messageView, a field it inherits from
 * WaittingDialog. Touches outside the dialog do not cancel it.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.WaittingDialog;

public class XSWMeetingWaitDialog extends WaittingDialog {

    public XSWMeetingWaitDialog(Context context) {
        super(context);
    }
    
    @Override
    public final void initView() {
        // requestWindowFeature must run before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(DrawableResourceIds.toast_prompt_bg);
        setContentView(LayoutResources.meeting_xsp_progress_with_text);
        messageView = (TextView) findViewById(ResourceIds.txt_message);
        setCanceledOnTouchOutside(false);
    }

}
