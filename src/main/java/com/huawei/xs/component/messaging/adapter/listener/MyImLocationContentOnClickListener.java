/*
 * Opens a map screen for a tapped location message through an implicit intent. A Gaode map action
 * is chosen when the default locale is China; otherwise a Google map action is chosen, which needs
 * Google Play available, and without it a toast says the map is not supported. TextMessage
 * locations send their latitude and longitude params and their subject in geo-location mode, and
 * any other message is treated as a LocationMessage.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.TextMessage;
import com.huawei.unico.map.GoogleMapUtils;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;

import java.util.Locale;

public class MyImLocationContentOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImLocationContentOnClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        if ((message instanceof TextMessage)) {
            // Google Play is only required outside the China locale.
            if (!GoogleMapUtils.isGooglePlayAvailable(context)
                    && !Locale.getDefault().equals(Locale.CHINA)) {
                Toast.makeText(this.context,
                        ComponentResourceIds.str_messaging_location_show_dissupport_gmap_014_002,
                        Toast.LENGTH_LONG).show();
            } else {
                Intent intent;
                // Locale.equals compares every field, so only a default locale exactly equal to
                // Locale.CHINA (zh_CN with nothing added) picks Gaode; zh_TW, or zh_CN with a
                // script, goes to the Google action.
                if (Locale.getDefault().equals(Locale.CHINA)) {
                    intent = new Intent(
                            "com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP");
                } else {
                    intent = new Intent(
                            "com.huawei.unico.map.ACTION_GOOGLE_MAP");
                }

                intent.putExtra("is_location_view", true);
                intent.putExtra("is_geo_location_mode", true);
                intent.putExtra("latitude",
                        ((TextMessage) message).getParam("latitude"));
                intent.putExtra("longitude",
                        ((TextMessage) message).getParam("longitude"));
                intent.putExtra("address",
                        ((TextMessage) message).getSubject());
                // The subject serves as both the address and the description.
                intent.putExtra("geo_location_description",
                        ((TextMessage) message).getSubject());
                this.context.startActivity(intent);
            }
        } else {
            // Any message that is not a TextMessage is cast to LocationMessage below, which throws
            // ClassCastException for other message types.
            if (!GoogleMapUtils.isGooglePlayAvailable(context) && !Locale.getDefault().equals(Locale.CHINA)) {
                Toast.makeText(this.context,
                        ComponentResourceIds.str_messaging_location_show_dissupport_gmap_014_002, Toast.LENGTH_LONG).show();
            }else {
                Intent intent;
                if (Locale.getDefault().equals(Locale.CHINA)) {
                    intent = new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP");
                } else {
                    intent = new Intent("com.huawei.unico.map.ACTION_GOOGLE_MAP");
                }
                intent.putExtra("is_location_view", true);
                intent.putExtra("is_geo_location_mode", false);
                // Concatenation with an empty string turns the coordinates into String extras;
                // geo-location mode is false in this branch.
                intent.putExtra("latitude", "" + ((LocationMessage) message).getLatitude());
                intent.putExtra("longitude", "" + ((LocationMessage) message).getLongitude());
                intent.putExtra("address", ((LocationMessage) message).getTitle());
                this.context.startActivity(intent);
            }
        }
    }
}
