package com.huawei.xs.component.call.activity;

/**
 * Interface with no methods; the callActionListener read by the supplement click listeners has
 * this type.
 */
public abstract interface UCSupplementCallback {}
