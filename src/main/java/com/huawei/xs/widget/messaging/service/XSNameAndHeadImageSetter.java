/*
 * Shows contact portraits in image views by phone number, using a two-level cache and background
 * loading. The cache's secondary strings map a number to a photo id, and the id maps to a bitmap.
 * On a miss, a placeholder frame derived from the id is shown and cached, and a UserPhotoLoadTask
 * on a two-thread pool fetches the real photo and passes it to UserPhotoHandler. The handler is
 * created in the constructor, so results arrive on the constructing thread's looper.
 */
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

public class XSNameAndHeadImageSetter
{
    CacheManager cache;
    Handler handler;
    /**
     * Guards only the write that stores a number's photo id in trySetUserPhoto.
     */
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

    public final boolean setContactImage(ImageView imageView, String number)
    {
        return trySetUserPhoto(imageView, number);
    }

    /**
     * shutdownNow interrupts running loads and drops queued ones; the next cache miss builds a new
     * pool.
     */
    public final void shutdown()
    {
        if(executor != null)
        {
            executor.shutdownNow();
            executor = null;
        }
    }

    private boolean trySetUserPhoto(ImageView imageView, String number)
    {
        String photoId;
        Bitmap bitmap;
        boolean photoSet;
        // Secretary numbers always get the default frame and return false, with no lookup.
        if(PhoneUtil.isSecretaryNumber(number))
        {
            imageView.setImageBitmap(FrameBitmapHolder.getDefaultFrame());
            photoSet = false;
        } else
        {
            // A cached photo id spares a contact query on later calls for the same number.
            photoId = cache.getSecondaryString(number);
            if(TextUtils.isEmpty(photoId))
            {
                ContactNumber contactNumber = ContactApi.getContactByNumber(number);
                // An unknown number leaves the view untouched and returns false.
                if(contactNumber == null)
                {
                    LogHelper.logDebug("AsynLoadImImageX", "tryToSetUserPhoto null == phone");
                    return false;
                } else
                {
                    photoId = Long.toString(contactNumber.getPhotoId());
                    synchronized(lock)
                    {
                        cache.putSecondaryString(number, photoId);
                    }
                }
            }

            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("tryToSetUserPhoto number: ")).append(number).append("contactId: ").append(photoId).toString());
            bitmap = cache.getBitmap(photoId);
            if(bitmap == null || bitmap.isRecycled()) {
                // The id parses back as a long because it was written with Long.toString. The
                // frame is cached under the id, so a later call for the same number finds the
                // frame, shows it and queues no new load until the task replaces it.
                Bitmap frame = FrameBitmapHolder.frameFor(Long.parseLong(photoId));
                imageView.setImageBitmap(frame);
                cache.putBitmap(photoId, frame);
                LogHelper.logDebug("AsynLoadImImageX", "tryToSetUserPhoto set default portrait");
                // The pool is created on the first miss, and again after shutdown or termination.
                if(executor == null || executor.isTerminated())
                    executor = Executors.newFixedThreadPool(2);
                UserPhotoLoadTask loadTask = new UserPhotoLoadTask(this, number, imageView);
                executor.execute(loadTask);
                // True here means a placeholder is shown and a load is queued, not that the real
                // photo is already set.
                return true;
            }

            LogHelper.logDebug("AsynLoadImImageX", "tryToSetUserPhoto get contact portrait from cache");
            imageView.setImageBitmap(bitmap);
            return true;
        }
        return photoSet;
    }
}
