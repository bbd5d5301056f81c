/*
 * Sends the user's location in a chat through an external map screen. A click hides the chat menu
 * and chooses a map intent by default locale. It tells the map whether geo-location mode is
 * supported, registers locationListener with the ACT_Base host and starts the map for a result.
 * handleLocationResult copies the returned coordinates onto the fields, plus either the geo
 * description and accuracy or the title and subtitle. It then sends a text message with coordinate
 * extras in geo-location mode, or a location message otherwise, and only a non-null message
 * records a step and is added to ConversationListManager.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.unico.map.GoogleMapUtils;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.Locale;

/**
 * 位置菜单功能类.
 * 
 */
public class MenuFuncSendLocation implements View.OnClickListener {
    /**
     * Simple class name, used as the tag for every log line in this class.
     */
    String logTag;
    Context context;
    /**
     * Title and subtitle are filled only when the result is not in geo-location mode.
     */
    String title;
    String subtitle;
    /**
     * Read from the map result, and false when the extra is missing. It selects which extras are
     * read and which send method is used.
     */
    protected boolean geoLocationMode;
    
    /**
     * Coordinates are kept as strings. They are parsed with Double.parseDouble only on the
     * sendLocation path.
     */
    protected String latitude;
    protected String longitude;
    /**
     * Filled only in geo-location mode: accuracy becomes an extra and the description becomes the
     * message text.
     */
    protected String geoLocationAccuracy;
    protected String geoLocationDescription;
    
    /**
     * Built in the constructor and registered with the activity on each click.
     */
    private ResultCallback locationListener;
    
    /**
     *
     * 构造方法
     * @param context
     *      activity的上下文
     */
    public MenuFuncSendLocation(Context context) {
        this.logTag = this.getClass().getSimpleName();
        this.context = context;
        this.locationListener = new MenuFuncSendLocationResultListener(this);
    }
    
    /**
     *
     * 处理地图返回的位置并发送位置消息.
     *
     * @param location 菜单功能对象
     * @param intent 地图返回的数据
     */
    static void handleLocationResult(MenuFuncSendLocation location, Intent intent) {
        // Each call overwrites the coordinates and the mode. The fields of the other mode keep
        // values from earlier results.
        location.latitude = intent.getStringExtra("key_location_latitude");
        location.longitude = intent.getStringExtra("key_location_longitude");
        location.geoLocationMode = intent.getBooleanExtra("is_geo_location_mode", false);
        LogHelper.logDebug(location.logTag,
                "onActivityResultMapLocation() latitude = " + location.latitude + " longtitude = " + location.longitude
                + " isGeoLocationMode = " + location.geoLocationMode);
        if (location.geoLocationMode) {
            location.geoLocationDescription = intent.getStringExtra("geo_location_description");
            location.geoLocationAccuracy = intent.getStringExtra("geo_location_accuracy");
            LogHelper.logDebug(location.logTag,
                    "geoLocationDescription = " + location.geoLocationDescription + " geoLocationAccuracy = "
                    + location.geoLocationAccuracy);
        } else {
            location.title = intent.getStringExtra("key_title_name");
            location.subtitle = intent.getStringExtra("key_subtitle_name");
            LogHelper.logDebug(location.logTag, "title = " + location.title + " subTitle = " + location.subtitle);
        }
        // Both coordinates must be non-empty to send. Otherwise only a send-failed step is
        // recorded.
        if (!TextUtils.isEmpty(location.latitude) && !TextUtils.isEmpty(location.longitude)) {
            if (location.longitude != null && location.latitude != null) {
                LogHelper.logDebug(location.logTag,
                        "sendMediaImmediately() isGeoLocation = " + location.geoLocationMode + " latitude:"
                        + location.latitude + ",longitude:" + location.longitude);
                BaseMessage message;
                if (location.geoLocationMode) {
                    Conversation conversation = ((ACT_UCMessagingBase) location.context).conversation;
                    String accuracy = location.geoLocationAccuracy;
                    String latitude = location.latitude;
                    String longitude = location.longitude;
                    String description = location.geoLocationDescription;
                    LogHelper.logDebug(location.logTag,
                            "sendGeoLocationMessage() accuracy = " + accuracy + " latitude = " + latitude
                            + " longitude = " + longitude + " description = " + description);
                    // In geo-location mode the description is the message text. Accuracy, latitude
                    // and longitude go along as string extras on a plain Intent passed to
                    // sendText.
                    Intent geoLocationIntent = new Intent();
                    geoLocationIntent.putExtra("accuracy", accuracy);
                    geoLocationIntent.putExtra("latitude", latitude);
                    geoLocationIntent.putExtra("longitude", longitude);
                    message = conversation.sendText(description, geoLocationIntent);
                } else {
                    LogHelper.logDebug(location.logTag,
                            "sendMediaImmediately() title:" + location.title + ",subTitle:" + location.subtitle);
                    // Double.parseDouble throws NumberFormatException on a coordinate that is not
                    // numeric. For example, "31.2" parses but "north" does not.
                    message = ((ACT_UCMessagingBase) location.context).conversation
                            .sendLocation(Double.parseDouble(location.latitude), Double.parseDouble(location.longitude),
                            location.title, location.subtitle);
                }
                // A null message records no step and adds nothing to the list.
                if (message != null) {
                    StepTables.recordLocationSentStep();
                    ConversationListManager.addNewMessageToList(message);
                }
            }
        } else {
            Conversation conversation = ((ACT_UCMessagingBase) location.context).conversation;
            StepTables.recordSendFailedStep();
        }
    }
    
    @Override
    public void onClick(View v) {
        ((ACT_UCMessagingBase)context).hideChatMenu();
        // Launch the map application
        Intent intent;
        Locale defaultLocale = Locale.getDefault();
        // Only a default locale equal to Locale.CHINA (language zh, country CN) selects the first
        // map action. Any other locale needs the GoogleMapUtils availability check to pass;
        // otherwise a warning toast ends the click.
        if (defaultLocale.equals(Locale.CHINA)) {
            intent = new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP");
        } else {
            if (!GoogleMapUtils.isGooglePlayAvailable(context)) {
                ToastHelper.showWarningToast(context, ComponentResourceIds.str_messaging_location_show_dissupport_gmap_014_002);
                return;
            }
            intent = new Intent("com.huawei.unico.map.ACTION_GOOGLE_MAP");
        }
        // The map is opened to choose a location rather than to view one, and is told whether
        // MessageUtil supports geo-location mode.
        intent.putExtra("is_location_view", false);
        intent.putExtra("is_geo_location_mode", MessageUtil.isGeoLocationSupported());
        
        // Holds the activity result
        Context activity = context;
        // Registered under this object's hash code. The returned code is the one passed to
        // startActivityForResult, so the map result reaches locationListener.
        int requestCode = ((ACT_Base) activity).registerResultCallback(Integer.toString(hashCode()), locationListener);
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }
}
