package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

final class UserPhotoHandler extends Handler
{
    final XSNameAndHeadImageSetter setter;

    UserPhotoHandler(XSNameAndHeadImageSetter xsnameandheadimagesetter)
    {
        super();
        setter = xsnameandheadimagesetter;
    }

    public final void handleMessage(Message message)
    {
        Object obj;
        String s;
        Bitmap bitmap;
        // obj must be an Object[] of {cache key, view}. A view that is neither an ImageView nor a
        // TextView becomes null.
        Object aobj[] = (Object[])(Object[])message.obj;
        s = (String)aobj[0];
        if(aobj[1] instanceof ImageView)
            obj = (ImageView)aobj[1];
        else
        if(aobj[1] instanceof TextView)
            obj = (TextView)aobj[1];
        else
        obj = null;
        
        bitmap = setter.cache.getBitmap(s);
        
        // Going by the logs, 3 means photo loaded, 4 means photo failed and 5 means name loaded.
        // Any other what does nothing.
        switch(message.what)
        {
        default:
            break;

        case 3: // '\003'
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("handleMessage WHAT_LOAD_USER_PHOTO_OK: ")).append(s).toString());
            if(bitmap != null && !bitmap.isRecycled()) {
                ((ImageView)obj).setImageBitmap(bitmap);
            } else {
                LogHelper.logDebug("AsynLoadImImageX", "handleMessage WHAT_LOAD_USER_PHOTO_OK, null == bitmap || bitmap.isRecycled()");
                // A missing or recycled bitmap falls back to setContactImage, and then the cached
                // entry for the key is removed.
                setter.setContactImage((ImageView)obj, s);
                setter.cache.removeBitmap(s);
            }
            break;
            
        case 4: // '\004'
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("handleMessage WHAT_LOAD_USER_PHOTO_FAIL: ")).append(s).toString());
            ((ImageView)obj).setImageResource(FrameBitmapHolder.frameIdFor(0L));
            break;

        case 5: // '\005'
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("handleMessage WHAT_LOAD_MESAGE_NAME_OK: ")).append(s).toString());
            String s1 = setter.cache.getString(s);
            // When no name is cached for the key, the key itself is shown.
            if(TextUtils.isEmpty(s1))
                s1 = s;
            ((TextView)obj).setText(s1);
        }
    }
}
