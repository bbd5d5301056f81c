/*
 * Starts the camera app to take a photo for a host activity. It first inserts a row into
 * MediaStore's external images with a timestamped title and keeps the returned Uri. It then
 * launches an image-capture intent whose output is the file path resolved from that Uri, and
 * getImagePath lets the caller find that file when the result comes back. CameraAdapterHolder
 * supplies the one shared instance, while the host activity is a static field that each
 * getInstance call replaces, so takePicture uses whichever activity was passed last.
 */
package com.huawei.xs.widget.messaging.media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraAdapter
{
    private Uri imageUri;

    private CameraAdapter(Activity hostActivity)
    {
        imageUri = null;
        activity = hostActivity;
    }

    CameraAdapter(Activity hostActivity, byte unused)
    {
        this(hostActivity);
    }

    public static CameraAdapter getInstance(Activity hostActivity)
    {
        // The activity is stored before the holder class is first touched, so the shared
        // instance's constructor sees it as well.
        activity = hostActivity;
        return CameraAdapterHolder.instance;
    }

    public final void takePicture(int requestCode)
    {
        Date date;
        ContentValues values;
        date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so a title reads IMG_, then the date and time, then
        // .jpg.
        String title = (new SimpleDateFormat("'IMG'_yyyy-MM-dd HH:mm:ss")).format(date) + ".jpg";
        values = new ContentValues();
        values.put("title", title);
        values.put("description", "Image capture by camera");
        values.put("mime_type", "image/jpeg");
        // If the MediaStore insert throws or gives no row, no capture is started. A throw shows a
        // long toast of errorMessageRes when one is set.
        try
        {
            imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        catch(Exception exception)
        {
            if(errorMessageRes != 0)
                Toast.makeText(activity, errorMessageRes, Toast.LENGTH_LONG).show();
            LogHelper.logDebug("CameraAdapter", "imageUri is null");
            return;
        }
        // A null Uri from the resolver also stops here, but without a toast.
        if(imageUri == null)
        {
            LogHelper.logDebug("CameraAdapter", "imageUri is null");
            return;
        }
        Uri uri = Uri.fromFile(new File(getImagePath()));
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", uri);
        intent.putExtra("android.intent.extra.videoQuality", 1);
        LogHelper.logDebug("CameraAdapter", (new StringBuilder("takeCapture")).append(imageUri.toString()).append(" fileName = ").append(title).toString());
        activity.startActivityForResult(intent, requestCode);
    }

    public final String getImagePath()
    {
        // Null until a takePicture call stores a Uri; each call replaces the previous one.
        if(imageUri == null)
            return null;
        return FileUtil.getImagePathFromUri(activity, imageUri);
    }

    static Activity activity;
    /**
     * Zero means no toast is shown; nothing in this class assigns it.
     */
    private static int errorMessageRes;
}
