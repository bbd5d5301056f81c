/*
 * Shows a selection dialog when an image message in the list is long-pressed, and holds the state
 * its helper listeners share. Helpers receive this object and read its package-level fields when
 * clicked. On the forward path, ImageForwardClickListener stores the message and opens the contact
 * picker. MessageResultCallback then passes the picked contact to ContactResultHandler, which
 * calls forwardListener to send the image.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 * 列表消息长按事件响应
 * 
 */
public final class ImageMessageLongClickListener implements OnLongClickListener {

    /**
     * 长按操作事件集合处理
     * 
     * @param context
     * @param adapter
     */
    public ImageMessageLongClickListener(Context context, MessageListAdapter adapter) {
        // Field initializers, including the helper listeners and dismissCallback, run before this
        // body, so dismissCallback is already set when passed below. The helpers only read context
        // and dialog when clicked, after both are assigned here.
        this.context = context;
        this.adapter = adapter;
        this.dialog = new XSPAlertDialog(context);
        // resendClickListener holds the resend listener and deleteClickListener the delete
        // listener. Both get dismissCallback so they can close this dialog.
        this.resendClickListener = new MessageResendClickListener(this.context, dismissCallback);
        this.deleteClickListener = new DeleteMessageClickListener(this.context, this.adapter, dismissCallback);
    }

    @Override
    public boolean onLongClick(View v) {
        // 获取发生事件的消息
        MessageItem msgItem = (MessageItem) v.getTag();
        BaseMessage message = msgItem.message;

        // resendLabel stays null unless this user sent the message and its status is 64. In every
        // other case null is passed as the resend label.
        String resendLabel = null;
        // 仅发送的消息类型才判断消息状态
        if (message.isSender() && (64 == message.getStatus())) {
            resendLabel = context.getString(ComponentResourceIds.str_messaging_action_resend_message_006_004);
        }
        // 获取标签-转发
        String forwardLabel = context.getResources().getString(ComponentResourceIds.str_messaging_action_forward_message_006_003);
        // 判断消息类型
        switch (message.getMessageType()) {
        // Only message type 5 opens the dialog. Other types fall through, and returning true still
        // consumes the long press.
        case 5:
            // 长按选择条件
            MessageItem selectedMsgItem = (MessageItem) v.getTag();
            // Labels pair with listeners in order: forward with forwardClickListener, delete with
            // deleteClickListener, resend with resendClickListener, show folder with
            // openFolderClickListener.
            dialog.showSelectDialogWith4Items(selectedMsgItem, context.getString(ComponentResourceIds.str_base_title_select),
                    forwardLabel, this.forwardClickListener, context.getString(ComponentResourceIds.str_base_action_delete),
                    this.deleteClickListener, resendLabel, this.resendClickListener, context.getString(ComponentResourceIds.str_base_action_show_file_folder),
                    this.openFolderClickListener);
            break;

        default:
            break;
        }
        return true;
    }

    /**
     * 显示消息的详细信息，如果有必要会将消息的体积（大小）取出
     * 
     * @return: void
     * @param message
     *            : 所要查看的消息
     */
    public void showMessageDetails(BaseMessage message) {
        // Builds the details text. Type 5 messages are read as ImageMessage and get a type header,
        // the file name and the size in KB with two decimals. Other types pass empty text to
        // MessageDetailsDialog.
        StringBuilder sb = new StringBuilder("");
        switch (message.getMessageType()) {
        case 5:
        	sb.append(context.getString(ComponentResourceIds.str_messaging_type_image_in_details_004_004) + "\r\n");
        	ImageMessage msg = (ImageMessage) message;
        	if(msg != null){
        		String sizeStr;
            		String filePath = msg.getFilePath();

            		// The integer part is bytes / 1024. The fraction is the remainder / 1024, cut
            		// to two digits and appended. For example, 2560 bytes gives "2.50 KB";
            		// 1029 bytes gives "1.00 KB".
            		String msgSizeNumb = Long.toString(msg.getFileSize() / 1024);
            		// For a fraction under ten: 1100 bytes gives 1 KB with 76 bytes left, and 76 *
            		// 100 / 1024 = 7, padded to "07", so the result is "1.07 KB".
            		long fraction = (msg.getFileSize() % 1024) * 100 / 1024;
            		String remainder = (fraction < 10 ? "0" : "") + fraction;

            		if (remainder.length() > 2) {

            			remainder = (String) remainder.subSequence(0, 2);
            		}
            		sizeStr = msgSizeNumb + "." + remainder;

            		if (null != filePath) {

            			// Keeps what follows the last slash, so /sdcard/pic/a.jpg gives a.jpg.
            			// Without a slash, lastIndexOf gives -1, the start is 0, and the whole
            			// path stays.
            			filePath = (String) filePath.subSequence(filePath.lastIndexOf("/") + 1, filePath.length());
            		}

            		sb.append(context.getString(ComponentResourceIds.str_base_show_name) + ": " + filePath + "\r\n");
            		sb.append(context.getString(ComponentResourceIds.str_base_show_file_size) + ": " + sizeStr+" KB");
        	}
            break;
        default:
            break;
        }
        MessageDetailsDialog.show(context, message, sb.toString());
    }

	/**
	 * Host context. Helpers cast it to ACT_Base, Activity or ACT_UCMessagingBase as their paths
	 * need, and use it for strings, toasts and launches.
	 */
	Context context;

	/**
	 * 对话框句柄
	 */
	XSPAlertDialog dialog;

	/**
	 * 消息列表Adapter对象
	 */
	private MessageListAdapter adapter;


	/**
	 * 取消对话框事件响应处理接口对象
	 */
	private ActionCallback dismissCallback = new DismissCallbackAdapter(this);

	/**
	 * Set by ImageForwardClickListener and read by MessageResultCallback when the contact picker returns.
	 */
	BaseMessage selectedMessage = null;

	/**
	 * 消息转发回调处理接口
	 */
	ForwardCallback forwardListener = new ForwardCallbackImpl(this);

	/**
	 * 查看点击事件响应处理接口对象
	 */
	private OnClickListener forwardClickListener = new ImageForwardClickListener(this);

	/**
	 * 详情点击事件响应处理接口对象
	 */
	private OnClickListener detailsClickListener = new DetailsClickListener(this);

	/**
	 * 显示文件夹操作事件响应
	 */
	private OnClickListener openFolderClickListener = new ImageOpenFolderClickListener(this);

	/**
	 * 重发操作事件响应处理接口对象
	 */
	private OnClickListener resendClickListener;

	/**
	 * 删除操作事件响应处理接口对象
	 */
	private OnClickListener deleteClickListener;

	/**
	 * 选择联系人结果回调处理
	 */
	ResultCallback resultCallback = new MessageResultCallback(this);
}
