/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.huawei.rcs.resources;

public final class AttrIds {
}
