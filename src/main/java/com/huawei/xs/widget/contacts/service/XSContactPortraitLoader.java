/*
 * Supplies contact portraits from the shared CacheManager, keyed by the text form of a per-contact
 * id, and falls back to a placeholder frame for that id. getPortrait only reads the cache.
 * loadPortraitAsync also queues a PortraitLoadTask on a lazily created pool of five threads when
 * the cache misses. shutdown stops that pool, and a later async load builds a new one.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.rcs.call.CallLogEntry;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.widget.base.service.CacheManager;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XSContactPortraitLoader
{
    CacheManager cache;
    Context context;
    private ExecutorService executor;
    PortraitCallback listener;
    Handler handler = new PortraitHandler(this);

    public XSContactPortraitLoader(Context context)
    {
        super();
        this.context = context;
        this.cache = CacheManager.getInstance();
    }

    // reads the photo straight from the contact object
    Bitmap loadContactPhoto(Context context, Object contact)
    {
        // ContactSummary and ContactNumber supply their own photo, and a CallLogEntry is looked up
        // by its account number. Null or any other type gives null.
        if (contact != null)
        {
            if (contact instanceof ContactSummary)
            {
                return ((ContactSummary) contact).getPhoto();
            }
            if (contact instanceof ContactNumber)
            {
                return ((ContactNumber) contact).getPhoto();
            }
            if (contact instanceof CallLogEntry)
            {
                return ContactApi.getContactByNumber(
                        ((CallLogEntry) contact).getAccount().getNumber()).getPhoto();
            }
        }
        return null;
    }

    public final Bitmap getPortrait(ContactNumber number)
    {
        return getPortraitFor(number);
    }

    public final Bitmap getPortrait(ContactSummary contact)
    {
        return getPortraitFor(contact);
    }

    private Bitmap getPortraitFor(Object contact)
    {
        long photoId = getContactId(contact);
        Bitmap bitmap = cache.getBitmap(Long.toString(photoId));
        // A recycled cached bitmap counts as a miss, and no load is started here. For example, an
        // uncached ContactSummary with contact id 42 returns frameFor(42).
        return (bitmap == null || bitmap.isRecycled()) ? FrameBitmapHolder
                .frameFor(photoId) : bitmap;
    }

    public final Bitmap loadPortraitAsync(ContactNumber number)
    {
        return loadPortraitTask(number);
    }

    public final Bitmap loadPortraitAsync(ContactSummary contact)
    {
        return loadPortraitTask(contact);
    }

    private Bitmap loadPortraitTask(Object contact)
    {
        if (contact == null)
        {
            return null;
        }
        long photoId = getContactId(contact);
        Bitmap bitmap = cache.getBitmap(Long.toString(photoId));
        // On a miss the task is queued and the placeholder is returned at once, so callers first
        // see the frame.
        if (bitmap == null || bitmap.isRecycled())
        {
            getExecutor().submit(new PortraitLoadTask(this, contact));
            bitmap = FrameBitmapHolder.frameFor(photoId);
        }
        return bitmap;
    }

    public final synchronized void shutdown()
    {
        if (executor != null)
        {
            executor.shutdown();
            executor = null;
        }
    }

    static long getContactId(Object contact)
    {
        // The key source depends on the type: a ContactSummary uses its contact id and a
        // ContactNumber its photo id. Null or any other type gives 0, so all such inputs share the
        // key "0".
        long photoId = 0;
        if (contact != null)
        {
            if (contact instanceof ContactSummary)
            {
                photoId = ((ContactSummary) contact).getContactId();
            }
            else if (contact instanceof ContactNumber)
            {
                photoId = ((ContactNumber) contact).getPhotoId();
            }
        }
        return photoId;
    }

    private ExecutorService getExecutor()
    {
        // Creates the pool only under a class-wide lock, so concurrent first calls end up sharing
        // one pool.
        synchronized (ExecutorService.class)
        {
            if (executor == null)
            {
                executor = Executors.newFixedThreadPool(5);
            }
        }
        return executor;
    }

    public final void setListener(PortraitCallback callback)
    {
        listener = callback;
    }
}
