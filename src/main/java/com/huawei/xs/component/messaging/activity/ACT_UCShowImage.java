/*
 * Displays a conversation's stored image messages in a swipeable pager, starting at the message
 * passed to launch and showing "position/total" in the title bar. onCreate reads the message and
 * conversation from the intent, finds the starting index by key id, registers three local
 * broadcast receivers and hands the message list to ShowImagePagerAdapter. Each page selection
 * updates currentMessage, messageId and the static currentIndex, read through getMessageId and
 * getCurrentIndex, and runs tryAcceptImage to accept incoming images and set the title bar's right
 * button. The save menu copies the current image into a DCIM folder and asks the media scanner to
 * index it. onDestroy unregisters the receivers and clears the adapter's caches.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.rcs.core.FileUtils2;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWMatrixView;
import com.huawei.xs.component.messaging.adapter.ShowImagePagerAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.StorageUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for show Image
 */
public class ACT_UCShowImage extends Activity implements OnPageChangeListener {
    /** UC show image titlebar */
    XSPTitlebarView titleBar;
    
    /** UC image message */
    BaseMessage currentMessage;

    /**
     * Source of the stored message list read once in onCreate.
     */
    private Conversation conversation;

    /** UC view pager */
    private ViewPager viewPager;

    /** UC show image adapter */
    ShowImagePagerAdapter pagerAdapter;

    /** UC message id */
    long messageId;

    /** the current image index */
    static int currentIndex;

    /** log tag */
    static String TAG = ACT_UCShowImage.class.getSimpleName();
    
    /** full display flag */
    private boolean fullDisplay = false;

    /** message list */
    List messages = new ArrayList();

    /**
     * Built on the first showSaveMenu call and reused afterwards, so its single item keeps the
     * saveClickListener it was created with.
     */
    ActionPopupMenu popupMenu;
    
    /** click listener of the save menu item */
    View.OnClickListener saveClickListener = new ShowImageDismissClickListener(this);

    private View.OnClickListener pageClickListener = new DialogDismissClickListener(this);

    /**
     * Registered in onCreate for message status change events and unregistered in onDestroy; the
     * other two receivers follow the same pairing.
     */
    private BroadcastReceiver statusHandler = new TransferStatusReceiver(this);

    private BroadcastReceiver progressHandler = new TransferProgressReceiver(this);

    private BroadcastReceiver messagehandler = new NewMessageReceiver(this);

    /**
     * Passed to the pager adapter as its IntentListener.
     */
    private IntentListener listener = new ImageActionHandler(this);

    /** shows the save menu below the title bar */
    static void showSaveMenu(ACT_UCShowImage activity) {
        // The menu is built once; later calls only show it again.
        if (activity.popupMenu == null) {
            activity.popupMenu = new ActionPopupMenu(activity,
                    new int[]{ComponentResourceIds.str_messaging_action_save_message_006_022},
                    new int[]{DrawableResourceIds.common_title_done_selector},
                    new View.OnClickListener[]{activity.saveClickListener});
        }
        // Anchored to the title bar so the menu drops down beneath it.
        activity.popupMenu.showAsDropDown(activity.titleBar);
    }

