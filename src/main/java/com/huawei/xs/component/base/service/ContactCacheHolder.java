/*
 * Holds the single ContactCache, created when the holder class is first initialized.
 */
package com.huawei.xs.component.base.service;

/**
 * ContactCacheHolder
 * 
 */
final class ContactCacheHolder {
    protected static ContactCache instance = new ContactCache();
}
