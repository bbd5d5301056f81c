/*
 * Supplies circular contact avatars to image views. A cache hit is applied at once. Otherwise the
 * view gets a placeholder resource (in the overloads taking an id) and is tagged with a cache key,
 * and a task is queued on a five-thread pool. The three task kinds fetch the bitmap by uri string,
 * by contact summary or by contact number. Each stores a found bitmap in the shared cache and
 * posts it to an AvatarHandler, which applies it only while the view's tag still matches. One
 * process-wide instance is obtained through getInstance.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.base.widget.XSWImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 用于多线程加载联系人头像
public final class ContactAvatarLoader {

    /**
     * Created lazily inside the synchronized getInstance and kept for the life of the process.
     */
    private static ContactAvatarLoader instance = null;

    private ExecutorService executor;

    /**
     * Package-visible so the avatar tasks can read and fill it from pool threads. Keys are the uri
     * strings passed to or built by loadImage.
     */
    BitmapCache cache;

    private ContactAvatarLoader() {
        // At most five avatar loads run at once. Further submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(5);
        cache = new BitmapCache();
    }

    /**
     * Synchronized so threads racing on the first call cannot each build a loader with its own
     * thread pool and cache.
     */
    public final static synchronized ContactAvatarLoader getInstance() {
        if (instance == null) {
            instance = new ContactAvatarLoader();
        }
        return instance;
    }

    public void loadImage(String resourceUri, XSWImageView view, Context context) {
        Bitmap bitmap = cache.get(resourceUri);
        if (bitmap != null) {
            view.setCircularImageBitmap(bitmap, false);
        } else {
            // The tag must be set before the task is submitted, because AvatarHandler compares
            // against it when the bitmap arrives.
            view.setTag(resourceUri);
            submitLoad(resourceUri, view, context);
        }
    }

    public void loadImage(String resourceUri, XSWImageView view, Context context, int id) {
        Bitmap bitmap = cache.get(resourceUri);
        if (bitmap != null) {
            view.setCircularImageBitmap(bitmap, false);
        } else {
            // The placeholder stays unless the task finds a bitmap. Tasks post nothing when no
            // photo exists.
            view.setImageResource(id);
            view.setTag(resourceUri);
            submitLoad(resourceUri, view, context);
        }
    }

    public void loadImage(ContactSummary contact, XSWImageView view, Context context) {
        // Key example: contact id 42 gives "42,flag_native_contact". This is the same format
        // UriAvatarTask parses, so both paths share one cache entry for that id.
        String resourceUri = contact.getContactId() + ",flag_native_contact";

        Bitmap bitmap = cache.get(resourceUri);
        if (bitmap != null) {
            view.setCircularImageBitmap(bitmap, false);
        } else {
            view.setTag(resourceUri);
            submitNativeLoad(resourceUri, contact, view, context);
        }
    }

    public void loadImage(ContactSummary contact, XSWImageView view, Context context, int id) {
        String resourceUri = contact.getContactId() + ",flag_native_contact";

        Bitmap bitmap = cache.get(resourceUri);
        if (bitmap != null) {
            view.setCircularImageBitmap(bitmap, false);
        } else {
            view.setImageResource(id);
            view.setTag(resourceUri);
            submitNativeLoad(resourceUri, contact, view, context);
        }
    }

    public void loadImage(ContactNumber contact, XSWImageView view, Context context) {
        // Key is built from the photo id rather than the contact id. For example, photo id 7 gives
        // "7,flag_native_contact".
        String resourceUri = contact.getPhotoId() + ",flag_native_contact";

        Bitmap bitmap = cache.get(resourceUri);
        if (bitmap != null) {
            view.setCircularImageBitmap(bitmap, false);
        } else {
            view.setTag(resourceUri);
            submitPhoneLoad(resourceUri, contact, view, context);
        }
    }

    public void loadImage(ContactNumber contact, XSWImageView view, Context context, int id) {
        String resourceUri = contact.getPhotoId() + ",flag_native_contact";

        Bitmap bitmap = cache.get(resourceUri);
        if (bitmap != null) {
            view.setCircularImageBitmap(bitmap, false);
        } else {
            view.setImageResource(id);
            view.setTag(resourceUri);
            submitPhoneLoad(resourceUri, contact, view, context);
        }
    }

    /**
     * The no-argument Handler constructor binds each AvatarHandler to the calling thread's looper.
     * loadImage must therefore run on a looper thread, and the view update happens back on that
     * thread.
     */
    private void submitLoad(String uri, XSWImageView view, Context context) {
        executor.submit(new UriAvatarTask(this, new AvatarHandler(uri, view), uri, context));
    }

    private void submitNativeLoad(String uri, ContactSummary contact, XSWImageView view,
                                  Context context) {
        executor.submit(new NativeAvatarTask(this, new AvatarHandler(uri, view), uri, contact,
                context));
    }

    private void submitPhoneLoad(String uri, ContactNumber contact, XSWImageView view, Context context) {
        executor.submit(new PhoneAvatarTask(this, new AvatarHandler(uri, view), uri, contact, context));
    }
}