    /** copies the current image to the DCIM folder and lets the media scanner know */
    static void saveImageToGallery(ACT_UCShowImage activity) {
        activity.getApplicationContext();
        // Without external storage no copy is attempted and the no-SD-card toast is shown instead.
        if (StorageUtil.isSdCardAvailable()) {
            try {
                // The cast needs currentMessage to be a FileMessage; a failed cast, like any copy
                // error, is caught below and reported as a failed save.
                String srcPath = ((FileMessage) activity.currentMessage).getFilePath();
                // lastIndexOf keeps the separator, so "/a/b/pic.jpg" gives "/pic.jpg", which is
                // appended directly to the folder path below.
                String fileName = srcPath.contains(File.separator)
                        ? srcPath.substring(srcPath.lastIndexOf(File.separator)) : srcPath;
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                String desFolder;
                // The tested string is a non-empty literal, so the else branch runs and images go
                // to DCIM/UC under external storage.
                if (TextUtils.isEmpty("UC")) {
                    desFolder = externalStorageDirectory.getAbsolutePath() + "/DCIM/RCS";
                } else {
                    desFolder = externalStorageDirectory.getAbsolutePath() + "/DCIM/UC";
                }
                File folder = new File(desFolder);
                // mkdir creates only the last directory level, so DCIM must already exist for it
                // to succeed.
                if (!folder.exists()) {
                    folder.mkdir();
                }
                // Concatenating the File uses its path string, giving desFolder followed by the
                // name taken above.
                String desPath = FileUtils2.existThenRenameFile(folder + fileName);
                File desFile = new File(desPath);
                LogHelper.logDebug("XSFileUtil",
                        "saveImageVideoFileToDCIMFolder desFolderDirection = " + desFolder + ", srcPath = " + srcPath);
                FileUtils2.copyFile(new File(srcPath), desFile, true);
                // Tells the media scanner about the new file so gallery apps can list it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(desFile));
                activity.sendBroadcast(intent);
                // The success toast names the folder, not the saved file.
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(ComponentResourceIds.str_base_action_save_to) + desFolder,
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(ComponentResourceIds.str_base_action_save_failed),
                        Toast.LENGTH_SHORT).show();
                LogHelper.logDebug(TAG, e.getMessage());
            }
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(ComponentResourceIds.str_base_show_no_sd_card), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Key id of the message now shown; changes on each page selection.
     */
    public final long getMessageId() {
        return messageId;
    }

    /**
     * Static, so it holds the index set last by onCreate or onPageSelected of any instance.
     */
    public static int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logDebug(ACT_UCShowImage.TAG, "onActivityResult");

        // Cancelled picks do nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // set the selected contact number
        String number = "";

        // Only request code 5 is handled: the returned contactId starts a chat that forwards
        // currentMessage.
        switch (requestCode) {
        case 5: // select contact
            number = data.getStringExtra("contactId");
            LogHelper.logDebug(TAG, "onActivityResult number =" + number);
            ACT_UCMessagingChat.startChatForward(this, number, this.currentMessage);
            break;
        }
    }

    /** starts the image viewer for a message of a conversation */
    public static void launch(Context context, BaseMessage msg, Conversation conv) {
        // The extra keys must match those read back with getSerializableExtra in onCreate.
        Intent intent = new Intent(context, ACT_UCShowImage.class);
        intent.putExtra("Param_Mesage", msg);
        intent.putExtra("Param_Conversation", conv);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.messaging_activity_005_show_image);

        // set the viewPage
        this.viewPager = (ViewPager) this.findViewById(ResourceIds.im_show_image_view_pager);

        // init titleBar
        this.titleBar = (XSPTitlebarView) this.findViewById(ResourceIds.titleLayout);
        this.titleBar.setOnTitleBarClickEvent(new ShowImageViewListener(this));

        this.viewPager.setOnClickListener(new ShowImageClickListener(this));

        // Both extras are required; a missing one fails with a NullPointerException on the
        // following lines.
        this.currentMessage = (BaseMessage) this.getIntent().getSerializableExtra("Param_Mesage");
        this.conversation = (Conversation) this.getIntent().getSerializableExtra("Param_Conversation");
        this.messageId = this.currentMessage.getKeyId();
        // Every entry is cast to ImageMessage here and in onPageSelected, so the list must hold
        // only image messages.
        this.messages = this.conversation.getStoredMessages();

        // If no stored message has the key, currentIndex stays at 0.
        ACT_UCShowImage.currentIndex = 0;
        // Linear search by key id: a match at position 3 sets currentIndex to 3 and the title to
        // "4/N".
        int mSize = this.messages.size();
        // get the current image message
        for (int i = 0; i < mSize; i++) {
            ImageMessage message = (ImageMessage) this.messages.get(i);
            if (message.getKeyId() == this.messageId) {
                ACT_UCShowImage.currentIndex = i;
                break;
            }
        }

        LogHelper.logDebug(ACT_UCShowImage.TAG, "initReceiver");
        // Local broadcasts reach only receivers inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusHandler,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.progressHandler,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.messagehandler,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));

        // receive the first image to loading
        this.tryAcceptImage((ImageMessage) this.messages.get(0));
        // The title is 1-based while currentIndex is 0-based.
        this.showPageIndex(ACT_UCShowImage.currentIndex + 1, this.messages.size());

