/*
 * Declares no methods; LeftSlidingClickListener reads a value of this type.
 */
package com.huawei.xs.widget.base;

public interface ActionCallback
{
}
