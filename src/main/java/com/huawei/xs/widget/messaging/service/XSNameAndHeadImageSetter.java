package com.huawei.xs.widget.messaging.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.service.CacheManager;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;
import com.huawei.xs.widget.base.util.PhoneUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a contact portrait for a phone number. A cached or placeholder image is shown at once, and
 * the real photo is loaded in the background.
 */
public class XSNameAndHeadImageSetter
{
    CacheManager cache;
    Handler handler;
    private Object lock;

    private ExecutorService executor;
    private Context context;

    public XSNameAndHeadImageSetter(Context context)
    {
        lock = new Object();
        handler = new UserPhotoHandler(this);
        this.context = context;
        cache = CacheManager.getInstance();
    }

    public final boolean setContactImage(ImageView imageview, String s)
    {
        return trySetUserPhoto(imageview, s);
    }

    /**
     * shutdownNow interrupts any pending loads. The next cache miss builds a new pool.
     */
    public final void shutdown()
    {
        if(executor != null)
        {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Secretary numbers get the default frame and return false. Other numbers map to a photo id
     * through the secondary-string cache, falling back to ContactApi on a miss. A number with no
     * contact returns false and leaves the view untouched.
     */
    private boolean trySetUserPhoto(ImageView imageview, String s)
    {
        String s1;
        Bitmap bitmap;
        boolean flag;
        if(PhoneUtil.isSecretaryNumber(s))
        {
            imageview.setImageBitmap(FrameBitmapHolder.getDefaultFrame());
            flag = false;
        } else
        {
            s1 = cache.getSecondaryString(s);
            if(TextUtils.isEmpty(s1))
            {
                ContactNumber contactnumber = ContactApi.getContactByNumber(s);
                if(contactnumber == null)
                {
                    LogHelper.logDebug("AsynLoadImImageX", "tryToSetUserPhoto null == phone");
                    return false;
                } else
                {
                    s1 = Long.toString(contactnumber.getPhotoId());
                    // Only the write to the number-to-photo-id cache is done under the lock.
                    synchronized(lock)
                    {
                        cache.putSecondaryString(s, s1);
                    }
                }
            }

            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("tryToSetUserPhoto number: ")).append(s).append("contactId: ").append(s1).toString());
            bitmap = cache.getBitmap(s1);
            // On a miss or a recycled bitmap, a placeholder frame chosen by photo id is shown and
            // cached under that same id. A background task may later overwrite that entry with the
            // real photo.
            if(bitmap == null || bitmap.isRecycled()) {
                Bitmap bitmap1 = FrameBitmapHolder.frameFor(Long.parseLong(s1));
                imageview.setImageBitmap(bitmap1);
                cache.putBitmap(s1, bitmap1);
                LogHelper.logDebug("AsynLoadImImageX", "tryToSetUserPhoto set default portrait");
                // The pool is created lazily with two threads, and recreated after shutdown().
                if(executor == null || executor.isTerminated())
                    executor = Executors.newFixedThreadPool(2);
                UserPhotoLoadTask userphotoloadtask = new UserPhotoLoadTask(this, s, imageview);
                executor.execute(userphotoloadtask);
                return true;
            }

            LogHelper.logDebug("AsynLoadImImageX", "tryToSetUserPhoto get contact portrait from cache");
            imageview.setImageBitmap(bitmap);
            return true;
        }
        return flag;
    }
}