        this.pagerAdapter = new ShowImagePagerAdapter(this, this.messages, this.listener);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(this);
        // Moves the pager to the message the activity was opened for.
        this.viewPager.setCurrentItem(ACT_UCShowImage.currentIndex);
    }

    /**
     * show the page index
     * 
     * @param pos
     * @param total
     */
    final void showPageIndex(int pos, int total) {
        // For example pos 2 and total 5 show "2/5".
        this.titleBar.setTitle(pos + "/" + total);
    }

    /**
     * enables or disables the right button of the title bar
     * 
     * @param enabled
     */
    public final void setRightButtonEnabled(boolean enabled) {
        // Driven by tryAcceptImage from the cached status of an incoming image.
        this.titleBar.setRightEnable(enabled);
    }

    public final void toggleFullDisplay() {
        LogHelper.logDebug(ACT_UCShowImage.TAG, "onclick_fulldisplay");
        // Each call flips the flag; GONE removes the title bar from layout so the pager can use
        // its space.
        this.fullDisplay = !this.fullDisplay;
        if (this.fullDisplay) {
            this.titleBar.setVisibility(View.GONE);
        } else {
            this.titleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * click returen key, finish the activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        LogHelper.logDebug(TAG, "onDestroy");
        // Receivers are removed so no events reach this finished activity, and the adapter drops
        // its cached content.
        super.onDestroy();

        if (this.statusHandler != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.statusHandler);
        }
        if (this.progressHandler != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.progressHandler);
        }
        if (this.messagehandler != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.messagehandler);
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter.clearCaches();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        LogHelper.logDebug(ACT_UCShowImage.TAG, "onPageSelected");
        // Every attached page, not only the selected one, has its bigImge view reset with
        // fitToScreen, so zoom on a neighbouring page does not carry over.
        int mychildCount = this.viewPager.getChildCount();
        for (int i = 0; i < mychildCount; i++) {
            if (this.viewPager.getChildAt(i) != null) {
                XSWMatrixView image = (XSWMatrixView) this.viewPager.getChildAt(i).findViewById(ResourceIds.bigImge);
                if (image != null) {
                    image.fitToScreen();
                }
            }
        }
        this.showPageIndex(index + 1, this.messages.size());
        this.currentMessage = (BaseMessage) this.messages.get(index);
        ImageMessage imageMsg = (ImageMessage) this.currentMessage;
        // Only a "damage_image" extra set to true shows the load error; absent or false skips it.
        if ((imageMsg.getExtra("damage_image") != null)
                && ((Boolean) imageMsg.getExtra("damage_image"))) {
            ACT_UCShowImage.showLoadError(this, imageMsg.getFilePath());
        }
        this.messageId = this.currentMessage.getKeyId();
        this.tryAcceptImage((ImageMessage) this.currentMessage);
        // Updated last, after acceptance has run for the new message.
        ACT_UCShowImage.currentIndex = index;
    }

    /**
     * Uses message extras as a per-message memo: "image_accept" keeps accept() to one call per
     * message object, and "image_statu" caches the first status seen so later calls use it instead
     * of getStatus(). Example: an incoming message with status 2 and no extras stores false and 2,
     * calls accept(), sets "image_accept" true and disables the button; a later visit skips
     * accept() and disables the button again.
     */
    private void tryAcceptImage(ImageMessage msg) {
        boolean reflect;
        if (msg.getExtra("image_accept") != null) {
            reflect = (Boolean) msg.getExtra("image_accept");
        } else {
            msg.putExtra("image_accept", false);
            reflect = false;
        }

        int extendStatu;
        if (msg.getExtra("image_statu") != null) {
            extendStatu = (Integer) msg.getExtra("image_statu");
        } else {
            extendStatu = msg.getStatus();
            msg.putExtra("image_statu", extendStatu);
        }

        LogHelper.logDebug(ACT_UCShowImage.TAG,
                "extendStatu = " + extendStatu + "tryAcceptImage statu = " + msg.getStatus());
        // Messages the user sent leave the right button unchanged.
        if (!msg.isSender()) {
            // Statuses 2 and 64 trigger acceptance and disable the button, 32 only disables it,
            // any other status enables it.
            switch (extendStatu) {
            case 64:
            case 2:
                if (!reflect) {
                    LogHelper.logDebug(ACT_UCShowImage.TAG, "accept");
                    msg.accept();
                    msg.putExtra("image_accept", true);
                }
                this.setRightButtonEnabled(false);
                break;
            case 32:
                this.setRightButtonEnabled(false);
                break;
            default:
                this.setRightButtonEnabled(true);
                break;
            }
        }
    }

    /**
     * shows why a damaged image could not be displayed: a missing file means loading failed,
     * an existing one means memory ran short
     */
    static void showLoadError(Context context, String filePath) {
        // A missing file reports failed loading; an existing file reports insufficient memory.
        if (!new File(filePath).exists()) {
            ToastHelper.show(context, ComponentResourceIds.str_messaging_take_photo_show_get_iamge_failed_013_002);
        } else {
            ToastHelper.show(context, ComponentResourceIds.str_base_show_insufficient_memory);
        }
    }
}
