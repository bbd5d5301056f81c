/*
 * Handler for XSNameAndHeadImageSetter's results, run on the handler's thread. Each message
 * carries an Object array holding a cache key and a view, and its what code picks the action. Code
 * 3 shows the cached portrait for the key, code 4 shows the frame for id 0, and code 5 puts the
 * cached name into a text view. Any other code does nothing.
 */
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

    UserPhotoHandler(XSNameAndHeadImageSetter setter)
    {
        super();
        this.setter = setter;
    }

    public final void handleMessage(Message message)
    {
        Object view;
        String key;
        Bitmap bitmap;
        // The payload must be an Object array with the key first and the view second; cases 3 and
        // 4 cast the view to ImageView and case 5 casts it to TextView.
        Object args[] = (Object[])message.obj;
        key = (String)args[0];
        if(args[1] instanceof ImageView)
            view = (ImageView)args[1];
        else
        if(args[1] instanceof TextView)
            view = (TextView)args[1];
        else
        view = null;
        
        // Looked up for every message, though only case 3 reads it.
        bitmap = setter.cache.getBitmap(key);
        
        switch(message.what)
        {
        default:
            break;

        case 3:
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("handleMessage WHAT_LOAD_USER_PHOTO_OK: ")).append(key).toString());
            // The bitmap may have been recycled or evicted after the load task cached it.
            if(bitmap != null && !bitmap.isRecycled()) {
                ((ImageView)view).setImageBitmap(bitmap);
            } else {
                LogHelper.logDebug("AsynLoadImImageX", "handleMessage WHAT_LOAD_USER_PHOTO_OK, null == bitmap || bitmap.isRecycled()");
                // In that case the view is set again through setContactImage, with this key passed
                // as the number, and the key's bitmap entry is then removed from the cache.
                setter.setContactImage((ImageView)view, key);
                setter.cache.removeBitmap(key);
            }
            break;
            
        case 4:
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("handleMessage WHAT_LOAD_USER_PHOTO_FAIL: ")).append(key).toString());
            ((ImageView)view).setImageResource(FrameBitmapHolder.frameIdFor(0L));
            break;

        case 5:
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("handleMessage WHAT_LOAD_MESAGE_NAME_OK: ")).append(key).toString());
            String name = setter.cache.getString(key);
            // An empty or missing cached name falls back to showing the key itself.
            if(TextUtils.isEmpty(name))
                name = key;
            ((TextView)view).setText(name);
        }
    }
}
