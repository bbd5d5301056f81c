/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.huawei.rcs.resources2;

public final class Resources2 {
}
