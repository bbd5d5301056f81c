/*
 * Prepares avatar loading state: a synchronized weak-keyed map, a five-thread pool and an LruCache
 * sized from the heap limit. No other members are declared.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.support.v4.util.LruCache;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 头像加载相关的处理
public class ContactImageLoader {

	private LruCache bitmapCache;

	private Context context;

	private Map webCache;

	private ExecutorService executor;

	public ContactImageLoader(Context context) {
		webCache = Collections.synchronizedMap(new WeakHashMap());
		this.context = context;
		executor = Executors.newFixedThreadPool(5);

		// Heap limit in kilobytes. For example, a 256 MB limit gives 262144, and the cache size
		// becomes 32768.
		int max = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// use 1/8 of available memory for this memory cache.
		int cacheSize = max / 8;

		bitmapCache = new LruCache(cacheSize);
	}

}
