/*
 * Declares no members; an empty final class.
 */
package com.huawei.xs.widget.base.database;

public final class DatabaseConstants {
}
