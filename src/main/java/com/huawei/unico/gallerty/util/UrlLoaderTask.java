package com.huawei.unico.gallerty.util;

/**
 * Holds the loader of the current gallery selection until the selection is cleared.
 */
final class UrlLoaderTask {
    private ImageLoader loader;

    UrlLoaderTask(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    void release() {
        if (loader != null) {
            loader.closeCache();
            loader = null;
        }
    }
}
