package com.huawei.xs.widget.base.service;

/**
 * The JVM creates instance once, when this class is first used by CacheManager.getInstance().
 */
final class CacheHolder {
    /**
     * Singleton instance of CacheManager.
     */
    protected static CacheManager instance = new CacheManager();
}
