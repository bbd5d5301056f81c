/*
 * Runs a control command on the ImageLoader off the UI thread, chosen by the Integer in params[0]:
 * 0 pauses, 1 resumes, 2 flushes the cache, 3 closes it, and any other value does nothing.
 */
package com.huawei.unico.gallerty.util;

public final class ImageCommandTask extends BaseAsyncTask {
    final ImageLoader loader;

    protected ImageCommandTask(ImageLoader aLoader) {
        super();
        this.loader = aLoader;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        switch ((Integer) params[0]) {
            case 0:
                loader.pause();
                break;
            case 1:
                loader.resume();
                break;
            case 2:
                loader.flushCache();
                break;
            case 3:
                loader.closeCache();
                break;
            default:
                break;
        }
        return null;
    }
}
