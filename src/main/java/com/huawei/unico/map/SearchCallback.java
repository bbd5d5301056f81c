/*
 * Marker type with no methods; the registry stores its instances by int type.
 */
package com.huawei.unico.map;

public interface SearchCallback {
}
